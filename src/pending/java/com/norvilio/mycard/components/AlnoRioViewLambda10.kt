package com.norvilio.mycard.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.AlnoRio

/**
 * Holds every argument of alnoRioViewLambda10, so it can run later as a composable body that only
 * needs a composer and changed bits. The three flags values are passed on unchanged.
 */
class AlnoRioViewLambda10(private val card: AlnoRio,
                          private val dp: Float,
                          private val modifier: Modifier,
                          private val onPrimaryClick: Function0<Unit>,
                          private val onSecondaryClick: Function0<Unit>,
                          private val onEdit: Function1<AlnoRio, Unit>,
                          private val onDelete: Function1<AlnoRio, Unit>,
                          private val onShare: Function1<AlnoRio, Unit>,
                          private val onCopy: Function1<AlnoRio, Unit>,
                          private val onRename: Function1<AlnoRio, Unit>,
                          private val onReport: Function1<AlnoRio, Unit>,
                          private val onDismiss: Function0<Unit>,
                          private val content: Function2<Composer, Int, Unit>,
                          private val header: Function3<ColumnScope, Composer, Int, Unit>,
                          private val flags: Int,
                          private val flags1: Int,
                          private val flags2: Int) : Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, changed: Int) {
        // Argument order must match the parameter list of alnoRioViewLambda10, with composer and
        // changed last.
        alnoRioViewLambda10(
            this.card, this.dp, this.modifier, this.onPrimaryClick,
            this.onSecondaryClick, this.onEdit, this.onDelete, this.onShare,
            this.onCopy, this.onRename,
            this.onReport, this.onDismiss, this.content, this.header,
            this.flags, this.flags1, this.flags2,
            composer, changed)
    }
}
