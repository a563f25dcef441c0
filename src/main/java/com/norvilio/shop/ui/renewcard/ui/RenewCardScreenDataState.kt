/*
 * Holds one immutable snapshot of the renew-card screen's state, built from read-only kotlinx
 * collections so that each change is a new instance, typically made with copy.
 */
package com.norvilio.shop.ui.renewcard.ui

import com.norvilio.core.ProgressBarState
import com.norvilio.shop.domain.RenewalProductCardMapping
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * With no arguments it gives the starting state: idle progress, nothing loaded and no error, empty
 * text, list and sets, a zero count, adding allowed, and no overlay. Both set fields drop
 * duplicate entries.
 */
data class RenewCardScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val productsLoaded: Boolean = false,
    val productsLoadingError: Boolean = false,
    val title: String = "",
    val description: String = "",
    val renewData: ImmutableList<RenewalProductCardMapping> = persistentListOf(),
    val renewableItemsCount: Int = 0,
    val alreadyInCart: ImmutableSet<String> = persistentSetOf(),
    val cart: ImmutableSet<RenewalProductCardMapping> = persistentSetOf(),
    val canAddAnotherRenewable: Boolean = true,
    val showCartAdditionSuccessOverlay: Boolean = false,
    val renewOtherDataState: RenewOtherCardStateManager.DataState = RenewOtherCardStateManager.DataState()
)
