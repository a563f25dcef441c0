/*
 * A two-argument content function whose two constructors differ only in parameter order: (state,
 * text) sets variant 1 and (text, state) sets variant 0. Variant 1 takes a remembered
 * StateToggleAction on the state and passes it to f2_2.f, with a new variant-0 instance sharing
 * the same text and state as its content. Variant 0 picks an icon from the Boolean state and a
 * tint from the theme's LocalColorSystem, depending on whether text is null. It then draws the
 * icon with W0_2.b.
 */
package app.ui2;

import app.concurrency.DarkColors;
import app.lambdas.StateToggleAction;
import app.theme.ButtonsColorSystem;
import app.theme.ColorScheme;
import app.theme.ColorSystem;
import app.theme.ThemeKt;

import dialogs.DialogRenderer;

import V.W0_2;
import V.f2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentInvoker implements Function2 {
	public final Y.d0_2 state;
	public final String text;
	public final int variant;

	public TextFieldContentInvoker(Y.d0_2 mutableState, String str) {
		this.variant = 1;
		this.state = mutableState;
		this.text = str;
	}

	public TextFieldContentInvoker(String str, Y.d0_2 mutableState) {
		this.variant = 0;
		this.text = str;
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
					// The state must hold a non-null Boolean here; true picks
					// DarkColors.darkScheme and false picks DialogRenderer.lightScheme.
					x0.f_2 icon = ((Boolean) this.state.getValue()).booleanValue() ? DarkColors.darkScheme() : DialogRenderer.lightScheme();
					long secondary;
					// A non-null text takes the tint from colors.textColor, and null falls back to
					// buttons.secondary. Each branch makes two V calls and two q(false) calls in
					// the same pattern around the theme lookup.
					if (this.text != null) {
						Y.q_2 name2 = (Y.q_2) composer;
						name2.V(2135349338);
						name2.V(1836625366);
						ColorSystem colorSystem = (ColorSystem) name2.k(ThemeKt.LocalColorSystem);
						name2.q(false);
						ColorScheme colors = colorSystem.colors;
						name2.q(false);
						secondary = colors.textColor;
					} else {
						Y.q_2 name2 = (Y.q_2) composer;
						name2.V(2135352088);
						name2.V(1836625366);
						ColorSystem colorSystem = (ColorSystem) name2.k(ThemeKt.LocalColorSystem);
						name2.q(false);
						ButtonsColorSystem buttons = colorSystem.buttons;
						name2.q(false);
						secondary = buttons.secondary;
					}
					W0_2.b(icon, "", null, secondary, composer, 48, 4);
				}
				return Unit.INSTANCE;
			}
			default: {
				Y.m_2 composer = (Y.m_2) p0;
				Y.q_2 skipping;
				if ((((Number) p1).intValue() & 3) == 2 && (skipping = (Y.q_2) composer).C()) {
					skipping.P();
				} else {
					Y.q_2 name2 = (Y.q_2) composer;
					name2.V(-698623686);
					Object remembered = name2.L();
					Y.e0_2 empty = Y.l.a;
					Y.d0_2 state = this.state;
					// The StateToggleAction is created and stored with f0 only when L() returns
					// Y.l.a. Otherwise the object L() returned is used as the click handler.
					if (remembered == empty) {
						remembered = new StateToggleAction(state, 12);
						name2.f0(remembered);
					}
					Function0 onClick = (Function0) remembered;
					name2.q(false);
					// The inner content is a fresh TextFieldContentInvoker built in (text, state)
					// order, which that constructor maps to variant 0, so the icon branch above
					// renders inside f2_2.f.
					f2_2.f(onClick, null, false, null, null, g0.m_2.c(931962879, new TextFieldContentInvoker(this.text, state), name2), name2, 196614, 30);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
