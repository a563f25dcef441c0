/*
 * Renders a card panel: a header with logo, info and settings buttons, the physical card, a holder
 * photo and QR image, one status alert, and a settings modal bottom sheet. AlnoRioView's main
 * local state is a remembered flag. The settings button sets it, and sheet dismissal clears it.
 * While the flag is true, the sheet content is built from the same scope, sheet state, card and
 * callbacks. The AlnoRio model flows down into each private composable, and taps flow back out
 * through the lambdas. AlnoRioView binds the card, its number, age group or computed title into
 * those lambdas. AlertContainer picks at most one alert by a fixed order of checks, and ErrorBlock
 * draws it.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.CardStatus
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.core.utils.safeConvertBase64ToBitmap
import com.norvilio.mycard.R
import com.norvilio.mycard.previewdata.AlnoRioPreviewDataProvider
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue

/**
 * Displays a **Noe** card (front + QR + alerts) with header actions and a settings bottom sheet.
 *
 * Depending on **[AlnoRio.status]** and **[AlnoRio.pendingInvite]**, the component may switch between: a registered card,
 * a personalisation / invitation alert block, or expiry handling.
 *
 * @param card Card domain model.
 * @param rotation Rotation angle in degrees applied to the QR code only.
 * @param modifier Modifier for the root container.
 * @param onInfoClick Invoked when the user taps the info action.
 * @param onCardClick Passed to [PhysicalAlnoRio] as its click callback.
 * @param onIndexSelected Passed to the settings bottom sheet content.
 * @param onCardEdit Currently unused.
 * @param onSheetCardAction Invoked with the card from the settings bottom sheet content.
 * @param onSendInviteLink Invoked with the card when the user taps “Send invite link” in the alert area.
 * @param onExtendCard Invoked when the user taps “Extend card” for an expired card.
 * @param onPendingInviteClick Invoked with the pending invite when the user taps the pending invite action.
 * @param onSheetAction Passed to the settings bottom sheet content.
 * @param onCardImageClick Invoked when the user taps the QR code image; receives card number string and QR code string.
 * @param onRegisterCard Invoked when the user starts the personalisation flow; receives card number, age group, and display title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlnoRioView(
    card: AlnoRio,
    rotation: Float,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit = {},
    onCardClick: () -> Unit = {},
    onIndexSelected: (Int) -> Unit = {},
    onCardEdit: (AlnoRio) -> Unit = {},
    onSheetCardAction: (AlnoRio) -> Unit = {},
    onSendInviteLink: (AlnoRio) -> Unit = {},
    onExtendCard: (AlnoRio) -> Unit = {},
    onPendingInviteClick: (PendingCardInvite) -> Unit = {},
    // sheet
    onSheetAction: () -> Unit = {},
    onCardImageClick: (String, String) -> Unit = { _, _ -> },
    onRegisterCard: (cardNumber: Long, ageGroup: AgeGroup, title: String) -> Unit = { _, _, _ -> },
) {
    // Remembered across recompositions, so the sheet stays open while card data changes. The
    // settings button in Header sets it to true and onDismissRequest sets it back to false.
    val showSettingsSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // Coroutine scope tied to this composition; it is cancelled when AlnoRioView leaves the
    // composition, so work the sheet content launches on it does not outlive the view.
    val scope = rememberCoroutineScope()


    // Background is applied before padding, so the lg spacing sits inside the rounded accent area
    // rather than around it.
    Column(
        modifier = modifier
            .background(
                color = AlnoRioTheme.colorSystem.surface.accentBlueE,
                RoundedCornerShape(8.dp)
            )
            .padding(AlnoRioTheme.spacings.lg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The settings click only flips the local flag; the info click is forwarded unchanged, and
        // Header decides whether it fires.
        Header(
            card = card,
            modifier = Modifier
                .fillMaxWidth(),
            onInfoClick = onInfoClick,
            onSettingsClick = { showSettingsSheet.value = true }
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))

        PhysicalAlnoRio(
            card,
            Modifier
                .fillMaxWidth(),
            onCardClick
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))

        // weight(1f) gives the images the height left in the column after the header, spacers,
        // card and alert are measured.
        CardImages(
            card,
            rotation,
            Modifier
                .fillMaxWidth()
                .weight(1f),
            onCardImageClick
        )

        // alerts block
        val titleOfCard = calculateCardTitle(card)
        // titleOfCard is computed once per composition and captured by the register lambda, so
        // onRegisterCard gets card number, age group and that title together. In the
        // pending-invite lambda, return@AlertContainer leaves the lambda when pendingInvite is
        // null, so onPendingInviteClick is never called with null.
        AlertContainer(
            card = card,
            modifier = Modifier.fillMaxWidth(),
            onExtendCardClicked = {
                onExtendCard(card)
            },
            onSendInviteLinkClicked = {
                onSendInviteLink(card)
            },
            onRegisterCardClicked = {
                onRegisterCard(card.cardNumber, card.ageGroup, titleOfCard)
            },
            onPendingInviteClicked = {
                onPendingInviteClick(card.pendingInvite ?: return@AlertContainer)
            }
        )
    }

    // The sheet is in composition only while the flag is true; dragging it away or tapping the
    // scrim runs onDismissRequest, which clears the flag and removes it.
    if (showSettingsSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showSettingsSheet.value = false },
            containerColor = AlnoRioTheme.colorSystem.surface.primary,
            scrimColor = Color(0x66000000),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // AlnoRioViewBottomSheetContent receives the same MutableState that drives visibility,
            // so setting it to false from there closes the sheet; invoke() runs inside the sheet's
            // content scope.
            with(AlnoRioViewBottomSheetContent(
                scope,
                sheetState,
                onSheetAction,
                card,
                onSheetCardAction,
                onIndexSelected,
                showSettingsSheet
            )) { invoke() }
        }
    }
}


/**
 * Lays out the top row: an animated logo takes all width left after two fixed 40 dp round buttons.
 * The info button is enabled only when the card is both valid and registered, and its onClick
 * checks both flags again before calling onInfoClick, so the callback never runs while either is
 * false. The settings button is always enabled and passes onSettingsClick straight through.
 */
@Composable
private fun Header(
    card: AlnoRio,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
        verticalAlignment = Alignment.Top
    ) {
        HorizontalAnimatedCardLogo(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        HeaderActionButtons(
            painter = painterResource(R.drawable.ic_card_info),
            modifier = Modifier
                .size(40.dp),
            enabled = card.isValid && card.isRegistered,
            contentDescription = stringResource(R.string.content_description_card_info),
            onClick = {
                if (!card.isValid) return@HeaderActionButtons
                if (!card.isRegistered) return@HeaderActionButtons
                onInfoClick.invoke()
            }
        )

        HeaderActionButtons(
            painter = rememberVectorPainter(image = Icons.Default.Settings),
            modifier = Modifier
                .size(40.dp),
            contentDescription = stringResource(R.string.content_description_settings),
            onClick = onSettingsClick
        )
    }
}

/**
 * Draws a circular icon button whose fill and tint switch between theme accent colours when
 * enabled and disabled colours otherwise. The size parameter is applied as the icon's padding,
 * falling back to 10 dp: in a 40 dp box the icon gets the inner 20 dp. clickable(enabled) ignores
 * taps while disabled, matching the greyed look.
 */
@Composable
private fun HeaderActionButtons(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: Dp? = null,
    contentDescription: String = "",
    onClick: () -> Unit
) {
    val bgColor = AlnoRioTheme.colorSystem.surface.primary
    val enableColor = AlnoRioTheme.colorSystem.surface.accentBlue
    val disableBgColor = AlnoRioTheme.colorSystem.buttons.disabled
    val disableColor = AlnoRioTheme.colorSystem.text.disabled
    // Keyed on enabled, so both colours are picked again whenever the flag flips.
    val backgroundColor = remember(enabled) { if (enabled) bgColor else disableBgColor }
    val iconTint = remember(enabled) { if (enabled) enableColor else disableColor }
    // Clip comes before background and clickable, so both the fill and the press ripple are cut to
    // the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(enabled) { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .padding(size ?: 10.dp),
            tint = iconTint
        )
    }
}

/**
 * Stacks, centred, an optional holder photo and an optional QR code, each a square half the
 * available width: with 320 dp of width each is 160 × 160 dp. The photo area appears only when
 * card.person is set, showing compressedBitmap or, when that is null, a placeholder person icon.
 * The QR code appears only for a valid card whose qrCode converts to a bitmap; tapping it reports
 * the card number as a string and the raw qrCode.
 */
@Composable
private fun CardImages(
    card: AlnoRio,
    rotation: Float,
    modifier: Modifier = Modifier,
    onCardImageClick: (String, String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (card.person != null) {
            val compressedBitmap = card.compressedBitmap
            if (compressedBitmap != null) {
                val imageModifier = Modifier
                    .fillMaxWidth(0.5f) // Cap at 50% of the available width
                    .aspectRatio(1f) // Ensure width and height are equal
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 2.dp,
                        color = AlnoRioTheme.colorSystem.border.white,
                        shape = RoundedCornerShape(4.dp)
                    )

                Image(
                    bitmap = compressedBitmap.asImageBitmap(),
                    contentDescription = card.getFullName() ?: "",
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop
                )
            } else {
                // Placeholder keeps the photo's half-width square so the layout matches with or
                // without a bitmap; 12 dp padding shrinks the icon inside the 3 dp border.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .border(
                            width = 3.dp,
                            color = AlnoRioTheme.colorSystem.border.white,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .background(AlnoRioTheme.colorSystem.surface.secondaryLight)
                        .padding(12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Filled.Person),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        tint = AlnoRioTheme.colorSystem.surface.disabled
                    )
                }
            }
        }

        if (card.isValid) {
            // A null result hides both the QR image and the gap above it, leaving only the photo
            // area if any.
            val bitmap = safeConvertBase64ToBitmap(card.qrCode)

            // Gap only when both slots are drawn; the test is on person, not compressedBitmap,
            // because the placeholder fills the photo slot too.
            if (card.person != null && bitmap != null) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            }

            if (bitmap != null) {
                // rotate follows aspectRatio, so the square turns in place without changing its
                // measured size; with rotation 90f the QR is a quarter turn round while the layout
                // stays put.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = card.qrCode,
                    modifier = Modifier
                        .fillMaxWidth(0.5f) // Cap at 50% of the available width
                        .aspectRatio(1f) // Ensure width and height are equal
                        .rotate(rotation)
                        .clickable {
                            onCardImageClick.invoke(card.cardNumber.toString(), card.qrCode)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}


/**
 * Shows at most one alert, chosen by the first matching branch: expired without
 * adultCardUpgradeAt, pending invite, disabled, blocked, not registered, otherwise nothing. Order
 * settles overlaps: an EXPIRED card with adultCardUpgradeAt null and a pending invite shows only
 * the expiry block, while the same card with adultCardUpgradeAt set skips it and shows the invite.
 * A BLOCKED card shows the personalisation block even when isRegistered is true.
 */
@Composable
private fun AlertContainer(
    card: AlnoRio,
    modifier: Modifier = Modifier,
    onExtendCardClicked: () -> Unit = {},
    onSendInviteLinkClicked: () -> Unit = {},
    onRegisterCardClicked: () -> Unit = {},
    onPendingInviteClicked: () -> Unit = {},
) {
    when {
        (card.status == CardStatus.EXPIRED) && (card.adultCardUpgradeAt == null) -> {
            ErrorBlock(
                modifier,
                message = stringResource(R.string.my_cards_label_expired),
            ) {
                PrimaryButtonSmall(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.my_cards_button_extend_card),
                    enabled = true,
                    onClick = { onExtendCardClicked() }
                )
            }
        }

        // The invite's email is the message under the pending-invite title, with the revoke action
        // below it.
        card.pendingInvite != null -> {
            ErrorBlock(
                modifier,
                message = card.pendingInvite!!.email,
                title = stringResource(R.string.my_cards_label_pending_invite),
            ) {
                PendingInviteContent(onPendingInviteClicked)
            }
        }

        (card.status == CardStatus.DISABLED) -> {
            // Disabled cards use the error border colour instead of the default warning colour and
            // get no buttons, since no content is passed.
            ErrorBlock(
                modifier,
                message = stringResource(R.string.my_cards_label_card_disabled),
                toastColor = AlnoRioTheme.colorSystem.border.error
            )
        }

        (card.status == CardStatus.BLOCKED) -> {
            // Blocked and unregistered cards share the same two actions, send invite link then
            // personalisation, and differ only in their message text.
            ErrorBlock(
                modifier,
                message = stringResource(R.string.my_cards_label_finish_personalisation),
            ) {
                SecondaryButtonSmall(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.my_cards_button_send_invite_link),
                    enabled = true,
                    onClick = { onSendInviteLinkClicked() }
                )
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
                PrimaryButtonSmall(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.my_cards_button_personalisation_needed),
                    enabled = true,
                    onClick = { onRegisterCardClicked() }
                )
            }
        }

        // Reached only for statuses not handled above; a registered card falls through to the
        // empty else.
        !card.isRegistered -> {
            ErrorBlock(
                modifier,
                message = stringResource(R.string.my_cards_label_default),
            ) {
                SecondaryButtonSmall(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.my_cards_button_send_invite_link),
                    enabled = true,
                    onClick = { onSendInviteLinkClicked() }
                )
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
                PrimaryButtonSmall(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.my_cards_button_personalisation_needed),
                    enabled = true,
                    onClick = { onRegisterCardClicked() }
                )
            }
        }

        else -> {
            // No alert for a registered card in any other state
        }
    }
}

/**
 * Draws an alert card: white container, 1 dp border in toastColor, and an inner column washed with
 * the same colour at 10% alpha, so warning and error colours each give a matching border and tint.
 * An info icon tinted toastColor sits beside an optional title and the message. Optional content
 * is composed in the inner ColumnScope after an sm gap that appears only when content is passed.
 */
@Composable
private fun ErrorBlock(
    modifier: Modifier,
    message: String,
    title: String? = null,
    toastColor: Color = AlnoRioTheme.colorSystem.border.warning,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Clipping with the card's own 6 dp shape keeps the tinted inner background within the rounded
    // corners.
    Card(
        modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        border = BorderStroke(1.dp, toastColor),
    ) {
        Column(
            modifier = Modifier
                .background(toastColor.copy(alpha = 0.1f))
                .padding(AlnoRioTheme.spacings.sm),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_tab_info),
                    contentDescription = stringResource(R.string.content_description_info_icon),
                    tint = toastColor,
                )
                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                // weight(1f) lets long text, such as an email, wrap within the width left after
                // the icon and gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (title != null) {
                        Text(
                            text = title,
                            style = AlnoRioTheme.typography.body.sm.medium,
                        )
                    }
                    Text(
                        text = message,
                        style = AlnoRioTheme.typography.body.sm.regular,
                    )
                }
            }
            if (content != null) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
                content()
            }
        }
    }
}

/**
 * Internal, so other files in the module can build sheet rows from it: a full-row tap target with
 * a 22 dp icon and a title filling the rest. The icon description is the title plus _icon, so
 * title Share gives Share_icon. clickable comes before padding, so the padded margin is tappable
 * too.
 */
@Composable
internal fun BottomSheetSettingsRow(
    modifier: Modifier,
    painter: Painter,
    iconTint: Color = noeBlue,
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(AlnoRioTheme.spacings.sm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = title + "_icon",
            modifier = Modifier.size(22.dp),
            tint = iconTint
        )
        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
}

/**
 * Renders one AlnoRioView per provider entry with that entry's name above it, using no QR
 * rotation.
 */
@Composable
private fun Preview1(
    @PreviewParameter(AlnoRioPreviewDataProvider::class) previewData: Pair<String, AlnoRio>,
) {
    AlnoRioTheme {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Name of the previewed state
            Text(
                text = previewData.first,
                modifier = Modifier.padding(bottom = 10.dp),
            )
            // Callbacks keep their no-op defaults, so taps in the preview trigger nothing.
            AlnoRioView(
                card = previewData.second,
                rotation = 0f,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Action under the pending-invite message: opens the revoke flow for the card's invite.
 */
@Composable
private fun PendingInviteContent(onPendingInviteClicked: () -> Unit) {
    // Only forwards the tap; AlnoRioView's lambda supplies the non-null invite to
    // onPendingInviteClick.
    SecondaryButtonSmall(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.share_card_sheet_revoke_invite_button_title),
        enabled = true,
        onClick = { onPendingInviteClicked() }
    )
}
