/*
 * Supplies three Compose title bodies, chosen by kind, that read one shared state holder and hand
 * the same navigation callback to a label. Kind 0 casts the held value to DetailScreenState and
 * passes its title to AmountLabel.Title. Kind 1 and every other kind read the item count from
 * ShopSummaryState or RedeemVoucherScreenDataState respectively, and build a count suffix only
 * when that count is positive. They then give q1_2.m's result on the cart_nav_bar_title string
 * from c_2.Y and that suffix to PaddingDefaults.Label. Each branch runs its body unless the low
 * two flag bits equal 2 and the composer's C() check holds; in that case it calls P() instead.
 */
package app.detail;

import app.elements.AmountLabel;

import app.ui2.PaddingDefaults;

import app.cart.ui.RedeemVoucherScreenDataState;

import app.cart2.ShopSummaryState;

import lambdas.Util;

import B0.c_2;

import Y.Composer;
import Y.ComposerImpl;
import Y.b1_2;

import com.google.android.gms.internal.measurement.q1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CartTitleContent implements Function2 {
    public final int kind;
    public final Function0 onNavigate;
    /**
     * The held value's type must match kind: DetailScreenState for 0, ShopSummaryState for 1, and
     * RedeemVoucherScreenDataState otherwise. A mismatch throws ClassCastException when the body
     * runs.
     */
    public final b1_2 cartState;

    public CartTitleContent(Function0 function0, b1_2 stateHolder, int kind) {
        this.kind = kind;
        this.onNavigate = function0;
        this.cartState = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Holds the count suffix for the two cart branches; kind 0 never assigns it.
        String str;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).C()) {
                    DetailScreenState detailScreenState = (DetailScreenState) this.cartState.getValue();
                    AmountLabel.Title(detailScreenState.title, 0L, this.onNavigate, (Composer) composer, 0);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !((ComposerImpl) composer2).C()) {
                    String title = c_2.Y(composer2, com.brainbehind.AlnoRio.R.string.cart_nav_bar_title);
                    // The count is read twice, once for this test and once for the suffix. With 3
                    // items the suffix is built from 3 with " (" and ")"; with 0 items it is the
                    // empty string.
                    if (((ShopSummaryState) this.cartState.getValue()).cartData.itemCount() > 0) {
                        str = Util.concatWithInt(((ShopSummaryState) this.cartState.getValue()).cartData.itemCount(), " (", ")");
                    } else {
                        str = "";
                    }
                    String titleWithCount = q1_2.m(title, str);
                    Function0<Unit> function0 = this.onNavigate;
                    PaddingDefaults.Label(null, 0L, titleWithCount, 0, 0.0f, function0, null, (Composer) composer2, 0, 91);
                } else {
                    ((ComposerImpl) composer2).P();
                }
                return Unit.INSTANCE;
            // Same as kind 1 except for the state class read from the holder.
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if ((flags3 & 3) != 2 || !((ComposerImpl) composer3).C()) {
                    String title2 = c_2.Y(composer3, com.brainbehind.AlnoRio.R.string.cart_nav_bar_title);
                    if (((RedeemVoucherScreenDataState) this.cartState.getValue()).cartData.itemCount() > 0) {
                        str = Util.concatWithInt(((RedeemVoucherScreenDataState) this.cartState.getValue()).cartData.itemCount(), " (", ")");
                    } else {
                        str = "";
                    }
                    String titleWithCount2 = q1_2.m(title2, str);
                    Function0<Unit> function02 = this.onNavigate;
                    PaddingDefaults.Label(null, 0L, titleWithCount2, 0, 0.0f, function02, null, (Composer) composer3, 0, 91);
                } else {
                    ((ComposerImpl) composer3).P();
                }
                return Unit.INSTANCE;
        }
    }
}
