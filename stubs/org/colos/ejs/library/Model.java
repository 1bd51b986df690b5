/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library;

/** A simulation's model, as the simulation drives it. */
public abstract class Model {
	/** Sets the initial values, then the fixed relations. */
	public abstract void _resetModel();

	/** Advances the evolution by one step. */
	public abstract void _step();

	/** Recomputes the values that follow from the others. */
	public abstract void _fixedRelations();
}
