/*
 * Holds the six values of one ContentRenderer.renderContentC call plus a single change word, and
 * on invoke passes them on with the composer taken from the first argument. The change word gets
 * its lowest bit set before Y.d_2.P. The second invoke argument is never read.
 */
package app.financial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import render.ContentRenderer;

public final class ContentLambdaC implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    /**
     * Stored as a primitive float and forwarded unchanged; no range is checked here.
     */
    public final float weight;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public ContentLambdaC(String label, boolean enabled, boolean checked, float weight, boolean selected, Function0 onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.weight = weight;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        String label = this.label;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        float weight = this.weight;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        int updatedChanged = Y.d_2.P(this.changed | 1);
        ContentRenderer.renderContentC(label, enabled, checked, weight, selected, onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
