/*
 * Previews RenewOffer with the same adult product and prices as the first preview. Here the
 * activation date is hidden and the account is frozen, so both flags change together.
 */
package com.norvilio.shop.ui.renewcard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.utils.PreviewDataFactory

@PreviewTheme
@Composable
private fun RenewOfferPreview3() =
    AlnoRioAndroidTheme {
        // Of the four previews, only this one passes accountFrozen as true.
        RenewOffer(
            modifier = Modifier.fillMaxWidth(),
            renewalProductCardMapping = RenewalProductCardMapping(
                alnoRio = AlnoRio.generateTestAlnoRio(),
                shopProduct = PreviewDataFactory.createAdultCardPurchaseShopProduct("id1"),
                oldPrice = "100",
                newPrice = "70",
                product = null
            ),
            shouldDisplayActivationDate = false,
            accountFrozen = true,
        )
    }
