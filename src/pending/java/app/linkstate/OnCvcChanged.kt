/*
 * Holds a changed CVC string as a data value implementing NoneValue.
 */
package app.linkstate

data class OnCvcChanged(@JvmField val cvc: String) : NoneValue
