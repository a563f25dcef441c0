package com.norvilio.countrypicker.data

import kotlin.jvm.JvmInline

/**
 *  A tiny wrapper around ISO 3166-1 alpha-2 country code strings.
 */
@JvmInline
value class Iso31661alpha2(val code: String)
