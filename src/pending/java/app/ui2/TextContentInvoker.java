/*
 * Holds a k0.r_2 context, a title, a subtitle and a click handler, and on invoke passes them in
 * the same shape to one of three targets picked by the variant. Variant 0 calls
 * PromoCodeComposables.PromoCodeCard, 1 calls UiUtils.PromoCodeRow, and anything else calls
 * TextRows.TextRow.
 */
package app.ui2;

import app.bookdetail.PromoCodeComposables;
import app.elements.UiUtils;

import rows.TextRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentInvoker implements Function2 {
	public final int changedBits;
	public final k0.r_2 context;
	public final Function0 onClick;
	public final String subtitleText;
	public final String titleText;
	public final int variant;

	public TextContentInvoker(k0.r_2 context, String titleText, String subtitleText, Function0 onClick, int changedBits, int i) {
		this.variant = i;
		this.context = context;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.onClick = onClick;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (this.variant) {
			case 0: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				// The second argument is unboxed and dropped. changedBits gets bit 0 set, so 10
				// becomes 11, and no default mask is passed because none of the three targets
				// takes one.
				int changed = Y.d_2.P(this.changedBits | 1);
				String title = this.titleText;
				String subtitle = this.subtitleText;
				Function0 click = this.onClick;
				PromoCodeComposables.PromoCodeCard(this.context, title, subtitle, click, composer, changed);
				return Unit.INSTANCE;
			}
			case 1: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				int changed = Y.d_2.P(this.changedBits | 1);
				UiUtils.PromoCodeRow(this.context, this.titleText, this.subtitleText, this.onClick, composer, changed);
				return Unit.INSTANCE;
			}
			// Every variant other than 0 and 1 reaches TextRow, so a constructor value of 2 or 7
			// behaves the same.
			default: {
				Y.m_2 composer = (Y.m_2) p0;
				((Integer) p1).intValue();
				int changed = Y.d_2.P(this.changedBits | 1);
				TextRows.TextRow(this.context, this.titleText, this.subtitleText, this.onClick, composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
