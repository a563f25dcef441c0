/*
 * Draws one of several navigation-bar pieces, chosen by the kind number fixed at construction.
 * invoke takes a composer object and an int, and every branch first runs the same guard on that
 * int, which can end the call without drawing. Most kinds read a title string resource and pass
 * it, with the stored onNavigate callback, to PaddingDefaults.Label. A few kinds hand onNavigate
 * to other helpers, build a clickable back icon, or nest another NavBarLambda. Every path returns
 * Unit.INSTANCE, so the result carries no data.
 */
package app.dragdrop;

import app.activities.filter.TextFieldDefaults;
import app.actions.ActionLayout;
import app.selmenix.ui.ScreenHelpers;
import app.dialogs.DialogRenderer;
import app.shared.ButtonHelper;
import app.shared.FontLoader;
import app.theme.ThemeDefaults;
import app.ui.compose.ActionRunner;
import app.ui2.PaddingDefaults;
import com.brainbehind.AlnoRio.R;
import Q.P_2;
import Q.d1_2;
import Q.g0_2;
import Q.g1_2;
import Q.i0_2;
import V.f2_2;
import Y.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for navigation bars; {@code kind} selects which bar is drawn.
 */
public final class NavBarLambda implements Function2 {
    /**
     * Set once in the constructor and never changed. Values 0 to 26 select numbered branches; any
     * other value, negatives included, falls to the default branch, which shows the register-card
     * title.
     */
    public final int kind;
    /**
     * The one callback the branches use. Most branches hand it on unchanged. Kind 5 wraps it in an
     * ActionRunner, and kind 8 passes it to a nested NavBarLambda of kind 7.
     */
    public final Function0 onNavigate;

    /**
     * Stores both values without checks. A null onNavigate is passed along as is to whatever the
     * chosen branch calls, so what happens then depends on that callee.
     */
    public NavBarLambda(int kind, Function0 onNavigate) {
        this.kind = kind;
        this.onNavigate = onNavigate;
    }

    /**
     * obj must cast to Y.m_2 and obj2 to Number, or the casts throw ClassCastException; a null
     * obj2 throws NullPointerException at intValue(). The switch runs once per call, and every
     * branch ends by returning Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Y.m_2 composer = (Y.m_2) obj;
                // The composer is cast to Y.q_2 and C() is asked only when the low two bits of
                // obj2 equal 2. For example, 2 and 6 both give 2 and reach that check, while 0, 1,
                // 3 and 7 give 0, 1, 3 and 3 and go straight to drawing. If C() returns true, P()
                // is called and nothing is drawn on this call. Every branch below opens with this
                // same test.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                // Every title branch uses this call shape. Only the string resource changes, read
                // through B0.c_2.Y with the composer, and onNavigate always goes in the sixth
                // position. The other arguments (null, 0L, 0, 0.0f, null, 0, 91) are the same in
                // every such call, so a change to them in one branch leaves the others as they
                // are.
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.sort_card_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 1: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.account_settings_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 2: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 2 reads no title resource here. FontLoader.Content receives onNavigate, the
                // composer and 0, so what appears is decided inside that call.
                FontLoader.Content(this.onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.share_card_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 4: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.share_link_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 5: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 5 builds a back control instead of a titled bar. The padding value comes
                // from o(...) with 4, three zeros and 14; it is then made clickable and used to
                // draw an icon.
                k0.r_2 padding = androidx.compose.foundation.layout.a_2.o(k0.o_2.c, 4, 0.0f, 0.0f, 0.0f, 14);
                Y.q_2 composerImpl = (Y.q_2) composer;
                // The handler lookup below sits between V(-602935747) and q(false). Both calls run
                // on every pass through this branch, whether or not a new handler is built.
                composerImpl.V(-602935747);
                Function0 navigate = this.onNavigate;
                boolean changed = composerImpl.f(navigate);
                Object rememberedValue = composerImpl.L();
                // A new ActionRunner(16, navigate) is built and passed to f0 only when f(navigate)
                // returned true or L() returned Y.l.a. Otherwise the object L() returned is reused
                // as the click handler.
                if (changed || rememberedValue == Y.l.a) {
                    rememberedValue = new ActionRunner(16, navigate);
                    composerImpl.f0(rememberedValue);
                }
                // Kind 5 is the only branch that wraps onNavigate in an ActionRunner instead of
                // passing it on directly. This cast throws ClassCastException if the reused value
                // is not a Function0.
                Function0 onClick = (Function0) rememberedValue;
                composerImpl.q(false);
                // The clickable value combines the padding with onClick. The icon below is drawn
                // with it, so a tap on the icon runs the handler chosen above.
                k0.r_2 clickable = androidx.compose.foundation.d_2.c(7, null, padding, onClick, false);
                // The icon comes from DialogRenderer.backIcon(), and its description is the
                // content_description_back string read through the same B0.c_2.Y call the titles
                // use.
                g1_2.b(DialogRenderer.backIcon(), B0.c_2.Y(composerImpl, R.string.content_description_back), clickable, r0.u_2.b, composerImpl, 3072, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.grant_access_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 7: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 7 passes onNavigate to d1_2.a and uses ThemeDefaults.icon as the inner
                // content. Kind 8 builds a NavBarLambda of this kind, so changing or renumbering
                // kind 7 also changes what kind 8 shows.
                g0.l composableLambda = ThemeDefaults.icon;
                d1_2.a(this.onNavigate, null, false, null, composableLambda, composer, 24576, 14);
                return Unit.INSTANCE;
            }
            case 8: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 8 wraps the kind 7 piece. P_2.d receives ThemeDefaults.content, the nested
                // lambda made through g0.m_2.c with key -1411609844, a color read from the
                // composer via k(i0_2.a) and h(), and an elevation of 0.
                float elevation = 0;
                c1_2 compositionKey = i0_2.a;
                long color = ((g0_2) ((Y.q_2) composer).k(compositionKey)).h();
                // A new NavBarLambda(7, ...) is allocated on every pass through this branch, and
                // it carries the same onNavigate as this instance.
                P_2.d(ThemeDefaults.content, null, g0.m_2.c(-1411609844, new NavBarLambda(7, this.onNavigate), composer), null, color, 0L, elevation, composer, 1573254, 42);
                return Unit.INSTANCE;
            }
            case 9: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 9 passes onNavigate first and TextFieldDefaults.placeholder as the tenth
                // argument, with null or false for every option in between.
                f2_2.j(this.onNavigate, null, false, null, null, null, null, null, null, TextFieldDefaults.placeholder, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            case 10: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.info_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 11: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.checkout_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 12: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kinds 12, 13 and 21 all read checkout_pre_login_navbar_title. Editing that
                // resource changes all three bars, while editing one of these branches leaves the
                // other two unchanged.
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.checkout_pre_login_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 13: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.checkout_pre_login_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 14: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                // Kind 14 uses the voucher preview label string as its title, in the same Label
                // call shape as the other title branches.
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.voucher_personalize_voucher_label_preview), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 15: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.add_card_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 16: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kinds 16, 20 and 24 hand onNavigate to ScreenHelpers.ImportantNoticeTopBar,
                // ActionLayout.ActionLayout and ButtonHelper.Content. Each of these calls ends
                // with a 0 argument and decides its own content.
                ScreenHelpers.ImportantNoticeTopBar(this.onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
            case 17: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.login_label_login), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 18: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.add_registered_card_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 19: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                // Kinds 19 and 23 both show registration_label_title, so that resource backs two
                // separate bars.
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.registration_label_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 20: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Here onNavigate is the second argument, after a null, unlike the other helper
                // calls where it comes first.
                ActionLayout.ActionLayout(null, this.onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
            case 21: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.checkout_pre_login_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 22: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.edit_card_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 23: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.registration_label_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 24: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                ButtonHelper.Content(this.onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
            case 25: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.purchase_details_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            case 26: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.purchases_navbar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
            // Any kind not matched above, such as 27 or -1, lands here and shows
            // register_card_nav_bar_title. A new kind number that has no case of its own therefore
            // shows this title, not an error.
            default: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> navigate = this.onNavigate;
                PaddingDefaults.Label(null, 0L, B0.c_2.Y(composer, R.string.register_card_nav_bar_title), 0, 0.0f, navigate, null, composer, 0, 91);
                return Unit.INSTANCE;
            }
        }
    }
}
