/*
 * A singleton with no state that draws the share_link_placeholder_email string resource through
 * C3_2.b. When its skip test passes, it calls the composer's P() instead.
 */
package app.form;

import V.C3_2;

import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareLinkComposable implements Function2 {
    public static final ShareLinkComposable INSTANCE = new ShareLinkComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        q_2 composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
            composerImpl.P();
        } else {
            C3_2.b(B0.c_2.Y(composer, com.brainbehind.AlnoRio.R.string.share_link_placeholder_email), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
