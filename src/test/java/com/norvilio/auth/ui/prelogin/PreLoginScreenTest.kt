package com.norvilio.auth.ui.prelogin

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.R
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.theme.AlnoRioTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import testsupport.declaringComposeActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J6 on the screen: the e-mail typed into the pre-login screen opens the password login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class PreLoginScreenTest {
    private val compose = createComposeRule()

    /** The compose rule's ComponentActivity, declared as the test manifest would declare it. */
    @get:Rule
    val rules: RuleChain = declaringComposeActivity(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val auth = AuthTestGraph(context).interactors

    @Test
    fun typedEmailOpensTheLogin() {
        var opened: Pair<String, RouteNew?>? = null
        compose.setContent {
            AlnoRioTheme {
                PreLoginScreen(
                    viewModel = PreLoginViewModel(routeState(), auth.checkEmailLoginable, auth.requestOTP),
                    navigateLogin = { email, destination -> opened = email to destination },
                    navigateToOtp = { _, _, _ -> },
                    navigateRegister = { _, _, _ -> },
                    openWebScreen = { _, _ -> },
                )
            }
        }
        compose.onNodeWithText(context.getString(R.string.pre_login_label_email)).performTextInput("demo@example.com")
        compose.onNodeWithText(context.getString(R.string.pre_login_button_next)).performScrollTo().performClick()
        AuthTestGraph.awaitUntil { opened != null }
        assertEquals("demo@example.com" to null, opened)
    }
}
