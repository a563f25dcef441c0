/*
 * Provides Compose helpers for the book purchase screens: a two-slot layout, a crossfade, a form
 * section, index checks and text labels. The crossfade keeps a list of states still on screen and
 * a map from each state to its composable. The map is rebuilt whenever a new target appears, and
 * the list is cut back to the target once the transition settles. The form section hides itself
 * when its identifier is hidden and shows a localized error text. Payment method, purchase state
 * and cancellation status are turned into string resources, and the cancellation label builds on
 * the purchase state label.
 */
package app.bookdetail

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.util.fastForEach
import com.brainbehind.AlnoRio.R
import app.card.model.CardFormState
import app.card.model.PurchaseState
import app.card.model.PaymentMethod
import forms.FieldIdentifier
import forms.SectionElement
import forms.SectionFields
import forms.StartTextMeasurePolicy
import section.Section

const val DEFAULT_MASK: Int = 0

const val DEFAULT_FLAGS: Int = 0

fun createBitmapPainter(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter =
    BitmapPainter(image, filterQuality = filterQuality)

@Composable
fun StartTextLayout(
    startContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    modifier: Modifier,
) {
    // Both slots are measured by one shared policy, start slot first and text second, in list
    // order; remember keeps the same policy across recompositions.
    Layout(
        contents = listOf(startContent, textContent),
        modifier = modifier,
        measurePolicy = remember { StartTextMeasurePolicy },
    )
}

@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (targetState: T) -> Unit,
) {
    // updateTransition tracks the current and target values, and the extension below draws the
    // fade from that transition.
    val transition = updateTransition(targetState, label)
    transition.Crossfade(modifier, animationSpec, content = content)
}

@Composable
fun <T> Transition<T>.Crossfade(
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit,
) {
    // Starts with the state already shown and holds every state that is still fading in or out.
    val currentlyVisible = remember { mutableStateListOf<T>().apply { add(currentState) } }
    // Caches one wrapped composable per visible state; it is cleared and rebuilt as a whole, never
    // patched.
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
    if (currentState == targetState) {
        // With visible [A, B] and current equal to target B, A is dropped and the map is cleared,
        // so the block below rebuilds it for B alone.
        if (currentlyVisible.size != 1 || currentlyVisible[0] != targetState) {
            // Transition has settled: keep only the target state visible
            currentlyVisible.removeAll { it != targetState }
            contentMap.clear()
        }
    }
    if (!contentMap.contains(targetState)) {
        // A visible entry whose contentKey equals the target's is replaced in place, keeping its
        // slot and position, instead of being added as a second layer.
        val replacementIndex = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (replacementIndex == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[replacementIndex] = targetState
        }
        // The map is rebuilt so every lambda matches the updated list.
        contentMap.clear()
        currentlyVisible.fastForEach { stateForContent ->
            contentMap[stateForContent] = {
                val alpha by animateFloat(transitionSpec = { animationSpec }) {
                    // Evaluated for each transition state: alpha heads to 1 while the transition
                    // moves toward this entry's state and to 0 otherwise.
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }
    Box(modifier) {
        currentlyVisible.fastForEach {
            // key ties each slot's composition, including its alpha animation, to its content key
            // when entries are replaced or removed.
            key(contentKey(it)) {
                contentMap[it]?.invoke()
            }
        }
    }
}

@Composable
fun FormSection(
    enabled: Boolean,
    element: SectionElement,
    hiddenIdentifiers: Set<FieldIdentifier>,
    lastFieldIdentifier: FieldIdentifier?,
    modifier: Modifier = Modifier,
) {
    // A hidden section emits nothing, including its error.
    if (!hiddenIdentifiers.contains(element.identifier)) {
        val controller = element.controller
        // Recomposes whenever the controller's error flow emits.
        val error = controller.error.collectAsState().value
        val errorText = error?.let {
            // Format arguments are spread as varargs when present; otherwise the plain message
            // resource is used.
            it.formatArgs?.let { args -> stringResource(it.messageRes, *args) }
                ?: stringResource(it.messageRes)
        }
        Section(controller.label, errorText, modifier) {
            SectionFields(element, enabled, hiddenIdentifiers, lastFieldIdentifier)
        }
    }
}

/**
 * Valid indices are 0 until size. For index 3 and size 3 it throws "index (3) must be less than
 * size (3)". A non-negative out-of-range index with a negative size throws
 * IllegalArgumentException instead.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        if (index >= 0 && size < 0) throw IllegalArgumentException("negative size: $size")
        throw IndexOutOfBoundsException(
            if (index < 0) String.format("%s (%s) must not be negative", "index", index)
            else String.format("%s (%s) must be less than size (%s)", "index", index, size)
        )
    }
}

/**
 * Checks a range from start up to end. start equal to end is an empty range and passes. For start
 * 2, end 1 and size 5 the message is "end index (1) must not be less than start index (2)".
 */
fun checkFromToIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) outOfBoundsMessage(start, size, "start index")
            else if (end < 0 || end > size) outOfBoundsMessage(end, size, "end index")
            else String.format("end index (%s) must not be less than start index (%s)", end, start),
        )
    }
}

fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) return String.format("%s (%s) must not be negative", desc, index)
    // Even when only building a message, a negative size with a non-negative index throws here.
    if (size < 0) throw IllegalArgumentException("negative size: $size")
    return String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
}

@Composable
fun PaymentMethod.paymentMethodLabel(): String? {
    return when (this) {
        PaymentMethod.EPS -> stringResource(R.string.purchases_payment_method_eps)
        PaymentMethod.CARD -> stringResource(R.string.purchases_payment_method_card)
        PaymentMethod.E_WALLET -> stringResource(R.string.purchases_payment_method_e_wallet)
        // Null lets callers leave the payment method out.
        PaymentMethod.UNKNOWN -> null
    }
}

@Composable
fun PurchaseState.purchaseStateLabel(): String {
    return when (this) {
        PurchaseState.CREATED -> stringResource(R.string.purchases_purchase_state_created)
        // Both successful states share one label.
        PurchaseState.SUCCEEDED,
        PurchaseState.COMPLETED -> stringResource(R.string.purchases_purchase_state_success)
        PurchaseState.FAILED -> stringResource(R.string.purchases_purchase_state_failed)
        PurchaseState.UNKNOWN -> stringResource(R.string.purchases_purchase_state_unknown)
    }
}

@Composable
fun CardFormState.cancellationLabel(): String {
    // No items, or all cancelled, counts as full cancellation. With 3 items and 1 cancelled, the
    // partial label is used. With none cancelled, only the state label is shown.
    return if (items.isEmpty() || items.all { it.isCancelled }) {
        String.format(
            stringResource(R.string.purchases_cancellation_full),
            state.purchaseStateLabel(),
        )
    } else if (items.any { it.isCancelled }) {
        String.format(
            stringResource(R.string.purchases_cancellation_partial),
            state.purchaseStateLabel(),
        )
    } else {
        state.purchaseStateLabel()
    }
}
