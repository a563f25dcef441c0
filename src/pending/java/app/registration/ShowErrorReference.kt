/*
 * Acts as a one-argument function that uses arity to pick a target: a length-error method on
 * RegisterCardViewModel, or showError on RemoteCardViewModel.
 */
package app.registration

import app.content.TextConfig
import app.payment.RemoteCardViewModel
import errors.ExcursionRequestA
import errors.ExcursionRequestB

class ShowErrorReference(private val receiver: Any, private val arity: Int) :
    Function1<Any?, Any?> {
    /**
     * Each arity fixes both the receiver type and the argument type, and a mismatch throws
     * ClassCastException, so arity must match the receiver passed in.
     */
    override operator fun invoke(p1: Any?): Any? = when (arity) {
        // maxLengthError2 always takes an ExcursionRequestA and minLengthError2 an
        // ExcursionRequestB; arity 6, for example, casts p1 to ExcursionRequestB.
        0 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        1 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        2 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        3 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        4 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        5 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        6 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        7 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        8 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        9 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        10 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        11 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        12 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        13 -> (receiver as RegisterCardViewModel).minLengthError2(p1 as ExcursionRequestB)
        14 -> (receiver as RegisterCardViewModel).maxLengthError2(p1 as ExcursionRequestA)
        else -> {
            // Any arity outside 0 to 14, negatives included, lands here and expects a TextConfig
            // with a RemoteCardViewModel receiver.
            val textConfig = p1 as TextConfig
            (receiver as RemoteCardViewModel).showError(textConfig)
        }
    }
}
