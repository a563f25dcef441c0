/*
 * Composable content for one shop summary list item, chosen by kind. Kind 0 draws the additional
 * products section followed by a spacer, and any other kind draws the promo code screen. Both read
 * from the given screen state snapshot. Product toggles are wrapped as IncludeAdditionalProduct
 * events before they reach onItemClick, while the promo screen gets onItemClick directly.
 */
package app.cart2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cart.products.AdditionalProductsSection
import app.cart.promo.PromoCodeScreen
import app.checkout.ShopProduct
import app.theme.shapesLocal
import app.ui.components.CheckoutSpacer

class ShopSummaryItemContent(
    private val shopState: ShopSummaryScreenDataState,
    private val onItemClick: (Any) -> Unit,
    val kind: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        when(kind) {
            0 -> {
                val mod = Modifier.fillMaxWidth()
                // Remembered per onItemClick, so the same lambda instance is passed across
                // recompositions until the callback changes.
                val onInclude = remember(onItemClick) {
                    { product: ShopProduct, include: Boolean ->
                        onItemClick(IncludeAdditionalProduct(product, include))
                    }
                }
                AdditionalProductsSection(mod,
                    shopState.additionalProducts,
                    shopState.cartData.additionalProducts,
                    onInclude
                )
                // The spacer height takes the theme's xl value from shapesLocal.
                val height = MaterialTheme.shapesLocal.xl
                CheckoutSpacer(Modifier.height(height))
            }

            else -> {
                val mod = Modifier.fillMaxWidth()
                val codes = shopState.cartData.activePromoCodes
                PromoCodeScreen(mod,
                    codes,
                    shopState.promoDataState,
                    shopState.promoSelectionState,
                    onItemClick
                )
            }
        }
    }
}
