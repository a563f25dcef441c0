/*
 * Captures the arguments of CacheFileResolver.scaffold and replays the call when invoked as a
 * two-argument function. These are a variant int, two long colour values, a text style, a label,
 * an enabled flag and a click handler. The variant is not used for branching here; it is forwarded
 * as scaffold's first argument.
 */
package app.ui2;

import layout.CacheFileResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentInvoker implements Function2 {
	public final long colorTwo;
	public final k0.r_2 context;
	public final f1.e_2 textStyle;
	public final long colorOne;
	public final Function0 onClick;
	public final boolean enabled;
	public final int changedBits;
	public final int defaultBits;
	public final String label;
	public final int variant;

	public ScaffoldContentInvoker(int i, k0.r_2 context, long colorOne, long colorTwo, f1.e_2 textStyle, String label, boolean enabled, Function0 onClick, int changedBits, int defaultBits) {
		this.variant = i;
		this.context = context;
		this.colorOne = colorOne;
		this.colorTwo = colorTwo;
		this.textStyle = textStyle;
		this.label = label;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		Y.m_2 composer = (Y.m_2) p0;
		((Integer) p1).intValue();
		// changedBits gets bit 0 set before Y.d_2.P, so 0 becomes 1, while defaultBits passes as
		// stored.
		int changed = Y.d_2.P(this.changedBits | 1);
		Function0 click = this.onClick;
		int defaults = this.defaultBits;
		CacheFileResolver.scaffold(this.variant, this.context, this.colorOne, this.colorTwo, this.textStyle, this.label, this.enabled, click, composer, changed, defaults);
		return Unit.INSTANCE;
	}
}
