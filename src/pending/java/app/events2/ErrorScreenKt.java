/*
 * Renders a checkout error screen and links its callbacks to view-model events. showErrorScreen
 * resolves the CheckoutViewModel and remembers a snackbar state and an event handler. It collects
 * viewModel.state for the content and runs the handler on each item of viewModel.events. The
 * layout gets a top bar bound to onBack, a snackbar slot bound to that state, and content built
 * from the collected state.
 */
package app.events2;

import app.dragdrop.CardScreenLambda;
import app.dragdrop.NavBarLambda;
import app.dragdrop.ScreenLambda;

import app.theme.ColorSystem;
import app.theme.ThemeKt;

import app.wallet.ui.ErrorScreenLambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.brainbehind.AlnoRio.R;

import kotlin.Function;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

public abstract class ErrorScreenKt {
    public static final void showErrorScreen(CheckoutViewModel viewModel, Function0 onRetry, Function1 onNavigate, Function0 onBack, Y.m_2 composer, int index) {
        Y.q_2 composer_ = (Y.q_2) composer;
        composer_.X(-1490335216);
        // Each callback owns two bits of index. When both are clear they are filled from
        // composer_.h: 32 or 16 for onRetry, 256 or 128 for onNavigate, 2048 or 1024 for onBack.
        // The bit worth 2 is added when the bits worth 2 and 4 are both clear.
        int modifiedIndex = (index & 6) == 0 ? index | 2 : index;
        if ((index & 0x30) == 0) {
            modifiedIndex |= composer_.h(onRetry) ? 32 : 16;
        }

        if ((index & 0x180) == 0) {
            modifiedIndex |= composer_.h(onNavigate) ? 256 : 128;
        }

        if ((index & 0xc00) == 0) {
            modifiedIndex |= composer_.h(onBack) ? 2048 : 1024;
        }

        // Worked case: index 0 with h false for all three callbacks gives 2|16|128|1024 = 1170, so
        // the body is skipped only if composer_.C() is true. If h is true for any callback, the
        // masked value is no longer 1170 and the body runs.
        if ((modifiedIndex & 0x493) != 1170 || !composer_.C()) {
            composer_.R();
            Y.e0_2 empty = Y.l.a;
            // If bit 1 of index is set and composer_.A() is false, the caller's viewModel is kept.
            // Otherwise it is replaced with one from the current ViewModelStoreOwner; with no
            // owner the call throws.
            if ((index & 1) != 0 && !composer_.A()) {
                composer_.P();
                // -15 clears the bits worth 2, 4 and 8; the other branch does the same.
                modifiedIndex &= -15;
            } else {
                composer_.W(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer_, LocalViewModelStoreOwner.$stable);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }

                Lf.g_2 viewModelFactory = i2.a_2.a(owner, composer_);
                composer_.W(1729797275);
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel model = ViewModelKt.viewModel(CheckoutViewModel.class, owner, null, viewModelFactory, creationExtras, composer_, 0x9048, 0);
                composer_.q(false);
                composer_.q(false);
                viewModel = (CheckoutViewModel) model;
                modifiedIndex &= -15;
            }
            composer_.r();

            composer_.V(-152480481);
            Object rememberedState = composer_.L();
            // A V.h3_2 is created only while the slot holds the sentinel in empty; after that the
            // stored instance is reused, so the snackbar state persists.
            if (rememberedState == empty) {
                V.h3_2 state = new V.h3_2();
                composer_.f0(state);
                rememberedState = state;
            }

            V.h3_2 snackbarState = (V.h3_2) rememberedState;
            composer_.q(false);
            String title = B0.c_2.Y(composer_, R.string.general_error_label_title);
            String message = B0.c_2.Y(composer_, R.string.general_error_label_description);
            Y.b1_2 uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.state, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, (Y.m_2) composer_, 0, 7);
            composer_.V(-152470950);
            // The non-short-circuit | runs both composer_.f calls on every pass. The handler is
            // rebuilt when onRetry's bits equal 32, onNavigate's equal 256, either f returns true,
            // or the slot is still empty.
            boolean shouldUpdateEventHandler = (modifiedIndex & 0x70) == 32 | (modifiedIndex & 0x380) == 256 | composer_.f(title) | composer_.f(message);
            Object rememberedHandler = composer_.L();
            if (shouldUpdateEventHandler || rememberedHandler == empty) {
                CheckoutEventHandler handler = new CheckoutEventHandler(onRetry, onNavigate, snackbarState, title, message, null);
                composer_.f0(handler);
                rememberedHandler = handler;
            }

            Function2 eventHandler = (Function2) rememberedHandler;
            composer_.q(false);
            // The returned state is discarded; the collection only drives eventHandler for each
            // emitted event.
            FlowExtKt.collectAsStateWithLifecycle(FlowKt.onEach(viewModel.events, eventHandler), (Object) null, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, (Y.m_2) composer_, 0x30, 14);
            k0.r_2 modifier = E.d_2.i(androidx.compose.foundation.layout.c_2.c);
            g0.l topBarComposable = g0.m_2.c(318923980, new NavBarLambda(12, onBack), composer_);
            g0.l snackbarComposable = g0.m_2.c(805997706, new CardScreenLambda(snackbarState, 6), composer_);
            composer_.V(1836625366);
            ColorSystem colorSystem = (ColorSystem) composer_.k(ThemeKt.colorSystemLocal);
            composer_.q(false);
            V.l2_2.a(modifier, topBarComposable, null, snackbarComposable, null, 0, colorSystem.surface.background, 0L, null, g0.m_2.c(1564877473, new ScreenLambda(uiState, viewModel), composer_), composer_, 805309488, 436);
        } else {
            composer_.P();
        }

        Y.u0_2 scopeUpdate = composer_.u();
        if (scopeUpdate != null) {
            // Stores the original index, not modifiedIndex, with the same four arguments, and only
            // when composer_.u() returned a scope.
            scopeUpdate.d = new ErrorScreenLambda((Object) viewModel, (Object) onRetry, onNavigate, (Function) onBack, index, 21);
        }
    }
}
