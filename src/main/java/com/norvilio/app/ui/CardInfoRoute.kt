package com.norvilio.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norvilio.app.ui.cardInfo.CardInfoScreen
import com.norvilio.core.NetworkState
import com.norvilio.core.Urls
import com.norvilio.navigation.RouteNew

@Composable
internal fun CardInfoRoute(
    networkState: NetworkState,
    navController: NavHostController,
) {
    // The screen reports a path, and the route receives the URL built from it by
    // Urls.getDetailUrl. Named arguments map the callback order (path, title, isFavorite, id).
    CardInfoScreen(
        networkState = networkState,
        openExcursionDetails = { path, title, isFavorite, id ->
            navController.navigate(
                RouteNew.ExcursionDetail(
                    id = id,
                    url = Urls.getDetailUrl(path),
                    title = title,
                    isFavorite = isFavorite,
                ),
            )
        },
        onBackClicked = { navController.popBackStack() },
    )
}
