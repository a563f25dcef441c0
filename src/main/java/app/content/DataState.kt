/*
 * Carries an optional payload as a LoadResult case; data defaults to null.
 */
package app.content

data class DataState<T>(
    val data: T? = null,
) : LoadResult() {
    override fun toString(): String = "Data(data=$data)"
}
