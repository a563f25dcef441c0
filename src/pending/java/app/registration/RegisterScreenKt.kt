/*
 * Builds the Compose UI for a card registration screen: account assignment with promo codes, a
 * picture picker, and a loading overlay over a scrolling form. RegisterCardScreen gets a
 * RegisterCardViewModel, collects its state and its one-off events, and passes the state down
 * through ContentContainer into PromoCodeField's lazy list. User actions go back up either as
 * RegisterCardViewModel.Event values through onEvent, as a (String, String) callback, or, for
 * pictures, as a Base64 string. The composables keep almost no state of their own: AccountSection
 * remembers only whether its info sheet is open, and PictureSection caches only the bitmap it
 * decodes. Everything else is read from RegisterCardScreenState on each recomposition.
 */
package app.registration

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import kotlinx.coroutines.flow.onEach
import app.theme.AppTheme
import app.common.Loading
import app.ui.common.CheckIcon
import app.ui.common.LoadingOverlay
import app.ui.components.CardRepositoryButton
import app.ui.components.OutlinedActionButton
import app.ui.components.TertiaryButton
import app.ui.errors.ErrorMessages
import app.util.decodeBase64Bitmap
import app.util.encodeBitmapToBase64

/**
 * The opt-in covers the experimental ModalBottomSheet used for the info sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSection(
    modifier: Modifier,
    state: RegisterCardScreenState,
    onEvent: (RegisterCardViewModel.Event) -> Unit
) {
    // The card and its error text are stacked in this outer column. Every value comes from state,
    // and every tap or keystroke leaves only through onEvent, so the view model decides what
    // actually changes.
    Column(modifier = modifier) {
        // The border is always drawn. Without an error it takes the background colour, so it stays
        // invisible but keeps the card's size the same when an error appears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.secondary, RoundedCornerShape(8.dp))
                .border(
                    1.5.dp,
                    if (state.accountAssignmentError != null) {
                        AppTheme.colors.surface.selected
                    } else {
                        AppTheme.colors.surface.secondary
                    },
                    RoundedCornerShape(8.dp)
                )
                .padding(AppTheme.spacing.lg)
        ) {
            // The title resource takes the account email as a format argument.
            Text(
                text = stringResource(R.string.register_card_account_label_title)
                    .format(state.accountEmail),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.headlines.h3.regular
            )
            Spacer(Modifier.height(AppTheme.spacing.xs))
            Text(
                text = stringResource(R.string.register_card_account_label_top_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.base.regular
            )
            Spacer(Modifier.height(AppTheme.spacing.lg))

            // These link styles use bold text in the link colour with no underline. They apply
            // only to the personal account name below, while PromoCodeField builds its own
            // underlined styles.
            val linkStyles = TextLinkStyles(
                SpanStyle(color = AppTheme.colors.text.link, fontWeight = FontWeight.Bold)
            )
            // The selection is copied into a local so the checks below all read one value. It also
            // lets the null check before canAddAnotherAccount smart-cast the account to non-null.
            val selectedAccount = state.selectedAccount
            // A null selection also passes this check, so the personal-account row shows when no
            // account is selected yet.
            if (selectedAccount != NoAccount) {
                Row {
                    // Radio buttons keep their compact size inside the row
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                        // Both radios are driven by the one boolean: this one by its value and the
                        // one in the next row by its negation. So when both rows show, exactly one
                        // of them appears selected, and a tap only sends an event. The radio
                        // changes only when the state does.
                        RadioButton(
                            selected = state.isPersonalAccountSelected,
                            onClick = { onEvent(RegisterCardViewModel.Event.PersonalAccountSelected) }
                        )
                    }
                    Spacer(Modifier.width(AppTheme.spacing.sm))
                    // The sentence resource takes the personal account name as a format argument.
                    // The same name is then located in the result to style it.
                    val addToPersonalText = stringResource(R.string.register_card_account_label_add_to_personal)
                        .format(state.personalAccountName)
                    // The listener does nothing, so the name is styled like a link but tapping it
                    // has no effect. It is remembered so the same instance is reused across
                    // recompositions.
                    val interactionListener = remember { LinkInteractionListener { } }
                    // The account name inside the sentence is rendered as a styled link
                    val highlightedText = buildAnnotatedString {
                        // The link covers the first place the personal account name appears in the
                        // formatted sentence, for exactly the name's length.
                        val start = addToPersonalText.indexOf(state.personalAccountName)
                        // The link range is computed on the already formatted sentence. For
                        // example, with the sentence "Add to Family" and the name "Family", start
                        // is 7 and the link covers indices 7 until 13.
                        append(addToPersonalText)
                        addLink(
                            LinkAnnotation.Clickable(state.personalAccountName, linkStyles, interactionListener),
                            start,
                            start + state.personalAccountName.length
                        )
                    }
                    // An AnnotatedString is passed, so only the linked range gets the bold link
                    // colour and the rest keeps the plain text colour.
                    Text(
                        text = highlightedText,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.body.base.regular
                    )
                }
                Spacer(Modifier.height(AppTheme.spacing.lg))
            }

            // This row is built even when the selection is NoAccount, so the no-account choice and
            // its info icon are always available.
            Row {
                // The compact radio size applies here too, matching the personal-account row
                // above.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    RadioButton(
                        selected = !state.isPersonalAccountSelected,
                        onClick = { onEvent(RegisterCardViewModel.Event.NoAccountSelected) }
                    )
                }
                Spacer(Modifier.width(AppTheme.spacing.sm))
                // weight(1f) gives the label all the width that remains, which keeps the info icon
                // pinned to the end of the row.
                Text(
                    text = stringResource(R.string.register_card_account_label_no_account),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.base.regular
                )
                Spacer(Modifier.width(AppTheme.spacing.sm))
                // This uses remember rather than rememberSaveable, so an open info sheet closes
                // after a configuration change.
                var showInfo by remember { mutableStateOf(false) }
                // The clip comes before clickable, so the tap feedback is drawn inside the circle
                // rather than the square 24 dp box.
                Icon(
                    painter = painterResource(R.drawable.ic_tab_info),
                    contentDescription = "Infos to No Invites",
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                        .clickable { showInfo = true },
                    tint = AppTheme.colors.icon.primary
                )
                if (showInfo) {
                    // skipPartiallyExpanded opens the sheet straight to full height, and the empty
                    // dragHandle shows no handle. Dismissing by swipe or by tapping outside clears
                    // the flag; otherwise the sheet would be shown again on the next
                    // recomposition.
                    ModalBottomSheet(
                        onDismissRequest = { showInfo = false },
                        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                        containerColor = AppTheme.colors.surface.primary,
                        scrimColor = Color(0x66000000),
                        dragHandle = {}
                    ) {
                        // The sheet's own close action clears the same flag as a dismissal, so
                        // both ways out behave alike.
                        NoInvitesInfoSheet(onClose = { showInfo = false })
                    }
                }
            }
            Spacer(Modifier.height(AppTheme.spacing.lg))

            // The invite text, promo code chips, input, add-another link and footer are all shown
            // only for a selection that is not NoAccount.
            if (selectedAccount != NoAccount) {
                Text(
                    text = stringResource(R.string.register_card_account_label_invite_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.base.regular
                )
                // When the selection is null, the safe calls skip the promo code chips but keep
                // the rest of the invite block.
                selectedAccount?.promoCodes?.forEach { promoCode ->
                    Spacer(Modifier.height(AppTheme.spacing.sm))
                    // Each promo code gets a row with a weighted chip and a remove icon. The chip
                    // takes the remaining width so the icon stays at the row's end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .background(AppTheme.colors.surface.chip, RoundedCornerShape(4.dp))
                                .border(1.5.dp, AppTheme.colors.border.primary, RoundedCornerShape(4.dp))
                                .padding(AppTheme.spacing.sm),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = rememberVectorPainter(CheckIcon),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                tint = AppTheme.colors.surface.accent
                            )
                            Spacer(Modifier.width(AppTheme.spacing.sm))
                            Text(
                                text = promoCode,
                                modifier = Modifier.fillMaxWidth(),
                                color = AppTheme.colors.text.secondary,
                                style = AppTheme.typography.body.base.regular
                            )
                        }
                        // The remove event carries the code's text, not its position in the list.
                        // The ripple is bounded to the 28 dp icon.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = "Remove PromoCode Button",
                            modifier = Modifier
                                .size(28.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true),
                                    onClick = { onEvent(RegisterCardViewModel.Event.RemovePromoCode(promoCode)) }
                                ),
                            tint = AppTheme.colors.surface.accent
                        )
                    }
                }

                // The input and its add button appear only while the state asks for them,
                // independent of how many codes are already listed.
                if (state.showPromoCodeInput) {
                    Spacer(Modifier.height(AppTheme.spacing.sm))
                    val context = LocalContext.current
                    // The error is read once into a local so the choice of supportingText and the
                    // isError flag agree. A null supportingText leaves no supporting slot under
                    // the field.
                    val promoCodeError = state.promoCodeError
                    // The field shows state.promoCode. Each keystroke only sends PromoCodeChanged,
                    // so typed text appears once the state carries it back.
                    OutlinedTextField(
                        value = state.promoCode,
                        onValueChange = { onEvent(RegisterCardViewModel.Event.PromoCodeChanged(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.register_card_account_label_promo_code)) },
                        supportingText = if (promoCodeError != null) {
                            { state.promoCodeError?.let { ErrorMessages(Modifier.fillMaxWidth(), it) } }
                        } else {
                            null
                        },
                        isError = promoCodeError != null,
                        singleLine = true
                    )
                    Spacer(Modifier.height(AppTheme.spacing.md))
                    // AddPromoCode carries no text. The only text this section hands over for a
                    // code is what PromoCodeChanged has already sent.
                    TertiaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.register_card_account_button_add),
                        onClick = { onEvent(RegisterCardViewModel.Event.AddPromoCode) }
                    )
                }

                // A null selection counts as allowed to add another account.
                if (selectedAccount == null || selectedAccount.canAddAnotherAccount) {
                    Spacer(Modifier.height(AppTheme.spacing.md))
                    // The clickable comes before the padding, so the padded area around the link
                    // text is part of the tap target.
                    Text(
                        text = stringResource(R.string.register_card_account_button_another_account),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clickable { onEvent(RegisterCardViewModel.Event.AddAnotherAccount) }
                            .padding(AppTheme.spacing.sm),
                        color = AppTheme.colors.text.link,
                        textDecoration = TextDecoration.Underline,
                        style = AppTheme.typography.headlines.h3.link
                    )
                }

                Spacer(Modifier.height(AppTheme.spacing.lg))
                // The footer uses the smallest body style and closes the block shown for a
                // selection other than NoAccount.
                Text(
                    text = stringResource(R.string.register_card_account_label_bottom_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.xs.regular
                )
            }
        }

        // The error appears below the card, outside its border, with spacing above and below.
        state.accountAssignmentError?.let { error ->
            Spacer(Modifier.height(AppTheme.spacing.sm))
            ErrorMessages(Modifier.fillMaxWidth(), error)
            Spacer(Modifier.height(AppTheme.spacing.sm))
        }
    }
}

/**
 * NoAccountSection renders a centred message and one full-width button. The tap reaches onClick
 * with no arguments attached.
 */
@Composable
fun NoAccountSection(modifier: Modifier, onClick: () -> Unit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.register_card_no_account_label_message),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.base.regular
        )
        Spacer(Modifier.height(AppTheme.spacing.lg))
        CardRepositoryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.register_card_no_account_button_title),
            onClick = { onClick() }
        )
    }
}

/**
 * PictureSection shows the current picture, if any, and hands each newly cropped picture upward as
 * Base64.
 */
@Composable
fun PictureSection(
    modifier: Modifier,
    profilePictureBase64: String?,
    onPictureSelected: (String) -> Unit
) {
    // The context is captured here because the result callback needs it to read the cropped
    // bitmap.
    val context = LocalContext.current
    // Only successful crops are forwarded. If the bitmap cannot be read, nothing happens and the
    // previous picture stays.
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // The bitmap is encoded to Base64 and handed upward. The preview changes only once the
            // caller passes the new string back in as profilePictureBase64.
            result.getBitmap(context)?.let { onPictureSelected(encodeBitmapToBase64(it)) }
        }
    }
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.register_card_label_picture),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text.title,
            style = AppTheme.typography.body.base.regular
        )
        Spacer(Modifier.height(AppTheme.spacing.xs))
        Text(
            text = stringResource(R.string.register_card_label_picture_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.sm.regular
        )
        Spacer(Modifier.height(AppTheme.spacing.sm))
        // With no picture string, nothing is previewed and only the choose button is shown.
        if (profilePictureBase64 != null) {
            // Decoding is remembered by the Base64 string, so it reruns only when the picture
            // changes. If decoding fails, no preview is shown and the choose button still appears.
            val bitmap = remember(profilePictureBase64) { decodeBase64Bitmap(profilePictureBase64) }
            if (bitmap != null) {
                // The preview is a square at half the column's width, for example 180 by 180 dp in
                // a 360 dp column. Crop scaling fills the square and trims whatever overflows. The
                // clip comes before the border, so both share the rounded corners.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Selected Profile Picture",
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(4.dp))
                        .border(2.dp, AppTheme.colors.border.highlight, RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.height(AppTheme.spacing.sm))
            }
        }
        // The launch passes a null uri and default CropImageOptions, so no source image is handed
        // to the cropper. Each completed crop comes back through cropLauncher.
        OutlinedActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.register_card_button_choose_picture),
            onClick = {
                cropLauncher.launch(CropImageContractOptions(uri = null, cropImageOptions = CropImageOptions()))
            }
        )
    }
}

/**
 * PromoCodeField hosts a lazy scrolling list whose items come from registerCardItems. It hands
 * that function the state, a link style, the context and both callbacks unchanged.
 */
@Composable
fun PromoCodeField(
    modifier: Modifier,
    state: RegisterCardScreenState,
    onValueChange: (String, String) -> Unit,
    onRemove: (RegisterCardViewModel.Event) -> Unit
) {
    val context = LocalContext.current
    // These link styles use the link colour with an underline. They are rebuilt on each
    // composition and passed into the list items.
    val linkStyles = TextLinkStyles(
        SpanStyle(color = AppTheme.colors.text.link, textDecoration = TextDecoration.Underline)
    )
    // The same large spacing is used on every side as content padding, so it sits inside the
    // scrolling area rather than around the list.
    val contentPadding = PaddingValues(AppTheme.spacing.lg)
    LazyColumn(modifier = modifier, contentPadding = contentPadding) {
        registerCardItems(state, linkStyles, context, onRemove, onValueChange)
    }
}

/**
 * By default the view model comes from Hilt. onBack is reserved for the event handler, while
 * onBackClicked is wired only to the top bar's back action, so the two back paths can differ.
 */
@Composable
fun RegisterCardScreen(
    viewModel: RegisterCardViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onEvent: (String, String) -> Unit,
    onBackClicked: () -> Unit
) {
    val localContext = LocalContext.current
    // The snackbar host state is remembered across recompositions. It is shared by the Scaffold's
    // SnackbarHost and the event handler that shows messages through it.
    val snackbarHostState = remember { SnackbarHostState() }
    // State is collected with lifecycle awareness, and each new value recomposes the whole tree
    // below with the updated state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This flow is collected only for the side effect in onEach, and the resulting state is never
    // read. Collection follows the lifecycle, so events are handled only while the screen is at
    // least STARTED.
    val currentOnBack = rememberUpdatedState(onBack)
    // remember(viewModel) builds the wrapped flow once per view model, so recompositions do not
    // restart collection. Because onBack goes through rememberUpdatedState, the handler reads the
    // newest callback at event time without rebuilding the flow.
    remember(viewModel) { viewModel.events
        .onEach { event -> handleRegisterCardEvent(event, snackbarHostState, localContext, currentOnBack.value) } }
        .collectAsStateWithLifecycle(initialValue = null)
    // imePadding shrinks the scaffold above the on-screen keyboard, so the form stays reachable
    // while typing a promo code.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = { RegisterCardTopBar(onBackClicked = onBackClicked) },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { paddingValues ->
        ContentContainer(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onClick = onEvent,
            onEvent = { viewModel.onEvent(it) }
        )
    }
}

/**
 * The screen's (String, String) callback travels as onClick here and as onValueChange in
 * PromoCodeField. Typed events go through onEvent.
 */
@Composable
fun ContentContainer(
    modifier: Modifier,
    state: RegisterCardScreenState,
    onClick: (String, String) -> Unit = { _, _ -> },
    onEvent: (RegisterCardViewModel.Event) -> Unit = {}
) {
    // The Box stacks the form and the optional loading overlay in the same space on the surface
    // background.
    Box(modifier = modifier.background(AppTheme.colors.surface.primary)) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val form = createRef()
            // Linking the form to the parent's top and bottom with fillToConstraints gives the
            // lazy list exactly the layout's height, a bounded height it can scroll within.
            PromoCodeField(
                modifier = Modifier.constrainAs(form) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                state = state,
                onValueChange = onClick,
                onRemove = onEvent
            )
        }
        // The overlay is declared after the layout in the Box, so it draws on top of the form
        // while loading.
        if (state.loadingState is Loading) {
            // The form stays composed underneath the overlay, so its scroll position and field
            // contents survive while loading is shown.
            LoadingOverlay()
        }
    }
}
