package users.br.ahmed.buoyancycase_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The jobs of the program, driven through its own classes as its start joins them. */
public class buoyancycaseTest {
	private static final double EPSILON = 1e-9;
	private buoyancycase model;
	private buoyancycaseView view;

	@Before
	public void start() throws Exception {
		model = new buoyancycase();
		new buoyancycaseSimulation(model);
		view = model._view;
		onEdt(() -> { });
	}

	@After
	public void close() throws Exception {
		onEdt(() -> {
			model._simulation.pause();
			for (Frame frame : Frame.getFrames()) frame.dispose();
		});
	}

	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	@Test
	public void startOpensTheFrameWithTheScene() throws Exception {
		List<Frame> before = List.of(Frame.getFrames());
		buoyancycase.main(new String[0]);
		List<Frame> started = new ArrayList<>(List.of(Frame.getFrames()));
		started.removeAll(before);
		assertEquals(2, started.size());
		JFrame hidden = (JFrame) started.get(0), frame = (JFrame) started.get(1);
		assertFalse(hidden.isVisible());
		assertEquals(100, hidden.getWidth());
		assertEquals("Frame", frame.getTitle());
		assertTrue(frame.isVisible());
		BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
		Container south = (Container) layout.getLayoutComponent(BorderLayout.SOUTH);
		Container east = (Container) layout.getLayoutComponent(BorderLayout.EAST);
		assertEquals(Color.BLACK, south.getBackground());
		assertTrue(south.getComponent(0) instanceof JSliderDouble && south.getComponent(1) instanceof JSliderDouble);
		assertEquals(2, ((Container) south.getComponent(2)).getComponentCount());
		assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof DrawingPanel2D);
		assertEquals(JSlider.VERTICAL, ((JSlider) east.getComponent(0)).getOrientation());
		assertEquals(JSlider.VERTICAL, ((JSlider) east.getComponent(1)).getOrientation());

		double bodyWeight = model.rho1 * model.cst * model.w1 * model.h2;
		double liquidWeight = model.rho * model.cst * model.w0 * model.h;
		assertTrue(model.hin > 0 && model.hin < model.h2);
		assertEquals(bodyWeight + liquidWeight, model.scale + model.scale2, EPSILON);
		assertEquals(String.format("%.2f N", model.scale), view.Textscale.text);
		assertEquals(String.format("%.2f N", model.scale2), view.Textscale2.text);
		assertEquals(model.yb, view.body.y, EPSILON);
		assertEquals(model.h + model.dh, view.liquid.sizey, EPSILON);
		assertSame(model.c0, view.liquid.color);
		assertEquals(model._method_for_scaleV_sizex(), view.scaleV.sizex, EPSILON);
		assertEquals(model._method_for_scaleV2_sizey(), view.scaleV2.sizey, EPSILON);
		assertSame(model.bx, view.box.xs);
	}
}
