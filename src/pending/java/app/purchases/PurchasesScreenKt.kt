/*
 * Renders a purchases screen in Compose. PurchasesScreen collects the view model's list state and
 * one-off message events, and hands that state and an action callback to PurchasesContent.
 * PurchasesContent shows either a paged lazy list or an empty view. It asks for the next page when
 * the last entry scrolls into view, and it shows a bottom sheet while the state holds a selected
 * purchase. The card composables only forward taps, as actions or navigation callbacks, so every
 * state change goes through the view model.
 */
package app.purchases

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.onEach
import java.text.NumberFormat
import app.theme.AppTheme
import app.bottomsheet.CardComponent
import app.card.model.FilterUiOption
import app.card.model.CardFormState
import app.content.LoadingState
import app.components.FullScreenLoading
import app.icons.ChevronRight
import app.purchases.labels.paymentTypeLabel
import app.purchases.labels.purchaseStatusLabel
import paymentsheet.ui.PrimaryButton
import paymentsheet.ui.SecondaryButton

/**
 * Entry point that connects the view model to the Scaffold. State flows down into
 * PurchasesContent, and user actions flow back up through performAction.
 */
@Composable
fun PurchasesScreen(
    purchasesViewModel: PurchasesViewModel = hiltViewModel(),
    onNavigateDetail: (FilterUiOption) -> Unit,
    navigateToShopOverview: () -> Unit,
    onBackClicked: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same host survives recomposition; both the event handler below and the
    // SnackbarHost in the Scaffold use this instance.
    val snackbarHostState = remember { SnackbarHostState() }

    val state: PurchasesListState by purchasesViewModel.state.collectAsStateWithLifecycle()
    // Rebuilt only when the context changes, because it needs the context to resolve the message
    // resource. showSnackbar suspends until the snackbar is gone, so the collector inside onEach
    // does not take the next event until the current message is dismissed.
    val transactionEffectHandler = remember<suspend (ShowMessage) -> Unit>(context) {
        { effect ->
            snackbarHostState.showSnackbar(context.getString(effect.messageResId))
        }
    }
    // The flow below is remembered per view model, so it would otherwise keep the first lambda;
    // reading through this holder lets it call the newest handler without restarting collection.
    val currentTransactionEffectHandler = rememberUpdatedState(transactionEffectHandler)
    // Collection runs only for its side effect: the produced state value, starting at null, is
    // never read. collectAsStateWithLifecycle pauses the collection while the lifecycle is below
    // STARTED, so no snackbars are shown then.
    remember(purchasesViewModel) { purchasesViewModel.events.onEach { currentTransactionEffectHandler.value(it) } }
        .collectAsStateWithLifecycle(null)

    // The padding that Scaffold passes in is applied to the content, which keeps the list clear of
    // the top bar.
    Scaffold(
        topBar = { TopAppBar(onBackClicked) },

        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },

        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),

        content = { paddingValues ->
            PurchasesContent(
                Modifier.padding(paddingValues),
                state,
                purchasesViewModel::performAction,
                onNavigateDetail,
                navigateToShopOverview
            )

        })
}

/**
 * Keeps no state of its own: it renders what it receives and reports every interaction through the
 * callbacks. The no-op defaults let it be called with only a modifier and a state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchasesContent(
    modifier: Modifier,
    state: PurchasesListState,
    onAction: (TransactionActions) -> Unit = {},
    onNavigateDetail: (FilterUiOption) -> Unit = {},
    onShopOverview: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(color = AppTheme.colorScheme.background.primary)
    ) {
        when {
            // The list branch is also chosen while loading with no entries, so the empty view
            // appears only after loading stops with zero purchases. For example, a LOADING status
            // with an empty list gives an empty LazyColumn here, not the empty view.
            state.status == ListState.LOADING || !state.purchases.isEmpty() -> {
                // List with purchases
                val updatedState = rememberUpdatedState(state)
                // This scroll state is what the load-more check below reads.
                val listState = rememberLazyListState()
                // True once the last loaded entry is visible
                val shouldLoadMore = remember {
                    // The remembered lambda reads the list size through updatedState, so it sees
                    // the current state rather than the one from first composition. For example,
                    // with 20 purchases and item 19 visible, 19 >= 19 gives true. With no
                    // purchases, the index falls back to 0 and 0 >= -1 is also true.
                    // derivedStateOf notifies readers only when the boolean changes.
                    derivedStateOf {
                        val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        lastVisibleIndex >= updatedState.value.purchases.size - 1
                    }
                }
                // Keyed on the boolean, so the effect runs on the first composition and whenever
                // the value flips, not on every scroll. A page that finishes loading while the end
                // is still visible leaves the key unchanged, so it does not start another request
                // by itself. The status check skips the request while a load is in progress.
                LaunchedEffect(shouldLoadMore.value) {
                    if (shouldLoadMore.value && updatedState.value.status != ListState.LOADING) {
                        onAction(TransactionActions.LoadNextPage)
                    }
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = AppTheme.spacing.large,
                        top = AppTheme.spacing.large,
                        end = AppTheme.spacing.large,
                        bottom = AppTheme.spacing.large
                    ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
                ) {
                    // Items are addressed by index. New-style entries send actions to the view
                    // model; legacy entries navigate through onNavigateDetail instead.
                    items(state.purchases.size) { indexPurchaseItem ->
                        when (val entry = state.purchases[indexPurchaseItem]) {
                            is CardFormState -> PurchaseItemCard(
                                modifier = Modifier,
                                item = entry,
                                onOpenDetail = { onAction(TransactionActions.OpenTransactionDetail(entry)) },
                                onDownloadReceipt = { onAction(TransactionActions.DownloadTransactionReceipt(entry.id)) }
                            )

                            is FilterUiOption -> LegacyPurchaseItemCard(
                                modifier = Modifier,
                                item = entry,
                                onOpenDetail = { onNavigateDetail(entry) }
                            )
                        }
                    }
                }
                // This is a separate flag from the list status. Because it is drawn last in the
                // Box, the full-screen indicator sits on top of the list.
                if (state.requestState is LoadingState.Loading) {
                    FullScreenLoading()
                }
            }

            else -> {
                // Empty view with button
                EmptyPurchasesContent(Modifier.fillMaxSize(), onShopOverview)
            }
        }
    }

    // Placed outside the Box, so the sheet can appear in either branch. It stays visible as long
    // as selectedPurchase is non-null. Dismissing it only sends CloseTransactionDetail; the sheet
    // goes away when the new state clears the selection. Skipping the partially expanded state
    // means it opens fully.
    state.selectedPurchase?.let { purchase ->
        ModalBottomSheet(
            onDismissRequest = { onAction(TransactionActions.CloseTransactionDetail) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = AppTheme.colorScheme.background.primary,
            scrimColor = Color(0x66000000),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Receives the same onAction, so actions taken inside the sheet reach the view model
            // along the same path as taps on the list.
            CardComponent(
                purchase = purchase,
                onAction = onAction
            )
        }
    }
}

/**
 * Content is centred on both axes inside the modifier it is given; the caller passes fillMaxSize.
 */
@Composable
fun EmptyPurchasesContent(modifier: Modifier, onShopClick: () -> Unit) {
    Column(
        modifier =
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fills 70% of the width, and FillWidth scales its height to keep the aspect
        // ratio.
        Image(
            painterResource(id = R.drawable.purchases_empty),
            "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(AppTheme.spacing.extraLarge))
        Text(
            stringResource(id = R.string.purchases_empty_label_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.large),
            color = AppTheme.colorScheme.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.small.bold
        )
        Spacer(Modifier.height(AppTheme.spacing.extraLarge))
        // The tap goes straight to the shop callback, with no action sent to the view model.
        PrimaryButton(
            modifier = Modifier,
            text = stringResource(R.string.purchases_empty_button_title),
            onClick = { onShopClick() }
        )
    }
}

/**
 * Card for a CardFormState entry: a header with a detail button, then amount, payment and status
 * cells, then a receipt button.
 */
@Composable
fun PurchaseItemCard(
    modifier: Modifier,
    item: CardFormState,
    onOpenDetail: () -> Unit,
    onDownloadReceipt: () -> Unit
) {
    Column(
        modifier = modifier
            .background(color = AppTheme.colorScheme.background.secondary, shape = RoundedCornerShape(6))
            .padding(AppTheme.spacing.medium)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title format string takes two arguments, the item name and the purchase date
            // formatted as day.month.year.
            Text(
                text = stringResource(R.string.purchases_item_label_title).format(
                    item.name,
                    item.purchaseDate.toString("dd.MM.yyyy")
                ),
                modifier = Modifier.weight(1f),
                color = AppTheme.colorScheme.text.primary,
                style = AppTheme.typography.body.large.bold
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.small))
            // A 36 dp circular button. The clip comes before clickable, so the touch ripple stays
            // inside the circle.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(color = AppTheme.colorScheme.button.secondary)
                    .clickable {
                        onOpenDetail()
                    }
            ) {
                Icon(
                    imageVector = ChevronRight,
                    contentDescription = "",
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.Center),
                    tint = AppTheme.colorScheme.background.inverse
                )
            }
        }

        Spacer(Modifier.height(AppTheme.spacing.medium))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = AppTheme.colorScheme.divider.primary
        )

        Spacer(Modifier.height(AppTheme.spacing.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
        ) {
            // Uses the default locale and always shows two decimals: 12.5 becomes "12.50" in an
            // English locale or "12,50" in a German one. The formatter is remembered without keys,
            // so it is kept across recompositions for as long as the card stays composed.
            val numberFormat = remember {
                NumberFormat.getInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }
            }

            // The euro sign is prefixed whatever the locale, so only the digits and separators
            // follow the formatter.
            PurchaseDetailRow(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchases_item_label_total_amount),
                value = "€ ${numberFormat.format(item.totalAmount)}"
            )

            val paymentType = paymentTypeLabel(item.paymentType)

            // When paymentTypeLabel returns null, both the payment-type cell and the status cell
            // are left out. The total-amount cell is then the only weighted child and takes the
            // full row width.
            if (paymentType != null) {
                PurchaseDetailRow(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.purchases_item_label_payment_type),
                    value = paymentType
                )

                PurchaseDetailRow(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.purchases_item_label_purchase_status),
                    value = purchaseStatusLabel(item)
                )
            }
        }

        Spacer(Modifier.height(AppTheme.spacing.medium))
        // The button is disabled when the purchase has no receipts, so onDownloadReceipt can only
        // fire when at least one receipt exists.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.purchases_item_button_receipt),
            enabled = item.receipts.isNotEmpty(),
            null,
            null,
            null,
            onClick = { onDownloadReceipt() }
        )
    }
}

/**
 * Card for a FilterUiOption entry: the same header as the new card, followed by ticket counts. Its
 * tap uses the navigation callback, not an action.
 */
@Composable
fun LegacyPurchaseItemCard(
    modifier: Modifier,
    item: FilterUiOption,
    onOpenDetail: () -> Unit
) {
    Column(
        modifier = modifier
            .background(color = AppTheme.colorScheme.background.secondary, shape = RoundedCornerShape(6))
            .padding(AppTheme.spacing.medium)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This format string takes a single argument, the formatted purchase date.
            Text(
                text = stringResource(R.string.purchases_legacy_item_label_title).format(
                    item.purchaseDate.toString("dd.MM.yyyy")
                ),
                modifier = Modifier.weight(1f),
                color = AppTheme.colorScheme.text.primary,
                style = AppTheme.typography.body.large.bold
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.small))
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(color = AppTheme.colorScheme.button.secondary)
                    .clickable {
                        onOpenDetail()
                    }
            ) {
                Icon(
                    imageVector = ChevronRight,
                    contentDescription = "",
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.Center),
                    tint = AppTheme.colorScheme.background.inverse
                )
            }
        }

        Spacer(Modifier.height(AppTheme.spacing.medium))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = AppTheme.colorScheme.divider.primary
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))

        // Only cards whose isChildCard is exactly true count as children; false and null both
        // count as adults. For example, flags [true, null, false] give 1 child and 2 adults.
        val (children, adults) = item.cards.partition { it.isChildCard == true }

        // Each count line is shown only when its group is non-empty, and the group size is
        // inserted into the format string.
        if (adults.isNotEmpty()) {
            Text(
                text = stringResource(R.string.purchases_legacy_item_label_adult).format(adults.size),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.text.primary,
                style = AppTheme.typography.body.medium.regular
            )
        }
        if (children.isNotEmpty()) {
            Text(
                text = stringResource(R.string.purchases_legacy_item_label_child).format(children.size),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.text.primary,
                style = AppTheme.typography.body.large.bold
            )
        }
    }
}

/**
 * Label above value. The caller's modifier carries the Row weight, which is how the cells share
 * the row width.
 */
@Composable
fun PurchaseDetailRow(
    modifier: Modifier,
    label: String,
    value: String
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.text.primary,
            style = AppTheme.typography.body.medium.bold
        )
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.text.primary,
            style = AppTheme.typography.body.medium.regular
        )
    }
}
