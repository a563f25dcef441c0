/*
 * Starts the app the way a user would inside Robolectric. SplashActivity is built first and the
 * test waits for the intent it fires. MainActivity is then built from that same intent, so it gets
 * whatever the splash put into it. Its first screen counts as shown only once it has texts and the
 * offline title is not among them.
 */
package com.norvilio.app

import com.norvilio.app.ui.MainActivity
import com.norvilio.app.R
import com.norvilio.app.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.ComposeScreen
import testsupport.StartedApp
import testsupport.StubBackend

/**
 * The app's start, and the README's start command (mvn -B -o test -Dtest=AppStart): the stub server,
 * the splash (2 s), then MainActivity with the first screen; prints its texts and writes
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun splashThenTheFirstScreen() {
        // Besides printing the address for the reader, this reads StubBackend.url before any
        // activity is built.
        println("stub server: " + StubBackend.url)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's delay runs on the coroutines' own clock (real time), not the looper's.
        ComposeScreen(splash).waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // peekNextStartedActivity in the wait only looks; nextStartedActivity takes the intent off
        // the queue so it can be handed on.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        // Building with `next` gives MainActivity the splash's own intent instead of a fresh one.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val screen = ComposeScreen(main)
        // Connecting before the wait matters: while offline, the offline title is among the texts,
        // and the wait below would time out.
        StartedApp.connectNetwork(main)
        // Connected, the app shows its first screen (on a fresh install: the welcome).
        screen.waitUntil { screen.texts().isNotEmpty() && main.getString(R.string.offline_label_title) !in screen.texts() }
        println("first screen: " + screen.texts())
        println("picture: " + screen.png("app-start").absolutePath)
        assertTrue(screen.texts().isNotEmpty())
    }
}
