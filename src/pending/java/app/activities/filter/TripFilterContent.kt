/*
 * Builds the body of a trip filter dialog, stacking a departure/arrival toggle, a date-time picker
 * and an action row in a column on a rounded surface. The caller owns isArrival and
 * selectedDateTime, and the toggle and the picker write into them on every change. Both values
 * therefore already hold the latest choice when TripFilterActions receives them, along with
 * filterState, onApply and showDialog. Nothing in this function calls onApply or changes
 * showDialog itself.
 */
package app.activities.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.shade
import app.timepicker.DeferredActionExtraTime
import app.timepicker.TimeFormat
import app.timepicker.timePickerColors
import app.ui.components.SigningProgressStatusIndicator
import com.brainbehind.AlnoRio.R
import java.time.LocalDateTime

/**
 * The opt-in is needed for FlowRow, which Compose marks as experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TripFilterContent(
    isArrival: MutableState<Boolean>,
    selectedDateTime: MutableState<LocalDateTime>,
    filterState: p0.j_2,
    onApply: (Boolean, LocalDateTime) -> Unit,
    showDialog: MutableState<Boolean>,
) {
    // RoundedCornerShape with an Int argument means a percentage of the shorter side. At 330dp
    // wide and at least 330dp tall, 16 gives corners of about 52.8dp. The height follows the
    // content up to 568dp.
    Surface(
        modifier = Modifier
            .width(330.dp)
            .heightIn(max = 568.dp),
        shape = RoundedCornerShape(16),
        color = AppTheme.colors.background.primary,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // departure maps to false, arrival to true
            SigningProgressStatusIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.medium),
                options = listOf(
                    stringResource(R.string.activities_trip_filter_label_departure) to false,
                    stringResource(R.string.activities_trip_filter_label_arrival) to true
                ),
                selectedState = isArrival.value,
                onSelectionChange = {
                    isArrival.value = it
                },
            )
            // weight(1f) gives the picker the height that the toggle and the action row leave
            // over, so a tall picker shrinks rather than pushing the actions past the 568dp cap.
            Box(Modifier.weight(1f)) {
                // Shows selectedDateTime.value on a 24-hour clock and writes each pick back
                // through the last lambda, which updates the caller's state and recomposes with
                // the new value.
                DeferredActionExtraTime(
                    null,
                    selectedDateTime.value,
                    null,
                    null,
                    null,
                    TimeFormat.HOUR_24,
                    0L,
                    5,
                    AppTheme.typography.body.medium.style,
                    AppTheme.componentColors.text.primary,
                    timePickerColors(
                        true,
                        AppTheme.componentColors.accent.primary.copy(alpha = 0.2f),
                        shade(2, AppTheme.componentColors.border.secondary),
                    ),
                    { selectedDateTime.value = it },
                )
            }
            // Alignment.End overrides the column's centring for this box only, so the actions sit
            // at the right edge.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(AppTheme.spacing.large),
            ) {
                // action row of the dialog
                FlowRow {
                    // Inside FlowRow, whatever TripFilterActions emits wraps onto a further line
                    // when it does not fit the panel width.
                    TripFilterActions(filterState, onApply, isArrival, selectedDateTime, showDialog)
                }
            }
        }
    }
}
