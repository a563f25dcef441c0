/*
 * Shows a dialog for picking a country from a list that filters as the user types. CountryDialog
 * keeps the search text in saveable state and derives the visible list from it. With no text,
 * pinned countries come first and the rest follow. With text, searchCountry matches the localized
 * names it looks up through CountryNames. The dialog stacks HeaderRow, SearchTextField and a lazy
 * list of CountryRowItem rows. Tapping a row only calls onSelect, and closing the dialog is left
 * to onDismissRequest or the header's close button.
 */
package com.norvilio.countrypicker

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.brainbehind.AlnoRio.R
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.countrypicker.data.CountryNames
import com.norvilio.countrypicker.data.emojiFlag

@Composable
fun CountryDialog(
    onDismissRequest: () -> Unit,
    onSelect: (CountryData) -> Unit,
    titleTextStyle: TextStyle = TextStyle(),
    entryTextStyle: TextStyle = TextStyle(),
    countries: List<CountryData> = emptyList(),
    pinnedCountries: List<CountryData> = emptyList(),
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    dividerColor: Color = MaterialTheme.colorScheme.onSurface
) {
    val context = LocalContext.current
    // rememberSaveable keeps the typed text when the activity is recreated, for example on
    // rotation, so the filter survives it.
    var searchTerm by rememberSaveable { mutableStateOf("") }
    // The list is rebuilt whenever any key changes. Context is a key because the names searched
    // come from its resources and so can depend on its locale.
    val listToShow = remember(context, searchTerm, countries, pinnedCountries) {
        derivedStateOf {
            // Without a search term, pinned countries come first, followed by the rest
            if (searchTerm.isEmpty()) {
                // Subtracting the pinned set drops duplicates while keeping the order of
                // countries. For example, pinned [B, A] and countries [A, B, C] give [B, A, C].
                // Pinned entries that are missing from countries are still shown.
                pinnedCountries + (countries - pinnedCountries.toSet())
            } else {
                // Only countries is searched, so pinned entries get no priority in search results
                // and are found only if countries also holds them.
                searchCountry(
                    countries,
                    searchTerm,
                    context,
                )
            }
        }
    }
    val listState = rememberLazyListState()
    Dialog(onDismissRequest = onDismissRequest) {
        // The dialog surface takes half the available height and the full width, and the list
        // scrolls inside it.
        Surface(
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            color = backgroundColor
        ) {
            Column(modifier = Modifier
                .fillMaxSize(),
            ) {
                HeaderRow(
                    titleTextStyle,
                    onDismissRequest,
                )
                SearchTextField(
                    value = searchTerm,
                    onValueChange = { searchTerm = it },
                    textStyle = entryTextStyle,
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                        )
                    }
                )
                Spacer(Modifier.height(12.dp))
                LazyColumn {
                    items(
                        items = listToShow.value,
                    ) { item ->
                        HorizontalDivider(color = dividerColor)
                        // The whole row is clickable, and the 12 dp is used as both horizontal and
                        // vertical padding around the text.
                        CountryRowItem(
                            12.dp,
                            { onSelect(item) },
                            item,
                            entryTextStyle
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun HeaderRow(
    textStyle: TextStyle,
    onClose: () -> Unit
) {
    // The title sits at the start, and the weighted spacer pushes the close button to the far end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.select_country),
            style = textStyle,
        )
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onClose) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "Close",
                tint = textStyle.color
            )
        }
    }
}

@Composable
private fun CountryRowItem(
    padding: Dp,
    onClick: () -> Unit,
    data: CountryData,
    style: TextStyle
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = padding, vertical = padding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag and the name are separated by two spaces. The name comes from the string
        // resource that CountryNames maps to the row's ISO code.
        Text(
            text = "${data.emojiFlag}  ${stringResource(CountryNames.getCountryNameByCode(data.countryIso))}",
            overflow = TextOverflow.Ellipsis,
            style = style
        )
    }
}

@Composable
internal fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle,
    leadingIcon: @Composable (() -> Unit)? = null,
    hint: String = stringResource(R.string.search)
) {
    // The FocusRequester is remembered so that the same instance stays attached to the field
    // across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keying the effect on Unit runs it once, when the field enters composition. Focus therefore
    // goes to the search field as the dialog opens and is not requested again while typing.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // The cursor is drawn in the text color, so it stays visible on whatever background the caller
    // picks.
    val cursorBrush = SolidColor(textStyle.color)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = cursorBrush,
        decorationBox = { inner ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // When no leading icon is given, nothing is drawn before the text area, and the
                // text area still takes the remaining width.
                leadingIcon?.invoke()
                Box(Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
                    contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn only while the value is empty, at half the alpha of the
                    // text color. It shares the Box with the inner field, so the two overlap at
                    // the start.
                    if (value.isEmpty()) {
                        Text(
                            text = hint,
                            style = textStyle.copy(color = textStyle.color.copy(alpha = 0.5f)),
                            maxLines = 1
                        )
                    }
                    // BasicTextField needs its decorationBox to call inner once, otherwise no
                    // editable text is drawn.
                    inner()
                }
            }
        }
    )
}

// Countries whose name starts with the key come first, then those that only contain it
private fun searchCountry(
    countries: List<CountryData>,
    key : String,
    context : Context,
) =
    (countries.mapNotNull { countryData ->
        context.resources.getString(CountryNames.getCountryNameByCode(countryData.countryIso)).lowercase().let {
            // Both sides are lowercased, so matching ignores case. For example, key "Ger" matches
            // "germany" as a prefix and "niger" only as a substring, so Germany is listed before
            // Niger. Non-matching countries are dropped by mapNotNull.
            if (it.contains(key.lowercase())) {
                // Keeping the lowercased name next to the country lets the partition check for a
                // prefix without resolving the resource again. Within each group the input order
                // is kept.
                countryData to it
            } else {
                null
            }
        }
    }.partition { (_, name) -> name.startsWith(key.lowercase()) }
        .let { (matchesStart, matchesContain) ->
            (matchesStart.map { it.first }) + (matchesContain.map { it.first })
        })

/**
 * The preview lists every CountryData entry with nothing pinned, in black text on a light
 * background.
 */
@Preview(backgroundColor = 0xE0FFFFFF, showBackground = true)
@Composable
private fun CountryDialogPreview(){
    MaterialTheme {
        CountryDialog(
            {},
            {},
            titleTextStyle = TextStyle.Default.copy(Color.Black),
            entryTextStyle = TextStyle.Default.copy(Color.Black, fontSize = 18.sp),
            countries = CountryData.entries,
            pinnedCountries = emptyList(),
            dividerColor = Color.Black
        )
    }
}
