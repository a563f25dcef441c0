/*
 * Composes a screen fed by the cart store's state. It works out per-parameter change flags,
 * resolves the store, and collects a mapped integer from the store state with lifecycle awareness,
 * starting from 0. It passes that integer with both callbacks to ButtonHelper.Content. Afterwards,
 * when the composer yields a scope, it stores a RestartLambdas holding the resolved store, both
 * callbacks and the original i.
 */
package app.state;

import app.dispatch.CartStore;

import app.di2.AppComponent;

import app.selmenix.ui.NavArgResolver;

import app.shared.ButtonHelper;

import app.flows.MappedFlow;

import app.screens.RestartLambdas;

import Y.Composer;
import Y.ComposerImpl;
import Y.RecomposeScopeImpl;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class StateScreens {
    public static final void StateScreen(CartStore cartStore, Function0 function0, Function0 function02, Composer composer, int i) {
        CartStore cartStore2;
        int flags;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-345930291);
        // change flags: three bits per parameter
        if ((i & 6) == 0) {
            flags = i | 2;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composerImpl.h(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composerImpl.h(function02) ? 256 : 128;
        }
        // The body is skipped only when flags & 147 equals 146 and C() holds. With i = 0 and both
        // h calls false, flags = 2|16|128 = 146. If h(function0) is true instead, flags = 162, 162
        // & 147 = 130, and the body runs.
        if ((flags & 147) != 146 || !composerImpl.C()) {
            composerImpl.R();
            if ((i & 1) == 0 || composerImpl.A()) {
                cartStore2 = (CartStore) ((AppComponent) NavArgResolver.component(composerImpl)).cartStoreProvider.get();
                flags &= -15;
            } else {
                composerImpl.P();
                flags &= -15;
                cartStore2 = cartStore;
            }
            composerImpl.r();
            StateFlow state = cartStore2.state;
            // Shifting by 3 moves each callback's flag bits one parameter slot along, and the mask
            // is 8064. For example, flags 162 becomes 1296, which the mask reduces to 1280.
            ButtonHelper.Content(null, ((Number) FlowExtKt.collectAsStateWithLifecycle((Flow) new MappedFlow(state, 2), (Object) Integer.valueOf(0), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, (Composer) composerImpl, 48, 14).getValue()).intValue(), function0, function02, (Composer) composerImpl, (flags << 3) & 8064, 1);
            cartStore = cartStore2;
        } else {
            composerImpl.P();
        }
        RecomposeScopeImpl scope = composerImpl.u();
        if (scope != null) {
            scope.d = new RestartLambdas(cartStore, function0, function02, i, 1);
        }
    }
}
