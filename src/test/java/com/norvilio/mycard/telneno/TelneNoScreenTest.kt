package com.norvilio.mycard.telneno

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.mycard.MyCardTestGraph
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import org.joda.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import testsupport.declaringComposeActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J15 on the screen: the holder's data is shown, the button waits for the birth date, then claims the card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class TelneNoScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = declaringComposeActivity(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun claimButtonWaitsForTheBirthDateThenReturnsToMyCards() {
        val graph = MyCardTestGraph(context, "j15screen")
        val model = TelneNoViewModel(
            routeState("cardNumber" to 4100000004L, "firstname" to "Josef", "lastname" to "Huber"), graph.cards.telneNo
        )
        var backToMyCards = false
        compose.setContent {
            AlnoRioTheme { TelneNoScreen(model = model, navigateToMyCards = { backToMyCards = true }, onBackClicked = {}) }
        }
        compose.onNodeWithText("Josef").assertExists()
        compose.onNodeWithText("4100000004").assertExists()
        // the toolbar carries the same title: the button is the clickable node of that text
        val button = compose.onNode(hasText(context.getString(R.string.add_registered_card_button_main_title)) and hasClickAction())
        button.assertIsNotEnabled()
        model.onTriggerEvent(TelneNoScreenEvents.SetBirthdate(LocalDate(1970, 1, 15)))
        button.assertIsEnabled().performClick()
        awaitUntil { compose.waitForIdle(); backToMyCards }
    }
}
