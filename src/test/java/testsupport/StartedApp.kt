package testsupport

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.ui.MainActivity
import com.norvilio.auth.interactors.PreferenceKeys
import com.norvilio.core.dataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as a user has it: the manifest's AlnoRioApplication with its Dagger component, MainActivity started
 * by the system (with a link, if given), the network connected, every client on the stub server. A test reaches
 * routes as the user does (bottom bar, buttons, links) and reads and clicks the texts on screen.
 */
class StartedApp private constructor(private val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val screen = ComposeScreen(controller.get())

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /** The texts on screen (the activity's and its dialogs' windows), after the frame the device would draw. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The content descriptions on screen (images, icons). */
    fun descriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Waits until [text] (a text or a content description) is on screen; fails with what is on screen instead. */
    fun waitFor(text: String, millis: Long = 20_000): StartedApp = apply {
        check(screen.waitUntil(millis) { text in texts() || text in descriptions() }) { "\"$text\" not on screen: ${texts()} ${descriptions()}" }
    }

    /** Clicks what shows [text] (a text or a content description) once it is on screen. */
    fun click(text: String): StartedApp = apply { perform(text, SemanticsActions.OnClick) { it() } }

    /** Clicks the last of several that show [text] (e.g. the settings of the card scrolled to, after the toolbar's). */
    fun clickLast(text: String): StartedApp = apply { perform(text, SemanticsActions.OnClick, last = true) { it() } }

    /** Types [value] into the field labelled [label] (its label, placeholder or current text). */
    fun type(label: String, value: String): StartedApp = apply { perform(label, SemanticsActions.SetText) { it(AnnotatedString(value)) } }

    /** Types [value] into the one-time-code field (its boxes show no label). */
    fun typeCode(value: String): StartedApp = apply {
        screen.waitUntil { editable().isNotEmpty() }
        editable().first().config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        screen.idle()
    }

    /** Ticks the check box on screen, the [index]-th where there are more (it shows no text of its own). */
    fun tick(index: Int = 0): StartedApp = apply {
        screen.waitUntil { checkBoxes().size > index }
        checkBoxes()[index].config[SemanticsActions.OnClick].action!!()
        screen.idle()
    }

    private fun checkBoxes() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun editable() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** The web view on screen (the portal's pages). */
    fun webView(): WebView {
        fun find(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // a web view inside a Scaffold's content is made when that content is laid out
        screen.waitUntil { nodes(); find(activity.window.decorView) != null }
        return checkNotNull(find(activity.window.decorView)) { "no web view on screen: ${texts()}" }
    }

    /** The activity the app starts next (the browser, the payment sheet), once it asks for one; [what] names it when none comes. */
    fun nextStartedActivity(what: String): Intent {
        screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return checkNotNull(shadowOf(activity).nextStartedActivity) { "no $what opened: ${texts()}" }
    }

    /** The address the web view on screen was last told to load. */
    fun loadedUrl(): String? = shadowOf(webView()).lastLoadedUrl

    /** Runs [action] of the nearest node holding [text] (itself or an ancestor). */
    private fun <T : Function<Boolean>> perform(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>, last: Boolean = false, run: (T) -> Unit) {
        waitFor(text)
        val holders = nodes().filter { it.shows(text) }
        run(checkNotNull((if (last) holders.reversed() else holders).firstNotNullOfOrNull { actionOf(it, action) }) { "nothing on screen holding $text takes ${action.name}" })
        screen.idle()
    }

    /** The node shows [text] as its text, its field's text or its content description. */
    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            text in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** [action] of [node] or of its nearest ancestor that takes it. */
    private fun <T : Function<Boolean>> actionOf(node: SemanticsNode?, action: SemanticsPropertyKey<AccessibilityAction<T>>): T? =
        node?.let { it.config.getOrNull(action)?.action ?: actionOf(it.parent, action) }

    /** The semantics nodes of this activity's windows, topmost first (sheets, dialogs), laid out as the next frame would. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return screen.windows().reversed().flatMap { screen.roots(it) }
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Logs in through the app's own screens: My Card tab, e-mail, password. */
    fun logIn(email: String = DEMO_EMAIL, password: String = DEMO_PASSWORD): StartedApp = apply {
        click(string(com.norvilio.R.string.tab_bar_label_my_card))
        type(string(com.norvilio.R.string.pre_login_label_email), email)
        click(string(com.norvilio.R.string.pre_login_button_next))
        type(string(com.norvilio.R.string.login_label_password), password)
        click(string(com.norvilio.R.string.login_button_login))
    }

    /** Long-presses what shows [text] (e.g. the card number, which copies it). */
    fun longClick(text: String): StartedApp = apply { perform(text, SemanticsActions.OnLongClick) { it() } }

    /** Scrolls the (first) list on screen to its item [index], as a swipe would. */
    fun scrollTo(index: Int): StartedApp = apply {
        screen.waitUntil { nodes().any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(index)
        screen.idle()
    }

    /** Clicks the first control after what shows [text] (a control that shows no text or description of its own). */
    fun clickAfter(text: String): StartedApp = apply {
        waitFor(text)
        val all = nodes()
        val at = all.indexOfFirst { it.shows(text) }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        screen.idle()
    }

    /** Clicks the [index]-th icon described by [description] (-1: the last), where it or its holder takes clicks (icons without a text, e.g. "+"). */
    fun clickIcon(description: String, index: Int): StartedApp = apply {
        fun icons() = nodes().filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        check(screen.waitUntil { icons().size > maxOf(index, -index - 1) }) { "no icon $index \"$description\": ${texts()}" }
        checkNotNull(icons().let { actionOf(it[if (index < 0) it.size + index else index], SemanticsActions.OnClick) }) { "icon $index \"$description\" takes no clicks" }()
        screen.idle()
    }

    companion object {
        const val DEMO_EMAIL = "demo@example.com"
        const val DEMO_PASSWORD = "Demo1234!"
        private var running: StartedApp? = null

        /**
         * Starts the app logged out. On [firstLaunch] (a fresh install) it opens the welcome; otherwise the welcome
         * was dismissed on an earlier launch. [link]: the app is opened from that link.
         */
        fun start(firstLaunch: Boolean = false, link: String? = null): StartedApp {
            StubBackend.url
            // an earlier test's app would keep working on the same DataStore (its looper is gone): end its view models
            running?.activity?.viewModelStore?.clear()
            ComposeScreen.reviveUiDispatcher()
            val context = ApplicationProvider.getApplicationContext<Context>()
            // the DataStore outlives the test's application in the sandbox: start from what a new install has
            runBlocking {
                context.dataStore.edit {
                    it.clear()
                    if (!firstLaunch) it[PreferenceKeys.SHOW_WELCOME_SCREEN] = false
                }
            }
            val intent = Intent(context, MainActivity::class.java).apply { link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) } }
            val controller = withoutInfiniteAnimations {
                Robolectric.buildActivity(MainActivity::class.java, intent).create().start().also {
                    // the system reports the network as soon as the activity listens, before its first frame
                    connectNetwork(context)
                    it.postCreate(null).resume().visible()
                }
            }
            return StartedApp(controller).also { running = it; it.screen.idle() }
        }

        /**
         * As compose tests do: the window [block] attaches ends infinite animations (the card logo, spinners) at once,
         * else the looper never idles (each frame schedules the next and advances the clock).
         */
        @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
        private fun <R> withoutInfiniteAnimations(block: () -> R): R = WindowRecomposerPolicy.withFactory({
            it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations")
            })
        }, block)

        /** Plays the system's part: Robolectric reports no network to the app's callbacks by itself. */
        fun connectNetwork(context: Context) {
            val cm = shadowOf(context.getSystemService(ConnectivityManager::class.java))
            val network = ShadowNetwork.newInstance(1)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            cm.setNetworkCapabilities(network, caps)
            cm.networkCallbacks.forEach { it.onAvailable(network) }
        }

        /** Plays the system's part when the network goes away (see [connectNetwork]). */
        fun disconnectNetwork(context: Context) {
            val cm = shadowOf(context.getSystemService(ConnectivityManager::class.java))
            cm.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        }
    }
}
