/*
 * Collects the marketing-visibility flow for one email into a StateEmitter tagged 0.
 */
package app.registration

class EmailAvailabilityCheck(
    private val owner: RegisterCardViewModel,
    private val email: String
) {
    suspend fun check() {
        owner.marketingVisibilityUseCase(
            email
        ).collect(StateEmitter(owner, 0))
    }
}
