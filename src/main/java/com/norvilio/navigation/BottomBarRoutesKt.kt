/*
 * Chooses between two fixed five-tab bottom bar lists by login state. Start, activities and shop
 * sit at the same positions in both lists.
 */
@file:JvmName("BottomBarRoutesKt")

package com.norvilio.navigation

import com.norvilio.R

private val authenticatedBottomNavItems = listOf(
    BottomBarRoutes(R.string.tab_bar_label_start, R.drawable.ic_tab_home, RouteNew.Start),
    BottomBarRoutes(R.string.tab_bar_label_activities, R.drawable.ic_tab_map, RouteNew.Excursions()),
    BottomBarRoutes(R.string.tab_bar_label_favorites, R.drawable.ic_tab_favorite, RouteNew.Bookmarks),
    BottomBarRoutes(R.string.tab_bar_label_buy_card, R.drawable.ic_tab_shopping_cart, RouteNew.ShopOverview),
    BottomBarRoutes(R.string.tab_bar_label_my_card, R.drawable.ic_tab_card, RouteNew.MyCard())
)


/**
 * Signed-out users get an info tab in place of favorites, and the card tab opens RouteNew.PreLogin
 * instead of RouteNew.MyCard.
 */
private val unauthenticatedBottomNavItems = listOf(
    BottomBarRoutes(R.string.tab_bar_label_start, R.drawable.ic_tab_home, RouteNew.Start),
    BottomBarRoutes(R.string.tab_bar_label_activities, R.drawable.ic_tab_map, RouteNew.Excursions()),
    BottomBarRoutes(R.string.tab_bar_label_infos, R.drawable.ic_tab_info, RouteNew.Info),
    BottomBarRoutes(R.string.tab_bar_label_buy_card, R.drawable.ic_tab_shopping_cart, RouteNew.ShopOverview),
    BottomBarRoutes(R.string.tab_bar_label_my_card, R.drawable.ic_tab_card, RouteNew.PreLogin())
)

/**
 * Returns one of the two shared list instances, not a fresh list per call.
 */
fun getBottomNavItems(isUserLoggedIn: Boolean): List<BottomBarRoutes> = if (isUserLoggedIn) {
    authenticatedBottomNavItems
} else {
    unauthenticatedBottomNavItems
}
