/*
 * Drives the buoyancy program through its model, simulation and view, joined as the program's
 * start joins them, and acts as a user would: it moves slider knobs, drags the hanging scale with
 * mouse events and clicks buttons. After each action it checks the model's values and what the
 * view shows. Swing work runs on the event thread, and each test waits for it to finish before
 * asserting. assertReadings checks the balance of the two readings, and assertImmersionDrawn
 * checks the immersion. The close test runs this class's main in a separate process.
 */
package users.br.ahmed.buoyancycase_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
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
	/**
	 * Tolerance for doubles that the model and these checks compute by the same formulas, so only
	 * rounding can part them.
	 */
	private static final double EPSILON = 1e-9;
	private buoyancycase model;
	private buoyancycaseView view;

	@Before
	public void start() throws Exception {
		// Building the simulation hands it to the model and builds the view, which is then read
		// from the model.
		model = new buoyancycase();
		new buoyancycaseSimulation(model);
		view = model._view;
		// Lays the frame out before any test reads or drives its components.
		onEdt(view.Frame::validate);
	}

	@After
	public void close() throws Exception {
		onEdt(() -> {
			// Stops the Swing timer so that no tick updates a view whose frames are being
			// disposed.
			model._simulation.pause();
			for (Frame frame : Frame.getFrames()) frame.dispose();
		});
	}

	private static void onEdt(Runnable action) throws Exception {
		// Blocks until the action has run, so the assertions that follow see its effects, and an
		// assertion failing inside it still fails the test.
		SwingUtilities.invokeAndWait(action);
	}

	/** Moves a slider's knob to a position out of 1200, as the user's mouse does. */
	private static void moveKnob(JSliderDouble slider, int position) throws Exception {
		onEdt(() -> slider.setValue(position));
	}

	private void dragScale2(double toX, double toY) throws Exception {
		DrawingPanel2D panel = view.DrawingPanel;
		onEdt(() -> {
			// Presses at the hanging scale's current pixel position, drags and releases, all in
			// one call, so no other event runs between them.
			mouse(MouseEvent.MOUSE_PRESSED, panel.xToPix(model.sx), panel.yToPix(model.sy2));
			mouse(MouseEvent.MOUSE_DRAGGED, panel.xToPix(toX), panel.yToPix(toY));
			mouse(MouseEvent.MOUSE_RELEASED, panel.xToPix(toX), panel.yToPix(toY));
		});
	}

	private void mouse(int id, double x, double y) {
		// The pixel coordinates are truncated to int, so a drag lands within a pixel of its
		// target.
		view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, id, 0, InputEvent.BUTTON1_DOWN_MASK, (int) x, (int) y, 1, false, MouseEvent.BUTTON1));
	}

	/** The readings add up to the weights of the body and the liquid, and the texts show them. */
	private void assertReadings() {
		double bodyWeight = model.rho1 * model.cst * model.w1 * model.h2;
		double liquidWeight = model.rho * model.cst * model.w0 * model.h;
		assertEquals(bodyWeight - model.rho * model.cst * model.w1 * model.hin, model.scale2, EPSILON);
		// The buoyancy is added to the platform reading and taken off the hanging one, so their
		// sum does not depend on the immersion. At the initial values it is 2*9.8*1*1.2 = 23.52
		// plus 0.999856*9.8*2.6*1.5 ≈ 38.21, about 61.73 N.
		assertEquals(bodyWeight + liquidWeight, model.scale + model.scale2, EPSILON);
		assertEquals(String.format("%.2f N", model.scale), view.Textscale.text);
		assertEquals(String.format("%.2f N", model.scale2), view.Textscale2.text);
		assertEquals(model._method_for_scaleV_sizex(), view.scaleV.sizex, EPSILON);
		assertEquals(model._method_for_scaleV2_sizey(), view.scaleV2.sizey, EPSILON);
	}

	/** The body, the liquid and the immersion drawn follow the model. */
	private void assertImmersionDrawn() {
		assertEquals(model.yb, view.body.y, EPSILON);
		assertEquals(model.sy2, view.scale2.y, EPSILON);
		assertEquals(model.h + model.dh, view.liquid.sizey, EPSILON);
		// Unclamped, hin - dh = hin*(w0-w1)/w0 = depth, so the immersed height is the raised
		// surface minus the body's bottom, held within 0 and h2.
		assertEquals(Math.min(model.h2, Math.max(0, model.yw0 + model.h + model.dh - model.yb)), model.hin, EPSILON);
		assertEquals(model.hin * model.w1 / model.w0, model.dh, EPSILON);
	}

	@Test
	public void startOpensTheFrameWithTheScene() throws Exception {
		// The frames opened by main are those missing from this list, which already holds the
		// frames of the test's own start.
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

		// Only main's frames are disposed; the checks below use the model built by start.
		onEdt(() -> started.forEach(Frame::dispose));
		// The body's bottom is at 9.2-1.5-0.8-1.2 = 5.7 and the surface without it is at 4.5+1.5 =
		// 6, so hin = 0.3*2.6/1.6 = 0.4875.
		assertTrue(model.hin > 0 && model.hin < model.h2);
		assertReadings();
		assertImmersionDrawn();
		// The view is expected to hold the model's own colour and array objects, not copies.
		assertSame(model.c0, view.liquid.color);
		assertSame(model.bx, view.box.xs);
	}

	@Test
	public void liquidDensitySliderMovesReadingsNeedlesAndColour() throws Exception {
		Object colour = model.c0;
		// Knob 703 is expected to give a density of 1.5 and to settle at 700.
		moveKnob(view.Sliderrho, 703);
		assertEquals(1.5, model.rho, EPSILON);
		assertEquals(1.5, view.Sliderrho.getDoubleValue(), EPSILON);
		assertEquals(700, view.Sliderrho.getValue());
		assertReadings();
		assertSame(model.c0, view.liquid.color);
		// The liquid's alpha is 60+78*rho: 137 at the initial density and 177 at 1.5.
		assertNotEquals(colour, model.c0);
	}

	@Test
	public void bodyDensitySliderMovesTheHangingScaleOnly() throws Exception {
		double platform = model.scale;
		Object colour = model.c1;
		moveKnob(view.Sliderrho1, 148);
		assertEquals(0.4, model.rho1, EPSILON);
		// The platform reading uses rho, w0, h and the buoyancy only, so the body's density leaves
		// it unchanged.
		assertEquals(platform, model.scale, EPSILON);
		assertReadings();
		assertSame(model.c1, view.body.color);
		assertNotEquals(colour, model.c1);
	}

	@Test
	public void bodySliderLowersTheBodyWithinTheModelsBounds() throws Exception {
		moveKnob(view.Slidersy2, 0);
		assertEquals(model._method_for_Slidersy2_minimum(), model.sy2, EPSILON);
		// On the bottom, depth 1.5*2.6/1.6 = 2.4375 exceeds h2, so hin is clamped to 1.2.
		assertEquals(model.h2, model.hin, EPSILON);
		assertImmersionDrawn();
		assertReadings();
		moveKnob(view.Slidersy2, 1200);
		assertEquals(model._method_for_Slidersy2_maximum(), model.sy2, EPSILON);
		// At the top, the body's bottom at 7.5 is above the surface at 6, so nothing is immersed.
		assertEquals(0, model.hin, EPSILON);
		assertImmersionDrawn();
		assertReadings();
	}

	@Test
	public void draggingTheHangingScaleKeepsItOnItsLineAndWithinBounds() throws Exception {
		dragScale2(1, 9);
		// The drag action puts sx back at the container's centre, whatever x the mouse reached.
		assertEquals(0, model.sx, EPSILON);
		// Pixel truncation allows a tenth of a dm.
		assertEquals(9, model.sy2, 0.1);
		assertEquals(model.sy2, view.Slidersy2.getDoubleValue(), EPSILON);
		assertImmersionDrawn();
		assertReadings();
		// A drag below the lowest position is clamped to it.
		dragScale2(-2, 1);
		assertEquals(0, model.sx, EPSILON);
		assertEquals(model._method_for_Slidersy2_minimum(), model.sy2, EPSILON);
	}

	@Test
	public void depthSliderFillsTheContainerUpToTheModelsMaximum() throws Exception {
		moveKnob(view.Sliderh, 1200);
		// With the liquid at 7.5-4.5-1.2/2.6 ≈ 2.538, the fully immersed body brings the surface
		// exactly to the container's top.
		assertEquals(model._method_for_Sliderh_maximum(), model.h, EPSILON);
		assertImmersionDrawn();
		assertReadings();
		moveKnob(view.Sliderh, 0);
		assertEquals(0, model.h, EPSILON);
		// The hanging scale stays at 9.2, so with no liquid the body is dry.
		assertEquals(0, model.hin, EPSILON);
		assertReadings();
	}

	@Test
	public void playAndPauseRunTheEvolution() throws Exception {
		assertTrue(((ImageIcon) view.twoStateButton.getIcon()).getDescription().endsWith("play.gif"));
		assertTrue(view.reset.isEnabled());
		double sy2 = model.sy2;
		onEdt(view.twoStateButton::doClick);
		assertTrue(model._simulation.isPlaying());
		assertTrue(((ImageIcon) view.twoStateButton.getIcon()).getDescription().endsWith("pause.gif"));
		assertFalse(view.reset.isEnabled());
		// Waits up to 100 times 20 ms for t to reach 0.2, which takes four steps of 0.05.
		for (int wait = 0; wait < 100 && model.t < 0.2; wait++) Thread.sleep(20);
		onEdt(view.twoStateButton::doClick);
		assertFalse(model._simulation.isPlaying());
		assertTrue(model.t >= 0.2);
		// From 9.2 with vy = -1 the scale stays above its lowest position of 8.0, so no turn-back
		// happens and sy2 moves linearly.
		assertEquals(sy2 + model.vy * model.t, model.sy2, EPSILON);
		assertTrue(view.reset.isEnabled());
		assertTrue(((ImageIcon) view.twoStateButton.getIcon()).getDescription().endsWith("play.gif"));
		assertImmersionDrawn();
		assertReadings();
	}

	@Test
	public void resetBringsBackTheInitialScene() throws Exception {
		buoyancycase initial = new buoyancycase();
		// A separate model reset without a view gives the expected initial values.
		initial._resetModel();
		moveKnob(view.Sliderrho, 1000);
		moveKnob(view.Sliderh, 100);
		dragScale2(0, 8.5);
		onEdt(view.reset::doClick);
		assertEquals(initial.rho, model.rho, EPSILON);
		assertEquals(initial.h, model.h, EPSILON);
		assertEquals(initial.sy2, model.sy2, EPSILON);
		assertEquals(initial.scale, model.scale, EPSILON);
		assertEquals(initial.rho, view.Sliderrho.getDoubleValue(), EPSILON);
		assertEquals(initial.h, view.Sliderh.getDoubleValue(), EPSILON);
		assertEquals(initial.lscale, view.Textscale.text);
		assertImmersionDrawn();
	}

	@Test
	public void boundsKeepTheBodyInTheContainerAndTheLiquidIn() throws Exception {
		moveKnob(view.Slidersy2, 0);
		assertEquals(model.yw0, model.yb, EPSILON);
		moveKnob(view.Sliderh, 1200);
		assertEquals(model.y1, model.yw0 + model.h + model.dh, EPSILON);
		moveKnob(view.Slidersy2, 1200);
		assertEquals(model.y1, model.yb, EPSILON);
		// One step of dt 0.05 at vy = 1 passes the bound by 0.04, so _step reverses vy and clamps
		// sy2 to the bound.
		model.sy2 = model._method_for_Slidersy2_maximum() - 0.01;
		model.vy = 1;
		model._step();
		assertEquals(model._method_for_Slidersy2_maximum(), model.sy2, EPSILON);
		assertEquals(-1, model.vy, EPSILON);
	}

	@Test
	public void aBlockedVariableKeepsItsViewValueUntilRead() throws Exception {
		onEdt(() -> {
			// Blocking keeps update from overwriting the view's value until read copies it into
			// the model; after that, updates reach the view again.
			view.blockVariable("rho");
			view.setValue("rho", 1.7);
			model.rho = 0.5;
			view.update();
			assertEquals(1.7, view.getDouble("rho"), EPSILON);
			assertEquals(1.7, view.Sliderrho.getDoubleValue(), EPSILON);
			view.read("rho");
			assertEquals(1.7, model.rho, EPSILON);
			model.rho = 0.5;
			view.update();
			assertEquals(0.5, view.getDouble("rho"), EPSILON);
			view.blockVariable("h");
			// The test expects the reset to lift the block on h, so the later update reaches the
			// slider.
			model._simulation.reset();
			model.h = 0.25;
			view.update();
			assertEquals(0.25, view.Sliderh.getDoubleValue(), EPSILON);
		});
	}

	@Test
	public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
		// Runs this class's main in its own JVM with the same class path, with its error output
		// merged into the output that is read.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), buoyancycaseTest.class.getName()).redirectErrorStream(true).start();
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());
		// The shutdown hook's line shows that the timer was stopped when the window closed.
		assertTrue(new String(program.getInputStream().readAllBytes()).contains("playing=false"));
	}

	/** Run by the close test in its own process: starts the program, plays, and closes the window. */
	public static void main(String[] args) throws Exception {
		buoyancycase model = new buoyancycase();
		new buoyancycaseSimulation(model);
		// The hook runs as the JVM exits and reports whether the timer still runs.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("playing=" + model._simulation.isPlaying())));
		onEdt(() -> {
			// Playing first means the close must stop the timer for the hook to print false.
			model._simulation.play();
			JFrame frame = (JFrame) model._view.Frame;
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		});
	}
}
