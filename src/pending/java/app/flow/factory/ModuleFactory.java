/*
 * A Factory that builds a ContinueEvent whose provider wraps an ExcursionsViewModel. The view
 * model is assembled from six fields of a FormUiState. The constructor used fixes the mode, and
 * the mode only decides which number the ContinueEvent is created with. Fields are read from the
 * FormUiState at each build() call, not at construction. Later changes to that state are therefore
 * reflected in the next result.
 */
package app.flow.factory;

import app.checkout3.Factory;
import app.coroutine.state.AuthState;
import app.deps.Dependency;
import app.di.Memoizer;
import app.di.Provider2;
import app.excursions.ExcursionsViewModel;
import app.otp.OtpRegisterRequest;

public final class ModuleFactory implements Factory {
    public final int mode;
    public final FormUiState source;

    /**
     * Selects mode 0, which yields a ContinueEvent created with 1. Only the FormUiState argument
     * is kept.
     */
    public ModuleFactory(FormUiState source, OtpRegisterRequest request) {
        this.mode = 0;
        this.source = source;
    }

    /**
     * Selects mode 1, which falls to the default branch and yields a ContinueEvent created with 2.
     */
    public ModuleFactory(FormUiState source) {
        this.mode = 1;
        this.source = source;
    }

    @Override
    public ContinueEvent build() {
        // Both branches perform the same steps in the same order. They differ only in the
        // ContinueEvent number.
        switch (this.mode) {
            case 0:
                FormUiState state = this.source;
                ContinueEvent result = new ContinueEvent(1);
                Dependency userFlow = state.userFlow;
                AuthState userDetails = state.userDetails;
                Dependency drFlow = state.drFlow;
                Provider2 ubiController = state.ubiController;
                Provider2 drWebFlow = state.drWebFlow;
                Provider2 userFlowValidator = state.userFlowValidator;
                ExcursionsViewModel struct =
                        new ExcursionsViewModel(userFlow, userDetails, drFlow, ubiController, drWebFlow, userFlowValidator);
                // The view model is passed through Memoizer.memoize. The returned Provider2 is
                // wrapped in a ViewState with 9, and that wrapper is memoized again before it is
                // attached.
                Provider2 factory = Memoizer.memoize(struct);
                Provider2 provider = Memoizer.memoize(new ViewState(factory, 9));
                // The provider is assigned after construction. The returned event carries it only
                // because this assignment runs before the return.
                result.provider = provider;
                return result;
            default:
                FormUiState state2 = this.source;
                result = new ContinueEvent(2);
                Dependency userFlow2 = state2.userFlow;
                AuthState userDetails2 = state2.userDetails;
                Dependency drFlow2 = state2.drFlow;
                Provider2 ubiController2 = state2.ubiController;
                Provider2 drWebFlow2 = state2.drWebFlow;
                Provider2 userFlowValidator2 = state2.userFlowValidator;
                ExcursionsViewModel struct2 =
                        new ExcursionsViewModel(userFlow2, userDetails2, drFlow2, ubiController2, drWebFlow2, userFlowValidator2);
                factory = Memoizer.memoize(struct2);
                Provider2 provider2 = Memoizer.memoize(new ViewState(factory, 9));
                result.provider = provider2;
                return result;
        }
    }
}
