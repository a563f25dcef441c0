package app.navigation3;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.norvilio.app.ui.MainActivity;
import com.norvilio.app.ui.MainActivity_GeneratedInjector;

/**
 * Listener with two behaviours chosen by variant: 0 injects MainActivity's fields, and any other
 * value sets up an AppCompatActivity delegate.
 */
public final class ActivityInitializer implements OnContextAvailableListener {
    public final int variant;
    public final ComponentActivity activity;

    public ActivityInitializer(ComponentActivity componentActivity, int i) {
        this.variant = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // This flag makes injection run only once, even if the context becomes available
                // again.
                if (mainActivity.injected) {
                    return;
                }
                mainActivity.injected = true;
                // The activity component fills the injected fields from the application's providers.
                ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).injectMainActivity(mainActivity);
                return;
            default:
                AppCompatActivity compatActivity = (AppCompatActivity) this.activity;
                AppCompatDelegate delegate = compatActivity.getDelegate();
                delegate.installViewFactory();
                // The registry call with the "androidx:appcompat" key sits between
                // installViewFactory() and onCreate(); keep that order.
                delegate.onCreate(compatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
