/*
 * Compose building blocks for a payment and cart flow, plus plain helpers for payment options and
 * country codes. StyledTextField drives a BasicTextField and hands its decoration to
 * TextFieldDecorationBox. That box turns focus and text state into a FocusState, takes label
 * animation values from TextFieldTransitionScope.Transition, and wraps each slot in
 * ContentContainer for colour and text style. The other composables draw an email header and a
 * cart entry card that reports a changed year through onUpdate. The non-UI functions build and
 * match payment option lists and look codes up in CountryResolution.map.
 */
package app.payment.ui2

import app.checkout.sheet.StateUpdateHandler
import app.elements.PaymentMethod
import app.items.CartEntry
import app.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.brainbehind.AlnoRio.R
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out one field's decoration in a background-filled, padded Row: an optional leading icon, a
 * weighted column with the label above a Box that stacks the placeholder under the inner text
 * field, then an optional trailing icon. All colours come from colors, evaluated for enabled,
 * isError and interactionSource.
 */
@Composable
public fun TextFieldDecorationBox(
  value: String,
  innerTextField: @Composable () -> Unit,
  visualTransformation: VisualTransformation,
  label: (@Composable () -> Unit)?,
  placeholder: (@Composable () -> Unit)?,
  leadingIcon: (@Composable () -> Unit)?,
  trailingIcon: (@Composable () -> Unit)?,
  singleLine: Boolean,
  enabled: Boolean,
  isError: Boolean,
  interactionSource: MutableInteractionSource,
  contentPadding: PaddingValues,
  shape: Shape,
  colors: TextFieldColors,
) {
  // The emptiness check uses the text after visualTransformation, not the raw value. remember
  // reruns the filter only when value or the transformation changes. The two .text calls unwrap
  // TransformedText to AnnotatedString, then to String.
  val transformedText =
      remember(value, visualTransformation) {
            visualTransformation.filter(AnnotatedString(value))
          }
          .text
          .text

  val isFocused by interactionSource.collectIsFocusedAsState()
  // Focus takes priority, so a focused empty field is Focused. Only an unfocused field is split by
  // whether its transformed text is empty; for example, unfocused with value "" gives
  // UnfocusedEmpty.
  val focusState: FocusState = when {
      isFocused -> FocusState.Focused
      transformedText.isEmpty() -> FocusState.UnfocusedEmpty
      else -> FocusState.UnfocusedNotEmpty
  }
  // 根据状态获取颜色
  val labelColor: @Composable (FocusState) -> Color = {
    colors.labelColor(enabled, isError, interactionSource).value
  }

  // Both styles are read here so the override rule can compare their colours before any label is
  // built.
  val typography = MaterialTheme.typography
  val subtitle1 = typography.subtitle1
  val caption = typography.caption
  // Override the label colour only when exactly one of the two text styles brings its own colour
  val shouldOverrideTextStyleColor =
      (subtitle1.color == Color.Unspecified && caption.color != Color.Unspecified) ||
          (subtitle1.color != Color.Unspecified && caption.color == Color.Unspecified)

  // caption is the style of the floated label and subtitle1 the resting one. A style keeps its own
  // colour unless the override holds and that colour is Unspecified, in which case labelColor is
  // used. Example: subtitle1 Unspecified and caption red gives an override of true, so the focused
  // colour stays red and the unfocused colour becomes labelColor.
  val focusedTextStyleColor =
      MaterialTheme.typography.caption.color.let {
        if (shouldOverrideTextStyleColor && it == Color.Unspecified) labelColor(focusState) else it
      }
  val unfocusedTextStyleColor =
      MaterialTheme.typography.subtitle1.color.let {
        if (shouldOverrideTextStyleColor && it == Color.Unspecified) labelColor(focusState) else it
      }

  // Transition gets the focus state, both candidate label colours and whether a label exists. It
  // supplies the block with labelProgress, the label text colour, the label content colour and the
  // placeholder alpha.
  TextFieldTransitionScope.Transition(
      focusState,
      focusedTextStyleColor,
      unfocusedTextStyleColor,
      labelColor,
      label != null,
  ) { labelProgress, labelTextStyleColor, labelContentColor, placeholderAlpha ->
    val decoratedLabel: (@Composable () -> Unit)? =
        label?.let {
          @Composable {
            // labelProgress blends subtitle1 toward caption: 0 yields the resting style and 1 the
            // caption style. The animated colour replaces the style's colour only when the
            // override rule holds.
            val labelTextStyle =
                lerp(MaterialTheme.typography.subtitle1, MaterialTheme.typography.caption, labelProgress)
                    .let { style ->
                      if (shouldOverrideTextStyleColor) style.copy(color = labelTextStyleColor) else style
                    }
            ContentContainer(labelContentColor, labelTextStyle, null, it)
          }
        }

    // The placeholder exists only while the transformed text is empty; once text appears it is
    // removed rather than faded. While present, its opacity follows placeholderAlpha.
    val decoratedPlaceholder: (@Composable () -> Unit)? =
        if (placeholder != null && transformedText.isEmpty()) {
          @Composable {
            Box(Modifier.alpha(placeholderAlpha)) {
              ContentContainer(
                  colors.placeholderColor(enabled).value,
                  MaterialTheme.typography.subtitle1,
                  null,
                  placeholder)
            }
          }
        } else {
          null
        }

    // Single-line fields centre icons and text vertically, while multi-line fields align them to
    // the top.
    Row(
        modifier = Modifier.background(colors.backgroundColor(enabled).value, shape).padding(contentPadding),
        verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
    ) {
      if (leadingIcon != null) {
        ContentContainer(
            colors.leadingIconColor(enabled, isError, interactionSource).value, null, null, leadingIcon)
      }
      // weight(1f) gives the label and text column all the width the icons leave over.
      Box(Modifier.weight(1f)) {
        Column {
          decoratedLabel?.invoke()
          // The placeholder is emitted first in this Box, so the inner text field is drawn above
          // it.
          Box {
            decoratedPlaceholder?.invoke()
            innerTextField()
          }
        }
      }
      if (trailingIcon != null) {
        ContentContainer(
            colors.trailingIconColor(enabled, isError, interactionSource).value, null, null, trailingIcon)
      }
    }
  }
}

/**
 * Connects a BasicTextField to TextFieldDecorationBox. The same value text, transformation, flags,
 * colors and interactionSource go to both, so focus and colours agree between the field and its
 * decoration.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StyledTextField(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  readOnly: Boolean = false,
  textStyle: TextStyle = LocalTextStyle.current,
  label: (@Composable () -> Unit)?,
  placeholder: (@Composable () -> Unit)?,
  leadingIcon: (@Composable () -> Unit)? = null,
  trailingIcon: (@Composable () -> Unit)?,
  isError: Boolean,
  errorMessage: String,
  visualTransformation: VisualTransformation,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions,
  singleLine: Boolean,
  maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
  minLines: Int = 1,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  shape: Shape = TextFieldDefaults.TextFieldShape,
  colors: TextFieldColors,
) {
  // An explicit colour in textStyle wins. Only an Unspecified colour falls back to
  // colors.textColor for the current enabled state, and the merge writes the chosen colour back
  // into the style.
  val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
  val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

  // The error semantics carry errorMessage only while isError is true. The TextFieldDefaults
  // minimum size applies only where incoming constraints set no larger minimum. Padding inside the
  // decoration depends on whether a label was given.
  BasicTextField(
      value = value,
      onValueChange = onValueChange,
      modifier =
          modifier
              .indicatorLine(enabled, isError, interactionSource, colors)
              .composed { Modifier.semantics { if (isError) error(errorMessage) } }
              .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight),
      enabled = enabled,
      readOnly = readOnly,
      textStyle = mergedTextStyle,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      maxLines = maxLines,
      minLines = minLines,
      visualTransformation = visualTransformation,
      interactionSource = interactionSource,
      cursorBrush = SolidColor(colors.cursorColor(isError).value),
      decorationBox =
          @Composable { innerTextField ->
            TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                visualTransformation = visualTransformation,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                singleLine = singleLine,
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                contentPadding =
                    if (label == null) TextFieldDefaults.textFieldWithoutLabelPadding()
                    else TextFieldDefaults.textFieldWithLabelPadding(),
                shape = shape,
                colors = colors,
            )
          },
  )
}

/**
 * Provides color as LocalContentColor. LocalContentAlpha gets elevation when that is non-null,
 * otherwise the colour's own alpha, so a colour with alpha 0.6 yields 0.6. Every caller in this
 * file passes null for elevation. When textStyle is non-null, the content additionally runs under
 * ProvideTextStyle.
 */
@Composable
public fun ContentContainer(
  color: Color,
  textStyle: TextStyle? = null,
  elevation: Float? = null,
  content: @Composable () -> Unit,
) {
  val colorAndAlpha: @Composable () -> Unit = @Composable {
    CompositionLocalProvider(
        LocalContentColor provides color,
        LocalContentAlpha provides (elevation ?: color.alpha),
        content = content)
  }
  if (textStyle != null) {
    ProvideTextStyle(textStyle, colorAndAlpha)
  } else {
    colorAndAlpha()
  }
}

/**
 * Fills the screen inside system-bar padding and ignores the Scaffold's content padding. The email
 * is centred across the full width, independent of the button and spacer at either edge.
 */
@Composable
public fun EmailTopBar(email: String, onNavigateBack: () -> Unit) {
  Scaffold(
      modifier = Modifier.fillMaxSize().systemBarsPadding(),
      containerColor = AppTheme.colors.background.screen,
  ) { _ ->
    // Top bar with back button and email
    Box(modifier = Modifier.fillMaxWidth()) {
      // Back button
      IconButton(onClick = onNavigateBack, modifier = Modifier.align(Alignment.CenterStart)) {
        Icon(
            painter = painterResource(R.drawable.ic_material_arrow_left),
            contentDescription = "Back")
      }

      // Email
      AppText(
          text = email,
          style = AppTheme.typo.bodyTitle,
          textAlign = TextAlign.Center,
          modifier = Modifier.align(Alignment.Center))

      // Invisible spacer to balance layout
      Spacer(modifier = Modifier.size(24.dp).align(Alignment.CenterEnd))
    }
  }
}

/**
 * Renders one cart entry as a rounded card: image, name and price in a row, then, for the two
 * youth gift card types only, an optional error line and a year dropdown. The entry is never
 * changed here; every update leaves through onUpdate.
 */
@Composable
public fun GiftCardItem(
  item: CartEntry,
  modifier: Modifier,
  onUpdate: (CartEntry) -> Unit,
) {
  val product = item.product
  Column(
      modifier =
          modifier
              .background(AppTheme.colors.background.card, RoundedCornerShape(8))
              .padding(AppTheme.spacing.large)) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Box(modifier = Modifier.width(64.dp).height(46.dp)) {
        // Takes the first of product.images and falls back to product.imageUrl only when that list
        // is empty. broken_image and productPlaceholder(product) are passed as the two other
        // painters.
        RemoteImage(
            product.images.firstOrNull() ?: product.imageUrl,
            Modifier.fillMaxWidth(),
            painterResource(R.drawable.broken_image),
            productPlaceholder(product),
            ContentScale.FillWidth,
        )
      }
      Text(
          product.name,
          Modifier.weight(1f),
          color = AppTheme.colors.text.primary,
          style = AppTheme.typo.body.medium.emphasis)
      // The euro sign and a space are always prepended to whatever formatPrice returns.
      Text(
          "\u20ac " + formatPrice(product.price),
          color = AppTheme.colors.text.primary,
          style = AppTheme.typo.body.medium.regular)
    }

    // Gift cards additionally offer a year selection
    if (product.type == ProductType.YouthPurchaseGiftcard ||
        product.type == ProductType.YouthRenewGiftcard) {
      val minYear = product.minYear
      val maxYear = product.maxYear
      // Year selection needs both bounds; if either is null, no year UI appears even for a gift
      // card. The inclusive range turns bounds 5 and 7 into [5, 6, 7], and a minYear above maxYear
      // gives an empty list.
      if (minYear != null && maxYear != null) {
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // error is used as a string resource id. While it is non-null, an info row showing that
        // text is placed above the dropdown, followed by an extra spacer.
        val error = item.error
        if (error != null) {
          Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.CenterVertically,
          ) {
            Icon(
                painterResource(R.drawable.ic_info),
                "",
                Modifier.size(20.dp),
                tint = AppTheme.colors.background.icon)
            Spacer(Modifier.width(AppTheme.spacing.small))
            Text(
                stringResource(error),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typo.body.small.regular)
          }
          Spacer(Modifier.height(AppTheme.spacing.medium))
        }
        // Picking a year does not change item; it hands onUpdate a copy carrying the chosen year.
        // The dropdown is marked as erroneous whenever the entry has an error.
        YearDropdown(
            Modifier.fillMaxWidth(),
            stringResource(R.string.cart_new_card_placeholder_year),
            item.selectedYear,
            (minYear..maxYear).toImmutableList(),
            null,
            error != null,
            { year -> onUpdate(item.copy(selectedYear = year)) },
        )
      }
    }
  }
}

/**
 * Every saved card receives the same isDefault flag. Its own default marker is true only when the
 * method's id is non-null and equals defaultId, so a null defaultId marks no card.
 */
public fun buildPaymentItems(
  paymentMethods: List<PaymentMethod>,
  showGooglePay: Boolean,
  showLink: Boolean,
  nameProvider: (String?) -> DisplayText,
  isDefault: Boolean,
  defaultId: String?,
): List<OptionItem> {
  // 固定选项：new / Google Pay / Link
  val fixedItems =
      listOfNotNull(
          AddCardOption,
          if (showGooglePay) GooglePayOption else null,
          if (showLink) LinkOption else null,
      )

  // 已保存的 card，动态读取 PaymentMethod 的 id & card.code
  val savedItems =
      paymentMethods.map { method ->
        SavedCardOption(
            createSavedCard(
                nameProvider(method.card?.code),
                method,
                isDefault,
                method.id != null && method.id == defaultId,
            ))
      }
  // Fixed options always precede saved cards, and the cards keep input order. Example: Google Pay
  // on, Link off and two methods give [AddCardOption, GooglePayOption, SavedCardOption,
  // SavedCardOption].
  return fixedItems + savedItems
}

/**
 * Runs submit for activity with an empty trailing lambda, so anything passed to that callback is
 * discarded.
 */
internal suspend fun StateUpdateHandler.submitSuspending(activity: String) {
  this@submitSuspending.submit(activity) { }
}

/**
 * Looks up the code after uppercase(), which is locale-invariant. A hit yields Known with the
 * mapped value. A miss yields Unknown with the code exactly as passed: "de" is looked up as "DE",
 * and if absent the result is Unknown("de").
 */
public fun resolveCountry(countryCode: String): CountryResolution {
  val normalized = countryCode.uppercase()

  val mapped = CountryResolution.map[normalized]

  return if (mapped != null) {
    CountryResolution.Known(mapped)
  } else {
    CountryResolution.Unknown(countryCode)
  }
}

/**
 * Returns the first option in list order that corresponds to the selection, or null. Google Pay
 * and Link match on option type alone. A saved selection matches a SavedCardOption whose
 * savedCard.id equals the selected method's id. New-card and external selections never match, so
 * they always yield null.
 */
fun findMatchingItem(
  items: List<OptionItem>,
  selected: PaymentSelectionItem?,
): OptionItem? {
  if (selected == null) return null

  for (item in items) {
    val match = when (selected) {
        // GooglePay
        is PaymentSelectionGooglePayOption -> {
            item is GooglePayOption
        }

        // Link
        is PaymentSelectionLinkOption -> {
            item is LinkOption
        }

        // 已保存卡
        is PaymentSelectionSaved -> {
            item is SavedCardOption && selected.paymentMethod.id == item.savedCard.id
        }

        // 新卡
        is PaymentSelectionNew,
        is PaymentSelectionCardNew,
        is PaymentSelectionExternal -> false
    }

    if (match) return item
  }
  return null
}

/**
 * Uses the same upper-cased lookup as resolveCountry but returns only the entry's name, or null
 * for a code missing from the map.
 */
public fun getCountryName(countryCode: String): String? {
  val normalized = countryCode.uppercase()

  val mapped = CountryResolution.map[normalized]
  return mapped?.name
}

/**
 * Chains clipping, overscroll and scrollable in that order, sharing one overscrollEffect instance
 * between the drawn effect and scroll handling. Example: vertical in LTR with reverseDirection
 * false passes true to scrollable, while horizontal in RTL with false passes false.
 */
@Suppress("MagicNumber")
@Stable
@Composable
private fun Modifier.orientedScrollable(
  state: ScrollableState,
  orientation: Orientation,
  enabled: Boolean,
  reverseDirection: Boolean,
  flingBehavior: FlingBehavior?,
  interactionSource: MutableInteractionSource?,
): Modifier {
  val overscrollEffect = ScrollableDefaults.overscrollEffect()

  // Only a horizontal layout in RTL keeps the flag as passed; every other case inverts it
  val keepDirection =
      LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical

  return this.clipScrollableContainer(orientation)
      .overscroll(overscrollEffect)
      .scrollable(
          state = state,
          orientation = orientation,
          overscrollEffect = overscrollEffect,
          enabled = enabled,
          reverseDirection = if (keepDirection) reverseDirection else !reverseDirection,
          flingBehavior = flingBehavior,
          interactionSource = interactionSource,
      )
}
