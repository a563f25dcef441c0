/*
 * Defines a fixed set of deep link targets, each a singleton object whose scheme, host and path
 * are set by one of two nested families. AlnoRio targets share a custom scheme and differ only by
 * host. Https targets share one web host and differ only by path. Some objects also hold constants
 * naming the query parameters read alongside that link.
 */
package com.norvilio.app.deeplinking

/**
 * The private constructors mean that only the nested objects declared here can exist, so code that
 * matches on Deeplink sees every case.
 */
sealed class Deeplink private constructor(
    val scheme: String,
    val host: String,
    val path: String,
) {

    /**
     * AlnoRio links all use the "noe-card" scheme, carry their target in the host and leave the
     * path empty.
     */
    sealed class AlnoRio private constructor(
        host: String,
    ) : Deeplink(
        scheme = "noe-card",
        host = host,
        path = "",
    ) {

        data object InfoFav : AlnoRio(
            host = "info-favorites",
        )

        data object Start : AlnoRio(
            host = "start",
        )

        data object MyCard : AlnoRio(
            host = "myCard",
        )

        data object Excursions : AlnoRio(
            host = "excursions",
        )

        /**
         * This has the same scheme, host and empty path as Excursions, so those three fields
         * cannot tell the two apart. Only the object type and its path query parameter constant
         * can.
         */
        data object Excursion : AlnoRio(
            host = "excursions",
        ) {
            const val QUERY_PARAM_PATH = "path"
        }

        data object Shop : AlnoRio(
            host = "shop",
        )
    }

    sealed class Https private constructor(
        path: String,
    ) : Deeplink(
        scheme = "https",
        host = "niederoesterreich-card.at",
        path = path,
    ) {

        data object Excursions : Https(
            path = "/alle-ausflugsziele",
        )

        data object ExcursionDetail : Https(
            path = "/ausflugsziel/a-",
        )

        data object ExcursionsMap : Https(
            path = "/karte",
        )

        data object Shop : Https(
            path = "/shop",
        )

        data object MyCard : Https(
            path = "/mycard",
        ) {
            const val QUERY_PARAM_TOKEN = "token"
        }

        data object ResetPassword : Https(
            path = "/mycard/reset-password",
        ) {
            const val QUERY_PARAM_VERIFY_TOKEN = "verifyToken"
        }

        data object LegacyRegistration : Https(
            path = "/registrierung",
        ) {
            const val QUERY_PARAM_ORDER = "order"
            const val QUERY_PARAM_INVÌTE = "invite"
        }

        data object LegacyAddCard : Https(
            path = "/karte-hinzufuegen",
        ) {
            const val QUERY_PARAM_DATA = "data"
        }
    }
}
