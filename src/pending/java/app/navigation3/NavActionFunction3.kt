/*
 * Turns three arguments into one navigation step by building a route for action and passing it to
 * v_2.s with null and 6, then returning Unit. Actions 0, 2 and 4 open OtpLogin, 1 and 3 open
 * RegistrationRoute, and 6 and 8 open RegisterCard. Actions 5, 7 and the else branch each build
 * their own route. Action 7 converts decimal inputs into whole-number hundredths before they reach
 * CardSavingNavArg.
 */
package app.navigation3

import app.navigation.route.TelneNo
import app.navigation.route.BaseRoute
import app.navigation.route.CardInfo
import app.navigation.route.OtpLogin
import app.navigation.route.RegisterCard
import app.navigation.route.RegistrationRoute
import app.navigation.route.VerifyEditCardRequest
import app.card.model.AgeGroup
import app.card.model.AlnoRio
import com.norvilio.navigation.navobjs.CardSavingNavArg
import kotlin.math.roundToInt
import m2.O_2
import m2.v_2

/** Navigation callback taking three arguments; [action] selects the destination. */
class NavActionFunction3(
    val navigator: O_2,
    val action: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Casts to non-null types throw on a null or mismatched argument before any route is built,
     * and only the BaseRoute? casts accept null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.action) {
            // successDestination comes from a nullable cast, so a null p3 is passed on to OtpLogin
            // rather than failing.
            0 -> {
                val email = p1 as String
                val clientId = p2 as String
                val successDestination = p3 as BaseRoute?
                v_2.s(
                    this.navigator,
                    OtpLogin(email, clientId, successDestination),
                    null,
                    6,
                )
            }
            1 -> {
                val email = p1 as String
                val successDestination = p3 as BaseRoute?
                v_2.s(
                    this.navigator,
                    RegistrationRoute(
                        email = email,
                        successDestination = successDestination,
                    ),
                    null,
                    6,
                )
            }
            2 -> {
                val email = p1 as String
                val clientId = p2 as String
                val successDestination = p3 as BaseRoute?
                v_2.s(
                    this.navigator,
                    OtpLogin(email, clientId, successDestination),
                    null,
                    6,
                )
            }
            3 -> {
                val email = p1 as String
                val successDestination = p3 as BaseRoute?
                v_2.s(
                    this.navigator,
                    RegistrationRoute(
                        email = email,
                        successDestination = successDestination,
                    ),
                    null,
                    6,
                )
            }
            4 -> {
                val email = p1 as String
                val clientId = p2 as String
                val successDestination = p3 as BaseRoute?
                v_2.s(
                    this.navigator,
                    OtpLogin(email, clientId, successDestination),
                    null,
                    6,
                )
            }
            5 -> {
                val token = p1 as String
                val email = p2 as String
                val cardNumber = p3 as String
                v_2.s(
                    this.navigator,
                    VerifyEditCardRequest(token, email, cardNumber),
                    null,
                    6,
                )
            }
            6 -> {
                // p1 must be a boxed Long, not an Int, or the cast throws. ageGroup is converted
                // with toNavArg before it goes into RegisterCard.
                val id = p1 as Long
                val ageGroup = p2 as AgeGroup
                val ticketName = p3 as String
                v_2.s(
                    this.navigator,
                    RegisterCard(id, ageGroup.toNavArg(), ticketName),
                    null,
                    6,
                )
            }
            7 -> {
                val alnoRio = p1 as AlnoRio
                val lat = p2 as Double
                val lng = p3 as Double
                // A null full name becomes an empty string, so CardSavingNavArg always receives a
                // non-null name.
                val name = alnoRio.personFullName() ?: ""
                // lat, savings and lng are each scaled by 100 and rounded with roundToInt, with
                // ties going toward positive infinity, so 0.125 becomes 13 and 1.5 becomes 150.
                // Results outside the Int range clamp to its limits, and a NaN input throws. The
                // third argument is true only for AgeGroup.ADULT.
                v_2.s(
                    this.navigator,
                    CardInfo(
                        alnoRio.id,
                        CardSavingNavArg(
                            alnoRio.cardNumber,
                            name,
                            alnoRio.ageGroup == AgeGroup.ADULT,
                            (lat * 100.0).roundToInt(),
                            (alnoRio.savings * 100.0).roundToInt(),
                            (lng * 100.0).roundToInt(),
                        ),
                    ),
                    null,
                    6,
                )
            }
            8 -> {
                val id = p1 as Long
                val ageGroup = p2 as AgeGroup
                val ticketName = p3 as String
                v_2.s(
                    this.navigator,
                    RegisterCard(id, ageGroup.toNavArg(), ticketName),
                    null,
                    6,
                )
            }
            else -> {
                // Inputs arrive as id, firstname, lastname, but TelneNo takes them as
                // firstname, lastname, id.
                val id = p1 as Long
                val firstname = p2 as String
                val lastname = p3 as String
                v_2.s(
                    this.navigator,
                    TelneNo(firstname, lastname, id),
                    null,
                    6,
                )
            }
        }
        return Unit
    }
}
