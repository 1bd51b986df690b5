package users.br.ahmed.buoyancycase_pkg;

import org.colos.ejs.library.Simulation;

/**
 * The simulation of the buoyancy case. It joins the model to its view: the model gets this
 * simulation before the view is built, since the view resets the model and reads it at once.
 */
class buoyancycaseSimulation extends Simulation {

	public buoyancycaseSimulation(buoyancycase _model) {
		super(_model);
		_model._simulation = this;
		setView(new buoyancycaseView(this, "buoyancycaseView", null));
	}
}
