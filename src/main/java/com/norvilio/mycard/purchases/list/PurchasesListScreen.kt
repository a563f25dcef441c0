/*
 * Shows the user's purchases as a scrolling, paged list of cards, or an empty-state screen with a
 * way into the shop when nothing is loading and no purchases exist. PurchasesListScreen collects
 * state from PurchasesListViewModel, turns the model's one-off side effects into Android actions
 * (opening a receipt URL, showing an error snackbar) and passes the state to
 * PurchasesListScreenContent. The content draws Legacy and Stripe purchases with separate card
 * composables. It sends user actions back to the model as PurchasesListScreenEvents: LoadNextPage
 * when scrolling nears the end, and DownloadPurchaseReceipt from a Stripe card's button. Moving to
 * a purchase's detail, to the shop or back goes through lambdas supplied by the caller, not
 * through the model.
 */
package com.norvilio.mycard.purchases.list

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.R
import com.norvilio.mycard.purchases.utils.convertToDisplayString
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme
import java.text.NumberFormat
import kotlinx.coroutines.flow.onEach

@Composable
fun PurchasesListScreen(
    model: PurchasesListViewModel = hiltViewModel(),
    onNavigateDetail: (Purchase) -> Unit,
    navigateToShopOverview: () -> Unit,
    onBackClicked: () -> Unit
) {
    // The context serves two jobs: it launches the receipt viewer and it resolves the error text
    // config into a string.
    val context = LocalContext.current
    // Remembered so the same host outlives recompositions; the Scaffold's snackbar host and the
    // side-effect handler must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Collecting with the lifecycle stops reading state while the screen is below STARTED, so
    // nothing recomposes in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Only collecting this flow drives the onEach handler, and the collected value is thrown away.
    // Keying remember on model builds the flow once per view model instance, which avoids a new
    // subscription on every recomposition. The lifecycle-aware collection means effects are
    // handled only while the screen is at least STARTED.
    remember(model) { model.sideEffect.onEach { effect ->
        when (effect) {
            is PurchasesListScreenSideEffect.DownloadInvoiceReceipt -> {
                // Builds an implicit ACTION_VIEW intent for the effect's URL, so the system picks
                // whichever app handles that link, such as a browser or a PDF viewer.
                val view = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(effect.url)
                }

                context.startActivity(view)
            }

            is PurchasesListScreenSideEffect.ShowErrorSnackbar -> {
                // Shows the error through the shared host, so the AlnoRioSnackbar in the
                // Scaffold's snackbarHost slot displays it.
                snackbarHostState.showSnackbar(
                    message = effect.textConfig.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info
                )
            }
        }
    } }.collectAsStateWithLifecycle(null)

    // systemBarsPadding keeps the toolbar and list clear of the status and navigation bars, and
    // innerPadding then leaves room for the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.purchases_navbar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        snackbarHost = {
            AlnoRioSnackbar(snackbarHostState)
        }
    ) { innerPadding ->
        PurchasesListScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            state = state,
            onTriggerEvent = model::onTriggerEvent,
            onNavigateDetail = onNavigateDetail,
            navigateToShopOverview = navigateToShopOverview
        )
    }
}

/**
 * Stateless rendering of a PurchasesListScreenState, so previews or tests can call it with a fixed
 * state and the default no-op callbacks.
 */
@Composable
internal fun PurchasesListScreenContent(
    modifier: Modifier = Modifier,
    state: PurchasesListScreenState,
    onTriggerEvent: (PurchasesListScreenEvents) -> Unit = {},
    onNavigateDetail: (Purchase) -> Unit = {},
    navigateToShopOverview: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(AlnoRioTheme.colorSystem.surface.primary)
    ) {
        // The list branch runs while a load is in progress, even with no purchases yet, or
        // whenever purchases exist. The empty screen appears only when purchases are empty and
        // listState is anything other than LOADING.
        if (state.listState == ListState.LOADING || state.purchases.isNotEmpty()) {
            // The derivedStateOf below is remembered once, so it reads state through this updated
            // holder. Otherwise it would keep the first state it captured, and a change in
            // listState would not recompute it.
            val sState by rememberUpdatedState(state)

            val listState = rememberLazyListState()
            // Request the next page once the last visible item is within the threshold of the list end.
            val shouldPaginate by remember {
                // Worked example with 20 items and a threshold of 6: a last visible index of 14
                // gives 14 >= 14, so the value is true, while index 13 gives false. With fewer
                // than 7 items the right side is negative, so the value is true as soon as the
                // list is IDLE.
                derivedStateOf {
                    val lastVisibleIndex =
                        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    val totalItemsCount = listState.layoutInfo.totalItemsCount
                    val threshold = 6
                    // The value is true only while IDLE, so it drops to false whenever listState
                    // leaves IDLE. If it later returns to IDLE with the end still in view, the
                    // value flips back to true, and the effect below runs again for the next page.
                    sState.listState == ListState.IDLE && lastVisibleIndex >= (totalItemsCount - threshold)
                }
            }

            // The key is the boolean itself, so the effect restarts only when shouldPaginate
            // changes. Scrolling while it stays true does not request the same page again.
            LaunchedEffect(key1 = shouldPaginate) {
                // Checks IDLE again because the effect runs later than the derived value was
                // computed, and the state may have changed in between.
                if (shouldPaginate && sState.listState == ListState.IDLE) {
                    onTriggerEvent(PurchasesListScreenEvents.LoadNextPage)
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(AlnoRioTheme.spacings.lg),
                verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm)
            ) {
                // Keys come from purchase ids, which keeps each item's remembered state tied to
                // its purchase across page loads. Two purchases with the same id would make
                // LazyColumn throw.
                items(
                    items = state.purchases,
                    key = { it.id }
                ) { purchase ->
                    when (purchase) {
                        is Purchase.Legacy -> {
                            // A Legacy card offers only the detail action; it has no receipt
                            // download.
                            LegacyPurchaseItem(
                                modifier = Modifier.fillMaxWidth(),
                                item = purchase,
                                onOpenDetail = { onNavigateDetail(purchase) }
                            )
                        }

                        is Purchase.Stripe -> {
                            StripePurchaseItem(
                                modifier = Modifier.fillMaxWidth(),
                                item = purchase,
                                onOpenDetail = { onNavigateDetail(purchase) },
                                onDownloadReceipt = { onTriggerEvent(PurchasesListScreenEvents.DownloadPurchaseReceipt(purchase)) }
                            )
                        }
                    }
                }
            }

            // Declared after the LazyColumn inside the Box, so the spinner draws on top of the
            // list rather than replacing it.
            if (state.progressBarState is ProgressBarState.Loading) {
                CircularIndeterminateProgressBar()
            }
        } else {
            // Its button calls the navigateToShopOverview lambda supplied by the caller.
            EmptyCartScreen(
                modifier = Modifier.fillMaxSize(),
                onClick = navigateToShopOverview
            )
        }
    }
}

/**
 * Card for a Legacy purchase: a date title, a round button that opens the detail, a divider, and
 * counts of adult and child cards.
 */
@Composable
fun LegacyPurchaseItem(
    modifier: Modifier = Modifier,
    item: Purchase.Legacy,
    onOpenDetail: () -> Unit) {
    Column(
        modifier = modifier
            .background(
                color = AlnoRioTheme.colorSystem.surface.secondary,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(AlnoRioTheme.spacings.md)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.purchases_legacy_item_label_title).format(item.date.toString("dd.MM.yyyy")),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.medium
            )
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(AlnoRioTheme.colorSystem.buttons.secondary)
                    .clickable { onOpenDetail() }
            ) {
                Icon(
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.Center),
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "",
                    tint = AlnoRioTheme.colorSystem.surface.black
                )
            }
        }

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = AlnoRioTheme.colorSystem.border.primary
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))

        // isChildCard is compared with true, so false and null both count as adult. For example,
        // flags [true, null, false] give 1 child and 2 adults.
        val (childrens, adults) = item.items.partition { it.isChildCard == true }

        // Each count line appears only when its group is not empty, so a purchase with only adult
        // cards shows no child line.
        if (adults.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.purchases_legacy_item_label_adult).format(adults.size),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.sm.regular
            )
        }

        if (childrens.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.purchases_legacy_item_label_child).format(childrens.size),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.medium
            )
        }
    }
}

/**
 * Card for a Stripe purchase: an order-and-date title, a detail button, three detail columns
 * (total, payment type, status) and a receipt button.
 */
@Composable
fun StripePurchaseItem(
    modifier: Modifier = Modifier,
    item: Purchase.Stripe,
    onOpenDetail: () -> Unit,
    onDownloadReceipt: () -> Unit) {
    Column(
        modifier = modifier
            .background(
                color = AlnoRioTheme.colorSystem.surface.secondary,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(AlnoRioTheme.spacings.md)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.purchases_item_label_title).format(item.orderNumber, item.date.toString("dd.MM.yyyy")),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.medium
            )
            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(AlnoRioTheme.colorSystem.buttons.secondary)
                    .clickable { onOpenDetail() }
            ) {
                Icon(
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.Center),
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "",
                    tint = AlnoRioTheme.colorSystem.surface.black
                )
            }
        }

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = AlnoRioTheme.colorSystem.border.primary
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
            verticalAlignment = Alignment.Top
        ) {
            // Created once per card composition and reused across recompositions. getInstance uses
            // the device's default locale, so 1234.5 prints as 1,234.50 in English and 1.234,50 in
            // German, and always with two decimals.
            val cryptoNumberFormatter = remember {
                NumberFormat.getInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }
            }
            // Each of the three blocks has weight 1, so they split the row width into equal
            // thirds.
            PurchaseDetailsBlock(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchases_item_label_total_amount),
                value = "€ ${cryptoNumberFormatter.format(item.totalAmount)}"
            )

            PurchaseDetailsBlock(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchases_item_label_payment_type),
                value = item.paymentMethod.convertToDisplayString()
            )

            PurchaseDetailsBlock(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchases_item_label_purchase_status),
                value = item.status.convertToDisplayString()
            )
        }

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))

        SecondaryButtonSmall(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.purchases_item_button_title),
            enabled = item.invoices.isNotEmpty(),
            onClick = { onDownloadReceipt() }
        )
    }
}

/**
 * Puts a label above its value in a column; the two Texts differ only in style.
 */
@Composable
private fun PurchaseDetailsBlock(modifier: Modifier = Modifier, label: String, value: String) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.sm.medium
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.sm.regular
        )
    }
}

/**
 * Shown in place of the list; the image takes 70% of the width and scales to fill it.
 */
@Composable
private fun EmptyCartScreen(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .fillMaxWidth(0.7f),
            painter = painterResource(id = R.drawable.purchases_empty),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.xl))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            text = stringResource(R.string.purchases_empty_label_text),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.lg.medium,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.xl))

        PrimaryButton(modifier = Modifier, onClick = { onClick() }, title = stringResource(R.string.purchases_empty_button_title))
    }
}

@Preview
@Composable
private fun PurchasesListScreenPreview() {
    AlnoRioTheme {
    }
}
