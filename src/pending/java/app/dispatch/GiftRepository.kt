/*
 * Turns the shop content fetched by refreshState into several screen models. The fetched content
 * is kept in one nullable state flow, and every public property is derived from it with derive.
 * Each screen model finds its page by matching the page uri against a ShopOverviewSection value,
 * so a refresh changes all of them together. Until the first refresh, or after a refresh that
 * returns null, purchases holds empty text and the page-based models hold null.
 */
package app.dispatch

import app.checkout.BuyGiftcardSegmentData
import app.checkout.BuyScreenData
import app.checkout.NewBuySegmentData
import app.checkout.ProductType
import app.checkout.ProductType.AdultPurchaseGiftcard
import app.checkout.ProductType.AdultRenewGiftcard
import app.checkout.ProductType.YouthPurchaseGiftcard
import app.checkout.ProductType.YouthRenewGiftcard
import app.checkout.RedeemGiftcardScreenData
import app.checkout.RenewScreenData
import app.checkout.ShopConfig
import app.checkout.ShopScreenData
import app.checkout.VoucherDesign
import app.checkout.VoucherImageThumbnailData
import app.flow.derive
import app.mapping.toShopProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import shop.network.ShopApiClient
import shop.network.dto.ShopContentDTO
import shop.network.dto.ShopProductDTO
import shop.overview.ShopOverviewItem
import shop.overview.ShopOverviewSection

class GiftRepository(
  private val service: ShopApiClient
) {

    /**
     * Holds the last fetched content and starts as null. It is written only in refreshState.
     */
    private val state = MutableStateFlow<ShopContentDTO?>(null)

    /**
     * A page is left out if its teaser has no title, superTitle or image url, or if its uri
     * matches no ShopOverviewSection entry. A null dto or null page list gives empty title, empty
     * text and no sections.
     */
    val purchases = state.derive { dto -> (dto?.shopPages?.mapNotNull { page ->
        ShopOverviewItem(
            title = page.teaser?.title ?: return@mapNotNull null,
            superTitle = page.teaser.superTitle ?: return@mapNotNull null,
            imageUrl = page.teaser.image?.url ?: return@mapNotNull null,
            id = ShopOverviewSection.entries.find { it.stringValue == page.uri } ?: return@mapNotNull null,
        )
    } ?: emptyList()).let { overviewList ->
        ShopScreenData(
            title = dto?.title ?: "",
            text = dto?.text ?: "",
            sections = overviewList,
        )
    } }

    /**
     * Returns null when no page has the BUY uri. If several pages match, firstOrNull takes the
     * first one.
     */
    val buyDetails = state.derive { dto ->
        val buyPage = dto?.shopPages?.firstOrNull { it.uri == ShopOverviewSection.BUY.stringValue }
            ?: return@derive null
        val buyProductSections = buyPage.products?.mapNotNull {
            // A product group is skipped if it has no title, icon or product list. Its icon is
            // also used as the image url for every product, so a group titled "A" with icon "x"
            // and products [Unknown, valid] becomes one segment holding one product.
            NewBuySegmentData(it.title ?: return@mapNotNull null, it.icon ?: return@mapNotNull null, convertRecords(it.icon, it.products ?: return@mapNotNull null))
        } ?: emptyList()
        BuyScreenData(
            title = buyPage.title ?: "",
            text = buyPage.text ?: "",
            info = buyPage.info,
            productSections = buyProductSections,
        )
    }
    /**
     * Returns null when no page matches the EXTEND uri, otherwise the page title and text, with
     * missing values as empty strings.
     */
    val extendDetails = state.derive { dto ->
        val extendPage = dto?.shopPages?.firstOrNull { it.uri == ShopOverviewSection.EXTEND.stringValue }
            ?: return@derive null
        RenewScreenData(
            title = extendPage.title ?: "",
            text = extendPage.text ?: "",
        )
    }
    /**
     * Returns null when no page matches the GIFT uri. Otherwise it builds product segments the
     * same way as buyDetails, adding the voucher designs and their thumbnails.
     */
    val giftDetails = state.derive { dto ->
        val giftPage = dto?.shopPages?.firstOrNull { it.uri == ShopOverviewSection.GIFT.stringValue }
            ?: return@derive null
        val giftProductSections = giftPage.products?.mapNotNull {
            BuyGiftcardSegmentData(it.title ?: return@mapNotNull null, it.icon ?: return@mapNotNull null, convertRecords(it.icon, it.products ?: return@mapNotNull null))
        } ?: emptyList()
        // Only the first voucher design group is read. A design without an id is dropped entirely,
        // and its id becomes the productLineName.
        val (voucherDesignRecords, imageThumbnailData) = (giftPage.voucherDesignGroups?.firstOrNull()?.voucherDesigns ?: emptyList()).mapNotNull { voucherDesignRecord ->
            voucherDesignRecord.id ?: return@mapNotNull null
            val design = VoucherDesign(
                name = voucherDesignRecord.title ?: "",
                imageUrl = voucherDesignRecord.voucherDesignIcon?.firstOrNull()?.mobile2xUrl,
                productLineName = voucherDesignRecord.id,
            )
            // Keys are (product type, variant, isMessageTemplate), where the variant is "xmas" or
            // null. For each of the six voucher kinds, only the first voucher image and the first
            // thumbnail of each template are used. A thumbnail without a mobile2xUrl adds no key.
            val images = buildMap {
                voucherDesignRecord.adultCardVoucherPurchase?.firstOrNull()?.also { voucherImage ->
                    voucherImage.nameTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        // false marks the name template thumbnail and true marks the message
                        // template thumbnail, the same in every block below.
                        put(Triple(AdultPurchaseGiftcard, null, false), it)
                    }
                    voucherImage.messageTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(AdultPurchaseGiftcard, null, true), it)
                    }
                }
                voucherDesignRecord.adultCardVoucherPurchaseXmas?.firstOrNull()?.also { voucherImage ->
                    voucherImage.nameTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(AdultPurchaseGiftcard, "xmas", false), it)
                    }
                    voucherImage.messageTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(AdultPurchaseGiftcard, "xmas", true), it)
                    }
                }
                voucherDesignRecord.adultCardVoucherRenewal?.firstOrNull()?.also { voucherImage ->
                    voucherImage.nameTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(AdultRenewGiftcard, null, false), it)
                    }
                    voucherImage.messageTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(AdultRenewGiftcard, null, true), it)
                    }
                }
                voucherDesignRecord.youthCardVoucherPurchase?.firstOrNull()?.also { voucherImage ->
                    voucherImage.nameTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(YouthPurchaseGiftcard, null, false), it)
                    }
                    voucherImage.messageTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(YouthPurchaseGiftcard, null, true), it)
                    }
                }
                voucherDesignRecord.youthCardVoucherPurchaseXmas?.firstOrNull()?.also { voucherImage ->
                    voucherImage.nameTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(YouthPurchaseGiftcard, "xmas", false), it)
                    }
                    voucherImage.messageTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(YouthPurchaseGiftcard, "xmas", true), it)
                    }
                }
                voucherDesignRecord.youthCardVoucherRenewal?.firstOrNull()?.also { voucherImage ->
                    voucherImage.nameTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(YouthRenewGiftcard, null, false), it)
                    }
                    voucherImage.messageTemplateImageThumbnail?.firstOrNull()?.mobile2xUrl?.let {
                        put(Triple(YouthRenewGiftcard, null, true), it)
                    }
                }
            }
            // Each design is paired with its thumbnail map. The next step splits the pairs into
            // the ordered design list and a map from each design to its thumbnails.
            design to images
        }
            .let { designsWithImages ->
            designsWithImages.map { it.first } to VoucherImageThumbnailData(designsWithImages.associate { it.first to it.second })
        }
        ShopConfig(
            title = giftPage.title ?: "",
            text = giftPage.text ?: "",
            info = giftPage.info,
            productSections = giftProductSections,
            designs = voucherDesignRecords,
            voucherImageThumbnails = imageThumbnailData,
        )
    }
    /**
     * Returns null when no page matches the USE_GIFT uri, otherwise that page's title and text.
     */
    val useGiftDetails = state.derive { dto ->
        val extendPage = dto?.shopPages?.firstOrNull { it.uri == ShopOverviewSection.USE_GIFT.stringValue }
            ?: return@derive null
        RedeemGiftcardScreenData(
            title = extendPage.title ?: "",
            text = extendPage.text ?: "",
        )
    }

    /**
     * Loads the shop content, stores it so every derived property recomputes, and returns the same
     * value to the caller.
     */
    suspend fun refreshState(): ShopContentDTO? {
        val dto = service.getShopContent()
        // A null result is stored as well, which clears the state. If getShopContent throws, this
        // line is never reached and the previous state stays in place.
        state.update { dto }
        return dto
    }

    companion object {

        /**
         * Gives every product the same image url and drops products that map to
         * ProductType.Unknown, so the result can be shorter than the input or empty.
         */
        fun convertRecords(imageUrl: String, products: List<ShopProductDTO>) =
            products.map { it.toShopProduct(imageUrl) }
                .filter { it.productType != ProductType.Unknown }
    }
}
