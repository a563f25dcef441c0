package com.norvilio.mycard.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.norvilio.card.datasource.domain.AlnoRio
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler that keeps the scope, sheet state, action callback, card and expanded state, and
 * passes them to AlnoRioView14Lambda3 when invoked.
 */
class AlnoRioViewSheetLambda3(private val scope: CoroutineScope,
                              private val sheetState: SheetState,
                              private val onAction: Function1<AlnoRioAction, Unit>,
                              private val card: AlnoRio,
                              private val expandedState: MutableState<AlnoRioActionType?>) : Function0<Unit>{
    override fun invoke() {
        AlnoRioView14Lambda3(
            this.scope,
            this.sheetState,
            this.onAction,
            this.card,
            this.expandedState)
    }
}
