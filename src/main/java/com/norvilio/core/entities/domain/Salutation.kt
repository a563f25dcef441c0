/*
 * Maps API salutation keys to enum constants.
 */
package com.norvilio.core.entities.domain

enum class Salutation(val apiKey: String){
    WOMAN("FEMALE"),
    MAN("MALE"),
    NO_INFO("NOT_KNOWN");

    companion object{
        /**
         * Matching is exact and case-sensitive, so any key other than FEMALE or MALE, such as
         * "female", yields NO_INFO.
         */
        fun getSalutation(key: String): Salutation{
            return when(key){
                "FEMALE" -> WOMAN
                "MALE" -> MAN
                "NOT_KNOWN" -> NO_INFO
                else -> NO_INFO
            }
        }
    }
}
