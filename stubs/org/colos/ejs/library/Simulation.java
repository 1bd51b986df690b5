/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library;

import javax.swing.Timer;

/** Holds a model and its view, and runs the model's evolution on a Swing timer. */
public abstract class Simulation {
	private final Model model;
	private View view;
	private final Timer timer = new Timer(50, event -> step());

	protected Simulation(Model model) {
		this.model = model;
	}

	protected void setView(View view) {
		this.view = view;
	}

	public Model getModel() {
		return model;
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	/** One tick of the timer: the model's step, then its fixed relations and the view. */
	private void step() {
		model._step();
		updateAfterModelAction();
	}

	/** Stops the evolution, brings the model back to its initial values and resets the view. */
	public void reset() {
		pause();
		model._resetModel();
		view.reset();
	}

	public void updateAfterModelAction() {
		model._fixedRelations();
		view.update();
	}

	/** This stand-in holds no translations, so every key gives its default. */
	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}
}
