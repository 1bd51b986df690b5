package users.br.ahmed.buoyancycase_pkg;

import java.awt.Color;

import org.colos.ejs.library.Model;

/**
 * The model of the buoyancy case. A container stands on the plate of a platform scale; above it
 * a spring scale holds a body on a rod. Lowering the hanging scale dips the body into the liquid:
 * the buoyancy lightens the hanging scale and weighs on the platform scale by the same amount.
 * Lengths are in dm, densities in kg/dm^3, and every weight is per unit depth, in N.
 */
public class buoyancycase extends Model {
	/** Length of the rod between the hanging scale's dial and the top of the body. */
	static final double ROD = 0.8;
	/** Turn of a needle, in radians, per N of its reading. */
	static final double TURN_PER_N = Math.PI / 100;

	buoyancycaseSimulation _simulation;
	buoyancycaseView _view;

	public double range, xmin, xmax, ymin, ymax, t, dt, size, size2, stroke, x, y, vx, vy, rho, rho1;
	public String l_play, l_pause, l_reset, l_init, label, l_step, lscale, lscale2;
	public double SD, SR, sx, sy, x1, x2, y2, h, y1;
	public double[] bx = new double[4], by = new double[4];
	public double sy2, h2, yb, scale, scale2, yw0, dh, hin, w0, w1, cst, dratio;
	public Object c1, c0;
	public int c;

	public static void main(String[] _args) {
		new buoyancycaseSimulation(new buoyancycase());
	}

	@Override
	public void _resetModel() {
		range = 10;
		xmin = -5;
		xmax = 5;
		ymin = 0;
		ymax = 13;
		t = 0;
		dt = 0.05;
		size = 0.4;
		size2 = 0.4;
		stroke = 2;
		x = 0;
		y = 0;
		vx = 0;
		vy = -1;
		rho = 0.999856;
		rho1 = 2;
		l_play = "Play";
		l_pause = "Pause";
		l_reset = "Reset";
		l_init = "Init";
		label = "";
		l_step = "Step";
		SD = 3;
		SR = SD / 2;
		sx = 0;
		sy = 2.2;
		w0 = 2.6;
		x1 = sx - w0 / 2;
		x2 = sx + w0 / 2;
		y2 = sy + SR + 2 * size2;
		y1 = y2 + 3;
		yw0 = y2;
		h = 1.5;
		bx[0] = x1;
		bx[1] = x1;
		bx[2] = x2;
		bx[3] = x2;
		by[0] = y1;
		by[1] = y2;
		by[2] = y2;
		by[3] = y1;
		w1 = 1;
		h2 = 1.2;
		sy2 = 9.2;
		cst = 9.8;
		_fixedRelations();
	}

	/** The evolution: the hanging scale moves by vy and turns back at Slidersy2's bounds. */
	@Override
	public void _step() {
		t += dt;
		sy2 += vy * dt;
		double lowest = _method_for_Slidersy2_minimum(), highest = _method_for_Slidersy2_maximum();
		if (sy2 < lowest || sy2 > highest) {
			vy = -vy;
			sy2 = Math.max(lowest, Math.min(highest, sy2));
		}
	}

	/**
	 * The body's immersed height hin raises the liquid by dh = hin*w1/w0. Its bottom lies depth
	 * below the surface the liquid has without it, so hin = depth + dh, within 0 and h2.
	 */
	@Override
	public void _fixedRelations() {
		yb = sy2 - SR - ROD - h2;
		double depth = yw0 + h - yb;
		hin = Math.max(0, Math.min(h2, depth * w0 / (w0 - w1)));
		dh = hin * w1 / w0;
		double buoyancy = rho * cst * w1 * hin;
		scale2 = rho1 * cst * w1 * h2 - buoyancy;
		scale = rho * cst * w0 * h + buoyancy;
		lscale = String.format("%.2f N", scale);
		lscale2 = String.format("%.2f N", scale2);
		dratio = rho1 / rho;
		c = (int) Math.min(255, 60 + 78 * rho);
		c0 = new Color(0, 90, 255, c);
		int grey = (int) Math.max(0, 230 - 80 * rho1);
		c1 = new Color(grey, grey, grey);
	}

	/** Closing the window stops the evolution. */
	public void _onExit() {
		_simulation.pause();
	}

	public double _method_for_scaleup_y() {
		return sy + SR + size2 / 2;
	}

	public double _method_for_scaledown_y() {
		return sy - SR - size / 2;
	}

	public double _method_for_scaleplate_y() {
		return sy + SR + size2 * 1.5;
	}

	public double _method_for_scaleV_sizex() {
		return 0.8 * SR * Math.sin(scale * TURN_PER_N);
	}

	public double _method_for_scaleV_sizey() {
		return 0.8 * SR * Math.cos(scale * TURN_PER_N);
	}

	/** Keeps the dragged hanging scale over the container and within Slidersy2's bounds. */
	public void _method_for_scale2_dragaction() {
		sx = (x1 + x2) / 2;
		sy2 = Math.max(_method_for_Slidersy2_minimum(), Math.min(_method_for_Slidersy2_maximum(), sy2));
	}

	public double _method_for_liquid_sizey() {
		return h + dh;
	}

	public double _method_for_scale2down_y() {
		return (sy2 - SR + yb + h2) / 2;
	}

	public double _method_for_scale2down_sizey() {
		return sy2 - SR - yb - h2;
	}

	public double _method_for_scaleV2_sizex() {
		return 0.8 * SR * Math.sin(scale2 * TURN_PER_N);
	}

	public double _method_for_scaleV2_sizey() {
		return 0.8 * SR * Math.cos(scale2 * TURN_PER_N);
	}

	public double _method_for_Textscale_x() {
		return sx + SR + 0.2;
	}

	public double _method_for_Textscale2_x() {
		return sx + SR + 0.2;
	}

	/** The body rests on the container's bottom. */
	public double _method_for_Slidersy2_minimum() {
		return yw0 + h2 + ROD + SR;
	}

	/** The body's bottom is at the container's top. */
	public double _method_for_Slidersy2_maximum() {
		return y1 + h2 + ROD + SR;
	}

	/** The deepest liquid that does not overflow with the body fully in. */
	public double _method_for_Sliderh_maximum() {
		return y1 - yw0 - h2 * w1 / w0;
	}

	public void _method_for_reset_action() {
		_simulation.reset();
	}

	public void _method_for_twoStateButton_actionOn() {
		_simulation.play();
	}

	public void _method_for_twoStateButton_actionOff() {
		_simulation.pause();
	}
}
