package app.selmenix.ui

import E.A_2
import E.X_2
import E.t_2

import Fd.J_2

import K0.G0

import Le.v_2

import Pd.n_2

import Q.g1_2
import Q.h3_2
import Q.i3_2
import Q.j3_2

import S0.P_2

import Sd.C2_2
import Sd.J2_2
import Sd.c4_2
import Sd.d4_2

import V.l3_2

import Y.q_2
import Y.s0_2

import Y0.B_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import cart.CartRepoEntryPoint

import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.q1_2

import ef.S
import ef.c0_2

import app.voucher.Z_2

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import k0.o_2
import k0.r_2

import kotlin.reflect.KClass
import kotlin.reflect.KFunction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import api.model.MaintenanceConfig

import paymentsheet.ui.K0_2
import paymentsheet.ui.S1_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import r0.M_2
import r0.u_2

import screen.ScreenMarker

import theme.AppColors
import theme.AppTheme
import theme.LocalAppTheme

import uf.s1_2

abstract class NavArgResolver : ScreenMarker {

    companion object {
        /**
         * Set once by getCartRepoEntryPoint and then shared by every later caller in the process;
         * reading it before that first call throws UninitializedPropertyAccessException.
         */
        lateinit var cartRepoEntryPoint: CartRepoEntryPoint

        /**
         * Returns a B3.i_2 copied from the B3.g_2.a defaults, with only the seventh slot replaced
         * by the theme's markdown body style when that style is non-null. The object is built only
         * when L() returns the Y.l.a sentinel; otherwise the stored instance comes back unchanged,
         * so a later change of the theme's markdown style does not by itself produce a new object
         * here.
         */
        @JvmStatic
        fun rememberMarkdownTypography(composer: Y.m_2): B3.i_2 {
            val composerImpl = composer as q_2
            composerImpl.V(-1913014841)
            composerImpl.V(339115919)
            // A value from LocalAppTheme that is not an AppTheme makes this cast throw
            // ClassCastException.
            val appTheme = composerImpl.k(LocalAppTheme) as AppTheme
            composerImpl.q(false)
            val markdownStyles = appTheme.extended.markdown
            composerImpl.V(1753331273)
            var cached = composerImpl.L()
            if (cached === Y.l.a) {
                val paragraphStyle = markdownStyles.body.style
                val defaults = B3.g_2.a
                cached = B3.i_2(
                    defaults.a,
                    defaults.b,
                    defaults.c,
                    defaults.d,
                    defaults.e,
                    defaults.f,
                    paragraphStyle ?: defaults.g,
                    defaults.h
                )
                composerImpl.f0(cached)
            }
            val typography = cached as B3.i_2
            // Each V call in this function is matched by one q(false); these two match the V call
            // for the cached value and the outermost one.
            composerImpl.q(false)
            composerImpl.q(false)
            return typography
        }

        /**
         * Returns an e.h_2 launcher created once around an e.a_2 holder, also created once. The
         * registration effect built by J3.j_2 from holder, registry, key, contract and the latest
         * onResult is rebuilt when any of those five changes. The outer Y.H_2 wrapper is rebuilt
         * only when registry, key or contract changes. Throws IllegalStateException when no
         * ActivityResultRegistryOwner is provided to the composition.
         */
        @JvmStatic
        fun rememberActivityResultLauncher(
            contract: h.a_2,
            onResult: Function1<*, *>,
            composer: Y.m_2,
            changed: Int
        ): e.h_2 {
            val composerImpl = composer as q_2
            composerImpl.W(-1408504823)
            Y.d_2.I(contract, composerImpl)
            // The object returned by Y.d_2.I, not the raw onResult, is what the effect captures
            // and compares below.
            val currentOnResult = Y.d_2.I(onResult, composerImpl)
            // The key is a String from T.c_2.z with no input keys; it takes part in both change
            // checks below, so a different key leads to a new registration effect and wrapper.
            val key = T.c_2.z(arrayOf<Any>(), null, null, e.b_2.e, composerImpl, 3072, 6) as String
            val registryOwner = e.f_2.a(composerImpl)
                ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            val activityResultRegistry = registryOwner.activityResultRegistry
            composerImpl.W(-1672765924)
            var cachedHolder = composerImpl.L()
            val empty = Y.l.a
            // Holder and launcher share one sentinel check pattern: each is created and handed to
            // f0 only when L() returns Y.l.a, so the launcher keeps pointing at the same holder.
            if (cachedHolder === empty) {
                cachedHolder = e.a_2()
                composerImpl.f0(cachedHolder)
            }
            val launcherHolder = cachedHolder as e.a_2
            composerImpl.q(false)
            composerImpl.W(-1672765850)
            var cachedLauncher = composerImpl.L()
            if (cachedLauncher === empty) {
                cachedLauncher = e.h_2(launcherHolder)
                composerImpl.f0(cachedLauncher)
            }
            val launcher = cachedLauncher as e.h_2
            composerImpl.q(false)
            composerImpl.W(-1672765582)
            // Uses or rather than || so all five f calls are made on every pass, keeping the
            // sequence of composer calls the same whether or not an earlier one returns true.
            val registrationChanged = composerImpl.f(launcherHolder) or composerImpl.f(activityResultRegistry) or
                composerImpl.f(key) or composerImpl.f(contract) or composerImpl.f(currentOnResult)
            var cachedEffect = composerImpl.L()
            if (registrationChanged || cachedEffect === empty) {
                val registerEffect = J3.j_2(launcherHolder, activityResultRegistry, key, contract, currentOnResult)
                composerImpl.f0(registerEffect)
                cachedEffect = registerEffect
            }
            val registerEffect = cachedEffect as Function1<*, *>
            composerImpl.q(false)
            // This second check leaves out the holder and currentOnResult, so a new onResult alone
            // replaces the effect object above without storing a new Y.H_2 wrapper.
            val keysChanged = composerImpl.f(activityResultRegistry) or composerImpl.f(key)
            val effectChanged = composerImpl.f(contract) or keysChanged
            val cachedDisposable = composerImpl.L()
            if (effectChanged || cachedDisposable === empty) {
                composerImpl.f0(Y.H_2(registerEffect))
            }
            composerImpl.q(false)
            return launcher
        }

        /**
         * Builds a Vc.b_2 from the transformations, a list copy of the format arguments and the
         * resource id, in that constructor order.
         */
        @JvmStatic
        fun resolvableStringWithTransformations(
            id: Int,
            formatArgs: Array<Any?>,
            transformations: List<*>
        ): Vc.b_2 {
            return Vc.b_2(transformations, formatArgs.toList(), id)
        }

        /**
         * Wraps a literal string and its vararg arguments as a Vc.d_2; an empty vararg gives an
         * empty argument list.
         */
        @JvmStatic
        fun formattedResolvableString(value: String, vararg formatArgs: Any?): Vc.d_2 {
            return Vc.d_2(value, formatArgs.toList())
        }

        /**
         * Same as resolvableStringWithTransformations with an empty transformation list.
         */
        @JvmStatic
        fun resolvableStringWithArgs(id: Int, formatArgs: Array<Any?>): Vc.b_2 {
            return resolvableStringWithTransformations(id, formatArgs, emptyList<Any>())
        }

        /**
         * Each element that is a Vc.c_2 is replaced by the result of its d(context), others pass
         * through unchanged, and order is kept; for example [a Vc.c_2 item, 3] becomes [its
         * resolved value, 3], an array ready to spread into a format call.
         */
        @JvmStatic
        fun resolveFormatArgs(context: Context, args: List<*>): Array<Any?> {
            return args.map { arg ->
                if (arg is Vc.c_2) arg.d(context) else arg
            }.toTypedArray()
        }

        /**
         * Fills an ExtractedText with the whole of value.a.c and its selection bounds from P_2.e
         * and P_2.d. startOffset 0 with partialStartOffset -1 makes the platform treat the text as
         * the full content rather than a changed range, and partialEndOffset is the text length.
         * flags is 1, ExtractedText.FLAG_SINGLE_LINE, only when the text has no newline: "abc"
         * gives 1, "a\nb" gives 0.
         */
        @JvmStatic
        fun toExtractedText(value: B_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.c
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = P_2.e(selection)
            extractedText.selectionEnd = P_2.d(selection)
            extractedText.flags = if (!value.a.c.contains('\n')) 1 else 0
            return extractedText
        }

        /**
         * Always throws IllegalArgumentException; for s = "Painter" the message reads "Unsupported
         * type: Painter. If you wish to display this Painter, use
         * androidx.compose.foundation.Image."
         */
        @JvmStatic
        fun throwUnsupportedImageType(s: String) {
            val hint = "If you wish to display this $s, use androidx.compose.foundation.Image."
            throw IllegalArgumentException("Unsupported type: $s. $hint")
        }

        /**
         * Provides three composition locals through Y.d_2.b, whose values wrap method references
         * to eventReporter's onAutofill, onCardNumberCompleted and onDisallowedCardBrandEntered,
         * and runs content inside them. Each reference is rebuilt only when eventReporter is
         * marked changed, so while the reporter stays the same the provided values stay the same
         * objects.
         */
        @JvmStatic
        fun provideCardInputCallbacks(eventReporter: Ae.e_2, content: g0.l, composer: Y.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.X(388083719)
            // Bits 1 to 3 of dirty describe eventReporter. When the caller left them clear, it is
            // compared with f, or with h if bit 8 is set, and 4 (changed) or 2 (same) is added.
            // Example: changed = 0 and f returning true gives 4.
            val reporterDirty = if ((changed and 6) == 0) {
                val reporterChanged = if ((changed and 8) == 0) composerImpl.f(eventReporter) else composerImpl.h(eventReporter)
                (if (reporterChanged) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 4 to 6 describe content the same way, with 32 for changed and 16 for same.
            val dirty = if ((changed and 0x30) == 0) {
                reporterDirty or (if (composerImpl.h(content)) 32 else 16)
            } else {
                reporterDirty
            }
            // 0x13 tests bits 0, 1 and 4; 18 = 2 + 16 means both arguments reported the same with
            // bit 0 clear, and only then, if C() also returns true, is the body skipped through
            // P(). For example, dirty 4 | 16 = 20 masks to 16 and the body runs.
            if ((dirty and 0x13) == 18 && composerImpl.C()) {
                composerImpl.P()
            } else {
                val autofillLocal = s1_2.a
                composerImpl.V(-1981019610)
                val reporterFlags = dirty and 0xe
                // True when eventReporter was found changed on this pass (flags exactly 4), or
                // when bit 8 asked for h and h reports a difference; the same test guards each of
                // the three cached references.
                val autofillChanged = reporterFlags == 4 || ((dirty and 8) != 0 && composerImpl.h(eventReporter))
                var cachedAutofill = composerImpl.L()
                val empty = Y.l.a
                if (autofillChanged || cachedAutofill === empty) {
                    val reference = v_2(1, eventReporter, Ae.e_2::class.java, "onAutofill", "onAutofill(Ljava/lang/String;)V", 0, 9)
                    composerImpl.f0(reference)
                    cachedAutofill = reference
                }
                val onAutofill = cachedAutofill as KFunction<*>
                composerImpl.q(false)
                val autofillValue = autofillLocal.a(onAutofill)

                val cardNumberLocal = pf.d_2.a
                composerImpl.V(-1981016975)
                val cardNumberChanged = reporterFlags == 4 || ((dirty and 8) != 0 && composerImpl.h(eventReporter))
                var cachedCardNumber = composerImpl.L()
                if (cardNumberChanged || cachedCardNumber === empty) {
                    val reference = J_2(0, eventReporter, Ae.e_2::class.java, "onCardNumberCompleted", "onCardNumberCompleted()V", 0, 21)
                    composerImpl.f0(reference)
                    cachedCardNumber = reference
                }
                val onCardNumberCompleted = cachedCardNumber as KFunction<*>
                composerImpl.q(false)
                // The card-number reference is cast to Function0 and wrapped in i_2, and the
                // disallowed-brand one below is cast to Function1 and wrapped in h_2; these casts
                // throw if the reference built for either method has a different arity.
                val cardNumberValue = cardNumberLocal.a(i_2(onCardNumberCompleted as Function0<*>))

                val disallowedBrandLocal = pf.b_2.a
                composerImpl.V(-1981014152)
                val disallowedBrandChanged = reporterFlags == 4 || ((dirty and 8) != 0 && composerImpl.h(eventReporter))
                var cachedDisallowedBrand = composerImpl.L()
                if (disallowedBrandChanged || cachedDisallowedBrand === empty) {
                    val reference = v_2(
                        1, eventReporter, Ae.e_2::class.java, "onDisallowedCardBrandEntered",
                        "onDisallowedCardBrandEntered(Lcom/stripe/android/model/CardBrand;)V", 0, 10
                    )
                    composerImpl.f0(reference)
                    cachedDisallowedBrand = reference
                }
                val onDisallowedBrand = cachedDisallowedBrand as KFunction<*>
                composerImpl.q(false)
                val disallowedBrandValue = disallowedBrandLocal.a(h_2(onDisallowedBrand as Function1<*, *>))

                // All three provided values go in one array together with the content lambda from
                // g0.m_2.c, so content runs only inside this call and sees all three locals.
                Y.d_2.b(
                    arrayOf<s0_2>(autofillValue, cardNumberValue, disallowedBrandValue),
                    g0.m_2.c(94700359, Dd.b_2(content, 6), composerImpl),
                    composerImpl,
                    56
                )
            }
            // The object set here captures both arguments and the caller's original changed flags,
            // not dirty.
            composerImpl.u()?.d = A9.f_2(eventReporter, changed, 27, content)
        }

        /**
         * Draws a box with the AppColors.surface background holding a column padded by 15f: an
         * icon built with 40f, a 20f spacer, the title, a 10f spacer and the description.
         * config.title and config.description replace the maintenance_label_title and
         * maintenance_label_description resources when non-null.
         */
        @JvmStatic
        fun maintenanceContent(config: MaintenanceConfig, composer: Y.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.X(-1968550147)
            val dirty = if ((changed and 6) == 0) {
                val configChanged = if ((changed and 8) == 0) composerImpl.f(config) else composerImpl.h(config)
                (if (configChanged) 4 else 2) or changed
            } else {
                changed
            }
            // With a single argument only the low two bits matter: 2 with bit 0 clear means config
            // reported the same.
            if ((dirty and 3) == 2 && composerImpl.C()) {
                composerImpl.P()
            } else {
                val baseModifier = o_2.c
                val backgroundModifier = androidx.compose.foundation.a_2.b(baseModifier, AppColors.surface, M_2.a)
                val boxPolicy = t_2.e(k0.b_2.a, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = k0.a_2.d(composerImpl, backgroundModifier)
                val nodeConstructor = J0.k.b
                // Each layout node follows one sequence: Z(), then l(nodeConstructor) when O is
                // true or i0() otherwise, then measure policy, locals, the hash (set only when O
                // is true or L() differs from it) and last the modifier. The column repeats it
                // inside the box, and the two q(true) calls at the end pair with these two nodes,
                // so the order must stay as written.
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = J0.k.g
                Y.d_2.K(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = J0.k.f
                Y.d_2.K(composerImpl, boxLocals, setLocals)
                val setHash = J0.k.j
                if (composerImpl.O || composerImpl.L() != boxHash) {
                    kotlin.text.g_2.z(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = J0.k.d
                Y.d_2.K(composerImpl, boxModifier, setModifier)

                val paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, 15f)
                val columnPolicy = A_2.a(E.m_2.d, k0.b_2.n, composerImpl, 54)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = k0.a_2.d(composerImpl, paddedModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                Y.d_2.K(composerImpl, columnPolicy, setMeasurePolicy)
                Y.d_2.K(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    kotlin.text.g_2.z(columnHash, composerImpl, columnHash, setHash)
                }
                Y.d_2.K(composerImpl, columnModifier, setModifier)

                val iconModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, 40f)
                // The icon call receives the maintenance_label_title resource string, not
                // config.title, so a custom title does not change it.
                g1_2.a(
                    zg.d_2.R(R.drawable.ic_maintenance, composerImpl, 0),
                    B0.c_2.Y(composerImpl, R.string.maintenance_label_title),
                    iconModifier,
                    AppColors.accent,
                    composerImpl,
                    384,
                    0
                )
                E.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(baseModifier, 20f))
                val customTitle = config.title
                // The V/q(false) pair wraps only the fallback lookup; the resource is read only
                // when config.title is null.
                composerImpl.V(248336065)
                val title = customTitle ?: B0.c_2.Y(composerImpl, R.string.maintenance_label_title)
                composerImpl.q(false)
                val typographyLocal = j3_2.b
                val titleStyle = (composerImpl.k(typographyLocal) as i3_2).a
                h3_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 0, 65534
                )
                E.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(baseModifier, 10f))
                composerImpl.V(248345069)
                val customDescription = config.description
                val description = customDescription ?: B0.c_2.Y(composerImpl, R.string.maintenance_label_description)
                composerImpl.q(false)
                // Title and description use different fields of the same i3_2 read from j3_2.b;
                // the description call also passes d1.i_2(3) where the title call passes null.
                val descriptionStyle = (composerImpl.k(typographyLocal) as i3_2).i
                h3_2.b(
                    description, null, 0L, 0L, null, null, null, 0L, null, d1.i_2(3), 0L, 0, false, 0, 0, null,
                    descriptionStyle, composerImpl, 0, 0, 65022
                )
                composerImpl.q(true)
                composerImpl.q(true)
            }
            // Same object class as in maintenanceScreen, differing only in the last argument, 1
            // here and 0 there.
            composerImpl.u()?.d = b8.d0_2(config, changed, 1)
        }

        /**
         * Registers a back handler whose callback Me.c_2(23) is created once, adjusts the system
         * UI through L3 with u_2.k, calls T(true) on the window controller when one exists, then
         * draws maintenanceContent.
         */
        @JvmStatic
        fun maintenanceScreen(config: MaintenanceConfig, composer: Y.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.X(668799296)
            val dirty = if ((changed and 6) == 0) {
                val configChanged = if ((changed and 8) == 0) composerImpl.f(config) else composerImpl.h(config)
                (if (configChanged) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.C()) {
                composerImpl.P()
            } else {
                composerImpl.V(1499037214)
                var cachedOnBack = composerImpl.L()
                if (cachedOnBack === Y.l.a) {
                    cachedOnBack = Me.c_2(23)
                    composerImpl.f0(cachedOnBack)
                }
                val onBack = cachedOnBack as Function0<*>
                composerImpl.q(false)
                // onBack comes from the cached slot, so the same callback object is passed to
                // backHandler on every pass.
                SupportFunctions.backHandler(48, 1, composerImpl, onBack, false)
                val systemUiController = L3.c_2.a(composerImpl)
                L3.a_2.a(systemUiController, u_2.k, 6)
                val windowController = systemUiController.b
                // When systemUiController.b is null the T(true) call is skipped and the content is
                // still drawn; the cast to K0_2 throws if e has another type.
                if (windowController != null) {
                    (windowController.e as K0_2).T(true)
                }
                // Passes config's three flag bits from dirty and adds 8, which makes
                // maintenanceContent compare config with h instead of f; e.g. dirty 4 gives 4 | 8
                // = 12.
                maintenanceContent(config, composerImpl, (dirty and 0xe) or 8)
            }
            composerImpl.u()?.d = b8.d0_2(config, changed, 0)
        }

        /**
         * Draws a top bar through l3_2.a whose content lambda is built from itemCount and both
         * callbacks. Each argument has two flag bits: itemCount 2/4, onUserSettings 16/32,
         * onAddCard 128/256.
         */
        @JvmStatic
        fun topBar(
            itemCount: Int,
            onUserSettings: Function0<*>,
            onAddCard: Function0<*>,
            composer: Y.m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.X(-1537373061)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.d(itemCount)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onUserSettings)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onAddCard)) 256 else 128)
            }
            // 0x93 tests bits 0, 1, 4 and 7; 146 = 2 + 16 + 128 means all three arguments were the
            // same with bit 0 clear. If itemCount changed, dirty holds 4 instead of 2, the masked
            // value is 144 and the body runs.
            if ((dirty and 0x93) == 146 && composerImpl.C()) {
                composerImpl.P()
            } else {
                l3_2.a(
                    androidx.compose.foundation.layout.c_2.d(o_2.c, 1.0f), null, u_2.f, 0L, 0.0f, 12f, null,
                    g0.m_2.c(671249558, Ga.M_2(itemCount, onUserSettings, onAddCard), composerImpl),
                    composerImpl, 12779910, 90
                )
            }
            // The stored object captures the three arguments and the original changed flags.
            composerImpl.u()?.d = D9.e_2(itemCount, onUserSettings, onAddCard, changed, 6)
        }

        /**
         * Builds a q0.d_2 from offset and size. Left and top come from q0.c_2.d and q0.c_2.e of
         * offset; right adds q0.f_2.d of size to left, and bottom adds q0.f_2.b of size to top.
         * Example: offset values 10 and 20 with size values 30 and 40 give (10, 20, 40, 60).
         */
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): q0.d_2 {
            val left = q0.c_2.d(offset)
            val top = q0.c_2.e(offset)
            val offsetX = q0.c_2.d(offset)
            val right = q0.f_2.d(size) + offsetX
            val offsetY = q0.c_2.e(offset)
            val bottom = q0.f_2.b(size) + offsetY
            return q0.d_2(left, top, right, bottom)
        }

        /**
         * Draws a column holding the regions section label, then X_2.a with items from Y8.c_2 over
         * regions, selectedRegions and onRegionClick. Unlike the other helpers, changed and
         * composer come first in the parameter list. Flag bits per argument: regions 2/4,
         * selectedRegions 16/32, modifier 128/256, onRegionClick 1024/2048.
         */
        @JvmStatic
        fun regionFilter(
            changed: Int,
            composer: Y.m_2,
            regions: List<*>,
            selectedRegions: Set<*>,
            modifier: r_2,
            onRegionClick: Function1<*, *>
        ) {
            val composerImpl = composer as q_2
            composerImpl.X(882032569)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(regions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(selectedRegions)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(onRegionClick)) 2048 else 1024)
            }
            // 0x493 = 1171 tests bit 0 and the same-bit of each of the four arguments; 1170 = 2 +
            // 16 + 128 + 1024 means none changed, so any one change makes the body run.
            if ((dirty and 0x493) == 1170 && composerImpl.C()) {
                composerImpl.P()
            } else {
                val columnPolicy = A_2.a(E.m_2.c, k0.b_2.m, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = k0.a_2.d(composerImpl, modifier)
                val nodeConstructor = J0.k.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                Y.d_2.K(composerImpl, columnPolicy, J0.k.g)
                Y.d_2.K(composerImpl, columnLocals, J0.k.f)
                val setHash = J0.k.j
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    kotlin.text.g_2.z(columnHash, composerImpl, columnHash, setHash)
                }
                Y.d_2.K(composerImpl, columnModifier, J0.k.d)
                val baseModifier = o_2.c
                // One value feeds the label padding and both E.m_2.g spacings passed to X_2.a, so
                // changing it moves all three together.
                val spacing = 8f
                SharedFunctions.sectionLabel(
                    R.string.activities_filter_label_regions, 6, composerImpl,
                    androidx.compose.foundation.layout.a_2.o(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7)
                )
                X_2.a(
                    null, E.m_2.g(spacing), E.m_2.g(spacing), 0, 0, null,
                    g0.m_2.c(-2117255084, Y8.c_2(regions, selectedRegions, onRegionClick, 2), composerImpl),
                    composerImpl, 1573296, 57
                )
                // Single q(true) pairs with the one column node opened above.
                composerImpl.q(true)
            }
            // Captures modifier as passed in, plus the other arguments and the original changed
            // flags.
            composerImpl.u()?.d = Y8.a_2(regions, selectedRegions, modifier, onRegionClick, changed)
        }

        /**
         * Draws the set-as-default control through ta.f_2.b only when the Boolean read from
         * element.d is true; otherwise nothing is drawn. The checked value comes from
         * paymentMethod.v, the label from the string resource whose id is held in paymentMethod.c,
         * and the change callback aa.a_2 is rebuilt when paymentMethod or setDefault changes. Flag
         * bits: selected 2/4, element 16/32, modifier 128/256.
         */
        @JvmStatic
        fun DefaultPaymentMethodItem(selected: Boolean, element: S1_2, modifier: r_2, composer: Y.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.X(-132865092)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(selected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(element)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.C()) {
                composerImpl.P()
            } else {
                val paymentMethod = element.f
                // setDefault and setDefaultLabel are read on every pass, even when element.d is
                // false and the control is not drawn.
                val setDefault = W2.d_2.i(paymentMethod.v, composerImpl, 0)
                val setDefaultLabel = W2.d_2.i(paymentMethod.c, composerImpl, 0)
                val resources = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                if (W2.d_2.i(element.d, composerImpl, 0).value as Boolean) {
                    val setAsDefault = setDefault.value as Boolean
                    // A value that is not a valid string id makes getString throw
                    // Resources.NotFoundException.
                    val setDefaultLabelString = resources.getString((setDefaultLabel.value as Number).toInt())
                    composerImpl.V(-1206115097)
                    val callbackChanged = composerImpl.h(paymentMethod) or composerImpl.f(setDefault)
                    var cachedOnChange = composerImpl.L()
                    if (callbackChanged || cachedOnChange === Y.l.a) {
                        cachedOnChange = aa.a_2(15, paymentMethod, setDefault)
                        composerImpl.f0(cachedOnChange)
                    }
                    val onCheckedChange = cachedOnChange as Function1<*, *>
                    composerImpl.q(false)
                    // The flags move modifier's bits (128/256) down by 6 into the first slot
                    // (2/4), set 0x30 in the second slot for the constant test tag, and move
                    // selected's bits (2/4) up by 12 into the fifth slot (0x2000/0x4000). Example:
                    // dirty 2 | 16 | 128 = 146 gives 2 | 0x30 | 0x2000.
                    ta.f_2.b(
                        modifier,
                        "SET_AS_DEFAULT_PAYMENT_METHOD_TEST_TAG",
                        setAsDefault,
                        setDefaultLabelString,
                        selected,
                        onCheckedChange,
                        composerImpl,
                        ((dirty shr 6) and 0xe) or 0x30 or ((dirty shl 12) and 0xe000),
                        0
                    )
                }
            }
            composerImpl.u()?.d = B9.h_2(selected, element, modifier, changed, 11)
        }

        // Packs the raw bits of both floats into one long, the first in the high half.
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            // The 0xffffffffL mask stops a negative bit pattern in second from sign-extending over
            // the high half: -0f has bits 0x80000000, which toLong alone would turn into
            // 0xFFFFFFFF80000000. first = 1f (0x3F800000) with second = 0f gives
            // 0x3F80000000000000.
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Applies up to three spans over the whole text from the af.a_2 fields: a colour parsed
         * from e, an absolute pixel size from a positive v given in sp, and a TypefaceSpan from
         * the family name in c. customization must be an af.a_2, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun customizeText(context: j.i_2, text: String, customization: af.c_2): SpannableString {
            val string = SpannableString(text)
            val textCustomization = customization as af.a_2
            val textColor = textCustomization.e
            if (textColor != null) {
                // Color.parseColor throws IllegalArgumentException for an unknown colour string,
                // and that propagates out of this function.
                string.setSpan(ForegroundColorSpan(Color.parseColor(textColor)), 0, string.length, 0)
            }
            // Zero or a negative size means no size span.
            val fontSize: Int? = textCustomization.v.takeIf { it > 0 }
            if (fontSize != null) {
                // Converts sp to pixels with the display metrics and truncates; e.g. 14 sp at a
                // scaled density of 2.0 gives 28 px.
                val sizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    fontSize.toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                string.setSpan(AbsoluteSizeSpan(sizePx), 0, string.length, 0)
            }
            val fontName = textCustomization.c
            if (fontName != null) {
                string.setSpan(TypefaceSpan(fontName), 0, string.length, 0)
            }
            return string
        }

        /**
         * Returns the list of payment form screen objects. With exactly one supported payment
         * method and an empty list from customerStateHolder.d.e, the result is a single Ge.s_2
         * form flagged true. Otherwise the first entry is a Ge.r_2 built from a large Te.p_2
         * argument bundle. A Ge.s_2 form flagged false follows it when the current selection is an
         * Fe.q_2 whose code the helper maps to xe.u_2.b.
         */
        @JvmStatic
        fun buildFormScreens(
            viewModel: Ue.d_2,
            paymentMethodMetadata: n_2,
            customerStateHolder: xe.d_2
        ): List<Any> {
            val supportedPaymentMethods = paymentMethodMetadata.N()
            val selectionReference = v_2(viewModel)
            val metadata = viewModel.B.value as n_2?
            val bankFormState = Ag.j_2(metadata?.N)
            // bankFormInteractor, built from the selection reference and bank form state, is
            // handed to both T.a_2.p0 calls.
            val bankFormInteractor = Te.a_2(selectionReference, bankFormState)
            // size == 1 guarantees first() finds an element; the cast to String throws if that
            // element is of another type.
            if (supportedPaymentMethods.size == 1 && (customerStateHolder.d.e.invoke() as List<*>).isEmpty()) {
                val form = T.a_2.p0(
                    supportedPaymentMethods.first() as String, viewModel, paymentMethodMetadata,
                    customerStateHolder, bankFormInteractor
                )
                return listOf(Ge.s_2(form, true))
            }
            return buildList<Any> {
                val formHelper = xe.f_2.b(viewModel, paymentMethodMetadata)
                val processingState = a.a_2.X(null)
                val onFormFieldValuesChanged = Ie.t_2(
                    2, formHelper, xe.h_2::class.java, "onFormFieldValuesChanged",
                    "onFormFieldValuesChanged(Lcom/stripe/android/paymentsheet/forms/FormFieldValues;Ljava/lang/String;)V",
                    0, 3
                )
                val customerPaymentMethods = customerStateHolder.d
                val linkHandler = viewModel.P.n
                val viewModelCustomerState = viewModel.O
                val mostRecentSelection = viewModelCustomerState.g
                val selectionFlow = viewModel.g()
                val isEditable = !viewModel.z
                val updateSelection = v_2(
                    1, viewModel, Ue.d_2::class.java, "updateSelection",
                    "updateSelection(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V", 0, 12
                )
                val mappedState = a.a_2.Q(viewModel.C.g, Sf.a_2(4))
                val eventReporter = viewModel.e
                val reporterCallback = v_2(eventReporter, 13)
                val reporterFollowUpCallback = v_2(eventReporter, 14)
                val formHelperCallback = Te.n_2(formHelper, 0)
                val formCallback = Ef.i_2(viewModel, paymentMethodMetadata, customerStateHolder, 3)
                val formFactory = Ld.m_2(3, viewModel, paymentMethodMetadata, customerStateHolder, bankFormInteractor)
                val viewModelCallback = Ie.r_2(viewModel, 4)
                val viewModelFollowUpCallback = Ie.r_2(viewModel, 5)
                val formHelperFollowUpCallback = Te.n_2(formHelper, 1)
                val selection = viewModel.D
                val customerState = customerStateHolder.e
                val viewModelState = viewModel.E
                val paymentMethodsState = viewModelCustomerState.h
                // The order of these twenty-three arguments must match Te.p_2's constructor;
                // several are callbacks of the same type, so a swap may compile but wire the wrong
                // call.
                val formArguments = Te.p_2(
                    paymentMethodMetadata, viewModelState, processingState, selection, bankFormState,
                    formHelperCallback, onFormFieldValuesChanged, formCallback, formFactory, customerPaymentMethods,
                    customerState, linkHandler, mostRecentSelection, viewModelCallback, selectionFlow, isEditable,
                    paymentMethodsState, updateSelection, mappedState, reporterCallback, reporterFollowUpCallback,
                    viewModelFollowUpCallback, formHelperFollowUpCallback
                )
                // Te.o_2 is launched in viewModelScope before the list is returned, so it runs for
                // the ViewModel's lifetime and is cancelled when the ViewModel is cleared.
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    block = Te.o_2(formArguments, formHelper, viewModel, null) as suspend CoroutineScope.() -> Unit
                )
                // Ge.r_2 is added before the optional form, so when both are present the selected
                // method's form comes after it.
                add(Ge.r_2(formArguments))
                val currentSelection = viewModel.D.value as? Fe.q_2
                if (currentSelection != null) {
                    val code = currentSelection.n().c
                    // xe.f_2.b is called again here, and its c(code) result decides whether the
                    // selected method's form is appended.
                    if (xe.f_2.b(viewModel, paymentMethodMetadata).c(code) == xe.u_2.b) {
                        val form = T.a_2.p0(code, viewModel, paymentMethodMetadata, customerStateHolder, bankFormInteractor)
                        add(Ge.s_2(form, false))
                    }
                }
            }
        }

        /**
         * Decodes URL-safe Base64 into a UTF-8 string. Null input gives null, and so does input
         * that Base64.decode rejects, because runCatching swallows the IllegalArgumentException.
         * Missing padding is accepted, so "aGk" decodes to "hi".
         */
        @JvmStatic
        fun decodeBase64(string: String?): String? {
            return string?.let {
                runCatching {
                    String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8)
                }.getOrNull()
            }
        }

        /**
         * Parses and validates a 3-D Secure challenge response into ff.e_2, throwing ff.f_2 at the
         * first problem. Checks run in order: message type, completion indicator and the three
         * transaction UUIDs, message version, message extensions, UI-type-specific fields, then
         * transaction status. Cross-field checks on the built object come last. Fields that only
         * matter during a challenge are null once the challenge is completed.
         */
        @JvmStatic
        @Throws(ff.f_2::class, JSONException::class)
        fun parseChallengeResponse(cresJson: JSONObject): ff.e_2 {
            // Anything but exactly "CRes", including an absent messageType, fails with
            // InvalidMessageReceived before any other field is read.
            if ("CRes" != cresJson.optString("messageType")) {
                val code = ff.k.InvalidMessageReceived.code
                throw ff.f_2(code, "Message is not CRes", "Invalid Message Type")
            }

            // Mandatory: an absent field throws a missing-field error, and the result is true only
            // for "Y".
            val isChallengeCompleted = getYesNoField(cresJson, "challengeCompletionInd", true)
            // Only sdkTransID is wrapped in S; the other two IDs are stored as UUID.toString text,
            // which is lower-case hex.
            val sdkTransId = S(getUuidField(cresJson, "sdkTransID"))
            val threeDsServerTransId = getUuidField(cresJson, "threeDSServerTransID").toString()
            val acsTransId = getUuidField(cresJson, "acsTransID").toString()

            // A blank or absent messageVersion is reported as missing.
            val messageVersion = cresJson.optString("messageVersion").takeIf { !it.isBlank() }
                ?: throw SupportFunctions.missingField("messageVersion")

            val messageExtensionsJson = cresJson.optJSONArray("messageExtension")
            val messageExtensions: ArrayList<ff.j_2>? = if (messageExtensionsJson == null) {
                null
            } else {
                // Array entries that are not JSON objects are dropped without error.
                val extensionObjects = (0 until messageExtensionsJson.length()).mapNotNull { index ->
                    messageExtensionsJson.optJSONObject(index)
                }
                val extensions = ArrayList<ff.j_2>(extensionObjects.size)
                for (extensionJson in extensionObjects) {
                    val name = extensionJson.optString("name")
                    // name and id may be at most 64 characters each; a 65-character id throws
                    // invalidField("messageExtension.id").
                    if (name.length > 64) {
                        throw SupportFunctions.invalidField("messageExtension.name")
                    }
                    val id = extensionJson.optString("id")
                    if (id.length > 64) {
                        throw SupportFunctions.invalidField("messageExtension.id")
                    }
                    val data = HashMap<String, String>()
                    val dataJson = extensionJson.optJSONObject("data")
                    if (dataJson != null) {
                        val keys = dataJson.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = dataJson.optString(key)
                            // Every data value is read as a string with optString and may be at
                            // most 8059 characters.
                            if (value.length > 8059) {
                                throw SupportFunctions.invalidField("messageExtension.data.value")
                            }
                            data[key] = value
                        }
                    }
                    val criticalityIndicator = extensionJson.optBoolean("criticalityIndicator")
                    extensions.add(ff.j_2(name, id, criticalityIndicator, data))
                }
                // The limit of 10 extensions is checked only after all entries are parsed, so an
                // over-long field in an eleventh entry is reported instead of the count.
                if (extensions.size > 10) {
                    throw SupportFunctions.invalidField("messageExtensions")
                }
                extensions
            }

            if (messageExtensions != null) {
                // An extension fails here when its v is true and its c is not in ff.j_2.x; all
                // such extensions are joined with commas through their toString into one
                // UnrecognizedCriticalMessageExtensions error.
                val unrecognizedExtensions = messageExtensions.filter { extension ->
                    extension.v && !ff.j_2.x.contains(extension.c)
                }
                if (unrecognizedExtensions.isNotEmpty()) {
                    throw ff.f_2(ff.k.UnrecognizedCriticalMessageExtensions, unrecognizedExtensions.joinToString(","))
                }
            }

            val challengeInfoTextIndicator = getYesNoField(cresJson, "challengeInfoTextIndicator", false)

            // resendInformationLabel may be absent, but when present it must not be empty, or
            // invalidField is thrown.
            val resendInformationLabel = if (cresJson.has("resendInformationLabel")) {
                cresJson.getString("resendInformationLabel")
            } else {
                null
            }
            if (resendInformationLabel != null && resendInformationLabel.isEmpty()) {
                throw SupportFunctions.invalidField("resendInformationLabel")
            }

            // Any failure to read challengeSelectInfo as an array, such as a plain string value,
            // becomes invalidField("challengeSelectInfo").
            val challengeSelectInfoJsonArray: JSONArray? = if (cresJson.has("challengeSelectInfo")) {
                runCatching {
                    cresJson.getJSONArray("challengeSelectInfo")
                }.getOrElse {
                    throw SupportFunctions.invalidField("challengeSelectInfo")
                }
            } else {
                null
            }

            // During a challenge acsUiType is mandatory and must map through ff.l.a; an unknown
            // code is invalid. After completion the UI type, and every field below that depends on
            // it, is null.
            val acsUiType: ff.m_2? = if (isChallengeCompleted) {
                null
            } else {
                val acsUiTypeCode = cresJson.optString("acsUiType")
                if (acsUiTypeCode.isNullOrBlank()) {
                    throw SupportFunctions.missingField("acsUiType")
                }
                ff.l.a(acsUiTypeCode) ?: throw SupportFunctions.invalidField("acsUiType")
            }

            val submitAuthenticationLabel: String? = if (acsUiType != null) {
                val label = if (cresJson.has("submitAuthenticationLabel")) {
                    cresJson.getString("submitAuthenticationLabel")
                } else {
                    null
                }
                // The label is required only for UI types whose getRequiresSubmitButton returns
                // true.
                if (label.isNullOrBlank() && acsUiType.`getRequiresSubmitButton$3ds2sdk_release`()) {
                    throw SupportFunctions.missingField("submitAuthenticationLabel")
                }
                label
            } else {
                null
            }

            val decodedAcsHtml: String? = if (acsUiType != null) {
                val acsHtml = if (cresJson.has("acsHTML")) {
                    cresJson.getString("acsHTML")
                } else {
                    null
                }
                // For Html the content must be present and use the URL-safe alphabet without
                // padding: "ab-_cd" passes, while "ab+cd" or "abcd=" fails with invalidField.
                if (acsHtml.isNullOrBlank() && acsUiType == ff.m_2.Html) {
                    throw SupportFunctions.missingField("acsHTML")
                }
                // acsHTML must be URL-safe Base64 without padding.
                val hasInvalidCharacters = acsHtml == null || acsHtml.contains("\n") || acsHtml.contains(" ") ||
                    acsHtml.contains("+") || acsHtml.contains("/")
                val hasPadding = acsHtml != null && acsHtml.endsWith("=")
                if (acsUiType == ff.m_2.Html && (hasInvalidCharacters || hasPadding)) {
                    throw SupportFunctions.invalidField("acsHTML")
                }
                // Other UI types decode acsHTML too when present; a missing or undecodable value
                // just yields null.
                decodeBase64(acsHtml)
            } else {
                null
            }

            val oobContinueLabel: String? = if (acsUiType != null) {
                // optString returns a string even for an absent field, so this label is non-null
                // for any UI type; only OutOfBand requires it to be non-blank.
                val label = cresJson.optString("oobContinueLabel")
                if (label.isNullOrBlank() && acsUiType == ff.m_2.OutOfBand) {
                    throw SupportFunctions.missingField("oobContinueLabel")
                }
                label
            } else {
                null
            }

            val challengeSelectInfo: ArrayList<ff.c_2>? = challengeSelectInfoJsonArray?.let { array ->
                val options = ArrayList<ff.c_2>()
                for (index in 0 until array.length()) {
                    // Non-object entries are skipped; each option takes the first key of its
                    // object and that key's value as a string, so extra keys in one entry are
                    // ignored.
                    val optionJson = array.optJSONObject(index) ?: continue
                    val key = optionJson.keys().next()
                    val value = optionJson.optString(key)
                    options.add(ff.c_2(key, value))
                }
                options
            }

            // These challenge-only fields use optString, so during a challenge each is a string
            // even when absent, and null only after completion; acsHTMLRefresh is also passed
            // through decodeBase64.
            val acsHTMLRefresh = if (isChallengeCompleted) null else decodeBase64(cresJson.optString("acsHTMLRefresh"))
            val challengeInfoHeader = if (isChallengeCompleted) null else cresJson.optString("challengeInfoHeader")
            val challengeInfoLabel = if (isChallengeCompleted) null else cresJson.optString("challengeInfoLabel")
            val challengeInfoText = if (isChallengeCompleted) null else cresJson.optString("challengeInfoText")
            val challengeAddInfo = if (isChallengeCompleted) null else cresJson.optString("challengeAddInfo")
            val whitelistingInfoText = if (isChallengeCompleted) null else cresJson.optString("whitelistingInfoText")
            val whyInfoLabel = if (isChallengeCompleted) null else cresJson.optString("whyInfoLabel")
            val whyInfoText = if (isChallengeCompleted) null else cresJson.optString("whyInfoText")
            val expandInfoLabel = if (isChallengeCompleted) null else cresJson.optString("expandInfoLabel")
            val expandInfoText = if (isChallengeCompleted) null else cresJson.optString("expandInfoText")
            // issuerImage and psImage are read whether or not the challenge is completed; each is
            // built from its medium, high and extraHigh strings when the object is present.
            val issuerImage = cresJson.optJSONObject("issuerImage")?.let {
                ff.d_2(it.optString("medium"), it.optString("high"), it.optString("extraHigh"))
            }
            val oobAppUrl = if (isChallengeCompleted) null else cresJson.optString("oobAppURL")
            val oobAppLabel = if (isChallengeCompleted) null else cresJson.optString("oobAppLabel")
            val psImage = cresJson.optJSONObject("psImage")?.let {
                ff.d_2(it.optString("medium"), it.optString("high"), it.optString("extraHigh"))
            }

            // After completion transStatus is required and must equal the code of a c0_2 entry,
            // whose code is then stored; during a challenge the stored value is an empty string.
            val transStatus = if (isChallengeCompleted) {
                val transStatusCode = cresJson.optString("transStatus")
                if (transStatusCode.isNullOrBlank()) {
                    throw SupportFunctions.missingField("transStatus")
                }
                val status = c0_2.entries.firstOrNull { it.code == transStatusCode }
                    ?: throw SupportFunctions.invalidField("transStatus")
                status.code
            } else {
                ""
            }

            // Argument order must match the ff.e_2 constructor; the checks below read fields of
            // this object, so it must be built before they run.
            val cresData = ff.e_2(
                threeDsServerTransId,
                acsTransId,
                decodedAcsHtml,
                acsHTMLRefresh,
                acsUiType,
                isChallengeCompleted,
                challengeInfoHeader,
                challengeInfoLabel,
                challengeInfoText,
                challengeAddInfo,
                challengeInfoTextIndicator,
                challengeSelectInfo,
                expandInfoLabel,
                expandInfoText,
                issuerImage,
                messageExtensions,
                messageVersion,
                oobAppUrl,
                oobAppLabel,
                oobContinueLabel,
                psImage,
                resendInformationLabel,
                sdkTransId,
                submitAuthenticationLabel,
                whitelistingInfoText,
                whyInfoLabel,
                whyInfoText,
                transStatus
            )

            // Each UI type requires its own set of fields to be present.
            val hasRequiredUiFields = if (acsUiType == null) {
                // With no UI type, which is the completed case, no UI fields are needed.
                true
            } else if (acsUiType == ff.m_2.Html) {
                // Html needs only non-blank decoded HTML, so a value that failed Base64 decoding
                // is rejected here.
                !decodedAcsHtml.isNullOrBlank()
            } else run uiCheck@{
                // Text, SingleSelect and MultiSelect need header, label and info text; OutOfBand
                // needs header and info text; any blank one returns false.
                if ((acsUiType == ff.m_2.Text || acsUiType == ff.m_2.SingleSelect || acsUiType == ff.m_2.MultiSelect) &&
                    setOf(challengeInfoHeader, challengeInfoLabel, challengeInfoText).any { it.isNullOrBlank() }
                ) {
                    return@uiCheck false
                }
                if (acsUiType == ff.m_2.OutOfBand &&
                    setOf(challengeInfoHeader, challengeInfoText).any { it.isNullOrBlank() }
                ) {
                    return@uiCheck false
                }
                val oobField = cresData.M
                // Past those checks the result hinges on cresData.M. When M is empty, or header or
                // info text is set, the select types need a non-empty E and the non-OutOfBand
                // types a non-blank Q, while OutOfBand needs one of L, K or M non-blank; otherwise
                // the result is false. Example: SingleSelect with header, label and text but an
                // empty E returns false, and the parse fails with "UI fields missing".
                if (oobField.isNullOrEmpty() || !challengeInfoHeader.isNullOrEmpty() || !challengeInfoText.isNullOrEmpty()) {
                    if (acsUiType != ff.m_2.OutOfBand) {
                        if ((acsUiType == ff.m_2.SingleSelect || acsUiType == ff.m_2.MultiSelect) &&
                            cresData.E.isNullOrEmpty()
                        ) {
                            return@uiCheck false
                        }
                        return@uiCheck !cresData.Q.isNullOrBlank()
                    }
                    return@uiCheck setOf(cresData.L, cresData.K, oobField).any { !it.isNullOrBlank() }
                }
                false
            }
            if (!hasRequiredUiFields) {
                throw SupportFunctions.missingField("UI fields missing")
            }

            // The 64-character limit on the whitelisting text is checked last, on the built
            // object, after all UI checks.
            val storedWhitelistingInfoText = cresData.R
            if (storedWhitelistingInfoText != null && storedWhitelistingInfoText.length > 64) {
                throw SupportFunctions.invalidField("Whitelisting info text exceeds length.")
            }

            return cresData
        }

        /**
         * A recycled bitmap throws IllegalStateException whose message includes its size and
         * config. Otherwise allocationByteCount is used; if that throws, the size is estimated as
         * width × height × bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for
         * RGBA_F16 and 4 for anything else. Example: a 100 × 50 RGB_565 bitmap gives 10,000.
         */
        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bitmap [" + bitmap.width + " x " +
                        bitmap.height + "] + " + bitmap.config
                )
            }
            return try {
                bitmap.allocationByteCount
            } catch (exception: Exception) {
                val width = bitmap.width
                val pixelCount = bitmap.height * width
                val bytesPerPixel = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * pixelCount
            }
        }

        /**
         * Resource-only string with no transformations and no format arguments.
         */
        @JvmStatic
        fun resolvableStringFromId(id: Int): Vc.b_2 {
            return Vc.b_2(emptyList<Any>(), emptyList<Any>(), id)
        }

        /**
         * Wraps the receiver as a Vc.d_2 with no format arguments.
         */
        @JvmStatic
        fun String.toResolvableString(): Vc.d_2 {
            return Vc.d_2(this, emptyList<Any>())
        }

        /**
         * Returns the field as a UUID. An absent or blank value gives missingField, and text that
         * UUID.fromString rejects, such as "abc", gives invalidField, both with the same field
         * name.
         */
        @JvmStatic
        @Throws(ff.f_2::class)
        fun getUuidField(cresJson: JSONObject, fieldName: String): UUID {
            val value = cresJson.optString(fieldName)
            if (value.isNullOrBlank()) {
                throw SupportFunctions.missingField(fieldName)
            }
            return runCatching {
                UUID.fromString(value)
            }.getOrElse {
                throw SupportFunctions.invalidField(fieldName)
            }
        }

        /**
         * Returns true only when the field is exactly "Y". A value outside ff.e_2.V is rejected as
         * missing when the field is mandatory and blank, and as invalid otherwise. An absent
         * optional field returns false; an absent mandatory one is reported missing.
         */
        @JvmStatic
        fun getYesNoField(cresJson: JSONObject, fieldName: String, isMandatory: Boolean): Boolean {
            val value: String? = if (isMandatory) {
                if (!cresJson.has(fieldName)) {
                    throw SupportFunctions.missingField(fieldName)
                }
                cresJson.getString(fieldName)
            } else if (cresJson.has(fieldName)) {
                cresJson.getString(fieldName)
            } else {
                null
            }
            // A null value, possible only for an absent optional field, skips the membership
            // check.
            if (value != null && !ff.e_2.V.contains(value)) {
                throw if (isMandatory && value.isBlank()) {
                    SupportFunctions.missingField(fieldName)
                } else {
                    SupportFunctions.invalidField(fieldName)
                }
            }
            return "Y" == value
        }

        @JvmStatic
        fun createViewModelFactory(context: ComponentActivity): Z_2 {
            return Z_2(context, 5)
        }

        /**
         * Builds a route object of class route from a SavedStateHandle. The serializer from C2_2.X
         * and typeMap give a list of m2.g_2 entries, each mapped from its a to its b.a in
         * insertion order, and o2.i_2 then decodes the result with that serializer. A later entry
         * with the same a replaces an earlier one.
         */
        @JvmStatic
        fun createSavedStateArgs(
            savedStateHandle: SavedStateHandle,
            route: KClass<*>,
            typeMap: Map<*, *>
        ): Any {
            val args = LinkedHashMap<Any?, Any?>()
            val serializer = C2_2.X(route)
            for (arg in o2.a_2.d(serializer, typeMap) as List<m2.g_2>) {
                args[arg.a] = arg.b.a
            }
            return o2.i_2(savedStateHandle, args).u0(serializer)
        }

        // Walks up the view hierarchy; the parent found is not used.
        @JvmStatic
        fun findParentView(
            connection: InputConnection?,
            outAttrs: EditorInfo,
            view: TextView
        ) {
            // Nothing is done when there is no connection or the editor already has hint text.
            if (connection == null || outAttrs.hintText != null) {
                return
            }

            var view2 = view as View

            // The walk ends at the first parent that is not a View, which is reached at the top of
            // the hierarchy.
            while (true) {
                val parent = view2.parent
                if (parent is View) {
                    view2 = parent
                } else {
                    return
                }
            }
        }

        /**
         * Parses a payment method JSON into d4_2, or returns null. id, created and a known type
         * are required: an unknown type string, a missing id or a missing created field yields
         * null. used and livemode are true only when present and true.
         */
        @JvmStatic
        fun parsePaymentMethod(json: JSONObject): d4_2? {
            val id = W2.d_2.z(json, "id")
            val createdSeconds: Long? = if (q1_2.B(json, "jsonObject", "created", "fieldName", "created")) {
                json.optLong("created")
            } else {
                null
            }
            val typeCode = W2.d_2.z(json, "type")
            val type = c4_2.entries.firstOrNull { it.code == typeCode }

            if (type == null || id == null || createdSeconds == null) {
                return null
            }

            val isUsed = q1_2.B(json, "jsonObject", "used", "fieldName", "used") && json.optBoolean("used", false)
            val isLiveMode = q1_2.B(json, "jsonObject", "livemode", "fieldName", "livemode") &&
                json.optBoolean("livemode", false)
            // created is in seconds; e.g. 1,700 seconds becomes Date(1,700,000 ms).
            val created = Date(TimeUnit.SECONDS.toMillis(createdSeconds))

            return when (type) {
                // Card and BankAccount also need a nested object under their type code, or the
                // result is null; every other type is built from the common fields alone.
                c4_2.Card -> {
                    json.optJSONObject(c4_2.Card.code)?.let { cardJson ->
                        d4_2(id, c4_2.Card, created, isLiveMode, isUsed, null, SharedFunctions.parseCard(cardJson))
                    }
                }

                c4_2.BankAccount -> {
                    json.optJSONObject(c4_2.BankAccount.code)?.let { bankAccountJson ->
                        d4_2(id, c4_2.BankAccount, created, isLiveMode, isUsed, J2_2.K(bankAccountJson))
                    }
                }

                else -> d4_2(id, type, created, isLiveMode, isUsed)
            }
        }

        /**
         * Bit 2 of defaultsMask discards corruptionHandler, so a mask of 2 gives a store without
         * one even when a handler is passed.
         */
        @JvmStatic
        fun createDataStore(name: String, corruptionHandler: X1.a_2?, defaultsMask: Int): Z1.b_2 {
            val handler = if ((defaultsMask and 2) != 0) null else corruptionHandler
            // Each call makes a new IO scope with a SupervisorJob, so a failing child coroutine
            // does not cancel the others in that scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return Z1.b_2(name, handler, Z1.a_2.c, scope)
        }

        /**
         * On the first call, looks up the entry point from the application context through
         * J2.i_2.O and keeps it in the companion field. Later calls from any composition return
         * that same object without another lookup.
         */
        @JvmStatic
        fun getCartRepoEntryPoint(composer: Y.m_2): CartRepoEntryPoint {
            val composerImpl = composer as q_2
            composerImpl.V(-1159215278)
            if (!this::cartRepoEntryPoint.isInitialized) {
                // The composition's Context local is cast to Context, and its applicationContext,
                // not the local itself, is passed to the lookup.
                val context = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).applicationContext
                cartRepoEntryPoint = J2.i_2.O(CartRepoEntryPoint::class.java, context) as CartRepoEntryPoint
            }
            val entryPoint = cartRepoEntryPoint
            composerImpl.q(false)
            return entryPoint
        }

        /**
         * Rejects with IllegalArgumentException request data that is an unbuilt builder or of the
         * ImageBitmap, ImageVector or Painter kinds, and any request with a target set. The d3.n_2
         * painter is created only once, but every call copies transform, onState, contentScale,
         * filterQuality, the G0.a flag, the loader and the request onto it, then calls d().
         */
        @JvmStatic
        fun rememberImagePainter(
            request: m3.i_2,
            imageLoader: c3.l,
            transform: Function1<*, *>,
            onState: Function1<*, *>,
            contentScale: H0.k,
            filterQuality: Int,
            composer: Y.m_2
        ): d3.n_2 {
            val composerImpl = composer as q_2
            composerImpl.W(-2020614074)
            val data = request.b
            // The unbuilt builder check comes first, then the three unsupported kinds, then the
            // target check, so the first matching message is the one thrown.
            if (data is m3.h_2) {
                throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            }
            if (data is r0.g_2) {
                throwUnsupportedImageType("ImageBitmap")
            }
            if (data is x0.f_2) {
                throwUnsupportedImageType("ImageVector")
            }
            if (data is w0.b_2) {
                throwUnsupportedImageType("Painter")
            }
            if (request.c != null) {
                throw IllegalArgumentException("request.target must be null.")
            }
            composerImpl.W(-492369756)
            var cachedPainter = composerImpl.L()
            if (cachedPainter === Y.l.a) {
                cachedPainter = d3.n_2(request, imageLoader)
                composerImpl.f0(cachedPainter)
            }
            composerImpl.q(false)
            val painter = cachedPainter as d3.n_2
            painter.F = transform
            painter.G = onState
            painter.H = contentScale
            painter.I = filterQuality
            // The flag read from G0.a is refreshed on every call, so a change in that local
            // reaches the cached painter.
            painter.J = composerImpl.k(G0.a) as Boolean
            painter.M.value = imageLoader
            painter.L.value = request
            painter.d()
            composerImpl.q(false)
            return painter
        }

        /**
         * Builds a B3.h_2 once from 21 values: ColorFunctions.colorOf(0), with f1.m_2.c in every
         * third slot starting at the second. Later calls return the stored instance.
         */
        @JvmStatic
        fun rememberDefaultColors(composer: Y.m_2): B3.h_2 {
            val composerImpl = composer as q_2
            composerImpl.V(-2000531349)
            composerImpl.V(1630860536)
            var cached = composerImpl.L()
            if (cached === Y.l.a) {
                val unspecified = f1.m_2.c
                cached = B3.h_2(
                    ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0), ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0), ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0), ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0), ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0), ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0), ColorFunctions.colorOf(0), unspecified,
                    ColorFunctions.colorOf(0)
                )
                composerImpl.f0(cached)
            }
            val defaultColors = cached as B3.h_2
            composerImpl.q(false)
            composerImpl.q(false)
            return defaultColors
        }
    }
}
