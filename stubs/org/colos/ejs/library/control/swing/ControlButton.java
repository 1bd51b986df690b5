/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button showing an image from the class path; a click runs its action. */
public class ControlButton extends ControlElement {
	protected final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> clicked());
	}

	protected void clicked() {
		act("action");
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("image")) button.setIcon(icon(value));
		else super.set(property, value);
	}

	protected static Icon icon(Object path) {
		URL url = ControlButton.class.getResource("/" + path);
		return url == null ? null : new ImageIcon(url);
	}
}
