/*
 * Draws a count in one of three ways chosen by kind: 0 prints the bare count in white, 1 prints it
 * in the themed font and weight capped at "9+", and any other value wraps a kind-1 BadgeContent in
 * a coral Material badge. The class is itself a composable lambda, so an instance can be passed
 * wherever composable content is expected or called directly, as the badge branch does.
 */
package app.activities.filter

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.graebenbachFamily

/** Badge content showing a count; [kind] selects the variant. */
class BadgeContent(
    private val count: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            1 -> {
                // Counts of 10 or more are shown as "9+"
                val label = if (count < 10) count.toString() else "9+"
                Text(
                    text = label,
                    color = AppTheme.palette.base.white,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = graebenbachFamily,
                )
            }
            0 -> {
                Text(
                    text = count.toString(),
                    color = Color.White
                )
            }
            else -> {
                // Badge is only shown for a positive count
                if (count > 0) {
                    // For example, count 12 with kind 2 shows a coral badge reading "9+", while
                    // count 0 with kind 2 shows nothing at all.
                    Badge(
                        containerColor = AppTheme.palette.accent.coral,
                        contentColor = AppTheme.palette.base.white,
                        content = {
                            BadgeContent(count, 1)()
                        }
                    )
                }
            }
        }
    }
}
