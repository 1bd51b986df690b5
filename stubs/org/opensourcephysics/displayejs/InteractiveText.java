/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.opensourcephysics.displayejs;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A text placed at x,y by its position. */
public class InteractiveText extends InteractiveParticle {
	public String text = "";
	public Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setFont(font);
		FontMetrics metrics = g.getFontMetrics();
		Rectangle2D box = box(panel, metrics.stringWidth(text), metrics.getHeight());
		g.setColor(color);
		g.drawString(text, (float) box.getX(), (float) (box.getY() + metrics.getAscent()));
	}
}
