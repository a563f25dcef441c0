/*
 * Adapts a two-argument (link, screen) callback to a no-argument call, where kind picks one of
 * three fixed link and TrackingScreen pairs and the callback's own result is dropped in favor of
 * Unit.
 */
package app.lambdas;

import com.norvilio.core.tracking.TrackingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * No-arg lambda that hands a fixed link and its tracking screen to a
 * {@code (String, TrackingScreen)} callback; kind 0/1/2 = the Agb, Privacy,
 * Faq link.
 */
public final class TrackingLinkAction implements Function0 {

    public final int kind;
    public final Function2 callback;

    /**
     * Argument order is callback first, then kind; nothing checks kind here, so an out-of-range
     * value only shows up as the Faq fallback.
     */
    public TrackingLinkAction(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TrackingScreen trackingScreen = TrackingScreen.Agb;
                this.callback.invoke("https://region-pass.example/agbs", trackingScreen);
                return Unit.INSTANCE;
            case 1:
                TrackingScreen trackingScreen2 = TrackingScreen.Privacy;
                this.callback.invoke("https://region-pass.example/datenschutz", trackingScreen2);
                return Unit.INSTANCE;
            case 2:
                TrackingScreen trackingScreen3 = TrackingScreen.Faq;
                this.callback.invoke("https://region-pass.example/faqs", trackingScreen3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, such as 3 or -1, falls back to the Faq link and
            // screen, the same pair as kind 2.
            default:
                TrackingScreen trackingScreen4 = TrackingScreen.Faq;
                this.callback.invoke("https://region-pass.example/faqs", trackingScreen4);
                return Unit.INSTANCE;
        }
    }

}
