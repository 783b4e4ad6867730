/*
 * Each test opens a new InterfaceAWT on the event thread, or is skipped when there is no display.
 * It drives the window inside onEDT through doCommand and mouse events dispatched to its views,
 * then checks the model reached through getData().getModel(). It also checks the text view's tree,
 * the painted graphic view, the generated BPEL file or the error table. Insert commands make the
 * new node the selection, so tests re-select the container between inserts to add siblings rather
 * than nest nodes. The window is disposed after each test, and static MyGlobalDef flags changed by
 * a test are restored in a finally block.
 */
package org.objectweb.zenflow.graphicInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelVisitors.BPELCodeGeneratorAWT;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.graphicRoutines.CEditableNode;
import org.objectweb.zenflow.myGraphicsClasses.MyColorAWT;

/**
 * The editor's window, driven through its commands and the mouse, as the menus, the tool bar and
 * the views run them. Needs a display (Xvfb).
 */
public class InterfaceAWTTest {

	/**
	 * A new folder for each test, deleted afterwards by the rule.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Stays null when the display assumption fails, since the assumption is checked before the
	 * window is built; closeWindow checks for that.
	 */
	private InterfaceAWT window;

	/**
	 * Unlike Runnable, a step may throw checked exceptions.
	 */
	private interface Step {
		void run() throws Exception;
	}

	/** Runs on the event thread, as the window's events do, and waits for it. */
	private void onEDT(final Step step) throws Exception {
		// The arrays carry what the step threw out of the anonymous Runnable. Rethrowing on the
		// test thread keeps the original type, so a failed assertion (an Error) fails the test
		// instead of being wrapped or lost on the event thread.
		final Exception[] failure = new Exception[1];
		final Error[] error = new Error[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					step.run();
				} catch (Exception e) {
					failure[0] = e;
				} catch (Error e) {
					error[0] = e;
				}
			}
		});
		if (failure[0] != null)
			throw failure[0];
		if (error[0] != null)
			throw error[0];
	}

	@Before
	public void openWindow() throws Exception {
		// Assume marks the test as skipped rather than failed when headless.
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		// Set before the window is built, in every test.
		MyGlobalDef.RUNTIME = MyGlobalDef.APPLICATION;
		onEDT(new Step() {
			public void run() {
				window = new InterfaceAWT();
				window.setVisible(true);
			}
		});
	}

	@After
	public void closeWindow() throws Exception {
		if (window != null)
			onEDT(new Step() {
				public void run() {
					window.dispose();
				}
			});
	}

	/**
	 * Read on every call because a reload replaces the model, as reloadReadsTheBPELFileAgain
	 * checks.
	 */
	private CMainObject root() {
		return window.getData().getModel();
	}

	private CGraphObject child(CGraphObject container, int i) {
		// Throws ClassCastException when the node holds no children.
		return ((CObjectComplex) container).getTheListObject()[i];
	}

	/**
	 * Clearing the multi-selection first leaves object as the only selected node, the one the next
	 * insert goes into.
	 */
	private void select(CGraphObject object) {
		root().multipleUnSelect();
		root().selectedObject(object);
	}

	@Test
	public void theWindowOpensOnAnEmptyProcess() throws Exception {
		onEDT(new Step() {
			public void run() {
				assertTrue(window.isShowing());
				assertEquals("New Process", window.getData().toString());
				assertEquals(0, root().getNObjects());
				// the text view shows the process alone
				JTree tree = window.getData().getTview().tree;
				assertEquals(1, tree.getRowCount());
				assertSame(root(), ((CEditableNode) tree.getPathForRow(0).getLastPathComponent()).getObject());
			}
		});
	}

	@Test
	public void anInsertCommandAddsItsNodeAndRepaints() throws Exception {
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().hasActivity();
				assertNotNull(sequence);
				assertEquals(CDefineGraphics.SEQUENCE, sequence.getType().getType());
				// the new node is the selection, laid out, and drawn on the graphic view
				assertSame(sequence, root().getSelectedObject());
				assertTrue(sequence.getNodeWidth() > 0);
				MyGraphicPanel view = window.getData().getVview();
				// Paints the view into an off-screen image of its own size, so pixels can be read
				// without grabbing the screen.
				BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
				view.paint(image.getGraphics());
				int background = MyColorAWT.getAWT(MyGlobalDef.BACKGROUND_COLOR).getRGB();
				// A point centred across the node and 2 pixels below its top edge, where the
				// node's drawing should differ from the background colour.
				int x = (int) sequence.getX() + sequence.getNodeWidth() / 2;
				int y = (int) sequence.getY() + 2;
				assertTrue("node not drawn", image.getRGB(x, y) != background);
				// and the text view shows it under the process
				JTree tree = window.getData().getTview().tree;
				// Row 0 is the process and row 1 its first child.
				assertEquals("<sequence>", tree.getPathForRow(1).getLastPathComponent().toString());
			}
		});
	}

	@Test
	public void aProcessBuiltByCommandsGeneratesItsBPEL() throws Exception {
		final File out = new File(tmp.getRoot(), "built.bpel");
		onEDT(new Step() {
			public void run() throws Exception {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().getSelectedObject();
				window.doCommand("insertReceive");
				root().getSelectedObject().setName("getOrder");
				// Re-selecting the sequence makes the while a sibling of the receive rather than
				// its child; the empty then goes into the while, which is selected after its
				// insert.
				select(sequence);
				window.doCommand("insertWhile");
				root().getSelectedObject().setCondition("true()");
				window.doCommand("insertEmpty");
				select(sequence);
				window.doCommand("insertReply");
				root().getSelectedObject().setName("answer");
				root().getBPELData().setName("built");
				assertTrue(window.generateBPEL(CDefineGraphics.BPEL_VERSION_2_0,
						new BPELCodeGeneratorAWT(window, out.getPath())));
			}
		});
		// Read on the test thread after the step has returned, so the generator has finished
		// writing.
		String written = BPELFiles.read(out);
		assertTrue(written, written.contains("2004/03/business-process/"));
		String expected = "<process name=\"built\"><sequence>"
				+ "<receive name=\"getOrder\"/>"
				+ "<while condition=\"true()\"><empty/></while>"
				+ "<reply name=\"answer\"/>"
				+ "</sequence></process>";
		// Both sides pass through the same canonical form, so only the structure and attributes
		// are compared.
		assertEquals(BPELFiles.canonical(expected), BPELFiles.canonical(written));
	}

	@Test
	public void deleteAndMoveChangeTheModel() throws Exception {
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().getSelectedObject();
				window.doCommand("insertEmpty");
				CGraphObject first = root().getSelectedObject();
				select(sequence);
				window.doCommand("insertWait");
				CGraphObject second = root().getSelectedObject();
				assertSame(first, child(sequence, 0));
				assertSame(second, child(sequence, 1));

				// The selection is still the second node, which moves from index 1 to 0 and back.
				window.doCommand(InterfaceAWT.MOVE_LEFT);
				assertSame(second, child(sequence, 0));
				assertSame(first, child(sequence, 1));
				window.doCommand(InterfaceAWT.MOVE_RIGHT);
				assertSame(first, child(sequence, 0));
				assertSame(second, child(sequence, 1));

				// Deletes the selected node, the second one, and leaves nothing selected.
				window.doCommand(InterfaceAWT.DELETE);
				assertEquals(1, ((CObjectComplex) sequence).getNObjects());
				assertSame(first, child(sequence, 0));
				assertNull(root().getSelectedObject());
			}
		});
	}

	@Test
	public void pastePutsTheCopiedNodeBack() throws Exception {
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().getSelectedObject();
				window.doCommand("insertReceive");
				CGraphObject receive = root().getSelectedObject();
				receive.setName("getOrder");
				// Copy, then delete the original, so the paste must create a new node rather than
				// reinsert the old one.
				window.doCommand(InterfaceAWT.COPY);
				window.doCommand(InterfaceAWT.DELETE);
				assertEquals(0, ((CObjectComplex) sequence).getNObjects());

				select(sequence);
				window.doCommand(InterfaceAWT.PASTE);
				assertEquals(1, ((CObjectComplex) sequence).getNObjects());
				CGraphObject pasted = child(sequence, 0);
				assertNotSame(receive, pasted);
				assertEquals(CDefineGraphics.RECEIVE, pasted.getType().getType());
				assertEquals("getOrder", pasted.getName());
				// a paste empties the clipboard
				assertFalse(window.getClipBoard().hasData());
			}
		});
	}

	/**
	 * A sequence holding the nodes of the two insert commands, both multi-selected: the sequence
	 * and the two nodes.
	 */
	private CGraphObject[] twoSelectedInASequence(String first, String second) {
		window.doCommand("insertSequence");
		CGraphObject sequence = root().getSelectedObject();
		window.doCommand(first);
		CGraphObject a = root().getSelectedObject();
		select(sequence);
		window.doCommand(second);
		CGraphObject b = root().getSelectedObject();
		// Clears the single selection so that only the multi-selected flags mark the two nodes.
		root().unSelect();
		a.setMultiSelected(true);
		b.setMultiSelected(true);
		return new CGraphObject[] { sequence, a, b };
	}

	/**
	 * Set.add returns false for an id already seen, which fails the assertion with the id in the
	 * message.
	 */
	private void assertIdsUnique(CGraphObject o, java.util.Set ids) {
		assertTrue("id " + o.getID_Object() + " twice", ids.add(Integer.valueOf(o.getID_Object())));
		for (int i = 0; o instanceof CObjectComplex && i < ((CObjectComplex) o).getNObjects(); i++)
			assertIdsUnique(child(o, i), ids);
	}

	/**
	 * Nodes pasted together keep the order shown, and the nodes inserted after a paste take ids
	 * of their own (a node's dialog is found by its id).
	 */
	@Test
	public void pastedNodesKeepTheirOrderAndNewNodesTheirOwnIds() throws Exception {
		onEDT(new Step() {
			public void run() {
				// Two nodes originally, plus the two pasted copies, gives the 4 children checked
				// below.
				CGraphObject sequence = twoSelectedInASequence("insertReceive", "insertAssign")[0];
				window.doCommand(InterfaceAWT.COPY);
				root().multipleUnSelect();

				select(sequence);
				window.doCommand(InterfaceAWT.PASTE);
				assertEquals(4, ((CObjectComplex) sequence).getNObjects());
				assertEquals(CDefineGraphics.RECEIVE, child(sequence, 0).getType().getType());
				assertEquals(CDefineGraphics.ASSIGN, child(sequence, 1).getType().getType());
				select(sequence);
				window.doCommand("insertWait");
				// Walks the whole tree from the process, so the new wait's id is checked against
				// every other node.
				assertIdsUnique(root(), new java.util.HashSet());
			}
		});
	}

	@Test
	public void aClickInTheTextViewSelectsTheNodeInTheGraph() throws Exception {
		// The arrays pass nodes and events from the first step to the second.
		final CGraphObject[] second = new CGraphObject[1];
		final MouseEvent[] events = new MouseEvent[2];
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().getSelectedObject();
				window.doCommand("insertEmpty");
				select(sequence);
				window.doCommand("insertEmpty");
				second[0] = root().getSelectedObject();
				select(sequence);
				// The first step switches to the text view and updates it, so the rows exist when
				// the second step measures them.
				window.doCommand(InterfaceAWT.TEXT_VIEW);
				window.getData().update();
			}
		});
		onEDT(new Step() {
			public void run() {
				JTree tree = window.getData().getTview().tree;
				// The node's row in the tree gives the bounds whose centre is clicked.
				Rectangle row = tree.getRowBounds(second[0].getRow());
				int x = row.x + row.width / 2, y = row.y + row.height / 2;
				long when = System.currentTimeMillis();
				// A press followed by a click, as a real left click produces.
				events[0] = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
				events[1] = new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, when, 0, x, y, 1, false, MouseEvent.BUTTON1);
				tree.dispatchEvent(events[0]);
				tree.dispatchEvent(events[1]);
				assertSame(second[0], root().getSelectedObject());
				assertTrue(second[0].isSelected());
			}
		});
	}

	/**
	 * dispatchEvent hands the event to the component's listeners at once, so the model can be
	 * checked straight after.
	 */
	private void mouse(java.awt.Component c, int id, int x, int y, int modifiers, int button) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false, button));
	}

	private int cx(CGraphObject o) {
		return (int) o.getX() + o.getNodeWidth() / 2;
	}

	private int cy(CGraphObject o) {
		return (int) o.getY() + o.getNodeHeight() / 2;
	}

	/**
	 * On the graphic view: a click selects, ctrl-click adds to the selection, and a node dropped
	 * on a connector inside another container moves into it, where a drop on empty space does not.
	 */
	@Test
	public void theMouseSelectsAndDragsANodeIntoAnotherContainer() throws Exception {
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().getSelectedObject();
				window.doCommand("insertReceive");
				CGraphObject receive = root().getSelectedObject();
				select(sequence);
				window.doCommand("insertFlow");
				CObjectComplex flow = (CObjectComplex) root().getSelectedObject();
				window.doCommand("insertEmpty");
				CGraphObject empty = root().getSelectedObject();
				select(sequence);
				window.doCommand("insertReply");
				CGraphObject reply = root().getSelectedObject();
				root().unSelect();
				// Lays the nodes out before their coordinates are read for the clicks.
				window.update();
				MyGraphicPanel view = window.getData().getVview();

				mouse(view, MouseEvent.MOUSE_CLICKED, cx(receive), cy(receive), 0, MouseEvent.BUTTON1);
				assertSame(receive, root().getSelectedObject());
				mouse(view, MouseEvent.MOUSE_CLICKED, cx(reply), cy(reply), InputEvent.CTRL_DOWN_MASK, MouseEvent.BUTTON1);
				assertEquals(2, root().getAllMultiSelection().size());
				// A click at (5, 400), taken to be empty space, clears both the selection and the
				// multi-selection.
				mouse(view, MouseEvent.MOUSE_CLICKED, 5, 400, 0, MouseEvent.BUTTON1);
				assertNull(root().getSelectedObject());
				assertNull(root().getAllMultiSelection());

				// dropped far from any connector: it stays in the sequence
				mouse(view, MouseEvent.MOUSE_PRESSED, cx(reply), cy(reply), InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
				// The drag carries the button only in its modifiers, with no button field, as a
				// real drag event does.
				mouse(view, MouseEvent.MOUSE_DRAGGED, cx(reply), 400, InputEvent.BUTTON1_DOWN_MASK, 0);
				mouse(view, MouseEvent.MOUSE_RELEASED, cx(reply), 400, 0, MouseEvent.BUTTON1);
				assertSame(reply, child(sequence, 2));

				// dropped on the connector from the flow's start to the empty: it goes into the flow
				int x = ((int) flow.getX() + flow.getNodeWidth() + (int) empty.getX()) / 2, y = cy(empty);
				mouse(view, MouseEvent.MOUSE_PRESSED, cx(reply), cy(reply), InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
				mouse(view, MouseEvent.MOUSE_DRAGGED, x, y, InputEvent.BUTTON1_DOWN_MASK, 0);
				mouse(view, MouseEvent.MOUSE_RELEASED, x, y, 0, MouseEvent.BUTTON1);
				// The sequence keeps the receive and the flow; the flow now holds the empty and
				// the reply.
				assertEquals(2, ((CObjectComplex) sequence).getNObjects());
				assertEquals(2, flow.getNObjects());
				assertSame(flow, root().getFather(reply));
				assertFalse(reply.isDragging());
			}
		});
	}

	/**
	 * With "wrap the selection" chosen, a container command puts the multi-selected nodes into
	 * the new node; a node that can not hold them leaves the process as it was.
	 */
	@Test
	public void aWrappingInsertTakesTheSelectedNodes() throws Exception {
		onEDT(new Step() {
			public void run() {
				CGraphObject[] nodes = twoSelectedInASequence("insertReceive", "insertReply");
				CGraphObject sequence = nodes[0], receive = nodes[1], reply = nodes[2];
				root().setMultiSelected(true);
				((javax.swing.JCheckBoxMenuItem) find(window.getJMenuBar(), "InterfaceAWT_wrapSelection")).setSelected(true);

				// a scope holds one activity: it refuses the two
				window.doCommand("insertScope");
				// The scope refused the wrap, so the process still holds only the sequence, whose
				// children are unchanged.
				assertEquals(1, root().getNObjects());
				assertEquals(2, ((CObjectComplex) sequence).getNObjects());
				assertSame(receive, child(sequence, 0));
				assertSame(reply, child(sequence, 1));

				window.doCommand("insertFlow");
				assertEquals(1, ((CObjectComplex) sequence).getNObjects());
				CGraphObject flow = child(sequence, 0);
				assertEquals(CDefineGraphics.FLOW, flow.getType().getType());
				// in the order shown
				assertSame(receive, child(flow, 0));
				assertSame(reply, child(flow, 1));
				assertSame(flow, root().getSelectedObject());
			}
		});
	}

	private static java.awt.Component find(java.awt.Container c, String name) {
		// A JMenu keeps its items in its popup, reached through getMenuComponents, not through
		// getComponents.
		java.awt.Component[] children = c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents() : c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (name.equals(children[i].getName()))
				return children[i];
			if (children[i] instanceof java.awt.Container) {
				java.awt.Component found = find((java.awt.Container) children[i], name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Reload reads the process's BPEL file again into the window, which then edits the new tree.
	 */
	@Test
	public void reloadReadsTheBPELFileAgain() throws Exception {
		onEDT(new Step() {
			public void run() {
				CMainObject before = root();
				// Sets the file the reload command reads; the buttons are updated after the name
				// changes and before the command runs.
				before.setAbsoluteFileName(BPELFiles.resource("all_activities_1_1.bpel").getPath());
				window.updateButtons();
				window.doCommand(InterfaceAWT.RELOAD_BPEL);
				// The reload builds a new model object rather than filling the old one.
				assertNotSame(before, root());
				assertEquals("AllActivities", root().getBPELData().getName());
				assertEquals(CDefineGraphics.SEQUENCE, root().hasActivity().getType().getType());
				assertTrue(window.getTitle(), window.getTitle().endsWith("all_activities_1_1.bpel"));
				// the mouse works on the new tree
				CGraphObject sequence = root().hasActivity();
				// The click goes to the graphic view, which must now hit-test against the new
				// tree.
				mouse(window.getData().getVview(), MouseEvent.MOUSE_CLICKED, cx(sequence), cy(sequence), 0, MouseEvent.BUTTON1);
				assertSame(sequence, root().getSelectedObject());
			}
		});
	}

	/**
	 * A node inserted after a reload takes an id that no node of the file read has.
	 */
	@Test
	public void aNodeInsertedAfterAReloadTakesAnIdOfItsOwn() throws Exception {
		onEDT(new Step() {
			public void run() {
				root().setAbsoluteFileName(BPELFiles.resource("all_activities_1_1.bpel").getPath());
				window.doCommand(InterfaceAWT.RELOAD_BPEL);
				select(root().hasActivity());
				window.doCommand("insertWait");
				assertIdsUnique(root(), new java.util.HashSet());
			}
		});
	}

	/**
	 * A scope that holds its activity still takes a fault handler, but no second activity.
	 */
	@Test
	public void aScopeWithItsActivityTakesAFaultHandler() throws Exception {
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertScope");
				CGraphObject scope = root().getSelectedObject();
				window.doCommand("insertEmpty");
				// The scope already holds its one activity, so a second activity is refused while
				// a fault handler is still accepted.
				assertTrue(((CObjectComplex) scope).canInsert(CDefineGraphics.FAULT_HANDLER));
				assertFalse(((CObjectComplex) scope).canInsert(CDefineGraphics.EMPTY));
			}
		});
	}

	/**
	 * A right click in the text view selects the node under the click, whose menu then shows.
	 */
	@Test
	public void aRightClickInTheTextViewSelectsTheNodeUnderIt() throws Exception {
		final CGraphObject[] nodes = new CGraphObject[2];
		onEDT(new Step() {
			public void run() {
				window.doCommand("insertSequence");
				CGraphObject sequence = root().getSelectedObject();
				window.doCommand("insertEmpty");
				nodes[0] = root().getSelectedObject();
				select(sequence);
				window.doCommand("insertEmpty");
				nodes[1] = root().getSelectedObject();
				select(nodes[0]);
				window.doCommand(InterfaceAWT.TEXT_VIEW);
				window.getData().update();
			}
		});
		onEDT(new Step() {
			public void run() {
				JTree tree = window.getData().getTview().tree;
				Rectangle row = tree.getRowBounds(nodes[1].getRow());
				int x = row.x + row.width / 2, y = row.y + row.height / 2;
				long when = System.currentTimeMillis();
				// The press is flagged as the popup trigger, as a right-button press is on some
				// platforms.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, when, 0, x, y, 1, false, MouseEvent.BUTTON3));
				assertSame(nodes[1], root().getSelectedObject());
			}
		});
	}

	/** The descriptions in the error table. */
	private List errorRows() {
		// Found by name anywhere under the content pane.
		JTable table = (JTable) find(window.getContentPane(), "InterfaceAWT_errorTable");
		List rows = new ArrayList();
		for (int i = 0; i < table.getRowCount(); i++)
			rows.add(table.getValueAt(i, 2));
		return rows;
	}

	/**
	 * The error table lists what the BPEL reader skipped in the file read and the warnings and
	 * errors of the process's WSDL files, which replace the earlier WSDL rows; the filters hide
	 * each kind.
	 */
	@Test
	public void theErrorTableListsTheReadersMessagesAndTheFiltersHideThem() throws Exception {
		onEDT(new Step() {
			public void run() throws Exception {
				root().setAbsoluteFileName(BPELFiles.resource("errors.bpel").getPath());
				window.doCommand(InterfaceAWT.RELOAD_BPEL);
				WSDLFileLocationController files = window.getWSDLFileLocationController();
				files.loadLocal(new File(getClass().getResource("/wsdl/wrong.wsdl").toURI()));
				// Run twice, and the second run's WSDL rows replace the first's, so the table
				// still has 4 rows: two from the BPEL reader and two from wrong.wsdl.
				files.updateRealDataFromWorkingData();
				files.updateRealDataFromWorkingData();
				window.update();
				List rows = errorRows();
				assertEquals(rows.toString(), 4, rows.size());
				assertTrue(rows.toString(), ((String) rows.get(0)).contains("Unexpected attribute") && ((String) rows.get(0)).contains("colour"));
				assertTrue(rows.toString(), ((String) rows.get(1)).contains("Unexpected element") && ((String) rows.get(1)).contains("<dance>"));
				assertTrue(rows.toString(), ((String) rows.get(2)).startsWith("Unexpected attribute found. Reading: part"));
				assertTrue(rows.toString(), ((String) rows.get(3)).contains("Not defined this message") && ((String) rows.get(3)).contains("missingMsg"));
				try {
					// With both flags false, only the WSDL error row, row 3, stays in the table.
					MyGlobalDef.FILTER_WSDL_WARNINGS = false;
					MyGlobalDef.FILTER_BPEL4WS_ERRORS = false;
					window.update();
					assertEquals(rows.subList(3, 4), errorRows());
				} finally {
					// The flags are static and shared by later tests, so they are restored even
					// when the assertion fails.
					MyGlobalDef.FILTER_WSDL_WARNINGS = true;
					MyGlobalDef.FILTER_BPEL4WS_ERRORS = true;
				}
			}
		});
	}
}
