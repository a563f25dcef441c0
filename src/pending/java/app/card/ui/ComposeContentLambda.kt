/*
 * Draws one of many small screen pieces, picked by the integer index the object was built with,
 * and uses the single value it holds as that piece's input. Content casts the held value to the
 * type its branch expects, such as a form state, a list item or a Context, and only branches 15
 * and 16 read the scope argument. invoke instead treats the held value as a callback and passes
 * its arguments on for indices 11 and 12. Every branch casts without checking first, so the index
 * must match the held value's type or the call fails at the cast or on first use.
 */
package app.card.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.card.details.CardFaceView
import app.card.details.CardScreenState
import app.card.list.CardListContent
import app.card.model.CardFeature
import app.card.wallet.cardIconLayer
import app.detail.DetailItem
import app.htmlconverter.currentHtmlTextStyle
import app.htmlconverter.htmlToAnnotatedString
import app.htmlconverter.rememberHtmlHeadingStyle
import app.htmlconverter.rememberHtmlLinkStyle
import app.icons.ChipIcons
import app.info.InfoItem
import app.intro.IntroItem
import app.invite.ShareLinkState
import app.notice.NoticeItem
import app.payments.ach.MandateState
import app.payments.form.PaymentMethodFormState
import app.payments.saved.SavedPaymentMethodRow
import app.payments.ui.ErrorMessage
import app.payments.ui.LocalPaymentColors
import app.payments.ui.MandateText
import app.payments.ui.PaymentMethodIcon
import app.payments.ui.PaymentMethodIconSize
import app.payments.ui.TextStyleToken
import app.payments.ui.resolveTextStyle
import app.payments.ui.savedPaymentMethodIconRes
import app.payments.ui.testMetadata
import app.payments.verification.VerificationState
import app.profile.ProfileComposables
import app.profile.ReadOnlyFieldState
import app.registration.RegisterCardComposables
import app.registration.RegisterCardScreenState
import app.registration.RegistrationState
import app.shared.ResolvableString
import app.shared.TextResource
import app.shared.resolvableString
import app.shared.resolve
import app.swipe.SwipeDismissBackground
import app.theme.AppTheme
import app.ui.scroll.cardScroll
import app.ui.scroll.rememberCardScrollState
import com.brainbehind.AlnoRio.R

/**
 * Content bodies selected by [index]; [captured] holds the value each body reads.
 */
class ComposeContentLambda(val captured: Any?, val index: Int) {

    /**
     * Calls the held callback for indices 11 and 12 and does nothing for every other index.
     * Because type arguments are erased, the casts to function types check only the arity, so a
     * callback with the right arity but other parameter types fails when it is invoked, not at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(slug: String, title: String, position: Int) {
        when (index) {
            // Index 11 passes on slug and title and drops position.
            11 -> (captured as (String, String) -> Unit)(slug, title)

            // Index 12 passes on slug and title, then a fixed true as the third argument and
            // position as the fourth.
            12 -> (captured as (String, String, Boolean, Int) -> Unit)(slug, title, true, position)
        }
    }

    /**
     * Emits the body for index. Only branch 15, as PaddingValues, and branch 16, as
     * BoxWithConstraintsScope, read scope, so other indices may be given any scope, including
     * null. Indices 11 and 12 have no branch here and fall through to else, as does any other
     * value not listed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: Any?) {
        when (index) {
            // Index 0 shows a 24 dp leading icon tinted with the accent color, a small gap, then
            // the label of the held CardFeature, all centred vertically.
            0 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = rememberVectorPainter(ChipIcons.Leading),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.background.accent,
                )
                Spacer(Modifier.width(AppTheme.spacing.small))
                Text(
                    text = (captured as CardFeature).label,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.medium.regular,
                )
            }

            1 -> {
                // Index 1 fills the placeholder of a string resource with the holder name from the
                // held ShareCardState via String.format, then adds a small gap under the heading.
                Text(
                    text = stringResource(R.string.share_card_label_allready_in_account)
                        .format((captured as ShareCardState).holderName),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading.medium.semiBold,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
            }

            // Index 2 fills its string the same way with the recipient name from ShareLinkState,
            // in large body text and with no trailing gap.
            2 -> Text(
                text = stringResource(R.string.share_link_label_share_question)
                    .format((captured as ShareLinkState).recipientName),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.large.regular,
            )

            3 -> {
                // Index 3 gives the accent color to every highlighted part of the picker: today,
                // the selected day and year, the range fill and the today border. The text-entry
                // fields get accent borders and labels when focused and outline ones when not.
                val colors = DatePickerDefaults.colors(
                    containerColor = AppTheme.colors.background.primary,
                    todayContentColor = AppTheme.colors.background.accent,
                    selectedDayContainerColor = AppTheme.colors.background.accent,
                    currentYearContentColor = AppTheme.colors.background.accent,
                    selectedYearContainerColor = AppTheme.colors.background.accent,
                    dayInSelectionRangeContainerColor = AppTheme.colors.background.accent,
                    todayDateBorderColor = AppTheme.colors.background.accent,
                    dateTextFieldColors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = AppTheme.colors.background.accent,
                        unfocusedBorderColor = AppTheme.colors.border.outline,
                        focusedContainerColor = AppTheme.colors.background.primary,
                        unfocusedContainerColor = AppTheme.colors.background.primary,
                        focusedLabelColor = AppTheme.colors.background.accent,
                        unfocusedLabelColor = AppTheme.colors.border.outline,
                        focusedTextColor = AppTheme.colors.text.primary,
                        unfocusedTextColor = AppTheme.colors.text.primary,
                        cursorColor = AppTheme.colors.background.accent,
                    ),
                )
                // The picker reads and writes the held DatePickerState, so whoever built this
                // object can read the chosen date from that same state.
                DatePicker(state = captured as DatePickerState, colors = colors)
            }

            4 -> {
                // Index 4 shows the form error below a 16 dp top gap and tags it for UI tests.
                val modifier = Modifier
                    .testTag("payment_method_error_tag")
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                val error = (captured as PaymentMethodFormState).error
                // A null error still draws ErrorMessage, with an empty string, where branch 7
                // draws nothing.
                ErrorMessage(
                    error = error?.resolve() ?: "",
                    modifier = modifier,
                )
            }

            5 -> {
                // Index 5 resolves the verification error against the current Context and passes a
                // null error on as an empty string.
                val error = (captured as VerificationState).errorMessage
                val message = error?.resolve(LocalContext.current)
                ErrorMessage(
                    error = message ?: "",
                    modifier = Modifier
                        .testTag("verification_error_tag")
                        .fillMaxWidth(),
                )
            }

            // Index 6 expects a Context as its held value and shows the platform's standard OK
            // string in the payment button text color.
            6 -> MaterialText(
                text = resolvableString(android.R.string.ok).resolve(captured as Context),
                color = LocalPaymentColors.current.buttonText,
            )

            7 -> {
                // Index 7 holds the error itself, which may be null; when it is null nothing is
                // emitted, so the branch takes no space.
                val error = captured as ResolvableString?
                if (error != null) {
                    ErrorMessage(
                        error = error.resolve(LocalContext.current),
                        modifier = Modifier
                            .testTag("wallet_screen_error_tag")
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                    )
                }
            }

            8 -> {
                // Index 8 shows mandate text only when the MandateState yields some; otherwise the
                // branch emits nothing.
                val mandate = (captured as MandateState).mandateText()
                if (mandate != null) {
                    MandateText(text = mandate.resolve())
                }
            }

            9 -> {
                val context = LocalContext.current
                // Index 9 resolves the held TextResource with the local Context and replaces the
                // primary color's alpha with LocalContentAlpha, so the label follows whatever
                // alpha an enclosing scope provides.
                MaterialText(
                    text = (captured as TextResource).resolve(context),
                    color = MaterialTheme.colors.primary.copy(alpha = LocalContentAlpha.current),
                    style = resolveTextStyle(TextStyleToken.ButtonLabel),
                )
            }

            10 -> {
                // Index 10 always asks for the dark-theme icon of the saved payment method and
                // sizes it to PaymentMethodIconSize.
                val paymentMethod = (captured as SavedPaymentMethodRow).paymentMethod
                // brandName is null when the payment method has no card, and that null goes on to
                // testMetadata.
                val brandName = paymentMethod.card?.brandName
                PaymentMethodIcon(
                    iconRes = savedPaymentMethodIconRes(paymentMethod, forDarkTheme = true),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .height(PaymentMethodIconSize.height)
                        .width(PaymentMethodIconSize.width)
                        .testMetadata(brandName),
                )
            }

            13 -> {
                // Index 13 shows an InfoItem title and its HTML body turned into styled text, then
                // a large gap.
                val item = captured as InfoItem
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
                val density = LocalDensity.current
                val textStyle = currentHtmlTextStyle()
                val linkStyle = rememberHtmlLinkStyle()
                val headingStyle = rememberHtmlHeadingStyle()
                // The conversion reruns only when htmlBody changes. textStyle, density and the
                // link and heading styles are not keys, so a change to any of them on its own
                // keeps the earlier result. Branches 17, 19 and 21 follow the same rule.
                val body = remember(item.htmlBody) {
                    htmlToAnnotatedString(item.htmlBody, textStyle, density, linkStyle, headingStyle)
                }
                Text(
                    text = body,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
            }

            14 -> {
                // remember keeps one no-op lambda across recompositions, so the disabled field
                // gets the same callback each time and any input is dropped.
                val onValueChange = remember { { _: String -> } }
                // Index 14 shows the held value in a disabled single-line field, so it is
                // read-only, under the shared profile label.
                OutlinedTextField(
                    value = (captured as ReadOnlyFieldState).value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = ProfileComposables.fieldLabel,
                    singleLine = true,
                )
                Spacer(Modifier.height(AppTheme.spacing.medium))
            }

            // Index 15 casts scope to PaddingValues and applies that padding after fillMaxSize, so
            // the list stays inside the area the padding leaves free.
            15 -> CardListContent(
                modifier = Modifier.fillMaxSize().padding(scope as PaddingValues),
                items = captured as List<*>,
            )

            16 -> {
                // Index 16 needs a BoxWithConstraintsScope as scope; its maxWidth is the widest
                // size the enclosing box allows.
                val constraints = scope as BoxWithConstraintsScope
                // Both values are turned into pixels with the current density. For example, at
                // density 2 a 360 dp max width gives 720 px and the 50.5 dp offset gives 101 px.
                val maxWidthPx = with(LocalDensity.current) { constraints.maxWidth.toPx() }
                val offsetPx = with(LocalDensity.current) { 50.5.dp.toPx() }
                val modifier = Modifier
                    .height(43.dp)
                    .wrapContentWidth()
                    .padding(vertical = 4.dp)
                val listState = captured as LazyListState
                // The graphics-layer block is built once for each combination of list state, width
                // and offset and then reused, so recompositions create no new block while those
                // three stay the same.
                val layerBlock = remember(listState, maxWidthPx, offsetPx) {
                    cardIconLayer(listState, maxWidthPx, offsetPx)
                }
                // The height of 43 dp includes the 4 dp of padding above and below, so the image
                // gets 35 dp and FillHeight scales it to that height. The block from cardIconLayer
                // is then applied as its graphics layer.
                Image(
                    painter = painterResource(R.drawable.ic_noe_card),
                    contentDescription = "Card Icon",
                    modifier = modifier.graphicsLayer(layerBlock),
                    contentScale = ContentScale.FillHeight,
                )
            }

            17 -> {
                // Index 17 is the intro variant: the title and HTML body are centred with huge
                // side padding and only small gaps.
                val item = captured as IntroItem
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.huge),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.heading.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
                val density = LocalDensity.current
                val textStyle = currentHtmlTextStyle()
                val linkStyle = rememberHtmlLinkStyle()
                val headingStyle = rememberHtmlHeadingStyle()
                val body = remember(item.htmlBody) {
                    htmlToAnnotatedString(item.htmlBody, textStyle, density, linkStyle, headingStyle)
                }
                Text(
                    text = body,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.huge),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
            }

            18 -> {
                // Index 18 stacks the header background and the logo in one Box, both centred at
                // the top, with the logo pushed 30 dp down and fixed at 168 dp tall.
                Box {
                    Image(
                        painter = painterResource(R.drawable.ic_header_background),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                    Box(modifier = Modifier.padding(top = 30.dp).align(Alignment.TopCenter)) {
                        Image(
                            painter = painterResource(R.drawable.ic_header_noe_card_logo),
                            contentDescription = "",
                            modifier = Modifier.height(168.dp).align(Alignment.TopCenter),
                        )
                    }
                }
                Spacer(Modifier.height(AppTheme.spacing.huge))
                Text(
                    text = stringResource(R.string.registration_label_title),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.huge),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.heading.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.extraSmall))
                // A 40 by 5 dp rounded bar in the highlight color sits under the title as a short
                // accent line.
                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(40.dp)
                        .background(AppTheme.colors.background.highlight, RoundedCornerShape(6.dp)),
                )
                Spacer(Modifier.height(AppTheme.spacing.extraLarge))
                val description = stringResource(R.string.registration_label_description)
                val textColors = AppTheme.colors.text
                // The name comes from the held RegistrationState, and the remember key below
                // rebuilds the styled text whenever that name changes.
                val registration = captured as RegistrationState
                // The name replaces the "%s" placeholder and is shown in bold.
                val styledDescription = remember(registration.name) {
                    buildAnnotatedString {
                        // nameStart is found in the unformatted string. format swaps the
                        // two-character "%s" for the name, so the name starts at that same index
                        // and ends name.length later. For "Hi %s!" and the name "Ana", nameStart
                        // is 3, the text becomes "Hi Ana!" and the bold span covers 3 up to 6.
                        // This holds only while no other format specifier before "%s" changes the
                        // length.
                        val nameStart = description.indexOf("%s")
                        val name = registration.name
                        append(description.format(name))
                        addStyle(
                            SpanStyle(color = textColors.secondary, fontWeight = FontWeight.Bold),
                            nameStart,
                            name.length + nameStart,
                        )
                    }
                }
                Text(
                    text = styledDescription,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
            }

            // Index 19 wraps the title and HTML body in a full-width column with a primary
            // background and large side padding, with large gaps above and below.
            19 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background.primary, RectangleShape)
                    .padding(start = AppTheme.spacing.large, end = AppTheme.spacing.large),
            ) {
                val item = captured as NoticeItem
                Spacer(Modifier.height(AppTheme.spacing.large))
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
                val density = LocalDensity.current
                val textStyle = currentHtmlTextStyle()
                val linkStyle = rememberHtmlLinkStyle()
                val headingStyle = rememberHtmlHeadingStyle()
                val body = remember(item.htmlBody) {
                    htmlToAnnotatedString(item.htmlBody, textStyle, density, linkStyle, headingStyle)
                }
                Text(
                    text = body,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
            }

            20 -> {
                // Index 20 reads value from the held State during composition, so this body
                // recomposes when that state changes; when the card has no face it draws nothing.
                val face = (captured as State<CardScreenState>).value.card.face
                if (face != null) {
                    // The face view fills the space minus 12 dp of padding and scrolls with a
                    // scroll state remembered here, so the scroll position resets if this body
                    // leaves composition.
                    CardFaceView(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(12.dp)
                            .cardScroll(rememberCardScrollState()),
                        face = face,
                    )
                }
            }

            21 -> {
                // Index 21 matches index 13 except that it ends without a trailing gap.
                val item = captured as DetailItem
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading.large.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
                val density = LocalDensity.current
                val textStyle = currentHtmlTextStyle()
                val linkStyle = rememberHtmlLinkStyle()
                val headingStyle = rememberHtmlHeadingStyle()
                val body = remember(item.htmlBody) {
                    htmlToAnnotatedString(item.htmlBody, textStyle, density, linkStyle, headingStyle)
                }
                Text(
                    text = body,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.large.regular,
                )
            }

            // Index 22 passes the held SwipeToDismissBoxState straight to SwipeDismissBackground.
            22 -> SwipeDismissBackground(dismissState = captured as SwipeToDismissBoxState)

            else -> {
                // Any other index, including 11 and 12, draws the card-registration block: a
                // title, the card number in a disabled field, a divider, the hint and a
                // required-field note. The held value is cast to RegisterCardScreenState.
                Text(
                    text = stringResource(R.string.register_card_label_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading.medium.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.medium))
                val state = captured as RegisterCardScreenState
                // This uses the same remembered no-op callback as branch 14; the disabled field
                // only shows state.number through toString.
                val onValueChange = remember { { _: String -> } }
                OutlinedTextField(
                    value = state.number.toString(),
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = RegisterCardComposables.numberLabel,
                    singleLine = true,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.5.dp,
                    color = AppTheme.colors.border.divider,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
                // The hint is bold caption text in the secondary color, which sets it apart from
                // the primary-colored required-field note below.
                Text(
                    text = state.numberHint,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.body.caption.bold,
                )
                Spacer(Modifier.height(AppTheme.spacing.small))
                Text(
                    text = stringResource(R.string.register_card_label_required_field),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.small.regular,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
            }
        }
    }
}
