/*
 * Gives a code string its own type, usually stored unboxed.
 */
package app.country

@JvmInline
value class Iso31661alpha2(val code: String)
