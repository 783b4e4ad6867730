/*
 * Puts a Graph in a scroll pane that fills a panel, and lets callers rescale the drawing by
 * percentage. The constructor links the scroll pane back to the graph and keeps the graph's
 * current adapter. It then runs applyPreferences, which only traces, and puts the scroller in the
 * centre of a BorderLayout.
 */
package org.objectweb.orchestra.bpem.view;

import graph.Graph;
import graph.GraphAdapter;
import graph.GraphInterface;
import graph.TopoTrace;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class BPEMGraphitGraphArea extends JPanel {

	public final String RCSId = "@(#) $Id: BPEMGraphitGraphArea.java 5 2006-10-20 14:37:44Z jdoe $";

	//-----------------------------------------------------------------------------
	// Data fields
	//-----------------------------------------------------------------------------

	protected BPEMGraphitGraphArea area = this;
	protected Graph graph;
	protected JScrollPane graphScroller;

	protected GraphInterface newGraphInterface;
	protected GraphAdapter graphAdapter;

	// Preference variables
	protected String prefKey;

	//-----------------------------------------------------------------------------
	// Constructor
	//-----------------------------------------------------------------------------

	public BPEMGraphitGraphArea(Graph graph) {
		this.graph = graph;

		graphScroller = new JScrollPane(graph);
		// Blit mode copies the pixels already shown when scrolling and repaints only the newly
		// exposed part.
		graphScroller.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		graph.setScrollPane(graphScroller);
		// The adapter is kept at construction, so reScale always scales through this adapter.
		graphAdapter = graph.getAdapter();

		prefKey = "GraphArea";
		applyPreferences();

		setLayout(new BorderLayout());
		add(graphScroller, BorderLayout.CENTER);
	}

	public String getPrefKey() {
		return prefKey;
	}

	public void applyPreferences() {
		String methLabel = "applyPreferences";
		TopoTrace.debug(this, methLabel, "==> ");

		TopoTrace.debug(this, methLabel, "<== ");

	}

	/**
	 * value is a percentage: 150 sets scale 1.5; the layout phase is reset to 0 before the
	 * repaint.
	 */
	public void reScale(int value) {
		graphAdapter.setScale(value / 100.0);
		graph.setLayoutPhase(0);
		graph.repaint();

	}

}
