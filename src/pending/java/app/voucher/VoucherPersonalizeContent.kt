/*
 * Builds the voucher personalization screen as a fixed sequence of lazy-list items appended to the
 * caller's LazyListScope. It reads everything from one ViewState and reports every tap or text
 * edit through onAction as an Action. Apart from the scroll position of the design row, it keeps
 * no state of its own, so nothing on screen changes until the caller handles the action and
 * supplies a new ViewState. Items run in this order: an optional greeting field, the design
 * picker, the greeting section, the preview button, the recipient choice, optional sender, email
 * and message fields, the product card, and the notice row. The optional items are emitted only
 * when state.orderItem is a GreetingOther.
 */
package app.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkout.GreetingOther
import app.checkout.RecipientType
import app.theme.AppTheme
import app.ui.components.Button
import app.ui.components.OrTextField
import app.ui.components.ProductItem
import app.ui.components.RemoteImage
import app.ui.components.SegmentStyle
import app.ui.components.SegmentedSelector
import app.ui.components.ValidationErrors
import com.brainbehind.AlnoRio.R

/**
 * Written as an extension on LazyListScope so the caller can place these items inside its own lazy
 * list next to other items, with each item block composed as a separate lazy item.
 */
internal fun LazyListScope.voucherPersonalizeContent(
    state: ViewState,
    onAction: (Action) -> Unit,
) {

    // Inside the item lambdas, state.orderItem is cast to GreetingOther explicitly, and those
    // casts hold only because each such item is emitted inside this type check.
    if (state.orderItem is GreetingOther) {
        item {
            Spacer(Modifier.height(AppTheme.spacing.medium))
            val details = state.orderItem as GreetingOther
            // This field binds the same greeting value and sends the same GreetingChanged action
            // as the greeting field further down, so an edit in either one shows in both.
            OrTextField(
                value = details.greeting,
                onValueChange = { onAction(Action.GreetingChanged(it)) },
                modifier = Modifier.fillMaxWidth().height(184.dp),
                placeholder = { Text(stringResource(R.string.voucher_personalize_voucher_greeting_other_placeholder)) },
                isError = details.greetingError != null,
            )

            (state.orderItem as GreetingOther).greetingError?.let { error ->
                Spacer(Modifier.height(AppTheme.spacing.small))
                // Rendered only while greetingError is non-null, and isError on the field above
                // uses the same null test, so the red field state and the message appear together.
                ValidationErrors(Modifier.fillMaxWidth(), error)
            }
        }
    }

    item {
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // horizontalScroll lets the fixed-size design cards overflow the screen width, and
        // rememberScrollState keeps the scroll offset across recompositions of this item.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalAlignment = Alignment.Top,
        ) {
            // Highlighting uses == between state.selected and each design, so when selected is
            // null no card is highlighted.
            state.voucherDesigns.forEach { design ->
                val selected = state.selected
                // Border and background colors both come from the same selected test. Because clip
                // precedes background and clickable, the fill and the ripple follow the 8 dp
                // rounded corners.
                Column(
                    modifier = Modifier
                        .size(145.dp, 132.dp)
                        .border(
                            1.5.dp,
                            if (selected == design) AppTheme.colors.border.selected else AppTheme.colors.border.primary,
                            RoundedCornerShape(8.dp),
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (selected == design) AppTheme.colors.surface.selected else AppTheme.colors.surface.primary
                        )
                        .clickable { onAction(Action.DesignSelected(design)) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A design without an image gets no thumbnail. The card keeps its 145 by 132
                    // dp size, and the centered arrangement places the label alone in the middle.
                    design.image?.let {
                        RemoteImage(it, "VoucherThumbnail", Modifier.size(105.dp, 50.dp), ContentScale.Fit)
                    }
                    Spacer(Modifier.height(AppTheme.spacing.mediumLarge))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Drop the minimum touch target so the radio button sits tight next to its label
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                            // The radio button's onClick sends the same DesignSelected as the
                            // card's clickable, so tapping either target selects the design.
                            RadioButton(
                                selected = state.selected == design,
                                onClick = { onAction(Action.DesignSelected(design)) },
                            )
                        }
                        Spacer(Modifier.width(AppTheme.spacing.small))
                        Text(
                            text = design.title,
                            color = AppTheme.colors.text.primary,
                            style = AppTheme.typography.body.small.regular,
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(AppTheme.spacing.medium))
    }

    item {
        Spacer(Modifier.height(AppTheme.spacing.medium))
        Text(
            text = stringResource(R.string.voucher_personalize_voucher_greeting_title),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.heading.medium.bold,
        )
        Spacer(Modifier.height(AppTheme.spacing.small))
        Text(
            text = stringResource(R.string.voucher_personalize_voucher_greeting_message),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.medium.regular,
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // orderItem is read once for the whole item, and greeting and greetingError are read from
        // whatever order item type is present, not only GreetingOther.
        val orderItem = state.orderItem
        OrTextField(
            value = orderItem.greeting,
            onValueChange = { onAction(Action.GreetingChanged(it)) },
            modifier = Modifier.fillMaxWidth().height(145.dp),
            placeholder = { Text(stringResource(R.string.voucher_personalize_voucher_greeting_placeholder)) },
            isError = orderItem.greetingError != null,
        )
        orderItem.greetingError?.let { error ->
            Spacer(Modifier.height(AppTheme.spacing.small))
            ValidationErrors(Modifier.fillMaxWidth(), error)
        }
        Spacer(Modifier.height(AppTheme.spacing.medium))
    }

    item {
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // Preview stays disabled while state.selected is null, so it can only fire after a design
        // has been chosen.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.voucher_personalize_voucher_button_preview),
            enabled = state.selected != null,
            onClick = { onAction(Action.Preview) },
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
    }

    item {
        Spacer(Modifier.height(AppTheme.spacing.medium))
        Text(
            text = stringResource(R.string.voucher_personalize_voucher_choose_recipient),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.large.bold,
        )
        Spacer(Modifier.height(AppTheme.spacing.large))
        // The whole row and its radio button both send RecipientTypeSelected(SELF), so tapping the
        // label text also selects the option.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(Action.RecipientTypeSelected(RecipientType.SELF)) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minimum touch target is dropped here for the same reason as on the design cards;
            // the enclosing clickable row still supplies a wide tap area.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                RadioButton(
                    selected = state.orderItem.recipientType == RecipientType.SELF,
                    onClick = { onAction(Action.RecipientTypeSelected(RecipientType.SELF)) },
                )
            }
            Spacer(Modifier.width(AppTheme.spacing.medium))
            Text(
                text = stringResource(R.string.voucher_personalize_voucher_send_to_me),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.medium.regular,
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.mediumLarge))
        // Mirrors the SELF row, sending OTHER from both the row and the radio button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(Action.RecipientTypeSelected(RecipientType.OTHER)) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                RadioButton(
                    selected = state.orderItem.recipientType == RecipientType.OTHER,
                    onClick = { onAction(Action.RecipientTypeSelected(RecipientType.OTHER)) },
                )
            }
            Spacer(Modifier.width(AppTheme.spacing.medium))
            Text(
                text = stringResource(R.string.voucher_personalize_voucher_send_else_where),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.medium.regular,
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.large))
        // Used as an expression without an else branch, so it compiles only while these two
        // branches cover every RecipientType value; adding a new value requires a branch here.
        val explanation = when (state.orderItem.recipientType) {
            RecipientType.SELF -> R.string.voucher_personalize_voucher_explanation_send_to_me
            RecipientType.OTHER -> R.string.voucher_personalize_voucher_explanation_send_else_where
        }
        Text(
            text = stringResource(explanation),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.medium.regular,
        )
    }

    // These three fields depend on the order item's type, not on the recipient radio choice above,
    // so choosing OTHER shows them only once the caller's new state carries a GreetingOther.
    if (state.orderItem is GreetingOther) {
        item {
            Spacer(Modifier.height(AppTheme.spacing.large))
            // The sender and email fields have no error state, and each edit is forwarded as its
            // own action.
            OrTextField(
                value = (state.orderItem as GreetingOther).sender,
                onValueChange = { onAction(Action.SenderChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.voucher_personalize_voucher_sender_label)) },
                singleLine = true,
            )
        }
        item {
            Spacer(Modifier.height(AppTheme.spacing.medium))
            OrTextField(
                value = (state.orderItem as GreetingOther).recipientEmail,
                onValueChange = { onAction(Action.RecipientEmailChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.voucher_personalize_voucher_recipient_email_label)) },
                singleLine = true,
            )
        }
        item {
            Spacer(Modifier.height(AppTheme.spacing.medium))
            val details = state.orderItem as GreetingOther
            val messageError = details.messageError
            // The message field shows its error as supporting text inside the field, unlike the
            // greeting errors, which are separate ValidationErrors below their fields.
            // supportingText is null when there is no error.
            OrTextField(
                value = details.message,
                onValueChange = { onAction(Action.MessageChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.voucher_personalize_voucher_message_label)) },
                supportingText = if (messageError != null) {
                    { ValidationErrors(Modifier, messageError) }
                } else {
                    null
                },
                isError = messageError != null,
                singleLine = true,
            )
        }
    }

    item {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface.primary),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)
            ) {
                // Each category becomes a triple of category, position and style, where only the
                // first is PRIMARY. For example, three categories give (c0, 0, PRIMARY), (c1, 1,
                // SECONDARY) and (c2, 2, SECONDARY).
                SegmentedSelector(
                    modifier = Modifier.fillMaxWidth(),
                    options = state.categories.mapIndexed { index, category ->
                        Triple(category, index, if (index == 0) SegmentStyle.PRIMARY else SegmentStyle.SECONDARY)
                    },
                    selectedIndex = state.selectedCategoryIndex,
                    onSelect = { onAction(Action.CategorySelected(it)) },
                )
                Spacer(Modifier.height(AppTheme.spacing.medium))
                // A product missing from quantities shows 0, and one missing from productEnabled
                // counts as enabled. Increase, decrease and click each send their own action, and
                // quantities change only through the new state.
                state.products.forEachIndexed { index, product ->
                    ProductItem(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 0.dp),
                        product = product,
                        quantity = state.quantities[product] ?: 0,
                        enabled = state.productEnabled[product] ?: true,
                        onIncrease = { onAction(Action.IncreaseQuantity(product)) },
                        onDecrease = { onAction(Action.DecreaseQuantity(product)) },
                        onClick = { onAction(Action.ProductClicked(it)) },
                    )
                    // The spacer goes only between products and not after the last. For three
                    // products, spacers follow indexes 0 and 1.
                    if (index != state.products.lastIndex) {
                        Spacer(Modifier.height(AppTheme.spacing.medium))
                    }
                }
            }
        }
    }

    item {
        // The modifier order is clip, background, clickable, then padding. This makes the whole
        // padded area tappable and keeps both the fill and the ripple inside the 4 dp rounded
        // corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.surface.secondary)
                .clickable { onAction(Action.ImportantNoticeClicked(state)) }
                .padding(AppTheme.spacing.large),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier.size(22.dp),
                tint = AppTheme.colors.surface.icon,
            )
            // weight(1f) lets the title take the remaining width, pushing the arrow icon to the
            // row's end regardless of text length.
            Text(
                text = stringResource(R.string.shop_important_notice_label_title),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.medium.regular,
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier.size(22.dp),
                tint = AppTheme.colors.surface.iconSubtle,
            )
        }
    }
}
