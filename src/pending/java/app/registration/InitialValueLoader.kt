/*
 * Reads the first logged-in email, stores it as ticketName (an empty string when null), and
 * returns the raw, possibly null value.
 */
package app.registration

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class InitialValueLoader(
    private val owner: RegisterCardViewModel
) {
    suspend fun load(): String? {
        val initialValue: String? = owner.loggedInUserEmailUseCase().first()

        owner.mutableState.update {
            it.copy(
                ticketName = initialValue.orEmpty()
            )
        }
        return initialValue
    }
}
