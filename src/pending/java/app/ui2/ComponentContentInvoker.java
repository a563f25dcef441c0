/*
 * Stores a k0.r_2 context, five untyped argument slots, a content function and two bit masks, and
 * replays one of two calls when invoked as a two-argument function. The variant given last to the
 * constructor picks the target: 0 calls WalletComposeKt.ToastMessage and any other value calls
 * AuthScreenKt.AuthNavGraph. The slots are typed Object, so the caller must fill them with the
 * types the chosen branch casts to.
 */
package app.ui2;

import app.auth.event.AuthScreenKt;
import app.auth.event.ViewModelContract;
import app.content.ToastType;
import app.wallet.WalletComposeKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentContentInvoker implements Function2 {
	public final Object argOne;
	public final Function content;
	public final int changedBits;
	public final k0.r_2 context;
	public final Object argThree;
	public final Object argFive;
	public final int defaultBits;
	public final Object argTwo;
	public final Object argFour;
	public final int variant;

	public ComponentContentInvoker(k0.r_2 context, Object argOne, Object argTwo, Object argThree, Object argFour, Object argFive, Function content, int changedBits, int defaultBits, int i) {
		this.variant = i;
		this.context = context;
		this.argOne = argOne;
		this.argTwo = argTwo;
		this.argThree = argThree;
		this.argFour = argFour;
		this.argFive = argFive;
		this.content = content;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		Function function = this.content;
		switch (this.variant) {
			case 0:
				// Branch 0 expects Strings in argOne and argTwo, a w0.b_2 in argThree, a Long in
				// argFour and a ToastType in argFive. A non-null value of another type fails with
				// ClassCastException here at invoke time, not at construction.
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				// Bit 0 is ORed into the stored mask before Y.d_2.P, so 4 becomes 5, and
				// defaultBits is passed as stored.
				int i = Y.d_2.P(this.changedBits | 1);
				Function0 function0 = (Function0) function;
				int i2 = this.defaultBits;
				WalletComposeKt.ToastMessage(this.context, (String) this.argOne, (String) this.argTwo, (w0.b_2) this.argThree, (Long) this.argFour, (ToastType) this.argFive, function0, composer, i, i2);
				return Unit.INSTANCE;
			default:
				// Every variant other than 0 lands here, not only 1. argOne must be a
				// ViewModelContract, and the other slots must be functions of the arities cast
				// below.
				Y.m_2 composer2 = (Y.m_2) p0;
				((Integer) p1).intValue();
				int i3 = Y.d_2.P(this.changedBits | 1);
				Function2 function2 = (Function2) function;
				int i4 = this.defaultBits;
				AuthScreenKt.AuthNavGraph(this.context, (ViewModelContract) this.argOne, (Function2) this.argTwo, (Function3) this.argThree, (Function3) this.argFour, (Function2) this.argFive, function2, composer2, i3, i4);
				return Unit.INSTANCE;
		}
	}
}
