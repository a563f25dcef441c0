/*
 * Turns four arguments into one navigation step by building a route for action and passing it to
 * v_2.s with null and 6, then returning Unit. Action 1 opens OtpRegister with an email, a client
 * id and the nullable code and successDestination. Action 0 and any other action build the same
 * ExcursionDetail from a file path appended to a fixed base address, a title, a download flag and
 * an Int id.
 */
package app.navigation3

import app.navigation.route.BaseRoute
import app.navigation.route.ExcursionDetail
import app.navigation.route.OtpRegister
import m2.O_2
import m2.v_2

/** Navigation callback taking four arguments; [action] selects the destination. */
class NavActionFunction4(
    val navigator: O_2,
    val action: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.action) {
            0 -> {
                val fileURI = p1 as String
                val title = p2 as String
                val fileDownload = p3 as Boolean
                val id = p4 as Int
                val urlFull = "https://regional-pass.example/$fileURI"
                // This ExcursionDetail takes the full url, id, title and fileDownload, unlike the
                // three-argument form with 9 first. p4 must be a boxed Int or its cast throws.
                v_2.s(
                    this.navigator,
                    ExcursionDetail(urlFull, id, title, fileDownload),
                    null,
                    6,
                )
            }
            1 -> {
                val email = p1 as String
                val clientId = p2 as String
                val code = p3 as String?
                val successDestination = p4 as BaseRoute?
                v_2.s(
                    this.navigator,
                    OtpRegister(email, clientId, code, successDestination),
                    null,
                    6,
                )
            }
            else -> {
                val fileURI = p1 as String
                val title = p2 as String
                val fileDownload = p3 as Boolean
                val id = p4 as Int
                val urlFull = "https://regional-pass.example/$fileURI"
                v_2.s(
                    this.navigator,
                    ExcursionDetail(urlFull, id, title, fileDownload),
                    null,
                    6,
                )
            }
        }
        return Unit
    }
}
