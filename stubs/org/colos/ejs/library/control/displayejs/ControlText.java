/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.displayejs;

import java.awt.Font;

import org.opensourcephysics.displayejs.InteractiveText;

/** A text at x,y. */
public class ControlText extends ControlParticle {
	public ControlText() {
		super(new InteractiveText());
	}

	@Override
	protected void set(String property, Object value) {
		InteractiveText text = (InteractiveText) particle;
		if (property.equals("text")) text.text = value.toString();
		else if (property.equals("font")) text.font = Font.decode(value.toString().replace(',', '-'));
		else super.set(property, value);
	}
}
