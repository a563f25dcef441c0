/*
 * Static helpers that forward to newer platform calls. One sets an activity's override transition
 * to the fade-in and fade-out animation resources. The other adds one visible line's bounds to a
 * cursor-anchor builder.
 */
package app.flow.transition;

import android.app.Activity;
import android.view.inputmethod.CursorAnchorInfo;

import com.brainbehind.AlnoRio.R;

public abstract class ActivityCompatUtils {
    public static void applyFadeTransition(Activity activity) {
        activity.overrideActivityTransition(1, R.anim.stripe_transition_fade_in, R.anim.stripe_transition_fade_out);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
