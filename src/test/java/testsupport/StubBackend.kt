/*
 * Supplies tests with the base URL of one HTTP test server and small helpers that talk to it. The
 * URL is worked out once per loading of the object, and call and lastOtp both build on it, so the
 * first use of either one starts or finds the server.
 */
package testsupport

import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

/**
 * The stub server (stubs/StubServer.java) for tests: the one CI started (`-Dstub.server.url=`), or one started
 * here on a free port. Its URL is handed to the app through the `alnorio.base.url` setting.
 */
object StubBackend {
    val url: String by lazy {
        val given = System.getProperty("stub.server.url").orEmpty()
        val url = if (given.startsWith("http")) given else start()
        // Robolectric loads this object again in each sandbox: they all share the one server
        System.setProperty("stub.server.url", url)
        System.setProperty("alnorio.base.url", url)
        url
    }

    private fun start(): String {
        val process = ProcessBuilder("java", "stubs/StubServer.java", "0")
            .directory(File(System.getProperty("user.dir")))
            .redirectErrorStream(true)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val lines = process.inputStream.bufferedReader()
        while (true) {
            // readLine gives null once the child's output ends, so a server that exits before
            // printing its URL line fails here rather than hanging.
            val line = lines.readLine() ?: error("stub server did not start")
            if (line.startsWith("STUB_SERVER_URL=")) {
                // Keeps draining the merged output so the child never blocks on a full pipe.
                Thread { lines.forEachLine { } }.apply { isDaemon = true }.start()
                return line.substringAfter('=')
            }
        }
    }

    /** A call to the server as another of its clients makes it (the portal, a test's setup): the answer's body. */
    fun call(method: String, path: String, json: String? = null): String {
        val connection = URI(url + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        if (json != null) connection.apply { doOutput = true }.outputStream.use { it.write(json.toByteArray()) }
        // Bodies of failed calls are read too, instead of the IOException that inputStream would
        // throw.
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    }

    /** The one-time code the server last issued for [email] (the user reads it from the server's log). */
    fun lastOtp(email: String): String {
        val body = URI("$url/__last-otp?email=" + URLEncoder.encode(email, "UTF-8")).toURL().readText()
        // The quote is optional, so a numeric code matches as well.
        return Regex("\"code\"\\s*:\\s*\"?(\\w+)").find(body)!!.groupValues[1]
    }
}
