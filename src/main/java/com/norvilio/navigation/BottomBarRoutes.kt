/*
 * One bottom bar tab: label string resource, icon drawable and target route.
 */
package com.norvilio.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class BottomBarRoutes(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val route: RouteNew
)
