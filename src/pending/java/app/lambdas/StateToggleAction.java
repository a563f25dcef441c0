/*
 * Gives UI code a set of no-argument actions over one shared MutableState, with kind choosing the
 * action at call time. Most kinds write a fixed value (true, false, null or an empty list) or flip
 * a Boolean and return Unit. Kinds 13 to 15 treat the value as a nullable WebView and navigate it,
 * and kinds 26 and 27 return a reading of the value instead of Unit.
 */
package app.lambdas;

import runtime.MutableState;
import runtime.StateHolder;

import android.webkit.WebView;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import web.UrlUtils;

/**
 * No-arg lambda that reads or writes one captured {@link MutableState}:
 * sets it to true, false, null or an empty list, toggles a boolean, drives a
 * held {@link WebView} (back, forward, reload), or returns its value.
 */
public final class StateToggleAction implements Function0 {

    public final int kind;
    public final MutableState state;

    /**
     * State comes first and kind second; the expected type of the held value depends on kind, and
     * a wrong type fails only when invoke casts it.
     */
    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Several kinds share one effect: true for 0, 2, 4, 5, 16, 20, 22, 24 and any unlisted
        // kind; false for 1, 7, 9, 17, 19, 21, 23, 25; null for 3, 6, 8, 10.
        switch (this.kind) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 11:
                // Reads, negates and writes back, so true becomes false; a null or non-Boolean
                // value throws instead of toggling.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                // A null WebView makes back, forward and reload do nothing rather than throw.
                WebView webView = (WebView) this.state.getValue();
                if (webView != null) {
                    webView.goBack();
                }
                return Unit.INSTANCE;
            case 14:
                WebView webView2 = (WebView) this.state.getValue();
                if (webView2 != null) {
                    webView2.goForward();
                }
                return Unit.INSTANCE;
            case 15:
                StateHolder stateHolder = this.state;
                WebView webView3 = (WebView) stateHolder.getValue();
                if (webView3 != null) {
                    // Reloads by loading the current URL again after passing it through
                    // UrlUtils.prepareUrl; with no WebView or no current URL nothing is loaded,
                    // and the state is read a second time before loading.
                    String url = webView3.getUrl();
                    if (url != null && (webView = (WebView) stateHolder.getValue()) != null) {
                        webView.loadUrl(UrlUtils.prepareUrl(url));
                    }
                }
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                MutableState mutableState = this.state;
                // Same toggle as kinds 11 and 12, written as a branch: false becomes true and true
                // becomes false.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(true);
                    return Unit.INSTANCE;
                }
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 26:
                // Returns Boolean true when the held list has any element, so an empty list gives
                // false; a null list throws.
                return Boolean.valueOf(!((Collection) ((List) this.state.getValue())).isEmpty());
            case 27:
                return (Pair) this.state.getValue();
            case 28:
                this.state.setValue(CollectionsKt.emptyList());
                return Unit.INSTANCE;
            default:
                this.state.setValue(true);
                return Unit.INSTANCE;
        }
    }

}
