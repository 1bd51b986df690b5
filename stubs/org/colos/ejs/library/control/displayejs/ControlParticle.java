/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle in a drawing panel; dragging it sets the variables bound to x and y. */
public class ControlParticle extends ControlElement {
	protected final InteractiveParticle particle;

	public ControlParticle() {
		this(new InteractiveParticle());
	}

	protected ControlParticle(InteractiveParticle particle) {
		this.particle = particle;
		particle.dragListener = () -> {
			changed("x", particle.x);
			changed("y", particle.y);
			act("dragaction");
		};
	}

	@Override
	public Object getObject() {
		return particle;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "x": particle.x = toDouble(value); break;
			case "y": particle.y = toDouble(value); break;
			case "sizex": particle.sizex = toDouble(value); break;
			case "sizey": particle.sizey = toDouble(value); break;
			case "color": particle.color = toColor(value); break;
			case "secondaryColor": particle.secondaryColor = toColor(value); break;
			case "stroke": particle.stroke = (float) toDouble(value); break;
			case "enabled": particle.enabled = toBoolean(value); break;
			case "style": particle.rectangle = "RECTANGLE".equals(value); break;
			case "elementposition": particle.position = value.toString(); break;
			default: super.set(property, value);
		}
	}
}
