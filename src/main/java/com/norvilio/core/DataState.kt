package com.norvilio.core

@Deprecated("Returning UI changes from UseCases is weird.", ReplaceWith("DataState2"))
sealed class DataState<out T> {
    /**
     * Data defaults to null, so null can mean "no data" here.
     */
    data class Data<T>(val data: T? = null) : DataState<T>()
    data class Loading<T>(val progressBarState : ProgressBarState = ProgressBarState.Idle) : DataState<T>()
    data class ApiError<T>(val apiError: com.norvilio.core.entities.domain.ApiError): DataState<T>()
    /**
     * Response is fixed to DataState<Nothing>; with T declared out it stands in for any
     * DataState<T>.
     */
    data class Response(val uiComponent: UIComponent): DataState<Nothing>()
}
