/*
 * Pairs two abstract request builders with a companion of Compose functions and small string and
 * hash helpers. Each composable takes a composer plus changed bitmasks in which every parameter
 * owns a three-bit slot starting at bit 1. A slot that arrives as zero is filled by calling f, g,
 * e or h with the value, writing 4 when the call returns true and 2 otherwise. The filled masks
 * decide whether the body is skipped, whether cached objects are rebuilt and which bits move into
 * a child call's mask. Afterwards each composable gives an object holding its arguments to the
 * non-null result of u().
 */
package app.ui3

import E.K0_2
import E.O0_2
import Q.g0_2
import Q.g1_2
import Q.h3_2
import Q.i0_2
import Q.i3_2
import Q.j3_2
import Q.p0_2
import X0.A_2
import Y.L_2
import Y.m_2
import Y.q_2
import android.content.Context
import android.webkit.CookieManager
import androidx.compose.ui.platform.LocalContext
import app.auth.session2.CookieSyncBlock
import app.auth.session2.LoginWebViewCallbacks
import app.auth.session2.WebServiceState
import app.choice.ChoiceDialogContent
import app.choice.DialogStyle
import app.choice.DropDownChoiceAction
import app.content.ContextAction
import app.content.NetworkState
import app.content.WebViewAction
import app.elements.LocationInteractor
import app.elements.PaymentMethod
import app.elements.RequestContext
import app.elements.RequestOptions
import app.elements.SearchQuery
import app.invite.SwitchRunnable
import app.otp2.SelectionCallback
import app.financial.ScreenLambdaN
import app.text.TextResource
import app.ui2.SwitchedComposableLambda
import app.webview.WebViewScreen
import com.brainbehind.AlnoRio.R
import com.norvilio.auth.domain.TokenInfo
import java.util.logging.Level
import java.util.logging.Logger
import k0.o_2
import k0.r_2
import kotlin.text.g_2
import r0.M_2
import r0.U_2
import r0.u_2
import z.w_2

abstract class UiComponents {
    abstract fun buildRequest(query: SearchQuery, options: RequestOptions, context: RequestContext): LocationInteractor

    abstract fun buildRequestForUrl(url: String, method: PaymentMethod, options: RequestOptions, context: RequestContext): LocationInteractor

    companion object {
        /**
         * Hands a login page to WebViewScreen.render after passing a cached CookieSyncBlock to
         * L_2.d. changed holds the slots of the first ten parameters, changed1 holds trackEvent's
         * slot, and bit 0x100 of defaults marks onClose as omitted.
         */
        fun showLoginWebView(
            networkState: NetworkState,
            modifier: r_2,
            tokenInfo: TokenInfo?,
            cookieString: String,
            url: String,
            redirectUrl: WebViewAction?,
            onUpdateToken: (String) -> Unit,
            onNavigateToLogin: (WebViewAction) -> Unit,
            onClose: ((String) -> Unit)?,
            onToggleSidebar: ((Boolean) -> Unit)?,
            trackEvent: (Pair<String, String>) -> Unit,
            composer: m_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val startRestartGroup = composer as q_2
            startRestartGroup.X(831832942)
            // Slot 0 (bits 1-2) is only computed when the caller left it zero, and bit 3 of
            // changed picks f over h for networkState; e.g. changed = 0 with f returning true
            // gives used = 4.
            var used = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) startRestartGroup.f(networkState) else startRestartGroup.h(networkState)) 4 else 2) or changed
            } else {
                changed
            }
            // Each following check fills one slot only when the caller's slot is zero; the
            // modifier slot uses bits 4-5, so true sets 32 (4 shl 3) and false sets 16 (2 shl 3).
            if ((changed and 0x30) == 0) {
                used = used or if (startRestartGroup.f(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                used = used or if (startRestartGroup.f(tokenInfo)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                used = used or if (startRestartGroup.f(cookieString)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                used = used or if (startRestartGroup.f(url)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                used = used or if (startRestartGroup.h(redirectUrl)) 131072 else 65536
            }
            if ((changed and 0x180000) == 0) {
                used = used or if (startRestartGroup.h(onUpdateToken)) 1048576 else 524288
            }
            if ((changed and 0xc00000) == 0) {
                used = used or if (startRestartGroup.h(onNavigateToLogin)) 8388608 else 4194304
            }
            // An omitted onClose gets its slot (bits 25-26) forced to 0x6000000 without calling h;
            // onCloseValue becomes null only on the path that renders.
            val closeDefault = defaults and 0x100
            var onCloseValue = onClose
            if (closeDefault != 0) {
                used = used or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                used = used or if (startRestartGroup.h(onClose)) 67108864 else 33554432
            }
            if ((changed and 0x30000000) == 0) {
                used = used or if (startRestartGroup.h(onToggleSidebar)) 536870912 else 268435456
            }
            // trackEvent sits alone in changed1 at bits 1-2, so it reads 4 or 2 just like slot 0.
            val used2 = if ((changed1 and 6) == 0) {
                changed1 or (if (startRestartGroup.h(trackEvent)) 4 else 2)
            } else {
                changed1
            }
            // Mask 0x12492493 tests bit 0 plus the low bit of each of the ten slots. Equality with
            // 0x12492492 needs bit 0 clear and every low bit set, which a computed slot has only
            // when its check returned false and the defaulted onClose always has. trackEvent must
            // read 2 and C() must return true, and then P() runs instead of the body.
            if ((used and 0x12492493) == 306783378 && (used2 and 3) == 2 && startRestartGroup.C()) {
                startRestartGroup.P()
            } else {
                if (closeDefault != 0) {
                    onCloseValue = null
                }
                val cookieManager = CookieManager.getInstance()
                startRestartGroup.V(-1695271794)
                // The CookieSyncBlock is rebuilt when the url slot (bits 13-15) reads 16384, the
                // tokenInfo slot (bits 7-9) reads 256 or the cookieString slot (bits 10-12) reads
                // 2048, each being 4 in its slot. It is also rebuilt when h(cookieManager) is true
                // or L() returns Y.l.a. Because `or` does not short-circuit, h(cookieManager) is
                // called every time.
                val found = ((used and 0xe000) == 16384) or ((used and 0x380) == 256) or
                    ((used and 0x1c00) == 2048) or startRestartGroup.h(cookieManager)
                var rememberedValue = startRestartGroup.L()
                val empty = Y.l.a
                if (found || rememberedValue === empty) {
                    val cookieSync = CookieSyncBlock(url, tokenInfo, cookieString, cookieManager, null)
                    startRestartGroup.f0(cookieSync)
                    rememberedValue = cookieSync
                }
                val syncCookies = rememberedValue as Function2<*, *, *>
                startRestartGroup.q(false)
                L_2.d(startRestartGroup, tokenInfo, syncCookies)
                val context = startRestartGroup.k(LocalContext) as Context
                startRestartGroup.V(-1695250818)
                val contextChanged = startRestartGroup.h(context)
                var contextValue = startRestartGroup.L()
                // Without a true h(context) or the Y.l.a value from L(), the stored ContextAction
                // is reused instead of a new one.
                if (contextChanged || contextValue === empty) {
                    contextValue = ContextAction(context, 11)
                    startRestartGroup.f0(contextValue)
                }
                val contextAction = contextValue as Function1<*, *>
                startRestartGroup.q(false)
                startRestartGroup.V(-1695248741)
                // loginBits keeps onNavigateToLogin's slot (bits 22-24), where 8388608 means 4.
                // The SelectionCallback is rebuilt when the slot reads 4 or L() returns Y.l.a.
                val loginBits = used and 0x1c00000
                var loginValue = startRestartGroup.L()
                if (loginBits == 8388608 || loginValue === empty) {
                    loginValue = SelectionCallback(2, onNavigateToLogin)
                    startRestartGroup.f0(loginValue)
                }
                val navigateToLogin = loginValue as Function0<*>
                startRestartGroup.q(false)
                // The flags remap slots to render's parameter order. Bits 1-6 (networkState,
                // modifier) stay put, url moves from bits 13-15 down 6 to 7-9, onClose from 25-27
                // down 15 to 10-12, redirectUrl from 16-18 up 3 to 19-21, and loginBits stays at
                // 22-24. Slots 4 and 5 stay zero; e.g. url's 16384 shr 6 gives 256.
                WebViewScreen.render(
                    networkState,
                    modifier,
                    url,
                    onCloseValue,
                    LoginWebViewCallbacks(onUpdateToken, contextAction, navigateToLogin, onToggleSidebar, trackEvent),
                    null,
                    redirectUrl,
                    onNavigateToLogin,
                    startRestartGroup,
                    (used and 0x7e) or ((used shr 6) and 0x380) or ((used shr 15) and 0x1c00) or
                        ((used shl 3) and 0x380000) or loginBits,
                    32
                )
            }
            // This runs on both paths: a skipped call passes the original onClose to
            // WebServiceState. The caller's changed, changed1 and defaults are captured rather
            // than the filled masks.
            val endRestartGroup = startRestartGroup.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = WebServiceState(
                    networkState,
                    modifier,
                    tokenInfo,
                    cookieString,
                    url,
                    redirectUrl,
                    onUpdateToken,
                    onNavigateToLogin,
                    onCloseValue,
                    onToggleSidebar,
                    trackEvent,
                    changed,
                    changed1,
                    defaults
                )
            }
        }

        fun createBorder(width: Float, color: Long): w_2 {
            return w_2(width, U_2(color))
        }

        /**
         * Emits one node holding an optional emoji element, the label text and a trailing element,
         * with a test tag built from label. Six slots fill bits 1-18 of changed.
         */
        fun DropDownChoice(
            label: String,
            emoji: Int?,
            isSelected: Boolean,
            textColor: Long,
            isDismissed: Boolean,
            onClick: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val startRestartGroup = composer as q_2
            startRestartGroup.X(252925629)
            // After label's slot, g checks the two Booleans and e checks the Long colour, and each
            // writes 4 or 2 into its own slot.
            var used = if ((changed and 6) == 0) {
                (if (startRestartGroup.f(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                used = used or if (startRestartGroup.f(emoji)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                used = used or if (startRestartGroup.g(isSelected)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                used = used or if (startRestartGroup.e(textColor)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                used = used or if (startRestartGroup.g(isDismissed)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                used = used or if (startRestartGroup.h(onClick)) 131072 else 65536
            }
            // 0x12493 covers bit 0 plus the low bit of all six slots; matching 74898 (0x12492)
            // needs bit 0 clear and each low bit set before C() is consulted.
            if ((used and 0x12493) == 74898 && startRestartGroup.C()) {
                startRestartGroup.P()
            } else {
                val empty = Y.l.a
                val centerVertically = k0.b_2.k
                val arrangement = E.m_2.a
                val modifierCompanion = o_2.c
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                    0.0f,
                    48f,
                    0.0f,
                    0.0f,
                    13
                )
                startRestartGroup.V(-1742385315)
                // onClick's slot is bits 16-18, where 131072 means 4, so SwitchRunnable(16,
                // onClick) is rebuilt when it reads 4 or L() returns Y.l.a.
                val found = (used and 0x70000) == 131072
                var rememberedValue = startRestartGroup.L()
                if (found || rememberedValue === empty) {
                    rememberedValue = SwitchRunnable(16, onClick)
                    startRestartGroup.f0(rememberedValue)
                }
                val function0 = rememberedValue as Function0<*>
                startRestartGroup.q(false)
                val tagged = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.d_2.c(6, null, fillMaxWidth, function0, isDismissed),
                    "TEST_TAG_DROP_DOWN_CHOICE_$label"
                )
                startRestartGroup.V(-1742382310)
                val alpha: Float
                // The alpha passed with the tagged modifier to Se.l.X is 1.0 when isDismissed is
                // true and 0.38 otherwise.
                if (isDismissed) {
                    alpha = 1.0f
                } else {
                    val contentColor = (startRestartGroup.k(p0_2.a) as u_2).a
                    if ((startRestartGroup.k(i0_2.a) as g0_2).i()) {
                        M_2.x(contentColor)
                    } else {
                        M_2.x(contentColor)
                    }
                    alpha = 0.38f
                }
                startRestartGroup.q(false)
                val alphaModifier = Se.l.X(tagged, alpha)
                val measurePolicy = K0_2.b(arrangement, centerVertically, startRestartGroup, 54)
                val compoundKeyHash = startRestartGroup.P
                val localMap = startRestartGroup.m()
                val materialize = k0.a_2.d(startRestartGroup, alphaModifier)
                val nodeFactory = J0.k.b
                // Field O chooses between l(nodeFactory) and i0(). After that, the measure policy,
                // the value from m() and the materialized modifier go to Y.d_2.K under J0.k.g,
                // J0.k.f and J0.k.d.
                startRestartGroup.Z()
                if (startRestartGroup.O) {
                    startRestartGroup.l(nodeFactory)
                } else {
                    startRestartGroup.i0()
                }
                Y.d_2.K(startRestartGroup, measurePolicy, J0.k.g)
                Y.d_2.K(startRestartGroup, localMap, J0.k.f)
                val setCompoundHash = J0.k.j
                if (startRestartGroup.O || startRestartGroup.L() != compoundKeyHash) {
                    g_2.z(compoundKeyHash, startRestartGroup, compoundKeyHash, setCompoundHash)
                }
                Y.d_2.K(startRestartGroup, materialize, J0.k.d)
                val rowScope = O0_2.a
                startRestartGroup.V(677686788)
                // V and q(false) run around this check whether or not emoji is null; a null emoji
                // adds nothing.
                if (emoji != null) {
                    sf.c_2.b(
                        zg.d_2.R(emoji, startRestartGroup, 0),
                        null,
                        androidx.compose.foundation.layout.a_2.o(modifierCompanion, 13f, 0.0f, 0.0f, 0.0f, 14),
                        null,
                        null,
                        0.0f,
                        null,
                        startRestartGroup,
                        432,
                        120
                    )
                }
                startRestartGroup.q(false)
                // startPadding is shared: it is the label's first offset and the trailing
                // element's third offset, after 8f.
                val startPadding = 16f
                val padding =
                    androidx.compose.foundation.layout.a_2.o(modifierCompanion, startPadding, 0.0f, 0.0f, 0.0f, 14)
                startRestartGroup.V(677697265)
                // A selected label takes f() from the g0_2 read through i0_2.a and uses A_2.B; an
                // unselected one uses textColor and A_2.y.
                val labelColor = if (isSelected) (startRestartGroup.k(i0_2.a) as g0_2).f() else textColor
                startRestartGroup.q(false)
                // (used and 0xe) copies label's slot as the first slot, and 0x30 sets both bits of
                // the second slot, where padding sits.
                h3_2.b(
                    label,
                    padding,
                    labelColor,
                    0L,
                    null,
                    if (isSelected) A_2.B else A_2.y,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    startRestartGroup,
                    (used and 0xe) or 0x30,
                    3072,
                    122840
                )
                E.d_2.b(startRestartGroup, rowScope.a(modifierCompanion, 1.0f, true))
                g1_2.b(
                    W2.d_2.m(),
                    null,
                    Se.l.X(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.f(modifierCompanion, 20f),
                            8f,
                            0.0f,
                            startPadding,
                            0.0f,
                            10
                        ),
                        if (isSelected) 1.0f else 0.0f
                    ),
                    (startRestartGroup.k(i0_2.a) as g0_2).f(),
                    startRestartGroup,
                    48,
                    0
                )
                startRestartGroup.q(true)
            }
            val endRestartGroup = startRestartGroup.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = DropDownChoiceAction(
                    label,
                    emoji,
                    isSelected,
                    textColor,
                    isDismissed,
                    onClick,
                    changed
                )
            }
        }

        /**
         * Passes the my_data_label_change_hint string, the modifier and the i field of the i3_2
         * read through j3_2.b to h3_2.b. modifier is the only slot.
         */
        fun ChangeHintText(modifier: r_2, composer: m_2, changed: Int) {
            val startRestartGroup = composer as q_2
            startRestartGroup.X(-1726437843)
            val used = if ((changed and 6) == 0) {
                (if (startRestartGroup.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Skipping needs (used and 3) == 2: used = 2 skips, while 4 (slot reads 4) and 3 (bit
            // 0 set) do not.
            if ((used and 3) == 2 && startRestartGroup.C()) {
                startRestartGroup.P()
            } else {
                // (used shl 3) and 0x70 moves modifier's slot from bits 1-3 to 4-6, the slot of
                // h3_2.b's second parameter; e.g. 4 becomes 32.
                h3_2.b(
                    B0.c_2.Y(startRestartGroup, R.string.my_data_label_change_hint),
                    modifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (startRestartGroup.k(j3_2.b) as i3_2).i,
                    startRestartGroup,
                    (used shl 3) and 0x70,
                    0,
                    65532
                )
            }
            val endRestartGroup = startRestartGroup.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = ScreenLambdaN(modifier, changed, 13)
            }
        }

        /**
         * Hands isVisible, onDismiss and a ChoiceDialogContent wrapped by g0.m_2.c to zg.d_2.m.
         * Eight slots fill bits 1-24.
         */
        fun ChoiceDialog(
            isVisible: Boolean,
            title: TextResource,
            message: DialogStyle?,
            choices: List<*>,
            onChoiceSelected: (Any?) -> Unit,
            secondaryColor: Long,
            tertiaryColor: Long,
            onDismiss: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val startRestartGroup = composer as q_2
            startRestartGroup.X(1512223510)
            var used = if ((changed and 6) == 0) {
                (if (startRestartGroup.g(isVisible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                used = used or if (startRestartGroup.h(title)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                // message uses bits 7-8, and bit 9 chooses f over h, as bit 3 does for
                // networkState.
                used = used or if (if ((changed and 0x200) == 0) startRestartGroup.f(message) else startRestartGroup.h(message)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                used = used or if (startRestartGroup.h(choices)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                used = used or if (startRestartGroup.h(onChoiceSelected)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                used = used or if (startRestartGroup.e(secondaryColor)) 131072 else 65536
            }
            if ((changed and 0x180000) == 0) {
                used = used or if (startRestartGroup.e(tertiaryColor)) 1048576 else 524288
            }
            // onDismiss's slot (bits 22-23) goes into used2, so used2 carries all eight slots.
            val used2 = if ((changed and 0xc00000) == 0) {
                used or (if (startRestartGroup.h(onDismiss)) 8388608 else 4194304)
            } else {
                used
            }
            // 0x492493 covers bit 0 plus the low bit of the eight slots; matching 4793490
            // (0x492492) needs bit 0 clear and every low bit set.
            if ((used2 and 0x492493) == 4793490 && startRestartGroup.C()) {
                startRestartGroup.P()
            } else {
                // isVisible's slot stays at bits 1-3 and onDismiss's moves down 18 from bits 22-24
                // to 4-6, matching its second position. 0x180000 sets both bits of the seventh
                // slot, which holds the g0.m_2.c content.
                zg.d_2.m(
                    isVisible,
                    onDismiss,
                    null,
                    0L,
                    null,
                    null,
                    g0.m_2.c(
                        -2072682231,
                        ChoiceDialogContent(title, secondaryColor, choices, message, tertiaryColor, onChoiceSelected),
                        startRestartGroup
                    ),
                    startRestartGroup,
                    (used2 and 0xe) or 0x180000 or ((used2 shr 18) and 0x70),
                    60
                )
            }
            val endRestartGroup = startRestartGroup.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = SwitchedComposableLambda(
                    isVisible,
                    title,
                    message,
                    choices,
                    onChoiceSelected,
                    secondaryColor,
                    tertiaryColor,
                    onDismiss,
                    changed
                )
            }
        }

        // Pads with a leading zero unless the input is blank or can still start a month from 01 to 12.
        fun addLeadingZero(input: String): String {
            var padded: String? = "0$input"
            // Examples: "5" becomes "05" and "13" becomes "013" since 3 > 2, while "", "0", "1"
            // and "12" come back unchanged. A non-digit after a leading '1', as in "1a", makes
            // digitToInt throw IllegalArgumentException.
            if ((input.isBlank() || input[0] == '0' || input[0] == '1') &&
                (input.length <= 1 || input[0] != '1' || input[1].digitToInt() <= 2)
            ) {
                padded = null
            }
            return padded ?: input
        }

        fun isSameInt(int1: Int, int2: Int): Boolean {
            return int1 == int2
        }

        // Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
        fun formatMessage(template: String, vararg args: Any?): String {
            // Every argument is first turned into a String in place, and null becomes "null". A
            // toString that throws an Exception is logged at WARNING and replaced by
            // "<class@hexIdentityHash threw ExceptionClass>"; Errors are not caught.
            val values = args as Array<Any?>
            for (i in values.indices) {
                val value = values[i]
                values[i] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            val builder = StringBuilder(template.length + values.size * 16)
            var argIndex = 0
            var templateStart = 0
            // Placeholders are filled only while arguments remain, so formatMessage("a=%s b=%s",
            // 1) gives "a=1 b=%s" because the second %s is copied with the tail.
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
            // Example: formatMessage("x", 1, null) has no placeholder and gives "x [1, null]".
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                var i = argIndex + 1
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                    i++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Murmur3 mixing step applied to a hash code.
        fun mixHash(int1: Int): Int {
            // Int multiplication keeps only the low 32 bits and never fails, so every input yields
            // a result; 0 maps to 0.
            return Integer.rotateLeft(int1 * -862048943, 15) * 461845907
        }
    }
}
