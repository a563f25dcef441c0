/*
 * Returns the first email that EmailFromTokenFlow emits for the logged-in user, or null if it
 * emits nothing.
 */
package app.mycards

import app.auth.session.EmailFromTokenFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class FetchFirstOrNull(private val viewModel: MyCardViewModel) {
    suspend operator fun invoke(): String? {
        return flow {
            EmailFromTokenFlow(viewModel.getLoggedInUserEmail).invoke(this)
        }.firstOrNull()
    }
}
