/*
 * A two-argument content function driven by a shared Y.d0_2 state, with the variant picking one of
 * two bodies. Variant 0 reads the state as a Boolean to choose an icon from DarkColors or
 * DialogRenderer and a Hide or Show password label. It passes a remembered StateToggleAction and a
 * content lambda built from the icon and label to d1_2.a. Any other variant reads the state as a
 * String and hands it to h3_2.b.
 */
package app.ui2;

import app.concurrency.DarkColors;
import app.lambdas.StateToggleAction;

import account.ui.ComposeContentLambda;

import dialogs.DialogRenderer;

import Q.d1_2;
import Q.h3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityContent implements Function2 {
	public final Y.d0_2 state;
	public final int variant;

	public PasswordVisibilityContent(Y.d0_2 mutableState, int i) {
		this.variant = i;
		this.state = mutableState;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (this.variant) {
			case 0: {
				Y.m_2 composer = (Y.m_2) p0;
				Y.q_2 skipping;
				// Skip when nothing changed and the composer allows skipping.
				if ((((Number) p1).intValue() & 3) == 2 && (skipping = (Y.q_2) composer).C()) {
					skipping.P();
				} else {
					Y.d0_2 state = this.state;
					// The state is read twice, once for the icon and once for the label. The
					// Boolean cast means this variant needs the state to hold a non-null Boolean.
					x0.f_2 icon = ((Boolean) state.getValue()).booleanValue() ? DarkColors.darkScheme() : DialogRenderer.lightScheme();
					String value = ((Boolean) state.getValue()).booleanValue() ? "Hide password" : "Show password";
					Y.q_2 name = (Y.q_2) composer;
					name.V(391316438);
					// A new StateToggleAction is built and handed to f0 only when L() returns
					// Y.l.a. Otherwise the object L() returned is cast and used as the click
					// handler.
					Object remembered = name.L();
					if (remembered == Y.l.a) {
						remembered = new StateToggleAction(state, 11);
						name.f0(remembered);
					}
					Function0 onClick = (Function0) remembered;
					name.q(false);
					d1_2.a(onClick, null, false, null, g0.m_2.c(1440320206, new ComposeContentLambda(3, icon, value), name), name, 24582, 14);
				}
				return Unit.INSTANCE;
			}
			default: {
				Y.m_2 composer = (Y.m_2) p0;
				Y.q_2 skipping;
				if ((((Number) p1).intValue() & 3) == 2 && (skipping = (Y.q_2) composer).C()) {
					skipping.P();
				} else {
					// This branch casts the same field to String, so the variant alone decides
					// whether the state must hold a Boolean or a String.
					h3_2.b((String) this.state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
