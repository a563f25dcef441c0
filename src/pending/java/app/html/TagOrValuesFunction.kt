/*
 * Holds two unrelated two-argument callbacks selected by idx, with the captured first, second and
 * third values reinterpreted per branch. Branch 0 maps a closing HTML tag name to an end-tag
 * object, restores the saved list counter when a list closes, and appends the tag to an output
 * list. The other branch writes address entries into a form state, recomputes whether they match a
 * reference map, and pushes that flag to a sheet controller when one is given.
 */
package app.html

import app.address.AddressEntry
import app.address.AddressFieldKeys
import app.address.AddressFormState
import app.address.SheetPositions
import app.html.model.EmptyLinkTag
import app.html.model.GenericTag
import app.html.model.H1EndTag
import app.html.model.H2EndTag
import app.html.model.H3EndTag
import app.html.model.H4EndTag
import app.html.model.H5EndTag
import app.html.model.H6EndTag
import app.html.model.ItalicEndTag
import app.html.model.LineBreakEndTag
import app.html.model.ListItemEndTag
import app.html.model.OrderedListEndTag
import app.html.model.ParagraphEndTag
import app.html.model.SpanEndTag
import app.html.model.StrikeEndTag
import app.html.model.StrongEndTag
import app.html.model.UnderlineEndTag
import app.html.model.UnorderedListEndTag
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument lambda, chosen by [idx]:
 *  0: handles a closing HTML tag (name, flag)
 *  else: applies address field values to the form state (name, values)
 */
class TagOrValuesFunction(val first: Any?, val second: Any?, val third: Any?, private val idx: Int): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(idx) {
        0 -> {
            val element: String = p1 as String
            p2 as Boolean

            // Names match exactly; an unknown closing name yields a GenericTag just as its opening
            // form does, and a closing a maps to EmptyLinkTag.
            when {
                Intrinsics.areEqual(element, ("h1")) -> H1EndTag
                Intrinsics.areEqual(element, ("h2")) -> H2EndTag
                Intrinsics.areEqual(element, ("h3")) -> H3EndTag
                Intrinsics.areEqual(element, ("h4")) -> H4EndTag
                Intrinsics.areEqual(element, ("h5")) -> H5EndTag
                Intrinsics.areEqual(element, ("h6")) -> H6EndTag
                Intrinsics.areEqual(element, ("p")) -> ParagraphEndTag
                Intrinsics.areEqual(element, ("span")) -> SpanEndTag
                Intrinsics.areEqual(element, ("strong")) -> StrongEndTag
                Intrinsics.areEqual(element, ("u")) -> UnderlineEndTag
                Intrinsics.areEqual(element, ("i")) -> ItalicEndTag
                Intrinsics.areEqual(element, ("s")) -> StrikeEndTag
                Intrinsics.areEqual(element, ("ul")) -> UnorderedListEndTag
                Intrinsics.areEqual(element, ("ol")) -> OrderedListEndTag
                Intrinsics.areEqual(element, ("li")) -> ListItemEndTag
                Intrinsics.areEqual(element, ("a")) -> EmptyLinkTag
                Intrinsics.areEqual(element, ("br")) -> LineBreakEndTag
                else -> GenericTag(element)
            }.let {
                // Only list ends touch the counter: the last value on second, the saved-counter
                // stack, becomes first's counter again, or null when the stack is empty. Example:
                // a ul that pushed 1 sets the counter back to 1 when it closes.
                if (it is UnorderedListEndTag || it is OrderedListEndTag)
                {
                    // Restore the counter of the enclosing list
                    (second as MutableList<Any?>).removeLastOrNull().let {
                        val counter = first as Ref.ObjectRef<Any?>
                        counter.element = it
                    }
                }
                (third as MutableList<Any?>).add(it)
                Unit
            }
        }
        else -> {
            val values: List<Pair<AddressFieldKeys, AddressEntry>> = p2 as List<Pair<AddressFieldKeys, AddressEntry>>
            val element = p1 as String?
            val state = first as AddressFormState

            // A non-null p1 is stored as the name before the entries are added, so an entry with
            // the NAME key overwrites it.
            if (element != null) {
                state.fieldValues.put(AddressFieldKeys.NAME, element)
            }
            state.fieldValues.putAll(
                values.associate { Pair(it.first, it.second.value) }
            )
            // Empty fields count as matching; otherwise each value must equal the value under the
            // same key in third, with a null map or a missing key read as "". Example: name "Ann"
            // checked against a null map gives false.
            state.isSameAsShipping = state.fieldValues.isEmpty() || state.fieldValues.entries.all {
                ((third as Map<Any?, Any?>?)?.get(it.key) as String? ?: "") == it.value
            }
            val positions = second as SheetPositions?
            if (positions != null) {
                // The controller receives "true" or "false"; the branch returns Unit when
                // positions exist and null otherwise.
                mapOf(positions.key to state.isSameAsShipping.toString()).get(positions.key)?.let {
                    positions.controller.update(it)
                }
                Unit
            }
            else {
                null
            }
        }
    }
}
