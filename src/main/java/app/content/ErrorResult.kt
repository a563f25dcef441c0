/*
 * Carries a failure's exception as a ResultState case, printed as Error(exception=...).
 */
package app.content

data class ErrorResult(
    val exception: Exception,
) : ResultState() {
    override fun toString(): String = "Error(exception=$exception)"
}
