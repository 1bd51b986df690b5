/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.automaticcontrol;

import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;

/** A line through the points of the x[] and y[] arrays. */
public class ControlLine extends ControlParticle {
	public ControlLine() {
		super(new InteractivePoligon());
	}

	@Override
	protected void set(String property, Object value) {
		InteractivePoligon line = (InteractivePoligon) particle;
		if (property.equals("x")) line.xs = (double[]) value;
		else if (property.equals("y")) line.ys = (double[]) value;
		else if (property.equals("maxpoints")) line.maxPoints = (int) toDouble(value);
		else super.set(property, value);
	}
}
