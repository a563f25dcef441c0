package app.addcard

/**
 * AddCardFlow forwards cardNumber, fistname and lastname to navigateToTelneNo.
 */
data class NavigateToTelneNo(
    val cardNumber: Long,
    val fistname: String,
    val lastname: String
) : AddCardUiEvent()
