package com.norvilio.shop.repo

import com.norvilio.core.utils.mapState
import com.norvilio.shop.domain.NewBuySegmentData
import com.norvilio.shop.domain.ShopNewBuyScreenData
import com.norvilio.shop.domain.ShopOverviewScreenData
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.domain.ShopRenewScreenData
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.ProductsSegmentDTO
import com.norvilio.shop.network.dto.ShopContentDTO
import com.norvilio.shop.network.dto.ShopElementsDTO
import com.norvilio.shop.network.dto.ShopProductDTO
import com.norvilio.shop.network.dto.toDomain
import com.norvilio.shop.ui.overview.ui.ShopOverviewItem
import com.norvilio.shop.ui.overview.ui.ShopOverviewItemType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShopRepository(
    private val service: ShopService,
) {

    /**
     * Null until the first successful updateShopContent. Overview then yields empty title,
     * description and items, while the buy and renew states are null.
     */
    private val cache = MutableStateFlow<ShopContentDTO?>(null)

    val shopOverviewScreenState: StateFlow<ShopOverviewScreenData?> =
        cache.mapState { mapShopOverviewState(it) }

    val shopNewBuyScreenState: StateFlow<ShopNewBuyScreenData?> =
        cache.mapState { mapShopNewBuyData(it) }

    val shopRenewScreenState: StateFlow<ShopRenewScreenData?> =
        cache.mapState { mapRenewData(it) }

    suspend fun updateShopContent(): ShopContentDTO {
        // The cache is written only after the fetch returns; if getShopContent throws, the
        // previous content stays and all three screen states keep their values.
        return service.getShopContent().also { cache.value = it }
    }


    // region Overview Screen

    private fun mapShopOverviewState(c: ShopContentDTO?): ShopOverviewScreenData =
        ShopOverviewScreenData(
            title = c?.title ?: "",
            description = c?.text ?: "",
            items = mapOverviewElements(c),
        )

    private fun mapOverviewElements(c: ShopContentDTO?): List<ShopOverviewItem> {
        // Null content or null pages give an empty list. Kept items stay in page order.
        return c?.shopPages?.mapNotNull { shopElement ->
            // skip if uri is missing or has no known type
            shopElement.uri
                ?.let { uri -> ShopOverviewItemType.fromString(uri) }
                ?.let { type ->
                    Pair<ShopElementsDTO, ShopOverviewItemType>(shopElement, type)
                }

                // skip if teaser is missing
                ?.let { (shopElement, type) ->
                    shopElement.teaser?.let { teaser ->
                        Triple(shopElement, type, teaser)
                    }
                }

                // skip if title in teaser is missing
                ?.let { (shopElement, type, teaser) ->
                    teaser.title?.let { title ->
                        Triple(
                            Pair(shopElement, type), title, teaser
                        )
                    }
                }

                // skip if supertitle in teaser is missing
                ?.let { (vars, title, teaser) ->
                    val (shopElement, type) = vars
                    teaser.superTitle?.let { sTitle ->
                        Triple(Pair(shopElement, type), title, sTitle)
                    }
                }

                // skip if image in teaser is missing
                ?.let { (vars, title, superTitle) ->
                    val (shopElement, type) = vars
                    // The teaser is already known to be non-null here, so only a missing image or
                    // url drops the item at this step.
                    shopElement.teaser?.image?.url?.let { url ->
                        ShopOverviewItem(title, superTitle, url, type)
                    }
                }
        } ?: emptyList()
    }

    // endregion

    // region New Buy Screen

    private fun mapShopNewBuyData(c: ShopContentDTO?): ShopNewBuyScreenData? {
        // Only the first page with the BUY uri is used. No content, no pages or no match makes the
        // screen state null.
        val dto = c?.shopPages?.firstOrNull {
            it.uri == ShopOverviewItemType.BUY.stringValue
        } ?: return null
        // Null products give an empty segment list, not a null screen.
        val segments = mapSegment(dto.products)

        return ShopNewBuyScreenData(
            title = dto.title ?: "",
            description = dto.text ?: "",
            info = dto.info,
            segments = segments
        )
    }

    /**
     * returns list of segment data. the products of every valid segment inside
     * [mapNotNull] will be mapped to [ShopProduct] with the segment icon and filtered by valid type
     */
    private fun mapSegment(
        segments: List<ProductsSegmentDTO>?,
    ): List<NewBuySegmentData> {
        return segments?.mapNotNull { segment ->
            // skip segment when title or icon is missing
            val title = segment.title ?: return@mapNotNull null
            val icon = segment.icon ?: return@mapNotNull null

            // skip when no product list was received
            val products = segment.products ?: return@mapNotNull null
            // A segment is kept even when every product is filtered out, so its product list can
            // be empty.
            val items = mapDomainAndFilterOutUnknown(products, icon)

            NewBuySegmentData(title = title, icon = icon, products = items)
        } ?: emptyList()
    }

    /**
     * Removes all Products that has no identifiable Type
     * @param segmentIcon icon of the segment, passed on to [toDomain]
     */
    private fun mapDomainAndFilterOutUnknown(
        products: List<ShopProductDTO>,
        segmentIcon: String,
    ) = products
        .map { product -> product.toDomain(segmentIcon) }
        .filter { shopProduct -> shopProduct.type != ShopProductType.Unknown }

    // endregion

    // region Renew Screen

    private fun mapRenewData(c: ShopContentDTO?): ShopRenewScreenData? {
        // Only the first page with the EXTEND uri is used. Without a match the renew state is
        // null.
        val dto = c?.shopPages?.firstOrNull {
            it.uri == ShopOverviewItemType.EXTEND.stringValue
        } ?: return null
        return ShopRenewScreenData(
            title = dto.title ?: "",
            description = dto.text ?: "",
        )
    }

    // endregion
}
