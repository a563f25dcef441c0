/*
 * Holds every argument for MyCardsSheets.CardsScreen and replays that call when invoked as a
 * two-argument function. The constructor copies its seventeen parameters into final fields. invoke
 * casts p0 to Y.m_2 and reads p1 only as an Integer. It then forwards the stored state, view
 * model, callbacks and slots in constructor order, followed by the cast p0 and two ints derived
 * from the stored bit masks.
 */
package app.mycards;

import app.content.NetworkState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentInvoker implements Function2 {
	public final Function0 onBack;
	public final Function0 onRefresh;
	public final int defaultBits;
	public final MyCardViewModel viewModel;
	public final Function0 onOpen;
	public final Function3 contentSlot;
	public final NetworkState screenState;
	public final Function0 onClose;
	public final Function2 dialogSlot;
	public final Function1 onSelectItem;
	public final Function3 itemSlot;
	public final Function1 onChangeText;
	public final Function1 onToggle;
	public final Function0 onConfirm;
	public final Function1 onDismiss;
	public final int changedBits;
	public final Function3 bottomSlot;

	public ScreenContentInvoker(NetworkState screenState, MyCardViewModel viewModel, Function0 onBack, Function0 onRefresh, Function0 onOpen, Function0 onClose, Function3 contentSlot, Function1 onSelectItem, Function1 onChangeText, Function1 onToggle, Function1 onDismiss, Function3 itemSlot, Function0 onConfirm, Function2 dialogSlot, Function3 bottomSlot, int changedBits, int defaultBits) {
		this.screenState = screenState;
		this.viewModel = viewModel;
		this.onBack = onBack;
		this.onRefresh = onRefresh;
		this.onOpen = onOpen;
		this.onClose = onClose;
		this.contentSlot = contentSlot;
		this.onSelectItem = onSelectItem;
		this.onChangeText = onChangeText;
		this.onToggle = onToggle;
		this.onDismiss = onDismiss;
		this.itemSlot = itemSlot;
		this.onConfirm = onConfirm;
		this.dialogSlot = dialogSlot;
		this.bottomSlot = bottomSlot;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		Y.m_2 composer = (Y.m_2) p0;
		((Integer) p1).intValue();
		// Bit 0 is ORed into the stored changed mask before Y.d_2.P: changedBits 6 becomes 7,
		// while a mask that already has bit 0 set is unchanged.
		int changed = Y.d_2.P(this.changedBits | 1);
		// The default mask goes through Y.d_2.P as stored, without the extra bit.
		int defaults = Y.d_2.P(this.defaultBits);
		Function2 dialog = this.dialogSlot;
		Function3 bottom = this.bottomSlot;
		// The callbacks are typed only as Function0, Function1, Function2 or Function3, so
		// swapping two of the same arity here would still compile but wire the wrong handler.
		MyCardsSheets.CardsScreen(this.screenState, this.viewModel, this.onBack, this.onRefresh, this.onOpen, this.onClose, this.contentSlot, this.onSelectItem, this.onChangeText, this.onToggle, this.onDismiss, this.itemSlot, this.onConfirm, dialog, bottom, composer, changed, defaults);
		return Unit.INSTANCE;
	}
}
