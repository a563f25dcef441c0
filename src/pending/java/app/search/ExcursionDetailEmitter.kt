/*
 * Emits an OpenExcursionDetail on the view model's events flow, appending the item's uri to a
 * fixed base URL and passing its title.
 */
package app.search

class ExcursionDetailEmitter(
    private val viewModel: SearchViewModel,
    private val onEvent : CardContainer,
) {

    suspend fun emit() {
        viewModel.events.emit(
            OpenExcursionDetail(
                url = "https://excursions.example/" + (onEvent as AppComponent).item.uri,
                title = (onEvent as AppComponent).item.title
            )
        )
    }
}
