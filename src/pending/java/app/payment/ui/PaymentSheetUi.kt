/*
 * Builds parts of a payment form as composable functions: a save checkbox, a phone-number section,
 * a payment-method field section and a list of add-on products. It also has plain helpers that
 * check a database name, configure a builder, remember a scroll state, map a setup-future-use
 * value to a StripeIntent usage and add vertical scrolling to a modifier. Each composable casts
 * the composer to q_2 and packs its arguments into a dirty bitmask. When no argument changed it
 * calls impl.P() instead of emitting content. At the end it stores a lambda holding its arguments
 * on the scope returned by impl.u().
 */
package app.payment.ui

import B0.c_2
import E.A_2
import E.C_2
import E.K0_2
import E.M0_2
import E.O0_2
import G4.v0_2
import J0.i_2
import K0.E0_2
import K0.q0_2
import Ma.n_2
import Ma.s_2
import Ma.x_2
import Q.A0_2
import Re.N0_2
import V.C3_2
import V.X0_2
import W2.d_2
import Y.L_2
import Y.b1_2
import Y.d0_2
import Y.e0_2
import Y.m_2
import Y.p0_2
import Y.q_2
import Y.u0_2
import Y.z_2
import android.content.Context
import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.q1_2
import com.stripe.android.model.StripeIntent
import f1.e_2
import f1.k
import g0.l
import java.util.Arrays
import k0.h_2
import k0.o_2
import k0.r_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.g_2
import kotlinx.coroutines.CoroutineScope
import p0.j_2
import p0.t_2
import app.card.ui2.E_2
import uf.G_2
import uf.J_2
import uf.f0_2
import uf.h0_2
import uf.i0_2
import uf.j0_2
import uf.k0_2
import uf.l0_2
import uf.n0_2
import uf.o0_2
import uf.s1_2
import z.F0_2

const val defaultIndex = 0

const val defaultOffset = 0

/**
 * Puts each argument into a three-bit slot of dirty: controller uses bits 1-2 and checked uses
 * bits 4-5. The body passes controller.B, checked and a padded modifier to G_2.a.
 */
fun SaveCheckbox(controller: f0_2, checked: Boolean, composer: m_2, changed: Int) {
    val impl = composer as q_2
    impl.X(-1587728102)
    // The controller is compared only when the caller left bits 1-2 of changed clear, and bit 8
    // picks impl.h over impl.f. Example: changed = 0 and impl.f returns true gives dirty = 4, so
    // the skip test fails.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.f(controller) else impl.h(controller)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(checked)) 32 else 16)
    }
    // Skips the body when no input changed since the last composition.
    if ((dirty and 0x13) == 18 && impl.C()) {
        impl.P()
    } else {
        // dirty and 0x70 forwards only the bits of checked's slot, so G_2.a sees whether checked
        // changed.
        G_2.a(
            controller.B, checked, androidx.compose.foundation.layout.a_2.o(o_2.c, 16f, 0f, 8f, 0f, 10), false, impl,
            0x188 or (dirty and 0x70)
        )
    }
    // Recomposes with the same arguments when invalidated.
    val scope: u0_2? = impl.u()
    // A null scope means nothing is stored.
    if (scope != null) {
        scope.d = N0_2(controller, checked, changed, 3)
    }
}

/**
 * Renders the field through td.G_2.d, wrapping a k0_2 content lambda. Shows an error text derived
 * from the error value the controller holds in F.
 */
fun PhoneNumberSection(
    enabled: Boolean,
    phoneNumberController: f0_2,
    modifier: r_2,
    label: Function2<*, *, *>?,
    isSelected: Boolean,
    labelResId: Int?,
    requestFocusWhenShown: Boolean,
    advanceFocusWhenComplete: Boolean,
    focusRequester: t_2?,
    imeAction: Int,
    composer: m_2,
    changed: Int
) {
    var advanceFocus = advanceFocusWhenComplete
    val impl = composer as q_2
    impl.X(-1253532877)
    var dirty = if ((changed and 6) == 0) (if (impl.g(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or
            (if (if ((changed and 0x40) == 0) impl.f(phoneNumberController) else impl.h(phoneNumberController)) 32 else 16)
    }
    // Slots run three bits each in parameter order: enabled 2/4, controller 16/32, modifier
    // 128/256, label 1024/2048, isSelected 8192/16384 and so on up to imeAction
    // 0x10000000/0x20000000. The constant ORs here and below fill both bits for label, labelResId,
    // advanceFocus and focusRequester, so those arguments never fail the skip test.
    val dirty1 = (if ((changed and 0x180) == 0) dirty or (if (impl.f(modifier)) 256 else 128) else dirty) or 0xc00
    val dirty2 = (if ((changed and 0x6000) == 0) dirty1 or (if (impl.g(isSelected)) 16384 else 8192) else dirty1) or 0x30000
    val dirty3 = (if ((0x180000 and changed) == 0) {
        dirty2 or (if (impl.g(requestFocusWhenShown)) 1048576 else 524288)
    } else {
        dirty2
    }) or 0x6c00000
    val dirty4 = if ((0x30000000 and changed) == 0) dirty3 or (if (impl.d(imeAction)) 536870912 else 268435456) else dirty3
    val currentLabel: Function2<*, *, *>?
    val currentLabelResId: Int?
    val currentFocusRequester: t_2?
    if ((dirty4 and 0x12492493) == 306783378 && impl.C()) {
        impl.P()
        currentLabel = label
        currentLabelResId = labelResId
        currentFocusRequester = focusRequester
    } else {
        val defaultLabel: l = g0.m_2.c(1782499630, j0_2(0, phoneNumberController, enabled), impl)
        impl.V(2009103548)
        val cached = impl.L()
        // Reuses the focus requester found by impl.L(). A new one comes from q2.a_2.w only when
        // the slot holds the empty marker Y.l.a.
        currentFocusRequester = (if (cached === Y.l.a) q2.a_2.w(impl) else cached) as t_2
        impl.q(false)
        // A null error means no error text is shown.
        val error = d_2.i(phoneNumberController.F, impl, 0).value as J_2?
        impl.V(2009109341)
        val errorText: String?
        if (error == null) {
            errorText = null
        } else {
            impl.V(2009110199)
            val resId = error.a
            val formatArgs = error.b
            // Error b holds optional format arguments. With arguments, the text is formatted by
            // c_2.X from a copy made with Arrays.copyOf. Without them, formatted is null and the
            // plain string for resource a is used.
            val formatted: String? = if (formatArgs == null) {
                null
            } else {
                c_2.X(resId, Arrays.copyOf(formatArgs, formatArgs.size), impl)
            }
            impl.q(false)
            impl.V(2009109769)
            errorText = formatted ?: c_2.Y(impl, resId)
            impl.q(false)
        }
        impl.q(false)
        // (dirty4 shr 3) and 0x1c00 moves isSelected's slot from bits 13-15 to bits 10-12, where
        // td.G_2.d expects its fourth argument.
        td.G_2.d(
            null, errorText, androidx.compose.foundation.layout.a_2.m(o_2.c, 0f, 8f, 1), isSelected,
            g0.m_2.c(
                -247884311,
                k0_2(enabled, phoneNumberController, modifier, defaultLabel, requestFocusWhenShown, false, currentFocusRequester, imeAction),
                impl
            ),
            impl,
            ((dirty4 shr 15) and 0xe) or 0x6180 or ((dirty4 shr 3) and 0x1c00), 0
        )
        currentLabel = defaultLabel
        currentLabelResId = null
        advanceFocus = false
    }
    // On the skip path the stored lambda gets the caller's label, labelResId and focusRequester.
    // On the render path it gets the values built above.
    val scope: u0_2? = impl.u()
    if (scope != null) {
        scope.d = i0_2(
            enabled, phoneNumberController, modifier, currentLabel, isSelected, currentLabelResId,
            requestFocusWhenShown, advanceFocus, currentFocusRequester, imeAction, changed
        )
    }
}

/**
 * Resolves defaulted arguments and remembers a coroutine scope, an I.c_2 requester and a saved
 * state. It reads six controller values as state and renders n0_2 content inside a Y.d_2.a
 * provider. Optional effects move focus on completion and request focus when shown.
 */
fun PaymentMethodSection(
    enabled: Boolean,
    controller: f0_2,
    modifier: r_2?,
    label: Function2<*, *, *>?,
    requestFocusWhenShown: Boolean,
    advanceFocusWhenComplete: Boolean,
    focusRequester: t_2?,
    trailingContent: Function2<*, *, *>?,
    imeAction: Int,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val impl = composer as q_2
    impl.X(63118860)
    var dirty = if ((changed and 6) == 0) (if (impl.g(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.f(controller) else impl.h(controller)) 32 else 16)
    }
    // Each bit of defaults marks an omitted argument: 4 modifier, 8 label, 0x10 requestFocus, 0x20
    // advanceFocus, 0x40 focusRequester and 0x80 trailing. Its slot is filled with both bits so it
    // counts as unchanged. Example: defaults = 0x84 later resolves modifier to o_2.c and trailing
    // to null.
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 256 else 128)
    }
    val labelDefault = defaults and 8
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(label)) 2048 else 1024)
    }
    val requestFocusDefault = defaults and 0x10
    if (requestFocusDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.g(requestFocusWhenShown)) 16384 else 8192)
    }
    val advanceFocusDefault = defaults and 0x20
    if (advanceFocusDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.g(advanceFocusWhenComplete)) 131072 else 65536)
    }
    val focusRequesterDefault = defaults and 0x40
    var currentFocusRequester = focusRequester
    if (focusRequesterDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.f(focusRequester)) 1048576 else 524288)
    }
    val trailingDefault = defaults and 0x80
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.h(trailingContent)) 8388608 else 4194304)
    }
    val dirty1 = if ((changed and 0x6000000) == 0) dirty or (if (impl.d(imeAction)) 67108864 else 33554432) else dirty
    var requestFocus = requestFocusWhenShown
    var advanceFocus = advanceFocusWhenComplete
    val currentModifier: r_2?
    val currentLabel: Function2<*, *, *>?
    val currentTrailing: Function2<*, *, *>?
    if ((dirty1 and 0x2492493) == 38347922 && impl.C()) {
        impl.P()
        currentModifier = modifier
        currentLabel = label
        currentTrailing = trailingContent
    } else {
        currentModifier = if (modifierDefault != 0) o_2.c else modifier
        currentLabel = if (labelDefault != 0) {
            g0.m_2.c(-1195815929, j0_2(1, controller, enabled), impl)
        } else {
            label
        }
        if (requestFocusDefault != 0) {
            requestFocus = false
        }
        if (advanceFocusDefault != 0) {
            advanceFocus = false
        }
        val empty: e0_2 = Y.l.a
        if (focusRequesterDefault != 0) {
            impl.V(304096325)
            val cached = impl.L()
            currentFocusRequester = (if (cached === empty) q2.a_2.w(impl) else cached) as t_2
            impl.q(false)
        }
        currentTrailing = if (trailingDefault != 0) null else trailingContent
        val cachedScope = impl.L()
        // The scope is held inside a z_2 wrapper. The wrapper is built from
        // L_2.h(EmptyCoroutineContext) via q1_2.e only when the slot is empty, and field c is used
        // from then on.
        val coroutineScope: CoroutineScope = ((if (cachedScope === empty) {
            q1_2.e(L_2.h(EmptyCoroutineContext, impl), impl)
        } else {
            cachedScope
        }) as z_2).c
        impl.V(304103149)
        var cachedRequester = impl.L()
        // Stored with impl.f0 so the same requester instance survives recompositions.
        if (cachedRequester === empty) {
            cachedRequester = I.c_2()
            impl.f0(cachedRequester)
        }
        val requester = cachedRequester as I.c_2
        impl.q(false)
        val focusManager = impl.k(q0_2.g) as j_2
        // These state holders are read inside n0_2, so changes to the controller's values
        // recompose that content.
        val inputState: d0_2 = d_2.i(controller.y, impl, 0)
        val completeState: d0_2 = d_2.i(controller.D, impl, 0)
        val errorState: b1_2 = d_2.i(controller.F, impl, 0)
        val selectionState: d0_2 = d_2.i(controller.w, impl, 0)
        val hintState: d0_2 = d_2.i(controller.G, impl, 0)
        val formatState: d0_2 = d_2.i(controller.H, impl, 0)
        // The indicator follows only whether an error is present, not which error it is.
        val errorIndicator: A0_2 = s1_2.d((errorState.value as J_2?) != null, 0L, impl, 0, 2)
        val inputs = arrayOfNulls<Any>(0)
        impl.V(304120929)
        var cachedInit = impl.L()
        if (cachedInit === empty) {
            cachedInit = E_2(15)
            impl.f0(cachedInit)
        }
        val init = cachedInit as Function0<*>
        impl.q(false)
        // Empty inputs and the cached E_2(15) initializer mean the value is set up once. Both the
        // completion effect and the content share it.
        val savedState = T.c_2.z(inputs, null, null, init, impl, 3072, 6) as d0_2
        impl.V(304122105)
        // The effect is keyed on the current completion value, so it runs again each time that
        // value flips. Its lambda is rebuilt when completeState, savedState or focusManager
        // reports a change.
        if (advanceFocus) {
            val complete = completeState.value as Boolean
            impl.V(304124269)
            val effectChanged = impl.f(completeState) or impl.f(savedState) or impl.h(focusManager)
            var cachedEffect = impl.L()
            if (effectChanged || cachedEffect === empty) {
                cachedEffect = l0_2(focusManager, completeState, savedState, null)
                impl.f0(cachedEffect)
            }
            val effect = cachedEffect as Function2<*, *, *>
            impl.q(false)
            L_2.d(impl, complete, effect)
        }
        impl.q(false)
        Y.d_2.a(
            q0_2.l.a(k.Ltr),
            g0.m_2.c(
                1206588108,
                n0_2(
                    controller, currentModifier, requester, currentFocusRequester, coroutineScope, savedState, enabled,
                    currentLabel, currentTrailing, imeAction, focusManager, errorIndicator, inputState, selectionState,
                    hintState, formatState
                ),
                impl
            ),
            impl, 56
        )
        if (requestFocus) {
            impl.V(304201093)
            // Bits 19-21 hold the focusRequester slot. Only a value of 1048576, meaning impl.f
            // reported a change, rebuilds the effect. Example: a defaulted requester fills the
            // slot with 0x180000, which fails the test, so o0_2 is built only when the cache is
            // empty.
            val focusRequesterChanged = (dirty1 and 0x380000) == 1048576
            var cachedEffect = impl.L()
            if (focusRequesterChanged || cachedEffect === empty) {
                cachedEffect = o0_2(currentFocusRequester, null)
                impl.f0(cachedEffect)
            }
            val effect = cachedEffect as Function2<*, *, *>
            impl.q(false)
            // Keyed on Unit, so the focus request is launched once while this stays in
            // composition.
            L_2.d(impl, Unit, effect)
        }
    }
    val scope: u0_2? = impl.u()
    if (scope != null) {
        // Receives the resolved values plus the original changed and defaults, so a restart
        // resolves the same defaults again.
        scope.d = h0_2(
            enabled, controller, currentModifier, currentLabel, requestFocus, advanceFocus, currentFocusRequester,
            currentTrailing, imeAction, changed, defaults
        )
    }
}

/**
 * Lays out a column with a section title followed by one row per product. Each row holds C9.t_2
 * content, a spacer, the clickable product name with weight 1, a spacer and a free label. Clicking
 * a name invokes an Ef.i_2 lambda built from includeProduct, the product and addedProducts.
 */
fun AdditionalProductsSection(
    modifier: r_2,
    products: Yf.b_2,
    addedProducts: Yf.c_2,
    includeProduct: Function2<*, *, *>,
    composer: m_2,
    changed: Int
) {
    val impl = composer as q_2
    impl.X(839687810)
    var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(products)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(addedProducts)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(includeProduct)) 2048 else 1024)
    }
    // 0x493 covers four slots. 1170 is 0x492, meaning all four arguments reported unchanged.
    if ((dirty and 0x493) == 1170 && impl.C()) {
        impl.P()
    } else {
        val columnPolicy: C_2 = A_2.a(E.m_2.c, k0.b_2.m, impl, 0)
        val columnKeyHash = impl.P
        val columnLocals: p0_2 = impl.m()
        val columnModifier: r_2 = k0.a_2.d(impl, modifier)
        val columnFactory: J0.j_2 = J0.k.b
        // impl.Z() opens the column node and the final impl.q(true) closes it. When impl.O is
        // true, impl.l is called with the factory; otherwise impl.i0().
        impl.Z()
        if (impl.O) {
            impl.l(columnFactory)
        } else {
            impl.i0()
        }
        Y.d_2.K(impl, columnPolicy, J0.k.g)
        Y.d_2.K(impl, columnLocals, J0.k.f)
        val columnSetKeyHash: i_2 = J0.k.j
        // The key hash is written only for a new node or when the stored value differs from
        // impl.P.
        if (impl.O || impl.L() != columnKeyHash) {
            g_2.z(columnKeyHash, impl, columnKeyHash, columnSetKeyHash)
        }
        Y.d_2.K(impl, columnModifier, J0.k.d)
        val title = c_2.Y(impl, R.string.cart_additional_card_label_section_title)
        impl.V(339115919)
        val typography = impl.k(x_2.b) as s_2
        impl.q(false)
        val titleStyle: n_2 = typography.a.b
        impl.V(1836625366)
        val colors = impl.k(x_2.d) as Ma.m_2
        impl.q(false)
        C3_2.b(
            title, null, colors.a.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle.a, impl, 0, 0,
            65530
        )
        impl.V(1693994478)
        // An empty product list leaves just the title. Each iteration opens its own row node,
        // which is closed by impl.q(true) at the end of the loop body.
        for (product in products as Iterable<X9.A_2>) {
            val base = o_2.c
            E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(base, O5.l0_2.C(impl).d))
            val centerVertically: h_2 = k0.b_2.k
            val rowPolicy: M0_2 = K0_2.b(E.m_2.a, centerVertically, impl, 48)
            val rowKeyHash = impl.P
            val rowLocals: p0_2 = impl.m()
            val rowModifier: r_2 = k0.a_2.d(impl, base)
            val rowFactory: J0.j_2 = J0.k.b
            impl.Z()
            if (impl.O) {
                impl.l(rowFactory)
            } else {
                impl.i0()
            }
            Y.d_2.K(impl, rowPolicy, J0.k.g)
            Y.d_2.K(impl, rowLocals, J0.k.f)
            val rowSetKeyHash: i_2 = J0.k.j
            if (impl.O || impl.L() != rowKeyHash) {
                g_2.z(rowKeyHash, impl, rowKeyHash, rowSetKeyHash)
            }
            Y.d_2.K(impl, rowModifier, J0.k.d)
            val rowScope = O0_2.a
            Y.d_2.a(
                X0_2.a.a(e_2(Float.NaN)),
                g0.m_2.c(1817530790, C9.t_2(addedProducts as Any, product as Any, includeProduct as Any, 16), impl),
                impl, 56
            )
            E.d_2.b(impl, androidx.compose.foundation.layout.c_2.r(base, O5.l0_2.C(impl).c))
            val productName = product.b
            val weighted: r_2 = rowScope.a(base, 1.0f, true)
            impl.V(1915238376)
            var cachedInteraction = impl.L()
            val empty: e0_2 = Y.l.a
            if (cachedInteraction === empty) {
                cachedInteraction = x0.G_2.d(impl)
            }
            val interactionSource = cachedInteraction as D.k
            impl.q(false)
            impl.V(1915242244)
            // (dirty and 0x1c00) == 2048 is true when includeProduct reported a change. A change
            // to product or addedProducts also rebuilds the click lambda, so a click never uses
            // stale values.
            val clickChanged = ((dirty and 0x1c00) == 2048) or impl.h(product) or impl.h(addedProducts)
            var cachedClick = impl.L()
            if (clickChanged || cachedClick === empty) {
                cachedClick = Ef.i_2(includeProduct, product, addedProducts, 12)
                impl.f0(cachedClick)
            }
            val onClick = cachedClick as Function0<*>
            impl.q(false)
            val clickable: r_2 = androidx.compose.foundation.d_2.b(weighted, interactionSource, null, false, null, onClick, 28)
            val nameStyle: Ma.a_2 = O5.l0_2.F(impl).c.c
            C3_2.b(
                productName, clickable, O5.l0_2.w(impl).a.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                nameStyle.a, impl, 0, 0, 65528
            )
            E.d_2.b(impl, androidx.compose.foundation.layout.c_2.r(base, O5.l0_2.C(impl).c))
            val freeLabel = c_2.Y(impl, R.string.cart_additional_card_label_free)
            val freeStyle: Ma.a_2 = O5.l0_2.F(impl).c.c
            C3_2.b(
                freeLabel, null, O5.l0_2.w(impl).a.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                freeStyle.b, impl, 0, 0, 65530
            )
            impl.q(true)
        }
        // Closes the loop group first, then the column node opened above.
        impl.q(false)
        impl.q(true)
    }
    val scope: u0_2? = impl.u()
    if (scope != null) {
        scope.d = Ed.q_2(changed, 26, modifier, products, addedProducts, includeProduct)
    }
}

/**
 * isBlank also rejects names made only of whitespace, such as "  ". Any other name except
 * ":memory:" returns a new v2.z_2 for the context and class.
 */
fun databaseBuilder(context: Context, klass: Class<*>, name: String): v2.z_2 {
    if (name.isBlank()) {
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
    }
    if (name == ":memory:") {
        throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
    }
    return v2.z_2(context, klass, name)
}

/**
 * With a block, target.n() supplies a builder that the block configures. The result of builder.q()
 * is wrapped in a new u3.b_2 and passed to p. Without a block, x3.a_2(2) is passed instead. target
 * must also be a v0_2, or the cast throws ClassCastException.
 */
fun applyBuilder(target: t3.b_2, block: ((v0_2) -> Unit)?) {
    if (block != null) {
        val builder: v0_2 = target.n()
        block.invoke(builder)
        val built: u3.b_2 = builder.q()
        val copy = u3.b_2(built)
        (target as v0_2).p(copy)
    } else {
        val fallback = x3.a_2(2)
        (target as v0_2).p(fallback)
    }
}

/**
 * The F0_2(0) initializer is rebuilt when impl.d(0) reports a change or the slot is empty. The
 * z.K0_2.i saver is passed along with it to T.c_2.z.
 */
fun rememberScrollState(composer: m_2): z.K0_2 {
    val inputs = arrayOfNulls<Any>(0)
    val saver: W2.b_2 = z.K0_2.i
    val initialChanged = (composer as q_2).d(0)
    val impl = composer as q_2
    var cachedInit = impl.L()
    if (initialChanged || cachedInit === Y.l.a) {
        cachedInit = F0_2(0)
        impl.f0(cachedInit)
    }
    return T.c_2.z(inputs, saver, null, cachedInit as Function0<*>, impl, 0, 4) as z.K0_2
}

/**
 * The when covers all three values. None has no matching usage and throws
 * IllegalArgumentException.
 */
fun toStripeUsage(setupFutureUse: xe.M0_2): StripeIntent.Usage {
    return when (setupFutureUse) {
        xe.M0_2.OnSession -> StripeIntent.Usage.OnSession
        xe.M0_2.OffSession -> StripeIntent.Usage.OffSession
        xe.M0_2.None -> throw IllegalArgumentException("PaymentSheet.IntentConfiguration setupFutureUse cannot be set to None")
    }
}

/**
 * Chains E0_2.a and a g_2 element built around the given state onto the caller's modifier.
 */
fun verticalScroll(modifier: r_2, state: z.K0_2): r_2 {
    return k0.a_2.b(modifier, E0_2.a, androidx.compose.foundation.g_2(state, false, null, true, true))
}
