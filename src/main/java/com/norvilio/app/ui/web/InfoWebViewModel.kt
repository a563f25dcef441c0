/*
 * Gives the info web screen a web view model with fixed parameters: a null first value, the info
 * URL and the Info tracking screen, with saved state left unread by the retriever.
 */
package com.norvilio.app.ui.web

import androidx.lifecycle.SavedStateHandle

import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.ui_core.viewModels.WebViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class InfoWebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : WebViewModel(
    savedStateHandle = savedStateHandle,
    paramsRetriever = { Triple(null, "https://regional-pass.example/infos", TrackingScreen.Info) }
)
