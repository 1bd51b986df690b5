/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

/** A button whose boolean variable picks imageOn and actionOn (true) or imageOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
	private boolean on;
	private Icon imageOn, imageOff;

	@Override
	protected void clicked() {
		act(on ? "actionOn" : "actionOff");
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "variable": on = toBoolean(value); break;
			case "imageOn": imageOn = icon(value); break;
			case "imageOff": imageOff = icon(value); break;
			default: super.set(property, value); return;
		}
		button.setIcon(on ? imageOn : imageOff);
	}
}
