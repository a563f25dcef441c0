/*
 * Maps status strings to card states, matching on each entry's string rather than its enum name.
 */
package com.norvilio.card.datasource.domain

enum class CardStatus(val statusString: String) {
    UNDEFINED("UNDEFINED"),
    DISABLED("DISABLED"),
    BLOCKED("BLOCKED"),
    EXPIRED("EXPIRED"),
    VALID("VALID"),
    VALID_EXTENDED("VALID_EXTENDED"),
    /**
     * Only the string VALID_NEXT maps here, not the entry's own name.
     */
    VALID_NEXT_SEASON("VALID_NEXT");

    companion object {
        // Unknown status strings fall back to UNDEFINED
        fun String.mapToEnum(): CardStatus {
            return CardStatus.entries.firstOrNull {
                this == it.statusString
            } ?: UNDEFINED
        }
    }
}
