/*
 * Compose rows for the excursion search list: a clickable section header and a clickable result
 * row with an icon and a title. Both fill the width and report taps only through their callbacks,
 * so the caller decides what a tap does, and the row hands back the same item it shows. Both use
 * 15 dp horizontal padding, which keeps headers and rows aligned.
 */
package com.norvilio.search.excursion

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvilio.search.R
import com.norvilio.search.excursion.domain.ExcursionSearchResultItem

/**
 * Header above a section of the search results; a tap on it calls onClick.
 */
@Composable
fun SearchResultHeader(
    text: String,
    onClick: () -> Unit
) {
    // The clickable sits on the full-width Box rather than on the Text, so the whole strip
    // responds, padding included.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * One search result: the section's icon and the item's title; a tap anywhere on the row hands the
 * item back.
 */
@Composable
fun ExcursionSearchResultItemRow(
    searchResultItem: ExcursionSearchResultItem,
    @DrawableRes requiredImageUrl: Int,
    onSearchResultItemClicked: (ExcursionSearchResultItem) -> Unit
) {
    // As in the header, the full-width Box is the tap target, so the padding around icon and title
    // also counts as part of the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSearchResultItemClicked(searchResultItem) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // requiredImageUrl is read as a drawable resource id; with a null content description
            // the icon is skipped by accessibility services and the title carries the meaning.
            Icon(
                painter = painterResource(id = requiredImageUrl),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.black)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // No max lines or overflow is set, so a long title wraps onto more lines and the row
            // grows taller.
            Text(
                text = searchResultItem.title,
                color = colorResource(id = R.color.black),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Start
            )
        }
    }
}
