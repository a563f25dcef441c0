/*
 * Three distinct shared instances with no fields of their own; SelectionCallback sends secondary
 * and tertiary as events.
 */
package app.detail;

import app.elements.UiUtils;

public final class TransitionTargets extends UiUtils {
    public static final TransitionTargets primary = new TransitionTargets();
    public static final TransitionTargets secondary = new TransitionTargets();
    public static final TransitionTargets tertiary = new TransitionTargets();
}
