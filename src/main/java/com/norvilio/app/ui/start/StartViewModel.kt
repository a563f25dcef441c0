/*
 * Sets up the shared auth web view model for the start screen and passes the token interactors
 * straight to the parent. Only paramsRetriever is specific to this screen: it pairs a fixed start
 * address, run through appendDefaultQueryParams, with TrackingScreen.Start.
 */
package com.norvilio.app.ui.start

import androidx.lifecycle.SavedStateHandle
import com.norvilio.app.ui.web.AuthWebViewModel
import com.norvilio.auth.interactors.ClearToken
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.appendDefaultQueryParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, including the SavedStateHandle.
 */
@HiltViewModel
class StartViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getToken: GetToken,
    private val saveToken: SaveToken,
    private val clearToken: ClearToken
) : AuthWebViewModel(
    savedStateHandle = savedStateHandle,
    getToken = getToken,
    saveToken = saveToken,
    clearToken = clearToken,
    paramsRetriever = { "https://regional-pass.example".appendDefaultQueryParams() to TrackingScreen.Start }
)
