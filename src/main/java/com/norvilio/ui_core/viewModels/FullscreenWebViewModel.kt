/*
 * Reuses WebViewModel's state and screen tracking, supplying a retriever that reads title, url and
 * tracking screen from the FullscreenWebView route.
 */
package com.norvilio.ui_core.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.norvilio.navigation.RouteNew
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Triple

@HiltViewModel
class FullscreenWebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : WebViewModel(savedStateHandle, { savedState ->
    val route = savedState.toRoute<RouteNew.FullscreenWebView>()
    /**
     * The url is passed as stored in the route, without the decoding WebViewModel's injected
     * constructor applies.
     */
    Triple(route.title, route.url, route.trackingScreen)
})
