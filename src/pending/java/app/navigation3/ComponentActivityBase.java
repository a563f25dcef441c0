package app.navigation3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvilio.app.ui.MainActivity;

import java.util.Objects;

import components.ComponentProvider;

import managers.ActivityViewModel;
import managers.ComponentHolder;
import managers.ComponentManager;
import managers.SavedStateHolder;
import managers.ViewModelFactory;

import providers.ProviderMap;

import extras.CreationExtras2;

import app.di2.ViewModelMapModule;
import app.viewmodel.Dependencies;
import app.viewmodel.DelegatingViewModelFactory;
import app.wallet.WalletComposeKt;

/**
 * Base activity that creates its component manager lazily and hooks injection to context
 * availability.
 */
public abstract class ComponentActivityBase extends ComponentActivity implements ComponentProvider {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHolder savedStateHolder;
    public boolean injected = false;

    public ComponentActivityBase() {
        // Registered in the constructor so injection runs as soon as a context exists. The cast
        // means any subclass other than MainActivity throws ClassCastException here.
        addOnContextAvailableListener(new ActivityInitializer((MainActivity) this, 0));
    }

    @Override // components.ComponentProvider
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes a finished manager visible to other
        // threads, and at most one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DelegatingViewModelFactory with the provider map;
        // requireNonNull throws if it is null.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelMapModule viewModelMapModule = (ViewModelMapModule) (Dependencies) WalletComposeKt.resolveComponent(Dependencies.class, this);
        ProviderMap providerMap = viewModelMapModule.createProviderMap();
        CreationExtras2 creationExtras = new CreationExtras2(viewModelMapModule.applicationModule, viewModelMapModule.retainedComponent);
        return new DelegatingViewModelFactory(providerMap, Objects.requireNonNull(defaultFactory), creationExtras);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application supplies components; otherwise
        // savedStateHolder stays null.
        if (getApplication() instanceof ComponentProvider) {
            ComponentHolder componentHolder = getComponentManager().componentHolder;
            this.savedStateHolder = ((ActivityViewModel) new ViewModelProvider(componentHolder.storeOwner, new ViewModelFactory(componentHolder.activity)).get(ActivityViewModel.class)).savedStateHolder;
            // Extras are set only when absent. onDestroy clears them, so a recreated activity
            // supplies fresh ones.
            if (this.savedStateHolder.extras == null) {
                this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when the application is not a ComponentProvider, hence the check.
        SavedStateHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }
}
