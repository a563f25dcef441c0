/*
 * Wraps a compose rule in an outer rule that registers ComponentActivity with Robolectric's
 * package manager before the compose rule starts. This way the compose rule's activity can be
 * launched without a test manifest entry.
 */
package testsupport

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** [compose] with the compose rule's ComponentActivity declared, as a test manifest would declare it. */
fun declaringComposeActivity(compose: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        // Runs around the compose rule: the registration happens first, then base.evaluate() runs
        // the compose rule and the test.
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Context>()
            // addActivityIfNotPresent leaves an existing entry alone, so running it before every
            // test does no harm.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}.around(compose)
