/*
 * On a marker tap, builds a latLngZoom value at the marker's position one zoom step in and writes
 * it into a parcel for the camera delegate; drag start and end are ignored.
 */
package mapview

import android.os.RemoteException
import cache.CacheFileResolver
import callbacks.CameraCallback
import callbacks.OnMarkerClickListener
import callbacks.OnMarkerDragEndListener
import callbacks.OnMarkerDragStartListener
import app.htmlconverter.HtmlConverterException
import markers.MapDelegateWrapper
import parcels.ParcelHelper
import wrapper.ParcelableItem

class MarkerEventHandler(val map: ContinueEvent)
    : OnMarkerDragStartListener,
    OnMarkerClickListener,
    OnMarkerDragEndListener
{

    override fun onMarkerClick(marker: MapDelegateWrapper): Boolean {
        var b = false
        val animState = map.cameraMoveState
        // Without cameraMoveState the tap is not handled and false is returned.
        if (animState != null) {
            val markerOptions = map.markerManager.itemsByMarker[marker]
            // Throws NullPointerException if the marker has no registered options or no position.
            val position1 = markerOptions!!.position!!
            val asd1 = position1
            val position = animState.mapRef as CameraCallback
            val latLngBounds = position.cameraPosition().zoom
            // Zoom 20 is kept as is; any other zoom goes up by one, so 12 becomes 13.
            val indBounds = if (latLngBounds == 20f) latLngBounds else latLngBounds + 1f
            val costGroup3 = CacheFileResolver.latLngZoom(asd1, indBounds)
            val it = costGroup3.wrapped
            try {
                val lib7 = position.delegate
                val itList = (it as ParcelableItem)
                val parcel = lib7.J()
                ParcelHelper.writeItem(parcel, itList)
                lib7.N(parcel, 5)
                b = true
            } catch (e: RemoteException) {
                // RemoteException is rethrown wrapped, so b only becomes true after the parcel is
                // handed over.
                throw HtmlConverterException(e, 0)
            }
        }
        return b
    }

    override fun onMarkerDragStart(marker: MapDelegateWrapper) {
        // Nothing to do.
    }

    override fun onMarkerDragEnd(marker: MapDelegateWrapper) {
        // Nothing to do.
    }
}
