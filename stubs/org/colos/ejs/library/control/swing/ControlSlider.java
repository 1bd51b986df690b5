/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to a double variable. */
public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(event -> {
			if (slider.isPlacing()) return;
			slider.setDoubleValue(slider.knobValue());
			changed("variable", slider.getDoubleValue());
			act("action");
		});
	}

	@Override
	public Object getObject() {
		return slider;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "variable": case "value": slider.setDoubleValue(toDouble(value)); break;
			case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
			case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
			case "format": slider.setFormat(value.toString()); break;
			case "ticks": slider.setTicks((int) toDouble(value)); break;
			case "closest": slider.setClosest(toBoolean(value)); break;
			case "orientation": slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL); break;
			default: super.set(property, value);
		}
	}
}
