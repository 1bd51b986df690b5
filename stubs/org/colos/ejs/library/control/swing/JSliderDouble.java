/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** A slider over doubles, showing its value in its title when it has a format. */
public class JSliderDouble extends JSlider {
	private static final int STEPS = 1200;
	private double minimum = 0, maximum = 1, value;
	private int ticks;
	private boolean closest, placing;
	private DecimalFormat format;

	public JSliderDouble() {
		super(0, STEPS, 0);
		setOpaque(false);
	}

	/** True while the knob is being placed from the value, not moved by the user. */
	public boolean isPlacing() {
		return placing;
	}

	/** The value at the knob, snapped to the closest tick when asked. */
	public double knobValue() {
		double at = minimum + getValue() * (maximum - minimum) / STEPS;
		if (!closest || ticks < 2) return at;
		double step = (maximum - minimum) / (ticks - 1);
		return minimum + Math.round((at - minimum) / step) * step;
	}

	public double getDoubleValue() {
		return value;
	}

	public void setDoubleValue(double value) {
		this.value = value;
		place();
	}

	public void setDoubleMinimum(double minimum) {
		this.minimum = minimum;
		place();
	}

	public void setDoubleMaximum(double maximum) {
		this.maximum = maximum;
		place();
	}

	public void setTicks(int ticks) {
		this.ticks = ticks;
		setMajorTickSpacing(ticks > 1 ? STEPS / (ticks - 1) : 0);
		setPaintTicks(ticks > 1);
	}

	public void setClosest(boolean closest) {
		this.closest = closest;
	}

	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		place();
	}

	private void place() {
		placing = true;
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
		placing = false;
		if (format == null) return;
		TitledBorder title = BorderFactory.createTitledBorder(format.format(value));
		title.setTitleColor(getForeground());
		setBorder(title);
	}
}
