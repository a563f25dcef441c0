/*
 * Renders one of many Compose content slots from a single class, choosing the slot by the integer
 * kind and casting payload and owner to whatever that kind needs only when it composes.
 * Screen-body kinds take the scaffold padding as the receiver, read a State's value and pass the
 * view model's onEvent to a content composable. Smaller kinds render single widgets such as text
 * fields, segmented buttons, a date picker or annotated text. Kind 16 wraps a nested kind 15
 * instance in a loading indicator. Kinds 18 to 27 go to private helpers that read the same two
 * fields, and any other kind renders an address form.
 */
package app.dragdrop

import account.AccountContent
import account.AccountState
import account.ui.AccountViewModel
import addcard.AddRegisteredCardContent
import addcard.AddRegisteredCardState
import telneno.TelneNoViewModel
import address.AddressForm
import address.AddressFormController
import address.AddressInputViewState
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import carddata.CardData
import carddata.ContentState
import carddata.DataSection
import cardholder.CardHolderFormContent
import cardholder.CardHolderFormState
import cardholder.CardHolderViewModel
import cardholder.EditCardHolderViewModel
import com.brainbehind.AlnoRio.R
import designsystem.LoadingIndicatorWrapper
import designsystem.appColors
import designsystem.appSpacing
import designsystem.appTypography
import details.DetailsContent
import details.DetailsSheetContent
import details.DetailsState
import details.DetailsViewModel
import editcard.showDisabledDataInfo
import fields.DateInputField
import filters.SegmentOption
import filters.SegmentState
import filters.datePickerTitle
import filters.segmentIcon
import icons.IconItem
import inputs.AppTextField
import inputs.SectionDivider
import list.ListContent
import list.ListHeader
import list.ListState
import list.ListViewModel
import options.OptionsContent
import options.OptionsState
import options.OptionsViewModel
import page.PageContent
import page.PageState
import password.PasswordState
import password.PasswordVisibilityToggle
import password.passwordFieldLabel
import paymentsheet.PaymentSheetState
import paymentsheet.SavedPaymentMethod
import prelogin.CheckoutPreLoginState
import prelogin.CheckoutPreLoginViewModel
import screens.MinScreenHeightContent
import settings.SettingsContent
import settings.SettingsState
import settings.SettingsViewModel
import singleinput.SingleInputContent
import singleinput.SingleInputState
import singleinput.SingleInputViewModel
import singleinput.singleInputLabel
import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTypography
import widgets.NumberSegment
import widgets.SavedPaymentMethodLabel

/**
 * Unchecked casts are suppressed because branches cast to generic types such as State<X> and
 * function types, whose type arguments are erased at runtime. A kind paired with the wrong payload
 * or owner therefore fails only when that branch composes, not when the instance is built.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class CardScreenLambda(
    val kind: Int,
    val payload: Any?,
    val owner: Any?,
) {
    /**
     * Builds kind 16 with the view model as payload and the state as owner, which is the reverse
     * of the parameter order here, so callers need not remember which field holds which.
     */
    constructor(state: State<CheckoutPreLoginState>, viewModel: CheckoutPreLoginViewModel) : this(16, viewModel, state)

    // Each kind renders one composable content slot; the receiver is the slot's parameter.
    @Composable
    operator fun invoke(receiver: Any?) {
        // What the receiver means depends on the branch: scaffold padding for screen bodies, a row
        // scope for kind 13, a composable label for kind 18, and it is ignored where a branch
        // never reads it.
        when (kind) {
            // Reading the State's value during composition subscribes this slot, so a new state
            // from the view model recomposes the content with it.
            0 -> {
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val state = (owner as State<OverviewState>).value
                val viewModel = payload as OverviewViewModel
                OverviewContent(modifier, state, viewModel::onEvent)
            }
            1 -> {
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val state = (owner as State<DetailsState>).value
                val viewModel = payload as DetailsViewModel
                DetailsContent(modifier, state, viewModel::onEvent)
            }
            // Ignores the receiver; the payload here is a plain DetailsState snapshot rather than
            // a State, and the owner is the event callback.
            2 -> DetailsSheetContent(
                Modifier.fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.medium)
                    .padding(bottom = LocalSpacing.current.medium),
                payload as DetailsState,
                owner as (Any?) -> Unit,
            )
            // The painter comes from the payload, while the owner IconItem supplies the string
            // resource for the content description and the optional color filter.
            3 -> {
                val item = owner as IconItem
                Image(
                    painter = payload as Painter,
                    contentDescription = stringResource(item.contentDescriptionRes),
                    colorFilter = item.colorFilter,
                )
            }
            4 -> {
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val state = (owner as State<ListState>).value
                val viewModel = payload as ListViewModel
                ListContent(modifier, state, viewModel::onEvent)
            }
            // Header row for the list; like kind 2 it takes a state snapshot and a callback and
            // ignores the receiver.
            5 -> ListHeader(Modifier.fillMaxWidth(), payload as ListState, owner as (Any?) -> Unit)
            // Both fields are callbacks passed through unchanged; the receiver is not used.
            6 -> MinScreenHeightContent(payload as (Any?) -> Unit, owner as () -> Unit)
            7 -> {
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val state = (owner as State<SingleInputState>).value
                val viewModel = payload as SingleInputViewModel
                SingleInputContent(modifier, state, viewModel::onEvent)
            }
            // Each edit sends the new text value to the owner callback; the field does not hold
            // the text itself, so the value shown only changes once the caller feeds back a new
            // SingleInputState.
            8 -> {
                val state = payload as SingleInputState
                val onEvent = owner as (Any?) -> Unit
                AppTextField(
                    value = state.value,
                    onValueChange = { onEvent(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = singleInputLabel,
                    supportingText = if (state.error != null) {
                        { Text(state.error?.asString(LocalContext.current).orEmpty()) }
                    } else {
                        // Passing null instead of an empty lambda removes the supporting-text
                        // slot, so no blank line is reserved when there is no error; isError below
                        // uses the same null check.
                        null
                    },
                    isError = state.error != null,
                    singleLine = true,
                )
            }
            // SettingsContent takes the state before the modifier, unlike the kind 0 and kind 1
            // contents.
            9 -> {
                val state = (owner as State<SettingsState>).value
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val viewModel = payload as SettingsViewModel
                SettingsContent(state, modifier, viewModel::onEvent)
            }
            // Uses the Material (not Material3) Text, with the style passed in through the owner.
            10 -> MaterialText(text = payload as String, style = owner as TextStyle)
            // The owner is a MutableState of the whole sheet state, but only isEnabled is read
            // from it.
            11 -> {
                val isEnabled = (owner as MutableState<PaymentSheetState>).value.isEnabled
                SavedPaymentMethodLabel(payload as SavedPaymentMethod, isEnabled)
            }
            // The caller keeps the DatePickerState, so the picked date is read from it outside
            // this slot.
            12 -> DatePicker(
                state = payload as DatePickerState,
                title = datePickerTitle,
                colors = owner as DatePickerColors,
            )
            // The receiver must be a SingleChoiceSegmentedButtonRowScope, so this slot only works
            // as the content of a single-choice segmented row.
            13 -> with(receiver as SingleChoiceSegmentedButtonRowScope) {
                SegmentOption.entries.forEachIndexed { index, option ->
                    val onSelect = owner as (Any?) -> Unit
                    // One button per SegmentOption entry in declaration order; itemShape uses the
                    // index and the entry count to round only the outer corners, for example with
                    // three entries index 0 gets the start corners and index 2 the end corners.
                    // Clicking passes the option itself to the owner callback. Active and inactive
                    // borders share one color, so selection shows only through fill and text
                    // color.
                    SegmentedButton(
                        selected = option == (payload as SegmentState).selectedOption,
                        onClick = { onSelect(option) },
                        shape = SegmentedButtonDefaults.itemShape(
                            index = index,
                            count = SegmentOption.entries.size,
                            baseShape = RoundedCornerShape(4.dp),
                        ),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = appColors.surface.selected,
                            activeContentColor = appColors.text.selected,
                            inactiveContainerColor = appColors.surface.base,
                            inactiveContentColor = appColors.text.unselected,
                            activeBorderColor = appColors.outline.border,
                            inactiveBorderColor = appColors.outline.border,
                        ),
                        icon = segmentIcon,
                        label = { Text(option.name) },
                    )
                }
            }
            // The payload is a two-argument composable handed to PageContent unchanged.
            14 -> PageContent(
                Modifier.fillMaxSize().padding(receiver as PaddingValues),
                (owner as State<PageState>).value,
                payload as @Composable (Any?, Any?) -> Unit,
            )
            // Here payload is the padding and owner the view model, the opposite of the other
            // screen kinds; kind 16 builds it this way with the padding it received.
            15 -> {
                val viewModel = owner as CheckoutPreLoginViewModel
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(payload as PaddingValues)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The logo image is layered over the header background in the same Box, both
                    // centred at the top, with the logo pushed 30dp down.
                    Box(Modifier) {
                        Image(
                            painter = painterResource(R.drawable.ic_header_background),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.TopCenter),
                        )
                        Box(Modifier.padding(top = 30.dp).align(Alignment.TopCenter)) {
                            Image(
                                painter = painterResource(R.drawable.ic_header_noe_card_logo),
                                contentDescription = "",
                                modifier = Modifier.height(168.dp).align(Alignment.TopCenter),
                            )
                        }
                    }
                    Spacer(Modifier.height(appSpacing.xLarge))
                    Text(
                        text = stringResource(R.string.checkout_pre_login_label_title),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = appSpacing.xLarge),
                        color = appColors.text.primary,
                        textAlign = TextAlign.Center,
                        style = appTypography.heading.large.style,
                    )
                    Spacer(Modifier.height(appSpacing.xxSmall))
                    // Short accent bar under the title, 40dp wide and 5dp high.
                    Box(
                        Modifier
                            .height(5.dp)
                            .width(40.dp)
                            .background(appColors.surface.accent, RoundedCornerShape(6.dp)),
                    )
                    Spacer(Modifier.height(appSpacing.large))
                    Text(
                        text = stringResource(R.string.checkout_pre_login_label_description),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = appSpacing.xLarge),
                        color = appColors.text.primary,
                        textAlign = TextAlign.Center,
                        style = appTypography.body.regular.style,
                    )
                    Spacer(Modifier.height(appSpacing.medium))
                    // Fixed 176dp width; the click goes straight to the view model's onNextClick.
                    PrimaryButton(
                        modifier = Modifier.width(176.dp),
                        text = stringResource(R.string.checkout_pre_login_button_next),
                        onClick = { viewModel.onNextClick() },
                    )
                    Spacer(Modifier.height(appSpacing.medium))
                    SectionDivider(Modifier.fillMaxWidth().padding(horizontal = appSpacing.xLarge))
                    Spacer(Modifier.height(appSpacing.medium))
                    Text(
                        text = stringResource(R.string.checkout_pre_login_label_guest_description),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = appSpacing.xLarge),
                        color = appColors.text.primary,
                        textAlign = TextAlign.Center,
                        style = appTypography.body.regular.style,
                    )
                    Spacer(Modifier.height(appSpacing.medium))
                    // Guest path: the click goes to onGuestContinueClick.
                    SecondaryButton(
                        text = stringResource(R.string.checkout_pre_login_button_guest_continue),
                        onClick = { viewModel.onGuestContinueClick() },
                    )
                    Spacer(Modifier.height(appSpacing.xLarge))
                }
            }
            // Only loadingState is read from the state here, so LoadingIndicatorWrapper decides
            // whether the inner screen is shown with the loading indicator.
            16 -> {
                val paddingValues = receiver as PaddingValues
                val loadingState = (owner as State<CheckoutPreLoginState>).value.loadingState
                val viewModel = payload as CheckoutPreLoginViewModel
                LoadingIndicatorWrapper(loadingState) {
                    // A new kind 15 instance is built on each composition; the wrapper's content
                    // receiver is passed along, but kind 15 ignores it and takes the padding from
                    // its payload.
                    CardScreenLambda(15, paddingValues, viewModel).invoke(this)
                }
            }
            17 -> {
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val state = (owner as State<AccountState>).value
                val viewModel = payload as AccountViewModel
                AccountContent(state, modifier, viewModel::onEvent)
            }
            // The remaining numbered kinds use private helpers that read payload and owner in the
            // same way.
            18 -> renderMaskedNumber(receiver)
            19 -> {
                val modifier = Modifier.fillMaxSize().padding(receiver as PaddingValues)
                val state = (owner as State<CardHolderFormState>).value
                val viewModel = payload as CardHolderViewModel
                CardHolderFormContent(state, modifier, viewModel::onEvent)
            }
            20 -> renderBirthdayField(receiver)
            21 -> renderSelector(receiver)
            22 -> renderAddressField(receiver)
            23 -> renderDisabledNotice(receiver)
            24 -> renderOptionField(receiver)
            25 -> renderTabsItem(receiver)
            26 -> renderResetPasswordContent(receiver)
            27 -> renderDataSection(receiver)
            else -> {
                val controller = payload as AddressFormController
                val viewState = owner as AddressInputViewState
                val elementsFlow = controller.elementsFlow
                AddressForm(controller.elements, viewState.isEnabled, elementsFlow, controller.lastFieldId)
            }
        }
    }

    /**
     * The receiver is a composable label, drawn in the same top-centred Box as the number row. The
     * payload is the number string, and the owner's Boolean is passed to both segments to decide
     * whether they get a length.
     */
    @Composable
    private fun renderMaskedNumber(content: Any?) {
        val label = content as @Composable () -> Unit
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            label()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val value = payload as String
                // The prefix is at most the first three characters: "12345" gives "123", "12"
                // gives "12".
                val prefix = value.take(minOf(3, value.length))
                val showFull = owner as MutableState<Boolean>
                // When the full number is shown, the first segment gets the whole string length;
                // otherwise it gets null.
                NumberSegment(prefix, if (showFull.value) value.length else null)
                Text(
                    text = "–",
                    modifier = Modifier.padding(LocalSpacing.current.xSmall),
                    style = LocalTypography.current.heading.large.style,
                    color = LocalColors.current.text.primary,
                )
                // The suffix is everything after the third character: "12345" gives "45", and any
                // string of three or fewer characters gives "".
                val suffix = if (value.length > 3) value.substring(3) else ""
                // The suffix length is capped at 2 and goes negative for short strings: "12345"
                // gives 2, "1234" gives 1, "12" gives -1. A negative value, like a hidden number,
                // sends null.
                val suffixLength = minOf(value.length - 3, 2)
                NumberSegment(suffix, if (suffixLength < 0 || !showFull.value) null else suffixLength)
            }
        }
    }

    /**
     * Birthday date field for the add-registered-card form; the item parameter is not used. The
     * error text is resolved with the current Context and is null when there is no birthday error.
     * DatePickerDefaults.AllDates puts no limit on which dates can be chosen. The field's
     * selection callback forwards the value unchanged to the owner callback.
     */
    @Composable
    private fun renderBirthdayField(item: Any?) {
        val context = LocalContext.current
        val label = stringResource(R.string.add_registered_card_placeholder_birthday)
        val state = payload as AddRegisteredCardState
        val date = state.birthday
        val errorText = state.birthdayError?.asString(context)
        val open = owner as (Any?) -> Unit
        DateInputField(
            Modifier.fillMaxWidth(),
            label,
            date,
            DatePickerDefaults.AllDates,
            errorText,
            { selected -> open(selected) },
        )
        Spacer(Modifier.height(LocalSpacing.current.small))
    }

    /**
     * Kind 21: the add-registered-card screen body, driven by a State of AddRegisteredCardState
     * and the view model's onEvent.
     */
    @Composable
    private fun renderSelector(content: Any?) {
        val modifier = Modifier.fillMaxSize().padding(content as PaddingValues)
        val state = (owner as State<AddRegisteredCardState>).value
        val viewModel = payload as TelneNoViewModel
        AddRegisteredCardContent(modifier, state, viewModel::onEvent)
    }

    /**
     * Kind 22 renders the same CardHolderFormContent as kind 19, but sends events to
     * EditCardHolderViewModel.
     */
    @Composable
    private fun renderAddressField(content: Any?) {
        val modifier = Modifier.fillMaxSize().padding(content as PaddingValues)
        val state = (owner as State<CardHolderFormState>).value
        val viewModel = payload as EditCardHolderViewModel
        CardHolderFormContent(state, modifier, viewModel::onEvent)
    }

    /**
     * The template is formatted with the buzzword, and the first place the buzzword appears in the
     * result becomes a clickable link. For example, with the buzzword "here" at index 4, the link
     * spans 4 to 8. The listener is remembered by context and buzzword, so recompositions reuse it
     * until either changes, and a click calls showDisabledDataInfo with both. Below the notice
     * come a 1.5dp divider and a required-field note aligned to the end.
     */
    @Composable
    private fun renderDisabledNotice(item: Any?) {
        val template = stringResource(R.string.edit_card_label_change_disabled_data)
        val buzzword = stringResource(R.string.edit_card_label_change_disabled_data_buzzword)
        val label = String.format(template, buzzword)
        val context = owner as Context
        val listener = remember(context, buzzword) {
            LinkInteractionListener { showDisabledDataInfo(context, buzzword) }
        }
        val linkStyles = payload as TextLinkStyles
        val text = buildAnnotatedString {
            val start = label.indexOf(buzzword)
            append(label)
            addLink(LinkAnnotation.Clickable(buzzword, linkStyles, listener), start, buzzword.length + start)
        }
        Text(
            text = text,
            style = appTypography.body.regular.style,
            color = appColors.text.primary,
        )
        Spacer(Modifier.height(appSpacing.medium))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = appColors.outline.divider,
        )
        Spacer(Modifier.height(appSpacing.medium))
        Text(
            text = stringResource(R.string.edit_card_label_required_field),
            modifier = Modifier.fillMaxWidth(),
            style = appTypography.body.strong.style,
            color = appColors.text.primary,
            textAlign = TextAlign.End,
        )
        Spacer(Modifier.height(appSpacing.medium))
    }

    /**
     * Kind 24: the options screen body, driven by a State of OptionsState.
     */
    @Composable
    private fun renderOptionField(content: Any?) {
        val modifier = Modifier.fillMaxSize().padding(content as PaddingValues)
        val state = (owner as State<OptionsState>).value
        val viewModel = payload as OptionsViewModel
        OptionsContent(modifier, state, viewModel::onEvent)
    }

    /**
     * Password field. Whether the password is visible is remembered here, starts hidden, and the
     * MutableState is handed to the toggle icon. The same owner callback gets the new String on
     * each edit and the whole PasswordState on the keyboard's Done action, so its handler must
     * tell them apart by type.
     */
    @Composable
    private fun renderTabsItem(content: Any?) {
        val passwordVisible = remember { mutableStateOf(false) }
        val state = payload as PasswordState
        val onEvent = owner as (Any?) -> Unit
        AppTextField(
            value = state.password,
            onValueChange = { onEvent(it) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = LocalSpacing.current.medium),
            label = passwordFieldLabel,
            trailingIcon = { PasswordVisibilityToggle(passwordVisible, state) },
            supportingText = if (state.passwordError != null) {
                { Text(state.passwordError?.asString(LocalContext.current).orEmpty()) }
            } else {
                null
            },
            isError = state.passwordError != null,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onEvent(state) }),
            singleLine = true,
        )
    }

    /**
     * Reset-password confirmation, centred vertically in the padded area. The payload is the
     * e-mail address and the owner is the back-button callback.
     */
    @Composable
    private fun renderResetPasswordContent(content: Any?) {
        Column(
            modifier = Modifier.fillMaxSize().padding(content as PaddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.reset_password_label_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = appSpacing.xLarge),
                style = appTypography.heading.large.style,
                color = appColors.text.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(appSpacing.medium))
            val description = stringResource(R.string.reset_password_label_description)
            val textColors = appColors.text
            val email = payload as String
            // The e-mail address replaces the "%s" placeholder and is highlighted.
            val text = remember(email) {
                buildAnnotatedString {
                    val start = description.indexOf("%s")
                    append(String.format(description, email))
                    addStyle(
                        SpanStyle(color = textColors.emphasis, fontWeight = FontWeight.Bold),
                        start,
                        email.length + start,
                    )
                }
            }
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(horizontal = appSpacing.xLarge),
                style = appTypography.body.regular.style,
                color = appColors.text.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(appSpacing.medium))
            PrimaryButton(
                text = stringResource(R.string.reset_password_success_button_back),
                onClick = owner as () -> Unit,
            )
        }
    }

    /**
     * The payload is a ContentState whose data is cast to CardData, and the owner is DataSection's
     * callback; the item parameter is not used.
     */
    @Composable
    private fun renderDataSection(item: Any?) {
        val data = (payload as ContentState).data as CardData
        DataSection(Modifier.fillMaxWidth(), data, owner as (Any?) -> Unit)
    }
}
