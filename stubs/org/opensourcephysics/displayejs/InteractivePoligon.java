/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A line through the points of xs and ys, at most maxPoints of them. */
public class InteractivePoligon extends InteractiveParticle {
	public double[] xs = {}, ys = {};
	public int maxPoints = Integer.MAX_VALUE;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Path2D.Double line = new Path2D.Double();
		int points = Math.min(maxPoints, Math.min(xs.length, ys.length));
		for (int i = 0; i < points; i++) {
			if (i == 0) line.moveTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
			else line.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
		}
		g.setColor(color);
		g.setStroke(new BasicStroke(stroke));
		g.draw(line);
	}
}
