/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * One element of a view: a Swing component or a drawable, set through string properties. The
 * properties that follow the model are set again on every update.
 */
public abstract class ControlElement {
	EjsControl control;
	private final Map<String, String> properties = new LinkedHashMap<>();
	private String position;

	/** The Swing component or drawable of this element. */
	public abstract Object getObject();

	public ControlElement setProperty(String property, String value) {
		properties.put(property, value);
		set(property, control.resolve(value));
		return this;
	}

	void refresh() {
		properties.forEach((property, value) -> {
			if (control.isBound(value)) set(property, control.resolve(value));
		});
	}

	/** The user changed what the property shows: the variable bound to it takes the value. */
	protected void changed(String property, Object value) {
		String variable = properties.get(property);
		if (variable != null && control.isBound(variable)) control.changed(variable, value);
	}

	/** Runs the action held by the property, then the second action. */
	protected void act(String property) {
		run(property);
		run("_ejs_SecondAction_");
	}

	protected void run(String property) {
		control.run(properties.get(property));
	}

	/** Sets a property from its resolved value; the properties of any component are kept here. */
	protected void set(String property, Object value) {
		if (property.equals("parent")) {
			Object parent = control.getElement(value.toString()).getObject();
			if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addDrawable((InteractiveParticle) getObject());
			else {
				((Container) parent).add((Component) getObject(), position);
				((Container) parent).revalidate();
			}
		}
		if (property.equals("position")) position = Character.toUpperCase(value.toString().charAt(0)) + value.toString().substring(1);
		if (!(getObject() instanceof Component)) return;
		Component component = (Component) getObject();
		switch (property) {
			case "background": component.setBackground(toColor(value)); break;
			case "foreground": component.setForeground(toColor(value)); break;
			case "enabled": component.setEnabled(toBoolean(value)); break;
			case "visible": component.setVisible(toBoolean(value)); break;
			case "location": int[] point = toInts(value); component.setLocation(point[0], point[1]); break;
			case "size":
				int[] size = toInts(value);
				if (component instanceof Window) component.setSize(size[0], size[1]);
				else component.setPreferredSize(new Dimension(size[0], size[1]));
				break;
			case "layout":
				Container container = component instanceof RootPaneContainer ? ((RootPaneContainer) component).getContentPane() : (Container) component;
				container.setLayout(toLayout(container, value.toString()));
				break;
			default:
		}
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
	}

	protected static int[] toInts(Object value) {
		return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
	}

	/** A Color, "r,g,b", "r,g,b,a" or the name of a colour of java.awt.Color, in any case. */
	protected static Color toColor(Object value) {
		if (value instanceof Color) return (Color) value;
		String text = value.toString();
		if (text.contains(",")) {
			int[] rgb = toInts(text);
			return new Color(rgb[0], rgb[1], rgb[2], rgb.length > 3 ? rgb[3] : 255);
		}
		try {
			for (Field field : Color.class.getFields())
				if (field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
		}
		catch (IllegalAccessException exception) {
			throw new IllegalStateException(exception);
		}
		throw new IllegalArgumentException("Unknown colour " + text);
	}

	/** "border", "hbox" or "grid:rows,columns,hgap,vgap". */
	private static LayoutManager toLayout(Container container, String text) {
		if (text.equals("hbox")) return new BoxLayout(container, BoxLayout.X_AXIS);
		if (text.startsWith("grid:")) {
			int[] grid = toInts(text.substring(5));
			return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
		}
		return new BorderLayout();
	}
}
