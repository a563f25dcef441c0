/*
 * Rebuilds the map's clustered markers from a list of excursions and shows the selected excursion
 * as a separate round photo marker outlined in its category colour. sync() waits for the map,
 * clears the clustering algorithm under its write lock, adds one item per categorised place other
 * than the selected one, then re-clusters. It removes the stored selected marker and launches
 * addSelectedMarker, keeping the job in a companion map keyed by the marker holder so that a newer
 * sync cancels an older pending load. addSelectedMarker loads the image, fits it to 40dp, masks it
 * to a circle, strokes it and stores the added marker in the holder.
 */
package app.map.ready

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue

import app.excursions.domain.Excursion
import app.imageload.CacheMode
import app.imageload.LoadResult
import app.imageload.RequestBuilder
import app.imaging.ImageLoader
import app.imaging.RequestExecution
import app.logger.Logger
import app.map.callbacks.MapController
import app.map.callbacks.MapProvider
import app.map.cluster.CategoryClusterItem

import clustering.Cancelable
import icons.IconFactory
import markers.MapDelegateWrapper
import markers.MarkerSpec
import state.StateHolder

import com.google.android.gms.maps.model.LatLng

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Each instance carries one snapshot of places and selection; markerHolder is the state shared
 * between syncs and is written both by sync() and by the launched load.
 */
internal class MarkerSyncTask(
    private val mapSource: MapProvider,
    private val database: Cancelable,
    private val places: List<Excursion>,
    private val selectedPlace: Excursion?,
    private val markerHolder: StateHolder<MapDelegateWrapper?>,
    private val scope: CoroutineScope,
    private val context: Context,
) {

    /**
     * Order matters: items are cleared and re-added before cluster() runs, and the old selected
     * marker is dropped before the new load starts.
     */
    suspend fun sync() {
        // The callback resumes the coroutine once the map is available
        val googleMap = suspendCoroutine<MapController> {
            mapSource.requestMap(LogUtils(it, 4))
        }
        val clearAlgorithm = database.algorithm
        // Clearing happens while holding the algorithm's write lock, as adding does below.
        clearAlgorithm.lock.writeLock().lock()
        try {
            clearAlgorithm.clearItems()
        } finally {
            clearAlgorithm.unlock()
        }
        // Places without categories are skipped because each item takes its colour from
        // categories.first(), which throws on an empty list.
        val placesWithCategories = places.filter { it.categories.isNotEmpty() }
        if (placesWithCategories.size != places.size) {
            Logger.warn()
        }
        placesWithCategories.forEach { place ->
            if (place != selectedPlace) {
                val item =
                    CategoryClusterItem(
                        LatLng(place.lat, place.lng),
                        place.title,
                        place.title,
                        place.id,
                        place.categories.first().color,
                        place.mainImage.url,
                    )
                val addAlgorithm = database.algorithm
                addAlgorithm.lock.writeLock().lock()
                try {
                    val decorator = addAlgorithm.decorator
                    if (decorator.delegate.addItem(item)) {
                        decorator.cache.trimToSize(-1)
                    }
                } finally {
                    addAlgorithm.unlock()
                }
            }
        }
        // Runs once, after every item has been added, so clusters reflect the full new set.
        database.cluster()
        Logger.info()
        // Until the launched load finishes the map shows no selected marker, and with no selection
        // it stays null.
        markerHolder.value?.remove()
        markerHolder.value = null
        // Launched separately so sync() returns without waiting for the image load. A load still
        // pending from an earlier sync is cancelled, so it cannot add a stale marker.
        pendingLoads.put(markerHolder, scope.launch { addSelectedMarker(googleMap) })?.cancel()
    }

    private suspend fun addSelectedMarker(googleMap: MapController) {
        // With no selected place nothing is drawn and the holder keeps the null set by sync().
        val place = selectedPlace ?: return

        // 40dp in pixels from system metrics, e.g. 80px at density 2; the marker is square, so
        // height equals width.
        val width =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                Resources.getSystem().displayMetrics,
            ).toInt()
        val height = width

        val imageLoader = ImageLoader.get(context)
        val requestBuilder = RequestBuilder(context)
        requestBuilder.data = place.mainImage.url
        requestBuilder.placeholderResId = com.brainbehind.AlnoRio.R.drawable.ic_circle
        requestBuilder.fallbackResId = com.brainbehind.AlnoRio.R.drawable.ic_circle
        requestBuilder.memoryCachePolicy = CacheMode.ENABLED
        // The bitmap is drawn onto software canvases below, which hardware bitmaps cannot be used
        // with.
        requestBuilder.allowHardware = false
        val request = requestBuilder.build()

        // Runs the image request in its own coroutine scope
        @Suppress("UNCHECKED_CAST")
        val result = coroutineScope(
            RequestExecution(imageLoader, null, request) as suspend CoroutineScope.() -> LoadResult,
        )

        // A result without a drawable throws IllegalStateException, so no marker is added for that
        // load.
        val drawable = checkNotNull(result.drawable())

        val drawableIntrinsicWidth = drawable.intrinsicWidth
        val drawableIntrinsicHeight = drawable.intrinsicHeight

        val bitmap: Bitmap
        // A BitmapDrawable reuses its bitmap, rescaled only when its pixel size differs from the
        // intrinsic size; any other drawable is rendered at its intrinsic size into a new ARGB
        // bitmap.
        if (drawable is BitmapDrawable) {
            val bitmapWidth = drawableIntrinsicWidth
            val bitmapHeight = drawableIntrinsicHeight
            val sourceBitmap = drawable.bitmap
            if (sourceBitmap != null) {
                bitmap =
                    if (bitmapWidth == sourceBitmap.width && bitmapHeight == sourceBitmap.height) {
                        sourceBitmap
                    } else {
                        Bitmap.createScaledBitmap(sourceBitmap, bitmapWidth, bitmapHeight, true)
                    }
            } else {
                throw IllegalArgumentException("bitmap is null")
            }
        } else {
            val oldBounds = drawable.bounds
            val bitmapWidth = drawableIntrinsicWidth
            val bitmapHeight = drawableIntrinsicHeight
            val drawableLeft = oldBounds.left
            val drawableTop = oldBounds.top
            val drawableRight = oldBounds.right
            val drawableBottom = oldBounds.bottom

            val newBitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888,
            )

            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            val canvas = Canvas(newBitmap)
            drawable.draw(canvas)

            // Bounds are restored so drawing into the bitmap leaves the drawable's layout as it
            // was.
            drawable.setBounds(
                drawableLeft,
                drawableTop,
                drawableRight,
                drawableBottom,
            )

            bitmap = newBitmap
        }

        // ---------------------------
        // Scale to fit desired bounds
        // ---------------------------

        val roundBitmap: Bitmap
        run {
            val targetWidth = width
            val targetHeight = height

            val bitmapWidth: Int
            val bitmapHeight: Int
            // True when the width is the limiting side. Example at 80px target: a 200x100 bitmap
            // gives 2.5 >= 1.25, so width becomes 80 and height 80/200*100 = 40.
            val bitmapAspectRatio =
                bitmap.width / targetWidth.toFloat() >= bitmap.height / targetHeight.toFloat()

            if (bitmapAspectRatio) {
                bitmapWidth = targetWidth
                bitmapHeight = (bitmapWidth / bitmap.width.toFloat() * bitmap.height).toInt()
            } else {
                bitmapHeight = targetHeight
                bitmapWidth = (bitmapHeight / bitmap.height.toFloat() * bitmap.width).toInt()
            }

            val outputBitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888,
            )

            val scaleX = bitmapWidth.toFloat() / bitmap.width
            val scaleY = bitmapHeight.toFloat() / bitmap.height
            val pivotX = bitmapWidth / 2f
            val pivotY = bitmapHeight / 2f

            val scaleMatrix = Matrix()
            scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY)

            val canvas = Canvas(outputBitmap)
            canvas.setMatrix(scaleMatrix)
            // The source is placed centred on the pivot, then scaled about that pivot by the
            // matrix so it fills the output; the halves use integer division.
            canvas.drawBitmap(
                bitmap,
                pivotX - bitmap.width / 2,
                pivotY - bitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG),
            )

            roundBitmap = outputBitmap
        }

        // -----------------------
        // Convert to round bitmap
        // -----------------------

        val output = Bitmap.createBitmap(
            roundBitmap.width,
            roundBitmap.height,
            Bitmap.Config.ARGB_8888,
        )

        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, roundBitmap.width, roundBitmap.height)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = 0xff424242.toInt()
        // The circle's radius is half the width, centred in the bitmap; only its alpha matters,
        // since SRC_IN below keeps the photo's pixels only where this circle was drawn.
        canvas.drawCircle(
            (roundBitmap.width / 2).toFloat(),
            (roundBitmap.height / 2).toFloat(),
            (roundBitmap.width / 2).toFloat(),
            paint,
        )

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(roundBitmap, rect, rect, paint)

        // Falls back to white when there is no category; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        val categoryColor = place.categories.firstOrNull()?.color ?: "#ffffff"

        // -----
        // Stroke
        // -----

        val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics,
        )

        val strokePaint = Paint()
        strokePaint.color = Color.parseColor(categoryColor)
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE

        // The stroke is centred on the path, so the radius is inset by half the stroke width to
        // keep it inside the bitmap: at density 2, 40 - 4/2 = 38.
        canvas.drawCircle(
            (roundBitmap.width / 2).toFloat(),
            (roundBitmap.height / 2).toFloat(),
            roundBitmap.width / 2 - strokeWidth / 2,
            strokePaint,
        )

        // ------------
        // Add on map
        // ------------

        val markerOptions = MarkerSpec()
        // A z-index of 10 draws this marker over markers with a lower z-index.
        markerOptions.zIndex = 10f
        markerOptions.position = LatLng(place.lat, place.lng)
        markerOptions.icon = IconFactory.fromBitmap(output)

        // Stored so the next sync can remove it; a marker stored by an earlier load is removed first.
        val addedMarker = googleMap.addMarker(markerOptions)
        // Replacing rather than only setting ensures a marker left by an earlier load is removed
        // from the map.
        markerHolder.value?.remove()
        markerHolder.value = addedMarker
    }

    private companion object {
        /**
         * Shared by all instances; weak keys let an entry go once its holder is no longer
         * referenced elsewhere, and put returns the previous job so sync can cancel it.
         */
        val pendingLoads = WeakHashMap<StateHolder<MapDelegateWrapper?>, Job>()
    }
}
