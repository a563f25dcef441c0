/*
 * Packs the arguments for one of four UI calls into shared fields and replays that call when
 * invoked as a two-argument function. Each constructor fixes the variant: the List overload sets
 * 1, the CommandBuilder overload 0, the ProductData overload 2 and the CartData overload 3. The
 * argOne to argFive slots hold different types per variant, and numberArg and bits swap roles
 * between branches. A field's meaning therefore depends on which constructor built the object.
 */
package app.ui2;

import app.checkout.ShopProduct;
import app.content.CommandBuilder;
import app.content.NetworkState;
import app.content.ProgressBarState;
import app.selmenix.ui.ComposeUiHelpers;
import app.elements.AppUtils;

import cart.CartData;
import cart.CartSummary;
import cart.ProductData;
import dialogs.DialogRenderer;
import icons.IconPainterKt;
import itemconfig.ItemConfig;
import items.ItemState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Invokes one of several composables; the variant selects which one and how the stored arguments are read.
public final class ContentLambdaInvoker implements Function2 {
	public final int variant;
	public final Object argOne;
	public final int numberArg;
	public final boolean enabled;
	public final Object argTwo;
	public final Object argThree;
	public final Object argFour;
	public final k0.r_2 context;
	public final Object argFive;
	public final int bits;

	/**
	 * In variant 1, numberArg reaches ItemList as a plain int, and bits is the only mask, so bits
	 * is the field that gets bit 0 set in invoke.
	 */
	public ContentLambdaInvoker(List list, int numberArg, boolean enabled, ItemState itemState, Function1 onItemClick, ItemConfig itemConfig, k0.r_2 context, F.F_2 listState, int bits) {
		this.variant = 1;
		this.argOne = list;
		this.numberArg = numberArg;
		this.enabled = enabled;
		this.argTwo = itemState;
		this.argThree = onItemClick;
		this.argFour = itemConfig;
		this.context = context;
		this.argFive = listState;
		this.bits = bits;
	}

	/**
	 * In variant 0, numberArg is the changed mask and bits is the default mask. onClick is stored
	 * in argFour and content in argFive.
	 */
	public ContentLambdaInvoker(k0.r_2 context, CommandBuilder command, ProgressBarState progress, NetworkState state, Function0 onClick, boolean enabled, Function2 content, int numberArg, int bits) {
		this.variant = 0;
		this.context = context;
		this.argOne = command;
		this.argTwo = progress;
		this.argThree = state;
		this.argFour = onClick;
		this.enabled = enabled;
		this.argFive = content;
		this.numberArg = numberArg;
		this.bits = bits;
	}

	/**
	 * In variant 2, onClick is stored in argFour and onLongClick in argThree, the reverse of their
	 * parameter order, and invoke reads them back the same way. Here bits is the mask and
	 * numberArg is a plain int.
	 */
	public ContentLambdaInvoker(k0.r_2 context, ProductData product, ShopProduct shopProduct, int numberArg, boolean enabled, Function0 onClick, Function0 onLongClick, Function1 onClose, int bits) {
		this.variant = 2;
		this.context = context;
		this.argOne = product;
		this.argTwo = shopProduct;
		this.numberArg = numberArg;
		this.enabled = enabled;
		this.argFour = onClick;
		this.argThree = onLongClick;
		this.argFive = onClose;
		this.bits = bits;
	}

	/**
	 * In variant 3, btnLabel is kept in argFive and onClick in argFour, so the two Strings sit in
	 * argThree and argFive. numberArg is the changed mask and bits is the default mask.
	 */
	public ContentLambdaInvoker(k0.r_2 context, CartData cartData, CartSummary summary, String cartOwnerName, String btnLabel, Function0 onClick, boolean enabled, int numberArg, int bits) {
		this.variant = 3;
		this.context = context;
		this.argOne = cartData;
		this.argTwo = summary;
		this.argThree = cartOwnerName;
		this.argFive = btnLabel;
		this.argFour = onClick;
		this.enabled = enabled;
		this.numberArg = numberArg;
		this.bits = bits;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (this.variant) {
			case 0: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				// The changed mask for variant 0 lives in numberArg, so numberArg 8 becomes 9
				// before Y.d_2.P. bits goes through unchanged as the default mask.
				int changed = Y.d_2.P(this.numberArg | 1);
				Function2 content = (Function2) this.argFive;
				int defaults = this.bits;
				IconPainterKt.StatusContent(this.context, (CommandBuilder) this.argOne, (ProgressBarState) this.argTwo, (NetworkState) this.argThree, (Function0) this.argFour, this.enabled, content, composer, changed, defaults);
				return Unit.INSTANCE;
			}
			case 1: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				// Here bits, not numberArg, is the mask that gets bit 0, and ItemList receives no
				// separate default mask.
				int changed = Y.d_2.P(this.bits | 1);
				k0.r_2 modifier = this.context;
				F.F_2 listState = (F.F_2) this.argFive;
				DialogRenderer.ItemList((List) this.argOne, this.numberArg, this.enabled, (ItemState) this.argTwo, (Function1) this.argThree, (ItemConfig) this.argFour, modifier, listState, composer, changed);
				return Unit.INSTANCE;
			}
			case 2: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				int changed = Y.d_2.P(this.bits | 1);
				ShopProduct shopProduct = (ShopProduct) this.argTwo;
				Function0 onLongClick = (Function0) this.argThree;
				Function1 onClose = (Function1) this.argFive;
				// argFour goes in as the click handler and argThree as the long-click handler,
				// matching how the ProductData constructor stored them.
				AppUtils.ProductCard(this.context, (ProductData) this.argOne, shopProduct, this.numberArg, this.enabled, (Function0) this.argFour, onLongClick, onClose, composer, changed);
				return Unit.INSTANCE;
			}
			// Only the CartData constructor sets variant 3, and the constructors set no value
			// outside 0 to 3, so this branch serves that constructor. argFive is passed as the
			// button label and argFour as the click handler.
			default: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				int changed = Y.d_2.P(this.numberArg | 1);
				boolean enabled = this.enabled;
				int defaults = this.bits;
				ComposeUiHelpers.CartSummarySection(this.context, (CartData) this.argOne, (CartSummary) this.argTwo, (String) this.argThree, (String) this.argFive, (Function0) this.argFour, enabled, composer, changed, defaults);
				return Unit.INSTANCE;
			}
		}
	}
}
