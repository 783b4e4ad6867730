/*
 * Opens a Swing window on one process instance, drawing its execution tree as a graph next to a
 * tab of variables, with menus for refreshing, the display options and a zoom slider. The
 * constructor connects the ExecutionModel to the graph adapter, the graph model and the Graph. It
 * then registers this object as both a model listener and an options listener. Every selection,
 * refresh or option callback ends in redraw, which re-dresses the items and repaints. start builds
 * the engine link, shows the frame and only then loads the model. On any failure it disposes the
 * frame and returns null.
 */
package org.objectweb.orchestra.bpem.controller;

import graph.Graph;
import graph.GraphContainer;
import graph.GraphItem;
import graph.GraphNode;
import graph.SanIcon;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.objectweb.orchestra.bpem.model.ExecutionModel;
import org.objectweb.orchestra.bpem.model.ModelListener;
import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.bpem.model.Options;
import org.objectweb.orchestra.bpem.model.OptionsListener;
import org.objectweb.orchestra.bpem.view.BPEMGraphitGraphAdapter;
import org.objectweb.orchestra.bpem.view.BPEMGraphitGraphArea;
import org.objectweb.orchestra.bpem.view.BPEMGraphitGraphInterface;
import org.objectweb.orchestra.bpem.view.BPEMGraphitGraphModel;
import org.objectweb.orchestra.bpem.view.ViewAsVariables;
import org.objectweb.orchestra.exception.BPELBpemException;

/**
 *  The monitoring viewer: the execution tree of one process instance drawn as a graph, beside
 *  the variables of the selected statement's scope, with a refresh, the display options and a zoom.
 *  The graph view is the model listener that redraws the graph.
 *
 *  Run: BPEM processInstanceId (the engine server's registry: settings bpem.host, bpem.port).
 */
public class BPEM implements ModelListener, OptionsListener {

	/**
	 * Shared by the graph adapter, the graph interface and the variables view. Refreshing it
	 * notifies this object through the ModelListener callbacks.
	 */
	private final ExecutionModel model;
	private final BPEMGraphitGraphAdapter graphAdapter;
	private final BPEMGraphitGraphModel graphModel;
	private final Graph graph;
	private final ViewAsVariables viewAsVariables;
	private final JFrame frame;

	public ExecutionModel getModel() {return model;}
	public BPEMGraphitGraphModel getGraphModel() {return graphModel;}
	public ViewAsVariables getViewAsVariables() {return viewAsVariables;}
	public JFrame getFrame() {return frame;}

	/**
	 * An icon of the graph images (graph/images), loaded once.
	 */
	public static ImageIcon createSanIcon(String gif) {return SanIcon.getIcon(gif);}

	public BPEM(ExecutionModel model) {
		this.model = model;
		graphAdapter = new BPEMGraphitGraphAdapter(model);
		graphModel = new BPEMGraphitGraphModel(graphAdapter);
		graph = new Graph(graphModel, graphAdapter);
		// Registered only after graphAdapter, graphModel and graph are assigned, since every
		// callback redraws through them.
		model.addListener(this);
		viewAsVariables = new ViewAsVariables(model);
		// Options is a static registry, so an option change made anywhere reaches optionChanged
		// here.
		Options.addListener(this);

		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Variables", new JScrollPane(viewAsVariables));
		BPEMGraphitGraphArea area = new BPEMGraphitGraphArea(graph);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, area, tabs);
		// With weight 0.7 the graph area takes 70% of any resize. The divider starts at 700 of the
		// 1000-pixel-wide frame, leaving about 300 pixels for the variables.
		split.setResizeWeight(0.7);
		split.setDividerLocation(700);
		frame = new JFrame("BPEM - process instance " + model.getBPID());
		// Closing disposes only this window; main switches to EXIT_ON_CLOSE once start succeeds.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setJMenuBar(createMenuBar(area));
		frame.getContentPane().add(split);
		frame.setSize(1000, 700);
	}

	/**
	 * Opens the viewer on the instance: its window, then its execution tree.
	 * @return the viewer, or null when the instance could not be shown (the user is told why)
	 */
	public static BPEM start(int processInstanceId) {
		// Declared outside the try so that a failure after construction can still dispose the
		// shown frame.
		BPEM bpem = null;
		try {
			// If the Engine constructor throws, no frame exists yet and bpem stays null.
			bpem = new BPEM(new ExecutionModel(new Engine(processInstanceId)));
			// Shown first: the variables view fills itself only while showing.
			bpem.frame.setVisible(true);
			// When load returns false, control falls through to dispose the frame and return null,
			// with no dialog raised here.
			if (bpem.model.load()) {return bpem;}
		} catch (BPELBpemException e) {
			BPEMUtils.showError("Unable to monitor process instance " + processInstanceId, e.getMessage());
		}
		if (bpem != null) {bpem.frame.dispose();}
		return null;
	}

	/**
	 * Re-reads what changed in the instance since the last statement time.
	 */
	public void refreshModel() {
		try {
			// A failure is only reported in a dialog; the viewer stays open on what it already
			// shows.
			model.refresh();
		} catch (BPELBpemException e) {
			BPEMUtils.showError("Unable to refresh process instance " + model.getBPID(), e.getMessage());
		}
	}

	public void displayAll() {
		// Replaces the graph model's content with a fresh interface over the model. Every
		// GraphContainer is then expanded by index, from 0 to numOfNodes minus one.
		graphModel.updateModel(new BPEMGraphitGraphInterface(model));
		for (int i = 0; i < graphModel.numOfNodes(); i++) {
			GraphNode node = graphModel.getNode(i);
			if (node instanceof GraphContainer) {((GraphContainer) node).setExpanded(true);}
		}
		redraw();
	}

	public void nodeSelected(ModelNode mn) {
		// The selection is replaced, not extended. When the key has no graph item, the selection
		// is simply left empty.
		graphAdapter.clearSelectedItems();
		GraphItem item = graphModel.getItem(mn.getKey());
		if (item != null) {graphAdapter.addSelectedItem(item);}
		redraw();
	}

	/**
	 * Clears the selection without redrawing; the next redraw shows it.
	 */
	public void clear() {graphAdapter.clearSelectedItems();}

	public void refresh() {redraw();}

	public void optionChanged() {redraw();}

	/** Labels and colours come from the model nodes' attributes and the options. */
	private void redraw() {
		// Labels are dressed first, then the layout phase is reset to 0, then the graph repaints,
		// so the layout works from the new labels.
		graphAdapter.dressItems(graphModel);
		graph.setLayoutPhase(0);
		graph.repaint();
	}

	private JMenuBar createMenuBar(final BPEMGraphitGraphArea area) {
		JMenuBar bar = new JMenuBar();
		JMenu instance = new JMenu("Instance");
		Action refresh = new AbstractAction("Refresh") {
			public void actionPerformed(ActionEvent e) {refreshModel();}
		};
		// F5 triggers the same refresh as the menu item.
		refresh.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		instance.add(refresh);
		bar.add(instance);

		JMenu options = new JMenu("Options");
		final JCheckBoxMenuItem stmtNbrs = new JCheckBoxMenuItem("Display statement numbers", Options.getDisplayStmtNbrs());
		// This only writes the static option. The redraw comes back through optionChanged.
		stmtNbrs.addActionListener(e -> Options.setDisplayStmtNbrs(stmtNbrs.isSelected()));
		options.add(stmtNbrs);
		final JCheckBoxMenuItem loopCount = new JCheckBoxMenuItem("Display loop count", Options.getDisplayLoopCount());
		loopCount.addActionListener(e -> Options.setDisplayLoopCount(loopCount.isSelected()));
		options.add(loopCount);
		options.addSeparator();
		// Parallel arrays: formats[i] labels values[i]; for example, "Time of day" selects
		// TIMEFORMAT_SHORT.
		String[] formats = {"No time", "Date and time", "Time since the instance's creation", "Time of day"};
		int[] values = {Options.TIMEFORMAT_NONE, Options.TIMEFORMAT_LONG, Options.TIMEFORMAT_RELATIVE, Options.TIMEFORMAT_SHORT};
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < formats.length; i++) {
			final int format = values[i];
			// Starts selected only for the current format. The ButtonGroup keeps a single item
			// selected.
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(formats[i], Options.getTimeFormat() == format);
			item.addActionListener(e -> Options.setTimeFormat(format));
			group.add(item);
			options.add(item);
		}
		bar.add(options);

		// The zoom of the graph library's GraphArea: a percentage from 0 to 200, applied once let go.
		final JSlider zoom = new JSlider(0, 200, (int) (graphAdapter.scale * 100.0));
		zoom.setMajorTickSpacing(50);
		zoom.setMinorTickSpacing(10);
		zoom.setPaintTicks(true);
		zoom.setPaintLabels(true);
		// Snapping to the minor ticks keeps the value a multiple of 10.
		zoom.setSnapToTicks(true);
		// Capping the size at the preferred size stops the menu bar from stretching the slider, so
		// the glue pushes it to the right.
		zoom.setMaximumSize(zoom.getPreferredSize());
		// Rescales only once the user lets go, not while the knob is being dragged.
		zoom.addChangeListener(e -> {if (!zoom.getValueIsAdjusting()) {area.reScale(zoom.getValue());}});
		bar.add(Box.createHorizontalGlue());
		bar.add(zoom);
		return bar;
	}

	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("Usage: BPEM processInstanceId   (settings: -D" + Engine.HOST_SETTING + "=host -D"
					+ Engine.PORT_SETTING + "=port of the engine server's RMI registry, default "
					+ Engine.DEFAULT_HOST + ":" + Engine.DEFAULT_PORT + ")");
			System.exit(1);
		}
		// A non-numeric argument throws NumberFormatException here, before any window is built.
		final int id = Integer.parseInt(args[0]);
		// start builds Swing components, so it runs on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				BPEM bpem = start(id);
				// A shown viewer ends the JVM when closed. A failed start exits with status 1
				// after its error dialog has been dismissed.
				if (bpem != null) {bpem.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);}
				else {System.exit(1);}
			}
		});
	}
}
