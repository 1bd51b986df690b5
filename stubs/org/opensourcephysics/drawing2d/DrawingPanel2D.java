/*
 * Stand-in for the EJS runtime library, written for this project from its callers; not the
 * library's own code.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A panel showing minimumX..maximumX by minimumY..maximumY in world units, centred; square keeps
 * one unit the same on both axes. It paints its drawables in the order they were added, and the
 * mouse drags the topmost enabled one under it.
 */
public class DrawingPanel2D extends JPanel {
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	public boolean square;
	private final List<InteractiveParticle> drawables = new ArrayList<>();
	private InteractiveParticle dragged;

	public DrawingPanel2D() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				dragged = null;
				for (InteractiveParticle drawable : drawables)
					if (drawable.enabled && drawable.contains(DrawingPanel2D.this, event.getX(), event.getY())) dragged = drawable;
			}

			@Override
			public void mouseDragged(MouseEvent event) {
				if (dragged != null) dragged.drag(xFromPix(event.getX()), yFromPix(event.getY()));
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				dragged = null;
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addDrawable(InteractiveParticle drawable) {
		drawables.add(drawable);
	}

	/** Pixels per world unit along x, or along y when vertical. */
	private double pixelsPerUnit(boolean vertical) {
		double alongX = getWidth() / (maximumX - minimumX), alongY = getHeight() / (maximumY - minimumY);
		return square ? Math.min(alongX, alongY) : vertical ? alongY : alongX;
	}

	public double xToPix(double x) {
		return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * pixelsPerUnit(false);
	}

	public double yToPix(double y) {
		return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * pixelsPerUnit(true);
	}

	public double xFromPix(int pixel) {
		return (minimumX + maximumX) / 2 + (pixel - getWidth() / 2.0) / pixelsPerUnit(false);
	}

	public double yFromPix(int pixel) {
		return (minimumY + maximumY) / 2 - (pixel - getHeight() / 2.0) / pixelsPerUnit(true);
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (InteractiveParticle drawable : drawables) drawable.draw(this, g);
		g.dispose();
	}
}
