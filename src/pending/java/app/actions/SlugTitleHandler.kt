/*
 * Sets the shared flag to true, then passes slug and title to the wrapped function.
 */
package app.actions

import Y.d0_2

class SlugTitleHandler(
    private val function: (String, String) -> Unit,
    private val stateFlow: d0_2<Boolean>,
) : (String, String) -> Unit {
    override fun invoke(
        slug: String,
        title: String,
    ) {
        stateFlow.value = true
        function(slug, title)
    }
}
