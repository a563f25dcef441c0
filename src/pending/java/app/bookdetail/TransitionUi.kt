/*
 * Defines a base state type whose members branch on whether the instance is EmptyState or
 * ItemsState, plus a companion of standalone helpers: composables that make a form field
 * clickable, show a same-as-shipping checkbox and build a dropdown bottom-sheet state, a
 * content-switching animation host, and coroutine, future and string-format utilities. The
 * animation pieces form a chain: AnimatedContentHost turns a target value into a Transition, and
 * AnimatedContentItems tracks which states are on screen, one content lambda per state, and an
 * optional size animation. The helpers share no state with each other; each composable's
 * remembered values belong to its own call site.
 */
package app.bookdetail

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import app.dropdown.DropdownState
import app.dropdown.KeyboardHandler
import app.flow.collectState
import app.form.CheckboxElement
import app.form.FieldController
import app.form.FormField
import app.form.SameAsShippingController
import app.state.EmptyState
import app.state.ItemsState
import app.text.TextFormat
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.logging.Level
import java.util.logging.Logger

abstract class TransitionUiState {

    // An empty state never counts as small; otherwise the extra flag counts as one more entry.
    open fun isSmallList(): Boolean {
        if (this == EmptyState) {
            return false
        }
        // Any subclass other than EmptyState or ItemsState that does not override this reaches the
        // else branch and throws NoWhenBranchMatchedException; the same holds for items and
        // isExpanded.
        val count = when (this) {
            is EmptyState -> 0
            is ItemsState -> values.size + (if (expanded) 1 else 0)
            else -> throw NoWhenBranchMatchedException()
        }
        // Example: two values, not expanded, counts 2 and is small; two values, expanded, counts 3
        // and is not.
        return count < 3
    }

    open val items: List<Any?>
        get() = when (this) {
            is EmptyState -> emptyList()
            is ItemsState -> values
            else -> throw NoWhenBranchMatchedException()
        }

    open val isExpanded: Boolean
        get() = when (this) {
            is EmptyState -> false
            is ItemsState -> expanded
            else -> throw NoWhenBranchMatchedException()
        }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Passes the field to FormField with the fixed arguments false and 6 and makes the whole
         * field clickable; the default click forwards to controller.onClick and is rebuilt only
         * when the controller changes.
         */
        @Composable
        fun BottomSheetHost(
            controller: FieldController,
            modifier: Modifier,
            onClick: () -> Unit = remember(controller) { { controller.onClick() } }
        ) {
            // Remembered per onClick instance, so clickable receives the same lambda across
            // recompositions until onClick changes.
            val clickAction: () -> Unit = remember(onClick) { { onClick() } }
            FormField(controller, false, 6, modifier.clickable(onClick = clickAction))
        }

        @Composable
        fun AnimatedContentHost(
            targetState: Any?,
            modifier: Modifier = Modifier,
            transitionSpec: AnimatedContentTransitionScope<Any?>.() -> ContentTransform = {
                createTransitionState(fadeIn(), fadeOut())
            },
            contentAlignment: Alignment = Alignment.TopStart,
            label: String = "AnimatedContent",
            contentKey: (targetState: Any?) -> Any? = { it },
            content: @Composable AnimatedContentScope.(targetState: Any?) -> Unit
        ) {
            // Each new targetState starts a transition from the previous one; the label only names
            // the transition for tooling.
            val transition = updateTransition(targetState, label)
            AnimatedContentItems(transition, modifier, transitionSpec, contentAlignment, contentKey, content)
        }

        @Composable
        fun AnimatedContentItems(
            transition: Transition<Any?>,
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (targetState: Any?) -> Any?,
            content: @Composable AnimatedContentScope.(targetState: Any?) -> Unit
        ) {
            val layoutDirection = LocalLayoutDirection.current
            // All three values are keyed on the transition, so passing a different Transition
            // discards the scope, the visible list and the content map together.
            val rootScope = remember(transition) { AnimatedContentTransitionScopeImpl(transition, contentAlignment) }
            val currentlyVisible = remember(transition) { mutableStateListOf(transition.currentState) }
            val contentMap = remember(transition) { MutableScatterMap<Any?, @Composable () -> Unit>() }

            // If the transition settles on a state missing from the list, for example one it
            // jumped to directly, the list restarts from that state alone.
            if (!currentlyVisible.contains(transition.currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState)
            }
            // At rest only the current state stays in the list, which drops entries that have
            // finished exiting.
            if (transition.currentState == transition.targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
                    currentlyVisible.clear()
                    currentlyVisible.add(transition.currentState)
                }
                if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
                    contentMap.clear()
                }
                // Alignment is copied into the scope only at rest, so an alignment passed
                // mid-animation takes effect once the transition settles.
                rootScope.contentAlignment = contentAlignment
            }
            // A new target replaces the visible entry with the same content key, or is appended.
            if (transition.currentState != transition.targetState && !currentlyVisible.contains(transition.targetState)) {
                // Example: visible [A], target B; if contentKey(B) equals contentKey(A) the list
                // becomes [B], otherwise [A, B].
                val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
                if (index == -1) {
                    currentlyVisible.add(transition.targetState)
                } else {
                    currentlyVisible[index] = transition.targetState
                }
            }
            // Lambdas are rebuilt for every visible state whenever the target or current state has
            // no entry; each captures its own state plus the shared visible list and hands them to
            // AnimatedItem.
            if (!contentMap.containsKey(transition.targetState) || !contentMap.containsKey(transition.currentState)) {
                contentMap.clear()
                for (index in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[index]
                    contentMap[stateForContent] = {
                        AnimatedItem(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content)
                    }
                }
            }

            // The spec runs again only when the segment (the initial and target pair) changes, so
            // a spec passed mid-animation applies from the next target change.
            val contentTransform = remember(rootScope, transition.segment) { rootScope.transitionSpec() }
            val shouldAnimateSize = remember(rootScope) { mutableStateOf(false) }
            // Kept as updated state so the remembered size modifier below reads the latest size
            // transform rather than the one present when it was built.
            val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
            // Size animation turns on once a transition with a size transform is running and stays
            // on until the transition settles, even if a later spec has no size transform.
            if (rootScope.transition.currentState == rootScope.transition.targetState) {
                shouldAnimateSize.value = false
            } else if (sizeTransform.value != null) {
                shouldAnimateSize.value = true
            }
            val sizeModifier = if (shouldAnimateSize.value) {
                // Created only while size animation is on; at rest the container gets a plain
                // Modifier.
                val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
                remember(sizeAnimation) {
                    // Content is clipped to the animated bounds unless a size transform exists and
                    // has clip set to false.
                    val transformValue = sizeTransform.value
                    (if (transformValue == null || transformValue.clip) Modifier.clipToBounds() else Modifier)
                        .then(rootScope.SizeModifier(sizeAnimation, sizeTransform))
                }
            } else {
                Modifier
            }

            val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
            Layout(
                modifier = modifier.then(sizeModifier),
                content = {
                    for (index in 0 until currentlyVisible.size) {
                        val stateForContent = currentlyVisible[index]
                        // Keying by content key keeps each entry's composition tied to its state
                        // when entries before it are removed or replaced.
                        key(contentKey(stateForContent)) {
                            // The safe call skips a visible state that has no lambda in the map.
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                },
                measurePolicy = measurePolicy
            )
        }

        @Composable
        fun SameAsShippingCheckbox(controller: SameAsShippingController, modifier: Modifier) {
            val checkedState = collectState(controller.checked)
            val labelState = collectState(controller.label)
            val isChecked = checkedState.value
            val label = stringResource(labelState.value)
            // The new value ignores the checkbox's argument and inverts the latest collected
            // checked state; the lambda is rebuilt when the controller or the State object
            // changes.
            val onCheckedChange: (Boolean) -> Unit = remember(controller, checkedState) {
                { controller.onValueChange(!checkedState.value) }
            }
            CheckboxElement(modifier, "SAME_AS_SHIPPING_CHECKBOX_TEST_TAG", isChecked, label, true, onCheckedChange)
        }

        // Runs the action up to count times, starting again whenever an attempt is cancelled
        // while the calling coroutine is still active.
        suspend fun repeatSafely(count: Int, action: suspend () -> Unit) {
            // A count of zero or less returns without calling the action.
            var attempt = 0
            while (attempt < count) {
                try {
                    // Any exception other than CancellationException propagates at once.
                    action()
                    return
                } catch (e: CancellationException) {
                    // If the calling coroutine itself was cancelled, this throws and ends the
                    // loop; otherwise the attempt is counted. Example: count 3 with every attempt
                    // cancelled returns normally after the third try without the action
                    // completing.
                    currentCoroutineContext().ensureActive()
                }
                attempt++
            }
        }

        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: ListenableFuture<*>) {
            // The future must already be done, so the get below never blocks waiting for a result.
            if (!future.isDone) {
                throw IllegalStateException(TextFormat.lenientFormat("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                // The loop repeats only when get is interrupted, recording that so the flag can be
                // restored.
                while (true) {
                    try {
                        // The value is discarded; a failed future throws ExecutionException and a
                        // cancelled one throws CancellationException, each leaving through the
                        // finally block.
                        future.get()
                        return
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    // Re-sets the interrupt flag swallowed by the retries, so callers further up
                    // can still see the interruption.
                    Thread.currentThread().interrupt()
                }
            }
        }

        @Composable
        fun rememberDropdownState(
            confirmValueChange: (ModalBottomSheetValue) -> Boolean = remember { { true } }
        ): DropdownState {
            // The sheet starts hidden, animates with a default tween, passes every requested
            // change through confirmValueChange and, by the last argument, skips the half-expanded
            // state.
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, tween(), confirmValueChange, true)
            // The keyboard counts as visible while the IME's bottom inset in pixels is above zero;
            // rememberUpdatedState lets the handler read the current value after each
            // recomposition.
            val imeVisible = rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
            val keyboardController = LocalSoftwareKeyboardController.current
            val keyboardHandler = remember { KeyboardHandler(keyboardController, imeVisible) }
            // Remembered without keys, so the same DropdownState is returned for the lifetime of
            // this call site.
            return remember { DropdownState(sheetState, keyboardHandler) }
        }

        /**
         * Wraps the enter and exit transitions, leaving z-index and size transform at the
         * library's defaults.
         */
        fun createTransitionState(initial: EnterTransition, target: ExitTransition): ContentTransform {
            return ContentTransform(initial, target)
        }

        // Replaces each %s in order; arguments left over are appended in square brackets.
        @Suppress("UNCHECKED_CAST")
        fun formatMessage(template: String, vararg args: Any?): String {
            // Each argument is replaced in this array by its string form before any placeholder is
            // filled.
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, the identity form (class name, @, hex identity
                        // hash) is logged with the exception and embedded in the output instead of
                        // failing the whole message.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for " + objectToString,
                                e
                            )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Capacity guesses 16 characters per argument; longer values only make the builder
            // grow.
            val builder = StringBuilder(template.length + values.size * 16)
            var start = 0
            var i = 0
            while (i < values.size) {
                // Example: template "a %s b", args 1, 2, 3 fills one placeholder, then 2 and 3 go
                // to the bracketed tail, giving "a 1 b [2, 3]".
                val placeholderStart = template.indexOf("%s", start)
                if (placeholderStart == -1) {
                    // With fewer arguments than placeholders the loop simply ends, so "%s %s" with
                    // one argument 1 yields "1 %s".
                    break
                }
                builder.append(template, start, placeholderStart)
                builder.append(values[i])
                start = placeholderStart + 2
                i++
            }
            // Copies the template text after the last filled placeholder, including any unfilled
            // placeholders.
            builder.append(template, start, template.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                i++
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                    i++
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
