/*
 * Declares a composition local for the navigation container's size and a NavHost function that
 * remembers a mutable size state. NavHost hands that state to NavHostContentHolder together with
 * the controller, start destination, builder and modifier, and wraps that content in
 * ProvideSizeContent. ProvideSizeContent converts the packed pixel size to dp and provides it
 * through LocalSafeContentSize. After its body, each function stores a lambda capturing its own
 * arguments in field d of the scope returned by u(), but only when u() is non-null.
 */
package app.wallet.ui

import K0.q0_2
import Sd.C2_2
import restart.RestartLambda
import theme.DefaultValueLambda

/** Size of the navigation container, in dp; null until it has been measured. */
@JvmField
val LocalSafeContentSize = Y.d_2.q(DefaultValueLambda(8))

/**
 * Refers to the same object as LocalSafeContentSize, under a second name.
 */
@JvmField
val LocalNavStateAlias = LocalSafeContentSize

@Suppress("UNCHECKED_CAST")
fun NavHost(
    navController: m2.O_2,
    startDestination: String,
    modifier: k0.r_2?,
    builder: Function1<Any?, Any?>,
    composer: Y.m_2,
    changed: Int
) {
    val composerImpl = composer as Y.q_2
    composerImpl.X(-1633503243)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(navController)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(startDestination)) 32 else 16) else dirty) or 0x180
    var currentModifier = modifier
    if (((if ((changed and 0xc00) == 0) dirty2 or (if (composerImpl.h(builder)) 2048 else 1024) else dirty2) and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.P()
    } else {
        // When the body is skipped, currentModifier keeps the passed value, which may be null.
        // Otherwise a null modifier becomes k0.o_2.c, and that is the value the lambda stored at
        // the end captures.
        currentModifier = modifier ?: k0.o_2.c
        val insets = E.c_2.e(composerImpl)
        val insets2 = E.c_2.e(composerImpl)
        val insetsDiffer = insets.r != insets2.q
        composerImpl.V(-228117693)
        // The size state is created with null through Y.d_2.C and stored with f0 only when L()
        // returns Y.l.a; in every other case the state already stored is returned.
        var remembered = composerImpl.L()
        if (remembered === Y.l.a) {
            remembered = Y.d_2.C(null)
            composerImpl.f0(remembered)
        }
        val containerSize = remembered as Y.d0_2<Any?>
        composerImpl.q(false)
        // Only the state's current value goes to ProvideSizeContent, while the state object itself
        // goes to NavHostContentHolder.
        ProvideSizeContent(
            containerSize.value as f1.j_2?,
            g0.m_2.c(-1551798703, NavHostContentHolder(currentModifier, insetsDiffer, navController, startDestination, builder, containerSize), composerImpl),
            composerImpl,
            48
        )
    }
    val finalModifier = currentModifier
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = NavHostRecomposer(changed, 2, navController, startDestination, finalModifier, builder)
    }
}

/** Provides [containerSize], converted to dp, through [LocalSafeContentSize] around [content]. */
fun ProvideSizeContent(containerSize: f1.j_2?, content: g0.l, composer: Y.m_2, changed: Int) {
    val composerImpl = composer as Y.q_2
    composerImpl.X(-649629311)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(containerSize)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.C()) {
        composerImpl.P()
    } else {
        val density = composerImpl.k(q0_2.f) as f1.b_2
        val safeSize: f1.g_2?
        if (containerSize != null) {
            val packed = containerSize.a
            // The packed long holds width in its upper 32 bits and height in its lower 32 bits.
            // For example, 0x0000043800000780 gives 1080 and 1920, and each passes through
            // density.R before C2_2.g combines the two.
            val dpSize = C2_2.g(density.R((packed shr 32).toInt()), density.R((packed and 0xffffffffL).toInt()))
            safeSize = f1.g_2(dpSize)
        } else {
            safeSize = null
        }
        // The provider call keeps only content's bits 0x70 from dirty and adds 8.
        Y.d_2.a(LocalSafeContentSize.a(safeSize), content, composerImpl, dirty and 0x70 or 8)
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = RestartLambda(containerSize, changed, 3, content)
    }
}
