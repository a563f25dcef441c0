/*
 * Replays one of three calls that render a stored list with a k0.r_2 context, chosen by the
 * variant passed last to the constructor. Variant 0 calls StringResources.showExpandedList, 1
 * calls StringResources.showList, and any other value calls ButtonHelper.showButtonRow.
 */
package app.ui2;

import app.shared.ButtonHelper;

import resources.StringResources;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentInvoker implements Function2 {
	public final int changedBits;
	public final List buttons;
	public final int variant;
	public final k0.r_2 context;

	public ListContentInvoker(k0.r_2 context, List list, int changedBits, int i) {
		this.variant = i;
		this.context = context;
		this.buttons = list;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int variant = this.variant;
		Y.m_2 composer = (Y.m_2) p0;
		((Integer) p1).intValue();
		switch (variant) {
			case 0: {
				// Each branch sets bit 0 of changedBits before Y.d_2.P, so 2 becomes 3, and passes
				// the list as stored.
				int changed = Y.d_2.P(this.changedBits | 1);
				StringResources.showExpandedList(this.context, this.buttons, composer, changed);
				return Unit.INSTANCE;
			}
			case 1: {
				int changed = Y.d_2.P(this.changedBits | 1);
				StringResources.showList(this.context, this.buttons, composer, changed);
				return Unit.INSTANCE;
			}
			default: {
				int changed = Y.d_2.P(this.changedBits | 1);
				ButtonHelper.showButtonRow(this.context, this.buttons, composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
