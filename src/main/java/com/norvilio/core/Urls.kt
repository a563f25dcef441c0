package com.norvilio.core

object Urls {
    /** API base */
    val API_BASE_URL get() = api("https://regional-pass.example/api/v1")

    /**
     * The one setting that points every API client at another server: the system property
     * `alnorio.base.url` (e.g. http://127.0.0.1:8099) takes the place of the scheme and host of
     * [url], its path stays. Unset, [url] is returned as it is. Read on every call.
     */
    @JvmStatic
    fun api(url: String): String {
        val base = System.getProperty("alnorio.base.url")?.takeIf { it.isNotBlank() } ?: return url
        val rest = url.substringAfter("://")
        return base.trimEnd('/') + rest.substring(rest.indexOf('/').takeIf { it >= 0 } ?: rest.length)
    }

    /** Detail page for the given path */
    fun getDetailUrl(path: String) = "https://regional-pass.example/" + path

    const val REGISTRATION_URL  = "https://regional-pass.example/registrierung"
    const val AGB_URL           = "https://regional-pass.example/agbs"
    const val FAQS_URL          = "https://regional-pass.example/faqs"
    const val INFO_URL          = "https://regional-pass.example/infos"
    const val PRIVACY_POLICY_URL= "https://regional-pass.example/datenschutz"

    const val MY_PURCHASES = "https://regional-pass.example/mycard/meine-kaeufe"
}
