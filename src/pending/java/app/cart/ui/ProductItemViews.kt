/*
 * Renders one cart entry as a rounded card: a product image with a type-based fallback, the name,
 * a euro price, an optional year picker with a warning for youth card purchases, and an
 * online-only checkbox that opens an info bottom sheet. The card holds no cart state of its own,
 * so every change goes out through callbacks and the card only updates when the caller supplies a
 * new CartItem. The rest of the file holds standalone helpers: wiring for a places service, a form
 * label, registration of conditional rules, a null check over an array prefix, a scroll-constraint
 * guard and the mapping from product type to card drawable.
 */
package app.cart.ui

import analytics.CoroutineScopeWrapper
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.items.CartItem
import coil.compose.AsyncImage
import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.P1_2
import components.DropdownSelector
import rules2.ConditionalRule
import defaults.DefaultProvider
import events.EventReporter
import formatting.formatPrice
import forms.FieldValidation
import formstyle.formColors
import formtype.formTypography
import keys.ContextProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Loggers
import network.ApiRepository
import network.RequestExecutor
import places.PlacesRepository
import places.PlacesService
import products.Product
import app.checkout.ProductType
import theme.appColors
import theme.appSpacing
import theme.appTypography
import app.logger.TrackingEvent
import validation.Evaluator
import validation.RuleScope

/**
 * The option toggle reports the unchanged item to onOptionChange, and the year picker reports the
 * chosen Int to onYearSelected, so the caller must flip isOnlineOnly or store selectedYear itself.
 * The only local state is whether the info sheet is showing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductItem(
    item: CartItem,
    modifier: Modifier,
    onOptionChange: (CartItem) -> Unit = {},
    onYearSelected: (Int) -> Unit = {},
) {
    // A null onlineOnlyProduct both hides the whole online-only row and forces the base product
    // price.
    val product = item.product
    val onlineOnlyProduct = product.onlineOnlyProduct

    Column(
        modifier = modifier
            .background(appColors().background.surface, RoundedCornerShape(8))
            .padding(appSpacing().large)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(appSpacing().medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 64 by 46 dp box, together with ContentScale.Crop, makes every image fill
            // the same frame whatever its aspect ratio.
            Box(modifier = Modifier.width(64.dp).height(46.dp)) {
                // The first entry of imageUrls wins and imageUrl is used only when that list is
                // empty. broken_image shows while loading and the type-based card drawable shows
                // on a load error.
                val productBackCont = product.imageUrls.firstOrNull() ?: product.imageUrl
                val painter = productImagePainter(product)
                AsyncImage(
                    model = productBackCont,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = painterResource(R.drawable.broken_image),
                    error = painter,
                    contentScale = ContentScale.Crop,
                )
            }
            // weight(1f) gives the name all leftover width, which pushes the price to the row's
            // end.
            Text(
                text = product.name,
                modifier = Modifier.weight(1f),
                color = appColors().text.primary,
                style = appTypography().body.medium.bold,
            )
            // The online-only price applies once the buyer picked that option.
            val price = if (item.isOnlineOnly && onlineOnlyProduct != null) onlineOnlyProduct.price else product.price
            // The price is the formatted number prefixed with a euro sign and a space.
            Text(
                text = "\u20ac " + formatPrice(price),
                color = appColors().text.primary,
                style = appTypography().body.medium.regular,
            )
        }

        // Youth card purchases need a year picked from the product's range.
        val showYouthPrices = product.type == ProductType.YouthCardPurchase
        if (showYouthPrices) {
            val yearFrom = product.yearFrom
            val yearTo = product.yearTo
            // If either bound is null, nothing in this section is drawn, not even the spacer.
            if (yearFrom != null && yearTo != null) {
                Spacer(modifier = Modifier.height(appSpacing().medium))

                // warningRes is a string resource id. When it is non-null, the info row above the
                // picker appears and true is passed to DropdownSelector as its boolean argument.
                val warningMessage = item.warningRes
                if (warningMessage != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().background.icon,
                        )
                        Spacer(modifier = Modifier.width(appSpacing().small))
                        Text(
                            text = stringResource(warningMessage),
                            color = appColors().text.secondary,
                            style = appTypography().body.small.bold,
                        )
                    }
                    Spacer(modifier = Modifier.height(appSpacing().medium))
                }

                // The options are the inclusive range, so yearFrom 2005 and yearTo 2008 give the
                // four entries 2005, 2006, 2007 and 2008. When yearFrom is greater than yearTo,
                // the list is empty.
                DropdownSelector(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.cart_new_card_placeholder_year),
                    item.selectedYear,
                    (yearFrom..yearTo).toImmutableList(),
                    null,
                    warningMessage != null,
                    onYearSelected,
                )
            }
        }

        if (onlineOnlyProduct != null) {
            Spacer(modifier = Modifier.height(appSpacing().medium))
            Row( // Online-only option
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Setting Dp.Unspecified drops the enforced minimum touch-target size, so the
                // checkbox sits tight against its label instead of being padded out.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // The new checked value is ignored and the current item is passed on, so the
                    // displayed state changes only through a new item.
                    Checkbox(
                        checked = item.isOnlineOnly,
                        onCheckedChange = { onOptionChange(item) },
                    )
                }
                Spacer(modifier = Modifier.width(appSpacing().small))
                // The label fires the same callback as the checkbox, and indication = null stops
                // it from showing a ripple. The interaction source is remembered so it survives
                // recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                Text(
                    text = stringResource(R.string.cart_new_card_label_online_only),
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onOptionChange(item) },
                    ),
                    style = appTypography().body.medium.regular,
                )
                Spacer(modifier = Modifier.width(appSpacing().small))

                // showInfo lives in this item's composition, so it starts false again whenever the
                // item re-enters composition.
                var showInfo by remember { mutableStateOf(false) }
                val sheetState = rememberModalBottomSheetState()
                val scope = rememberCoroutineScope()
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "info icon",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { showInfo = true },
                    tint = appColors().accent.primary,
                )
                // The sheet exists in composition only while showInfo is true. Both an outside
                // dismissal and the close button end up clearing that flag.
                if (showInfo) {
                    ModalBottomSheet(
                        onDismissRequest = { showInfo = false },
                        containerColor = appColors().background.surface,
                        scrimColor = Color(0x66000000),
                        dragHandle = {},
                    ) {
                        // showInfo is cleared in invokeOnCompletion, so it resets once the
                        // launched hide call finishes, whether it completes normally or is
                        // cancelled.
                        IconButton(onClick = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion { showInfo = false }
                        }) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each call builds a fresh dependency graph; no instances are shared between calls. workContext is
 * passed to the first client, to ApiRepository and to PlacesService, while the request executor
 * runs on Dispatchers.IO with a no-op logger regardless of workContext.
 */
fun createPlacesService(context: Context, workContext: CoroutineContext): PlacesService {
    val client = P1_2(context, workContext)
    val placesRepository = PlacesRepository(context)
    val apiRepository = ApiRepository(workContext)
    val productUsage = emptySet<String>()
    val applicationContext = context.applicationContext
    val requestExecutor = RequestExecutor(Loggers.noop, Dispatchers.IO)
    val keyProvider = ContextProvider(applicationContext, 4)
    // The key provider and this wrapper get the application context, whereas the first client and
    // PlacesRepository receive the context exactly as it was passed in.
    val requestFactory = CoroutineScopeWrapper(applicationContext, keyProvider, productUsage)
    val eventReporter = EventReporter(requestExecutor, requestFactory)
    return PlacesService(client, placesRepository, apiRepository, eventReporter, workContext, DefaultProvider(27))
}

/**
 * Uses the older Material Text, not the material3 one, and styles it with the form label colour
 * and typography. The caller's modifier is passed through unchanged.
 */
@Composable
fun ProductLabel(text: String, modifier: Modifier = Modifier) {
    MaterialText(
        text = text,
        modifier = modifier,
        color = formColors().label,
        style = formTypography().label,
    )
}

// Builds a nested rule set and adds it so that it only applies when [condition] holds.
fun RuleScope.addConditionalRule(condition: (Any?) -> Boolean, ruleBuilder: TrackingEvent.() -> Unit) {
    // The nested rules are collected in a separate builder, so they never reach this scope
    // directly. Only the built Evaluator is added, wrapped with the condition. The receiver is
    // cast to TrackingEvent, so calling this on any other RuleScope throws ClassCastException.
    val builder = newRuleBuilder()
    builder.ruleBuilder()
    val evaluator: Evaluator = builder.build()
    (this as TrackingEvent).addRule(ConditionalRule(condition, evaluator))
}

// Once the input limit is reached, only changes that do not make the value longer are accepted.
fun FieldValidation.acceptsChange(currentValue: String, proposedValue: String): Boolean =
    !isInputLimitReached() || proposedValue.length <= currentValue.length

/**
 * Only the first count slots are checked, and the exception names the first null found. For
 * example, count 3 with [a, null, null] throws "at index 1". A count of zero or less checks
 * nothing, and a count above the array size throws ArrayIndexOutOfBoundsException once the loop
 * passes the end.
 */
fun checkElementsNotNull(count: Int, array: Array<Any?>) {
    for (index in 0 until count) {
        if (array[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

/**
 * Only the scrolling axis is checked, and any orientation other than Vertical is treated as
 * horizontal. An infinite maximum on the cross axis passes without error.
 */
fun checkScrollableContainerConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Constraints.Infinity) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Constraints.Infinity) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

@Composable
fun productImagePainter(product: Product): Painter {

    // The when has no else branch, so adding a ProductType value fails to compile until it is
    // mapped here. Every adult variant, including YouthAdultUpgradePurchase, maps to erw_card and
    // every youth variant maps to jug_card. Unknown and CardAdditional get broken_image, the same
    // drawable ProductItem uses as its loading placeholder.
    val imageRes = when (product.type) {
        ProductType.AdultCardPurchase,
        ProductType.AdultCardRenewal,
        ProductType.DigitalAdultCardPurchase,
        ProductType.YouthAdultUpgradePurchase,
        ProductType.AdultPurchaseGiftcard,
        ProductType.AdultRenewGiftcard -> R.drawable.erw_card

        ProductType.YouthCardPurchase,
        ProductType.YouthCardRenewal,
        ProductType.YouthPurchaseGiftcard,
        ProductType.YouthRenewGiftcard -> R.drawable.jug_card

        ProductType.Unknown,
        ProductType.CardAdditional -> R.drawable.broken_image

    }
    // painterResource is composable, so this can only run during composition. ProductItem calls it
    // on every recomposition even though the painter is only shown when the image fails to load.
    return painterResource(id = imageRes)
}
