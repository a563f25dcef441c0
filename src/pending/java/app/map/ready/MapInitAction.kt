/*
 * Acts as a map factory that takes a Context. It logs, launches mapSetupTask in scope with the
 * values captured at construction, including the stored context rather than its argument, and
 * returns the same map at once, before setup finishes.
 */
package app.map.ready

import app.logger.LoggerHolder
import app.map.callbacks.MapCallbacks
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapInitAction(
    val scope: CoroutineScope,
    val map: MapCallbacks,
    val mapState: MutableState<Any?>,
    val context: Context,
    val onReady: (Any) -> Unit,
    val cameraState: MutableState<*>,
    val markerState: MutableState<*>,
    val onLoaded: (Context) -> Unit,
) : (Context) -> MapCallbacks {

    override fun invoke(it: Context): MapCallbacks {
        LoggerHolder.logger.log()
        scope.launch { mapSetupTask(map, mapState, context, scope, onReady, cameraState, markerState, onLoaded) }
        return map
    }
}
