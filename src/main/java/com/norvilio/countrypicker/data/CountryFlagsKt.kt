/*
 * Gives each CountryData a flag emoji, computed from its countryIso by CountryFlags.
 */
@file:JvmName("CountryFlagsKt")

package com.norvilio.countrypicker.data

val CountryData.emojiFlag: String
    get() = CountryFlags.getEmojiFlagForCode(countryIso)
