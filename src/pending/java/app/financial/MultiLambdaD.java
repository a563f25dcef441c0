/*
 * Packs the arguments of many different composable calls into one object: six shared value slots
 * plus kind, which picks the target in invoke. Constructors with a fully typed parameter list fix
 * kind themselves, at 0, 1, 3, 4, 7, 9 or 10. Three constructors take kind from the caller and
 * cover the remaining cases. invoke casts each Object slot back to the type its case expects, so a
 * slot's runtime type must match the kind it was built with, or a ClassCastException is thrown.
 * Every case returns Unit.INSTANCE.
 */
package app.financial;

import app.cache.CacheFileResolver;
import app.content.ExcursionFilter;
import app.content.NetworkState;
import app.selmenix.ui.ExcursionUiKt;
import app.selmenix.ui.FilterItemKt;
import app.selmenix.ui.ScreenHelpers;
import app.selmenix.ui.SheetComposables;
import app.bookdetail.UiHelpers;
import app.wallet.WalletComposeKt;

import cardedit.CardEditViewModel;

import app.card.ui2.CardScreens;

import config.CallbackLambda;

import excursion.ExcursionViewModel;

import items.ActionsModel;
import app.cardwidget.ComposeHelpers;
import app.cardwidget.ItemModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.elements.AppUtils;
import app.elements.LinkAccountSession;

import render.ContentRenderer;

import selection.CardSelection;
import paymentsheet.ui.OnItemClick;
import selection.SheetContent;

import app.shared.ButtonHelper;

import sheet.AddressFieldKeys;
import sheet.FormField;
import sheet.SheetConfig;
import sheet.SheetEntry;
import sheet.SheetPositions;

import style.FieldStyle;

// Shared lambda class: kind selects which composable is invoked with the captured values.
public final class MultiLambdaD implements Function2 {
    /**
     * Kinds 0 to 13 each have their own case. Any other value, whether negative or above 13, falls
     * to the default case and calls UiHelpers.renderFilteredRow.
     */
    public final int kind;
    /**
     * Holds a different type per kind, for example a String for kinds 0, 1, 6 and 13, a List for
     * kind 7 and a Set for kind 10.
     */
    public final Object payload;
    public final boolean flag;
    public final Object extra;
    /**
     * Usually a k0.r_2, but kind 1 stores an ItemModel here, kind 6 a String, kind 7 a Function1
     * and kind 8 a NetworkState.
     */
    public final Object source;
    /**
     * Cast per kind to Function0, Function1, OnItemClick, CallbackLambda, D.k, SheetPositions or
     * AddressFieldKeys, depending on the case.
     */
    public final Object callback;
    /**
     * Change word for the target call. invoke sets its lowest bit before Y.d_2.P, so 2 becomes 3.
     */
    public final int flags;

    /**
     * Builds kind 1, whose case passes payload and extra as Strings and source as an ItemModel to
     * ComposeHelpers.renderItem.
     */
    public MultiLambdaD(int flags, ItemModel source, String payload, String extra, Function0 callback, boolean flag) {
        kind = 1;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
    }

    public MultiLambdaD(FieldStyle payload, ActionsModel extra, Function0 callback, k0.r_2 source, boolean flag, int flags) {
        kind = 3;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.source = source;
        this.flag = flag;
        this.flags = flags;
    }

    public MultiLambdaD(LinkAccountSession payload, FormField extra, OnItemClick callback, boolean flag, k0.r_2 source, int flags) {
        kind = 4;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.flag = flag;
        this.source = source;
        this.flags = flags;
    }

    public MultiLambdaD(CardEditViewModel payload, boolean flag, k0.r_2 source, Function1 extra, Function1 callback, int flags) {
        kind = 9;
        this.payload = payload;
        this.flag = flag;
        this.source = source;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Nothing here ties kind to the slot types, so the caller must store exactly what that kind's
     * case casts to. For kind 6 that means a String payload, extra and source, and a
     * CallbackLambda callback.
     */
    public MultiLambdaD(Object payload, Object extra, boolean flag, Object source, Object callback, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
    }

    public MultiLambdaD(List payload, Function3 extra, Function1 source, Function1 callback, boolean flag, int flags) {
        kind = 7;
        this.payload = payload;
        this.extra = extra;
        this.source = source;
        this.callback = callback;
        this.flag = flag;
        this.flags = flags;
    }

    public MultiLambdaD(Set payload, boolean flag, List extra, AddressFieldKeys callback, k0.r_2 source, int flags) {
        kind = 10;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.source = source;
        this.flags = flags;
    }

    /**
     * The argument order fits kinds 5 and 13. Their cases read source as a k0.r_2 and extra as a
     * Function1, and payload as an ExcursionViewModel or a String.
     */
    public MultiLambdaD(k0.r_2 source, Object payload, boolean flag, Function1 extra, Object callback, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Builds kind 0, which is forwarded to ContentRenderer.renderEntry with flag first.
     */
    public MultiLambdaD(boolean flag, String payload, String extra, k0.r_2 source, Function0 callback, int flags) {
        kind = 0;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * The argument order fits cases 2, 11, 12 and the default. These cases cast payload to
     * SheetConfig, CardSelection or SheetContent, and extra to AddressFieldKeys or a Set.
     */
    public MultiLambdaD(boolean flag, SheetEntry payload, Object extra, Object callback, k0.r_2 source, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        // Computed once before the switch, so every case gets the same word; the second invoke
        // argument is not read.
        int updatedFlags = Y.d_2.P(this.flags | 1);
        // Worked example: an object built with the List constructor has kind 7. So payload is cast
        // to List, extra to Function3, and source and callback to Function1, and
        // ScreenHelpers.ExcursionList receives them followed by flag.
        switch (this.kind) {
            case 0:
                ContentRenderer.renderEntry(this.flag, (String) this.payload, (String) this.extra, (k0.r_2) this.source, (Function0) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.renderItem((String) this.payload, this.flag, (String) this.extra, (ItemModel) this.source, (Function0) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                ComposeHelpers.renderStatus(this.flag, (SheetConfig) this.payload, (AddressFieldKeys) this.extra, (SheetPositions) this.callback, (k0.r_2) this.source, composer, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                ComposeHelpers.renderActions((FieldStyle) this.payload, (ActionsModel) this.extra, (Function0) this.callback, (k0.r_2) this.source, this.flag, composer, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                WalletComposeKt.PaymentDetailsSection((LinkAccountSession) this.payload, (FormField) this.extra, (OnItemClick) this.callback, this.flag, (k0.r_2) this.source, composer, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                // D.k is cast as it is. This case passes source first, unlike most cases, which
                // place the k0.r_2 slot near the end.
                CacheFileResolver.renderResolved((k0.r_2) this.source, (ExcursionViewModel) this.payload, this.flag, (Function1) this.extra, (D.k) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                AppUtils.ProductInfoText((String) this.payload, (String) this.extra, this.flag, (String) this.source, (CallbackLambda) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 7:
                ScreenHelpers.ExcursionList((List) this.payload, (Function3) this.extra, (Function1) this.source, (Function1) this.callback, this.flag, composer, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                ExcursionUiKt.ExcursionFilterBar((ExcursionFilter) this.payload, (ExcursionFilter) this.extra, this.flag, (NetworkState) this.source, (Function1) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 9:
                SheetComposables.SelmeNixContent((CardEditViewModel) this.payload, this.flag, (k0.r_2) this.source, (Function1) this.extra, (Function1) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 10:
                ButtonHelper.renderButtons((Set) this.payload, this.flag, (List) this.extra, (AddressFieldKeys) this.callback, (k0.r_2) this.source, composer, updatedFlags);
                return Unit.INSTANCE;
            case 11:
                AppUtils.RenderControllerItems(this.flag, (CardSelection) this.payload, (Set) this.extra, (AddressFieldKeys) this.callback, (k0.r_2) this.source, composer, updatedFlags);
                return Unit.INSTANCE;
            case 12:
                FilterItemKt.renderFilterItem(this.flag, (SheetContent) this.payload, (Set) this.extra, (AddressFieldKeys) this.callback, (k0.r_2) this.source, composer, updatedFlags);
                return Unit.INSTANCE;
            case 13:
                CardScreens.renderPictureEditor((k0.r_2) this.source, (String) this.payload, this.flag, (Function1) this.extra, (Function1) this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                UiHelpers.renderFilteredRow(this.flag, (SheetConfig) this.payload, (Set) this.extra, (AddressFieldKeys) this.callback, (k0.r_2) this.source, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
