/*
 * Builds a flow that logs out on the server, clears the client's bearer token, the session, stored
 * card images and the cache, in that order. It reports a loading state, then success or the caught
 * error, and finally idle.
 */
package app.auth.session

import com.norvilio.auth.datasource.dto.LogoutDto
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun CardRepository.logoutFlow(token: String): Flow<ResultState> = flow {
    // This runs before the try, so a failure here reaches the collector without any emitted state.
    val client = provideClient.get()
    try {
        emit(LoadingResult(LoadingState))
        service.logout(
            LogoutDto(refreshToken = token)
        )

        // Only the first bearer provider has its token cleared; a client without one is left as
        // is.
        client.authProviders
            .filterIsInstance<BearerAuthProvider>()
            .firstOrNull()
            ?.clearToken()


        withContext(Dispatchers.Main) {
            ClearSessionAction(
                this@logoutFlow
            ).invoke()
        }


        // Remove the locally stored card images
        val appDir = File(context.filesDir.absolutePath, "cardImages")
        // Delete results are ignored, and non-empty subdirectories are not removed.
        if (appDir.exists() && appDir.isDirectory) {
            appDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }

        withContext(Dispatchers.IO) {
            ClearCacheAction(
                this@logoutFlow
            ).invoke()
        }
        emit(DataResult(Unit))
    } catch (error: Exception) {
        error.printStackTrace()
        emit(ErrorResult(error))
    } finally {
        // Idle follows both the success and the error result, so collectors see loading end last.
        emit(LoadingResult(Idle))
    }
}
