/*
 * Renders one of five composable bodies, chosen by caseIndex, from six untyped constructor fields
 * that each case casts to the types it needs. The same field can mean different things per case:
 * state is a padding source in case 0, a layout scope in cases 1, 2 and the default, and a
 * compared target value in case 3. Every case first tests the low two bits of changed and, when
 * they equal 2 and the composer's C() is true, only calls P(); otherwise it builds its content.
 * Inside the bodies one caching step repeats: read the next slot with L(), recompute and store it
 * with f0 when a keyed input changed or the slot equals the empty sentinel, then call q(false).
 * Cases 1, 2 and the default reset a layout scope, take three refs from it and attach a constraint
 * lambda to each child, and invoke returns Unit on every path.
 */
package app.screens

import V.C3_2
import Y.d_2
import kotlin.jvm.internal.Lambda
import B8.C_2
import Y.m_2 as Composer
import Y.q_2 as ComposerImpl
import Y.l as ComposerCompanion
import k0.o_2 as ModifierCompanion

/**
 * Fields are positional and typed Any?, so the caller must pass values whose runtime types match
 * the casts of the case chosen by caseIndex; a mismatch surfaces as a ClassCastException inside
 * invoke, not at construction.
 */
class ScreenContentLambda(@JvmField val owner: Any?, @JvmField val state: Any?, @JvmField val list: Any?, @JvmField val data: Any?, @JvmField val input: Any?, @JvmField val action: Any?, @JvmField val caseIndex: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * changed must be a Number and composer an instance of the aliased composer types, since each
     * case casts both before anything else runs.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Sentinel compared against every slot read below; a slot equal to it has never been
        // filled, which forces the first computation even when no keyed input changed.
        val empty = ComposerCompanion.a
        // Base modifier that every case extends; each child starts from it rather than from a
        // previous child's modifier, so modifiers never leak between siblings.
        val modifier = ModifierCompanion.c
        val listArg = list
        val stateArg = state
        val dataArg = data
        val inputArg = input
        val actionArg = action
        val ownerArg = owner
        // caseIndex selects which composable body this lambda renders
        when (caseIndex) {
            // Computes a content padding from owner and state, adjusts top and bottom from the
            // list and data fields, and hands the result to action with zero change flags.
            0 -> {
                val composerArg = composer as Composer
                // When the low two bits of changed are 2 and C() is true, the whole body is
                // replaced by P(); any other combination, such as changed = 0 or changed = 3,
                // always rebuilds.
                if (((changed as Number).toInt() and 3) == 2 && (composerArg as ComposerImpl).C()) {
                    composerArg.P()
                } else {
                    val paddings = E.o0_2(ownerArg as E.U0_2, stateArg as H0.j0_2)
                    // Top padding survives only while list is empty: an empty list keeps
                    // paddings.c(), a list with one element forces 0f.
                    val top = if ((listArg as ArrayList<*>).isEmpty()) paddings.c() else 0f
                    val bottom: Float
                    // input is cast to Int? first so a null input falls back to paddings.a()
                    // instead of throwing; with non-empty data and input = 5, bottom becomes
                    // stateArg.R(5).
                    if (!(dataArg as ArrayList<*>).isEmpty() && (inputArg as Int?) != null) {
                        bottom = stateArg.R(inputArg as Int)
                    } else {
                        bottom = paddings.a()
                    }
                    // Start and end both come from stateArg.layoutDirection, so the horizontal
                    // sides follow the current direction instead of being fixed left and right
                    // values.
                    val start = androidx.compose.foundation.layout.a_2.f(paddings, stateArg.layoutDirection)
                    val end = androidx.compose.foundation.layout.a_2.e(paddings, stateArg.layoutDirection)
                    // Argument order is start, top, end, bottom, matching the four values computed
                    // above.
                    val contentPadding = E.D0_2(start, top, end, bottom)
                    val changedFlags = 0
                    (actionArg as g0.l).invoke(contentPadding, composerArg, changedFlags)
                }
                return Unit
            }
            // Lays out a text, a row holding an arrow icon and an uppercased label, and an image,
            // each positioned by its own ref inside the layout scope in stateArg.
            1 -> {
                val composerArg = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composerArg as ComposerImpl).C()) {
                    composerArg.P()
                } else {
                    (ownerArg as Y.d0_2).value = Unit
                    val layoutScope = stateArg as l1.j_2
                    // d() is called on the scope before the refs are created; the refs are then
                    // taken from layoutScope.c().e.
                    layoutScope.d()
                    val composerImpl = composerArg as ComposerImpl
                    composerImpl.V(-2033425747)
                    val refs = layoutScope.c().e as l1.j_2
                    // Refs are taken in a fixed order (text, row, image); the constraint lambdas
                    // below capture them through these variables, so reordering the calls changes
                    // which child gets which ref.
                    val textRef = refs.b()
                    val rowRef = refs.b()
                    val imageRef = refs.b()
                    composerImpl.V(1042785703)
                    // The text constraint depends only on imageRef, so the cached lambda built
                    // with tag 13 is rebuilt only when imageRef changes or the slot is still
                    // empty.
                    val imageRefChanged = composerImpl.f(imageRef)
                    var textSlot = composerImpl.L()
                    if (imageRefChanged || textSlot == empty) {
                        textSlot = ea.o_2(imageRef, 13)
                        composerImpl.f0(textSlot)
                    }
                    val textConstrain = textSlot as Function1<*, *>
                    // Each V(key) call here is matched by a later q(false); the pairs must stay
                    // balanced when steps are added or removed.
                    composerImpl.q(false)
                    val textModifier = l1.j_2.a(modifier, textRef, textConstrain)
                    val typography = O5.l0_2.F(composerImpl).a.a
                    val colors = O5.l0_2.w(composerImpl).a
                    // The text shows dataArg, so data must be a String in this case; colour and
                    // style come from the theme objects read just above.
                    C3_2.b(dataArg as String, textModifier, colors.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.c, composerImpl, 0, 0, 65528)
                    val spacing = O5.l0_2.C(composerImpl).b
                    composerImpl.V(1042802391)
                    // Uses non-short-circuit or, so all three change checks run on every pass even
                    // when the first already reports a change.
                    val rowInputsChanged = composerImpl.f(textRef) or composerImpl.c(spacing) or composerImpl.f(imageRef)
                    var rowSlot = composerImpl.L()
                    if (rowInputsChanged || rowSlot == empty) {
                        rowSlot = pa.a_2(textRef, spacing, imageRef)
                        composerImpl.f0(rowSlot)
                    }
                    val rowConstrain = rowSlot as Function1<*, *>
                    composerImpl.q(false)
                    val rowModifier = l1.j_2.a(modifier, rowRef, rowConstrain)
                    val verticalAlignment = k0.b_2.k
                    val rowMeasurePolicy = E.K0_2.b(E.m_2.a, verticalAlignment, composerImpl, 48)
                    // Starts the row node: the key hash, locals map and materialized modifier are
                    // captured before Z(), and the node is created with l(nodeFactory) only when O
                    // is true, otherwise i0() is called.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = k0.a_2.d(composerImpl, rowModifier)
                    val nodeFactory = J0.k.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    // Policy, locals and modifier are written through d_2.K with distinct J0.k
                    // setters; the row's children are emitted afterwards and the node is closed by
                    // q(true).
                    d_2.K(composerImpl, rowMeasurePolicy, J0.k.g)
                    d_2.K(composerImpl, localMap, J0.k.f)
                    val setKeyHash = J0.k.j
                    // The key hash is rewritten only when O is true or the stored slot differs
                    // from Integer.valueOf(compositeKeyHash).
                    if (composerImpl.O || !(composerImpl.L() == Integer.valueOf(compositeKeyHash))) {
                        kotlin.text.g_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d_2.K(composerImpl, materializedModifier, J0.k.d)
                    composerImpl.V(337117714)
                    var styleSlot = composerImpl.L()
                    // The label style has no keyed inputs, so it is built once with the literal
                    // size 14, line height 18.2, weight 500 and spacing 0.56, and then reused from
                    // the slot.
                    if (styleSlot == empty) {
                        val fontSize = Se.g_2.x(14)
                        val lineHeight = Se.g_2.w(18.2)
                        val fontFamily = Ma.y_2.a
                        val fontWeight = X0.A_2(500)
                        val letterSpacing = Se.g_2.w(0.56)
                        val newStyle = S0.Q_2(0L, fontSize, fontWeight, null, fontFamily, letterSpacing, 0, lineHeight, 16645977)
                        composerImpl.f0(newStyle)
                        styleSlot = newStyle
                    }
                    val buttonStyle = styleSlot as S0.Q_2
                    composerImpl.q(false)
                    // The icon size is derived from buttonStyle.b.c converted through B on the
                    // object read from the composer local K0.q0_2.f.
                    val iconModifier = androidx.compose.foundation.layout.c_2.n(modifier,
                        (composerImpl.k(K0.q0_2.f) as f1.b_2).B(buttonStyle.b.c))
                    // The arrow vector is cached in the static zg.d_2.d, so it is built on first
                    // use and then shared by every later call and instance.
                    var arrowIcon = zg.d_2.d
                    if (arrowIcon == null) {
                        val iconBuilder = x0.e_2("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                            0, true, 96)
                        val defaultNodes = x0.I_2.a
                        val fill = r0.U_2(r0.u_2.b)
                        // Path commands draw the arrow inside the 24 by 24 viewport declared by
                        // the builder above, and d() closes the shape before it is added to the
                        // builder.
                        val path = C_2(5)
                        path.l(12.0F, 4.0F)
                        path.k(-1.41F, 1.41F)
                        path.j(16.17F, 11.0F)
                        path.g(4.0F)
                        path.r(2.0F)
                        path.i(12.17F)
                        path.k(-5.58F, 5.59F)
                        path.j(12.0F, 20.0F)
                        path.k(8.0F, -8.0F)
                        path.d()
                        x0.e_2.a(iconBuilder, path.e, fill)
                        arrowIcon = iconBuilder.b()
                        zg.d_2.d = arrowIcon
                    }
                    // The icon is drawn with an empty content description.
                    V.W0_2.b(arrowIcon, "", iconModifier, O5.l0_2.w(composerImpl).a.b, composerImpl, 48, 0)
                    val locale = Z0.c_2.a.r().a().a
                    // action must be a String here; it is uppercased with the locale read from
                    // Z0.c_2, so "next" becomes "NEXT".
                    val buttonLabel = (actionArg as String).uppercase(locale)
                    C3_2.b(buttonLabel, null, O5.l0_2.w(composerImpl).a.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, buttonStyle, composerImpl, 0, 1572864, 65530)
                    // q(true) closes the row node opened before its icon and label.
                    composerImpl.q(true)
                    val imageSize = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(modifier,
                        60f), 110f)
                    composerImpl.V(1042849819)
                    var imageSlot = composerImpl.L()
                    // The image constraint has no inputs, so the shared value pa.b_2.c is stored
                    // once and reused.
                    if (imageSlot == empty) {
                        imageSlot = pa.b_2.c
                        composerImpl.f0(imageSlot)
                    }
                    val imageConstrain = imageSlot as Function1<*, *>
                    composerImpl.q(false)
                    val imageModifier = l1.j_2.a(imageSize, imageRef, imageConstrain)
                    val contentScale = H0.j_2.b
                    val placeholder = zg.d_2.R(com.brainbehind.AlnoRio.R.drawable.broken_image, composerImpl, 0)
                    // input is the image source String here, with the broken_image drawable
                    // supplied as the placeholder.
                    T.a_2.K(inputArg as String, imageModifier, placeholder, null, contentScale, composerImpl, 48, 15344)
                    // Closes the outer group opened right after layoutScope.d().
                    composerImpl.q(false)
                }
                return Unit
            }
            // Cart screen: splits the cart entries into two typed lists, places a spacer, a
            // scrolling list and a bottom bar, and draws an overlay when screenState.a is a
            // B8.A_2.
            2 -> {
                val composerArg = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composerArg as ComposerImpl).C()) {
                    composerArg.P()
                } else {
                    (ownerArg as Y.d0_2).value = Unit
                    val layoutScope = stateArg as l1.j_2
                    layoutScope.d()
                    val composerImpl = composerArg as ComposerImpl
                    composerImpl.V(-132181661)
                    val screenState = dataArg as sa.c_2
                    val cart = screenState.d
                    composerImpl.V(688460291)
                    // The change key is cart while the entries are read through currentCart; both
                    // come from screenState.d, so they hold the same object.
                    val cartChanged = composerImpl.f(cart)
                    var itemsSlot = composerImpl.L()
                    val currentCart = screenState.d
                    if (cartChanged || itemsSlot == empty) {
                        val entries = currentCart.a
                        // Keeps only ya.d_2 entries in cart order; an empty cart yields an empty
                        // list, which is still stored, so the slot is not empty on the next pass.
                        val filtered = ArrayList<Any?>()
                        itemsSlot = filtered
                        for (entry in entries) {
                            if (entry is ya.d_2) {
                                filtered.add(entry)
                            }
                        }
                        composerImpl.f0(itemsSlot)
                    }
                    val items = itemsSlot as List<*>
                    composerImpl.q(false)
                    composerImpl.V(688464712)
                    val currentCartChanged = composerImpl.f(currentCart)
                    var sortedSlot = composerImpl.L()
                    if (currentCartChanged || sortedSlot == empty) {
                        val entries = currentCart.a
                        val filtered = ArrayList<Any?>()
                        for (entry in entries) {
                            if (entry is ya.e_2) {
                                filtered.add(entry)
                            }
                        }
                        // ya.e_2 entries are ordered with the B2.i_2(27) comparator; sortedWith is
                        // stable, so entries that compare equal keep their cart order.
                        sortedSlot = filtered.sortedWith(B2.i_2(27))
                        composerImpl.f0(sortedSlot)
                    }
                    val sortedItems = sortedSlot as List<*>
                    composerImpl.q(false)
                    val refs = layoutScope.c().e as l1.j_2
                    val listRef = refs.b()
                    val bottomBarRef = refs.b()
                    val spacerRef = refs.b()
                    composerImpl.V(688479480)
                    val bottomBarRefChanged = composerImpl.f(bottomBarRef)
                    var spacerSlot = composerImpl.L()
                    if (bottomBarRefChanged || spacerSlot == empty) {
                        // The spacer is constrained relative to bottomBarRef only, with tag 15.
                        spacerSlot = ea.o_2(bottomBarRef, 15)
                        composerImpl.f0(spacerSlot)
                    }
                    val spacerConstrain = spacerSlot as Function1<*, *>
                    composerImpl.q(false)
                    E.t_2.a(l1.j_2.a(modifier, spacerRef, spacerConstrain), composerImpl, 0)
                    composerImpl.V(688488873)
                    val listRefsChanged = composerImpl.f(listRef) or composerImpl.f(spacerRef)
                    var listSlot = composerImpl.L()
                    if (listRefsChanged || listSlot == empty) {
                        // The list constraint depends on both listRef and spacerRef, so it is
                        // rebuilt when either changes.
                        listSlot = ea.p_2(listRef, spacerRef, 7)
                        composerImpl.f0(listSlot)
                    }
                    val listConstrain = listSlot as Function1<*, *>
                    composerImpl.q(false)
                    val listModifier = ia.v0_2.e(l1.j_2.a(modifier, listRef, listConstrain))
                    // Only the bottom value 24f is set; the trailing 7 is passed through unchanged
                    // with the zeros.
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, 0.0F, 0.0F, 24f, 7)
                    composerImpl.V(688513015)
                    val screenStateChanged = composerImpl.h(screenState)
                    val onAction = actionArg as Function1<*, *>
                    // screenState, items and sortedItems are checked with h() while onAction uses
                    // f(); a change in any of the four rebuilds the list content lambda.
                    val contentInputsChanged = screenStateChanged or composerImpl.f(onAction) or composerImpl.h(items) or composerImpl.h(sortedItems)
                    var contentSlot = composerImpl.L()
                    if (contentInputsChanged || contentSlot == empty) {
                        contentSlot = app.cart.ui.G_2(screenState, items, sortedItems, onAction)
                        composerImpl.f0(contentSlot)
                    }
                    val listContent = contentSlot as Function1<*, *>
                    composerImpl.q(false)
                    // input must be an F.F_2 here; it is passed straight to the list call along
                    // with the cached content.
                    paymentsheet.ui.K0_2.j(listModifier, inputArg as F.F_2, contentPadding, false, null, null, null, false, listContent, composerImpl, 384, 248)
                    composerImpl.V(688850512)
                    val summaryCartChanged = composerImpl.f(currentCart)
                    var summarySlot = composerImpl.L()
                    if (summaryCartChanged || summarySlot == empty) {
                        // The summary is recomputed only when the cart object changes.
                        summarySlot = Se.e_2.C(currentCart)
                        composerImpl.f0(summarySlot)
                    }
                    val summary = summarySlot as da.h_2
                    // Sf.b_2.e takes the group key and returns the next slot, replacing the
                    // separate V and L calls; the bottom bar constraint it reads has no inputs, so
                    // it is stored once.
                    var bottomBarSlot = Sf.b_2.e(688855386, composerImpl, false)
                    if (bottomBarSlot == empty) {
                        bottomBarSlot = app.cart.ui.H_2.c
                        composerImpl.f0(bottomBarSlot)
                    }
                    val bottomBarConstrain = bottomBarSlot as Function1<*, *>
                    composerImpl.q(false)
                    val bottomBarModifier = l1.j_2.a(modifier, bottomBarRef, bottomBarConstrain)
                    val screen = da.p_2.CART
                    val nextLabel = B0.c_2.Y(composerImpl, com.brainbehind.AlnoRio.R.string.general_button_next)
                    // Next is enabled only while currentCart.c holds at least one element.
                    val nextEnabled = !currentCart.c.isEmpty()
                    composerImpl.V(688868780)
                    val onActionChanged = composerImpl.f(onAction)
                    var nextSlot = composerImpl.L()
                    if (onActionChanged || nextSlot == empty) {
                        // The next click lambda wraps onAction with tag 6 and is rebuilt only when
                        // onAction changes.
                        nextSlot = ea.u_2(6, onAction)
                        composerImpl.f0(nextSlot)
                    }
                    val onNext = nextSlot as Function0<*>
                    composerImpl.q(false)
                    Se.e_2.d(bottomBarModifier, summary, screen, null, nextLabel, onNext, nextEnabled, composerImpl, 384, 8)
                    composerImpl.V(688872419)
                    // The overlay is emitted only when screenState.a is a B8.A_2, and it comes
                    // after the bottom bar.
                    if (screenState.a is B8.A_2) {
                        z5.b_2.d(composerImpl, 0)
                    }
                    composerImpl.q(false)
                    // Two closes are needed: one for the overlay group and one for the outer group
                    // opened at the start of the body.
                    composerImpl.q(false)
                }
                return Unit
            }
            // Animated child: derives enter, exit and visibility from the transition in owner and
            // the spec in list, then calls the animation composable with content built from input
            // and action.
            3 -> {
                val composerArg = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composerArg as ComposerImpl).C()) {
                    composerArg.P()
                } else {
                    val composerImpl = composerArg as ComposerImpl
                    var transformSlot = composerImpl.L()
                    val transitionSpec = listArg as Function1<x.l, Any?>
                    val transitionScope = dataArg as x.l
                    // The transform has no change key, so once stored it is reused on every later
                    // pass.
                    if (transformSlot == empty) {
                        transformSlot = transitionSpec.invoke(transitionScope) as x.v_2
                        composerImpl.f0(transformSlot)
                    }
                    val transform = transformSlot as x.v_2
                    val transition = ownerArg as y.B0_2
                    val segmentTarget = transition.f().c()
                    val stateValue = stateArg
                    // The exit slot is keyed on whether the transition's current segment target
                    // equals stateValue. When they are equal the exit is x.M_2.b; otherwise the
                    // spec is invoked again and its b field is used.
                    val targetChanged = composerImpl.g(segmentTarget == stateValue)
                    var exitSlot = composerImpl.L()
                    if (targetChanged || exitSlot == empty) {
                        exitSlot = if (transition.f().c() == stateValue) x.M_2.b else (transitionSpec.invoke(transitionScope) as x.v_2).b
                        composerImpl.f0(exitSlot)
                    }
                    val exit = exitSlot as x.M_2
                    var visibilitySlot = composerImpl.L()
                    val currentState = transition.d
                    if (visibilitySlot == empty) {
                        // Visibility is created once from the first comparison with
                        // transition.d.value; the assignment below refreshes its c.value on every
                        // pass, so later passes track the current value.
                        visibilitySlot = x.i_2(stateValue == currentState.value)
                        composerImpl.f0(visibilitySlot)
                    }
                    val visibility = visibilitySlot as x.i_2
                    val enter = transform.a
                    val transformChanged = composerImpl.h(transform)
                    var layoutSlot = composerImpl.L()
                    if (transformChanged || layoutSlot == empty) {
                        layoutSlot = B.F_2(transform, 9)
                        composerImpl.f0(layoutSlot)
                    }
                    // The layout modifier is built from the cached Function3 and then chained with
                    // the visibility object through k.
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, layoutSlot as Function3<*, *, *>)
                    val areEqual = stateValue == currentState.value
                    visibility.c.value = areEqual
                    val childModifier = layoutModifier.k(visibility)
                    val stateValueChanged = composerImpl.h(stateValue)
                    var visibleSlot = composerImpl.L()
                    if (stateValueChanged || visibleSlot == empty) {
                        // The visibility filter is keyed on stateValue with tag 2 and rebuilt
                        // whenever stateValue changes.
                        visibleSlot = F.h_2(stateValue, 2)
                        composerImpl.f0(visibleSlot)
                    }
                    val visibleFilter = visibleSlot as Function1<*, *>
                    val exitChanged = composerImpl.f(exit)
                    var disposeSlot = composerImpl.L()
                    if (exitChanged || disposeSlot == empty) {
                        // The dispose check is keyed on exit, so choosing a different exit
                        // rebuilds it.
                        disposeSlot = B.F0_2(exit, 19)
                        composerImpl.f0(disposeSlot)
                    }
                    val shouldDispose = disposeSlot as Function2<*, *, *>
                    // The content lambda captures input, stateValue, transitionScope and action,
                    // so input must be an i0.p_2 and action a g0.l in this case.
                    val content = g0.m_2.c(-616195562, L.v0_2(2, inputArg as i0.p_2, stateValue, transitionScope, actionArg as g0.l), composerImpl)
                    androidx.compose.animation.a_2.a(ownerArg as y.B0_2, visibleFilter, childModifier, enter, exit, shouldDispose, content, composerImpl,
                        12582912)
                }
                return Unit
            }
            else -> {
                val composerArg = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composerArg as ComposerImpl).C()) {
                    composerArg.P()
                } else {
                    (ownerArg as Y.d0_2).value = Unit
                    val layoutScope = stateArg as l1.j_2
                    layoutScope.d()
                    val composerImpl = composerArg as ComposerImpl
                    composerImpl.V(990166831)
                    val refs = layoutScope.c().e as l1.j_2
                    val formRef = refs.b()
                    val buttonAreaRef = refs.b()
                    val fadeRef = refs.b()
                    composerImpl.V(-1492076689)
                    val formRefsChanged = composerImpl.f(formRef) or composerImpl.f(buttonAreaRef)
                    var formSlot = composerImpl.L()
                    if (formRefsChanged || formSlot == empty) {
                        // The form is constrained against both formRef and buttonAreaRef with tag
                        // 10.
                        formSlot = ea.p_2(formRef, buttonAreaRef, 10)
                        composerImpl.f0(formSlot)
                    }
                    val formConstrain = formSlot as Function1<*, *>
                    composerImpl.q(false)
                    val formModifier = ia.v0_2.e(l1.j_2.a(modifier, formRef, formConstrain))
                    val onChange = inputArg as Function2<*, *, *>
                    val onAction = actionArg as Function1<*, *>
                    // data must be an app.registration.U_2; the form gets input as its change
                    // callback and action as its action callback.
                    app.registration.P_2.d(formModifier, dataArg as app.registration.U_2, onChange, onAction, composerImpl, 0)
                    composerImpl.V(-1492059582)
                    var buttonAreaSlot = composerImpl.L()
                    // The button area constraint has no inputs, so it is stored once from
                    // app.registration.O_2.c.
                    if (buttonAreaSlot == empty) {
                        buttonAreaSlot = app.registration.O_2.c
                        composerImpl.f0(buttonAreaSlot)
                    }
                    val buttonAreaConstrain = buttonAreaSlot as Function1<*, *>
                    composerImpl.q(false)
                    val buttonAreaModifier = l1.j_2.a(modifier, buttonAreaRef, buttonAreaConstrain)
                    composerImpl.V(1836625366)
                    // colorsLocal is kept in a variable because it is read again later for the
                    // gradient, inside its own group.
                    val colorsLocal = Ma.x_2.d
                    val colors = composerImpl.k(colorsLocal) as Ma.m_2
                    composerImpl.q(false)
                    val background = colors.b
                    val shape = r0.M_2.a
                    // The button area gets the colors.b.a background with shape r0.M_2.a, and the
                    // padding from dimensions.e is applied after it.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(buttonAreaModifier, background.a, shape)
                    composerImpl.V(940878894)
                    val dimensions = composerImpl.k(Ma.x_2.c) as Ma.r_2
                    composerImpl.q(false)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(backgroundModifier, dimensions.e)
                    // The column node follows the same emission sequence as the row in case 1, and
                    // it is closed by q(true) after the button.
                    val columnMeasurePolicy = E.A_2.a(E.m_2.c, k0.b_2.m, composerImpl, 0)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = k0.a_2.d(composerImpl, paddedModifier)
                    val nodeFactory = J0.k.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    d_2.K(composerImpl, columnMeasurePolicy, J0.k.g)
                    d_2.K(composerImpl, localMap, J0.k.f)
                    val setKeyHash = J0.k.j
                    if (composerImpl.O || !(composerImpl.L() == Integer.valueOf(compositeKeyHash))) {
                        kotlin.text.g_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d_2.K(composerImpl, materializedModifier, J0.k.d)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F)
                    val registerLabel = B0.c_2.Y(composerImpl, com.brainbehind.AlnoRio.R.string.register_card_button_register_card)
                    composerImpl.V(815794222)
                    // action is cast again and is the same object as onAction above; the click
                    // lambda wraps it with tag 17 and is rebuilt only when it changes.
                    val onRegister = actionArg as Function1<*, *>
                    val onRegisterChanged = composerImpl.f(onRegister)
                    var clickSlot = composerImpl.L()
                    if (onRegisterChanged || clickSlot == empty) {
                        clickSlot = ea.u_2(17, onRegister)
                        composerImpl.f0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<*>
                    composerImpl.q(false)
                    paymentsheet.ui.K0_2.q(buttonModifier, registerLabel, false, null, null, null, onClick, composerImpl, 6, 60)
                    composerImpl.q(true)
                    composerImpl.V(-1492036313)
                    val buttonAreaRefChanged = composerImpl.f(buttonAreaRef)
                    // The gradient strip is constrained relative to buttonAreaRef only, with tag
                    // 19.
                    var fadeSlot = composerImpl.L()
                    if (buttonAreaRefChanged || fadeSlot == empty) {
                        fadeSlot = ea.o_2(buttonAreaRef, 19)
                        composerImpl.f0(fadeSlot)
                    }
                    val fadeConstrain = fadeSlot as Function1<*, *>
                    composerImpl.q(false)
                    val fadeModifier = l1.j_2.a(modifier, fadeRef, fadeConstrain)
                    composerImpl.V(1836625366)
                    // Two gradient stops: the first is derived from the theme background
                    // colors.b.a through r0.u_2.b with 0.0F, the second from the fixed literal
                    // passed to r0.M_2.d.
                    val gradientColors = arrayOfNulls<r0.u_2>(2)
                    val currentColors = composerImpl.k(colorsLocal) as Ma.m_2
                    composerImpl.q(false)
                    val transparentBackground = r0.u_2.b(0.0F, currentColors.b.a)
                    gradientColors[0] = r0.u_2(transparentBackground)
                    val endColor = r0.M_2.d(4294046195L)
                    gradientColors[1] = r0.u_2(endColor)
                    // The strip is drawn at fadeRef with the two stops turned into a brush by
                    // G4.C_2.A.
                    E.t_2.a(androidx.compose.foundation.a_2.a(fadeModifier, G4.C_2.A(listOf(*gradientColors))), composerImpl, 0)
                    // Closes the outer group opened right after layoutScope.d().
                    composerImpl.q(false)
                }
                return Unit
            }
        }
    }
}
