/*
 * Previews RenewOffer for a child AlnoRio, which is copied from the generated test one with
 * ageGroup set to CHILD and paired with a youth card upgrade product. The prices and flags match
 * the first preview, so only the holder's age group and the product differ.
 */
package com.norvilio.shop.ui.renewcard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.utils.PreviewDataFactory

@PreviewTheme
@Composable
private fun RenewOfferPreview2() =
    AlnoRioAndroidTheme {
        // The same "id1" identifier as in the other previews goes to the factory; only the factory
        // method differs.
        RenewOffer(
            modifier = Modifier.fillMaxWidth(),
            renewalProductCardMapping = RenewalProductCardMapping(
                alnoRio = AlnoRio.generateTestAlnoRio().copy(ageGroup = AgeGroup.CHILD),
                shopProduct = PreviewDataFactory.createYouthCardUpgradeShopProduct("id1"),
                oldPrice = "100",
                newPrice = "70",
                product = null
            ),
            shouldDisplayActivationDate = true,
            accountFrozen = false,
        )
    }
