/*
 * Renders the real reorder screen under Robolectric, drags the first card past the second with
 * synthetic touch events, then checks the order in both the view model and on the server. Each run
 * claims two cards for a new account and either waits for them to load before showing the screen
 * or shows it first. Nodes are found by walking the Compose semantics tree from the window's root
 * view, and their window bounds give the touch coordinates. After each event the main looper is
 * idled so Compose handles it before the next one.
 */
package com.norvilio.mycard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.reorder.ReorderCardsScreen
import com.norvilio.mycard.reorder.ReorderCardsViewModel
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ComposeScreen
import java.time.Duration

/** Reordering on the screen: a long press on a card and a drag past its neighbour moves it; the drop is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h900dp")
class ReorderCardsDragTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun dragTheFirstCardBelowTheSecond() = dragFirstBelowSecond(loadedBeforeShown = true)

    /** As in the app: the screen is up before the view model has loaded the cards. */
    @Test
    fun dragWhenTheCardsArriveAfterTheScreenIsShown() = dragFirstBelowSecond(loadedBeforeShown = false)

    private fun dragFirstBelowSecond(loadedBeforeShown: Boolean) {
        val graph = MyCardTestGraph(context, "reorderdrag")
        runBlocking {
            // Cards are claimed in this order, so the list starts with 4100000001 above
            // 4100000004.
            graph.cards.telneNo.execute(4100000001, LocalDate(1985, 3, 12)).toList()
            graph.cards.telneNo.execute(4100000004, LocalDate(1970, 1, 15)).toList()
        }
        val model = ReorderCardsViewModel(SavedStateHandle(), graph.cards.getCardsFromApi, graph.cards.reorderCard)
        // Loaded means both cards are in the state and the progress bar is idle.
        fun loaded() = model.state.value.cards.size == 2 && model.state.value.progressBarState == ProgressBarState.Idle
        if (loadedBeforeShown) awaitUntil(done = ::loaded)
        val screen = ComposeScreen.show { AlnoRioTheme { ReorderCardsScreen(model = model, onBackClicked = {}) } }
        // Robolectric draws no frames, so the list lays out cards that come late only on a new layout pass
        screen.waitUntil { screen.roots().forEach { it.view.requestLayout() }; loaded() && "Josef Huber" in screen.texts() }
        screen.idle()

        val root = screen.activity.window.decorView
        // Finds the first ViewRootForTest under the decor view, walks its unmerged semantics tree
        // depth first and returns the first node whose Text holds exactly the given string;
        // first() throws when none does.
        fun node(text: String): SemanticsNode {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            val owner = (root as android.view.ViewGroup).let { v ->
                fun find(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
                    ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                // !! fails the test when no Compose root is found under the decor view.
                find(v)!!
            }
            return all(owner.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        val from = node("Maria Muster").boundsInWindow.center
        val to = node("Josef Huber").boundsInWindow.center
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start and keeps the same x; at is the offset in ms, and
        // the touchscreen source makes it count as a finger.
        fun send(action: Int, y: Float, at: Long) {
            val event = MotionEvent.obtain(start, start + at, action, from.x, y, 0).apply { source = android.view.InputDevice.SOURCE_TOUCHSCREEN }
            root.dispatchTouchEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
        }
        send(MotionEvent.ACTION_DOWN, from.y, 0)
        // the long-press timeout runs on the real clock
        Thread.sleep(700)
        // Advancing the looper's clock by the same 700 ms runs the tasks that were posted for the
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // small steps, as a finger moves
        val steps = 60
        // Step i moves y by (to.y - from.y + 40) * i / 60, so at i = 30 the finger is halfway, and
        // at i = 60 it is 40 px below the second card's centre, past its neighbour; event times
        // run from 705 to 1000 ms.
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, from.y + (to.y - from.y + 40) * i / steps, 700L + i * 5)
        // Lifting at the overshoot point, 20 ms after the last move, drops the card there.
        send(MotionEvent.ACTION_UP, to.y + 40, 700L + steps * 5 + 20)

        // The view model must show the two cards swapped and be idle, meaning the drop has been
        // handled.
        awaitUntil { model.state.value.cards.map { it.cardNumber } == listOf(4100000004L, 4100000001L) &&
            model.state.value.progressBarState == ProgressBarState.Idle }
        // The server is polled until its order matches, which shows that the drop was sent.
        awaitUntil {
            runBlocking { graph.cards.getCardsFromApi.execute().toList() }
                .filterIsInstance<DataState2.Data<List<AlnoRio>>>().single().data.map { it.cardNumber } == listOf(4100000004L, 4100000001L)
        }
    }
}
