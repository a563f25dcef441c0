/*
 * Renders the splash screen as Compose content in one of two roles chosen by kind. The non-zero
 * role wraps a nested kind-0 instance, built with the same activity, in the app theme. The kind-0
 * role draws the splash screen and gives it a remembered callback that calls openMainActivity on
 * the activity. Both roles return Unit and run their body unless the composer reports that it can
 * skip.
 */
package app.splash;

import com.norvilio.ui_core.theme.ThemeKt;

import app.elements.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvilio.app.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplashContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 draws the splash itself, and any other value draws the themed
     * wrapper around it.
     */
    public final int kind;
    public final SplashActivity activity;

    public SplashContent(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // The body is bypassed, skipping to the group end instead, only when the low two flag bits are 2
                // and the composer is skipping.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(-1811269308);
                    SplashActivity splashActivity = this.activity;
                    boolean changed = composerImpl.changedInstance(splashActivity);
                    Object remembered = composerImpl.rememberedValue();
                    // A new callback is stored only when a different activity comes or nothing is
                    // remembered yet; otherwise the stored one is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The lambda captures this activity, which is why a changed activity
                        // instance forces a fresh callback.
                        remembered = (Function0<Unit>) () -> { splashActivity.openMainActivity(); return Unit.INSTANCE; };
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 kFunction = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    UiHelpers.SplashScreen(kFunction, composerImpl, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.getSkipping()) {
                    // rememberComposableLambda keeps the inner kind-0 lambda across recompositions
                    // under this fixed key, so the theme receives the same content object each
                    // time.
                    ThemeKt.AlnoRioTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-560004489, true, new SplashContent(this.activity, 0), composer2, 54), composer2, 48, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
