/*
 * Renders the card-sharing screen: a form to invite someone by email, the list of linked accounts
 * and pending invites, and bottom sheets that confirm removing a link or revoking an invite.
 * ShareCardScreen collects the view model's state and its side-effect flow, turns side effects
 * into navigation or snackbars, and passes the state to ShareCardScreenContent. That content keeps
 * no screen state of its own and reports each action inside it back as a ShareCardScreenEvents
 * value through onTriggerEvent. Each confirmation sheet is composed only while its confirm field
 * in the state is non-null, so the view model's state decides whether a sheet shows. Both list
 * rows use TwoComponentFlowRow, a custom layout that keeps an email and a badge on one line, or
 * moves the badge to a second line when the width is too small.
 */
package com.norvilio.mycard.sharecard.registered

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.card.datasource.domain.LinkedAccount
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs

// region Share Card Screen
@Composable
fun ShareCardScreen(
    model: ShareCardViewModel = hiltViewModel(),
    navigateToMyCards: () -> Unit = { },
    onBackClicked: () -> Unit
){
    // Used only by the side-effect handler, to resolve each effect's textConfig into a displayable
    // string.
    val context = LocalContext.current
    // Remembered so the same host survives recomposition. The Scaffold's snackbar host and the
    // side-effect handler below both use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val state by model.state.collectAsStateWithLifecycle()

    // The handler is a suspend lambda, so it can wait on snackbar calls. It is rebuilt only when
    // navigateToMyCards or context changes. snackbarHostState is not a key because remember above
    // already keeps it fixed.
    val sideEffectHandler = remember<suspend (ShareCardScreenSideEffect) -> Unit>(navigateToMyCards, context) {
        { effect ->
            when (effect) {
                is ShareCardScreenSideEffect.NavigateToMyCards -> navigateToMyCards()
                is ShareCardScreenSideEffect.ShowErrorSnackbar -> snackbarHostState.showSnackbar(
                    message = effect.textConfig.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = R.drawable.ic_tab_info
                )
                is ShareCardScreenSideEffect.ShowSuccessSnackbar -> snackbarHostState.showSnackbar(
                    message = effect.textConfig.resolve(context),
                    style = SnackbarStyle.Success,
                    iconRes = R.drawable.ic_check_circle
                )
            }
        }
    }

    // The flow collection below is created once per model. Reading the handler through this
    // updated state makes each effect use the newest handler without restarting that collection.
    val currentSideEffectHandler = rememberUpdatedState(sideEffectHandler)
    // The onEach chain is built once per model. collectAsStateWithLifecycle(null) is used only to
    // drive that chain, so the handler runs for each effect while the lifecycle is at least
    // STARTED. The State it returns is discarded.
    remember(model) { model.sideEffect
        .onEach { currentSideEffectHandler.value(it) } }
        .collectAsStateWithLifecycle(null)


    // systemBarsPadding keeps the screen clear of the system bars. The padding the Scaffold passes
    // down accounts for the top bar and is applied to the content so the list starts below the
    // toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.share_card_nav_bar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState) },
    ) { padding ->
        ShareCardScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = state,
            onTriggerEvent = model::onTriggerEvent
        )
    }
}
// endregion Share Card Screen

// region Content
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShareCardScreenContent(
    modifier: Modifier = Modifier,
    state: ShareCardScreenState,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit = {}
){
    // Resolves the sheets' error text configs into strings while composing.
    val context = LocalContext.current
    // A Box is used so the sheets and the loading spinner can be drawn on top of the list.
    Box(
        modifier = modifier
            .background(AlnoRioTheme.colorSystem.surface.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // The contentPadding of lg applies on all four sides of the list content, in addition to
        // the spacers inside it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(AlnoRioTheme.spacings.lg)
        ) {
            // Adds extra space at the top, on top of the list's own content padding.
            item {
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            }
            item {
                SectionTitle(
                    text = stringResource(R.string.share_card_title)
                )
                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            }
            // Shows either the invite form or the invite-limit warning, depending on
            // state.invitePossible.
            item {
                InvitePersonSection(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    onTriggerEvent = onTriggerEvent
                )
            }

            // The modifier gives both line pieces of the divider a LightGray background. The label
            // text comes from a string resource.
            item {
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                LabeledDivider(
                    modifier = Modifier.background(Color.LightGray),
                    label = stringResource(R.string.share_card_label_or)
                )
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            }

            // This item is always emitted, but it is empty when both lists are empty, so the
            // heading appears only when there is at least one linked account or pending invite.
            item {
                if (state.linkedAccounts.isNotEmpty() || state.pendingInvites.isNotEmpty()) {
                    SectionTitle(text = stringResource(R.string.share_card_subtitle_linked_accounts))
                    Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
                }
            }

            // Linked accounts come first, then pending invites. No keys are given, so the lazy
            // list identifies rows by position.
            items(
                state.linkedAccounts
            ){ linkedAccount ->
                LinkedAccountView(
                    modifier = Modifier.fillMaxWidth(),
                    account = linkedAccount,
                    onDeleteClick = { onTriggerEvent(ShareCardScreenEvents.InitRemoveLinkedAccount(linkedAccount)) }
                )
                // Puts sm spacing below every row, including the last one.
                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            }

            // Pending invites follow the linked accounts. The close icon sends InitRevokeInvite,
            // and RevokeInvite itself is sent only from the revoke sheet.
            items(
                items = state.pendingInvites
            ) { invite ->
                PendingInvitesView(
                    modifier = Modifier.fillMaxWidth(),
                    invite = invite,
                    onRemoveClick = { onTriggerEvent(ShareCardScreenEvents.InitRevokeInvite(invite)) }
                )
                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            }
        }

        // region Sheets
        state.deleteLinkConfirm?.let { account ->
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // Composed only while state.deleteLinkConfirm is non-null, and it opens fully expanded
            // because skipPartiallyExpanded is true. Swiping the sheet away or tapping the scrim
            // sends HideRemoveLinkedAccountSheet, so the state is asked to drop the confirmation.
            ModalBottomSheet(
                onDismissRequest = {onTriggerEvent(ShareCardScreenEvents.HideRemoveLinkedAccountSheet)},
                sheetState = sheetState,
                containerColor = AlnoRioTheme.colorSystem.surface.primary,
                scrimColor = Color(0x66000000),
                dragHandle = {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Default.KeyboardArrowDown),
                        contentDescription = "Sheet Handle",
                        modifier = Modifier.size(64.dp),
                        tint = AlnoRioTheme.colorSystem.surface.disabled
                    )
                }
            ) {
                // Loading and error come from their own deleteLinkConfirm fields, separate from
                // the screen-wide progress and errors. The error is resolved to a string here, so
                // the sheet receives plain text.
                RemoveLinkedAccountSheetContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AlnoRioTheme.spacings.lg)
                        .padding(bottom = AlnoRioTheme.spacings.lg),
                    account = account,
                    progressBarState = state.deleteLinkConfirmProgressBarState,
                    error = state.deleteLinkConfirmError?.resolve(context),
                    onTriggerEvent = onTriggerEvent
                )
            }
        }

        // Same pattern as the removal sheet, but driven by state.revokeInviteConfirm and its own
        // progress and error fields.
        state.revokeInviteConfirm?.let { invite ->
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // Dismissing this sheet sends HideRevokeInviteSheet.
            ModalBottomSheet(
                onDismissRequest = {onTriggerEvent(ShareCardScreenEvents.HideRevokeInviteSheet)},
                sheetState = sheetState,
                containerColor = AlnoRioTheme.colorSystem.surface.primary,
                scrimColor = Color(0x66000000),
                dragHandle = {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Default.KeyboardArrowDown),
                        contentDescription = "Sheet Handle",
                        modifier = Modifier.size(64.dp),
                        tint = AlnoRioTheme.colorSystem.surface.disabled
                    )
                }
            ) {
                // The invite captured by let is the one the confirm button will revoke.
                RevokeInviteSheetContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AlnoRioTheme.spacings.lg)
                        .padding(bottom = AlnoRioTheme.spacings.lg),
                    invite = invite,
                    progressBarState = state.revokeInviteConfirmProgressBarState,
                    error = state.revokeInviteConfirmError?.resolve(context),
                    onTriggerEvent = onTriggerEvent
                )
            }
        }
        // endregion Sheets

        if(state.progressBarState is ProgressBarState.Loading) CircularIndeterminateProgressBar()
    }
}
// endregion Content

// region Linked Account
@Composable
internal fun LinkedAccountView(
    modifier: Modifier,
    account: LinkedAccount,
    onDeleteClick: () -> Unit
){
    // The flow row takes whatever width is left, through weight. The trailing delete icon is added
    // only for accounts that are not the user's own.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the flow row a bounded maxWidth. Its measure policy needs that and
        // throws when the width is unbounded.
        TwoComponentFlowRow(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.accentBlueE,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.5.dp,
                    color = AlnoRioTheme.colorSystem.border.primary,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(AlnoRioTheme.spacings.sm),
            verticalSpacing = AlnoRioTheme.spacings.sm,
            horizontalSpacing = AlnoRioTheme.spacings.sm,
            firstContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Decorative icon with an empty content description.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = rememberVectorPainter(image = Icons.Default.Person),
                        contentDescription = "",
                        tint = AlnoRioTheme.colorSystem.surface.accentBlue
                    )
                    Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
                    // A long email is what makes the flow row put the badge on a second line.
                    Text(
                        text = account.email,
                        color = AlnoRioTheme.colorSystem.text.primary,
                        style = AlnoRioTheme.typography.body.sm.regular
                    )
                }
            },
            secondContent = {
                if(account.own){
                    // The badge appears only for the user's own account. For other accounts,
                    // secondContent is an empty Column that measures as zero size but is still the
                    // second child the layout expects.
                    Text(
                        modifier = Modifier
                            .background(
                                color = AlnoRioTheme.colorSystem.surface.accentBlue,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = AlnoRioTheme.spacings.sm, vertical = AlnoRioTheme.spacings.xs),
                        text = stringResource(R.string.share_card_label_my_account),
                        color = AlnoRioTheme.colorSystem.text.white,
                        style = AlnoRioTheme.typography.body.xs.medium
                    )
                }
            }
        )

        // The user's own account has no delete icon, so it can't be removed from this row.
        if(account.own.not()){
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            // The whole 28dp icon is the tap target. A tap only starts the confirmation flow.
            Icon(
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onDeleteClick() },
                painter = rememberVectorPainter(image = Icons.Default.Delete),
                contentDescription = "",
                tint = AlnoRioTheme.colorSystem.surface.accentBlue
            )
        }
    }
}
// endregion Linked Account

// region Pending Invites
@Composable
internal fun PendingInvitesView(
    modifier: Modifier,
    invite: PendingCardInvite,
    onRemoveClick: () -> Unit
){
    // Unlike linked-account rows, every pending invite shows a close icon.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gets a bounded width through weight, for the same reason as in LinkedAccountView.
        TwoComponentFlowRow(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.accentBlueE,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.5.dp,
                    color = AlnoRioTheme.colorSystem.border.primary,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(AlnoRioTheme.spacings.sm),
            verticalSpacing = AlnoRioTheme.spacings.sm,
            horizontalSpacing = AlnoRioTheme.spacings.sm,
            firstContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = rememberVectorPainter(image = Icons.Default.Person),
                        contentDescription = "",
                        tint = AlnoRioTheme.colorSystem.surface.accentBlue
                    )
                    Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
                    // The email fills the first slot of the flow row. The pending badge fills the
                    // second.
                    Text(
                        text = invite.email,
                        color = AlnoRioTheme.colorSystem.text.primary,
                        style = AlnoRioTheme.typography.body.sm.regular
                    )
                }
            },
            secondContent = {
                Text(
                    modifier = Modifier
                        .background(
                            color = AlnoRioTheme.colorSystem.surface.warning,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = AlnoRioTheme.spacings.sm, vertical = AlnoRioTheme.spacings.xs),
                    text = stringResource(R.string.share_card_label_status_pending),
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.body.xs.medium
                )
            }
        )


        // The spacer and close icon are added unconditionally.
        Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
        // Tapping the icon only starts the revoke confirmation.
        Icon(
            modifier = Modifier
                .size(28.dp)
                .clickable{ onRemoveClick() },
            painter = rememberVectorPainter(image = Icons.Default.Close),
            contentDescription = "",
            tint = AlnoRioTheme.colorSystem.surface.accentBlue
        )
    }
}
// endregion Pending Invites

// region Two Component Flow Row
@Composable
private fun TwoComponentFlowRow(
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    firstContent: @Composable ColumnScope.() -> Unit,
    secondContent: @Composable ColumnScope.() -> Unit
) {
    // The policy is recreated only when a spacing changes, because the lambda captures both
    // spacings to convert them to pixels.
    val measurePolicy = remember(verticalSpacing, horizontalSpacing) {
        // Expects exactly the two Column children emitted by Layout below, first content then
        // second.
        MeasurePolicy { measurables: List<Measurable>, constraints: Constraints ->

            if (constraints.maxWidth == Int.MAX_VALUE) {
                // An unbounded width would give Int.MAX_VALUE as the layout width and as the x
                // offset for right-aligning the second child, so unbounded width is rejected
                // outright.
                throw RuntimeException("Need to specify width constraint for TwoComponentFlowRow")
            }

            // The layout always reports the full maxWidth, so the second child can sit at the
            // right edge.
            val maxWidth = constraints.maxWidth

            // Setting minWidth to 0 lets each child measure at its natural width. Otherwise a
            // parent minimum, such as one equal to maxWidth, would force both children to full
            // width.
            val looseConstraints = constraints.copy(minWidth = 0)

            // Destructuring throws if there are fewer than two measurables; any extra measurables
            // are ignored.
            val (firstMeasurable, secondMeasurable) = measurables
            // The second child is measured first, because its width decides how much room the
            // first child has on a shared line.
            val secondPlaceable = secondMeasurable.measure(looseConstraints)

            // Example: maxWidth 300, badge 80 and spacing 8 give 212. The result can be negative
            // when the badge alone is wider than the row.
            val firstMaxWidth = maxWidth - secondPlaceable.width - horizontalSpacing.roundToPx()
            // The first child is measured against the full loose constraints, not against
            // firstMaxWidth. Its natural width can then be compared with the room it would have,
            // and if it moves to its own line it may use the whole width.
            val firstPlaceable = firstMeasurable.measure(looseConstraints)

            // Example: an email 250 wide against a limit of 212 moves the badge to a second line.
            // An email 200 wide keeps them on one line.
            val putOnSeparateRows = firstPlaceable.width > firstMaxWidth

            val layoutHeight = if (putOnSeparateRows) {
                // Stacked height is the sum of both heights plus the vertical spacing. Example: 24
                // + 20 + 8 = 52.
                firstPlaceable.height + secondPlaceable.height + verticalSpacing.roundToPx()
            } else {
                // Side by side, the row is as tall as the taller child. Example: heights 24 and 20
                // give 24.
                maxOf(firstPlaceable.height, secondPlaceable.height)
            }

            layout(maxWidth, layoutHeight) {
                val (placeable1, placeable2) = Pair(firstPlaceable, secondPlaceable)
                // When stacked, the first child goes at top-start. The second goes at the end edge
                // below it. placeRelative mirrors x in right-to-left layouts.
                if (putOnSeparateRows) {
                    placeable1.placeRelative(0, 0)
                    placeable2.placeRelative(
                        maxWidth - placeable2.width,
                        placeable1.height + verticalSpacing.roundToPx()
                    )
                } else {
                    // Half the height difference, rounded down. Example: heights 24 and 20 give an
                    // offset of 2. Only the shorter child gets the offset, so it is centred
                    // against the taller one.
                    val centerOffset = abs(placeable1.height - placeable2.height) / 2
                    // The first child sits at the top when it is taller, and is otherwise shifted
                    // down by centerOffset. With equal heights the offset is 0.
                    placeable1.placeRelative(
                        0,
                        if (placeable1.height > placeable2.height) {
                            0
                        } else {
                            centerOffset
                        }
                    )
                    // Right-aligned. It stays at the top when it is taller, and is otherwise
                    // shifted down by centerOffset.
                    placeable2.placeRelative(
                        maxWidth - placeable2.width,
                        if (placeable1.height < placeable2.height) {
                            0
                        } else {
                            centerOffset
                        }
                    )
                }
            }

        }
    }

    // Wrapping each slot in a Column gives it a ColumnScope and makes exactly one measurable per
    // slot. Their order here is the order the measure policy destructures.
    Layout(
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = firstContent
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = secondContent
            )
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
// endregion Two Component Flow Row

// region Invite Person Section
@Composable
internal fun InvitePersonSection(
    modifier: Modifier,
    state: ShareCardScreenState,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit
){
    // spacedBy puts sm spacing between whichever children are shown.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
        horizontalAlignment = Alignment.Start
    ) {
        // When invitePossible is false, only the limit warning card is shown and the form is
        // hidden.
        if(state.invitePossible){
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.share_card_label_text),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.sm.regular
            )

            // The card number is inserted through String.format, which uses the default locale for
            // formatting.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = String.format(
                    stringResource(R.string.share_card_label_share_question),
                    state.cardNumber
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular
            )

            // A controlled field: the value always comes from state.nextEmail, and each change is
            // sent as SetNextEmail, so typed text appears only once the state reflects it.
            AlnoRioTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.nextEmail,
                onValueChange = { text->
                    onTriggerEvent(ShareCardScreenEvents.SetNextEmail(text))
                },
                leadingIcon = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = rememberVectorPainter(image = Icons.Default.Email),
                        contentDescription = "",
                        tint = AlnoRioTheme.colorSystem.surface.accentBlue
                    )
                },
                supportingText = if (state.nextEmailError != null) {
                    {
                        // The supporting text slot is filled only when there is an error. The null
                        // branch removes the slot entirely, and isError follows the same null
                        // check.
                        ErrorMessage(
                            modifier = Modifier.fillMaxWidth(),
                            errors = listOf(state.nextEmailError)
                        )
                    }
                } else {
                    // No supporting text when there is no error.
                    null
                },
                isError = state.nextEmailError != null,
                singleLine = true
            )
            // Enabled whenever the text is not empty. Input made only of spaces still enables it,
            // because isNotEmpty does not trim.
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.share_card_button_send),
                enabled = state.nextEmail.isNotEmpty(),
                onClick = { onTriggerEvent(ShareCardScreenEvents.ShareCardClicked) }
            )
        } else {
            // Shown in place of the form. The card number is the only thing the warning needs.
            Already3InvitesErrorView(
                modifier = Modifier.fillMaxWidth(),
                cardNumber = state.cardNumber
            )
        }
    }
}

/**
 * Warning card shown when the user can't send another invite. Both the clip and the card shape use
 * the same 6dp corners, so the content and border stay inside the rounded outline.
 */
@Composable
private fun Already3InvitesErrorView(
    modifier: Modifier = Modifier,
    cardNumber: Long
){
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = AlnoRioTheme.colorSystem.surface.warning,
        ),
        border = BorderStroke(
            1.dp,
            AlnoRioTheme.colorSystem.border.warning
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AlnoRioTheme.spacings.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon has a real content description, unlike the decorative icons in the rows.
            Icon(
                painter = painterResource(id = R.drawable.ic_tab_info),
                contentDescription = stringResource(R.string.content_description_info_icon),
                tint = AlnoRioTheme.colorSystem.surface.warningAccent
            )
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            // weight(1f) limits the text to the width left beside the icon, so long text wraps
            // instead of pushing past the card edge.
            Text(
                modifier = Modifier.weight(1f),
                text = String.format(
                    stringResource(R.string.share_card_label_allready_in_three_accounts),
                    cardNumber
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular
            )
        }
    }
}
// endregion Invite Person Section

// region Remove Linked Account Sheet
@Composable
private fun RemoveLinkedAccountSheetContent(
    account: LinkedAccount,
    progressBarState: ProgressBarState,
    error: String?,
    modifier: Modifier = Modifier,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit = {}
) {
    // The Box lets the loading spinner be drawn over the sheet's column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The account's email is inserted into the confirmation message with String.format.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = String.format(
                    stringResource(R.string.share_card_sheet_delete_invitation_message),
                    account.email
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
                textAlign = TextAlign.Center
            )

            // The error block and its spacer appear only when an error string is passed. The
            // single string is spread into the vararg errors parameter.
            error?.let{
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                ErrorMessage(
                    modifier = Modifier.fillMaxWidth(),
                    errors = *arrayOf(it)
                )
            }

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // Sends RemoveLinkedAccount with the account this sheet was opened for.
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.share_card_sheet_delete_invitation_button_title),
                onClick = { onTriggerEvent(ShareCardScreenEvents.RemoveLinkedAccount(account)) }
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.md))
            // Cancel sends the same hide event as dismissing the sheet.
            Text(
                modifier = Modifier.clickable { onTriggerEvent(ShareCardScreenEvents.HideRemoveLinkedAccountSheet) },
                text = stringResource(R.string.general_button_cancel),
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.button.sm,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        }

        // matchParentSize sizes the spinner row to the Box after the column is measured, so the
        // spinner covers the sheet without changing its size.
        if(progressBarState is ProgressBarState.Loading) Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                color = AlnoRioTheme.colorSystem.surface.accentBlue
            )
        }
    }
}
// endregion Remove Linked Account Sheet

// region Revoke Invite Sheet
@Composable
private fun RevokeInviteSheetContent(
    invite: PendingCardInvite,
    progressBarState: ProgressBarState,
    error: String?,
    modifier: Modifier = Modifier,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit = {}
) {
    // Same structure as the removal sheet, with the revoke message and events.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The invite's email is inserted into the revoke message with String.format.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = String.format(
                    stringResource(R.string.share_card_sheet_revoke_invite_message),
                    invite.email
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
                textAlign = TextAlign.Center
            )

            // The error appears only when a string is passed, as in the removal sheet.
            error?.let{
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                ErrorMessage(
                    modifier = Modifier.fillMaxWidth(),
                    errors = *arrayOf(it)
                )
            }

            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // Sends RevokeInvite with the invite this sheet was opened for.
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.share_card_sheet_revoke_invite_button_title),
                onClick = { onTriggerEvent(ShareCardScreenEvents.RevokeInvite(invite)) }
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.md))
            // Cancel sends the same hide event as dismissing the sheet.
            Text(
                modifier = Modifier.clickable { onTriggerEvent(ShareCardScreenEvents.HideRevokeInviteSheet) },
                text = stringResource(R.string.general_button_cancel),
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.button.sm,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        }

        // A centred spinner covers the column while the revoke is loading.
        if(progressBarState is ProgressBarState.Loading) Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                color = AlnoRioTheme.colorSystem.surface.accentBlue
            )
        }
    }
}
// endregion Revoke Invite Sheet

// region Preview
@Preview(
    device = "spec:width=411dp,height=911dp",
    showSystemUi = true
)
/**
 * Preview with three linked accounts (one marked own) and three pending invites. invitePossible
 * keeps its default value.
 */
@Composable
private fun ShareCardScreenPreview(){
    AlnoRioTheme{
        ShareCardScreenContent(
            state = ShareCardScreenState(
                cardNumber = 1741680019L,
                linkedAccounts = listOf(
                    LinkedAccount(userId = "1", email = "user.one@mail.example", own = true),
                    LinkedAccount(userId = "2", email = "user.two@mail.example", own = false),
                    LinkedAccount(userId = "3", email = "user.three@mail.example", own = false)
                ),
                pendingInvites = listOf(
                    PendingCardInvite(id = 1L, email = "user.one@mail.example"),
                    PendingCardInvite(id = 2L, email = "user.two@mail.example"),
                    PendingCardInvite(id = 3L, email = "user.three@mail.example")
                )
            )
        )
    }
}

/**
 * Preview with invitePossible false, so the warning card replaces the invite form.
 */
@Preview(
    device = "spec:width=411dp,height=911dp",
    showSystemUi = true
)
@Composable
private fun ShareCardScreenNotPossiblePreview(){
    AlnoRioTheme{
        ShareCardScreenContent(
            state = ShareCardScreenState(
                cardNumber = 1741680019L,
                linkedAccounts = listOf(
                    LinkedAccount(userId = "1", email = "user.one@mail.example", own = true),
                    LinkedAccount(userId = "2", email = "user.two@mail.example", own = false),
                    LinkedAccount(userId = "3", email = "user.three@mail.example", own = false)
                ),
                pendingInvites = listOf(
                    PendingCardInvite(id = 1L, email = "user.one@mail.example"),
                    PendingCardInvite(id = 2L, email = "user.two@mail.example"),
                    PendingCardInvite(id = 3L, email = "user.three@mail.example")
                ),
                invitePossible = false
            )
        )
    }
}

/**
 * Renders the same state as ShareCardScreenNotPossiblePreview: three linked accounts, three
 * pending invites and invitePossible false.
 */
@Preview(
    device = "spec:width=411dp,height=911dp",
    showSystemUi = true
)
@Composable
private fun ShareCardScreenMultipleInvitesPreview(){
    AlnoRioTheme{
        ShareCardScreenContent(
            state = ShareCardScreenState(
                cardNumber = 1741680019L,
                linkedAccounts = listOf(
                    LinkedAccount(userId = "1", email = "user.one@mail.example", own = true),
                    LinkedAccount(userId = "2", email = "user.two@mail.example", own = false),
                    LinkedAccount(userId = "3", email = "user.three@mail.example", own = false)
                ),
                pendingInvites = listOf(
                    PendingCardInvite(id = 1L, email = "user.one@mail.example"),
                    PendingCardInvite(id = 2L, email = "user.two@mail.example"),
                    PendingCardInvite(id = 3L, email = "user.three@mail.example")
                ),
                invitePossible = false
            )
        )
    }
}
// endregion Preview

/**
 * Heading above a section of the share screen.
 */
@Composable
private fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // Uses the large bold body style in the primary text colour.
    Text(
        text = text,
        modifier = modifier,
        color = AlnoRioTheme.colorSystem.text.primary,
        style = AlnoRioTheme.typography.body.lg.bold
    )
}

/**
 * Divider line with a label in its middle; modifier styles the two line pieces.
 */
@Composable
private fun LabeledDivider(modifier: Modifier = Modifier, label: String) {
    // The Row always fills the width and ignores the passed modifier. That modifier is applied
    // only to the two line pieces.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both pieces have weight 1f, so they split the width left beside the label equally.
        HorizontalDivider(modifier = modifier.weight(1f))
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = AlnoRioTheme.spacings.sm),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        // The right line piece gets the same modifier and weight as the left one.
        HorizontalDivider(modifier = modifier.weight(1f))
    }
}
