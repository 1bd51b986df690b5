/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

/**
 * Keeps a view's variables and elements by name. Property values and actions are strings: a
 * quoted value is a constant without its quotes, the name of a variable binds to it, a value
 * wrapped in % is recomputed on every update, and anything else is a constant. An action calls a
 * method of a target named by addTarget, or of this control when it names no target.
 */
public abstract class EjsControl {
	private final Simulation simulation;
	private final Map<String, Object> variables = new HashMap<>();
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private boolean updateSimulation = true;

	public EjsControl(Simulation simulation, String name, Frame frame) {
		this.simulation = simulation;
	}

	/** Pushes every unblocked model value into the view's variables. */
	public abstract void propagateValues();

	/** Copies one view variable into the model. */
	public abstract void read(String variable);

	/** Keeps propagateValues from overwriting a variable until it is read. */
	public abstract void blockVariable(String variable);

	public void setValue(String name, Object value) {
		variables.put(name, value);
	}

	public Value getValue(String name) {
		return new Value(variables.get(name));
	}

	public Object getObject(String name) {
		return variables.get(name);
	}

	public double getDouble(String name) {
		return ((Number) variables.get(name)).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) variables.get(name)).intValue();
	}

	public String getString(String name) {
		return (String) variables.get(name);
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
	}

	/** While false, changes made through the controls reach neither the model nor any action. */
	public void setUpdateSimulation(boolean updateSimulation) {
		this.updateSimulation = updateSimulation;
	}

	/** Images are loaded from the class path, so the codebase is not used. */
	public void setUserCodebase(URL codebase) {
	}

	/** Nothing to prepare: the variables are filled by the first update. */
	public void initialize() {
	}

	/** This stand-in has no elements menu. */
	public void addElementsMenuEntries() {
	}

	/** Propagates the model's values, refreshes every element from them and repaints. */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) {
			element.refresh();
			if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
		}
	}

	public void reset() {
		update();
	}

	/** The listener of a variable: reads it into the model. */
	public void apply(String variable) {
		read(variable);
	}

	public void updateAfterModelAction() {
		simulation.updateAfterModelAction();
	}

	/** True for a value that follows the model: a variable's name or a value wrapped in %. */
	boolean isBound(String value) {
		return variables.containsKey(value) || value.length() > 1 && value.startsWith("%") && value.endsWith("%");
	}

	Object resolve(String value) {
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
		if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
			String inner = value.substring(1, value.length() - 1);
			return inner.contains("(") ? invoke(inner) : variables.get(inner);
		}
		return variables.containsKey(value) ? variables.get(value) : value;
	}

	/** A control changed a variable: store it, block it and run its listeners. */
	void changed(String variable, Object value) {
		if (!updateSimulation) return;
		variables.put(variable, value);
		blockVariable(variable);
		for (String listener : listeners.getOrDefault(variable, List.of())) invoke(listener);
	}

	void run(String action) {
		if (action != null && updateSimulation) invoke(action);
	}

	/** Calls "target.method()", "method()" or "method(\"argument\")". */
	private Object invoke(String call) {
		int open = call.indexOf('(');
		int dot = call.lastIndexOf('.', open);
		Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
		String method = call.substring(dot + 1, open);
		String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
		}
		catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Cannot run " + call, exception);
		}
	}

	/** The value of a variable, as getValue hands it out. */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}
}
