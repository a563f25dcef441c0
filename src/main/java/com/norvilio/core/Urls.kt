package com.norvilio.core

object Urls {
    /** API base */
    const val API_BASE_URL = "https://regional-pass.example/api/v1"

    /** Detail page for the given path */
    fun getDetailUrl(path: String) = "https://regional-pass.example/" + path

    const val REGISTRATION_URL  = "https://regional-pass.example/registrierung"
    const val AGB_URL           = "https://regional-pass.example/agbs"
    const val FAQS_URL          = "https://regional-pass.example/faqs"
    const val INFO_URL          = "https://regional-pass.example/infos"
    const val PRIVACY_POLICY_URL= "https://regional-pass.example/datenschutz"

    const val MY_PURCHASES = "https://regional-pass.example/mycard/meine-kaeufe"
}
