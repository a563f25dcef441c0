/*
 * Fills a lazy list in one of two modes chosen by kind: mode 0 adds one card row per excursion
 * through ListItemContent, and mode 1 lays out a fixed, condition-driven sequence of checkout form
 * rows from a CheckoutFormDataState. The two secondary constructors set kind and pack each mode's
 * arguments into the same loosely typed fields, and invoke casts them back, so keeping kind and
 * field types paired is what stops those casts from failing. An instance is itself a LazyListScope
 * receiver function, so it can be handed to a lazy list as its content.
 */
package app.excursion.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.card.ui.ComposeContentLambda
import app.checkout2.AccountType
import app.checkout2.CheckoutFormDataState
import app.checkout2.CheckoutFormItems
import app.checkout2.CheckoutKeys
import app.excursions.domain.Excursion
import app.text.styles.LinkStyles
import app.wallet.ui.ScreenLambda

/**
 * kind picks the branch in invoke; items, itemContent and onAction hold the excursion list, row
 * content and long-press handler for kind 0, and the form state, LinkStyles and a two-argument
 * link handler for kind 1.
 */
internal class ListScreenContent(
    private val kind: Int,
    private val items: Any?,
    private val itemContent: Any?,
    private val onItemClick: (Any?) -> Unit,
    private val onAction: Function<Unit>,
    private val showFooter: Boolean,
) : (LazyListScope) -> Unit {

    /**
     * Excursion mode, kind 0: the cast of onItemClick is unchecked because of erasure, so it only
     * widens the static type, and invoke hands it back as an excursion handler.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<Excursion>,
        itemContent: ((Excursion, TripState?, EditExcursionInfo) -> Unit)?,
        onItemClick: (Excursion) -> Unit,
        onAction: (Excursion) -> Unit,
        showFooter: Boolean,
    ) : this(
        kind = 0,
        items = items,
        itemContent = itemContent,
        onItemClick = onItemClick as (Any?) -> Unit,
        onAction = onAction,
        showFooter = showFooter,
    )

    /**
     * Checkout mode, kind 1: linkStyles travels in the itemContent field and the two-argument
     * onAction in the Function<Unit> field, and both are read back only by the last row of the
     * checkout branch.
     */
    constructor(
        form: CheckoutFormDataState,
        showFooter: Boolean,
        onItemClick: (Any?) -> Unit,
        linkStyles: LinkStyles,
        onAction: (TextLinkTag, String?) -> Unit,
    ) : this(
        kind = 1,
        items = form,
        itemContent = linkStyles,
        onItemClick = onItemClick,
        onAction = onAction,
        showFooter = showFooter,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val excursions = items as List<Excursion>
                // One ListItemContent is built per invoke and shared by every row, so each row
                // reads its excursion by index from the same list that gives the count.
                val content = ListItemContent(
                    items = excursions,
                    rowContent = itemContent as ((Excursion, TripState?, EditExcursionInfo) -> Unit)?,
                    onSelect = onItemClick,
                    onLongPress = onAction as (Excursion) -> Unit,
                    enabled = showFooter,
                )
                // With a null key, rows are keyed by position, so adding or removing an excursion
                // shifts the identity of every row after it; NullResultLambda returns null for any
                // input, so three excursions give rows 0 to 2, each with content type null.
                scope.items(
                    count = excursions.size,
                    key = null,
                    // Content type is looked up per excursion through the shared null lambda.
                    contentType = { index -> NullResultLambda.keyOf(excursions[index]) },
                    itemContent = { index -> content(this, index) },
                )
            }
            else -> with(scope) {
                // A value of another type in items or itemContent throws ClassCastException here,
                // before any row is added.
                val form = items as CheckoutFormDataState
                val linkStyles = itemContent as LinkStyles

                // Each item call adds one row with no key, in call order, so the sequence below is
                // the on-screen order and positions shift when a conditional block is skipped; the
                // CheckoutFormItems rows share form and onItemClick and differ only in their kind
                // number.
                item(content = CheckoutKeys.termsConsentKey)
                item(
                    content = CheckoutFormItems(
                        kind = 10,
                        form = form,
                        onItemClick = onItemClick,
                    )
                )
                // Unlike its neighbours, this row gets the form and the number 14 but no click
                // handler.
                item(content = ComposeContentLambda(form, 14))
                // customerType chooses between two alternative blocks: kinds 19 to 21 for
                // BUSINESS, kinds 22 to 25 for any other value.
                if (form.customerType == AccountType.BUSINESS) {
                    item(
                        content = CheckoutFormItems(
                            kind = 19,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 20,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 21,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                } else {
                    item(
                        content = CheckoutFormItems(
                            kind = 22,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 23,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 24,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 25,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                }
                // Kinds 0 to 3 are added whatever the customer type and footer setting.
                item(
                    content = CheckoutFormItems(
                        kind = 0,
                        form = form,
                        onItemClick = onItemClick,
                    )
                )
                item(
                    content = CheckoutFormItems(
                        kind = 1,
                        form = form,
                        onItemClick = onItemClick,
                    )
                )
                item(
                    content = CheckoutFormItems(
                        kind = 2,
                        form = form,
                        onItemClick = onItemClick,
                    )
                )
                item(
                    content = CheckoutFormItems(
                        kind = 3,
                        form = form,
                        onItemClick = onItemClick,
                    )
                )
                // A second BUSINESS check: the marketing consent row and kinds 4 to 9 appear only
                // for business customers, after the shared rows.
                if (form.customerType == AccountType.BUSINESS) {
                    item(content = CheckoutKeys.marketingConsentKey)
                    item(
                        content = CheckoutFormItems(
                            kind = 4,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 5,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 6,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 7,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 8,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    item(
                        content = CheckoutFormItems(
                            kind = 9,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                }
                // This block is added only when showFooter is false, and the nested
                // differentShippingAddress block needs both conditions, so with showFooter true
                // kinds 11 to 18 never appear.
                if (!showFooter) {
                    item(content = CheckoutKeys.customerTypeKey)
                    item(
                        content = CheckoutFormItems(
                            kind = 11,
                            form = form,
                            onItemClick = onItemClick,
                        )
                    )
                    // Worked count: a BUSINESS form with showFooter false and
                    // differentShippingAddress true gives 3 leading rows plus 3, 4, 7, 2, 8 and
                    // the closing 2, which is 29 rows; a non-business form with showFooter true
                    // gives 3 + 4 + 4 + 2 = 13.
                    if (form.differentShippingAddress) {
                        item(content = CheckoutKeys.companyVatKey)
                        item(
                            content = CheckoutFormItems(
                                kind = 12,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                        item(
                            content = CheckoutFormItems(
                                kind = 13,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                        item(
                            content = CheckoutFormItems(
                                kind = 14,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                        item(
                            content = CheckoutFormItems(
                                kind = 15,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                        item(
                            content = CheckoutFormItems(
                                kind = 16,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                        item(
                            content = CheckoutFormItems(
                                kind = 17,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                        item(
                            content = CheckoutFormItems(
                                kind = 18,
                                form = form,
                                onItemClick = onItemClick,
                            )
                        )
                    }
                }
                // The closing pair is added in every case, so the checkout list never has fewer
                // than 13 rows.
                item(content = CheckoutKeys.shippingSalutationKey)
                // Only this row receives linkStyles and the link handler; the cast of onAction
                // checks that it is a two-argument function, so a checkout instance built through
                // the primary constructor with a one-argument handler fails here.
                item(
                    content = ScreenLambda(
                        kind = 7,
                        form = form,
                        onItemClick = onItemClick,
                        linkStyles = linkStyles,
                        onAction = onAction as (TextLinkTag, String?) -> Unit,
                    )
                )
            }
        }
    }
}
