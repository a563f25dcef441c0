/*
 * Defines a single-method callback that receives a clicked link.
 */
package com.peldelio.simplehtml.utils

fun interface LinkClickedListener {
    fun onClick(link: String)
}
