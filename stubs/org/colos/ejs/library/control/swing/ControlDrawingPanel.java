/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel in world coordinates, holding drawables. */
public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "minimumX": panel.minimumX = toDouble(value); break;
			case "maximumX": panel.maximumX = toDouble(value); break;
			case "minimumY": panel.minimumY = toDouble(value); break;
			case "maximumY": panel.maximumY = toDouble(value); break;
			case "square": panel.square = toBoolean(value); break;
			default: super.set(property, value);
		}
	}
}
