/*
 * Wraps a UIComponent, such as a ToastMessage, as a LoadResult case.
 */
package app.content

data class ResponseState(val uiComponent: UIComponent): LoadResult() {
    override fun toString(): String = "Response(uiComponent=$uiComponent)"
}
