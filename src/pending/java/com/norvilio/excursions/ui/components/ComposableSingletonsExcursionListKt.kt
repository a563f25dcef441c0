/*
 * Keeps one ready-made composable that renders ExcursionList from the shared
 * excursionListForPreview data; its handlers ignore their arguments, so interacting with the
 * rendered list changes nothing.
 */
package com.norvilio.excursions.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.utils.excursionListForPreview

/**
 * Because the lambda is a val inside an object, it is built once and reused on every read, and
 * each remember keeps the same handler instance across recompositions.
 */
internal object `ComposableSingletons$ExcursionListKt` {

    // Preview list built from the preview excursions, with no-op callbacks
    internal val `lambda-1`: @Composable () -> Unit = {
        ExcursionList(
            excursionListForPreview,
            remember { { _: String, _: String, _: Int -> } },
            remember { { _: Excursion -> } },
            remember { { _: Excursion -> } }
        )
    }
}
