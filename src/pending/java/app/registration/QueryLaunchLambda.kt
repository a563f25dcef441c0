/*
 * For each query, launches EmailAvailabilityCheck in the view model's scope, so clearing the view
 * model cancels pending checks.
 */
package app.registration

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QueryLaunchLambda(private val viewModel: RegisterCardViewModel) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.viewModelScope.launch {
            EmailAvailabilityCheck(viewModel, query)
        }
    }
}
