/*
 * Shows the splash screen as Compose content, and once openMainActivity is called it starts
 * MainActivity and finishes itself.
 */
package com.norvilio.app.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.splash.SplashContent
import com.norvilio.app.ui.MainActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds SplashContent from this activity and 1, then invokes the result inside the
        // current composition.
        setContent { SplashContent(this, 1).invoke(currentComposer, 0) }
    }

    /** Called when the splash is over: opens MainActivity and closes the splash. */
    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing right after starting keeps the splash off the back stack, so Back from
        // MainActivity does not return here.
        finish()
    }
}
