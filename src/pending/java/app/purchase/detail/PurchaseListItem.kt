/*
 * Renders one of four list rows from a shared PurchaseDetailScreenState. Variants 0 and 1 cast the
 * purchase to FilterUiOption to show a dated title and adult and child counts. Variant 2 casts it
 * to CardFormState to show a number-and-date title, and any other value hands it to
 * PurchaseDetailContent. The caller must store a purchase of the type that matches the variant it
 * passes, because each cast throws on a null or a different type.
 */
package app.purchase.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.card.model.CardFormState
import app.card.model.FilterUiOption
import app.theme.colorSystemLocal
import app.theme.alnoRioSpacingsLocal
import app.theme.alnoRioTypographyLocal
import com.brainbehind.AlnoRio.R

// Lazy list items of the purchase detail screen; the variant selects which item is rendered.
internal class PurchaseListItem(
    private val state: PurchaseDetailScreenState,
    private val variant: Int,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> {
                val modifier = Modifier.fillMaxWidth(1.0f)
                val title = stringResource(R.string.purchases_legacy_item_label_title)
                // The date is formatted as two-digit day and month plus four-digit year, separated
                // by dots. It fills the title's only format argument.
                val args = arrayOf<Any>((state.purchase as FilterUiOption).date.toString("dd.MM.yyyy"))
                val text = String.format(title, *args)
                val style = alnoRioTypographyLocal.current.headlines.graebenbach.h3
                val color = colorSystemLocal.current.text.primary
                Text(text = text, modifier = modifier, color = color, style = style)
            }
            1 -> {
                // The leading spacer appears only when there are items, so an empty list renders
                // just the trailing spacer.
                if (!((state.purchase as FilterUiOption).items.isEmpty())) {
                    Spacer(
                        Modifier.height(alnoRioSpacingsLocal.current.md),
                    )
                }
                val checkoutItems = (state.purchase as FilterUiOption).items
                // Only an exact true counts as a child; every other value lands in the adult
                // group. For example, three items with one child give an adult line formatted with
                // 2 and a child line formatted with 1.
                val list = checkoutItems.filter {
                    it.isChild == true
                }
                val adultItems = checkoutItems.filterNot {
                    it.isChild == true
                }
                // Each count line is emitted only when its group is non-empty, so a purchase made
                // up only of children shows no adult line.
                if (adultItems.isNotEmpty()) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val label = stringResource(R.string.purchases_legacy_item_label_adult)
                    val args = arrayOf<Any>(adultItems.size)
                    val text = String.format(label, *args)
                    val style = alnoRioTypographyLocal.current.body.sm.regular
                    val color = colorSystemLocal.current.text.primary
                    Text(
                        text = text,
                        modifier = modifier,
                        color = color,
                        style = style,
                    )
                }
                if (list.isNotEmpty()) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val label = stringResource(R.string.purchases_legacy_item_label_child)
                    val args = arrayOf<Any>(list.size)
                    val text = String.format(label, *args)
                    val style = alnoRioTypographyLocal.current.body.sm.regular
                    val color = colorSystemLocal.current.text.primary
                    Text(
                        text = text,
                        modifier = modifier,
                        color = color,
                        style = style,
                    )
                }
                // The trailing spacer is always emitted, whatever the item count.
                Spacer(
                    Modifier.height(alnoRioSpacingsLocal.current.md),
                )
            }
            2 -> {
                val modifier = Modifier.fillMaxWidth(1.0f)
                val title = stringResource(R.string.purchase_details_label_title)
                // String.format fills placeholders in sequence, so the number must come first and
                // the formatted date second.
                val argCount = 2
                val args = arrayOfNulls<Any>(argCount)
                val purchase = state.purchase as CardFormState
                args[0] = purchase.number
                args[1] = purchase.date.toString("dd.MM.yyyy")
                val text = String.format(title, *args)
                val style = alnoRioTypographyLocal.current.headlines.graebenbach.h3
                val color = colorSystemLocal.current.text.primary
                Text(
                    text = text,
                    modifier = modifier,
                    color = color,
                    style = style,
                )
            }
            else -> {
                // This is the fallback for any variant outside 0 to 2. It passes a full-width
                // modifier and needs a CardFormState purchase.
                val modifier = Modifier.fillMaxWidth(1.0f)
                val purchase = state.purchase
                PurchaseDetailContent(modifier, purchase as CardFormState)
            }
        }
    }
}
