/*
 * Forwards a reset event to the view model's event handler.
 */
package app.bookdetail

class ResetProgressUpdate(

    private val viewModel: BookDetailViewModel,
) {
    fun invokeSuspend() {
        viewModel.onEvent(BookSelectedEvent.reset)
    }
}
