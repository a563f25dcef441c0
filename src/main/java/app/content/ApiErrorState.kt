/*
 * Wraps an ApiError as a LoadResult case, printed as ApiError(apiError=...).
 */
package app.content

import com.norvilio.core.entities.domain.ApiError

data class ApiErrorState(val apiError: ApiError) : LoadResult() {
    override fun toString(): String = "ApiError(apiError=$apiError)"
}
