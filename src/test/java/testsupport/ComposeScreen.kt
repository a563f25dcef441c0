package testsupport

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Compose content on screen under Robolectric without the compose test rule (which needs Espresso's
 * hamcrest): the texts the semantics tree shows, clicks through its OnClick actions, a PNG of the window.
 */
class ComposeScreen(val activity: Activity) {
    /** Runs the main looper (and its delayed tasks) until [done] holds or [millis] pass. */
    fun waitUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return done()
    }

    /** Runs what is due within the next frames (a bounded run: an endless animation would never let idle() end). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The compose roots in [view]'s tree. */
    fun roots(view: View = activity.window.decorView): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity's window and the windows opened over it since (dialogs, sheets), bottom first; earlier tests' windows stay listed before it. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return windows.filterIsInstance<View>().dropWhile { it !== activity.window.decorView }
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return windows().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Every text on screen, in drawing order. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The content descriptions on screen (images, icons). */
    fun descriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Clicks the nearest clickable node holding [text] (itself or an ancestor). */
    fun click(text: String) {
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "nothing clickable holds $text" }.invoke()
        idle()
    }

    /** Draws the window into target/[name].png. */
    fun png(name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val file = File("target/$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        fun show(content: @Composable () -> Unit): ComposeScreen {
            reviveUiDispatcher()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent(content = content)
            return ComposeScreen(activity).also { it.idle() }
        }

        /**
         * Compose's AndroidUiDispatcher.Main is one per JVM. Robolectric drops the main looper's messages
         * and the Choreographer's callbacks between tests, so a test that ends with a dispatch scheduled
         * leaves its "scheduled" flags set and no message behind: every later screen then gets no effects
         * (LaunchedEffect, flow collection) and no recomposition. Re-post the lost dispatch.
         */
        fun reviveUiDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            val callback = field("dispatchCallback").get(dispatcher)
            val handler = field("handler").get(dispatcher) as Handler
            synchronized(field("lock").get(dispatcher)) {
                if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                    handler.removeCallbacks(callback as Runnable)
                    handler.post(callback)
                }
                if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
                    dispatcher.choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
                    dispatcher.choreographer.postFrameCallback(callback)
                }
            }
        }
    }
}
