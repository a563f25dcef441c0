package com.norvilio.core

import android.content.Context

sealed interface TextConfig {

    fun resolve(context: Context): String

    // gets a string from the given resource id and formats it with the given args
    data class FormattedResource(val resId: Int, val args: List<Any>) : TextConfig {

        /**
         * Copying the varargs into a List lets data class equality compare the args by content,
         * which an array would not.
         */
        constructor(resId: Int, vararg args: Any) : this(resId, args.toList())

        /**
         * Uses String.format with the default locale, so a missing argument for a format specifier
         * throws at resolve time.
         */
        override fun resolve(context: Context): String =
            context.getString(resId).format(*args.toTypedArray())
    }

    // gets a string from the given resource id
    data class Resource(val resId: Int) : TextConfig {
        override fun resolve(context: Context): String = context.getString(resId)
    }

    // the raw string. When calling resolve, this string will be returned
    data class Raw(val value: String) : TextConfig {
        override fun resolve(context: Context): String = value
    }

    // this will be used when we want to have a Combined set of text configs
    data class Combined(val configs: List<TextConfig>) : TextConfig {
        constructor(vararg configs: TextConfig) : this(configs.toList())

        /**
         * Parts are joined with no separator, and an empty list resolves to an empty string.
         */
        override fun resolve(context: Context): String = configs.joinToString("") { it.resolve(context) }
    }
}
