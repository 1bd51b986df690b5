/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library;

/** A simulation's view, as the simulation drives it. */
public interface View {
	/** Pushes the model's values into the view and redraws it. */
	void update();

	/** Brings the view back to its constant properties. */
	void reset();
}
