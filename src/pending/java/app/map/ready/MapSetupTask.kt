/*
 * Configures a newly available map in one pass. It waits for the controller, then sets a UI option
 * and a map style through raw binder transactions on the controller's delegate. Next it builds a
 * new cluster manager into mapState with a custom renderer and click listeners, and finally
 * registers camera and selection listeners. The steps run strictly in order, and any
 * RemoteException is rethrown wrapped in HtmlConverterException, so a failed step skips all later
 * ones.
 */
package app.map.ready

import app.cart.ui.CameraMoveState
import app.cart.ui.ClusterItemCallback
import app.clustering.MarkerClusterManager
import app.htmlconverter.HtmlConverterException
import app.map.binder.BinderProxy
import app.map.callbacks.MapListenerStub
import app.map.callbacks.MapCallbacks
import app.map.callbacks.MapController
import app.map.cluster.CategoryClusterRenderer
import app.map.parcel.ParcelWriter
import app.map.style.MapStyle
import app.map.wrapper.DelegateWrapper
import android.content.Context
import android.os.RemoteException
import androidx.compose.runtime.MutableState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

suspend fun mapSetupTask(
    map: MapCallbacks,
    mapState: MutableState<Any?>,
    context: Context,
    scope: CoroutineScope,
    onReady: (Any) -> Unit,
    cameraState: MutableState<*>,
    markerState: MutableState<*>,
    onLoaded: (Context) -> Unit,
) {
    val gm = suspendCoroutine<MapController> { continuation -> map.getMapAsync { continuation.resume(it) } }
    val delegate = gm.delegate
    // Fetch the UI settings delegate over the binder once and cache it on the map.
    val settings = try {
        if (gm.uiSettings == null) {
            val reply = delegate.I(delegate.J(), 25)
            val binder = reply.readStrongBinder()
            val settingsProxy = if (binder == null) {
                null
            } else {
                // A local implementation in the same process is used directly; otherwise a new
                // proxy wraps the remote binder.
                val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                local as? BinderProxy
                    ?: BinderProxy(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4)
            }
            // The binder is read out before the reply parcel is recycled, since a recycled parcel
            // must not be read again.
            reply.recycle()
            gm.uiSettings = DelegateWrapper(settingsProxy, 5)
        }
        gm.uiSettings
    } catch (e: RemoteException) {
        throw HtmlConverterException(e, 0)
    }
    try {
        val settingsProxy = settings.delegate as BinderProxy
        val data = settingsProxy.J()
        data.writeInt(1)
        settingsProxy.N(data, 5)
    } catch (e: RemoteException) {
        throw HtmlConverterException(e, 0)
    }
    // The style JSON turns off visibility for every feature of type poi.
    val style = "[\n" +
        "  {\n" +
        "    \"featureType\": \"poi\",\n" +
        "    \"stylers\": [\n" +
        "      { \"visibility\": \"off\" }\n" +
        "    ]\n" +
        "  }\n" +
        "]"
    val styleOptions = MapStyle(style)
    try {
        val data = delegate.J()
        ParcelWriter.writeParcelable(data, styleOptions)
        val reply = delegate.I(data, 91)
        // The reply's int is read and dropped before the parcel is recycled.
        reply.readInt()
        reply.recycle()
    } catch (e: RemoteException) {
        throw HtmlConverterException(e, 0)
    }
    // A new cluster manager replaces whatever mapState held, so each setup run starts clustering
    // from scratch.
    mapState.value = MarkerClusterManager(context, gm)
    val owner = mapState.value as MarkerClusterManager?
    if (owner != null) {
        val renderer = CategoryClusterRenderer(context, scope, gm, owner)
        renderer.animate = false
        // Detach the previous renderer before installing the new one.
        val previous = owner.renderer
        // Clearing every listener on the old renderer and on both of its manager's groups unhooks
        // the old renderer before it is replaced.
        previous.clusterClickListener = null
        previous.itemClickListener = null
        owner.markerGroup.clear()
        owner.clusterGroup.clear()
        val previousManager = previous.manager
        val clusterGroup = previousManager.clusterGroup
        clusterGroup.longClickListener = null
        clusterGroup.clickListener = null
        clusterGroup.infoWindowListener = null
        val markerGroup = previousManager.markerGroup
        markerGroup.longClickListener = null
        markerGroup.clickListener = null
        markerGroup.infoWindowListener = null
        owner.renderer = renderer
        renderer.attach()
        // The manager's current listeners are copied onto the new renderer before clustering; the
        // assignments after cluster() then replace them on both the manager and the renderer.
        owner.renderer.clusterClickListener = owner.clusterClickListener
        owner.renderer.itemClickListener = owner.itemClickListener
        owner.cluster()
        val clusterClick = CameraMoveState(gm, 20)
        owner.clusterClickListener = clusterClick
        val current = owner.renderer
        current.clusterClickListener = clusterClick
        val itemClick = ClusterItemCallback(10, onReady, owner)
        owner.itemClickListener = itemClick
        current.itemClickListener = itemClick
    }
    // The camera listener is built around cameraState and sent over the delegate wrapped in a
    // listener stub.
    val cameraListener = CameraMoveState(cameraState, 21)
    try {
        val data = delegate.J()
        ParcelWriter.writeStrongInterface(data, MapListenerStub(cameraListener))
        delegate.N(data, 96)
    } catch (e: RemoteException) {
        throw HtmlConverterException(e, 0)
    }
    // Registered last, after mapState already holds the new cluster manager.
    val selectionListener = MapSelectionListener(mapState, cameraState, markerState, gm, onLoaded)
    try {
        val data = delegate.J()
        ParcelWriter.writeStrongInterface(data, MapListenerStub(selectionListener))
        delegate.N(data, 99)
    } catch (e: RemoteException) {
        throw HtmlConverterException(e, 0)
    }
}
