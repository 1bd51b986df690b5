/*
 * Connects the fields of a buoyancycase model to a window of sliders, buttons and drawn shapes
 * built with the EJS control library. The constructor links view, simulation and model, creates
 * the widgets on the Swing event thread, and registers every variable name the view shares with
 * the model. Values then move both ways: propagateValues copies model fields into the view's named
 * values, read(String) copies one named value back into the model, and blockVariable stops a field
 * from being overwritten until it is read again. A private boolean flag per variable records that
 * blocked state. reset restores the fixed widget properties, re-enables every flag and then hands
 * over to the library's own reset.
 */
package users.br.ahmed.buoyancycase_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.automaticcontrol.ControlLine;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Acts as both the EJS control container, through EjsControl, and the View the simulation talks
 * to; every variable is handled by name, so each one appears in the listener list, read(String),
 * propagateValues, blockVariable and reset.
 */
class buoyancycaseView extends EjsControl implements View {
	/**
	 * Kept typed as buoyancycaseSimulation so that isPlaying, isPaused and translateString can be
	 * called without casts.
	 */
	private buoyancycaseSimulation _simulation;
	/**
	 * Taken from the simulation in the constructor; every read and write of model fields in this
	 * class goes through this reference.
	 */
	private buoyancycase _model;
  
  	/**
  	 * Set from the main ControlFrame in createControl. The indentation of the following fields
  	 * follows the parent property each widget gets there: Panel and DrawingPanel sit inside Frame,
  	 * and the sliders and buttons sit inside their panels.
  	 */
  	public Component Frame;
		public JPanel Panel;
			public JSliderDouble Sliderrho;
			public JSliderDouble Sliderrho1;
			public JPanel Panel3;
				public JButton reset;
				public JButton twoStateButton;
		public DrawingPanel2D DrawingPanel;
			public InteractiveParticle scaleup;
			public InteractiveParticle scaledown;
			public InteractiveParticle scale;
			public InteractiveParticle scaleplate;
			public InteractiveArrow scaleV;
			public InteractiveParticle scale2;
			public InteractiveParticle body;
			public InteractiveParticle liquid;
			public InteractivePoligon box;
			public InteractiveParticle scale2down;
			public InteractiveArrow scaleV2;
			public InteractiveText Textscale;
			public InteractiveText Textscale2;
		public JPanel Panel2;
			public JSliderDouble Slidersy2;
			public JSliderDouble Sliderh;

	/**
	 * One flag per shared variable, all true at start. While a flag is true, propagateValues may
	 * write the model value into the view. blockVariable sets it false; read(String) and reset set
	 * it true again.
	 */
	private boolean __range_canBeChanged__ = true, 
		__xmin_canBeChanged__ = true, 
		__xmax_canBeChanged__ = true, 
		__ymin_canBeChanged__ = true, 
		__ymax_canBeChanged__ = true, 
		__t_canBeChanged__ = true, 
		__dt_canBeChanged__ = true, 
		__size_canBeChanged__ = true, 
		__size2_canBeChanged__ = true, 
		__stroke_canBeChanged__ = true, 
		__x_canBeChanged__ = true, 
		__y_canBeChanged__ = true, 
		__vx_canBeChanged__ = true, 
		__vy_canBeChanged__ = true, 
		__rho_canBeChanged__ = true, 
		__rho1_canBeChanged__ = true, 
		__l_play_canBeChanged__ = true, 
		__l_pause_canBeChanged__ = true, 
		__l_reset_canBeChanged__ = true, 
		__l_init_canBeChanged__ = true, 
		__label_canBeChanged__ = true, 
		__l_step_canBeChanged__ = true, 
		__lscale_canBeChanged__ = true, 
		__lscale2_canBeChanged__ = true, 
		__SD_canBeChanged__ = true, 
		__SR_canBeChanged__ = true, 
		__sx_canBeChanged__ = true, 
		__sy_canBeChanged__ = true, 
		__x1_canBeChanged__ = true, 
		__x2_canBeChanged__ = true, 
		__y2_canBeChanged__ = true, 
		__h_canBeChanged__ = true, 
		__y1_canBeChanged__ = true, 
		__bx_canBeChanged__ = true, 
		__by_canBeChanged__ = true,
		__sy2_canBeChanged__ = true,
		__h2_canBeChanged__ = true,
		__yb_canBeChanged__ = true,
		__scale_canBeChanged__ = true,
		__scale2_canBeChanged__ = true,
		__yw0_canBeChanged__ = true,
		__dh_canBeChanged__ = true,
		__hin_canBeChanged__ = true,
		__w0_canBeChanged__ = true,
		__w1_canBeChanged__ = true,
		__cst_canBeChanged__ = true,
		__dratio_canBeChanged__ = true,
		__c1_canBeChanged__ = true,
		__c0_canBeChanged__ = true,
		__c_canBeChanged__ = true;

	/**
	 * Construction order matters. The model is reset before initialize and createControl, so the
	 * widgets bind to initialized fields. The listeners are added only after the widgets exist and
	 * the simulation is updating again.
	 */
	public buoyancycaseView(buoyancycaseSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The simulation must hold a buoyancycase model; any other type fails this cast with
		// ClassCastException and no view is built.
		_model = (buoyancycase) _simulation.getModel();
		// Gives the model a back-reference to this view, set before any widget exists.
		_model._view = this;
		// Registers the names that action strings in createControl refer to, such as
		// "_model._onExit()" and "_model._method_for_reset_action()"; without these targets those
		// strings would have nothing to resolve against.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model._resetModel();
		initialize();
		
		// Turned off here and turned back on at the end of the constructor, so the two update
		// calls made while the controls are being built run with it off.
		setUpdateSimulation(false);
		try {
			// If the jnlp.codebase property is unset, getProperty returns null and the URL
			// constructor throws. The empty catch swallows that and any other failure, so the user
			// codebase is only set when the property holds a valid URL.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		}
		catch(Exception exc) {/* An exception occurred but ignore it. */}
		// The first update runs before any control exists; the second, after createControl, is the
		// one that can reach the new widgets.
		update();
		// Swing components must be created on the event dispatch thread. Off that thread,
		// invokeAndWait blocks until createControl has finished, so the code after it always sees
		// the full widget tree.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try {
				// If createControl throws or the wait is interrupted, the stack trace is printed
				// and construction goes on with whatever widgets were built.
				SwingUtilities.invokeAndWait(new Runnable() {public void run() {createControl();}});
			}
			catch(InvocationTargetException exc) { exc.printStackTrace(); }
			catch(InterruptedException exc) { exc.printStackTrace(); }
		}
		// Needs the elements from createControl, so it must come after them.
		addElementsMenuEntries();
		// Pushes current values into the controls now that they exist.
		update();
		// Restored only after both updates, so normal updating starts with the view fully built.
		setUpdateSimulation(true);
		// Each name gets the action string apply("name"). The names listed here match the
		// if-chains in read(String), propagateValues and blockVariable; a new shared variable
		// needs an entry here, a flag, and a branch in each of those methods and in reset.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("rho","apply(\"rho\")");
		addListener("rho1","apply(\"rho1\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("lscale","apply(\"lscale\")");
		addListener("lscale2","apply(\"lscale2\")");
		addListener("SD","apply(\"SD\")");
		addListener("SR","apply(\"SR\")");
		addListener("sx","apply(\"sx\")");
		addListener("sy","apply(\"sy\")");
		addListener("x1","apply(\"x1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("h","apply(\"h\")");
		addListener("y1","apply(\"y1\")");
		addListener("bx","apply(\"bx\")");
		addListener("by","apply(\"by\")");
		addListener("sy2","apply(\"sy2\")");
		addListener("h2","apply(\"h2\")");
		addListener("yb","apply(\"yb\")");
		addListener("scale","apply(\"scale\")");
		addListener("scale2","apply(\"scale2\")");
		addListener("yw0","apply(\"yw0\")");
		addListener("dh","apply(\"dh\")");
		addListener("hin","apply(\"hin\")");
		addListener("w0","apply(\"w0\")");
		addListener("w1","apply(\"w1\")");
		addListener("cst","apply(\"cst\")");
		addListener("dratio","apply(\"dratio\")");
		addListener("c1","apply(\"c1\")");
		addListener("c0","apply(\"c0\")");
		addListener("c","apply(\"c\")");
	}

	/**
	 * The no-argument form does nothing. Values reach the model only through read(String), one
	 * variable at a time.
	 */
	public void read() { }

	/**
	 * Each branch is a separate if, not an else-if, so every comparison runs on each call. A name
	 * that matches none of them changes nothing. A matching branch copies the view value into the
	 * model field and sets that variable's flag back to true, which undoes an earlier
	 * blockVariable.
	 */
	public void read(String _variable) {
		if("range".equals(_variable)) {
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if("xmin".equals(_variable)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if("xmax".equals(_variable)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if("ymin".equals(_variable)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if("ymax".equals(_variable)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if("t".equals(_variable)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if("dt".equals(_variable)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if("size".equals(_variable)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if("size2".equals(_variable)) {
			_model.size2 = getDouble("size2");
			__size2_canBeChanged__ = true;
		}
		if("stroke".equals(_variable)) {
			_model.stroke = getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		if("x".equals(_variable)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if("y".equals(_variable)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if("vx".equals(_variable)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if("vy".equals(_variable)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if("rho".equals(_variable)) {
			_model.rho = getDouble("rho");
			__rho_canBeChanged__ = true;
		}
		if("rho1".equals(_variable)) {
			_model.rho1 = getDouble("rho1");
			__rho1_canBeChanged__ = true;
		}
		if("l_play".equals(_variable)) {
			// The label-type fields are read as strings with getString; the fields above are read
			// with getDouble.
			_model.l_play = getString("l_play");
			__l_play_canBeChanged__ = true;
		}
		if("l_pause".equals(_variable)) {
			_model.l_pause = getString("l_pause");
			__l_pause_canBeChanged__ = true;
		}
		if("l_reset".equals(_variable)) {
			_model.l_reset = getString("l_reset");
			__l_reset_canBeChanged__ = true;
		}
		if("l_init".equals(_variable)) {
			_model.l_init = getString("l_init");
			__l_init_canBeChanged__ = true;
		}
		if("label".equals(_variable)) {
			_model.label = getString("label");
			__label_canBeChanged__ = true;
		}
		if("l_step".equals(_variable)) {
			_model.l_step = getString("l_step");
			__l_step_canBeChanged__ = true;
		}
		if("lscale".equals(_variable)) {
			_model.lscale = getString("lscale");
			__lscale_canBeChanged__ = true;
		}
		if("lscale2".equals(_variable)) {
			_model.lscale2 = getString("lscale2");
			__lscale2_canBeChanged__ = true;
		}
		if("SD".equals(_variable)) {
			_model.SD = getDouble("SD");
			__SD_canBeChanged__ = true;
		}
		if("SR".equals(_variable)) {
			_model.SR = getDouble("SR");
			__SR_canBeChanged__ = true;
		}
		if("sx".equals(_variable)) {
			_model.sx = getDouble("sx");
			__sx_canBeChanged__ = true;
		}
		if("sy".equals(_variable)) {
			_model.sy = getDouble("sy");
			__sy_canBeChanged__ = true;
		}
		if("x1".equals(_variable)) {
			_model.x1 = getDouble("x1");
			__x1_canBeChanged__ = true;
		}
		if("x2".equals(_variable)) {
			_model.x2 = getDouble("x2");
			__x2_canBeChanged__ = true;
		}
		if("y2".equals(_variable)) {
			_model.y2 = getDouble("y2");
			__y2_canBeChanged__ = true;
		}
		if("h".equals(_variable)) {
			_model.h = getDouble("h");
			__h_canBeChanged__ = true;
		}
		if("y1".equals(_variable)) {
			_model.y1 = getDouble("y1");
			__y1_canBeChanged__ = true;
		}
		if("bx".equals(_variable)) {
			// Copies element by element into the model's existing array instead of replacing it,
			// and stops at the shorter length. For example, a view array of 6 into a model array
			// of 4 copies indices 0 to 3 and drops the rest; a view array of 2 overwrites only
			// indices 0 and 1 and leaves 2 and 3 unchanged.
			double[] array = (double[]) getValue("bx").getObject();
			int arrayLength = array.length;
			if(arrayLength>_model.bx.length) arrayLength = _model.bx.length;
			for(int i =0; i<arrayLength; i++) _model.bx[i] = array[i];
			__bx_canBeChanged__ = true;
		}
		if("by".equals(_variable)) {
			// Same bounded copy as bx, but into by.
			double[] array = (double[]) getValue("by").getObject();
			int arrayLength = array.length;
			if(arrayLength>_model.by.length) arrayLength = _model.by.length;
			for(int i =0; i<arrayLength; i++) _model.by[i] = array[i];
			__by_canBeChanged__ = true;
		}
		if("sy2".equals(_variable)) {
			_model.sy2 = getDouble("sy2");
			__sy2_canBeChanged__ = true;
		}
		if("h2".equals(_variable)) {
			_model.h2 = getDouble("h2");
			__h2_canBeChanged__ = true;
		}
		if("yb".equals(_variable)) {
			_model.yb = getDouble("yb");
			__yb_canBeChanged__ = true;
		}
		if("scale".equals(_variable)) {
			_model.scale = getDouble("scale");
			__scale_canBeChanged__ = true;
		}
		if("scale2".equals(_variable)) {
			_model.scale2 = getDouble("scale2");
			__scale2_canBeChanged__ = true;
		}
		if("yw0".equals(_variable)) {
			_model.yw0 = getDouble("yw0");
			__yw0_canBeChanged__ = true;
		}
		if("dh".equals(_variable)) {
			_model.dh = getDouble("dh");
			__dh_canBeChanged__ = true;
		}
		if("hin".equals(_variable)) {
			_model.hin = getDouble("hin");
			__hin_canBeChanged__ = true;
		}
		if("w0".equals(_variable)) {
			_model.w0 = getDouble("w0");
			__w0_canBeChanged__ = true;
		}
		if("w1".equals(_variable)) {
			_model.w1 = getDouble("w1");
			__w1_canBeChanged__ = true;
		}
		if("cst".equals(_variable)) {
			_model.cst = getDouble("cst");
			__cst_canBeChanged__ = true;
		}
		if("dratio".equals(_variable)) {
			_model.dratio = getDouble("dratio");
			__dratio_canBeChanged__ = true;
		}
		if("c1".equals(_variable)) {
			// c1 and c0 are read as plain objects and assigned as they are. In createControl they
			// feed the color properties of body and liquid.
			_model.c1 = getObject("c1");
			__c1_canBeChanged__ = true;
		}
		if("c0".equals(_variable)) {
			_model.c0 = getObject("c0");
			__c0_canBeChanged__ = true;
		}
		if("c".equals(_variable)) {
			// c is the only variable read as an int.
			_model.c = getInt("c");
			__c_canBeChanged__ = true;
		}
	}

	/**
	 * _isPlaying and _isPaused are not model fields and have no flag, so they are written on every
	 * call. The reset button's enabled property and the twoStateButton's variable are both tied to
	 * _isPaused. After those two, each model field is written only while its flag is true, so a
	 * blocked variable keeps its view value.
	 */
	public void propagateValues() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if(__range_canBeChanged__)
			setValue("range",_model.range);
		if(__xmin_canBeChanged__)
			setValue("xmin",_model.xmin);
		if(__xmax_canBeChanged__)
			setValue("xmax",_model.xmax);
		if(__ymin_canBeChanged__)
			setValue("ymin",_model.ymin);
		if(__ymax_canBeChanged__)
			setValue("ymax",_model.ymax);
		if(__t_canBeChanged__)
			setValue("t",_model.t);
		if(__dt_canBeChanged__)
			setValue("dt",_model.dt);
		if(__size_canBeChanged__)
			setValue("size",_model.size);
		if(__size2_canBeChanged__)
			setValue("size2",_model.size2);
		if(__stroke_canBeChanged__)
			setValue("stroke",_model.stroke);
		if(__x_canBeChanged__)
			setValue("x",_model.x);
		if(__y_canBeChanged__)
			setValue("y",_model.y);
		if(__vx_canBeChanged__)
			setValue("vx",_model.vx);
		if(__vy_canBeChanged__)
			setValue("vy",_model.vy);
		if(__rho_canBeChanged__)
			setValue("rho",_model.rho);
		if(__rho1_canBeChanged__)
			setValue("rho1",_model.rho1);
		if(__l_play_canBeChanged__)
			setValue("l_play",_model.l_play);
		if(__l_pause_canBeChanged__)
			setValue("l_pause",_model.l_pause);
		if(__l_reset_canBeChanged__)
			setValue("l_reset",_model.l_reset);
		if(__l_init_canBeChanged__)
			setValue("l_init",_model.l_init);
		if(__label_canBeChanged__)
			setValue("label",_model.label);
		if(__l_step_canBeChanged__)
			setValue("l_step",_model.l_step);
		if(__lscale_canBeChanged__)
			setValue("lscale",_model.lscale);
		if(__lscale2_canBeChanged__)
			setValue("lscale2",_model.lscale2);
		if(__SD_canBeChanged__)
			setValue("SD",_model.SD);
		if(__SR_canBeChanged__)
			setValue("SR",_model.SR);
		if(__sx_canBeChanged__)
			setValue("sx",_model.sx);
		if(__sy_canBeChanged__)
			setValue("sy",_model.sy);
		if(__x1_canBeChanged__)
			setValue("x1",_model.x1);
		if(__x2_canBeChanged__)
			setValue("x2",_model.x2);
		if(__y2_canBeChanged__)
			setValue("y2",_model.y2);
		if(__h_canBeChanged__)
			setValue("h",_model.h);
		if(__y1_canBeChanged__)
			setValue("y1",_model.y1);
		// The model arrays themselves are passed to setValue; the box line in createControl takes
		// its points from bx and by.
		if(__bx_canBeChanged__)
			setValue("bx",_model.bx);
		if(__by_canBeChanged__)
			setValue("by",_model.by);
		if(__sy2_canBeChanged__)
			setValue("sy2",_model.sy2);
		if(__h2_canBeChanged__)
			setValue("h2",_model.h2);
		if(__yb_canBeChanged__)
			setValue("yb",_model.yb);
		if(__scale_canBeChanged__)
			setValue("scale",_model.scale);
		if(__scale2_canBeChanged__)
			setValue("scale2",_model.scale2);
		if(__yw0_canBeChanged__)
			setValue("yw0",_model.yw0);
		if(__dh_canBeChanged__)
			setValue("dh",_model.dh);
		if(__hin_canBeChanged__)
			setValue("hin",_model.hin);
		if(__w0_canBeChanged__)
			setValue("w0",_model.w0);
		if(__w1_canBeChanged__)
			setValue("w1",_model.w1);
		if(__cst_canBeChanged__)
			setValue("cst",_model.cst);
		if(__dratio_canBeChanged__)
			setValue("dratio",_model.dratio);
		if(__c1_canBeChanged__)
			setValue("c1",_model.c1);
		if(__c0_canBeChanged__)
			setValue("c0",_model.c0);
		if(__c_canBeChanged__)
			setValue("c",_model.c);
	}
	/**
	 * Only ever clears a flag; there is no branch that sets one. An unknown name is ignored. A
	 * cleared flag stays false until read(String) with the same name, or reset, sets it to true.
	 */
	public void blockVariable(String _variable) {
		if("range".equals(_variable))
			__range_canBeChanged__ = false;
		if("xmin".equals(_variable))
			__xmin_canBeChanged__ = false;
		if("xmax".equals(_variable))
			__xmax_canBeChanged__ = false;
		if("ymin".equals(_variable))
			__ymin_canBeChanged__ = false;
		if("ymax".equals(_variable))
			__ymax_canBeChanged__ = false;
		if("t".equals(_variable))
			__t_canBeChanged__ = false;
		if("dt".equals(_variable))
			__dt_canBeChanged__ = false;
		if("size".equals(_variable))
			__size_canBeChanged__ = false;
		if("size2".equals(_variable))
			__size2_canBeChanged__ = false;
		if("stroke".equals(_variable))
			__stroke_canBeChanged__ = false;
		if("x".equals(_variable))
			__x_canBeChanged__ = false;
		if("y".equals(_variable))
			__y_canBeChanged__ = false;
		if("vx".equals(_variable))
			__vx_canBeChanged__ = false;
		if("vy".equals(_variable))
			__vy_canBeChanged__ = false;
		if("rho".equals(_variable))
			__rho_canBeChanged__ = false;
		if("rho1".equals(_variable))
			__rho1_canBeChanged__ = false;
		if("l_play".equals(_variable))
			__l_play_canBeChanged__ = false;
		if("l_pause".equals(_variable))
			__l_pause_canBeChanged__ = false;
		if("l_reset".equals(_variable))
			__l_reset_canBeChanged__ = false;
		if("l_init".equals(_variable))
			__l_init_canBeChanged__ = false;
		if("label".equals(_variable))
			__label_canBeChanged__ = false;
		if("l_step".equals(_variable))
			__l_step_canBeChanged__ = false;
		if("lscale".equals(_variable))
			__lscale_canBeChanged__ = false;
		if("lscale2".equals(_variable))
			__lscale2_canBeChanged__ = false;
		if("SD".equals(_variable))
			__SD_canBeChanged__ = false;
		if("SR".equals(_variable))
			__SR_canBeChanged__ = false;
		if("sx".equals(_variable))
			__sx_canBeChanged__ = false;
		if("sy".equals(_variable))
			__sy_canBeChanged__ = false;
		if("x1".equals(_variable))
			__x1_canBeChanged__ = false;
		if("x2".equals(_variable))
			__x2_canBeChanged__ = false;
		if("y2".equals(_variable))
			__y2_canBeChanged__ = false;
		if("h".equals(_variable))
			__h_canBeChanged__ = false;
		if("y1".equals(_variable))
			__y1_canBeChanged__ = false;
		if("bx".equals(_variable))
			__bx_canBeChanged__ = false;
		if("by".equals(_variable))
			__by_canBeChanged__ = false;
		if("sy2".equals(_variable))
			__sy2_canBeChanged__ = false;
		if("h2".equals(_variable))
			__h2_canBeChanged__ = false;
		if("yb".equals(_variable))
			__yb_canBeChanged__ = false;
		if("scale".equals(_variable))
			__scale_canBeChanged__ = false;
		if("scale2".equals(_variable))
			__scale2_canBeChanged__ = false;
		if("yw0".equals(_variable))
			__yw0_canBeChanged__ = false;
		if("dh".equals(_variable))
			__dh_canBeChanged__ = false;
		if("hin".equals(_variable))
			__hin_canBeChanged__ = false;
		if("w0".equals(_variable))
			__w0_canBeChanged__ = false;
		if("w1".equals(_variable))
			__w1_canBeChanged__ = false;
		if("cst".equals(_variable))
			__cst_canBeChanged__ = false;
		if("dratio".equals(_variable))
			__dratio_canBeChanged__ = false;
		if("c1".equals(_variable))
			__c1_canBeChanged__ = false;
		if("c0".equals(_variable))
			__c0_canBeChanged__ = false;
		if("c".equals(_variable))
			__c_canBeChanged__ = false;
	}

	/**
	 * Builds the whole element tree. Every property value is a string: some are literals such as
	 * "false" or "RECTANGLE", some name a variable from the listener list such as "sx", and some
	 * wrap a model method call in % signs. The parent property places each element, and each
	 * element reports its changes through updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// An invisible 100 by 100 frame registered under the name "_TOP_SECRET_"; it is never
		// stored in a field and gets no parent.
		addElement(new ControlFrame(),"_TOP_SECRET_")
				.setProperty("waitForReset","true")
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// The visible main window, with a border layout. When it closes, exit is true and
		// _model._onExit() runs. The title and size go through translateString, with "Frame" and
		// "465,467" as defaults.
		Frame = (Component) addElement(new ControlFrame(),"Frame")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true")
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("location","173,38")
				.setProperty("size",_simulation.translateString("View.Frame.size","\"465,467\""))
				.getObject();
			// Lies along the south edge of Frame and lines up its children in a horizontal box:
			// the two density sliders and Panel3.
			Panel = (JPanel) addElement(new ControlPanel(),"Panel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","Frame")
				.setProperty("layout","hbox")
				.setProperty("background","BLACK")
				.getObject();
				// Bound to rho over the range 0.1 to 2.5, with 25 ticks and closest set to true.
				// Its value property is fixed here, and reset sets the same string again.
				Sliderrho = (JSliderDouble)addElement(new ControlSlider(),"Sliderrho")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel")
					.setProperty("variable","rho")
					.setProperty("value","0.9998559999999999")
					.setProperty("minimum","0.1")
					.setProperty("maximum","2.5")
					.setProperty("format",_simulation.translateString("View.Sliderrho.format","rho=0.0"))
					.setProperty("ticks","25")
					.setProperty("closest","true")
					.setProperty("foreground","192,255,0")
					.getObject();
				// Unlike Sliderrho, this slider sets no value property, neither here nor in reset.
				Sliderrho1 = (JSliderDouble)addElement(new ControlSlider(),"Sliderrho1")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel")
					.setProperty("variable","rho1")
					.setProperty("minimum","0.1")
					.setProperty("maximum","2.5")
					.setProperty("format",_simulation.translateString("View.Sliderrho1.format","rho1=0.00"))
					.setProperty("ticks","25")
					.setProperty("closest","true")
					.setProperty("foreground","192,255,0")
					.getObject();
				// A grid with a single column, so reset and twoStateButton are stacked one above
				// the other.
				Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel")
					.setProperty("layout","grid:0,1,0,0")
					.getObject();
				// Only enabled while _isPaused is true, and that value comes from propagateValues.
				// Clicking it calls _model._method_for_reset_action().
				reset = (JButton) addElement(new ControlButton(),"reset")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel3")
					.setProperty("image",_simulation.translateString("View.reset.image","\"_data/reset.gif\""))
					.setProperty("enabled","_isPaused")
					.setProperty("action","_model._method_for_reset_action()")
					.setProperty("size",_simulation.translateString("View.reset.size","\"90,35\""))
					.getObject();
				// Shows one of two images depending on _isPaused and calls either actionOn or
				// actionOff on the model. Both images and the size pass through translateString.
				twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel3")
					.setProperty("variable","_isPaused")
					.setProperty("size",_simulation.translateString("View.twoStateButton.size","\"90,35\""))
					.setProperty("imageOn",_simulation.translateString("View.twoStateButton.imageOn","\"_data/play.gif\""))
					.setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
					.setProperty("imageOff",_simulation.translateString("View.twoStateButton.imageOff","\"_data/pause.gif\""))
					.setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
					.getObject();
			// Autoscaling is off on both axes, so the visible area always comes from xmin, xmax,
			// ymin and ymax. square keeps one unit the same length on both axes.
			DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Frame")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","xmin")
				.setProperty("maximumX","xmax")
				.setProperty("minimumY","ymin")
				.setProperty("maximumY","ymax")
				.setProperty("square","true")
				.setProperty("background","200,220,208")
				.getObject();
				// Every shape from here to Textscale2 uses sx for x, except the two text labels,
				// so all of them line up around that one horizontal position. Where a y or a size
				// is wrapped in % signs, a model method computes it each time the view updates.
				scaleup = (InteractiveParticle) addElement(new ControlParticle(),"scaleup")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","%_model._method_for_scaleup_y()%")
					.setProperty("sizex","size2")
					.setProperty("sizey","size2")
					.setProperty("enabled","false")
					.setProperty("style","RECTANGLE")
					.setProperty("secondaryColor","DARKGRAY")
					.setProperty("color","DARKGRAY")
					.getObject();
				scaledown = (InteractiveParticle) addElement(new ControlParticle(),"scaledown")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","%_model._method_for_scaledown_y()%")
					.setProperty("sizex","SD")
					.setProperty("sizey","size")
					.setProperty("enabled","false")
					.setProperty("style","RECTANGLE")
					.setProperty("secondaryColor","DARKGRAY")
					.setProperty("color","DARKGRAY")
					.getObject();
				// Drawn at sx, sy with width and height both SD; it is not draggable.
				scale = (InteractiveParticle) addElement(new ControlParticle(),"scale")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","sy")
					.setProperty("sizex","SD")
					.setProperty("sizey","SD")
					.setProperty("enabled","false")
					.setProperty("secondaryColor","gray")
					.setProperty("color","192,128,0,200")
					.setProperty("stroke","stroke")
					.getObject();
				scaleplate = (InteractiveParticle) addElement(new ControlParticle(),"scaleplate")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","%_model._method_for_scaleplate_y()%")
					.setProperty("sizex","SD")
					.setProperty("sizey","size2")
					.setProperty("enabled","false")
					.setProperty("style","RECTANGLE")
					.setProperty("color","DARKGRAY")
					.getObject();
				// The arrow starts where scale sits, at sx, sy. Both of its components come from
				// model methods.
				scaleV = (InteractiveArrow) addElement(new ControlArrow(),"scaleV")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","sy")
					.setProperty("sizex","%_model._method_for_scaleV_sizex()%")
					.setProperty("sizey","%_model._method_for_scaleV_sizey()%")
					.setProperty("enabled","false")
					.setProperty("color","CYAN")
					.setProperty("secondaryColor","CYAN")
					.getObject();
				// The only element in the drawing with enabled set to true and a dragaction, so
				// dragging it calls _model._method_for_scale2_dragaction(). Its y is bound to sy2,
				// the same variable that Slidersy2 controls.
				scale2 = (InteractiveParticle) addElement(new ControlParticle(),"scale2")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","sy2")
					.setProperty("sizex","SD")
					.setProperty("sizey","SD")
					.setProperty("enabled","true")
					.setProperty("dragaction","_model._method_for_scale2_dragaction()")
					.setProperty("secondaryColor","gray")
					.setProperty("color","192,128,0,150")
					.setProperty("stroke","stroke")
					.getObject();
				// A rectangle of w1 by h2, anchored at its south edge at height yb. Both of its
				// colors come from the c1 value.
				body = (InteractiveParticle) addElement(new ControlParticle(),"body")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","yb")
					.setProperty("sizex","w1")
					.setProperty("sizey","h2")
					.setProperty("enabled","false")
					.setProperty("style","RECTANGLE")
					.setProperty("elementposition","SOUTH")
					.setProperty("secondaryColor","c1")
					.setProperty("color","c1")
					.getObject();
				// A rectangle w0 wide, anchored at its south edge at yw0, with its height worked
				// out by a model method. Both of its colors come from c0.
				liquid = (InteractiveParticle) addElement(new ControlParticle(),"liquid")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","yw0")
					.setProperty("sizex","w0")
					.setProperty("sizey","%_model._method_for_liquid_sizey()%")
					.setProperty("enabled","false")
					.setProperty("style","RECTANGLE")
					.setProperty("elementposition","SOUTH")
					.setProperty("secondaryColor","c0")
					.setProperty("color","c0")
					.getObject();
				// Draws a line through at most four points whose coordinates come from the bx and
				// by arrays, with a stroke width of 10.
				box = (InteractivePoligon) addElement(new ControlLine(),"box")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("maxpoints","4")
					.setProperty("x","bx")
					.setProperty("y","by")
					.setProperty("enabledSecondary","true")
					.setProperty("secondaryColor","BLACK")
					.setProperty("color","darkGray")
					.setProperty("stroke","10")
					.getObject();
				scale2down = (InteractiveParticle) addElement(new ControlParticle(),"scale2down")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","%_model._method_for_scale2down_y()%")
					.setProperty("sizex","size2")
					.setProperty("sizey","%_model._method_for_scale2down_sizey()%")
					.setProperty("enabled","false")
					.setProperty("style","RECTANGLE")
					.setProperty("color","DARKGRAY")
					.getObject();
				// Placed at sx, sy2, so it moves together with scale2 when sy2 changes.
				scaleV2 = (InteractiveArrow) addElement(new ControlArrow(),"scaleV2")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","sx")
					.setProperty("y","sy2")
					.setProperty("sizex","%_model._method_for_scaleV2_sizex()%")
					.setProperty("sizey","%_model._method_for_scaleV2_sizey()%")
					.setProperty("enabled","false")
					.setProperty("color","CYAN")
					.setProperty("secondaryColor","CYAN")
					.getObject();
				// The text "%lscale%" shows the current lscale string. y follows sy and x comes
				// from a model method; the label is placed WEST of that point.
				Textscale = (InteractiveText) addElement(new ControlText(),"Textscale")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","%_model._method_for_Textscale_x()%")
					.setProperty("y","sy")
					.setProperty("enabled","false")
					.setProperty("text",_simulation.translateString("View.Textscale.text","%lscale%"))
					.setProperty("elementposition","WEST")
					.setProperty("color","128,0,255")
					.setProperty("font","Dialog,BOLD,15")
					.getObject();
				// The counterpart of Textscale for scale2: it follows sy2 and shows lscale2.
				Textscale2 = (InteractiveText) addElement(new ControlText(),"Textscale2")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","%_model._method_for_Textscale2_x()%")
					.setProperty("y","sy2")
					.setProperty("enabled","false")
					.setProperty("text",_simulation.translateString("View.Textscale2.text","%lscale2%"))
					.setProperty("elementposition","WEST")
					.setProperty("color","128,0,255")
					.setProperty("font","Dialog,BOLD,15")
					.getObject();
			// Lies along the east edge of Frame, with a single-column grid that holds the two
			// vertical sliders.
			Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","Frame")
				.setProperty("layout","grid:0,1,0,0")
				.getObject();
				// Moves sy2, and with it scale2, scaleV2 and Textscale2. Both of its limits come
				// from model methods, so the allowed range can change while the simulation runs.
				Slidersy2 = (JSliderDouble)addElement(new ControlSlider(),"Slidersy2")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel2")
					.setProperty("variable","sy2")
					.setProperty("minimum","%_model._method_for_Slidersy2_minimum()%")
					.setProperty("maximum","%_model._method_for_Slidersy2_maximum()%")
					.setProperty("orientation","VERTICAL")
					.getObject();
				// Bound to h. Its minimum is fixed at 0.0 and its maximum comes from a model
				// method.
				Sliderh = (JSliderDouble)addElement(new ControlSlider(),"Sliderh")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Panel2")
					.setProperty("variable","h")
					.setProperty("minimum","0.0")
					.setProperty("maximum","%_model._method_for_Sliderh_maximum()%")
					.setProperty("orientation","VERTICAL")
					.getObject();
	}

	/**
	 * Sets again only the constant properties given in createControl. Properties bound to
	 * variables or to % model calls are not touched. After that every flag goes back to true, so
	 * the next propagateValues writes all model fields, and super.reset() runs last.
	 */
	public void reset() {
		// Reapplies the translated title and makes the main window visible again.
		getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
		getElement("Panel").setProperty("background","BLACK");
		// Sliderrho gets back its fixed value string together with its range, format, ticks and
		// color.
		getElement("Sliderrho").setProperty("value","0.9998559999999999").setProperty("minimum","0.1").setProperty("maximum","2.5")
			.setProperty("format",_simulation.translateString("View.Sliderrho.format","rho=0.0"))
			.setProperty("ticks","25").setProperty("closest","true")
			.setProperty("foreground","192,255,0");
		getElement("Sliderrho1").setProperty("minimum","0.1").setProperty("maximum","2.5")
			.setProperty("format",_simulation.translateString("View.Sliderrho1.format","rho1=0.00"))
			.setProperty("ticks","25").setProperty("closest","true")
			.setProperty("foreground","192,255,0");
		getElement("Panel3");
		getElement("reset").setProperty("image",_simulation.translateString("View.reset.image","\"_data/reset.gif\""))
			.setProperty("size",_simulation.translateString("View.reset.size","\"90,35\""));
		getElement("twoStateButton").setProperty("size",_simulation.translateString("View.twoStateButton.size","\"90,35\""))
			.setProperty("imageOn",_simulation.translateString("View.twoStateButton.imageOn","\"_data/play.gif\""))
			.setProperty("imageOff",_simulation.translateString("View.twoStateButton.imageOff","\"_data/pause.gif\""));
		getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true")
			.setProperty("background","200,220,208");
		getElement("scaleup").setProperty("enabled","false").setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","DARKGRAY").setProperty("color","DARKGRAY");
		getElement("scaledown").setProperty("enabled","false").setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","DARKGRAY").setProperty("color","DARKGRAY");
		getElement("scale").setProperty("enabled","false")
			.setProperty("secondaryColor","gray").setProperty("color","192,128,0,200");
		getElement("scaleplate").setProperty("enabled","false").setProperty("style","RECTANGLE")
			.setProperty("color","DARKGRAY");
		getElement("scaleV").setProperty("enabled","false").setProperty("color","CYAN").setProperty("secondaryColor","CYAN");
		// Keeps scale2 enabled, as in createControl, so it can still be dragged after a reset.
		getElement("scale2").setProperty("enabled","true")
			.setProperty("secondaryColor","gray").setProperty("color","192,128,0,150");
		getElement("body").setProperty("enabled","false").setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH");
		getElement("liquid").setProperty("enabled","false").setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH");
		getElement("box").setProperty("maxpoints","4").setProperty("enabledSecondary","true")
			.setProperty("secondaryColor","BLACK").setProperty("color","darkGray").setProperty("stroke","10");
		getElement("scale2down").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","DARKGRAY");
		getElement("scaleV2").setProperty("enabled","false").setProperty("color","CYAN").setProperty("secondaryColor","CYAN");
		getElement("Textscale").setProperty("enabled","false").setProperty("elementposition","WEST")
			.setProperty("color","128,0,255").setProperty("font","Dialog,BOLD,15");
		getElement("Textscale2").setProperty("enabled","false").setProperty("elementposition","WEST")
			.setProperty("color","128,0,255").setProperty("font","Dialog,BOLD,15");
		getElement("Panel2");
		getElement("Slidersy2").setProperty("orientation","VERTICAL");
		getElement("Sliderh").setProperty("minimum","0.0").setProperty("orientation","VERTICAL");
		// These assignments must mirror the field list. A flag left out here would stay blocked
		// across a reset and stop that variable from reaching the view.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size2_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__rho_canBeChanged__ = true;
		__rho1_canBeChanged__ = true;
		__l_play_canBeChanged__ = true;
		__l_pause_canBeChanged__ = true;
		__l_reset_canBeChanged__ = true;
		__l_init_canBeChanged__ = true;
		__label_canBeChanged__ = true;
		__l_step_canBeChanged__ = true;
		__lscale_canBeChanged__ = true;
		__lscale2_canBeChanged__ = true;
		__SD_canBeChanged__ = true;
		__SR_canBeChanged__ = true;
		__sx_canBeChanged__ = true;
		__sy_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__h_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__bx_canBeChanged__ = true;
		__by_canBeChanged__ = true;
		__sy2_canBeChanged__ = true;
		__h2_canBeChanged__ = true;
		__yb_canBeChanged__ = true;
		__scale_canBeChanged__ = true;
		__scale2_canBeChanged__ = true;
		__yw0_canBeChanged__ = true;
		__dh_canBeChanged__ = true;
		__hin_canBeChanged__ = true;
		__w0_canBeChanged__ = true;
		__w1_canBeChanged__ = true;
		__cst_canBeChanged__ = true;
		__dratio_canBeChanged__ = true;
		__c1_canBeChanged__ = true;
		__c0_canBeChanged__ = true;
		__c_canBeChanged__ = true;
		// Called only after the widget properties and flags are restored.
		super.reset();
	}
  
}
