package telneno

import app.content.ProgressBarState
import app.content.TextConfig
import org.joda.time.LocalDate

/**
 * Screen state. cardNumber, firstname and lastname start as placeholders and are replaced from the
 * navigation route.
 */
internal data class TelneNoScreenState(
    val progressBarState: ProgressBarState,
    val cardNumber: Long,
    val firstname: String,
    val lastname: String,

    /**
     * Birthdate entered by the user
     */
    val birthdate: LocalDate? = null,

    /**
     * Error (if any) for [birthdate]
     */
    val birthdateError: TextConfig? = null,

    /**
     * When true, the retry later dialog is shown
     */
    val showRetryLaterDialog: Boolean = false,
)
