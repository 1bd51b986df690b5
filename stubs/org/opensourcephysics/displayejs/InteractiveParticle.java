/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An ellipse or rectangle of size sizex by sizey in world units, whose point named by position
 * (CENTER, SOUTH, NORTH, WEST or EAST) lies at x,y. The other drawables extend it for its place,
 * colours and drag.
 */
public class InteractiveParticle {
	public double x, y, sizex, sizey;
	public Color color = Color.BLUE, secondaryColor = Color.BLACK;
	public float stroke = 1;
	public boolean enabled, rectangle;
	public String position = "CENTER";
	/** Told when the user has dragged this element to a new x,y. */
	public Runnable dragListener;

	/** The element's box in pixels, for the given width and height in pixels. */
	protected Rectangle2D box(DrawingPanel2D panel, double width, double height) {
		double left = panel.xToPix(x) - width / 2, top = panel.yToPix(y) - height / 2;
		switch (position) {
			case "SOUTH": top -= height / 2; break;
			case "NORTH": top += height / 2; break;
			case "WEST": left += width / 2; break;
			case "EAST": left -= width / 2; break;
			default:
		}
		return new Rectangle2D.Double(left, top, width, height);
	}

	protected Rectangle2D box(DrawingPanel2D panel) {
		return box(panel, Math.abs(panel.xToPix(x + sizex) - panel.xToPix(x)), Math.abs(panel.yToPix(y + sizey) - panel.yToPix(y)));
	}

	public boolean contains(DrawingPanel2D panel, int pixelX, int pixelY) {
		return box(panel).contains(pixelX, pixelY);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Rectangle2D box = box(panel);
		Shape shape = rectangle ? box : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
		g.setColor(color);
		g.fill(shape);
		g.setColor(secondaryColor);
		g.setStroke(new BasicStroke(stroke));
		g.draw(shape);
	}

	/** Moves the element to where the user dragged it. */
	public void drag(double x, double y) {
		this.x = x;
		this.y = y;
		if (dragListener != null) dragListener.run();
	}
}
