/*
 * Switches an excursion header between two states owned by the caller: a search text field while
 * isSearching is true, and otherwise a row with a search icon, a list/map tab row and a count
 * label. The class is a composable lambda whose constructor takes every value and callback, so the
 * caller builds a new instance with the current state. The search icon calls
 * onSearchingChange(true) and clearing the field calls onSearchingChange(false); the caller must
 * pass the result back as isSearching for the view to switch.
 */
package app.activities.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brainbehind.AlnoRio.R
import api.model.ToggleTabItem
import app.ui.searchtoolbar.SearchTextField
import app.ui2.TabRow
import app.elements.ActionIcon
import app.selmenix.ui.ExcursionUiKt

/** Renders either a [SearchTextField] (when searching) or the search bar row containing the search action, tab-row, and count label. */
class ExcursionSearchContent(
    private val isSearching: Boolean,
    private val hint: String,
    private val onFocus: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearch: (String) -> Unit,
    private val onSearchingChange: (Boolean) -> Unit,
    private val selectedTab: ExcursionUiKt,
    private val onTabChange: (Int) -> Unit,
    private val count: Int,
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (isSearching) {
            // On the keyboard's done action the keyboard is hidden, when a controller was given,
            // before onFocus runs; the typed text reaches the caller only through onSearch.
            SearchTextField(
                hint = hint,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    onFocus()
                }),
                onSearch = onSearch,
                onClear = { onSearchingChange(false) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TAG_EXCURSION_SEARCH_BAR")
            )
        } else {
            // Search action row
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 6.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Search action
                ActionIcon(
                    iconRes = R.drawable.ic_search,
                    modifier = Modifier.size(35.dp),
                    iconPadding = f1.e_2(10),
                    contentDescription = stringResource(R.string.content_description_search),
                    onClick = { onSearchingChange(true) },
                )
                // The fixed 6 dp spacers beside the weighted tab row let the tabs take all the
                // width left after the icon and the count label; a picked tab index goes to
                // onTabChange as is.
                Spacer(Modifier.width(6.dp))
                // Toggle to use list OR map view
                TabRow(
                    modifier = Modifier.weight(1f),
                    tabs = listOf(
                        ToggleTabItem(stringResource(R.string.map_label_list), ListAction),
                        ToggleTabItem(stringResource(R.string.map_label_map), MapAction),
                    ),
                    selected = selectedTab,
                    onSelect = { onTabChange(it) }
                )
                // The count label gets the count, the enabled flag and the retry callback exactly
                // as this class received them.
                Spacer(Modifier.width(6.dp))
                // Count label
                app.elements.CountLabel(
                    count = count,
                    enabled = enabled,
                    onRetry = onRetry
                )
            }
        }
    }
}
