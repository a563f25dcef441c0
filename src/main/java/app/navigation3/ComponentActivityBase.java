/*
 * Base activity that sets up dependency injection for MainActivity and owns its component manager
 * and saved-state holder. The constructor registers an ActivityInitializer with variant 0, which
 * on context availability calls generatedComponent() and injects the fields once. The component
 * manager is built lazily on first use. onCreate fetches the saved-state holder only when the
 * application is a GeneratedComponentManager, and onDestroy clears it if it was set.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvilio.app.ui.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager once
     * another thread has published it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHolder;
    /**
     * ActivityInitializer reads and sets this flag, so fields are injected at most once even if
     * the listener fires again.
     */
    public boolean injected = false;

    public ComponentActivityBase() {
        // The cast means only a MainActivity instance can be built through this constructor; any
        // other subclass throws ClassCastException here.
        addOnContextAvailableListener(new ActivityInitializer((MainActivity) this, 0));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock after the first call, and the
        // second check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's factory, which builds the component's view
        // models and leaves every other class to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a generated component manager, savedStateHolder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so an already valid
            // holder keeps its existing extras.
            if (this.savedStateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read once into a local so the null check and the clear() call act on the same reference.
        SavedStateHandleHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
