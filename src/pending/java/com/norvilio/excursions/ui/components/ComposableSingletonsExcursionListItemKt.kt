package com.norvilio.excursions.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norvilio.excursions.domain.Excursion

/**
 * Holds three preview renderings of ExcursionListItem that differ only in isFavorite (default,
 * true, false) and in the third passing an extra trailing false. Every callback is a remembered
 * no-op, so the same lambda instances survive recomposition and taps in a preview change nothing.
 */
internal object `ComposableSingletons$ExcursionListItemKt` {

    // Preview item with the default preview excursion
    internal val `lambda-1`: @Composable () -> Unit = {
        val excursion = Excursion.previewExcursion()
        ExcursionListItem(
            Modifier,
            excursion,
            remember { { _: String, _: String, _: Int -> } },
            remember { { _: Int -> } },
            remember { { _: Int -> } }
        )
    }

    // Preview item with the flag at copy position 14 set
    internal val `lambda-2`: @Composable () -> Unit = {
        val excursion = Excursion.previewExcursion().copy(isFavorite = true)
        ExcursionListItem(
            Modifier,
            excursion,
            remember { { _: String, _: String, _: Int -> } },
            remember { { _: Int -> } },
            remember { { _: Int -> } }
        )
    }

    // Preview item with the flag at copy position 14 cleared, passing the first boolean explicitly
    internal val `lambda-3`: @Composable () -> Unit = {
        val excursion = Excursion.previewExcursion().copy(isFavorite = false)
        ExcursionListItem(
            Modifier,
            excursion,
            remember { { _: String, _: String, _: Int -> } },
            remember { { _: Int -> } },
            remember { { _: Int -> } },
            false
        )
    }
}
