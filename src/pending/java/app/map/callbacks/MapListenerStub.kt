/*
 * Turns incoming Binder transactions from the maps service into calls on app listeners. Each
 * constructor registers the stub under one listener interface descriptor and sets a kind number
 * that picks the branch of dispatchTransaction that reads the parcel. Every branch accepts only
 * transaction code 1. It reads its arguments, calls enforceNoDataAvail, passes the result to the
 * stored listener and writes a no-exception reply. Any other code returns false, which reports the
 * transaction as unhandled.
 */
package app.map.callbacks

import android.os.Parcel
import androidx.compose.runtime.MutableState
import app.map.camera.CameraMoveState
import app.map.cluster.MapCameraPosition
import app.map.marker.MapMarker
import app.map.ready.IdleCameraHandler
import app.map.ready.MapReadyContinuation
import app.maps.internal.delegate.MapDelegate
import app.maps.internal.stub.BinderStub
import app.maps.internal.wrapper.ObjectWrapperHelper
import app.maps.internal.wrapper.ParcelHelper
import app.util.async.Cancelable

/**
 * Binder stub for the Google Maps listener interfaces; [kind] tells which
 * listener type [listener] holds.
 */
public class MapListenerStub : BinderStub {

  /**
   * Set only by the constructors, to a value from 0 to 5; the else branch of dispatchTransaction
   * handles 5.
   */
  public val kind: Int

  /**
   * Each branch casts this back to the type its constructor paired with the kind, so kind and
   * listener must always be set together.
   */
  public val listener: Any

  public constructor(listener: ViewState) : super(
    "com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 4
  ) {
    kind = 2
    this.listener = listener
  }

  public constructor(listener: BookSelectedEvent) : super(
    "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 4
  ) {
    kind = 3
    this.listener = listener
  }

  public constructor(listener: BackEvent) : super(
    "com.google.android.gms.maps.internal.IOnMarkerClickListener", 4
  ) {
    kind = 0
    this.listener = listener
  }

  public constructor(listener: CameraMoveState) : super(
    "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 4
  ) {
    kind = 4
    this.listener = listener
  }

  public constructor(listener: MapReadyContinuation) : super(
    "com.google.android.gms.maps.internal.IOnMapReadyCallback", 4
  ) {
    kind = 1
    this.listener = listener
  }

  public constructor(listener: IdleCameraHandler) : super(
    "com.google.android.gms.maps.internal.IOnCameraIdleListener", 4
  ) {
    kind = 5
    this.listener = listener
  }

  override fun dispatchTransaction(
    code: Int,
    data: Parcel,
    reply: Parcel
  ): Boolean {
    return when (kind) {
      0 -> {
        if (code == 1) {
          val markerDelegate = ObjectWrapperHelper.asInterface(data.readStrongBinder())
          ParcelHelper.enforceNoDataAvail(data)
          val marker = MapMarker(markerDelegate)
          // The Boolean result becomes 1 or 0 and is written after the no-exception header, so the
          // caller can read whether the click was handled.
          val handled = if ((listener as BackEvent).onMarkerClick(marker)) 1 else 0
          reply.writeNoException()
          reply.writeInt(handled)
          true
        } else {
          false
        }
      }

      1 -> {
        if (code == 1) {
          val binder = data.readStrongBinder()
          // A null binder gives a null delegate. Otherwise an in-process MapDelegate is reused,
          // and failing that a proxy is built on the binder with the map delegate descriptor.
          val mapDelegate: MapDelegate? = if (binder == null) {
            null
          } else {
            val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
            localInterface as? MapDelegate
              ?: MapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
          }
          ParcelHelper.enforceNoDataAvail(data)
          // Resuming the continuation passes the wrapped map to the coroutine waiting for the
          // ready callback.
          val wrapper = MapDelegateWrapper(mapDelegate)
          (listener as MapReadyContinuation).continuation.resumeWith(Result.success(wrapper))
          reply.writeNoException()
          true
        } else {
          false
        }
      }

      2 -> {
        if (code == 1) {
          val markerDelegate = ObjectWrapperHelper.asInterface(data.readStrongBinder())
          ParcelHelper.enforceNoDataAvail(data)
          val marker = MapMarker(markerDelegate)
          (listener as ViewState).onInfoWindowClick(marker)
          reply.writeNoException()
          true
        } else {
          false
        }
      }

      3 -> {
        if (code == 1) {
          val markerDelegate = ObjectWrapperHelper.asInterface(data.readStrongBinder())
          ParcelHelper.enforceNoDataAvail(data)
          val marker = MapMarker(markerDelegate)
          (listener as BookSelectedEvent).onInfoWindowLongClick(marker)
          reply.writeNoException()
          true
        } else {
          false
        }
      }

      4 -> {
        if (code == 1) {
          // Only reason 1 sets movedByGesture to true; any other reason leaves it unchanged.
          val reason = data.readInt()
          ParcelHelper.enforceNoDataAvail(data)
          val state = listener as CameraMoveState
          if (reason == 1) {
            @Suppress("UNCHECKED_CAST")
            (state.movedByGesture as MutableState<Boolean>).value = true
          }
          reply.writeNoException()
          true
        } else {
          false
        }
      }

      else -> {
        if (code == 1) {
          val handler = listener as IdleCameraHandler
          // A pending task, if there is one, is cancelled before bounds are checked.
          val pendingTask = handler.pendingTask.value as Cancelable?
          pendingTask?.cancel()
          val moveStarted = handler.moveStarted
          val updateRequested = handler.updateRequested
          // Bounds are reported when either flag is set. For example, moveStarted false with
          // updateRequested true still invokes onBoundsChanged.
          if (moveStarted.value || updateRequested.value) {
            val map = handler.map
            val latLngBounds = map.projection.visibleRegion.latLngBounds
            // Combines the visible region's bounds with the current zoom and tilt, and passes
            // false as the last argument.
            val cameraPosition = MapCameraPosition(
              latLngBounds,
              map.cameraPosition.zoom,
              map.cameraPosition.tilt,
              false
            )
            handler.onBoundsChanged.invoke(cameraPosition)
          }
          // Both flags are cleared whether or not bounds were reported, so a later idle event with
          // no new movement or request reports nothing.
          updateRequested.value = false
          moveStarted.value = false
          reply.writeNoException()
          true
        } else {
          false
        }
      }
    }
  }
}
