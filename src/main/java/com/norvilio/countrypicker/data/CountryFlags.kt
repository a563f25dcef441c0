package com.norvilio.countrypicker.data

/**
 * A utility object for converting country codes into their emoji flag representation.
 */
object CountryFlags {
    // Offset from an uppercase Latin letter to its regional indicator symbol.
    private const val EMOJI_UNICODE = 0x1F1E6 - 'A'.code

    /**
     * Returns the emoji flag representation for the given [countryCode].
     *
     * @param countryCode The country code (e.g. "us" for the United States), not case-sensitive.
     * @return A string containing the emoji flag.
     */
    fun getEmojiFlagForCode(countryCode: Iso31661alpha2): String {
        // Each letter shifts into the regional indicators, with A at U+1F1E6. So "us" becomes
        // U+1F1FA U+1F1F8, each two UTF-16 chars. An empty code yields "".
        return countryCode.code
            .uppercase()
            .map { char -> Character.toChars(EMOJI_UNICODE + char.code).concatToString() }
            .joinToString("")
    }
}
