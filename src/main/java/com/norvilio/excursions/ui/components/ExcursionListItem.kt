/*
 * Renders one excursion as a bordered, clickable card in a fixed-height row: a cropped image on
 * the left, a column of title, location and categories in the middle, and a narrow column of round
 * action chips on the right. ExcursionListItem reads the fields it needs from the Excursion and
 * passes plain values to the private ExcursionImage and ExcursionInfos, so those helpers never see
 * the domain object. Favourite and locate clicks reach the caller only through its lambdas, each
 * given the excursion id. Three flags let callers hide the extra text, the favourite chip or the
 * locate chip, and the previews cover these combinations.
 */
package com.norvilio.excursions.ui.components

import android.content.Context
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.Contact
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.ui_core.components.ActionChip
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeYellow
import com.norvilio.ui_core.theme.secondaryE

/**
 * The item keeps no state of its own, and the favourite look comes from excursion.isFavorite. A
 * toggle therefore only shows once the caller passes in an updated Excursion. The favourite and
 * locate callbacks are nullable, so a chip shown without its callback still renders but does
 * nothing when tapped.
 */
@Composable
fun ExcursionListItem(
    modifier: Modifier = Modifier,
    excursion: Excursion,
    onSelectExcursion: (name: String, url: String, id: Int) -> Unit,
    onFavoriteClick: ((idExcursion: Int) -> Unit)? = null,
    onLocateClick: ((idExcursion: Int) -> Unit)? = null,
    showAdditionalInfo: Boolean = true,
    showFavoriteButton: Boolean = true,
    showLocateButton: Boolean = true
) {
    // The same 8 dp shape is used for clip and for the Card, so the click ripple and the border
    // follow the same rounded corners.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clickable { onSelectExcursion(excursion.uri, excursion.title, excursion.id) },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(width = 1.dp, color = colorResource(R.color.secondaryE))
    ) {
        // The row is fixed at 132 dp, so the fillMaxHeight of the image and of the chip column
        // both resolve to 132 dp however long the title is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ExcursionImage(excursion.title, excursion.mainImage.mobileUrl)
            // weight(1F) gives the text column all the width left after the 100 dp image and the
            // 50 dp chip column with its 6 dp padding. Long text is then cut off with an ellipsis
            // instead of pushing the chips off screen.
            ExcursionInfos(
                modifier = Modifier
                    .weight(1F)
                    .padding(12.dp),
                title = excursion.title,
                zipCode = excursion.contact?.zipCode,
                city = excursion.contact?.city,
                categories = excursion.categories,
                showAdditionalInfo = showAdditionalInfo
            )
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(6.dp)
                    .width(50.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = if (showLocateButton) Arrangement.Center else Arrangement.Top
            ) {
                // The chip swaps its background and tint colours and switches between the filled
                // and outline icon according to isFavorite.
                if (showFavoriteButton)
                    ActionChip(
                        modifier = Modifier.size(30.dp),
                        backgroundColor = if (excursion.isFavorite) MaterialTheme.colors.primary else secondaryE,
                        tint = if (excursion.isFavorite) secondaryE else MaterialTheme.colors.primary,
                        vector = if (excursion.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = stringResource(R.string.content_description_favorize_excursion),
                        onClick = { onFavoriteClick?.invoke(excursion.id) }
                    )
                if (showLocateButton)
                    ActionChip(
                        modifier = Modifier.size(30.dp),
                        imageRes = R.drawable.ic_location,
                        contentDescription = stringResource(R.string.content_description_locate_excursion),
                        onClick = { onLocateClick?.invoke(excursion.id) }
                    )
                // This chip appears whenever visited is non-null, whatever the three show flags
                // are set to. A visited excursion can therefore show up to three chips in the
                // column.
                if (excursion.visited != null)
                    ActionChip(
                        modifier = Modifier.size(30.dp),
                        backgroundColor = noeYellow,
                        imageRes = R.drawable.ic_check,
                        contentDescription = stringResource(R.string.content_description_locate_excursion),
                        onClick = { onLocateClick?.invoke(excursion.id) }
                    )
            }
        }
    }
}

/**
 * Builds a Coil request that shows a placeholder while loading and a broken-image drawable on
 * failure, with disk caching enabled.
 */
@Composable
private fun ExcursionImage(title: String, imageUrl: String) {
    val context = LocalContext.current as Context
    // with(...) returns the value of its last expression, build(), so request holds the finished
    // ImageRequest rather than the builder.
    val request = with(ImageRequest.Builder(context)) {
        data(imageUrl)
        placeholder(R.drawable.placeholder)
        error(R.drawable.broken_image)
        diskCachePolicy(CachePolicy.ENABLED)
        build()
    }
    // Crop fills the 100 dp wide, full-height slot and trims whatever overflows. The light grey
    // background shows behind transparent or still-loading content.
    Image(
        painter = rememberAsyncImagePainter(request),
        contentDescription = title,
        modifier = Modifier
            .width(100.dp)
            .fillMaxHeight()
            .background(Color.LightGray),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun ExcursionInfos(
    modifier: Modifier,
    title: String,
    zipCode: Int?,
    city: String?,
    categories: List<ExcursionCategory>,
    showAdditionalInfo: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The title wraps over at most two lines and ends with an ellipsis beyond that.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h4,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2
        )
        // When this is false, both the 4 dp spacer and the location line are dropped, so the
        // categories sit 6 dp below the title.
        if (showAdditionalInfo) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = concatenateZipCodeAndCity(zipCode ?: 0, city ?: ""),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(Modifier.height(6.dp))
        ExcursionCategoryRow(categories)
    }
}

/**
 * Joins the zip code and city with one space; for example, 75001 and "Paris" give "75001 Paris".
 */
fun concatenateZipCodeAndCity(zipCode: Int, city: String) =
    zipCode.toString() + " " + city

/**
 * Uses the default flags, so the favourite chip, the locate chip and the location line are all
 * shown, with a non-favourite excursion.
 */
@Preview
@Composable
fun ExcursionListItemPreview() {
    AlnoRioTheme {
        ExcursionListItem(
            excursion = Excursion.previewExcursion().copy(isFavorite = false),
            onSelectExcursion = { _, _, _ -> }
        )
    }
}

@Preview
@Composable
fun ExcursionListItemFavoritePreview() {
    AlnoRioTheme {
        ExcursionListItem(
            excursion = Excursion.previewExcursion().copy(isFavorite = true),
            onSelectExcursion = { _, _, _ -> }
        )
    }
}

/**
 * Shows a two-line title with the location line and both optional chips hidden, which exercises
 * the title's line limit and ellipsis.
 */
@Preview
@Composable
fun ExcursionListItemTitleOnlyPreview() {
    AlnoRioTheme {
        ExcursionListItem(
            excursion = Excursion.previewExcursion().copy(title = "Une randonnée sympa avec un gros titre à 2 lignes", isFavorite = false),
            onSelectExcursion = { _, _, _ -> },
            showFavoriteButton = false,
            showLocateButton = false,
            showAdditionalInfo = false
        )
    }
}
