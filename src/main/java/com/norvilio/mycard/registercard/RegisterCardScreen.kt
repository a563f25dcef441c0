/*
 * Builds the card registration screen in Jetpack Compose. The top-level composable connects a Hilt
 * view model's state and one-shot side effects to a scaffold, and the content composables lay out
 * a scrolling form above a pinned register button. Data flows one way: state is read from the view
 * model and passed down, and every user action goes back up as a RegisterCardScreenEvents value
 * through onTriggerEvent. Side effects are collected only while the lifecycle is active and become
 * either an error snackbar or navigation to the card list. The photo picker returns a cropped
 * image as a Base64 JPEG string, and the invite section draws the account assignment, invite list
 * and an info sheet from the same state.
 */
package com.norvilio.mycard.registercard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.safeConvertBase64ToBitmap
import com.norvilio.mycard.R
import com.norvilio.shop.ui.checkout.ui.positionAwareImePadding
import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme
import java.io.ByteArrayOutputStream
import java.util.Base64
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Entry point of the screen. Only onBackClicked is required; the other callbacks default to
 * no-ops, so callers that never navigate onward or open web pages can leave them out.
 */
@Composable
fun RegisterCardScreen(
    viewModel: RegisterCardViewModel = hiltViewModel(),
    navigateToMyCards: () -> Unit = {},
    openWebScreen: (String, screenName: TrackingScreen) -> Unit = { _, _ -> },
    onBackClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the same host survives recompositions; the side-effect handler below posts
    // error messages into it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Collected with lifecycle awareness, so state updates stop arriving while the screen is below
    // STARTED. Every change recomposes the content with the new snapshot.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The side-effect flow is remembered once per view model, so the lambda it captures would
    // otherwise stay the one from the first composition. Reading through this holder always calls
    // the latest navigateToMyCards.
    val currentNavigateToMyCards = rememberUpdatedState(navigateToMyCards)
    // The flow is wrapped in onEach and remembered keyed on the view model, so the handler is
    // attached once and not rebuilt on each recomposition. The collected value is never read:
    // collectAsStateWithLifecycle(null) below is used only to keep the flow collected while the
    // lifecycle is at least STARTED. Effects therefore run only while the screen is visible.
    val sideEffect = remember(viewModel) { viewModel.sideEffect.onEach {
        when (it) {
            is RegisterCardScreenSideEffect.ShowErrorSnackbar -> {
                // The text config is resolved against the context captured at composition time.
                // The info drawable comes from the auth module's resources, not this module's R.
                snackbarHostState.showSnackbar(
                    message = it.textConfig.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info
                )
            }

            is RegisterCardScreenSideEffect.NavigateToMyCards -> {
                // Invokes the navigation callback through the updated-state holder, so a
                // recomposed caller's new lambda is the one that runs.
                currentNavigateToMyCards.value()
            }
        }
    } }.collectAsStateWithLifecycle(null)

    // systemBarsPadding keeps the toolbar and content out from under the status and navigation
    // bars. The scaffold's own inner padding is then passed into the content so it starts below
    // the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.register_card_nav_bar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState = snackbarHostState) }
    ) { paddingValues ->
        RegisterCardScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues),
            state = state,
            openWebScreen = openWebScreen,
            onTriggerEvent = viewModel::onTriggerEvent
        )
    }
}

/**
 * Stateless layout of the screen body. It receives the state snapshot and one event sink, which
 * lets the previews below render it without a view model.
 */
@Composable
private fun RegisterCardScreenContent(
    modifier: Modifier = Modifier,
    state: RegisterCardScreenState,
    openWebScreen: (String, screenName: TrackingScreen) -> Unit = { _, _ -> },
    onTriggerEvent: (RegisterCardScreenEvents) -> Unit = {},
) {
    // The outer Box stacks the progress indicator on top of the whole ConstraintLayout, because
    // children drawn later in a Box appear above earlier ones.
    Box(
        modifier = modifier.background(AlnoRioTheme.colorSystem.surface.primary),
        contentAlignment = Alignment.TopStart,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Three references: the scrolling form, the bottom button panel (named background) and
            // a thin gradient strip between them.
            val (form, background, gradient) = createRefs()

            RegisterCardForm(
                modifier = Modifier
                    .constrainAs(form) {
                        // With fillToConstraints in both directions, the form takes all space from
                        // the parent top down to the top of the button panel. It scrolls within
                        // that area and never runs under the button.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(background.top)
                    }
                    .positionAwareImePadding(),
                state = state,
                openWebScreen = openWebScreen,
                onTriggerEvent = onTriggerEvent
            )

            Column(
                modifier = Modifier
                    .constrainAs(background) {
                        // The panel spans the full width, wraps the height of its content and is
                        // pinned to the bottom. Its height is what sets where the form ends.
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(AlnoRioTheme.colorSystem.surface.primary)
                    .padding(AlnoRioTheme.spacings.lg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The only way to submit the form. It sends OnRegisterCardClicked and leaves
                // validation and the request to the event handler.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = stringResource(R.string.register_card_button_register_card),
                    onClick = {
                        onTriggerEvent(RegisterCardScreenEvents.OnRegisterCardClicked)
                    },
                )
            }

            // Apply gradient only just above background
            Box(
                modifier = Modifier
                    .constrainAs(gradient) {
                        width = Dimension.fillToConstraints
                        // A 10dp strip whose bottom sits on the panel's top edge, so it overlaps
                        // the last 10dp of the form. It is declared after the form, so it draws on
                        // top and fades the scrolling content into the panel.
                        height = Dimension.preferredValue(10.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(background.top)
                    }
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                AlnoRioTheme.colorSystem.surface.primary.copy(alpha = 0f), // transparent
                                Color(0xFFF1F1F3)
                            )
                        )
                    )
            )
        }

        // Shown only for the Loading state. Because it is the last child of the Box, it renders
        // over the form and the button.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * Builds the scrolling list of form sections. The context is read once here and handed to the
 * items that need it, such as birthdate and country.
 */
@Composable
private fun RegisterCardForm(
    modifier: Modifier = Modifier,
    state: RegisterCardScreenState,
    openWebScreen: (String, screenName: TrackingScreen) -> Unit = { _, _ -> },
    onTriggerEvent: (RegisterCardScreenEvents) -> Unit = {},
) {
    val context = LocalContext.current
    // Underlined accent link style, built once per composition and passed only to the consent
    // item.
    val linkStyles = TextLinkStyles(
        SpanStyle(
            color = AlnoRioTheme.colorSystem.text.accent,
            textDecoration = TextDecoration.Underline
        )
    )
    // LazyColumn composes only the items in view. Each section is a separate item, so off-screen
    // sections are not composed until they are scrolled in.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(AlnoRioTheme.spacings.lg)
    ) {
        // Each item builds a small object from the state and callbacks and invokes it in the
        // item's LazyItemScope. The three call styles used below (with-block, invoke(this), and
        // direct call) all run the object inside the same item scope.
        item { with(RegisterCardFormFieldsItem(state)) { invoke() } }
        // PictureField
        item { with(ProfilePictureItem(state, onTriggerEvent)) { invoke() } }
        // AccountField
        item { with(InviteSelectionItem(state, onTriggerEvent)) { invoke() } }
        item { RegisterCardSalutationItem(state, onTriggerEvent).invoke(this) }
        item { RegisterCardFirstnameItem(state, onTriggerEvent).invoke(this) }
        item { RegisterCardLastnameItem(state, onTriggerEvent).invoke(this) }
        item { RegisterCardBirthdateItem(state, context, onTriggerEvent).invoke(this) }
        // Email Address Field (conditionally shown)
        if (state.isEmailRequired) {
            // Added only when the state requires an email, so the number of items changes with
            // that flag. Because the items have no keys, every item after this one shifts position
            // when it appears or disappears.
            item { RegisterCardEmailField(state, onTriggerEvent).invoke(this) }
        }
        item { RegisterCardAddressLine1Field(state, onTriggerEvent).invoke(this) }
        item { RegisterCardAddressRow(state, onTriggerEvent).invoke(this) }
        // Invoked with the operator call syntax; like the others, it receives the item scope.
        item { ZipCodeCityRow(state, onTriggerEvent)(this) }
        item { with(CountryPickerItem(state, context, onTriggerEvent)) { invoke() } }
        item { with(RegisterCardConsentItem(state, onTriggerEvent, linkStyles, openWebScreen, context)) { invoke() } }
    }
}

/**
 * Shows the current profile picture, if any, and a button that opens an image cropper. A
 * successful crop is passed out as a Base64 JPEG string through onImageSelected. The displayed
 * image comes only from imageBase64, so the preview updates only when the caller passes the new
 * string back in.
 */
@Composable
internal fun PhotoPicker(
    modifier: Modifier = Modifier,
    imageBase64: String? = null,
    onImageSelected: (String) -> Unit = {}
) {
    val context = LocalContext.current
    // Handles the cropper's result. On success, the cropped image's content URI is decoded to a
    // bitmap, compressed to JPEG and Base64 encoded. A failed crop or a missing URI only logs and
    // calls nothing.
    val onCropResult: (CropImageView.CropResult) -> Unit = { result ->
        if (result.isSuccessful) {
            val uriContent = result.uriContent
            uriContent?.let { uri ->
                // Get Bitmap of selected Image
                val bitmap = try {
                    // ImageDecoder exists only from API 28, so older devices fall back to the
                    // MediaStore getBitmap call.
                    if (Build.VERSION.SDK_INT < 28) {
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    } else {
                        val source = ImageDecoder.createSource(context.contentResolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Cropped image could not be decoded")
                    // If decoding throws, this leaves the let block after logging, so
                    // onImageSelected is not called and the previous image stays.
                    return@let
                }

                // Convert bitmap to byte array
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Quality 92 out of 100. With the crop requested at 500x500 pixels, the JPEG stays
                // small enough to carry as a string.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 92, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()

                // Convert byte array to base64 string
                val base64String = Base64.getEncoder().encodeToString(byteArray)

                // The string is standard Base64 with no line breaks. Its length is 4 × ceil(bytes
                // / 3), so a 30,000-byte JPEG becomes 40,000 characters.
                onImageSelected(base64String)
            }
        } else {
            Timber.d("ImageCropping error: ${result.error}")
        }
    }
    // Registers the crop contract once for this composition. Launching it starts the cropper
    // activity, and the result comes back through onCropResult.
    val imageCropLauncher = rememberLauncherForActivityResult(CropImageContract(), onCropResult)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.register_card_label_picture),
            modifier = Modifier.fillMaxWidth(),
            style = AlnoRioTheme.typography.body.base.regular,
            color = AlnoRioTheme.colorSystem.text.placeholder
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
        Text(
            text = stringResource(R.string.register_card_label_picture_description),
            modifier = Modifier.fillMaxWidth(),
            style = AlnoRioTheme.typography.body.sm.regular,
            color = AlnoRioTheme.colorSystem.text.primary
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))

        // Display selected image if available
        imageBase64?.let { base64String ->
            val bitmap = remember(base64String) {
                // Remembered keyed on the string, so the Base64 decode runs again only when a
                // different image string arrives, not on every recomposition.
                val safeConvertBase64ToBitmap = safeConvertBase64ToBitmap(base64String)
                safeConvertBase64ToBitmap
            }
            // A string that does not yield a bitmap shows no image and no spacer. Only the choose
            // button stays.
            bitmap?.let {
                // Half the column width and forced square. Clipping before the border keeps both
                // the image and its 2dp border on the same 4dp rounded outline.
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "Selected Profile Picture",
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            2.dp,
                            AlnoRioTheme.colorSystem.border.white,
                            RoundedCornerShape(4.dp)
                        ),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            }
        }

        // No source URI is given, so the cropper lets the user pick an image, with the camera
        // excluded. The crop frame's aspect ratio is locked, and the output is requested at
        // 500x500 pixels.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.register_card_button_choose_picture),
            onClick = {
                val options = CropImageOptions(
                    imageSourceIncludeCamera = false,
                    fixAspectRatio = true,
                    outputRequestWidth = 500,
                    outputRequestHeight = 500
                )
                imageCropLauncher.launch(CropImageContractOptions(null, options))
            }
        )
    }
}

/**
 * Draws the account-assignment card: who the card is assigned to, the list of invited accounts,
 * the invite input and an info sheet. The layout depends on accountAssignmentState and the flags
 * in the state. All changes are sent as events, except the sheet's visibility, which is local UI
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InviteSelection(
    modifier: Modifier = Modifier,
    state: RegisterCardScreenState,
    onTriggerEvent: (RegisterCardScreenEvents) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The border color marks errors. Without an error, it matches the card's background color,
        // so the border blends in.
        val borderColor = if (state.accountAssignmentError != null) {
            AlnoRioTheme.colorSystem.surface.errorAccent
        } else {
            AlnoRioTheme.colorSystem.surface.secondary
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AlnoRioTheme.colorSystem.surface.secondary,
                    RoundedCornerShape(8.dp)
                )
                .border(1.5.dp, borderColor, RoundedCornerShape(8.dp))
                .padding(AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title string contains a format placeholder filled with the card number.
            Text(
                text = String.format(
                    stringResource(R.string.register_card_account_label_title),
                    state.cardNumber
                ),
                modifier = Modifier.fillMaxWidth(),
                style = AlnoRioTheme.typography.headlines.graebenbach.h2,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
            Text(
                text = stringResource(R.string.register_card_account_label_top_description),
                modifier = Modifier.fillMaxWidth(),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            val linkStyles = TextLinkStyles(
                SpanStyle(
                    color = AlnoRioTheme.colorSystem.text.accent,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // True for every state except NoAccount, including a null state. For example, with
            // accountAssignmentState == null, hasAccount is true and the self-assignment row and
            // invite section are shown.
            val hasAccount = state.accountAssignmentState !is AccountAssignmentState.NoAccount

            if (hasAccount) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Turning off the minimum interactive size drops the default 48dp touch
                    // padding, so the checkbox lines up with the first line of its text.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                        // The checkbox objects are built from the state and called as functions.
                        // Checked state and toggling come from their own code via onTriggerEvent.
                        InviteSelectionSelfAssignmentCheckbox(state, onTriggerEvent)()
                    }
                    Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                    // The full sentence is formatted with the account email, then the email part
                    // is styled as a link using the semibold accent style.
                    val annotatedString = UiCoreUtils.linkifyString(
                        String.format(
                            stringResource(R.string.register_card_account_label_add_to_personal),
                            state.accountEmail
                        ),
                        state.accountEmail,
                        linkStyles,
                        remember {
                            // A no-op listener remembered across recompositions. The email is
                            // styled like a link, but tapping it does nothing.
                            LinkInteractionListener { }
                        }
                    )
                    Text(
                        text = annotatedString,
                        modifier = Modifier.fillMaxWidth(),
                        style = AlnoRioTheme.typography.body.base.regular,
                        color = AlnoRioTheme.colorSystem.text.primary
                    )
                }
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            }
            // The no-account option is always shown, whatever the assignment state, so the user
            // can opt out even when an account exists.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    InviteSelectionNoAccountCheckbox(state, onTriggerEvent)()
                }
                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                Text(
                    text = stringResource(R.string.register_card_account_label_no_account),
                    modifier = Modifier.weight(1f),
                    style = AlnoRioTheme.typography.body.base.regular,
                    color = AlnoRioTheme.colorSystem.text.primary
                )
                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))

                // Sheet visibility is kept in this composable only; it is never sent to the view
                // model and resets if this part of the tree leaves composition.
                var showNoAccountLinkInfoSheet by remember { mutableStateOf(false) }
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                        .clickable { showNoAccountLinkInfoSheet = true },
                    tint = AlnoRioTheme.colorSystem.buttons.primary,
                    painter = painterResource(R.drawable.ic_tab_info),
                    contentDescription = "Infos to No Invites"
                )
                // The sheet exists only while the flag is true. Dismissing it, by swipe, scrim tap
                // or its button, sets the flag back to false.
                if (showNoAccountLinkInfoSheet) {
                    // Passing true skips the partially expanded state, so the sheet opens fully
                    // expanded.
                    ModalBottomSheet(
                        onDismissRequest = { showNoAccountLinkInfoSheet = false },
                        sheetState = rememberModalBottomSheetState(true),
                        containerColor = AlnoRioTheme.colorSystem.surface.primary,
                        scrimColor = Color(0x66000000),
                        dragHandle = { BottomSheetDefaults.DragHandle() }
                    ) {
                        NoAccountLinkInfoSheetContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AlnoRioTheme.spacings.lg)
                                .padding(bottom = AlnoRioTheme.spacings.lg),
                            onClick = {
                                showNoAccountLinkInfoSheet = false
                            }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            // The invite section appears only when hasAccount is true, so choosing NoAccount hides
            // the list, the input and the add link together.
            if (hasAccount) {
                // Existing Accounts to be invited
                Text(
                    text = stringResource(R.string.register_card_account_label_invite_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = AlnoRioTheme.typography.body.base.regular,
                    color = AlnoRioTheme.colorSystem.text.primary
                )
                // Nothing is drawn if the state or its invite list is null. Otherwise each invited
                // email gets a row with a person icon and a remove button.
                state.accountAssignmentState?.getAccountInvites()?.forEach { invitedAccount ->
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .background(
                                    AlnoRioTheme.colorSystem.surface.accentBlueE,
                                    RoundedCornerShape(4.dp)
                                )
                                .border(
                                    1.5.dp,
                                    AlnoRioTheme.colorSystem.border.primary,
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(AlnoRioTheme.spacings.sm),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = rememberVectorPainter(Icons.Filled.Person),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                tint = AlnoRioTheme.colorSystem.surface.accentBlue
                            )
                            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                            Text(
                                text = invitedAccount,
                                modifier = Modifier.fillMaxWidth(),
                                style = AlnoRioTheme.typography.body.base.regular,
                                color = AlnoRioTheme.colorSystem.text.black,
                            )
                        }
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            modifier = Modifier
                                .size(28.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true)
                                ) {
                                    // Sends the email string itself as the identifier of the
                                    // invite to remove.
                                    onTriggerEvent(
                                        RegisterCardScreenEvents.RemoveInviteEmail(
                                            invitedAccount
                                        )
                                    )
                                },
                            contentDescription = "Remove PromoCode Button",
                            tint = AlnoRioTheme.colorSystem.surface.accentBlue
                        )
                    }
                }

                // The input shows only after OpenInviteTextField sets the flag. Each keystroke
                // sends SetInviteEmail, and the field shows state.inviteEmail, so the view model
                // controls the text.
                if (state.showInviteTextField) {
                    // Invite TextField
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
                    val context = LocalContext.current
                    AlnoRioTextField(
                        value = state.inviteEmail,
                        onValueChange = {
                            onTriggerEvent(
                                RegisterCardScreenEvents.SetInviteEmail(it)
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = {
                            Text(
                                text = stringResource(R.string.register_card_action_email),
                                style = AlnoRioTheme.typography.body.sm.medium,
                                color = AlnoRioTheme.colorSystem.text.placeholder
                            )
                        },
                        supportingText = state.inviteEmailError?.let {
                            {
                                // Supporting text is a lambda only when an error exists. Otherwise
                                // it is null, and the field shows no error slot; isError follows
                                // the same condition.
                                ErrorMessage(
                                    modifier = Modifier.fillMaxWidth(),
                                    it,
                                )
                            }
                        },
                        isError = state.inviteEmailError != null,
                        singleLine = true,
                    )
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.register_card_account_button_add),
                        onClick = {
                            onTriggerEvent(RegisterCardScreenEvents.AddInviteAccountClicked)
                        },
                    )
                }

                // The null check short-circuits, so canAddAccount is called only on a non-null
                // state. A null state always shows the add-another link.
                if (state.accountAssignmentState == null || state.accountAssignmentState.canAddAccount()) {
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
                    // Opens an empty invite text field
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clickable {
                                // Asks the view model to show an empty invite field; the field
                                // appears once showInviteTextField becomes true.
                                onTriggerEvent(RegisterCardScreenEvents.OpenInviteTextField)
                            }
                            .padding(AlnoRioTheme.spacings.sm),
                        text = stringResource(R.string.register_card_account_button_another_account),
                        style = AlnoRioTheme.typography.headlines.graebenbach.h4,
                        textDecoration = TextDecoration.Underline,
                        color = AlnoRioTheme.colorSystem.text.accent
                    )
                }
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                Text(
                    text = stringResource(R.string.register_card_account_label_bottom_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = AlnoRioTheme.typography.body.xs.regular,
                    color = AlnoRioTheme.colorSystem.text.primary
                )
            }
        }
        // The error text sits outside and below the card, alongside the card's error border color.
        if (state.accountAssignmentError != null) {
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                state.accountAssignmentError,
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
        }
    }
}

/**
 * Opens an email composer with the given recipients and subject. If no app can handle the intent,
 * nothing happens and no exception is raised.
 */
internal fun composeEmail(context: Context, addresses: Array<String>, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // With ACTION_SENDTO and a bare mailto: URI, the recipients travel in EXTRA_EMAIL instead
        // of the URI.
        data = Uri.parse("mailto:") // Only email apps should handle this
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    // Checking resolveActivity first avoids an ActivityNotFoundException from startActivity when
    // no matching app exists.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

/**
 * Body of the no-account info sheet: a centered message and one button whose callback the caller
 * uses to close the sheet.
 */
@Composable
private fun NoAccountLinkInfoSheetContent(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.register_card_no_account_label_message),
            modifier = Modifier.fillMaxWidth(),
            style = AlnoRioTheme.typography.body.base.regular,
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        PrimaryButtonSmall(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.register_card_no_account_button_title),
            onClick = onClick
        )
    }
}
/**
 * Renders the content with a default state in both light and dark themes. No view model is needed
 * because the content only takes state and callbacks.
 */
@PreviewLightDark
@Composable
private fun RegisterCardScreenContentPrivatePreview() {
    AlnoRioTheme {
        RegisterCardScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = PaddingValues(AlnoRioTheme.spacings.lg)),
            state = RegisterCardScreenState(),
        )
    }
}

/**
 * Renders the same content with a default RegisterCardScreenState in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun RegisterCardScreenContentPrivateErrorPreview() {
    AlnoRioTheme {
        RegisterCardScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = PaddingValues(AlnoRioTheme.spacings.lg)),
            state = RegisterCardScreenState(),
        )
    }
}
