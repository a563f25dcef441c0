/*
 * Renders one excursion as a card: a header row with the image, a summary and a narrow column of
 * action icons, and below it a status strip picked from the trip state. The composable keeps no
 * state of its own. It reads everything from the Excursion, the TripState and the boolean flags it
 * is given, and it reports clicks back through three callbacks. onFavoriteClick and onLocateClick
 * get the excursion, and onItemClick gets a link string.
 */
package app.excursion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.excursions.domain.Excursion
import app.filter.NoConnection
import app.filter.NoFilterMatch
import app.filter.NotRequested
import app.filter.Reachable
import app.filter.TripError
import app.filter.TripLoading
import app.filter.TripState
import app.theme.AppTheme
import app.theme.NeutralColor
import app.theme.VisitedColor
import app.theme.appColors
import app.theme.appDimens
import app.theme.appTypography
import com.brainbehind.AlnoRio.R
import kotlin.Unit

/**
 * A null tripState is drawn the same way as NotRequested, so the card stops after the header.
 * isLoading only reaches OrderSummaryRow. It does not affect the trip strip, which has its own
 * TripLoading branch.
 */
@Composable
internal fun ExcursionDetailContent(
    tripState: TripState?,
    onItemClick: (String) -> Unit,
    excursion: Excursion,
    isLoading: Boolean,
    canLocate: Boolean,
    showFavorite: Boolean,
    onFavoriteClick: (Excursion) -> Unit,
    onLocateClick: (Excursion) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The header is fixed at 132dp tall. The summary has weight(1f), so it takes whatever
        // width is left after the image and the 50dp action column are measured.
        Row(
            modifier = Modifier.fillMaxWidth().height(132.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(excursion.title, excursion.mainImage.url)
            // Street number and city become null when the excursion has no contact, and they are
            // passed on as null rather than replaced with defaults.
            OrderSummaryRow(
                Modifier.weight(1f).padding(12.dp),
                excursion.title,
                excursion.contact?.streetNumber,
                excursion.contact?.city,
                excursion.categories,
                // Excursions carrying a "new" feature get highlighted
                excursion.features.any { it.type == "new" },
                isLoading,
            )
            // When the location button is hidden, the icons stack from the top. When it is shown,
            // the group of 30dp icons with 4dp gaps is centred vertically in the 132dp row.
            Column(
                modifier = Modifier.fillMaxHeight().padding(6.dp).width(50.dp),
                verticalArrangement = Arrangement.spacedBy(
                    4.dp,
                    if (!canLocate) Alignment.Top else Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showFavorite) {
                    val isFavorite = excursion.isFavorite
                    // The two colours swap with the favourite flag. A favourite gets a primary
                    // background with a neutral filled heart, and a non-favourite gets a neutral
                    // background with a primary outlined heart.
                    val backgroundColor = if (isFavorite) MaterialTheme.colorScheme.primary else NeutralColor
                    val iconColor = if (isFavorite) NeutralColor else MaterialTheme.colorScheme.primary
                    VectorIconButton(
                        icon = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        modifier = Modifier.size(30.dp),
                        backgroundColor = backgroundColor,
                        iconColor = iconColor,
                        contentDescription = stringResource(R.string.content_description_favorize_excursion),
                        onClick = { onFavoriteClick(excursion) },
                    )
                }
                // The location button depends only on canLocate and is independent of
                // showFavorite, so the column can hold zero to three icons.
                if (canLocate) {
                    DrawableIconButton(
                        R.drawable.ic_location,
                        Modifier.size(30.dp),
                        contentDescription = stringResource(R.string.content_description_locate_excursion),
                        onClick = { onLocateClick(excursion) },
                    )
                }
                // The visited check appears whenever visited is non-null, whatever canLocate says.
                // It has the VisitedColor background, and a click also goes to onLocateClick.
                if (excursion.visited != null) {
                    DrawableIconButton(
                        R.drawable.ic_check,
                        Modifier.size(30.dp),
                        backgroundColor = VisitedColor,
                        contentDescription = stringResource(R.string.content_description_locate_excursion),
                        onClick = { onLocateClick(excursion) },
                    )
                }
            }
        }
        // The card shows at most one strip, chosen by the trip state. TripError and TripLoading
        // are matched by value and the other states by type. Each branch draws its own divider
        // first, so the divider colour signals the state: alert for error, no connection and no
        // filter match, active for reachable and loading.
        when (tripState) {
            null, is NotRequested -> {}
            // The error strip is plain text with no click handling and no link, so the user has
            // nothing to act on here.
            TripError -> {
                HorizontalDivider(thickness = 1.dp, color = appColors().border.alert)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(appColors().surface.alert)
                        .padding(appDimens().contentPadding)
                        .height(30.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.general_error_label_description),
                        style = appTypography().body.medium.style,
                        color = appColors().text.primary,
                    )
                }
            }
            is NoConnection -> {
                // The row is clickable only when externalLink is non-null. The let inside the
                // handler means onItemClick never receives null. The whole row and ShowRouteButton
                // fire the same callback with the same link.
                HorizontalDivider(thickness = 1.dp, color = appColors().border.alert)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(appColors().surface.alert)
                        .clickable(enabled = tripState.externalLink != null) {
                            tripState.externalLink?.let(onItemClick)
                        }
                        .padding(appDimens().contentPadding)
                        .height(30.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label fill the row, which pushes the spacer and the
                    // optional button to the end.
                    Text(
                        text = stringResource(R.string.activities_trip_label_un_reachable),
                        modifier = Modifier.weight(1f),
                        style = appTypography().body.medium.style,
                        color = appColors().text.primary,
                    )
                    // The spacer is added even without a link, so the label always stops
                    // itemSpacing short of the row's end.
                    Spacer(modifier = Modifier.width(appDimens().itemSpacing))
                    tripState.externalLink?.let {
                        ShowRouteButton { onItemClick(it) }
                    }
                }
            }
            is NoFilterMatch -> {
                // This branch repeats the no-connection strip with a different label. The link
                // handling is the same: the row is clickable only when a link exists, and the
                // button appears only with a link.
                HorizontalDivider(thickness = 1.dp, color = appColors().border.alert)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(appColors().surface.alert)
                        .clickable(enabled = tripState.externalLink != null) {
                            tripState.externalLink?.let(onItemClick)
                        }
                        .padding(appDimens().contentPadding)
                        .height(30.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.activities_trip_label_doe_not_match_filter),
                        modifier = Modifier.weight(1f),
                        style = appTypography().body.medium.style,
                        color = appColors().text.primary,
                    )
                    Spacer(modifier = Modifier.width(appDimens().itemSpacing))
                    tripState.externalLink?.let {
                        ShowRouteButton { onItemClick(it) }
                    }
                }
            }
            is Reachable -> {
                // Only the reachable state hands off to ExpandableLegCard. It passes the whole
                // state, the excursion's local transport info and onItemClick, so clicks inside
                // the card use the same link callback. The divider colour comes from
                // AppTheme.colors rather than appColors().
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.border.active)
                ExpandableLegCard(
                    Modifier.fillMaxWidth(),
                    tripState,
                    excursion.localTransportInfo,
                    onItemClick,
                )
            }
            // The loading strip has no click handling. The 22dp spinner and the label are centred
            // as a pair with smallSpacing between them.
            TripLoading -> {
                HorizontalDivider(thickness = 1.dp, color = appColors().border.active)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(appColors().surface.loading)
                        .padding(appDimens().contentPadding)
                        .height(30.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        appDimens().smallSpacing,
                        Alignment.CenterHorizontally,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = appColors().border.active,
                    )
                    Text(
                        text = stringResource(R.string.activities_trip_label_loading),
                        style = appTypography().body.medium.style,
                        color = appColors().text.primary,
                    )
                }
            }
        }
    }
}
