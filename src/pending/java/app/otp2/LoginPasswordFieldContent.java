/*
 * Stateless singleton composable body that shows one text: the string resource
 * R.string.login_label_password, loaded through StringResourcesKt.Y.
 */
package app.otp2;

import com.brainbehind.AlnoRio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material3.TextKt;
import res.StringResourcesKt;
import runtime.Composer;
import runtime.ComposerImpl;

public final class LoginPasswordFieldContent implements Function2 {
    /**
     * One shared instance serves every caller, since the class holds no state.
     */
    public static final LoginPasswordFieldContent INSTANCE = new LoginPasswordFieldContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.C()) {
                composerImpl.P();
                return Unit.INSTANCE;
            }
        }
        // Reached unless the check above returns early. Every argument but the text and the
        // composer is a fixed literal.
        TextKt.b(StringResourcesKt.Y(composer, R.string.login_label_password), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
