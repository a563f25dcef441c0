/*
 * Bundles three unrelated three-argument callbacks in one class; idx picks the branch, and the
 * captured first, second and third values mean something different in each. Branch 0 turns an
 * opening HTML tag name into a tag object and appends it to a shared list, numbering list items
 * with a shared counter and a stack of saved counters, which the closing-tag branch of
 * TagOrValuesFunction pops. Branch 1 inflates the primary button container, styles the button and
 * publishes it to a compose state. Any other idx forwards to a buffered-channel helper.
 */
package app.html

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.viewbinding.ViewBindings
import app.html.model.H1Tag
import app.html.model.H2Tag
import app.html.model.H3Tag
import app.html.model.H4Tag
import app.html.model.H5Tag
import app.html.model.H6Tag
import app.html.model.GenericTag
import app.html.model.ItalicTag
import app.html.model.LineBreakTag
import app.html.model.LinkTag
import app.html.model.ListItemTag
import app.html.model.OrderedListTag
import app.html.model.ParagraphTag
import app.html.model.SpanTag
import app.html.model.StrikeTag
import app.html.model.StrongTag
import app.html.model.TagType
import app.html.model.UnderlineTag
import app.html.model.UnorderedListTag
import app.ui.payment.PaymentHost
import app.ui.style.ComposeMeasureHelpers
import app.ui.style.backgroundColor
import app.ui.style.completedColor
import app.ui.style.iconTint
import app.ui.style.strokeColor
import app.ui.style.textColor
import app.ui.style.toPx
import com.brainbehind.AlnoRio.R
import com.stripe.android.paymentsheet.databinding.StripeFragmentPrimaryButtonContainerBinding
import com.stripe.android.paymentsheet.ui.PrimaryButton
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/**
 * Shared three-argument lambda, chosen by [idx]:
 *  0: handles an opening HTML tag (name, attributes, flag)
 *  1: inflates and styles the primary button container (inflater, parent, attach flag)
 *  else: buffered channel select callback (throwable, element, coroutine context)
 */
class HtmlTagOrButtonFunction(private val first: Any?, private val second: Any?, private val third: Any?, private val idx: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch casts its arguments and captured values to the types it needs, so passing the
     * wrong kinds throws ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (idx) {
            0 -> {
                // p1 is the tag name, matched exactly and case-sensitively; p2 holds the tag's
                // attributes and is read only for a link's href.
                val element: String = p1 as String
                val map2: Map<String, String> = p2 as Map<String, String>
                p3 as Boolean

                when {
                    Intrinsics.areEqual(element, ("h1")) -> H1Tag
                    Intrinsics.areEqual(element, ("h2")) -> H2Tag
                    Intrinsics.areEqual(element, ("h3")) -> H3Tag
                    Intrinsics.areEqual(element, ("h4")) -> H4Tag
                    Intrinsics.areEqual(element, ("h5")) -> H5Tag
                    Intrinsics.areEqual(element, ("h6")) -> H6Tag
                    Intrinsics.areEqual(element, ("p")) -> ParagraphTag
                    Intrinsics.areEqual(element, ("span")) -> SpanTag
                    Intrinsics.areEqual(element, ("strong")) -> StrongTag
                    Intrinsics.areEqual(element, ("u")) -> UnderlineTag
                    Intrinsics.areEqual(element, ("i")) -> ItalicTag
                    Intrinsics.areEqual(element, ("s")) -> StrikeTag
                    Intrinsics.areEqual(element, ("ul")) -> UnorderedListTag
                    Intrinsics.areEqual(element, ("ol")) -> OrderedListTag
                    Intrinsics.areEqual(element, ("li")) -> ListItemTag(0)
                    // A link without href gets an empty target instead of failing.
                    Intrinsics.areEqual(element, ("a")) -> {
                        LinkTag(
                            linkTarget = map2["href"] ?: "",
                        )
                    }
                    // Any name not listed, such as "div", falls through to GenericTag holding the
                    // raw name.
                    Intrinsics.areEqual(element, ("br")) -> LineBreakTag
                    else -> GenericTag(element)
                }.let { tagToAdd ->
                    var tagToAdd: TagType = tagToAdd
                    // first is the running item counter, null outside any list. Example: an ol
                    // seen with a null counter sets it to 0, and two li tags then get 0 and 1 and
                    // leave it at 2.
                    val counter = this.first as Ref.ObjectRef<Int?>
                    if (tagToAdd !is UnorderedListTag && tagToAdd !is OrderedListTag) {
                        if (tagToAdd is ListItemTag) {
                            // Number the item from the current counter and advance it
                            tagToAdd = ListItemTag(counter.element ?: 0)
                            // With a null counter the item is numbered 0 and the counter stays
                            // null, so items outside a list all get 0.
                            counter.element = counter.element?.let { it + 1 }
                        }
                    } else {
                        // Save the enclosing list's counter and restart numbering
                        counter.element?.let { (this.third as ArrayList<Int>).add(it) }
                        // third is the saved-counter stack; a null counter pushes nothing.
                        // Example: a ul inside an ol whose counter is at 1 pushes 1 and restarts
                        // at 0.
                        counter.element = 0
                    }
                    (this.second as ArrayList<Any?>).add(tagToAdd)
                }
                // The tag is not returned; callers read it from the list in second.
                Unit
            }
            1 -> {
                val layoutInflater = p1 as LayoutInflater
                val viewGroup = p2 as ViewGroup
                val attachToParent = p3 as Boolean

                // Inflating without attaching and adding the root only when p3 asks keeps it from
                // being added twice, while passing the parent still gives the root layout params.
                val rootInflated = layoutInflater.inflate(R.layout.stripe_fragment_primary_button_container, viewGroup, false)
                if (attachToParent) {
                    viewGroup.addView(rootInflated)
                }
                // The button is required; if the layout lacks it, the missing id's resource name
                // goes into a NullPointerException message before any binding is built.
                val primaryButtonLookup = ViewBindings.findChildViewById<View>(rootInflated, R.id.primary_button) as PrimaryButton?
                if (primaryButtonLookup == null) {
                    val missingId: String = rootInflated.getResources().getResourceName(R.id.primary_button)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                val binding = StripeFragmentPrimaryButtonContainerBinding.bind(rootInflated)
                // The button is published to the MutableState in third before styling, so the
                // styling below mutates that same published instance.
                val paymentButton: PrimaryButton = primaryButtonLookup
                (this.third as MutableState<PrimaryButton?>).value = paymentButton

                val primaryButtonStyle = ComposeMeasureHelpers.primaryButtonStyle
                // A tint from the host's config wins; otherwise the style's background color,
                // resolved with the Context in second, becomes a single-color state list.
                val tint = (first as PaymentHost).config.tint
                    ?: ColorStateList.valueOf(primaryButtonStyle.backgroundColor(second as Context))
                // Corner radius and border width are converted to pixels through the button's own
                // context.
                paymentButton.C = paymentButton.context.toPx(primaryButtonStyle.dimens.cornerRadius)
                val dimens = primaryButtonStyle.dimens
                paymentButton.D = paymentButton.context.toPx(dimens.borderWidth)
                paymentButton.E = primaryButtonStyle.textColor(paymentButton.context)
                paymentButton.z.e.setImageTintList(ColorStateList.valueOf(primaryButtonStyle.iconTint(paymentButton.context)))
                // The same tint is stored on the button and set as its background tint list.
                paymentButton.c = tint
                paymentButton.setBackgroundTintList(tint)
                paymentButton.F = primaryButtonStyle.strokeColor(paymentButton.context)
                paymentButton.G = primaryButtonStyle.completedColor(paymentButton.context)
                // Height is forced only when the button already has layout params; otherwise this
                // step is skipped.
                paymentButton.getLayoutParams()?.let { layoutParams ->
                    layoutParams.height = paymentButton.context.toPx(dimens.height).toInt()
                }
                // Returns the binding over the inflated root, whether or not it was attached.
                binding
            }
            else -> {
                val throwable = p1 as Throwable
                val context = p3 as CoroutineContext
                // Passes first unchanged and puts p2, the element, between the throwable and the
                // context.
                val channel = this.second as BufferedChannel<*>
                val select = this.third as SelectInstance<*>
                BufferedChannel.a(this.first, channel, select, throwable, p2, context)
            }
        }
    }
}
