package com.norvilio.navigation

import com.norvilio.navigation.navobjs.CardSavingNavArg
import kotlinx.serialization.Serializable

/**
 * Only Home and Category pass true for showBottomBar, so every other route hides the bottom bar by
 * default.
 */
@Serializable
sealed class RouteNew(
    // Whether the bottom bar is shown on this route
    val showBottomBar: Boolean = false
) {
    
    @Serializable
    data object Auth : RouteNew()

    @Serializable
    data object Home : RouteNew(showBottomBar = true)

    @Serializable
    data class Card(val id: Int) : RouteNew()

    @Serializable
    data object Category : RouteNew(showBottomBar = true)

    @Serializable
    data class Folder(val id: Int) : RouteNew()

    @Serializable
    data object Search : RouteNew()

    @Serializable
    data class ShowEditWindow(val id:Int) : RouteNew()

    @Serializable
    data class EditStatCard(val id:Int) : RouteNew()

    @Serializable
    data class CardInfo(val cardId: Int, val cardSaving: CardSavingNavArg) : RouteNew()

    @Serializable
    data class EditCardData(val cardId: Int) : RouteNew()

    @Serializable
    data class EditData(val id: Int) : RouteNew()

}
