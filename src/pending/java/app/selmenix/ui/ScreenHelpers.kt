/*
 * Collects static helpers for an Android app built on a Compose-style runtime. They cover bit
 * packing for float pairs and text units, HTTP header validation, mapping excursion DTOs to domain
 * objects, and composable screens and widgets. Each composable takes a ComposerImpl and a changed
 * bitmask, opens a restart group, and ends by registering a restart lambda that holds its
 * arguments. Most of them fold per-parameter change flags into a dirty mask and skip their body
 * when every flag reads unchanged, otherwise emitting layout nodes and remembered lambdas keyed on
 * those flags. The mappers reuse toCategories, toFeatures and toImage, headersOf validates through
 * checkName and checkValue, and formContent calls formHeader.
 */
package app.selmenix.ui

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.TestTagKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import app.animation.Animations
import app.animation.RepeatMode
import app.appearance.ThemeDetection
import app.auth.event.AuthScreenKt
import app.auth.AuthViewModel
import app.checkbox.CheckedChangeLambda
import app.checkboxui.CheckboxElements
import app.checkout.ShopProduct
import app.composablelambda.ComposableLambdas
import app.composeutil.ComposeHelpers
import app.content.ExcursionFilter
import app.content.NetworkState
import app.contentscale.ContentScale
import app.contentscale.ContentScales
import app.contracts.HelperContract
import app.designsystem.Theme
import app.draw.DrawModifiers
import app.excursionlist.ExcursionListRestartLambda
import app.excursionlist.ModifierRestartLambda
import app.excursionpaging.ExcursionListStateItems
import app.excursions.domain.Contact
import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.ExcursionFeature
import app.excursions.domain.ExcursionFilterBaseData
import app.excursions.domain.ExcursionImage
import app.excursions.domain.ExcursionRegion
import app.excursions.domain.OpeningHours
import app.excursions.domain.PriceInformation
import excursions.dto.ExcursionCategoryDto
import excursions.dto.ExcursionDto
import excursions.dto.ExcursionFeatureDto
import excursions.dto.ExcursionImageDto
import excursions.dto.ExcursionSearchDto
import excursions.dto.FilterOptionsDto
import app.excursionui.ClickActionLambda
import app.excursionui.ExcursionListItems
import app.flowstate.FlowStates
import app.formcontent.FormContentRestartLambda
import app.formelements.KeyframesLambda
import app.formelements.SaveForFutureElement
import app.formelements.SharedComposables
import app.formheader.FormHeaderInformation
import app.formlambdas.CheckboxRestartLambda
import app.formlambdas.InteractorUpdateLambda
import app.formstyle.FormPaddings
import app.formui.FormUi
import app.graphics.Color
import app.graphics.ColorFilter
import app.hilt.HiltViewModels
import app.http.Headers
import app.httputil.HttpUtil
import app.imagecompose.AsyncImagePainter
import app.imagecompose.AsyncImageRestartLambda
import app.imagecompose.ConstraintsSizeResolver
import app.imagecompose.ContentPainterElement
import app.imagecompose.ImageContentRestartLambda
import app.imagecompose.MinConstraintsMeasurePolicy
import app.imageloaders.ContextImageLoader
import app.imageloading.ImageLoader
import app.imagerequest.ImageRequest
import app.imagerequest.ImageRequestBuilder
import app.imagesize.RealSizeResolver
import app.imagesize.SizeResolver
import app.imageui.ImageComposables
import app.layout.Arrangement
import app.layout.ColumnKt
import app.layout.IntrinsicSize
import app.layout.Layouts
import app.layout.RowKt
import app.layout.RowScopeInstance
import app.lazylist.LazyListState
import app.lazylist.LazyListStates
import app.material.IconComposables
import app.material.TextComposables
import app.material3.ContentDescriptionLambda
import app.material3.MaterialColorLocals
import app.material3.MaterialColors
import app.material3.MaterialTexts
import app.material3.Typography
import app.material3.TypographyLocals
import app.mathutil.MathHelpers
import app.mathutil.NumberFormats
import app.navicons.NavigationIconLambda
import app.navigation.NavigatorName
import app.navigation.NavigatorNames
import app.node.ComposeUiNodeSetters
import app.nodefactory.NodeFactoryLambda
import app.notice.NavigationRestartLambda
import app.paymentform.FormInteractor
import app.paymentform.FormState
import app.restarts.AuthRestartLambda
import app.restarts.SortingRestartLambda
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.runtime.Composers
import app.runtime.Effects
import app.runtime.MutableState
import app.semantics.SemanticsModifiers
import app.shapes.Shapes
import app.shop.FormHeaderRestartLambda
import app.shop.ShopProductRestartLambda
import app.shopeffects.ProductShownEffect
import app.skeleton.InteractorActionLambda
import app.skeleton.SkeletonContentLambda
import app.sorting.SortingOptionsContent
import app.textlayout.TextRanges
import app.textrange.TextRangeFactory
import app.textstyle.TextAlign
import app.theme.Palette
import app.titles.TitleRestartLambda
import app.topbar.ExcursionListStateRestartLambda
import app.topbar.TopBars
import app.ui.Alignment
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.EmptyModifier
import app.ui.Modifier
import app.window.WindowHelpers
import com.brainbehind.AlnoRio.R
import kotlin.text.SharedHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * Declares nothing outside its companion object, so every helper is reached without an instance;
 * being abstract, it leaves any HelperContract members to subclasses.
 */
abstract class ScreenHelpers : HelperContract {
    companion object {
        const val NO_FLAGS = 0
        const val NO_OPTIONS = 0
        const val NO_MODE = 0
        const val NO_STATE = 0
        const val NO_OFFSET = 0
        const val NO_INDEX = 0
        const val NO_COUNT = 0

        // The text unit type lives in bits 32..39 of the packed value; zero means unspecified.
        @JvmStatic
        fun isUnspecifiedTextUnit(packedValue: Long): Boolean {
            // Example: a value packed by spFromInt has bit 32 set, so the mask keeps a nonzero
            // byte and the result is false. A value whose type byte is zero counts as unspecified
            // whatever its low float bits are.
            return (packedValue and 0xff00000000L) == 0L
        }

        // Two packed NaN floats mark an unspecified value.
        @JvmStatic
        fun isUnspecifiedPacked(packedValue: Long): Boolean {
            // The mask clears bit 31 and bit 63, the two sign bits, so the sign of either float is
            // ignored; only this exact pattern matches, and NaNs with other payload bits do not.
            return (packedValue and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        /**
         * Splits both packed values into their high and low floats, interpolates each pair with
         * the same fraction through MathHelpers.lerp, and repacks them in the layout packFloats
         * uses, with the first value in the high 32 bits.
         */
        @JvmStatic
        fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
            // start shr 32 is an arithmetic shift, but toInt keeps only the low 32 bits, so the
            // copied sign bits are dropped and the high float's bits come through intact.
            val x = MathHelpers.lerp(
                Float.fromBits((start shr 32).toInt()),
                Float.fromBits((stop shr 32).toInt()),
                fraction
            )
            val y = MathHelpers.lerp(
                Float.fromBits((start and 0xffffffffL).toInt()),
                Float.fromBits((stop and 0xffffffffL).toInt()),
                fraction
            )
            // The low half is masked before the or because toLong sign-extends: a negative y such
            // as -1f has its top bit set, and unmasked it would fill the upper 32 bits with ones
            // and wipe out x.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Builds Headers from alternating name and value arguments, trimming every entry and
         * checking each pair before construction, so a Headers built here never holds a name or
         * value that checkName or checkValue rejects.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): Headers {
            // An odd count such as ("Accept") fails here before any string is examined; zero
            // arguments pass and give an empty Headers.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            @Suppress("UNCHECKED_CAST")
            val values = namesAndValues.clone() as Array<String?>
            for (i in values.indices) {
                val value = values[i] ?: throw IllegalArgumentException("Headers cannot be null")
                // Trimming happens before validation, so ("Accept", " text/html ") stores
                // "text/html" and leading or trailing spaces never reach checkValue.
                values[i] = value.trim()
            }
            // Steps by two so that i is always a name index and i + 1 its value; the even-size
            // check above keeps i + 1 in range.
            for (i in values.indices step 2) {
                val name = values[i]!!
                val value = values[i + 1]!!
                checkName(name)
                checkValue(value, name)
            }
            @Suppress("UNCHECKED_CAST")
            return Headers(values as Array<String>)
        }

        /**
         * Puts the float's raw bits in the low 32 bits and ors in type, which callers pass already
         * placed at bit 32 and up. The mask stops sign extension: -2f has its top bit set, and
         * without the mask toLong would set bits 32..63 and the type byte would read as all ones.
         */
        @JvmStatic
        fun packTextUnit(value: Float, type: Long): Long {
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        /**
         * Below API level 30 it returns without touching the window; from 30 up it passes false to
         * WindowHelpers.setDecorFitsSystemWindows for the activity's window.
         */
        @JvmStatic
        fun enableEdgeToEdge(activity: ComponentActivity) {
            if (Build.VERSION.SDK_INT < 30) {
                return
            }
            WindowHelpers.setDecorFitsSystemWindows(activity.window, false)
        }

        /**
         * Maps one search hit to an Excursion, resolving category, feature and region ids against
         * lookup lists the caller supplies. Unmatched category and feature ids are dropped, and a
         * null id list gives an empty list. Two search types bypass the lookup and get one
         * synthetic category each, the same two that toExcursions special-cases, so those branches
         * must be changed together.
         */
        @JvmStatic
        fun searchResultToExcursion(
            searchDto: ExcursionSearchDto,
            categories: List<ExcursionCategory>,
            features: List<ExcursionFeature>,
            regions: List<ExcursionRegion>
        ): Excursion {
            val type = searchDto.type
            // Example: a hit of type "tavernActivity" with categoryIds ["3"] gets only the
            // category with id "-21"; its own ids are ignored.
            val excursionCategories: List<ExcursionCategory> = if (type == "tavernActivity") {
                listOf(ExcursionCategory("-21", "tavern", "tavern", ColorFormat.toHexString(Palette.TAVERN)))
            } else if (type == "selectedStayActivity") {
                listOf(
                    ExcursionCategory(
                        "-22",
                        "selected_stays",
                        "selected_stays",
                        ColorFormat.toHexString(Palette.SELECTED_STAY)
                    )
                )
            } else {
                // firstOrNull takes the first category with a matching id, so duplicates in
                // categories resolve to the earliest one, and the order of categoryIds is kept.
                searchDto.categoryIds?.mapNotNull { id -> categories.firstOrNull { it.id == id } } ?: emptyList()
            }
            // type, link and title fall back to empty strings, while subtitle is passed as an
            // empty string in every case.
            val typeValue = searchDto.type ?: ""
            val link = searchDto.link ?: ""
            val title = searchDto.title ?: ""
            val excursionFeatures: List<ExcursionFeature> =
                searchDto.featureIds?.mapNotNull { id -> features.firstOrNull { it.id == id } } ?: emptyList()
            // Missing coordinates become 0.0 rather than null, so callers cannot tell a hit placed
            // at 0,0 from one with no position.
            val latitude = searchDto.latitude ?: 0.0
            val longitude = searchDto.longitude ?: 0.0
            val image = toImage(searchDto.image)
            // The first region whose id equals regionId wins; with no match the region is null.
            val region = regions.firstOrNull { it.id == searchDto.regionId }
            val rank = searchDto.rank ?: 0
            // Only street and zip code come from the hit; every other contact field is null.
            val contact = Contact(searchDto.street, null, null, searchDto.zipCode, null, null, null, null)
            // Fields a search result does not carry, such as code, opening hours and price
            // information, are passed as null.
            return Excursion(
                excursionCategories, null, excursionFeatures, searchDto.id, latitude, longitude, image, region, "",
                title, typeValue, null, null, contact, searchDto.isFavorite, searchDto.updatedAt, link, rank,
                searchDto.slug, 65536
            )
        }

        /**
         * Copies each DTO into a list presized to the input, keeping order; an empty input gives
         * an empty list.
         */
        @JvmStatic
        fun toCategories(list: List<ExcursionCategoryDto>): ArrayList<ExcursionCategory> {
            return list.mapTo(ArrayList<ExcursionCategory>(list.size)) {
                ExcursionCategory(it.id, it.key, it.name, it.color)
            }
        }

        /**
         * Same shape as toCategories, copying id, key, name and icon in input order.
         */
        @JvmStatic
        fun toFeatures(list: List<ExcursionFeatureDto>): ArrayList<ExcursionFeature> {
            return list.mapTo(ArrayList<ExcursionFeature>(list.size)) {
                ExcursionFeature(it.id, it.key, it.name, it.icon)
            }
        }

        @JvmStatic
        fun toImage(imageDto: ExcursionImageDto): ExcursionImage {
            // A missing id is replaced by a fresh random UUID on every call, so converting the
            // same DTO twice yields two different image ids.
            val id = imageDto.id ?: UUID.randomUUID().toString()
            return ExcursionImage(
                imageDto.url,
                imageDto.title,
                id,
                imageDto.small ?: "",
                imageDto.medium ?: "",
                imageDto.large ?: "",
                imageDto.thumbnail ?: "",
                imageDto.copyright ?: "",
                imageDto.alt ?: ""
            )
        }

        /**
         * Converts full excursion DTOs. Unlike searchResultToExcursion it uses the nested
         * category, feature, region, contact, opening-hours and price objects the DTO carries
         * instead of resolving ids against lookup lists.
         */
        @JvmStatic
        fun toExcursions(list: List<ExcursionDto>): ArrayList<Excursion> {
            return list.mapTo(ArrayList<Excursion>(list.size)) { dto ->
                val type = dto.type
                // Gives the same synthetic categories for the two special types as
                // searchResultToExcursion; any other type, including null, uses the DTO's own
                // categories.
                val categories: List<ExcursionCategory> = if (type == "tavernActivity") {
                    listOf(ExcursionCategory("-21", "tavern", "tavern", ColorFormat.toHexString(Palette.TAVERN)))
                } else if (type == "selectedStayActivity") {
                    listOf(
                        ExcursionCategory(
                            "-22",
                            "selected_stays",
                            "selected_stays",
                            ColorFormat.toHexString(Palette.SELECTED_STAY)
                        )
                    )
                } else {
                    // Null categories give an empty list rather than null.
                    dto.categories?.let { toCategories(it) } ?: emptyList()
                }
                val features = toFeatures(dto.features)
                // A DTO without an image gets a placeholder whose id is the fixed string
                // error_default_image_id and whose other fields are empty or null, so every
                // Excursion built here has a non-null image.
                val image = dto.image?.let { toImage(it) }
                    ?: ExcursionImage(null, "", "error_default_image_id", "", "", "", "", "", "")
                // Each optional nested object maps to null when absent, so absence on the DTO
                // stays visible on the domain side.
                val region = dto.region?.let { ExcursionRegion(it.id, it.name) }
                val openingHours = dto.openingHours?.let { OpeningHours(it.text) }
                val contact = dto.contact?.let {
                    Contact(it.street, it.houseNumber, it.city, it.zipCode, it.phone, it.email, it.website, it.contactName)
                }
                val priceInformation = dto.priceInformation?.let {
                    PriceInformation(it.label, it.adultPrice, it.childPrice, it.note)
                }
                // link and rank default to the empty string and 0, as in searchResultToExcursion.
                val link = dto.link ?: ""
                val rank = dto.rank ?: 0
                Excursion(
                    categories, dto.code, features, dto.id, dto.latitude, dto.longitude, image, region, dto.subtitle,
                    dto.title, dto.type, openingHours, priceInformation, contact, dto.isFavorite, dto.updatedAt, link,
                    rank, dto.slug, 65536
                )
            }
        }

        /**
         * Builds filter lookup data from one options DTO; its categories, features and regions are
         * the same kinds of lists that searchResultToExcursion resolves ids against.
         */
        @JvmStatic
        fun toFilterBaseData(options: FilterOptionsDto): ExcursionFilterBaseData {
            val categories = toCategories(options.categories)
            val features = toFeatures(options.features)
            val regionDtos = options.regions
            val regions = regionDtos.mapTo(ArrayList<ExcursionRegion>(regionDtos.size)) {
                ExcursionRegion(it.id, it.name)
            }
            return ExcursionFilterBaseData(categories, features, regions)
        }

        /**
         * Moves a text range so that it still covers the same characters after the deleted range
         * is removed; both ranges are given in pre-delete positions. Overlap is tested with strict
         * comparisons, so ranges that only touch at an edge count as disjoint.
         */
        @JvmStatic
        fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
            var targetMin = TextRanges.min(target)
            var targetMax = TextRanges.max(target)
            // Worked cases for target [5,10): deleting [2,4) lies wholly before it and shifts it
            // to [3,8); deleting [12,14) lies after it and leaves it alone; deleting [10,12) only
            // touches it and also leaves it alone.
            if (TextRanges.min(deleted) < TextRanges.max(target) && TextRanges.min(target) < TextRanges.max(deleted)) {
                // The deletion covers the whole target, e.g. [3,12) over [5,10), so the target
                // collapses to the empty range [3,3) at the deletion point.
                if (TextRanges.min(deleted) <= TextRanges.min(target) && TextRanges.max(target) <= TextRanges.max(deleted)) {
                    targetMin = TextRanges.min(deleted)
                    targetMax = targetMin
                } else if (TextRanges.min(target) <= TextRanges.min(deleted) && TextRanges.max(deleted) <= TextRanges.max(target)) {
                    targetMax -= TextRanges.length(deleted)
                } else {
                    // Partial overlap. A deletion starting inside the target, e.g. [8,12) against
                    // [5,10), cuts the target at the deletion start, giving [5,8). A deletion
                    // starting before it, e.g. [3,7), moves the start to 3 and pulls the end back
                    // by 4, giving [3,6).
                    val deletedMin = TextRanges.min(deleted)
                    if (targetMin >= TextRanges.max(deleted) || deletedMin > targetMin) {
                        targetMax = TextRanges.min(deleted)
                    } else {
                        targetMin = TextRanges.min(deleted)
                        targetMax -= TextRanges.length(deleted)
                    }
                }
            } else if (targetMax > TextRanges.min(deleted)) {
                targetMin -= TextRanges.length(deleted)
                targetMax -= TextRanges.length(deleted)
            }
            return TextRangeFactory.textRange(targetMin, targetMax)
        }

        /**
         * Turns a model into an ImageRequest and makes sure it has a size resolver. It then
         * remembers a painter for the request through ImagePainters.rememberPainter and draws it
         * with imageContent. Unlike most composables here it has no skip check, so every
         * recomposition of its group reruns the whole body.
         */
        @JvmStatic
        fun asyncImage(
            model: Any?,
            contentDescription: String?,
            imageLoader: ImageLoader?,
            modifier: Modifier,
            transform: Function1<*, *>?,
            onState: Function1<*, *>?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: Int,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // Every composable here casts the Composer to ComposerImpl and opens a restart group
            // with a fixed key. The matching endRestartGroup at the bottom must run on every path,
            // so no early return may sit between them.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2030202961)
            var request: ImageRequest
            // A ready ImageRequest is used as it is; any other model, null included, becomes the
            // data of a new request built with the Context read from LocalContext.
            if (model is ImageRequest) {
                request = model
            } else {
                val builder = ImageRequestBuilder(
                    composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                )
                builder.data = model
                request = builder.build()
            }
            composerImpl.startReplaceableGroup(402368983)
            // Only a request without an explicitly set size resolver is changed; a resolver
            // supplied by the caller is never replaced.
            if (request.defined.sizeResolver == null) {
                val sizeResolver: SizeResolver
                // ContentScales.NONE gets a plain RealSizeResolver. Any other scale, null
                // included, gets a ConstraintsSizeResolver remembered in its own group so that the
                // same instance survives recompositions.
                if (contentScale == ContentScales.NONE) {
                    sizeResolver = RealSizeResolver()
                } else {
                    composerImpl.startReplaceableGroup(-492369756)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === Composers.EMPTY) {
                        remembered = ConstraintsSizeResolver()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    composerImpl.end(false)
                    sizeResolver = remembered as SizeResolver
                }
                // The copy made through newBuilder gets the chosen resolver and has its resolved
                // lifecycle, size resolver and scale set to null, so it does not carry the
                // resolved values of the old request.
                val builder = ImageRequest.newBuilder(request)
                builder.sizeResolver = sizeResolver
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                request = builder.build()
            }
            composerImpl.end(false)
            // Each parameter owns three bits of changed, starting at bit 1. Shifting right by nine
            // moves slot k here to slot k - 3, which is where alignment, contentScale, alpha and
            // colorFilter sit in imageContent: alignment is slot 6 here (0x380000) and slot 3
            // there (0x1c00).
            val shifted = changed shr 9
            val painter = ImagePainters.rememberPainter(
                request, imageLoader, transform, onState, contentScale, filterQuality, composerImpl
            )
            // When the request's resolver is a ConstraintsSizeResolver, it is also appended to the
            // modifier chain, which needs that class to be a Modifier too; other resolvers leave
            // the modifier as given.
            val resolvedSizeResolver = request.sizeResolver
            // contentDescription moves from slot 1 here to slot 2 in imageContent, hence (changed
            // shl 3) and 0x380; the modifier and painter slots are left at zero.
            imageContent(
                if (resolvedSizeResolver is ConstraintsSizeResolver) modifier.then(resolvedSizeResolver as Modifier) else modifier,
                painter,
                contentDescription,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                composerImpl,
                ((changed shl 3) and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                    (0x70000 and shifted) or (0x380000 and shifted)
            )
            // endRestartGroup returns null when the runtime will not restart this group. Otherwise
            // the block gets a lambda that holds every argument and reruns the function with them
            // when the group is invalidated.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AsyncImageRestartLambda(
                    model, contentDescription, imageLoader, modifier, transform, onState, alignment, contentScale,
                    alpha, colorFilter, filterQuality, changed, changed1
                )
            }
        }

        /**
         * Emits one childless layout node whose modifier chain adds semantics carrying
         * contentDescription, clips drawing to the node's bounds, and draws the painter with the
         * given alignment, scale, alpha and colour filter. MinConstraintsMeasurePolicy measures
         * it.
         */
        @JvmStatic
        fun imageContent(
            modifier: Modifier,
            painter: AsyncImagePainter,
            contentDescription: String?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(10290533)
            // The order inside the chain is fixed: semantics is applied to the incoming modifier
            // first, clipToBounds wraps that, and the painter element comes last.
            val contentModifier = DrawModifiers.clipToBounds(
                SemanticsModifiers.semantics(modifier, false, ContentDescriptionLambda(contentDescription, 13))
            ).then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
            val measurePolicy = MinConstraintsMeasurePolicy.INSTANCE
            composerImpl.startReplaceableGroup(544976794)
            val keyHash = composerImpl.compoundKeyHash
            val materialized = ComposedModifiers.materialize(composerImpl, contentModifier)
            val localMap = composerImpl.currentCompositionLocalMap()
            val constructor = ComposeUiNodeSetters.CONSTRUCTOR
            composerImpl.startReplaceableGroup(1405779621)
            composerImpl.startReusableNode()
            // When inserting, a fresh node is created through the factory lambda; on recomposition
            // the existing node is reused and only the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactoryLambda(constructor, 12))
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.setNodeValue(composerImpl, measurePolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
            ComposerUtils.setNodeValue(composerImpl, localMap, ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP)
            ComposerUtils.setNodeValue(composerImpl, materialized, ComposeUiNodeSetters.SET_MODIFIER)
            val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written only on insertion or when the remembered hash
            // differs, which saves a node update on ordinary recompositions.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                SharedHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // end(true) closes the node opened by startReusableNode, and the two end(false) calls
            // close the two replaceable groups in reverse order of opening.
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ImageContentRestartLambda(
                    modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, changed
                )
            }
        }

        /**
         * Shows excursions in a full-size lazy column, building the item content from the list,
         * the three callbacks and showFavorites. The content lambda is remembered and rebuilt only
         * when one of its inputs changed, so the lazy column receives the same instance across
         * unrelated recompositions.
         */
        @JvmStatic
        fun excursionList(
            excursions: List<*>,
            navigateToDetailScreen: Function3<*, *, *, *>,
            onFavoriteClick: Function1<*, *>,
            onBookClick: Function1<*, *>?,
            showFavorites: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1744970934)
            // Each parameter's slot gets 4 when its value changed and 2 when it did not, unless
            // the caller already filled that slot in changed. The slots are excursions 0x0e,
            // navigateToDetailScreen 0x70, onFavoriteClick 0x380, onBookClick 0x1c00 and
            // showFavorites 0xe000.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(excursions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigateToDetailScreen)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFavoriteClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBookClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(showFavorites)) 16384 else 8192)
            }
            // The mask 0x2493 picks bit 0 and the low bit of each of the five slots. It equals
            // 9362 (2 + 16 + 128 + 1024 + 8192) only when every slot reads unchanged and bit 0 is
            // clear, and then the body is skipped if the composer allows it.
            if ((dirty and 0x2493) == 9362 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Scroll state is created and remembered inside this function, unlike
                // excursionListWithState, so callers cannot read or restore it.
                val listState = LazyListStates.rememberLazyListState(0, composerImpl, 0, 3)
                val fillMaxSize = SizeKt.FILL_MAX_SIZE
                composerImpl.startReplaceGroup(1846272245)
                // excursions is compared by instance once more here, while the other inputs are
                // read from their dirty slots: 32, 256, 2048 and 16384 are the changed values of
                // slots 1 to 4.
                val invalid = composerImpl.changedInstance(excursions) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000) == 16384)
                var content = composerImpl.rememberedValue()
                // Composers.EMPTY marks a slot that was never written, so the first composition
                // always builds the content.
                if (invalid || content === Composers.EMPTY) {
                    val items = ExcursionListItems(excursions, navigateToDetailScreen, onFavoriteClick, onBookClick, showFavorites)
                    composerImpl.updateRememberedValue(items)
                    content = items
                }
                val listContent = content as Function1<*, *>
                composerImpl.end(false)
                SharedComposables.lazyColumn(
                    fillMaxSize, listState, null, false, null, null, null, false, listContent, composerImpl, 6, 252
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ExcursionListRestartLambda(
                    excursions, navigateToDetailScreen, onFavoriteClick, onBookClick, showFavorites, changed
                )
            }
        }

        /**
         * Emits a column holding a title text and a horizontally scrolling row of sort options.
         * SortingOptionsContent builds the options from the option list, the current filter, the
         * network state and onUpdateExcursionFilter.
         */
        @JvmStatic
        fun excursionSorting(
            modifier: Modifier,
            filter: ExcursionFilter?,
            networkState: NetworkState,
            orderOptions: List<*>,
            onUpdateExcursionFilter: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(370943372)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // For filter and networkState the slot's top bit, 0x40 or 0x200, selects the
            // comparison: clear uses changed() and set uses changedInstance().
            if ((changed and 0x30) == 0) {
                val filterChanged = if ((changed and 0x40) == 0) {
                    composerImpl.changed(filter)
                } else {
                    composerImpl.changedInstance(filter)
                }
                dirty = dirty or (if (filterChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                val stateChanged = if ((changed and 0x200) == 0) {
                    composerImpl.changed(networkState)
                } else {
                    composerImpl.changedInstance(networkState)
                }
                dirty = dirty or (if (stateChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(orderOptions)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onUpdateExcursionFilter)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The column node is built by hand: measure policy, composition locals, key hash
                // and modifier are set on the new or reused node, and the end(true) near the
                // bottom closes it.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnModifier = ComposedModifiers.materialize(composerImpl, modifier)
                val constructor = ComposeUiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, columnPolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
                ComposerUtils.setNodeValue(composerImpl, columnLocals, ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP)
                val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    SharedHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, columnModifier, ComposeUiNodeSetters.SET_MODIFIER)
                val companion = EmptyModifier.INSTANCE
                val fullWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                val padding = 12f
                // The title spans the full width, with 12 passed as the first three padding values
                // and 0 as the last.
                val titleModifier = LayoutModifiers.paddingDefault(fullWidth, padding, padding, padding, 0.0f, 8)
                val title = StringResources.stringResource(composerImpl, R.string.activities_sorting_label_title)
                val titleStyle = (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle
                MaterialTexts.text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 48, 0, 65020
                )
                val rowModifier = LayoutModifiers.paddingDefault(
                    SizeKt.wrapContent(companion), padding, 6f, 0.0f, padding, 4
                )
                composerImpl.startReplaceGroup(1408214268)
                // The options content is rebuilt when the option list differs by instance, when
                // filter or networkState are flagged changed or, with their top bit set, differ by
                // instance, or when the callback slot reads 16384.
                val invalid = composerImpl.changedInstance(orderOptions) or
                    ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composerImpl.changedInstance(filter)) or
                    ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composerImpl.changedInstance(networkState)) or
                    ((dirty and 0xe000) == 16384)
                var content = composerImpl.rememberedValue()
                if (invalid || content === Composers.EMPTY) {
                    val options = SortingOptionsContent(4, orderOptions, filter, networkState, onUpdateExcursionFilter)
                    composerImpl.updateRememberedValue(options)
                    content = options
                }
                val optionsContent = content as Function1<*, *>
                composerImpl.end(false)
                SharedComposables.lazyRow(
                    rowModifier, null, null, false, null, null, null, false, optionsContent, composerImpl, 6, 254
                )
                // Closes the column node; the title and the options row are its only children.
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SortingRestartLambda(
                    modifier, filter, networkState, orderOptions, onUpdateExcursionFilter, changed, 11
                )
            }
        }

        /**
         * Works like excursionList, but the caller supplies the lazy list state and an onScrolled
         * callback that goes into the item content, so the scroll position can live outside this
         * composable.
         */
        @JvmStatic
        fun excursionListWithState(
            excursions: List<*>,
            navigateToDetailScreen: Function3<*, *, *, *>,
            onFavoriteClick: Function1<*, *>,
            onBookClick: Function1<*, *>?,
            listState: LazyListState?,
            onScrolled: Function1<*, *>?,
            showFavorites: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1612182523)
            var resolvedShowFavorites = showFavorites
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(excursions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigateToDetailScreen)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFavoriteClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBookClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // listState is compared with changed(), while the callbacks are compared by
                // instance.
                dirty = dirty or (if (composerImpl.changed(listState)) 16384 else 8192)
            }
            val dirtyWithDefaults = (if ((0x30000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(onScrolled)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            // With six compared slots the all-unchanged value is 74898, and adding 524288 for the
            // seventh slot gives 599186. The constant ORed in above fills that seventh slot, so
            // its 524288 is always present.
            if ((0x92493 and dirtyWithDefaults) == 599186 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults bracket default-argument handling. When bit 0 of
                // changed is set and defaults are still valid the group is skipped; otherwise
                // showFavorites is taken as passed. Both paths leave resolvedShowFavorites equal
                // to showFavorites.
                composerImpl.startDefaults()
                val empty = Composers.EMPTY
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    resolvedShowFavorites = showFavorites
                }
                composerImpl.endDefaults()
                val fillMaxSize = SizeKt.FILL_MAX_SIZE
                composerImpl.startReplaceGroup(199614169)
                val invalid = composerImpl.changedInstance(excursions) or ((dirtyWithDefaults and 0x70) == 32) or
                    ((dirtyWithDefaults and 0x380) == 256) or ((dirtyWithDefaults and 0x1c00) == 2048) or
                    ((0x70000 and dirtyWithDefaults) == 131072) or ((0x380000 and dirtyWithDefaults) == 1048576)
                var content = composerImpl.rememberedValue()
                if (invalid || content === empty) {
                    val items = ExcursionListStateItems(
                        excursions, navigateToDetailScreen, onFavoriteClick, onBookClick, onScrolled, resolvedShowFavorites
                    )
                    composerImpl.updateRememberedValue(items)
                    content = items
                }
                val listContent = content as Function1<*, *>
                composerImpl.end(false)
                // listState's flags move from slot 4 (0xe000) to slot 1 of lazyColumn through shr
                // 9 and the mask 0x70, and 6 fills slot 0 for the fixed fillMaxSize modifier.
                SharedComposables.lazyColumn(
                    fillMaxSize, listState, null, false, null, null, null, false, listContent, composerImpl,
                    ((dirtyWithDefaults shr 9) and 0x70) or 6, 252
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ExcursionListStateRestartLambda(
                    excursions, navigateToDetailScreen, onFavoriteClick, onBookClick, listState, onScrolled,
                    resolvedShowFavorites, changed
                )
            }
        }

        /**
         * Resolves an AuthViewModel and shows authScreenContent with a full-size,
         * system-bar-padded modifier. It passes the navigation callbacks through and wraps
         * onNavigateBack in a remembered navigation-icon lambda.
         */
        @JvmStatic
        fun authScreen(
            viewModel: AuthViewModel?,
            navigateLogin: Function2<*, *, *>,
            navigateToOtp: Function3<*, *, *, *>,
            navigateRegister: Function3<*, *, *, *>,
            openWebScreen: Function2<*, *, *>,
            onNavigateBack: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(228085063)
            // The viewModel slot is marked unchanged (2) without any comparison, since the view
            // model is resolved inside the defaults block below.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigateLogin)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigateToOtp)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigateRegister)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(openWebScreen)) 16384 else 8192)
            }
            val dirtyAll = if ((0x30000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(onNavigateBack)) 131072 else 65536)
            } else {
                dirty
            }
            val resolvedViewModel: AuthViewModel?
            if ((0x12493 and dirtyAll) == 74898 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedViewModel = viewModel
            } else {
                composerImpl.startDefaults()
                val dirtyResolved: Int
                // Unless bit 0 of changed is set and defaults are still valid, the view model is
                // looked up from the current ViewModelStoreOwner instead of being taken from the
                // viewModel argument.
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    dirtyResolved = dirtyAll and 0xe.inv()
                    resolvedViewModel = viewModel
                } else {
                    composerImpl.startReplaceableGroup(1890788296)
                    // Without an owner in LocalViewModelStoreOwner, composing this screen throws
                    // IllegalStateException.
                    val current = LocalViewModelStoreOwner.getCurrent(composerImpl, LocalViewModelStoreOwner.`$stable`)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModels.createFactory(current, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    // Owners that implement HasDefaultViewModelProviderFactory contribute their
                    // default creation extras; any other owner uses CreationExtras.Empty.
                    val extras = if (current is HasDefaultViewModelProviderFactory) {
                        current.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    val model = ViewModelKt.viewModel(
                        AuthViewModel::class.java, current, null, factory, extras, composerImpl, 36936, 0
                    )
                    composerImpl.end(false)
                    composerImpl.end(false)
                    resolvedViewModel = model as AuthViewModel
                    // Clearing bits 1 to 3 drops the viewModel slot's flags, since
                    // authScreenContent receives the resolved instance instead.
                    dirtyResolved = dirtyAll and 0xe.inv()
                }
                composerImpl.endDefaults()
                val screenModifier = Layouts.systemBarsPadding(SizeKt.FILL_MAX_SIZE)
                val navigationIcon = ComposableLambdas.rememberComposableLambda(
                    -1454768126, NavigationIconLambda(21, onNavigateBack), composerImpl
                )
                // Shifting by three moves each slot up by one, because authScreenContent takes a
                // modifier first: navigateLogin goes from 0x70 to 0x380 and openWebScreen from
                // 0xe000 to 0x70000. 0x180000 fills the navigation icon's slot, and the flags of
                // viewModel and onNavigateBack are not forwarded.
                val shifted = dirtyResolved shl 3
                AuthScreenKt.authScreenContent(
                    screenModifier, resolvedViewModel, navigateLogin, navigateToOtp, navigateRegister, openWebScreen,
                    navigationIcon, composerImpl,
                    (shifted and 0x380) or 0x180000 or (shifted and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000),
                    0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets resolvedViewModel rather than the original argument, so
                // a restart passes the resolved instance back in.
                scope.block = AuthRestartLambda(
                    resolvedViewModel, navigateLogin, navigateToOtp, navigateRegister, openWebScreen, onNavigateBack, changed
                )
            }
        }

        /**
         * Draws one shop product card: a ribbon icon at the start, then a header with the title
         * badge and the price, and a footer with season and validity text beside remove, quantity
         * and add controls. ProductShownEffect, built from onProductShown and data, runs as a
         * launched effect, and taps on the two round icons go to onRemove and onAdd.
         */
        @JvmStatic
        fun shopProductItem(
            modifier: Modifier,
            data: ShopProduct,
            quantity: Int,
            isAddEnabled: Boolean,
            onAdd: Function0<*>?,
            onRemove: Function0<*>?,
            onProductShown: Function1<*, *>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1076329131)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(data)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(quantity)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(isAddEnabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAdd)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRemove)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProductShown)) 1048576 else 524288)
            }
            // There are seven slots, and the all-unchanged value 599186 is 74898 + 524288, the
            // last addend being onProductShown's slot.
            if ((0x92493 and dirty) == 599186 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val empty = Composers.EMPTY
                val unit = Unit
                composerImpl.startReplaceGroup(383279427)
                // The effect block is rebuilt when onProductShown's slot reads changed (1048576)
                // or data differs by instance; it is launched with Unit as its key.
                val effectInvalid = ((0x380000 and dirty) == 1048576) or composerImpl.changedInstance(data)
                var effect = composerImpl.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = ProductShownEffect(onProductShown, data, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.end(false)
                Effects.launchedEffect(composerImpl, unit, effectBlock)
                val colors = Theme.colors(composerImpl)
                composerImpl.startReplaceGroup(383283058)
                // Each of the three colours is remembered only while its slot is empty, so it is
                // computed once, on this item's first composition, from Palette or from the theme
                // colours current at that time.
                var cardBackground = composerImpl.rememberedValue()
                if (cardBackground === empty) {
                    val paletteColor = Palette.CARD_BACKGROUND
                    val color = Color(paletteColor)
                    composerImpl.updateRememberedValue(color)
                    cardBackground = color
                }
                val backgroundColor = (cardBackground as Color).value
                var badgeBackground = ComposeHelpers.nextGroupRememberedValue(383284872, composerImpl, false)
                if (badgeBackground === empty) {
                    val systemColors = colors.colors
                    val color = Color(systemColors.accent)
                    composerImpl.updateRememberedValue(color)
                    badgeBackground = color
                }
                val badgeColor = (badgeBackground as Color).value
                var badgeText = ComposeHelpers.nextGroupRememberedValue(383287168, composerImpl, false)
                if (badgeText === empty) {
                    val textColors = colors.textColors
                    val color = Color(textColors.inverse)
                    composerImpl.updateRememberedValue(color)
                    badgeText = color
                }
                val badgeTextColor = (badgeText as Color).value
                composerImpl.end(false)
                // The card row takes its height from the intrinsic maximum of its children, which
                // gives the ribbon icon, filling max height, a bounded height to stretch to.
                val intrinsicModifier = LayoutModifiers.heightIntrinsic(modifier, IntrinsicSize.Max)
                val cornerRadius = 6f
                val cardModifier = BackgroundKt.background(intrinsicModifier, backgroundColor, Shapes.roundedCorner(cornerRadius))
                val start = Arrangement.START
                val top = Alignments.TOP
                val cardPolicy = RowKt.rowMeasurePolicy(start, top, composerImpl, 0)
                val cardKeyHash = composerImpl.compoundKeyHash
                val cardLocals = composerImpl.currentCompositionLocalMap()
                val cardMaterialized = ComposedModifiers.materialize(composerImpl, cardModifier)
                val constructor = ComposeUiNodeSetters.CONSTRUCTOR
                // Nodes nest as card row, content column, header row and title row; after the
                // header closes come a footer row with a details column and a quantity row. The
                // four end(true) calls at the bottom close quantity row, footer row, content
                // column and card row in that order, so every startReusableNode must stay paired
                // with its end(true).
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY
                ComposerUtils.setNodeValue(composerImpl, cardPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP
                ComposerUtils.setNodeValue(composerImpl, cardLocals, setLocals)
                val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                    SharedHelpers.setCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodeSetters.SET_MODIFIER
                ComposerUtils.setNodeValue(composerImpl, cardMaterialized, setModifier)
                val rowScope = RowScopeInstance.INSTANCE
                val companion = EmptyModifier.INSTANCE
                // The ribbon icon fills the row's height and has an empty content description.
                val ribbonModifier = SizeKt.fillMaxHeight(companion, 1.0f)
                IconComposables.icon(
                    ImageComposables.painterResource(R.drawable.akkolade, composerImpl, 0), "", ribbonModifier,
                    colors.colors.accent, composerImpl, 432, 0
                )
                Layouts.spacer(composerImpl, SizeKt.width(companion, Theme.spacing(composerImpl).tiny))
                // The weight of 1 with fill set to true gives the content column all the width
                // that the ribbon and spacer leave over.
                val contentWeight = rowScope.weight(companion, 1.0f, true)
                val columnArrangement = Arrangement.TOP
                val columnAlignment = Alignments.START
                val contentPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                val contentKeyHash = composerImpl.compoundKeyHash
                val contentLocals = composerImpl.currentCompositionLocalMap()
                val contentMaterialized = ComposedModifiers.materialize(composerImpl, contentWeight)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, contentPolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composerImpl, contentLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                    SharedHelpers.setCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, contentMaterialized, setModifier)
                val headerModifier = LayoutModifiers.paddingDefault(
                    companion, 0.0f, Theme.spacing(composerImpl).small, Theme.spacing(composerImpl).small, 0.0f, 9
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val headerPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48)
                val headerKeyHash = composerImpl.compoundKeyHash
                val headerLocals = composerImpl.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composerImpl, headerModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, headerPolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composerImpl, headerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                    SharedHelpers.setCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, headerMaterialized, setModifier)
                val titleWeight = rowScope.weight(companion, 1.0f, true)
                val titlePolicy = RowKt.rowMeasurePolicy(start, top, composerImpl, 0)
                val titleKeyHash = composerImpl.compoundKeyHash
                val titleLocals = composerImpl.currentCompositionLocalMap()
                val titleMaterialized = ComposedModifiers.materialize(composerImpl, titleWeight)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, titlePolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composerImpl, titleLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
                    SharedHelpers.setCompositeKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, titleMaterialized, setModifier)
                // The title is drawn as a badge: a rounded accent-coloured background and inverse
                // text colour, with cornerRadius (6) and badgeRadius (4) reused as its padding
                // values.
                val productTitle = data.title
                val badgeRadius = 4f
                TextComposables.text(
                    productTitle,
                    LayoutModifiers.padding(
                        BackgroundKt.background(companion, badgeColor, Shapes.roundedCorner(badgeRadius)),
                        cornerRadius, badgeRadius, cornerRadius, badgeRadius
                    ),
                    badgeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Theme.typography(composerImpl).body.regular.medium, composerImpl, 384, 0, 65528
                )
                // Closes the title row; the price that follows sits in the header row.
                composerImpl.end(true)
                Layouts.spacer(composerImpl, SizeKt.width(companion, Theme.spacing(composerImpl).small))
                // The price text is a euro sign and a space followed by NumberFormats.formatPrice
                // of data.price.
                val priceText = SharedHelpers.concat("\u20ac ", NumberFormats.formatPrice(data.price))
                val priceStyles = Theme.typography(composerImpl).body.bold
                val textColors = colors.textColors
                TextComposables.text(
                    priceText, null, textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    priceStyles.medium, composerImpl, 0, 0, 65530
                )
                composerImpl.end(true)
                Layouts.spacer(composerImpl, SizeKt.height(companion, Theme.spacing(composerImpl).medium))
                val bottomPadding = Theme.spacing(composerImpl).small
                val footerModifier = LayoutModifiers.paddingDefault(
                    companion, 0.0f, 0.0f, Theme.spacing(composerImpl).small, bottomPadding, 3
                )
                val footerPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48)
                val footerKeyHash = composerImpl.compoundKeyHash
                val footerLocals = composerImpl.currentCompositionLocalMap()
                val footerMaterialized = ComposedModifiers.materialize(composerImpl, footerModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, footerPolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composerImpl, footerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != footerKeyHash) {
                    SharedHelpers.setCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, footerMaterialized, setModifier)
                val detailsWeight = rowScope.weight(companion, 1.0f, true)
                val detailsPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                val detailsKeyHash = composerImpl.compoundKeyHash
                val detailsLocals = composerImpl.currentCompositionLocalMap()
                val detailsMaterialized = ComposedModifiers.materialize(composerImpl, detailsWeight)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, detailsPolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composerImpl, detailsLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != detailsKeyHash) {
                    SharedHelpers.setCompositeKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, detailsMaterialized, setModifier)
                val seasonLabel = StringResources.stringResource(composerImpl, R.string.shop_product_label_saison)
                val seasonText = ComposeHelpers.formatString(arrayOf<Any?>(data.season), 1, seasonLabel, "format(...)")
                val seasonModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                val seasonStyles = Theme.typography(composerImpl).body.bold
                TextComposables.text(
                    seasonText, seasonModifier, textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, seasonStyles.small, composerImpl, 48, 0, 65528
                )
                Layouts.spacer(composerImpl, SizeKt.height(companion, Theme.spacing(composerImpl).tiny))
                val validityLabel = StringResources.stringResource(composerImpl, R.string.shop_product_label_validity)
                val validFrom = data.validFrom
                var validUntilText = ""
                // Missing dates become empty strings, so a product with neither date still fills
                // the validity pattern with two empty arguments; both dates use the pattern
                // dd.MM.yyyy.
                val validFromText = validFrom?.toString("dd.MM.yyyy") ?: ""
                val validUntil = data.validUntil
                if (validUntil != null) {
                    val formatted = validUntil.toString("dd.MM.yyyy")
                    if (formatted != null) {
                        validUntilText = formatted
                    }
                }
                val validityText = ComposeHelpers.formatString(
                    arrayOf<Any?>(validFromText, validUntilText), 2, validityLabel, "format(...)"
                )
                val validityModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                val validityStyles = Theme.typography(composerImpl).body.regular
                TextComposables.text(
                    validityText, validityModifier, textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, validityStyles.small, composerImpl, 48, 0, 65528
                )
                composerImpl.end(true)
                val quantityPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48)
                val quantityKeyHash = composerImpl.compoundKeyHash
                val quantityLocals = composerImpl.currentCompositionLocalMap()
                val quantityMaterialized = ComposedModifiers.materialize(composerImpl, companion)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, quantityPolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composerImpl, quantityLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != quantityKeyHash) {
                    SharedHelpers.setCompositeKeyHash(quantityKeyHash, composerImpl, quantityKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, quantityMaterialized, setModifier)
                val removePainter = ImageComposables.painterResource(R.drawable.ic_remove_circle, composerImpl, 0)
                val iconSize = 24f
                val removeSized = SizeKt.size(companion, iconSize)
                val circle = Shapes.CIRCLE
                val removeClipped = DrawModifiers.clip(removeSized, circle)
                composerImpl.startReplaceGroup(-823885211)
                // The remove action is rebuilt only when onRemove's slot reads changed (131072);
                // otherwise the remembered lambda is reused.
                val removeInvalid = (dirty and 0x70000) == 131072
                var removeRemembered = composerImpl.rememberedValue()
                if (removeInvalid || removeRemembered === empty) {
                    removeRemembered = ClickActionLambda(15, onRemove)
                    composerImpl.updateRememberedValue(removeRemembered)
                }
                val removeAction = removeRemembered as Function0<*>
                composerImpl.end(false)
                // Both round icons are sized 24 and clipped to a circle before the click modifier
                // is applied.
                val removeModifier = ClickableKt.clickableDefault(7, null, removeClipped, removeAction, false)
                val systemColors = colors.colors
                IconComposables.icon(removePainter, "", removeModifier, systemColors.accent, composerImpl, 48, 0)
                Layouts.spacer(composerImpl, SizeKt.width(companion, Theme.spacing(composerImpl).small))
                val quantityText = quantity.toString()
                val quantityStyles = Theme.typography(composerImpl).body.bold
                TextComposables.text(
                    quantityText, null, textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, quantityStyles.medium, composerImpl, 0, 0, 65530
                )
                Layouts.spacer(composerImpl, SizeKt.width(companion, Theme.spacing(composerImpl).small))
                val addPainter = ImageComposables.painterResource(R.drawable.ic_add_circle, composerImpl, 0)
                val addClipped = DrawModifiers.clip(SizeKt.size(companion, iconSize), circle)
                composerImpl.startReplaceGroup(-823857342)
                val addInvalid = (dirty and 0xe000) == 16384
                var addRemembered = composerImpl.rememberedValue()
                if (addInvalid || addRemembered === empty) {
                    addRemembered = ClickActionLambda(16, onAdd)
                    composerImpl.updateRememberedValue(addRemembered)
                }
                val addAction = addRemembered as Function0<*>
                composerImpl.end(false)
                // isAddEnabled selects only the add icon's tint: the accent colour when true and
                // the medium neutral colour when false.
                IconComposables.icon(
                    addPainter, "", ClickableKt.clickableDefault(7, null, addClipped, addAction, false),
                    if (isAddEnabled) systemColors.accent else colors.neutral.medium, composerImpl, 48, 0
                )
                composerImpl.end(true)
                composerImpl.end(true)
                composerImpl.end(true)
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ShopProductRestartLambda(
                    modifier, data, quantity, isAddEnabled, onAdd, onRemove, onProductShown, changed
                )
            }
        }

        /**
         * Draws a box whose content, SkeletonContentLambda, receives an alpha state animated
         * forever from 1.0 by a keyframes spec that restarts each cycle; the modifier is the only
         * input compared for skipping.
         */
        @JvmStatic
        fun loadingSkeleton(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-635545793)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // With one slot, unchanged reads 2, so (dirty and 3) == 2 means the modifier is
            // unchanged and bit 0 is clear.
            if ((dirty and 3) == 2 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val transition = Animations.rememberInfiniteTransition(composerImpl)
                composerImpl.startReplaceGroup(341172208)
                var remembered = composerImpl.rememberedValue()
                // The keyframes builder is remembered without a key, so it is created on the first
                // composition and reused on every later pass.
                if (remembered === Composers.EMPTY) {
                    remembered = KeyframesLambda(8)
                    composerImpl.updateRememberedValue(remembered)
                }
                val keyframesBuilder = remembered as Function1<*, *>
                composerImpl.end(false)
                val alphaState = Animations.animateFloat(
                    transition,
                    1.0f,
                    Animations.infiniteRepeatable(Animations.keyframes(keyframesBuilder), RepeatMode.Restart, 4),
                    composerImpl
                )
                // The modifier's flags stay in slot 0 for the box, and 0xc00 fills the content
                // lambda's slot.
                Layouts.box(
                    modifier, null, false,
                    ComposableLambdas.rememberComposableLambda(1446365865, SkeletonContentLambda(alphaState, 16), composerImpl),
                    composerImpl, (dirty and 0xe) or 0xc00, 6
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartLambda(modifier, changed, 11)
            }
        }

        /**
         * Shows a top bar titled with the important-notice string resource and hands
         * onNavigateBack to it; a null callback is passed on as it is.
         */
        @JvmStatic
        fun importantNoticeTopBar(onNavigateBack: Function0<*>?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-350377207)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onNavigateBack)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // (dirty shl 15) and 0x70000 moves onNavigateBack's flags from slot 0 to slot 5,
                // its position among topBar's arguments.
                TopBars.topBar(
                    null, 0L,
                    StringResources.stringResource(composerImpl, R.string.important_notice_nav_bar_title),
                    0, 0.0f, onNavigateBack, null, composerImpl, (dirty shl 15) and 0x70000, 91
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = NavigationRestartLambda(changed, 11, onNavigateBack)
            }
        }

        // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The low half is masked because toLong sign-extends: without the mask a negative
            // second value such as -1f would set all upper 32 bits and destroy the first value.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Shows a checkbox bound to the element's controller. Its checked value comes from
         * collecting saveForFutureUse, and its label is a string resource id from controller.label
         * formatted with the merchant name. Its change handler is remembered against the
         * controller and the checked state.
         */
        @JvmStatic
        fun saveForFutureCheckbox(
            enabled: Boolean,
            element: SaveForFutureElement,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1061070076)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(element)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val controller = element.controller
                val checkedState = FlowStates.collectAsState(controller.saveForFutureUse as MutableStateFlow<*>, composerImpl, 0)
                val labelState = FlowStates.collectAsState(controller.label, composerImpl, 0)
                val resources = (composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context).resources
                val checked = checkedState.getValue() as Boolean
                // The collected label value is a resource id, and getString inserts
                // element.merchantName into that string's format.
                val label = resources.getString((labelState.getValue() as Number).toInt(), element.merchantName)
                composerImpl.startReplaceGroup(-230115197)
                // The change handler is rebuilt when the controller differs by instance or the
                // checked State object compares as changed.
                val invalid = composerImpl.changedInstance(controller) or composerImpl.changed(checkedState)
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === Composers.EMPTY) {
                    remembered = CheckedChangeLambda(14, controller, checkedState)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onCheckedChange = remembered as Function1<*, *>
                composerImpl.end(false)
                // The modifier's flags move from slot 2 to slot 0 through shr 6, enabled's flags
                // move from slot 0 to slot 4 through shl 12, and 0x30 fills the slot of the
                // constant test tag.
                CheckboxElements.checkboxElement(
                    modifier, "SAVE_FOR_FUTURE_CHECKBOX_TEST_TAG", checked, label, enabled, onCheckedChange,
                    composerImpl, ((dirty shr 6) and 0xe) or 0x30 or ((dirty shl 12) and 0xe000), 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CheckboxRestartLambda(enabled, element, modifier, changed, 9)
            }
        }

        /**
         * Emits a row with an optional remote icon, the title and an optional badge from
         * formHeaderInformation; enabled only dims the title.
         */
        @JvmStatic
        fun formHeader(
            enabled: Boolean,
            formHeaderInformation: FormHeaderInformation,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1058685397)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.changedInstance(formHeaderInformation)) 32 else 16)
            } else {
                dirty
            }
            if ((dirtyAll and 0x13) == 18 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                composerImpl.startReplaceGroup(-1087906044)
                var remembered = composerImpl.rememberedValue()
                // The image loader is created once from the current Context and kept for as long
                // as this group lives; a later Context does not replace it.
                if (remembered === Composers.EMPTY) {
                    remembered = ContextImageLoader(context, 30)
                    composerImpl.updateRememberedValue(remembered)
                }
                val imageLoader = remembered as ContextImageLoader
                composerImpl.end(false)
                // The dark icon URL is used only in a dark theme and only when set; otherwise
                // iconUrl, which may itself be null, is passed on.
                val darkIconUrl = if (ThemeDetection.isDarkTheme(composerImpl)) formHeaderInformation.darkIconUrl else null
                val iconUrl = darkIconUrl ?: formHeaderInformation.iconUrl
                val companion = EmptyModifier.INSTANCE
                val spacing = 12f
                val bottomPadded = LayoutModifiers.paddingDefault(companion, 0.0f, 0.0f, 0.0f, spacing, 7)
                // Bottom padding of 12 is applied first, and FormPaddings.headerPadding() is added
                // on top of it.
                val rowModifier = LayoutModifiers.paddingOf(bottomPadded, FormPaddings.headerPadding())
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.START, Alignments.CENTER_VERTICALLY, composerImpl, 48)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier)
                val constructor = ComposeUiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, rowPolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
                ComposerUtils.setNodeValue(composerImpl, rowLocals, ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP)
                val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    SharedHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, rowMaterialized, ComposeUiNodeSetters.SET_MODIFIER)
                composerImpl.startReplaceGroup(693537652)
                // The icon and the badge each sit in their own replaceable group, so showing or
                // hiding one does not shift the slots of what follows.
                if (formHeaderInformation.showIcon) {
                    // The icon is 20 in size, with 12 passed as its third padding value.
                    // remoteImage receives both the resource id and the chosen URL together with
                    // the remembered loader.
                    val iconModifier = SizeKt.size(
                        LayoutModifiers.paddingDefault(companion, 0.0f, 0.0f, spacing, 0.0f, 11), 20f
                    )
                    val center = Alignments.CENTER
                    ImageComposables.remoteImage(
                        formHeaderInformation.iconRes, iconUrl, imageLoader, formHeaderInformation.tintIcon,
                        iconModifier, center, composerImpl, 221696
                    )
                }
                composerImpl.end(false)
                val onSurface = (composerImpl.consume(MaterialColorLocals.LOCAL_COLOR_SCHEME) as MaterialColors).onSurface()
                val title = SharedComposables.resolveString(formHeaderInformation.title, composerImpl)
                val titleStyle = (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle
                // A disabled header draws the title in onSurface at 60% alpha.
                val textColor = if (!enabled) Color.withAlpha(0.6f, onSurface) else onSurface
                MaterialTexts.text(
                    title, TestTagKt.testTag(companion, "TEST_TAG_HEADER_TITLE"), textColor, 0L, null, null, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl, 48, 3120, 55288
                )
                composerImpl.startReplaceGroup(693566244)
                val badgeText = formHeaderInformation.badgeText
                if (badgeText != null) {
                    Theme.badge(
                        badgeText, LayoutModifiers.paddingDefault(companion, spacing, 0.0f, 0.0f, 0.0f, 14), false, false,
                        composerImpl, 48, 12
                    )
                }
                composerImpl.end(false)
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = FormHeaderRestartLambda(enabled, formHeaderInformation, changed, 2)
            }
        }

        /**
         * Collects the interactor's form state and lays out a column holding an optional header,
         * drawn by formHeader, followed by FormUi with the state's elements, arguments and UI
         * state. While the state reports processing, both are shown disabled. Field changes and
         * actions go back to the interactor through two remembered lambdas.
         */
        @JvmStatic
        fun formContent(
            interactor: FormInteractor,
            hideHeader: Boolean,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(913614814)
            var dirty = if ((changed and 6) == 0) {
                // Bit value 8 in changed is the top bit of the interactor slot: set means compare
                // by instance, clear means compare with changed().
                val interactorChanged = if ((changed and 8) == 0) {
                    composerImpl.changed(interactor)
                } else {
                    composerImpl.changedInstance(interactor)
                }
                (if (interactorChanged) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(hideHeader)) 32 else 16)
            }
            // Bit value 4 in defaults marks the third argument, modifier, as omitted. Its slot is
            // then filled with 0x180, and inside the body EmptyModifier replaces the passed value.
            val defaultModifier = defaults and 4
            var resolvedModifier: Modifier?
            if (defaultModifier != 0) {
                dirty = dirty or 0x180
                resolvedModifier = modifier
            } else if ((changed and 0x180) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            } else {
                resolvedModifier = modifier
            }
            // 146 is 2 + 16 + 128, meaning all three slots read unchanged.
            if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (defaultModifier != 0) {
                    resolvedModifier = EmptyModifier.INSTANCE
                }
                val contentPadding = FormPaddings.headerPadding()
                composerImpl.startReplaceGroup(-1389390202)
                var remembered = composerImpl.rememberedValue()
                val empty = Composers.EMPTY
                if (remembered === empty) {
                    // actionState starts as false, is remembered without a key, and is shared with
                    // the action lambda below, which receives it along with the interactor.
                    remembered = ComposerUtils.mutableStateOf(false)
                    composerImpl.updateRememberedValue(remembered)
                }
                val actionState = remembered as MutableState<*>
                composerImpl.end(false)
                // formState is the State collected from interactor.state, and every form value
                // below is read through it.
                val formState = FlowStates.collectAsState(interactor.state, composerImpl, 0)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composerImpl, resolvedModifier)
                val constructor = ComposeUiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.setNodeValue(composerImpl, columnPolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
                ComposerUtils.setNodeValue(composerImpl, columnLocals, ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP)
                val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    SharedHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composerImpl, columnMaterialized, ComposeUiNodeSetters.SET_MODIFIER)
                val headerInformation = (formState.getValue() as FormState).headerInformation
                val enabled = !(formState.getValue() as FormState).isProcessing
                composerImpl.startReplaceGroup(-1525416440)
                // The header needs non-null headerInformation and hideHeader false; formHeader
                // always receives 0 for changed, so it compares its own inputs.
                if (headerInformation != null && !hideHeader) {
                    formHeader(enabled, headerInformation, composerImpl, 0)
                }
                composerImpl.end(false)
                val paymentMethodCode = (formState.getValue() as FormState).paymentMethodCode
                val elements = (formState.getValue() as FormState).elements
                val arguments = (formState.getValue() as FormState).arguments
                val uiState = (formState.getValue() as FormState).uiState
                composerImpl.startReplaceGroup(-1525398532)
                val interactorFlag = dirty and 0xe
                // Both lambdas are rebuilt when the interactor slot reads changed (4) or, with bit
                // 8 set, the interactor differs by instance; each lambda runs that instance check
                // itself.
                val updateInvalid = interactorFlag == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(interactor))
                var updateRemembered = composerImpl.rememberedValue()
                if (updateInvalid || updateRemembered === empty) {
                    updateRemembered = InteractorUpdateLambda(interactor, 22)
                    composerImpl.updateRememberedValue(updateRemembered)
                }
                val onFormFieldValuesChanged = updateRemembered as Function1<*, *>
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1525391441)
                val actionInvalid = interactorFlag == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(interactor))
                var actionRemembered = composerImpl.rememberedValue()
                if (actionInvalid || actionRemembered === empty) {
                    actionRemembered = InteractorActionLambda(19, interactor, actionState)
                    composerImpl.updateRememberedValue(actionRemembered)
                }
                val onAction = actionRemembered as Function0<*>
                composerImpl.end(false)
                FormUi.formUi(
                    enabled, paymentMethodCode, elements, arguments, uiState, contentPadding, onFormFieldValuesChanged,
                    onAction, composerImpl, 0
                )
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda stores resolvedModifier, which after a body pass is
                // EmptyModifier when defaults marked the modifier as omitted.
                scope.block = FormContentRestartLambda(interactor, hideHeader, resolvedModifier, changed, defaults, 2)
            }
        }

        /**
         * Shows a full-width title in black with the theme's title style, with 3 passed as the
         * last padding value.
         */
        @JvmStatic
        fun sectionTitle(title: String, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1023939908)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val titleModifier = LayoutModifiers.paddingDefault(
                    SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 3f, 7
                )
                val titleStyle = (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle
                // title's flags pass through in slot 0, and 0x1b0 fills the slots of the fixed
                // modifier and colour arguments.
                MaterialTexts.text(
                    title, titleModifier, Color.BLACK, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, (dirty and 0xe) or 0x1b0, 0, 65528
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TitleRestartLambda(title, changed, 7)
            }
        }

        /**
         * Guards operations that need a unit type: a value whose type byte is zero throws
         * IllegalArgumentException, while spFromInt(0) passes because its type bit is set.
         */
        @JvmStatic
        fun requireSpecifiedTextUnit(packedValue: Long) {
            if (isUnspecifiedTextUnit(packedValue)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        /**
         * Rejects empty names and any char outside '!'..'~', which excludes space, tab, control
         * characters and all non-ASCII. Example: "Content Type" fails at index 7, and %#04x prints
         * that char as 0x20.
         */
        @JvmStatic
        fun checkName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            val length = name.length
            for (i in 0 until length) {
                val c = name[i]
                if ('!' > c || c >= '\u007f') {
                    val message = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    throw IllegalArgumentException(message.toString())
                }
            }
        }

        /**
         * Values may be empty and may contain tab plus any char from space to '~'; anything else,
         * such as a newline or a non-ASCII letter, throws.
         */
        @JvmStatic
        fun checkValue(value: String, name: String) {
            val length = value.length
            for (i in 0 until length) {
                val c = value[i]
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    // The value is appended to the message only when
                    // HttpUtil.isSensitiveHeader(name) is false; for names it reports as
                    // sensitive, the message ends after the name.
                    val message = StringBuilder()
                        .append(HttpUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name))
                        .append(if (HttpUtil.isSensitiveHeader(name)) "" else ": " + value)
                        .toString()
                    throw IllegalArgumentException(message)
                }
            }
        }

        /**
         * map[key] returns null both for a missing key and for a key mapped to null, so a null
         * entry value falls back to containsKey. Example: the map {a=null} contains the entry
         * a=null but not b=null.
         */
        @JvmStatic
        fun <K, V> containsEntry(map: AbstractMutableMap<K, V>, element: Map.Entry<K, V>): Boolean {
            val value = map[element.key]
            return if (value != null) {
                value == element.value
            } else {
                element.value == null && map.containsKey(element.key)
            }
        }

        /**
         * Packs with type 8589934592, which has only bit 33 set and so lands in the type byte
         * above the float; the Double is narrowed to Float first.
         */
        @JvmStatic
        fun emFromDouble(value: Double): Long {
            return packTextUnit(value.toFloat(), 8589934592L)
        }

        /**
         * The Int goes through Float, which holds every integer exactly only up to 2^24, so
         * 16777217 packs as 16777216.
         */
        @JvmStatic
        fun emFromInt(value: Int): Long {
            return packTextUnit(value.toFloat(), 8589934592L)
        }

        /**
         * Caches names per class in NavigatorNames.CACHE. A hit returns at once; a miss reads the
         * NavigatorName annotation by reflection, stores a non-empty value and returns it.
         */
        @JvmStatic
        fun navigatorName(navigatorClass: Class<*>): String {
            val names = NavigatorNames.CACHE
            var name = names[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing annotation and an empty value both throw. Nothing is cached on
                // failure, so each later call for that class reads the annotation again and throws
                // again.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException(
                        "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                    )
                }
                names.put(navigatorClass, name)
            }
            return name
        }

        /**
         * Same as emFromDouble but with type 4294967296, which has only bit 32 set, so the two
         * kinds differ only in the type byte.
         */
        @JvmStatic
        fun spFromDouble(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        /**
         * The Int narrows to Float with the same precision limit as in emFromInt.
         */
        @JvmStatic
        fun spFromInt(value: Int): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        // True when neither packed float has an all-ones exponent, i.e. both are finite.
        @JvmStatic
        fun isFinitePacked(packedValue: Long): Boolean {
            // The mask keeps each float's exponent field and the xor flips it, so a lane becomes
            // zero exactly when its exponent was all ones. Subtracting 1 from each lane sets a
            // lane's top bit only if that lane was zero, and ~bits with the sign-bit mask keeps
            // just those bits. Example: packFloats(1f, Float.POSITIVE_INFINITY) leaves the low
            // lane zero, so the function returns false.
            val bits = (packedValue and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            return (bits.inv() and (bits - 4294967297L) and -0x7fffffff80000000L) == 0L
        }

        /**
         * The exact negation of isUnspecifiedPacked, using the same mask and constant with the
         * comparison inverted.
         */
        @JvmStatic
        fun isSpecifiedPacked(packedValue: Long): Boolean {
            return (packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
        }
    }
}
