/*
 * Shows a card-data edit screen driven by a view model's state and one-off side effects. The
 * scaffold passes state down to a content composable, which chooses between the scrollable form
 * with a pinned button, an error view, or nothing, and overlays a progress bar while loading. Form
 * fields report edits upward as event objects sent to viewModel.onTriggerEvent. The photo picker
 * runs an image cropper, re-encodes the crop as Base64 JPEG text and hands that string back. Two
 * helpers open an email composer or the phone dialer.
 */
package com.norvilio.mycard.editcarddata

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.safeConvertBase64ToBitmap
import com.norvilio.mycard.R
import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.ErrorMessage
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
 * Hooks the view model's state and one-off side effects to the scaffold. Form events go back
 * through viewModel.onTriggerEvent.
 */
@Composable
fun EditCardDataScreen(
    viewModel: EditCardDataViewModel = hiltViewModel(),
    navigateToMyCards: () -> Unit = {},
    onBackClicked: () -> Unit
) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The flow below is built only once per view model, so it reads navigation through this holder
    // to always call the latest lambda passed in, not the one captured on first composition.
    val currentNavigateToMyCards = rememberUpdatedState(navigateToMyCards)
    // The onEach flow is created once per view model and collected with
    // collectAsStateWithLifecycle only for its side effects; the collected value is never read.
    // Collection stops when the lifecycle drops below STARTED and restarts when it returns.
    remember(viewModel) { viewModel.sideEffect
        .onEach {
            when (it) {
                is EditCardDataScreenSideEffect.ShowErrorSnackbar -> snackbarHostState.showSnackbar(
                    message = it.textConfig.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info
                )

                is EditCardDataScreenSideEffect.NavigateToMyCards -> currentNavigateToMyCards.value()
            }
        } }.collectAsStateWithLifecycle(null)
    // systemBarsPadding keeps the scaffold out of the status and navigation bars, and the paddings
    // the scaffold hands to its content keep the form below the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        snackbarHost = { AlnoRioSnackbar(snackbarHostState) },
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.edit_card_nav_bar_title),
                onBackButtonClicked = onBackClicked
            )
        }
    ) { paddings ->
        EditCardDataScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            state = state,
            onTriggerEvent = viewModel::onTriggerEvent
        )
    }
}

/**
 * Stateless: takes the whole state and reports user actions through onTriggerEvent, which defaults
 * to a no-op.
 */
@Composable
fun EditCardDataScreenContent(
    modifier: Modifier = Modifier,
    state: EditCardDataScreenState,
    onTriggerEvent: (EditCardDataScreenEvents) -> Unit = {}
) {
    // A Box so the progress bar drawn after the main content overlays it.
    Box(
        modifier = modifier
            .background(AlnoRioTheme.colorSystem.surface.primary)
    ) {
        // Three cases: loaded without error shows the form; any loading error shows the error view
        // whatever dataLoaded is; not loaded and no error shows only the background, plus the
        // spinner if loading.
        if (state.dataLoaded && state.loadingError.not()) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                val (form, footer, gradient) = createRefs()

                // fillToConstraints bounds the list's height to the space between the top and the
                // footer, so it scrolls above the button rather than under it.
                EditCardDataForm(
                    modifier = Modifier.constrainAs(form) {
                        top.linkTo(parent.top)
                        bottom.linkTo(footer.top)
                        height = Dimension.fillToConstraints
                    },
                    state = state,
                    onEvent = onTriggerEvent
                )

                // The footer has its own opaque background so list rows do not show through behind
                // the button.
                Column(
                    modifier = Modifier
                        .constrainAs(footer) {
                            bottom.linkTo(parent.bottom)
                        }
                        .background(color = AlnoRioTheme.colorSystem.surface.primary)
                        .padding(AlnoRioTheme.spacings.lg)
                ) {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.edit_card_button_edit_card),
                    ) {
                        onTriggerEvent(EditCardDataScreenEvents.OnUpdateDataClicked)
                    }
                }

                // Sits directly above the footer across the full width, fading from a fully
                // transparent surface colour to an opaque colour.
                Box(
                    modifier = Modifier
                        .constrainAs(gradient) {
                            bottom.linkTo(footer.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    AlnoRioTheme.colorSystem.surface.primary.copy(alpha = 0f),
                                    Color(0xFFF1F1F3)
                                )
                            )
                        )
                )
            }
        } else {
            if (state.loadingError) {
                EditCardLoadingErrorContent(
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }

        // Checked apart from the branches above, so the spinner can show over the form, the error
        // view or the empty box.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * Full-size fallback shown when loading the card data failed: a centred illustration over a
 * generic error text.
 */
@Composable
private fun EditCardLoadingErrorContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.card_info_empty),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            text = stringResource(R.string.general_error_label_description),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
    }
}

/**
 * Scrollable edit form. Card number, salutation, names, birthdate and email are shown read-only
 * with no-op change handlers; the address, photo, delete-photo and marketing-consent changes send
 * events.
 */
@Composable
fun EditCardDataForm(
    modifier: Modifier = Modifier,
    state: EditCardDataScreenState,
    onEvent: (EditCardDataScreenEvents) -> Unit = {}
) {
    // Held for the hotline link and passed on to the newsletter consent item, both of which start
    // other apps.
    val context = LocalContext.current

    // The same link style is used for the hotline link and the newsletter consent link.
    val styles = TextLinkStyles(
        style = SpanStyle(
            color = AlnoRioTheme.colorSystem.text.accent,
            textDecoration = TextDecoration.Underline
        )
    )

    // Items are created lazily in this order; the consent item at the end is added conditionally.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = AlnoRioTheme.spacings.lg,
            end = AlnoRioTheme.spacings.lg,
            bottom = AlnoRioTheme.spacings.lg,
            top = AlnoRioTheme.spacings.lg
        )
    ) {
        // The built object is used as the receiver inside the item scope and its invoke() renders
        // the row.
        item {
            with(EditCardDataFormItem1(state)) { invoke() }
        }

        item {
            SalutationFieldItem(state)
        }

        item {
            FirstnameFieldItem(state)
        }

        item {
            AlnoRioTextField(
                value = state.lastname,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text(text = "Nachname", style = AlnoRioTheme.typography.body.base.regular) },
                singleLine = true,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        }

        item {
            AlnoRioTextField(
                value = state.birthdate?.toString("dd.MM.yyyy").orEmpty(),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text(text = "Geburtsdatum", style = AlnoRioTheme.typography.body.base.regular) },
                trailingIcon = { Icon(painter = painterResource(id = R.drawable.ic_calendar), contentDescription = null) },
                singleLine = true
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        }

        item {
            AlnoRioTextField(
                value = state.email,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text(text = "E-Mail", style = AlnoRioTheme.typography.body.base.regular) },
                singleLine = true,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        }

        item {
            // The same resource string is inserted into the message template and also marked as
            // the link text; tapping it passes that very text to callHotline as the number to
            // dial.
            val buzzword = stringResource(R.string.edit_card_label_change_disabled_data_buzzword)
            Text(
                text = UiCoreUtils.linkifyString(
                    String.format(stringResource(R.string.edit_card_label_change_disabled_data), buzzword),
                    buzzword,
                    styles,
                    { _ -> callHotline(context, buzzword) }
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            Text(
                text = stringResource(id = R.string.edit_card_label_required_field),
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth(),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.xs.regular,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        }

        item {
            // Copied to a local so the null check and the supportingText lambda see one value,
            // which the check smart-casts to non-null for ErrorMessage.
            val addressLine1Error = state.addressLine1Error
            AlnoRioTextField(
                value = state.addressLine1,
                onValueChange = { onEvent(EditCardDataScreenEvents.SetAddressLine1(it)) },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words
                ),
                isError = addressLine1Error != null,
                label = { Text(text = "1. Address line") },
                supportingText = if (addressLine1Error != null) {
                    { ErrorMessage(modifier = Modifier.fillMaxWidth(), addressLine1Error) }
                } else null,
                singleLine = true,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        }

        item {
            with(EditCardDataFormRowItem(state, onEvent)) { invoke() }
        }

        item {
            with(EditCardDataFormItem10(state, onEvent)) { invoke() }
        }

        item {
            with(EditCardDataFormItem11(state, onEvent)) { invoke() }
        }

        item {
            with(EditCardDataFormItem12(state, onEvent)) { invoke() }
        }

        // The consent item is added only when marketingConsentVisible is true and
        // isBirthdaySmaller15() returns false.
        if (state.marketingConsentVisible && state.isBirthdaySmaller15().not()) {
            item {
                NewsletterConsentItem(
                    state = state,
                    onTriggerEvent = onEvent,
                    styles = styles,
                    context = context
                )
            }
        }
    }
}

/**
 * Picks a new photo through the cropper and previews the current one. photo is a Base64 string;
 * onPhotoSelected receives the new image in the same form, and the delete checkbox is controlled
 * from outside through deletePhotoSelected and onDeletePhotoCheckedChanged.
 */
@Composable
fun PhotoPicker(
    modifier: Modifier = Modifier,
    photo: String? = null,
    deletePhotoSelected: Boolean,
    onPhotoSelected: (String) -> Unit = {},
    onDeletePhotoCheckedChanged: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // The result callback runs after the cropper activity returns; on success it turns the cropped
    // content URI into a Base64 string.
    val launcher = rememberLauncherForActivityResult(
        contract = CropImageContract(),
        onResult = { result ->
            if (result.isSuccessful) {
                val uri = result.uriContent

                // A successful result without a content URI is ignored without logging.
                if (uri != null) {
                    val bitmap: Bitmap? = try {
                        // ImageDecoder exists only from API 28, so older devices fall back to the
                        // deprecated MediaStore call.
                        if (Build.VERSION.SDK_INT < 28) {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                        } else {
                            val source = ImageDecoder.createSource(context.contentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        }
                    } catch (e: Exception) {
                        Timber.w(e, "Cropped image could not be decoded")
                        return@rememberLauncherForActivityResult
                    }

                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Re-encodes the decoded bitmap as JPEG at quality 92 of 100, whatever format
                    // the crop came in.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 92, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    // Standard Base64 without line breaks, the same text form this composable
                    // takes back in photo.
                    val imageString = Base64.getEncoder().encodeToString(byteArray)

                    onPhotoSelected(imageString)
                }
            } else {
                // Covers cancelled and failed crops alike; only a debug log is written and no
                // callback fires.
                Timber.d("ImageCropping error: ${result.error}")
            }
        }
    )
    Column(
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.edit_card_label_picture),
            color = AlnoRioTheme.colorSystem.text.placeholder,
            style = AlnoRioTheme.typography.body.base.regular
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.xs))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.edit_card_label_picture_description),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.sm.regular
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

        if (photo != null) {
            // Keyed on the string so decoding runs once per distinct photo, not on every
            // recomposition.
            val photoBitmap = remember(photo) {
                safeConvertBase64ToBitmap(imageString = photo)
            }

            // If the string cannot be decoded, both the preview and the delete row are hidden, but
            // the choose button below is still shown.
            if (photoBitmap != null) {
                Image(
                    bitmap = photoBitmap.asImageBitmap(),
                    contentDescription = "Selected Profile Picture",
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            width = 2.dp, color = AlnoRioTheme.colorSystem.border.white,
                            shape = RoundedCornerShape(4.dp)
                        ),
                    contentScale = ContentScale.FillWidth
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

                Row {
                    // Clearing the minimum interactive size drops the extra touch padding Material
                    // adds around the checkbox, so it sits tight against its label.
                    CompositionLocalProvider(value = LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                        Checkbox(
                            checked = deletePhotoSelected,
                            onCheckedChange = onDeletePhotoCheckedChanged,
                            colors = CheckboxDefaults.colors().copy(
                                checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                                checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                                uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue
                            )
                        )
                    }

                    Spacer(Modifier.width(AlnoRioTheme.spacings.sm))

                    // Remembered so the same source is kept across recompositions; together with
                    // indication = null the label reacts to taps without a ripple.
                    val noRippleInteractionSource = remember {
                        MutableInteractionSource()
                    }
                    Text(
                        modifier = Modifier
                            .clickable(
                                interactionSource = noRippleInteractionSource,
                                indication = null,
                                onClick = {
                                    onDeletePhotoCheckedChanged(deletePhotoSelected.not())
                                }
                            ),
                        text = stringResource(id = R.string.edit_card_label_delete_picture),
                        color = AlnoRioTheme.colorSystem.text.primary,
                        style = AlnoRioTheme.typography.body.base.regular
                    )
                }

                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            }
        }

        // Each tap creates new options: camera excluded, aspect ratio fixed, output requested at
        // 500 by 500 pixels. No source URI is passed, so the cropper asks the user to choose an
        // image first.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.edit_card_button_choose_picture),
            onClick = {
                val cropImageOptions = CropImageOptions(
                    imageSourceIncludeCamera = false,
                    fixAspectRatio = true,
                    outputRequestWidth = 500,
                    outputRequestHeight = 500
                )
                launcher.launch(
                    CropImageContractOptions(
                        null,
                        cropImageOptions
                    )
                )
            }
        )
    }
}

/**
 * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, with the recipients and
 * subject added as extras.
 */
fun composeEmail(context: Context, addresses: Array<String>, subject: String) {
    Intent(Intent.ACTION_SENDTO).apply {
        data = "mailto:".toUri()
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }.also {
        // If no activity resolves the intent, nothing starts and nothing is logged, which avoids
        // ActivityNotFoundException.
        if (it.resolveActivity(context.packageManager) != null) {
            context.startActivity(it)
        }
    }
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and places no call, so it needs no
 * call permission.
 */
fun callHotline(context: Context, hotline: String) {
    Intent(Intent.ACTION_DIAL).apply {
        // The text is put into the URI as given, e.g. "0800123" becomes "tel:0800123"; spaces or
        // other characters are not cleaned first.
        data = "tel:$hotline".toUri()
        // Unlike composeEmail, this starts the activity without checking first and catches the
        // failure when no dialer is installed, logging a warning and otherwise doing nothing.
        try {
            context.startActivity(this)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No dialer for $hotline")
        }
    }
}
