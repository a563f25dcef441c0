package app.splash;

import app.financial.Close;

import app.theme.ThemeKt;

import app.elements.UiHelpers;

import Y.Composer;
import Y.ComposerImpl;
import Y.l;

import g0.ComposableLambdaKt;

import com.norvilio.app.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * One class backs two lambdas. Kind 0 draws the splash screen; any other kind wraps a kind-0
 * instance in the app theme.
 */
public final class SplashContent implements Function2 {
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
                // The body is bypassed, calling P() instead, only when the low two flag bits are 2
                // and C() returns true.
                if ((flags & 3) != 2 || !((ComposerImpl) composer).C()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(-1811269308);
                    SplashActivity splashActivity = this.activity;
                    boolean changed = composerImpl.f(splashActivity);
                    Object remembered = composerImpl.L();
                    // A new Close is stored only when f reports a different activity or L returns
                    // l.a; otherwise the stored one is reused.
                    if (changed || remembered == l.a) {
                        remembered = new Close(splashActivity, 25);
                        composerImpl.f0(remembered);
                    }
                    KFunction kFunction = (KFunction) remembered;
                    composerImpl.q(false);
                    UiHelpers.SplashScreen((Function0) kFunction, composerImpl, 0);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !((ComposerImpl) composer2).C()) {
                    // Always builds the inner content with kind 0, which the first case handles.
                    ThemeKt.ProvideAppTheme(false, ComposableLambdaKt.c(-560004489, new SplashContent(this.activity, 0), composer2), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).P();
                }
                return Unit.INSTANCE;
        }
    }
}
