/*
 * Previews RenewOffer for a child AlnoRio whose mapping has neither a shop product nor a product.
 * This covers the layout when the mapping carries no product at all.
 */
package com.norvilio.shop.ui.renewcard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.shop.domain.RenewalProductCardMapping

@PreviewTheme
@Composable
private fun RenewOfferPreview4() =
    AlnoRioAndroidTheme {
        // Both prices are empty strings and both flags are false. No other preview leaves the
        // price text empty.
        RenewOffer(
            modifier = Modifier.fillMaxWidth(),
            renewalProductCardMapping = RenewalProductCardMapping(
                alnoRio = AlnoRio.generateTestAlnoRio().copy(ageGroup = AgeGroup.CHILD),
                shopProduct = null,
                oldPrice = "",
                newPrice = "",
                product = null
            ),
            shouldDisplayActivationDate = false,
            accountFrozen = false,
        )
    }
