/*
 * Turns stored excursion rows into domain `Excursion` objects, draws them as Compose cards, filter
 * chips and trip rows, and adds navigation, payment-action parsing, form-key flattening, index
 * checks, TLS handshake capture and JSON decoding helpers. Database rows flow through
 * `toExcursion`, then `toExcursions`, which adds categories and features. Trip options are drawn
 * by `TripOptionRow`, which uses `TripLegIcons` (and through it `TransportIcon`) and
 * `RouteButton`. The functions share no mutable state; the only per-screen state is the remembered
 * info-sheet flag inside `TripOptionRow`.
 */
package app.selmenix.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AirlineSeatReclineNormal
import androidx.compose.material.icons.filled.Commute
import androidx.compose.material.icons.filled.DirectionsBoat
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.LocalTaxi
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Subway
import androidx.compose.material.icons.filled.Train
import androidx.compose.material.icons.filled.Tram
import androidx.compose.material.icons.outlined.Directions
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.norvilio.domain.excursion.Address
import app.excursions.domain.Contact
import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.ExcursionFeature
import app.excursions.domain.ExcursionImage
import app.norvilio.domain.excursion.ExcursionInfo
import app.norvilio.domain.excursion.GeoLocation
import app.content.ExcursionFilter
import app.norvilio.domain.model.NetworkLoadingState
import app.content.NetworkState
import app.norvilio.domain.trip.TransportMode
import app.filter.TripLeg
import app.norvilio.domain.trip.TripOption
import app.norvilio.domain.trip.TripSummary
import app.norvilio.navigation.AppRoute
import app.norvilio.ui.design.AppTheme
import app.otp.OtpDataState
import app.norvilio.ui.theme.AppFontFamily
import app.norvilio.ui.theme.LocalAppColors
import app.norvilio.ui.theme.LocalSpacing
import app.theme.Palette
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.P1_2
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.relations.ExcursionWithRelations
import com.stripe.android.model.StripeIntent.NextActionType
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.serialization.KSerializer

/**
 * Navigates to a top-level destination the usual bottom-navigation way: the back stack is cut back
 * to the graph's start destination, saving the popped entries' state.
 */
fun NavController.navigateToTopLevel(route: AppRoute) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        // Single-top stops a second copy of the same destination being stacked when it is already
        // on top, and restoreState brings back any state saved for this route by an earlier
        // popUpTo with saveState.
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Parses a next-action payload by reading its "type" string and handing the nested object to a
 * type-specific parser. A type string that matches no `NextActionType` code yields null instead of
 * an exception.
 */
@Throws(JSONException::class)
fun parseNextActionData(json: JSONObject): Sd.V3_2? {
    val code = json.optString("type")
    val type = NextActionType.entries.firstOrNull { it.code == code } ?: return null
    // The parser is chosen through a mapping table indexed by the enum ordinal, not by the enum
    // itself. A table value outside 1 to 13 throws `NoWhenBranchMatchedException`, so a new
    // `NextActionType` entry needs both a table entry and a branch here.
    val parser: Sc.b_2 = when (Td.c_2.`$EnumSwitchMapping$0`[type.ordinal]) {
        1 -> Td.a_2(19)
        2 -> Td.a_2(16)
        3 -> Td.a_2(17)
        4 -> Td.a_2(18)
        5 -> Td.a_2(20)
        6 -> Td.a_2(21)
        7 -> Td.a_2(13)
        8 -> Td.a_2(14)
        9 -> Td.a_2(25)
        10 -> Td.a_2(24)
        11 -> Td.a_2(23)
        12 -> Td.a_2(15)
        13 -> Td.a_2(22)
        else -> throw NoWhenBranchMatchedException()
    }
    // The action's details sit under a key equal to the type code itself. When that key is absent,
    // an empty object is parsed instead. The cast throws `ClassCastException` if the parser
    // returns another type.
    return parser.k(json.optJSONObject(type.code) ?: JSONObject()) as Sd.V3_2
}

/**
 * Records one int argument in a slot array and marks its index as pushed in the bitmask `G`, so a
 * repeated push of the same index is reported.
 */
fun pushIntArgument(operations: Z.D_2, index: Int, value: Int) {
    // One bit per index. Kotlin Int shifts use only the low five bits of the count, so this
    // bookkeeping can tell apart indices 0 to 31 only; index 32 maps to the same bit as index 0.
    val mask = 1 shl index
    val pushedMask = operations.G
    // The message is built and passed on, and then execution continues to the lines below.
    if ((pushedMask and mask) != 0) {
        Y.d_2.O("Already pushed argument " + operations.S().b(index))
    }
    operations.G = mask or pushedMask
    // The slot is counted back from `D` by `S().a` and then forward by `index`. For example, with
    // D = 10, S().a = 3 and index 1, the value lands in C[8].
    operations.C[operations.D - operations.S().a + index] = value
}

/**
 * Same scheme as `pushIntArgument`, but it uses bitmask `H`, array `E`, base `F` and offset
 * `S().b` for object arguments. The two kinds keep separate masks, so int index 2 and object index
 * 2 do not collide.
 */
fun pushObjectArgument(operations: Z.D_2, index: Int, value: Any?) {
    val mask = 1 shl index
    val pushedMask = operations.H
    if ((pushedMask and mask) != 0) {
        Y.d_2.O("Already pushed argument " + operations.S().c(index))
    }
    operations.H = mask or pushedMask
    operations.E[operations.F - operations.S().b + index] = value
}

/**
 * Always throws, so callers can use it where a size must be known and is not.
 */
fun throwSizeUnspecified() {
    throw IllegalStateException("Size is unspecified")
}

/**
 * Maps the receiver's state `c` to an `Ae.n_2` result. Three states give a value, three named
 * states give null, and any other state throws.
 */
fun Yd.w_2.resolvedState(): Ae.n_2? {
    val state = c
    // The first two states are compared by identity with singletons. The third is matched by type,
    // so every `Yd.r_2` instance passes its own `a` through.
    return if (state == Yd.p_2.a) {
        Ae.k.c
    } else if (state == Yd.u_2.a) {
        Ae.m_2(a)
    } else if (state is Yd.r_2) {
        Ae.l(state.a)
    } else {
        // Only the three listed singletons map to null. An unlisted state throws, so a new state
        // must be added to one of the branches.
        if (state != Yd.s_2.a && state != Yd.t_2.a && state != Yd.q_2.a) {
            throw NoWhenBranchMatchedException()
        }
        null
    }
}

/**
 * Builds a saved-payment-method list item from the receiver plus a name lookup, optional metadata
 * and the id of the default method.
 */
fun Sd.Y1_2.toSavedPaymentMethodItem(
    providePaymentMethodName: Te.e_2,
    metadata: Pd.n_2?,
    defaultPaymentMethodId: String?
): xe.n_2 {
    // A null `x` passes null to the lookup. The result is cast, so a lookup that returns another
    // type throws `ClassCastException`.
    val displayName = providePaymentMethodName.invoke(x?.code) as Vc.c_2
    // This is true only when metadata is non-null and its `A` is a `kf.a_2`. Null metadata gives
    // false.
    val isSpecialMode = metadata?.A is kf.a_2
    val id = c
    // The final flag marks this item as the default. Because it requires a non-null `c`, a null id
    // never counts as default, even when `defaultPaymentMethodId` is also null.
    return xe.f_2.a(displayName, this, isSpecialMode, id != null && id == defaultPaymentMethodId)
}

/**
 * Maps one stored excursion row to the domain model field by field. The categories and features
 * lists are left empty here; `toExcursions` fills them in from the relation rows.
 */
fun ExcursionEntity.toExcursion(): Excursion {
    val addressEntity = address
    val mappedAddress = Address(
        addressEntity.street,
        addressEntity.postalCode,
        addressEntity.city,
        addressEntity.district,
        addressEntity.region,
        addressEntity.state,
        addressEntity.country,
        addressEntity.addition,
        addressEntity.directions
    )
    val mappedContact = Contact(contact.phone, contact.email)
    val imageEntity = image
    // An image is optional. A missing image entity gives a null image rather than one with an
    // empty URL.
    val mappedImage = if (imageEntity != null) ExcursionImage(imageEntity.url) else null
    val infoEntity = info
    val mappedInfo = ExcursionInfo(
        infoEntity.openingHours,
        infoEntity.prices,
        infoEntity.season,
        infoEntity.duration,
        infoEntity.accessibility,
        infoEntity.parking,
        infoEntity.publicTransport,
        infoEntity.hints
    )
    val locationEntity = location
    val mappedLocation = GeoLocation(
        locationEntity.name,
        locationEntity.latitude,
        locationEntity.longitude,
        locationEntity.description
    )
    // A null note becomes an empty string, so the domain model always has a non-null note.
    val noteText = note ?: ""
    val timestamp = updatedAt
    // `updatedAt` is read as epoch milliseconds through Joda's `DateTime(long)`. A null timestamp
    // stays null.
    val updatedTime = if (timestamp != null) DateTime(timestamp.toLong()) else null
    // The constructor is positional. The two `emptyList()` arguments are the categories (first)
    // and features (third) slots, which matches how `toExcursions` passes them.
    return Excursion(
        emptyList(),
        id,
        emptyList(),
        number,
        latitude,
        longitude,
        mappedAddress,
        mappedContact,
        title,
        subtitle,
        description,
        mappedImage,
        mappedLocation,
        mappedInfo,
        highlighted,
        updatedTime,
        noteText,
        priority,
        slug
    )
}

/**
 * Converts excursion rows with their category and feature relations into domain excursions, in the
 * same order as the input. The list is presized to the input size.
 */
fun List<ExcursionWithRelations>.toExcursions(): ArrayList<Excursion> {
    val excursions = ArrayList<Excursion>(size)
    for (relation in this) {
        // Relation ids are converted to strings because the domain category and feature types take
        // string ids. For example, id 7 becomes "7".
        val categories = relation.categories.map { category ->
            ExcursionCategory(category.id.toString(), category.name, category.icon, category.color)
        }
        val features = relation.features.map { feature ->
            ExcursionFeature(feature.id.toString(), feature.name, feature.icon, feature.color)
        }
        // The base mapping is reused, and then the excursion is rebuilt with only the categories
        // and features replaced. All other fields are copied unchanged from `toExcursion`'s
        // result.
        val excursion = relation.excursion.toExcursion()
        excursions.add(
            Excursion(
                categories,
                excursion.id,
                features,
                excursion.number,
                excursion.latitude,
                excursion.longitude,
                excursion.address,
                excursion.contact,
                excursion.title,
                excursion.subtitle,
                excursion.description,
                excursion.image,
                excursion.location,
                excursion.info,
                excursion.highlighted,
                excursion.updatedAt,
                excursion.note,
                excursion.priority,
                excursion.slug
            )
        )
    }
    return excursions
}

// Splits a packed value into its high and low 32-bit halves.
fun unpackToSize(packed: Long): Long {
    // `shr` is arithmetic, but `toInt` keeps only the low 32 bits of the shifted value, so the
    // high half comes out exactly. For example, a value packed by `packInts(3, 4)` passes 3 and
    // then 4 to `T.a_2.Y`.
    return T.a_2.Y((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
}

/**
 * Loads an image from a URL with Coil and shows it as a fixed-width, height-filling,
 * center-cropped tile.
 */
@Composable
fun RemoteImage(
    contentDescription: String?,
    url: String?
) {
    // The placeholder is shown while the image loads and the broken-image drawable on failure,
    // including a null URL. Disk caching avoids a new download when the tile is shown again.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .placeholder(R.drawable.placeholder)
        .error(R.drawable.broken_image)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // A width of 100dp with fillMaxHeight means the tile's height comes from its parent. A parent
    // without a bounded or intrinsic height gives the tile no fixed height.
    Image(
        painter = rememberAsyncImagePainter(request),
        contentDescription = contentDescription,
        modifier = Modifier
            .width(100.dp)
            .fillMaxHeight()
            .background(Color.LightGray),
        contentScale = ContentScale.Crop
    )
}

/**
 * Shows an excursion's title (at most two lines, ellipsized), an optional distance line and the
 * category icons, stacked in a column.
 */
@Composable
fun ExcursionCardDetails(
    modifier: Modifier,
    title: String,
    distance: Int?,
    distanceUnit: String?,
    categories: List<ExcursionCategory>,
    enabled: Boolean,
    showDistance: Boolean
) {
    Column(modifier = modifier) {
        Text(
            title,
            Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = MaterialTheme.typography.h4
        )
        if (showDistance) {
            Spacer(Modifier.height(4.dp))
            // Null values are shown as defaults rather than hidden. For example, distance null
            // with unit "km" reads "0 km", and distance 5 with a null unit reads "5 " with a
            // trailing space.
            Text(
                "${distance ?: 0} ${distanceUnit ?: ""}",
                Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }
        Spacer(Modifier.height(6.dp))
        // `enabled` is only passed through to the category icons.
        CategoryIcons(categories, enabled)
    }
}

/**
 * A rounded, bordered card for one excursion. A tap anywhere on the card calls
 * `onSelectExcursion(excursion, null, null)`, and the rest of the parameters are passed to
 * `ExcursionCardContent`.
 */
@Composable
fun ExcursionCard(
    modifier: Modifier = Modifier,
    excursion: Excursion,
    onSelectExcursion: (Excursion, String?, String?) -> Unit,
    tripSummary: TripSummary? = null,
    onLocate: ((Excursion) -> Unit)? = null,
    onItemClick: ((Excursion) -> Unit)? = null,
    onFavoriteClick: (Excursion) -> Unit = {},
    showFavorite: Boolean = true,
    isLoading: Boolean = true,
    canLocate: Boolean = true
) {
    // The clip comes before clickable so the ripple stays inside the rounded corners.
    // `IntrinsicSize.Max` gives the card the tallest child's intrinsic height, so children using
    // fillMaxHeight get a bounded height.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clickable { onSelectExcursion(excursion, null, null) },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, colorResource(R.color.secondaryE))
    ) {
        // The arguments are positional and in a different order from this function's parameters,
        // so a reordering on either side must be matched here.
        ExcursionCardContent(
            tripSummary,
            onFavoriteClick,
            excursion,
            showFavorite,
            canLocate,
            isLoading,
            onLocate,
            onItemClick
        )
    }
}

/**
 * A filter chip that toggles its own filter: tapping the selected filter clears the selection to
 * null, and tapping any other selects it. Taps do nothing while the network state is loading.
 */
@Composable
fun ExcursionFilterBar(
    excursionFilter: ExcursionFilter,
    selectedFilter: ExcursionFilter?,
    sortOrder: Boolean,
    networkState: NetworkState,
    onSelectedOrderChanged: (ExcursionFilter?) -> Unit
) {
    val isLoading = networkState == NetworkLoadingState
    // Loading always wins and shows gray. Otherwise `sortOrder` true gives a `noeBlue` border over
    // a `secondaryE` fill, and false gives a `secondaryE` border over the theme surface.
    val borderColor = if (!isLoading) {
        colorResource(if (sortOrder) R.color.noeBlue else R.color.secondaryE)
    } else {
        Color.Gray
    }
    val containerColor = if (!isLoading) {
        if (sortOrder) colorResource(R.color.secondaryE) else MaterialTheme.colors.surface
    } else {
        Color.LightGray
    }
    Surface(
        modifier = Modifier
            .padding(end = 12.dp)
            .wrapContentHeight()
            .wrapContentWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // The loading state is checked again when the tap happens, not only when colors
                // are chosen, so a tap during loading changes nothing.
                if (networkState != NetworkLoadingState) {
                    onSelectedOrderChanged(if (selectedFilter == excursionFilter) null else excursionFilter)
                }
            },
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        FilterChipContent(sortOrder, excursionFilter, networkState, selectedFilter)
    }
}

/**
 * A full-width link row with a leading tinted icon, the title and a trailing arrow. Tapping
 * anywhere in it calls `onClick`.
 */
@Composable
fun ImageLinkRow(
    modifier: Modifier,
    imagePainter: Painter,
    color: Color = Palette.Blue,
    title: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area is also tappable.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(AppTheme.spacing.extraLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content descriptions are built from the title. For example, title "Help" gives
        // "Help_icon" here and "Help_arrow" on the arrow.
        Material3Icon(
            imagePainter,
            contentDescription = "${title}_icon",
            modifier = Modifier.size(22.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(AppTheme.spacing.medium))
        // A weight of 1 makes the title take the remaining width, which pushes the arrow to the
        // end of the row.
        Material3Text(
            title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.medium.regular
        )
        Material3Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "${title}_arrow",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.surface.arrow
        )
    }
}

// Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packInts(first: Int, second: Int): Long {
    // Masking the second value stops sign extension from overwriting the high half. For example,
    // `packInts(1, -1)` gives 0x00000001FFFFFFFF, whereas without the mask -1 would fill all 64
    // bits.
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

/**
 * Renders the title as styled caption-sized text through `Df.j_2.b`, passing `map`, a span style
 * in the theme's primary color and the placeholder alignment. Nothing is drawn when the title is
 * null.
 */
@Composable
fun KeyValueDetails(
    title: String?,
    modifier: Modifier,
    textAlign: TextAlign = TextAlign.Left,
    imageAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
    map: Map<String, Any> = emptyMap()
) {
    if (title != null) {
        val baseStyle = MaterialTheme.typography.caption
        val baseFontSize = baseStyle.fontSize
        // The line height is the base font size plus 3sp when the base size is given in sp.
        val lineHeight = if (baseFontSize.isSp) (baseFontSize.value + 3).sp else baseFontSize
        val textColor = rf.o_2.k().e
        val style = baseStyle.copy(
            fontSize = 11.sp * rf.m_2.e.d,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
        // Merging descendants makes accessibility services read the block as one node, and the
        // test tag lets UI tests find it.
        Df.j_2.b(
            title,
            modifier
                .semantics(mergeDescendants = true) {}
                .testTag("mandate_test_tag"),
            map,
            textColor,
            style,
            false,
            SpanStyle(color = MaterialTheme.colors.primary),
            imageAlign
        )
    }
}

/**
 * Resolves a string resource with format arguments from the element and shows it through
 * `KeyValueDetails` with default alignment and no map.
 */
@Composable
fun MessageRow(
    element: mf.n1_2,
    modifier: Modifier
) {
    // The argument list is spread as varargs, so its order must match the placeholders in resource
    // `b`.
    val args = element.c.toTypedArray()
    KeyValueDetails(stringResource(element.b, *args), modifier)
}

/**
 * Wraps the OTP screen content in the app theme, choosing dark or light from the state.
 */
@Composable
fun ErrorStateView(state: OtpDataState, modifier: Modifier, onClick: (String?) -> Unit) {
    // The focus manager is read here and passed down, so the content receives it as a parameter.
    val focusManager = LocalFocusManager.current
    AppTheme(state.darkMode) {
        OtpScreenContent(modifier, state, onClick, focusManager)
    }
}

/**
 * A pill-shaped chip with a "to route" label and a directions icon. The whole chip is the tap
 * target.
 */
@Composable
fun RouteButton(onClick: () -> Unit) {
    // A corner radius of 100 percent rounds the 30dp-high row into a full pill, whatever its
    // width.
    Row(
        modifier = Modifier
            .height(30.dp)
            .clip(RoundedCornerShape(percent = 100))
            .background(AppTheme.colors.surface.chip)
            .clickable { onClick() }
            .padding(start = AppTheme.spacing.large, end = AppTheme.spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.activities_trip_button_to_route),
            color = AppTheme.colors.text.primary,
            maxLines = 1,
            style = AppTheme.typography.button.medium
        )
        Spacer(Modifier.width(AppTheme.spacing.small))
        Icon(
            Icons.Outlined.Directions,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.surface.icon
        )
    }
}

/**
 * Draws the icon for one transport mode, tinted and set on a rounded 30dp tile with the given
 * background.
 */
@Composable
fun TransportIcon(mode: TransportMode, tint: Color, background: Color) {
    // This `when` is exhaustive over `TransportMode` with no else branch, so adding a mode will
    // not compile until it gets an icon here. Several rail modes share the train icon, and all bus
    // kinds share the bus icon.
    val icon = when (mode) {
        TransportMode.WALK -> Icons.AutoMirrored.Filled.DirectionsWalk
        TransportMode.TRAIN -> Icons.Filled.Train
        TransportMode.S_TRAIN -> Icons.Filled.Train
        TransportMode.SUBWAY -> Icons.Filled.Subway
        TransportMode.CITY_TRAIN -> Icons.Filled.Train
        TransportMode.TRAMWAY -> Icons.Filled.Tram
        TransportMode.EXPRESS_BUS -> Icons.Filled.DirectionsBus
        TransportMode.REGIONAL_BUS -> Icons.Filled.DirectionsBus
        TransportMode.CITY_BUS -> Icons.Filled.DirectionsBus
        TransportMode.CABLE_CAR -> Icons.Filled.AirlineSeatReclineNormal
        TransportMode.FERRY -> Icons.Filled.DirectionsBoat
        TransportMode.TAXI -> Icons.Filled.LocalTaxi
        TransportMode.MISC -> Icons.Filled.Commute
        TransportMode.MOTORAIL -> Icons.Filled.Train
        TransportMode.UNKNOWN -> Icons.Filled.QuestionMark
    }
    val modifier = Modifier
        .size(30.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(background)
    // The padding is applied after the background and clip, so the icon is inset inside the
    // colored tile rather than the tile shrinking.
    Icon(
        icon,
        contentDescription = "",
        modifier = modifier.padding(LocalSpacing.current.small),
        tint = tint
    )
}

/**
 * Summarises a trip's legs in a row: at most four icons and then the duration label.
 */
@Composable
fun TripLegIcons(modifier: Modifier, legs: List<TripLeg>, durationMinutes: Long) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first two legs always get their own icon, with colors parsed from their color
        // strings.
        for (leg in legs.take(2)) {
            val colors = leg.colors
            TransportIcon(
                leg.mode,
                Color(AndroidColor.parseColor(colors.foreground)),
                Color(AndroidColor.parseColor(colors.background))
            )
        }
        // For three legs, all three are shown. For four or more, a "more" chip sits between the
        // first two and the last, so five legs show legs 1, 2, the chip and leg 5.
        if (legs.size > 2) {
            if (legs.size > 3) {
                Icon(
                    Icons.Filled.MoreHoriz,
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(LocalAppColors.current.surface.chip)
                        .clickable { }
                        .padding(LocalSpacing.current.small),
                    tint = LocalAppColors.current.surface.onChip
                )
            }
            val last = legs.last()
            val lastColors = last.colors
            val tintFallback = LocalAppColors.current.surface
            // An unparseable color string falls back to the theme chip colors for the last leg's
            // icon instead of throwing.
            val tint = try {
                Color(AndroidColor.parseColor(lastColors.foreground))
            } catch (e: Exception) {
                tintFallback.onChip
            }
            val backgroundFallback = LocalAppColors.current.surface
            val background = try {
                Color(AndroidColor.parseColor(lastColors.background))
            } catch (e: Exception) {
                backgroundFallback.chip
            }
            TransportIcon(last.mode, tint, background)
        }
        // `durationMinutes` is formatted into the localized label resource with the default
        // locale.
        val label = String.format(stringResource(R.string.activities_trip_label_min), durationMinutes)
        Text(
            label,
            maxLines = 1,
            style = TextStyle(
                color = LocalAppColors.current.text.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFontFamily,
                lineHeight = 15.6.sp
            )
        )
    }
}

/**
 * One trip option row: leg icons take the free width, then an optional info button that opens a
 * bottom sheet, then a route button when a route URL exists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripOptionRow(modifier: Modifier, option: TripOption, info: String?, onOpenRoute: (String) -> Unit) {
    // The whole row is tappable only when `routeUrl` is non-null. The route button below triggers
    // the same `onOpenRoute` call.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface.card)
            .clickable(enabled = option.routeUrl != null) { option.routeUrl?.let { onOpenRoute(it) } }
            .padding(AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val trip = option.trip
        TripLegIcons(Modifier.weight(1f, true), trip.legs, trip.durationMinutes)
        if (info != null) {
            // This flag is remembered only while `info` is non-null. If `info` becomes null, the
            // remembered flag leaves the composition and starts as false again.
            var showInfo by remember { mutableStateOf(false) }
            Icon(
                Icons.Outlined.Info,
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.surface.chip)
                    .clickable { showInfo = true }
                    .padding(AppTheme.spacing.small),
                tint = AppTheme.colors.surface.icon
            )
            if (showInfo) {
                // With partial expansion skipped, the sheet opens fully. Dismissing it resets the
                // flag, which removes the sheet from the composition.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = { showInfo = false },
                    sheetState = sheetState,
                    containerColor = AppTheme.colors.surface.dialog,
                    scrimColor = Color(0x66000000),
                    dragHandle = { BottomSheetDefaults.DragHandle() }
                ) {
                    Material3Text(text = info)
                }
            }
        }
        val routeUrl = option.routeUrl
        if (routeUrl != null) {
            RouteButton { onOpenRoute(routeUrl) }
        }
    }
}

/**
 * A full-width, 44dp-high blue bar showing the text from `textRes`.
 */
@Composable
fun PrimaryActionBar(textRes: Int, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        shape = RoundedCornerShape(6.dp),
        color = Palette.Blue
    ) {
        Text(text = stringResource(textRes))
    }
}

// Flattens nested maps into form keys of the shape parent[child].
fun flattenParams(params: Map<String, Any?>, keyPrefix: String, output: LinkedHashMap<uf.N_2, String?>) {
    // Walks the map recursively and writes one output entry per leaf. For example, {"card":
    // {"exp": {"month": "1"}}} with an empty prefix yields "card[exp][month]" → "1".
    for (entry in params.entries) {
        val value = entry.value
        // A null value still gets an entry, with a null value, so the key keeps its place in the
        // output.
        if (value == null) {
            output[uf.N_2.b(nestedKey(keyPrefix, entry.key))] = null
            continue
        }
        // An output key that appears again overwrites the earlier value. `LinkedHashMap` keeps
        // first-insertion order.
        if (value is String) {
            val key = uf.N_2.b(nestedKey(keyPrefix, entry.key))
            output[key] = entry.value as String
            continue
        }
        // Nested maps recurse with the extended prefix. Values that are not null, a String or a
        // Map add no entry.
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            flattenParams(entry.value as Map<String, Any?>, nestedKey(keyPrefix, entry.key), output)
        }
    }
}

/**
 * For example, prefix "card" with key "number" gives "card[number]", and an empty prefix returns
 * the key unchanged, which is how top-level keys stay bare.
 */
fun nestedKey(prefix: String, key: String): String {
    return if (prefix.isNotEmpty()) "$prefix[$key]" else key
}

/**
 * A valid element index is 0 up to size - 1, so size 0 rejects every index.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Unlike an element index, a position may equal size (for example, inserting at the end), so 0 to
 * size inclusive passes.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order, so (-1, 5, 3) reports an out-of-bounds error, while (4, 2, 5)
 * passes the bounds check and then throws `IllegalArgumentException`.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Tests whether the point lies within the rectangle. Every edge is inclusive, so a point exactly
 * on a boundary counts as inside.
 */
fun isInside(rect: q0.d_2, x: Float, y: Float): Boolean {
    val left = rect.a
    // This holds when `x` lies between `a` and `c` inclusive and `y` lies between `b` and `d`
    // inclusive.
    return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
}

/**
 * Decodes one value with the given serializer from a source by building a reader and lexer around
 * it and running a top-level object-mode decoder.
 */
fun decodeFromSource(json: mg.d_2, deserializer: KSerializer<*>, source: eg.o_2): Any? {
    val reader = P1_2(source)
    val lexer = ng.v_2.e(json, reader, ng.h_2.v.E(16384))
    try {
        val result = ng.J_2(json, ng.Q_2.OBJ, lexer, deserializer.descriptor, null).x(deserializer)
        // `p` runs only after a successful decode, before the result is returned.
        lexer.p()
        return result
    } finally {
        // `F` runs in finally, so it runs whether decoding returns or throws.
        lexer.F()
    }
}

fun equalsValue(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Captures the negotiated TLS parameters of a session as an `rg.o_2` value. A session without a
 * real cipher suite or protocol is rejected with `IOException`.
 */
@Throws(IOException::class)
fun handshakeOf(session: SSLSession): rg.o_2 {
    // A null cipher suite throws `IllegalStateException` from `checkNotNull`, while the two
    // null-cipher names throw `IOException`.
    val cipherSuiteName = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
    if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuiteName")
    }
    val cipherSuite = rg.i_2.b.c(cipherSuiteName)
    // A null protocol likewise throws `IllegalStateException`, while the literal "NONE" throws
    // `IOException`.
    val protocol = checkNotNull(session.protocol) { "tlsVersion == null" }
    if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = rg.K_2.a(protocol)
    // An unauthenticated peer makes `peerCertificates` throw `SSLPeerUnverifiedException`, which
    // is treated as having no peer certificates rather than as a failure. The list is read here,
    // so the lambda below returns that same already-read list.
    val peerCertificatesCopy = try {
        val peerCertificates = session.peerCertificates
        if (peerCertificates != null) sg.c_2.l(*peerCertificates) else emptyList()
    } catch (e: SSLPeerUnverifiedException) {
        emptyList()
    }
    // A null local certificate array becomes an empty list.
    val localCertificates = session.localCertificates
    return rg.o_2(
        tlsVersion,
        cipherSuite,
        if (localCertificates != null) sg.c_2.l(*localCertificates) else emptyList(),
        { peerCertificatesCopy }
    )
}

/**
 * Runs the builder block and then turns the builder's fields into an `m2.S`. There are three
 * possible popUpTo targets, and the first one set in the order `g`, `h`, `d` wins.
 */
fun buildNavOptions(optionsBuilder: m2.T_2.() -> Unit): m2.S {
    val builder = m2.T_2()
    builder.optionsBuilder()
    // The first two flags are copied before the popUpTo choice, so they apply whichever popUpTo
    // branch is taken.
    val launchSingleTop = builder.b
    val options = builder.a
    options.a = launchSingleTop
    options.b = builder.c
    // When `g` is set, the numeric id `c` is set to -1 and the destination is resolved later from
    // `d`.
    val popUpToRoute = builder.g
    if (popUpToRoute != null) {
        val inclusive = builder.e
        val saveState = builder.f
        options.d = popUpToRoute
        options.c = -1
        options.f = inclusive
        options.g = saveState
    } else {
        // An object target stores the object in `e` and resolves the id from the object's class.
        val popUpToRouteObject = builder.h
        if (popUpToRouteObject != null) {
            val inclusive = builder.e
            val saveState = builder.f
            options.e = popUpToRouteObject
            options.c = o2.a_2.c(Sd.C2_2.X(popUpToRouteObject::class))
            options.f = inclusive
            options.g = saveState
        } else {
            // With neither route form set, the plain id `d` is used as is, and the final
            // construction takes the last branch below.
            val popUpToId = builder.d
            val inclusive = builder.e
            val saveState = builder.f
            options.c = popUpToId
            options.f = inclusive
            options.g = saveState
        }
    }
    val routeClass = options.d
    val navOptions: m2.S
    // The order matches the branches above: `d` first, then `e`, then the raw id `c`. The two
    // route branches also store the target on the result in `h` or `i`.
    if (routeClass != null) {
        navOptions = m2.S(
            options.a,
            options.b,
            o2.a_2.c(Sd.C2_2.X(routeClass)),
            options.f,
            options.g,
            options.h,
            options.i
        )
        navOptions.h = routeClass
    } else {
        val routeObject = options.e
        if (routeObject != null) {
            navOptions = m2.S(
                options.a,
                options.b,
                o2.a_2.c(Sd.C2_2.X(routeObject::class)),
                options.f,
                options.g,
                options.h,
                options.i
            )
            navOptions.i = routeObject
        } else {
            navOptions = m2.S(options.a, options.b, options.c, options.f, options.g, options.h, options.i)
        }
    }
    return navOptions
}

/**
 * Navigates to a route after popping the whole graph, including its root, off the back stack, so
 * Back from the new destination leaves the graph.
 */
fun NavController.navigateAndClearBackStack(route: Any) {
    navigate(route) {
        popUpTo(graph.id) { inclusive = true }
    }
}
