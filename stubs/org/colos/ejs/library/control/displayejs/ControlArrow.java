/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow from x,y by sizex,sizey. */
public class ControlArrow extends ControlParticle {
	public ControlArrow() {
		super(new InteractiveArrow());
	}
}
