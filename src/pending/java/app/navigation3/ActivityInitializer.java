package app.navigation3;

import androidx.activity.ComponentActivity;

import app.di2.AppComponent;
import app.di2.ViewModelMapModule;
import app.push.PushPermissionHelper;

import account.data.DatabaseSession;

import network.NetworkStateHolder;

import com.norvilio.app.ui.MainActivity;

import contextaware.ContextAvailableListener;

import compat.CompatActivity;
import compat.CompatDelegate;

/**
 * Listener with two behaviours chosen by variant: 0 injects MainActivity's fields, and any other
 * value sets up a CompatActivity delegate.
 */
public final class ActivityInitializer implements ContextAvailableListener {
    public final int variant;
    public final ComponentActivity activity;

    public ActivityInitializer(ComponentActivity componentActivity, int i) {
        this.variant = i;
        this.activity = componentActivity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // This flag makes injection run only once, even if the context becomes available
                // again.
                if (mainActivity.injected) {
                    return;
                }
                mainActivity.injected = true;
                // All three fields come from the application module's providers and hold whatever
                // instance each provider returns.
                AppComponent appComponent = ((ViewModelMapModule) ((Injector) mainActivity.getComponent())).applicationModule;
                mainActivity.connectionManager = (NetworkStateHolder) appComponent.networkStateHolderProvider.get();
                mainActivity.pushModel = (PushPermissionHelper) appComponent.pushPermissionHelperProvider.get();
                mainActivity.appConfigRepo = (DatabaseSession) appComponent.databaseSessionProvider.get();
                return;
            default:
                CompatActivity compatActivity = (CompatActivity) this.activity;
                CompatDelegate delegate = compatActivity.getDelegate();
                delegate.prepare();
                // The registry call with the "androidx:appcompat" key sits between prepare() and
                // create(); keep that order.
                compatActivity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.create();
                return;
        }
    }
}
