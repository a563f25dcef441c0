/*
 * Packs the arguments of eight different composable calls into one Function2, each constructor
 * fixing switchingId to a value from 0 to 7. Constructors store their arguments in the shared
 * untyped slots under a layout of their own, and invoke casts the slots back in the case for that
 * id, so a slot's field name says nothing of what it holds. Each case sets bit 0 of
 * changedDebounceMs, passes it through ComposerUtils.updateChangedFlags and forwards everything
 * with the composer, returning Unit. Id 7 is served by the default branch.
 */
package app.ui2;

import layout.InnerPadding;
import layout.PaddingValues;
import layout.Palette;

import app.elements.AppUtils;

import app.checkout2.CheckoutFormDataState;
import app.checkout2.PaymentSheetScreensKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import paymentsheet.ui.PaymentSheetComposables;

import org.joda.time.LocalDate;

import runtime.Composer;
import runtime.ComposerUtils;

import app.selmenix.ui.ScreenHelpers;
import app.selmenix.ui.SheetComposables;

import app.activities.filter.ActivityDateFilterKt;

import address.PlaceEntityDao;

import products.AdditionalProducts;

import app.ui.lazy.BoundsOwner;

import painter.Painter;

import modifier.Modifier2;

import composables.ComposableLambda;

import content.ContentConfig;

import app.address.ui.AddressInputKt;

public final class MultiCaseLambda implements Function2 {
    /**
     * Untyped slot whose type depends on switchingId, e.g. a Function3 for id 1 and a String for
     * id 5.
     */
    public final Object action;
    /**
     * Changed flags for the target call; bit 0 is set on each invoke, so 0 becomes 1 and 6 becomes
     * 7.
     */
    public final int changedDebounceMs;
    public final Object graphicsContext;
    public final boolean idempotentEnabled;
    public final Object label;
    /**
     * Typed Function so it can hold a Function0, Function1 or ComposableLambda, depending on the
     * id.
     */
    public final Function newValue;
    public final Object onConfirm;
    public final int switchingId;
    public final Object title;

    /**
     * Id 1, replayed as AppUtils.ContentCard; padding goes in label, palette in onConfirm, the
     * Function3 in action and the config in graphicsContext.
     */
    public MultiCaseLambda(boolean z, PaddingValues paddingValues, Palette palette, Function3 function3, Modifier2 modifier2, ContentConfig contentConfig, ComposableLambda composableLambda, int i) {
        this.switchingId = 1;
        this.idempotentEnabled = z;
        this.label = paddingValues;
        this.onConfirm = palette;
        this.action = function3;
        this.title = modifier2;
        this.graphicsContext = contentConfig;
        this.newValue = composableLambda;
        this.changedDebounceMs = i;
    }

    /**
     * Id 0, replayed as PaymentSheetComposables.OutlinedButton, with the modifier in title and the
     * click handler in newValue.
     */
    public MultiCaseLambda(Modifier2 modifier2, String str, boolean z, Painter painter, AuthViewModel authViewModel, InnerPadding innerPadding, Function0 function0, int i) {
        this.switchingId = 0;
        this.title = modifier2;
        this.label = str;
        this.idempotentEnabled = z;
        this.onConfirm = painter;
        this.action = authViewModel;
        this.graphicsContext = innerPadding;
        this.newValue = function0;
        this.changedDebounceMs = i;
    }

    /**
     * Id 5, replayed as SheetComposables.ConfirmDialog; the four strings fill label, title,
     * onConfirm and action, and case 5 reads them back in that order.
     */
    public MultiCaseLambda(String str, String str2, String str3, String str4, boolean z, Function0 function0, Function0 function02, int i) {
        this.switchingId = 5;
        this.label = str;
        this.title = str2;
        this.onConfirm = str3;
        this.action = str4;
        this.idempotentEnabled = z;
        this.newValue = function0;
        this.graphicsContext = function02;
        this.changedDebounceMs = i;
    }

    /**
     * Id 2, replayed as ScreenHelpers.ExcursionListWithLayout; the list sits in title and the
     * boolean is passed after the Function1 in newValue.
     */
    public MultiCaseLambda(List list, Function3 function3, Function1 function1, Function1 function12, BoundsOwner boundsOwner, Function1 function13, boolean z, int i) {
        this.switchingId = 2;
        this.title = list;
        this.label = function3;
        this.onConfirm = function1;
        this.action = function12;
        this.graphicsContext = boundsOwner;
        this.newValue = function13;
        this.idempotentEnabled = z;
        this.changedDebounceMs = i;
    }

    /**
     * Id 4, replayed as PaymentSheetScreensKt.PaymentScaffold; the Function2 goes in action and
     * the Function1 in newValue.
     */
    public MultiCaseLambda(Modifier2 modifier2, CheckoutFormDataState checkoutFormDataState, BoundsOwner boundsOwner, InnerPadding innerPadding, boolean z, Function2 function2, Function1 function1, int i) {
        this.switchingId = 4;
        this.title = modifier2;
        this.label = checkoutFormDataState;
        this.onConfirm = boundsOwner;
        this.graphicsContext = innerPadding;
        this.idempotentEnabled = z;
        this.action = function2;
        this.newValue = function1;
        this.changedDebounceMs = i;
    }

    /**
     * Id 6, replayed as PlaceEntityDao.showDropdown; onConfirm keeps the Object argument, so any
     * value, null included, passes through uncast.
     */
    public MultiCaseLambda(Modifier2 modifier2, String str, Object obj, AdditionalProducts additionalProducts, Function1 function1, boolean z, Function1 function12, int i) {
        this.switchingId = 6;
        this.title = modifier2;
        this.label = str;
        this.onConfirm = obj;
        this.action = additionalProducts;
        this.graphicsContext = function1;
        this.idempotentEnabled = z;
        this.newValue = function12;
        this.changedDebounceMs = i;
    }

    /**
     * Id 3, replayed as ActivityDateFilterKt.OpenDatesFilter; the first callback sits in label,
     * the dates in onConfirm and graphicsContext, the other callbacks in action and newValue.
     */
    public MultiCaseLambda(Modifier2 modifier2, boolean z, Function1 function1, LocalDate localDate, Function1 function12, LocalDate localDate2, Function1 function13, int i) {
        this.switchingId = 3;
        this.title = modifier2;
        this.idempotentEnabled = z;
        this.label = function1;
        this.onConfirm = localDate;
        this.action = function12;
        this.graphicsContext = localDate2;
        this.newValue = function13;
        this.changedDebounceMs = i;
    }

    /**
     * Id 7, replayed as AddressInputKt.AddressInput; the two Function0 values go in newValue and
     * onConfirm, the two composable lambdas in action and graphicsContext.
     */
    public MultiCaseLambda(boolean z, String str, String str2, Function0 function0, Function0 function02, ComposableLambda composableLambda, ComposableLambda composableLambda2, int i) {
        this.switchingId = 7;
        this.idempotentEnabled = z;
        this.label = str;
        this.title = str2;
        this.newValue = function0;
        this.onConfirm = function02;
        this.action = composableLambda;
        this.graphicsContext = composableLambda2;
        this.changedDebounceMs = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A slot cast throws ClassCastException if a constructor's layout and its case disagree,
        // so both must change together.
        switch (this.switchingId) {
            case 0:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                InnerPadding innerPadding = (InnerPadding) this.graphicsContext;
                Function0 function0 = (Function0) this.newValue;
                PaymentSheetComposables.OutlinedButton((Modifier2) this.title, (String) this.label, this.idempotentEnabled, (Painter) this.onConfirm, (AuthViewModel) this.action, innerPadding, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                PaddingValues paddingValues = (PaddingValues) this.label;
                ComposableLambda composableLambda = (ComposableLambda) this.newValue;
                AppUtils.ContentCard(this.idempotentEnabled, paddingValues, (Palette) this.onConfirm, (Function3) this.action, (Modifier2) this.title, (ContentConfig) this.graphicsContext, composableLambda, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                Function1 function1 = (Function1) this.newValue;
                boolean z = this.idempotentEnabled;
                ScreenHelpers.ExcursionListWithLayout((List) this.title, (Function3) this.label, (Function1) this.onConfirm, (Function1) this.action, (BoundsOwner) this.graphicsContext, function1, z, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                LocalDate localDate = (LocalDate) this.graphicsContext;
                Function1 function12 = (Function1) this.newValue;
                ActivityDateFilterKt.OpenDatesFilter((Modifier2) this.title, this.idempotentEnabled, (Function1) this.label, (LocalDate) this.onConfirm, (Function1) this.action, localDate, function12, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                Function2 function2 = (Function2) this.action;
                Function1 function13 = (Function1) this.newValue;
                PaymentSheetScreensKt.PaymentScaffold((Modifier2) this.title, (CheckoutFormDataState) this.label, (BoundsOwner) this.onConfirm, (InnerPadding) this.graphicsContext, this.idempotentEnabled, function2, function13, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                Function0 function01 = (Function0) this.newValue;
                Function0 function02 = (Function0) this.graphicsContext;
                SheetComposables.ConfirmDialog((String) this.label, (String) this.title, (String) this.onConfirm, (String) this.action, this.idempotentEnabled, function01, function02, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                boolean z2 = this.idempotentEnabled;
                Function1 function14 = (Function1) this.newValue;
                // onConfirm is passed without a cast, matching the Object parameter its
                // constructor took.
                PlaceEntityDao.showDropdown((Modifier2) this.title, (String) this.label, this.onConfirm, (AdditionalProducts) this.action, (Function1) this.graphicsContext, z2, function14, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            // Any id other than 0 to 6 lands here; only the id 7 constructor builds such an
            // object.
            default:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags8 = ComposerUtils.updateChangedFlags(this.changedDebounceMs | 1);
                ComposableLambda composableLambda2 = (ComposableLambda) this.action;
                ComposableLambda composableLambda3 = (ComposableLambda) this.graphicsContext;
                AddressInputKt.AddressInput(this.idempotentEnabled, (String) this.label, (String) this.title, (Function0) this.newValue, (Function0) this.onConfirm, composableLambda2, composableLambda3, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
