/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An arrow from x,y by sizex,sizey, with a head at its tip. */
public class InteractiveArrow extends InteractiveParticle {
	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double fromX = panel.xToPix(x), fromY = panel.yToPix(y);
		double toX = panel.xToPix(x + sizex), toY = panel.yToPix(y + sizey);
		double angle = Math.atan2(toY - fromY, toX - fromX);
		g.setColor(color);
		g.setStroke(new BasicStroke(Math.max(stroke, 2)));
		g.draw(new Line2D.Double(fromX, fromY, toX, toY));
		for (double side : new double[] {-0.4, 0.4})
			g.draw(new Line2D.Double(toX, toY, toX - 8 * Math.cos(angle + side), toY - 8 * Math.sin(angle + side)));
	}
}
