/*
 * Carries an optional payload as a ResultState case; data defaults to null.
 */
package app.content

data class DataResult<T>(
    val data: T? = null,
) : ResultState() {
    override fun toString(): String = "Data(data=$data)"
}
