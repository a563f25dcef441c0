/*
 * Finds the CardStatus whose statusString exactly equals the receiver, falling back to UNDEFINED.
 */
package app.card.model

fun String.statusFromString(): CardStatus =
    CardStatus.entries.firstOrNull { it.statusString == this } ?: CardStatus.UNDEFINED
