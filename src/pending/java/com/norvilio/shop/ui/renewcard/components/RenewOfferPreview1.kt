/*
 * Renders RenewOffer at full width inside the app theme for a design-time preview. It uses a
 * generated test AlnoRio with an adult card purchase product, an old price of "100" and a new
 * price of "70".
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
private fun RenewOfferPreview1() =
    AlnoRioAndroidTheme {
        // The activation date is shown and the account is not frozen. The other previews change
        // the age group, the product or these flags against this case.
        RenewOffer(
            modifier = Modifier.fillMaxWidth(),
            renewalProductCardMapping = RenewalProductCardMapping(
                alnoRio = AlnoRio.generateTestAlnoRio(),
                shopProduct = PreviewDataFactory.createAdultCardPurchaseShopProduct("id1"),
                oldPrice = "100",
                newPrice = "70",
                product = null
            ),
            shouldDisplayActivationDate = true,
            accountFrozen = false,
        )
    }
