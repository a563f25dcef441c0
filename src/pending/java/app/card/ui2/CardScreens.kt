/*
 * Compose screens for editing a card, grouped in one object. renderScreen collects the view
 * model's state and hands it to the edit sections, and it turns the view model's one-off events
 * into snackbar messages and an optional navigation callback. renderPhotoSection uses the loaded
 * and error flags to choose between a lazy list built by renderActions and an error illustration,
 * and draws a loading overlay on top when the status is loading. renderPictureEditor opens an
 * image cropper, reports the cropped file path through onPick, and shows a square preview with a
 * delete checkbox once that path decodes to a bitmap.
 */
package app.card.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import components.Button
import image.toBitmap
import kotlinx.coroutines.flow.onEach
import loading.LoadingOverlay
import status.LoadingStatus
import theme.DesignSizes
import app.theme.Theme

/**
 * Has no fields, so each piece of UI state lives either in Compose remember slots or in the view
 * model and the parameters passed in.
 */
object CardScreens {

    @Composable
    fun renderScreen(
        viewModel: CardViewModel = hiltViewModel(),
        onNavigate: (() -> Unit)?,
        onBackClicked: () -> Unit,
    ) {
        // Used only inside the event handler to resolve the saved and failure strings.
        val context = LocalContext.current
        // Remembered so the same host survives recomposition. The Scaffold's SnackbarHost and the
        // event handler below must share this one instance.
        val snackbarHostState = remember { SnackbarHostState() }

        // Collection pauses while the lifecycle is below STARTED, so the screen does not take
        // state updates in the background.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        // Show success/error popups after event send
        val onEvent: suspend (UiEvent) -> Unit = remember(onNavigate, context) {
            { ev ->
                when (ev) {
                    is UiEvent.ShowToast -> {
                        // Shows the generic saved text rather than anything carried by the event.
                        // showSnackbar suspends until the snackbar is dismissed or times out, so
                        // navigation happens only after that.
                        snackbarHostState.showSnackbar(context.getString(R.string.general_saved))
                        onNavigate?.invoke()
                    }
                    is UiEvent.Error -> {
                        // Falls back to the generic failure string when the exception has no
                        // localized message.
                        snackbarHostState.showSnackbar(
                            ev.exception.localizedMessage ?: context.getString(R.string.general_saving_failed)
                        )
                    }

                    else -> {}
                }
            }
        }
        // Lets the long-lived flow collection below always call the newest handler, without
        // restarting when onNavigate or the context changes.
        val currentOnEvent = rememberUpdatedState(onEvent)
        // Remembered per view model. The side effects run inside onEach, and collecting the flow
        // is what drives them; the resulting state value is never read. Because the handler
        // suspends while a snackbar is shown, a later event waits until the earlier snackbar is
        // gone.
        remember(viewModel) { viewModel.eventFlow
            .onEach { currentOnEvent.value(it) } }
            .collectAsStateWithLifecycle(initialValue = null)

        // imePadding shrinks the content area while the soft keyboard is open, so the sections
        // stay above it.
        Scaffold(
            modifier = Modifier.fillMaxSize().imePadding(),
            topBar = {
                EditCardAppBar(
                    onBackClicked = onBackClicked,
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // weight(1f) gives the sections all of the column's remaining height below the app
                // bar.
                EditSections(
                    modifier = Modifier.weight(1f),
                    viewModel = viewModel,
                    state = uiState,
                )
            }
        }
    }

    @Composable
    fun renderActions(
        modifier: Modifier,
        state: EditCardDataScreenState,
        onClick: (EditCardDataScreenState) -> Unit,
    ) {
        // Passed down so the list items can resolve resources themselves.
        val context = LocalContext.current
        // Style applied to links inside the card texts
        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = Theme.colors.surface.link,
                textDecoration = TextDecoration.Underline,
            ),
        )
        // The same spacing is applied on all four sides of the list content.
        val spacing = DesignSizes.sizeL
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(spacing, spacing, spacing, spacing),
        ) {
            // Runs inside the LazyColumn's list scope, so the items it adds are composed lazily as
            // they scroll into view.
            cardDataItems(
                state = state,
                linkStyles = linkStyles,
                context = context,
                onClick = onClick,
            )
        }
    }

    @Composable
    fun renderPhotoSection(
        modifier: Modifier,
        state: EditCardDataScreenState,
        onClick: (EditCardDataScreenState) -> Unit = {},
    ) {
        Box(
            modifier = modifier.background(Theme.colors.background.primary)
        ) {
            // Branch order matters. Content shows only when the data is loaded and there is no
            // error. An error wins even if isLoaded is true. When neither flag is set, the box
            // stays empty apart from a possible overlay.
            when {
                state.isLoaded && !state.isError -> {
                    ConstraintLayout(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The list is constrained only to the parent's top, so it starts at the
                        // top edge and takes its height from the modifier.
                        val list = createRef()
                        renderActions(
                            modifier = Modifier.constrainAs(list) {
                                top.linkTo(parent.top)
                            },
                            state = state,
                            onClick = onClick,
                        )
                    }
                }

                state.isError -> {
                    renderErrorState(modifier = Modifier.fillMaxSize())
                }

                else -> {}
            }
            // Checked after the when block so the overlay is drawn over whichever branch is
            // showing, independent of the loaded and error flags.
            if (state.status is LoadingStatus) {
                LoadingOverlay()
            }
        }
    }

    @Composable
    private fun renderErrorState(modifier: Modifier) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The illustration is limited to 70% of the width and scaled to fit without cropping.
            Image(
                modifier = Modifier
                    .fillMaxWidth(0.7f),
                painter = painterResource(R.drawable.card_info_empty),
                contentDescription = "",
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.height(DesignSizes.sizeXL))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignSizes.sizeL),
                text = stringResource(R.string.general_error_label_description),
                style = Theme.typography.body.large.bold,
                color = Theme.colors.surface.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    fun renderPictureEditor(
        modifier: Modifier,
        path: String?,
        isPickerLaunched: Boolean,
        onPick: (String?) -> Unit,
        onDelete: (Boolean) -> Unit,
    ) {
        val context = LocalContext.current
        // The launcher registration is kept across recompositions by
        // rememberLauncherForActivityResult. The callback is remembered per onPick and context.
        val contract = CropImageContract()
        val launcher = rememberLauncherForActivityResult(
            contract = contract,
            onResult = remember(onPick, context) {
                { result: CropImageView.CropResult ->
                    val path = if (result.isSuccessful) result.getUriFilePath(context) else null
                    // Receives null when the crop fails or is cancelled, so callers must treat
                    // null as "no new picture".
                    onPick(path)
                }
            }
        )

        fun pickImage() {
            // A null URI lets the cropper ask for the source, offering both gallery and camera.
            // The 4 by 4 ratio gives 4/4 = 1, a square crop that matches the square preview below.
            val options = CropImageContractOptions(null, com.canhub.cropper.CropImageOptions(
                imageSourceIncludeGallery = true,
                imageSourceIncludeCamera = true,
                fixAspectRatio = true,
                aspectRatioX = 4,
                aspectRatioY = 4,
                allowCounterRotation = true,
            ))
            launcher.launch(options)
        }

        Column(
            modifier = modifier,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.edit_card_label_picture),
                style = Theme.typography.subtitle.large.regular,
                color = Theme.colors.surface.onSurface,
            )
            Spacer(modifier = Modifier.height(DesignSizes.sizeS))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.edit_card_label_picture_description),
                style = Theme.typography.subtitle.medium.regular,
                color = Theme.colors.surface.onSurfaceVariant,
            )

            Spacer(modifier = Modifier.height(DesignSizes.sizeM))

            // The preview and delete row appear only when a path exists and decodes to a bitmap;
            // otherwise only the choose button is shown.
            if (path != null) {
                // Keyed on path, so the file is decoded once per new path instead of on every
                // recomposition.
                val selectedPhoto = remember(path) {
                    path.toBitmap()
                }
                if (selectedPhoto != null) {
                    // Half the column width with aspect ratio 1, so a 300 dp wide column gives a
                    // 150 by 150 dp preview.
                    Image(
                        bitmap = selectedPhoto.asImageBitmap(),
                        contentDescription = "Selected Profile Picture",
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .aspectRatio(1f)
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(4.dp))
                            .border(2.dp, Theme.colors.outline.primary, RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(modifier = Modifier.height(DesignSizes.sizeM))
                    Row {
                        // Drop the minimum touch target so the checkbox lines up with its label
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                            // The box is ticked from isPickerLaunched, and onDelete receives the
                            // new checked value.
                            Checkbox(
                                checked = isPickerLaunched,
                                onCheckedChange = onDelete,
                            )
                        }
                        Spacer(modifier = Modifier.width(DesignSizes.sizeM))
                        // Tapping the label toggles the same flag by passing its negation. A null
                        // indication suppresses the ripple, so the label looks like plain text.
                        Text(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onDelete(!isPickerLaunched) }),
                            text = stringResource(R.string.edit_card_label_delete_picture),
                            style = Theme.typography.subtitle.large.regular,
                            color = Theme.colors.surface.onSurfaceVariant,
                        )
                    }
                    Spacer(modifier = Modifier.height(DesignSizes.sizeM))
                }
            }
            // Always shown, whether or not a picture exists. It opens the cropper with the square
            // options above.
            Button(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.edit_card_button_choose_picture),
                onClick = { pickImage() },
            )
        }
    }
}
