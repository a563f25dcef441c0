package app.content

import api.model.ApiError

/**
 * Failure LoadResult carrying the ApiError as received.
 */
data class ApiErrorState(val apiError: ApiError) : LoadResult() {
    override fun toString(): String = "ApiError(apiError=$apiError)"
}
