/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/** A window. With exit true, closing it runs its onExit action and ends the program. */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean exit;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				if (!exit) {
					frame.setVisible(false);
					return;
				}
				run("onExit");
				System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("title")) frame.setTitle(value.toString());
		else if (property.equals("exit")) exit = toBoolean(value);
		else super.set(property, value);
	}
}
