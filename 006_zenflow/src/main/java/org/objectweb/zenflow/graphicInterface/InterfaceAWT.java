/*
 * Builds the editor's main window around one MyDataPanel and sends every user action through
 * doCommand. The menus, tool bar and palette are built by menuItem and button, which give each
 * component a command name and the shared listener, and also record it in commandComponents.
 * doCommand runs the command and then calls update and updateButtons, so the title, the error
 * table and the enabled entries follow each change. The INSERTS table drives both the Insert menu
 * and the palette, and insert maps each insert command to its MyDataPanel method. The WSDL
 * controller is cached and built again whenever the panel's model object changes.
 */
package org.objectweb.zenflow.graphicInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelVisitors.BPELCodeGenerator;
import org.objectweb.zenflow.bpelVisitors.BPELCodeGeneratorAWT;
import org.objectweb.zenflow.dialogClasses.FilterDialog;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.dialogClasses.OptionsDialog;
import org.objectweb.zenflow.dialogClasses.PreferencesDialog;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.graphicInterface.clipBoardViewer.ClipBoardViewerAWT;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.interpreter.Interpreter;
import org.objectweb.zenflow.uddi.FrameRegBrowser;

/**
 * The editor's main window: the process (graphic and text views) in a MyDataPanel, its error
 * list below it, the state bar, and the menus and tool bar that reach every job of the panel.
 * Each menu entry and tool bar button carries a command name that doCommand runs.
 */
public class InterfaceAWT extends InterfaceMark {

	/**
	 * Each command name is shared by its menu entries, buttons and doCommand; updateButtons also
	 * tests the prefixes "insert" and "generate", so a new name starting with either of them gets
	 * that group's rule.
	 */
	public static final String NEW = "new", OPEN_PROJECT = "openProject", SAVE_PROJECT = "saveProject",
			OPEN_BPEL = "openBPEL", RELOAD_BPEL = "reloadBPEL", GENERATE_1_1 = "generate1.1",
			GENERATE_2_0 = "generate2.0", WSDL_FILES = "wsdlFiles", UDDI = "uddi", SIMULATE = "simulate", EXIT = "exit",
			EDIT = "edit", DELETE = "delete", MOVE_LEFT = "moveLeft", MOVE_RIGHT = "moveRight", CUT = "cut",
			COPY = "copy", PASTE = "paste", CLIPBOARD = "clipboard", FILTERS = "filters",
			PREFERENCES = "preferences", OPTIONS = "options", GRAPHIC_VIEW = "graphicView", TEXT_VIEW = "textView";

	/**
	 * The insert commands: command, menu text, icon, and whether the command can wrap the
	 * selection. Each runs the MyDataPanel method named Insert... after it.
	 */
	static final String[][] INSERTS = {
			{ "insertSequence", "Sequence", "sequence", "wrap" },
			{ "insertFlow", "Flow", "flow", "wrap" },
			{ "insertSwitch", "Switch", "switch", "wrap" },
			{ "insertCase", "Case", "case", "wrap" },
			{ "insertOtherwise", "Otherwise", "otherwise", "wrap" },
			{ "insertWhile", "While", "while", "wrap" },
			{ "insertPick", "Pick", "pick", "wrap" },
			{ "insertOnMessage", "OnMessage", "onMessage", "wrap" },
			{ "insertOnAlarm", "OnAlarm", "onAlarm", "wrap" },
			{ "insertScope", "Scope", "scope", "wrap" },
			{ "insertInvoke", "Invoke", "invoke", "wrap" },
			{ "insertReceive", "Receive", "receive", "" },
			{ "insertReply", "Reply", "reply", "" },
			{ "insertAssign", "Assign", "assign", "" },
			{ "insertSnippet", "Java snippet", "snippet", "" },
			{ "insertWait", "Wait", "wait", "" },
			{ "insertEmpty", "Empty", "empty", "" },
			{ "insertThrow", "Throw", "throw", "" },
			{ "insertTerminate", "Terminate", "terminate", "" },
			{ "insertCompensate", "Compensate", "compensate", "" },
			{ "insertFaultHandler", "Fault handlers", "faultHandler", "wrap" },
			{ "insertCatch", "Catch", "catch", "wrap" },
			{ "insertCatchAll", "Catch all", "catchAll", "wrap" },
			{ "insertCompensationHandler", "Compensation handler", "compensationHandler", "wrap" },
			{ "insertEventHandlers", "Event handlers", "eventHandlers", "wrap" },
			{ "insertLinkLine", "Link", "link", "" } };

	/**
	 * Counts the new processes of this window and is never lowered; newProcess raises it before
	 * naming, so the first one is "New Process 1".
	 */
	private int newFiles = 0;
	/**
	 * The single process panel that every command acts on.
	 */
	private MyDataPanel data;
	private StateBar stateBar = new StateBar();
	private WSDLFileLocationController wsdlController;
	/**
	 * The model the cached controller was built for, compared by identity in
	 * getWSDLFileLocationController.
	 */
	private CMainObject wsdlControllerRoot;
	private ClipBoard clipBoard;
	private CErrorTableModel errorModel;
	private JTable errorTable;
	private FilterDialog filterDialog;
	private PreferencesDialog preferencesDialog;
	/**
	 * Read only by insert; it is added to the menu directly, so it is not in commandComponents and
	 * updateButtons never disables it.
	 */
	private JCheckBoxMenuItem wrapSelection = new JCheckBoxMenuItem("Wrap the selection");
	/**
	 * Menu entries and buttons by command, for updateButtons.
	 */
	private ArrayList commandComponents = new ArrayList();

	/**
	 * One listener for every menu entry and button; the component's action command alone picks the
	 * work.
	 */
	private ActionListener commandListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			doCommand(e.getActionCommand());
		}
	};

	/**
	 * The order matters: update and updateButtons at the end need the filter dialog, the error
	 * model, the clipboard and a filled commandComponents.
	 */
	public InterfaceAWT() {
		setName("InterfaceAWT");
		// MyDataPanel places its split divider from the frame's size, so the size comes first.
		setSize(1100, 850);

		clipBoard = new ClipBoard(new ClipBoardViewerAWT(this));
		filterDialog = new FilterDialog(this);
		preferencesDialog = new PreferencesDialog(this);

		data = new MyDataPanel(this, MyGlobalDef.TAB_VIEW);
		// Builds the controller for the panel's first model, so the WSDL dialog finds one ready.
		getWSDLFileLocationController();
		// Move and drag events of the view both report the pointer position to the state bar.
		data.getVview().addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				stateBar.setMouse(e.getX(), e.getY());
			}

			public void mouseDragged(MouseEvent e) {
				stateBar.setMouse(e.getX(), e.getY());
			}
		});

		// Starts empty; update fills rows of three cells: nothing, an icon and the message.
		errorModel = new CErrorTableModel(new Object[0][3]);
		errorTable = new JTable(errorModel);
		errorTable.setName("InterfaceAWT_errorTable");
		JScrollPane errors = new JScrollPane(errorTable);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, data, errors);
		split.setName("InterfaceAWT_split");
		// The process panel takes 85% of any extra height, and the divider starts 600 px down the
		// 850 px window.
		split.setResizeWeight(0.85);
		split.setDividerLocation(600);

		setJMenuBar(createMenus());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(createToolBar(), BorderLayout.NORTH);
		getContentPane().add(createPalette(), BorderLayout.WEST);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(stateBar, BorderLayout.SOUTH);

		update();
		updateButtons();
	}

	/**
	 * Names the item "InterfaceAWT_" plus the command, for example "InterfaceAWT_new". A key of 0
	 * sets no accelerator; any other key becomes Ctrl plus that key, so VK_N gives Ctrl+N. The
	 * item is returned so callers can add an icon or replace the accelerator.
	 */
	private JMenuItem menuItem(JMenu menu, String text, String command, int key) {
		JMenuItem item = new JMenuItem(text);
		item.setName("InterfaceAWT_" + command);
		item.setActionCommand(command);
		item.addActionListener(commandListener);
		if (key != 0)
			item.setAccelerator(KeyStroke.getKeyStroke(key, KeyEvent.CTRL_DOWN_MASK));
		menu.add(item);
		commandComponents.add(item);
		return item;
	}

	private JMenuBar createMenus() {
		JMenuBar bar = new JMenuBar();

		JMenu file = new JMenu("File");
		menuItem(file, "New process", NEW, KeyEvent.VK_N);
		menuItem(file, "Open project...", OPEN_PROJECT, KeyEvent.VK_O);
		menuItem(file, "Save project...", SAVE_PROJECT, KeyEvent.VK_S);
		file.addSeparator();
		menuItem(file, "Open BPEL file...", OPEN_BPEL, KeyEvent.VK_B);
		menuItem(file, "Reload BPEL file", RELOAD_BPEL, 0);
		menuItem(file, "Generate BPEL 1.1...", GENERATE_1_1, 0);
		menuItem(file, "Generate BPEL 2.0...", GENERATE_2_0, KeyEvent.VK_G);
		file.addSeparator();
		menuItem(file, "WSDL files...", WSDL_FILES, KeyEvent.VK_W);
		menuItem(file, "UDDI browser...", UDDI, 0);
		menuItem(file, "Simulate process", SIMULATE, 0);
		file.addSeparator();
		menuItem(file, "Exit", EXIT, KeyEvent.VK_Q);
		bar.add(file);

		JMenu edit = new JMenu("Edit");
		menuItem(edit, "Edit node...", EDIT, KeyEvent.VK_E);
		// Passes 0 so no Ctrl shortcut is set, then binds the plain Delete key.
		menuItem(edit, "Delete", DELETE, 0).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		menuItem(edit, "Move left", MOVE_LEFT, KeyEvent.VK_LEFT);
		menuItem(edit, "Move right", MOVE_RIGHT, KeyEvent.VK_RIGHT);
		edit.addSeparator();
		menuItem(edit, "Cut", CUT, KeyEvent.VK_X);
		menuItem(edit, "Copy", COPY, KeyEvent.VK_C);
		menuItem(edit, "Paste", PASTE, KeyEvent.VK_V);
		menuItem(edit, "Clipboard...", CLIPBOARD, 0);
		bar.add(edit);

		JMenu insert = new JMenu("Insert");
		wrapSelection.setName("InterfaceAWT_wrapSelection");
		insert.add(wrapSelection);
		insert.addSeparator();
		for (int i = 0; i < INSERTS.length; i++)
			menuItem(insert, INSERTS[i][1], INSERTS[i][0], 0).setIcon(MyGlobalDef.loadIcon("icons/" + INSERTS[i][2] + ".png"));
		bar.add(insert);

		JMenu view = new JMenu("View");
		menuItem(view, "Graphic view", GRAPHIC_VIEW, 0);
		menuItem(view, "Text view", TEXT_VIEW, 0);
		view.addSeparator();
		menuItem(view, "Filters...", FILTERS, 0);
		menuItem(view, "Preferences...", PREFERENCES, 0);
		menuItem(view, "Options...", OPTIONS, 0);
		bar.add(view);
		return bar;
	}

	/**
	 * A null icon makes a text-only button. The name "InterfaceAWT_button_" plus the command stays
	 * apart from the menu item's name when both share a command.
	 */
	private JButton button(JToolBar bar, String text, String icon, String command) {
		JButton b = icon == null ? new JButton(text) : new JButton(text, MyGlobalDef.loadIcon("icons/" + icon + ".png"));
		b.setHorizontalAlignment(JButton.LEFT);
		b.setName("InterfaceAWT_button_" + command);
		b.setToolTipText(text);
		b.setActionCommand(command);
		b.addActionListener(commandListener);
		bar.add(b);
		commandComponents.add(b);
		return b;
	}

	private JToolBar createToolBar() {
		JToolBar bar = new JToolBar();
		bar.setName("InterfaceAWT_toolBar");
		button(bar, "New", null, NEW);
		button(bar, "Open", null, OPEN_PROJECT);
		button(bar, "Save", null, SAVE_PROJECT);
		// The "BPEL" button runs the same command as "Generate BPEL 2.0...".
		button(bar, "BPEL", null, GENERATE_2_0);
		bar.addSeparator();
		button(bar, "Cut", null, CUT);
		button(bar, "Copy", null, COPY);
		button(bar, "Paste", null, PASTE);
		button(bar, "Delete", null, DELETE);
		return bar;
	}

	/**
	 * The insert commands, one button each, down the left side.
	 */
	private JToolBar createPalette() {
		JToolBar bar = new JToolBar(JToolBar.VERTICAL);
		bar.setName("InterfaceAWT_palette");
		for (int i = 0; i < INSERTS.length; i++)
			button(bar, INSERTS[i][1], INSERTS[i][2], INSERTS[i][0]).setMaximumSize(new Dimension(Short.MAX_VALUE, 24));
		return bar;
	}

	public MyDataPanel getData() {
		return data;
	}

	public int getNewFiles() {
		return newFiles;
	}

	public ClipBoard getClipBoard() {
		return clipBoard;
	}

	public StateBar getStateBar() {
		return stateBar;
	}

	/**
	 * The controller of the current process's WSDL files: a new one for each new or opened
	 * process.
	 */
	public WSDLFileLocationController getWSDLFileLocationController() {
		// A new controller, with empty working and real data, is built only when none exists or
		// the panel's model is a different object. Otherwise the same controller, and the file
		// lists it holds, is kept each time the dialog opens.
		if (wsdlController == null || wsdlControllerRoot != data.getModel()) {
			wsdlControllerRoot = data.getModel();
			wsdlController = new WSDLFileLocationController(new MyFrameAWT(this), wsdlControllerRoot);
		}
		return wsdlController;
	}

	/**
	 * Repaints both views, names the process in the title and shows its errors that the filters
	 * let through.
	 */
	public void update() {
		data.update();
		// An empty panel leaves the title as "Process editor - " with no name.
		setTitle("Process editor - " + (data.isEmpty() ? "" : data.toString()));
		ObjectList errors = data.getErrorList();
		// The table is rebuilt from nothing on each call, so rows never pile up.
		errorModel.removeAll();
		for (int i = 0; i < errors.getNumberObjects(); i++) {
			// The filter dialog judges each row of the panel's list by its index.
			if (filterDialog.isErrorVisible(errors, i)) {
				// Column 2 holds the node the message belongs to, and column 1 holds the message.
				// The icon name is the node's string without its first and last character, so a
				// string "[x]" gives "icons/x.png". A row without a node gets no icon.
				CGraphObject object = (CGraphObject) errors.getValueAt(i, 2);
				errorModel.addRow(new Object[] { null,
						object == null ? null : MyGlobalDef.loadIcon("icons/" + object.toString().substring(1, object.toString().length() - 1) + ".png"),
						String.valueOf(errors.getValueAt(i, 1)) });
			}
		}
	}

	/**
	 * The node commands need a selected node; an insert goes into nothing (the process) or into a
	 * container, a link only into a flow; paste needs something in the clipboard and reload a BPEL
	 * file the process was read from.
	 */
	public void updateButtons() {
		CGraphObject selected = data.getSelectedObject();
		boolean hasSelection = selected != null;
		// Delete, cut and copy also work on a multi-selection when no single node is selected.
		boolean hasAny = hasSelection || (!data.isEmpty() && data.getModel().hasMultiSelection());
		// An empty panel allows no insert, not even with nothing selected.
		boolean canHoldInsert = !data.isEmpty() && (selected == null || selected.isComplexNode());
		for (int i = 0; i < commandComponents.size(); i++) {
			Component c = (Component) commandComponents.get(i);
			// commandComponents only ever holds what menuItem and button added, so each entry is a
			// JMenuItem or a JButton.
			String command = c instanceof JMenuItem ? ((JMenuItem) c).getActionCommand() : ((JButton) c).getActionCommand();
			// Commands that no branch matches, such as new, open, exit and the views, stay
			// enabled.
			boolean enabled = true;
			// The branches are tested in order, so insertLinkLine must come before the general
			// "insert" prefix or it would get the container rule.
			if (command.equals(EDIT) || command.equals(MOVE_LEFT) || command.equals(MOVE_RIGHT))
				enabled = hasSelection;
			else if (command.equals(DELETE) || command.equals(CUT) || command.equals(COPY))
				enabled = hasAny;
			else if (command.equals(PASTE))
				enabled = !data.isEmpty() && clipBoard.hasData();
			else if (command.equals(RELOAD_BPEL))
				enabled = data.getAbsoluteFileName() != null && data.getAbsoluteFileName().length() > 0;
			else if (command.equals("insertLinkLine"))
				enabled = hasSelection && selected.getType().getType() == CDefineGraphics.FLOW;
			else if (command.startsWith("insert"))
				enabled = canHoldInsert;
			else if (command.equals(SAVE_PROJECT) || command.startsWith("generate"))
				enabled = !data.isEmpty();
			c.setEnabled(enabled);
		}
	}

	public void updateGraphics() {
		data.updateGraphics();
	}

	/**
	 * Runs a command of the menus, tool bar or node menu.
	 */
	public void doCommand(String command) {
		// The old process is dropped first, then the definition dialog opens on the new model.
		if (command.equals(NEW)) {
			newProcess();
			new MyFrameAWT(this).openProcessDefinitionDialog(data.getModel());
			stateBar.setState("New process", true);
		} else if (command.equals(OPEN_PROJECT)) {
			// The panel drops its process when nothing was read (or the choice was cancelled):
			// the window then starts a new one.
			if (data.openFile(this)) {
				data.updateGraphics();
				stateBar.setState("Project " + data + " opened", true);
			} else {
				newProcess();
			}
		} else if (command.equals(SAVE_PROJECT)) {
			// The state bar changes only when the panel reports the save as done.
			if (data.SaveFile(this, data.getBPELData(), data.getWsdlData()))
				stateBar.setState("Project saved as " + data.getAbsoluteFileName(), true);
		} else if (command.equals(OPEN_BPEL)) {
			if (data.openBPELFile(this)) {
				data.updateGraphics();
				stateBar.setState("BPEL file " + data + " opened", true);
			} else {
				newProcess();
			}
		} else if (command.equals(RELOAD_BPEL)) {
			if (data.loadFile()) {
				data.updateGraphics();
				stateBar.setState("BPEL file " + data + " reloaded", true);
			}
		} else if (command.equals(GENERATE_1_1) || command.equals(GENERATE_2_0)) {
			// The tool bar's BPEL button and Ctrl+G both reach the 2.0 branch.
			String version = command.equals(GENERATE_1_1) ? CDefineGraphics.BPEL_VERSION_1_1 : CDefineGraphics.BPEL_VERSION_2_0;
			// The suggested file name is the process name plus ".bpel".
			generateBPEL(version, new BPELCodeGeneratorAWT(this, new File(data.toString() + ".bpel")));
		} else if (command.equals(WSDL_FILES)) {
			// The controller is fetched on each opening, so a process opened since the last time
			// gets its own controller.
			new MyFrameAWT(this).openWSDLFileLocationDialog(getWSDLFileLocationController());
		} else if (command.equals(UDDI)) {
			new FrameRegBrowser(this);
		} else if (command.equals(SIMULATE)) {
			Interpreter.runProcess(data.getModel());
			stateBar.setState("Process " + data + " simulated", true);
		} else if (command.equals(EXIT)) {
			// Sends a window-closing event so the frame's own close handling runs. The return
			// skips update and updateButtons for a window that is going away.
			dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
			return;
		} else if (command.equals(EDIT)) {
			// This check is kept even though updateButtons disables Edit, because doCommand is
			// public and the node menu calls it too.
			if (data.getSelectedObject() != null) {
				data.defineNode(data.getSelectedObject().getID_Object());
				data.updateProcess(null);
			}
		} else if (command.equals(DELETE)) {
			data.deleteObject();
		} else if (command.equals(MOVE_LEFT)) {
			data.MoveLeft();
		} else if (command.equals(MOVE_RIGHT)) {
			data.MoveRight();
		} else if (command.equals(CUT)) {
			clipBoard.cut(data.getModel());
			// After a cut or paste the nodes change, so the ids are renumbered before the views
			// are rebuilt; copy leaves the model as it is.
			data.reOrganizeId();
			data.updateProcess(null);
		} else if (command.equals(COPY)) {
			clipBoard.copy(data.getModel());
			stateBar.setState("Copied", true);
		} else if (command.equals(PASTE)) {
			// A failed paste shows the clipboard's own error text.
			if (clipBoard.paste(data.getModel())) {
				data.reOrganizeId();
				data.updateProcess(null);
			} else
				JOptionPane.showMessageDialog(this, clipBoard.getError(), "Paste", JOptionPane.WARNING_MESSAGE);
		} else if (command.equals(CLIPBOARD)) {
			clipBoard.show();
		} else if (command.equals(FILTERS)) {
			filterDialog.display();
		} else if (command.equals(PREFERENCES)) {
			preferencesDialog.display();
		} else if (command.equals(OPTIONS)) {
			OptionsDialog options = new OptionsDialog(this);
			options.setLocationRelativeTo(this);
			options.setVisible(true);
		} else if (command.equals(GRAPHIC_VIEW) || command.equals(TEXT_VIEW)) {
			// Expects the panel's first child to be the tab pane, with the graphic view at index 0
			// and the text view at index 1.
			JTabbedPane tabs = (JTabbedPane) data.getComponent(0);
			tabs.setSelectedIndex(command.equals(GRAPHIC_VIEW) ? 0 : 1);
		} else if (command.startsWith("insert")) {
			insert(command);
		}
		// Every command except exit ends here, so the title, error table and buttons reflect its
		// result.
		update();
		updateButtons();
	}

	private void newProcess() {
		newFiles++;
		data.resetAll();
		// For example the second new process is named "New Process 2".
		data.getModel().setFileName("New Process " + newFiles);
	}

	/**
	 * Runs an insert command; a command that can wrap the selection wraps it when that is chosen
	 * and several nodes are selected.
	 */
	private void insert(String command) {
		// Wrapping needs the check box selected and a multi-selection that is not null.
		boolean wrap = wrapSelection.isSelected() && data.getModel().getMultiSelection() != null;
		// Starts as true because the leaf inserts return no result, so only the containers can
		// report a failure.
		boolean inserted = true;
		// The sixteen commands marked "wrap" in INSERTS take the flag and report whether the new
		// node could take the selection.
		if (command.equals("insertSequence")) inserted = data.InsertSequence(wrap);
		else if (command.equals("insertFlow")) inserted = data.InsertFlow(wrap);
		else if (command.equals("insertSwitch")) inserted = data.InsertSwitch(wrap);
		else if (command.equals("insertCase")) inserted = data.InsertCase(wrap);
		else if (command.equals("insertOtherwise")) inserted = data.InsertOtherwise(wrap);
		else if (command.equals("insertWhile")) inserted = data.InsertWhile(wrap);
		else if (command.equals("insertPick")) inserted = data.InsertPick(wrap);
		else if (command.equals("insertOnMessage")) inserted = data.InsertOnMessage(wrap);
		else if (command.equals("insertOnAlarm")) inserted = data.InsertOnAlarm(wrap);
		else if (command.equals("insertScope")) inserted = data.InsertScope(wrap);
		else if (command.equals("insertInvoke")) inserted = data.InsertInvokeNode(wrap);
		else if (command.equals("insertFaultHandler")) inserted = data.InsertFaultHandler(wrap);
		else if (command.equals("insertCatch")) inserted = data.InsertCatch(wrap);
		else if (command.equals("insertCatchAll")) inserted = data.InsertCatchAll(wrap);
		else if (command.equals("insertCompensationHandler")) inserted = data.InsertCompensationHandler(wrap);
		else if (command.equals("insertEventHandlers")) inserted = data.InsertEventHandlers(wrap);
		else if (command.equals("insertReceive")) data.InsertReceiveNode();
		else if (command.equals("insertReply")) data.InsertReplyNode();
		else if (command.equals("insertAssign")) data.InsertAssignNode();
		else if (command.equals("insertSnippet")) data.InsertSnippetNode();
		else if (command.equals("insertWait")) data.InsertWait();
		else if (command.equals("insertEmpty")) data.InsertEmpty();
		else if (command.equals("insertThrow")) data.InsertThrow();
		else if (command.equals("insertTerminate")) data.InsertTerminate();
		else if (command.equals("insertCompensate")) data.InsertCompensate();
		else if (command.equals("insertLinkLine")) data.InsertLinkLine();
		// Only a container insert that returned false reaches this message.
		if (!inserted)
			stateBar.setState("The new node can not hold the selected nodes", true);
	}

	/**
	 * Writes the process as BPEL of the given version through the given generator (the one the
	 * command builds asks for the file).
	 */
	public boolean generateBPEL(String version, BPELCodeGenerator generator) {
		// When the generator is not ready, nothing changes, not even the process's BPEL version.
		if (!generator.isReadyForOutput())
			return false;
		CMainObject root = data.getModel();
		// The version is stored on the process before generation starts.
		root.getBPELData().setBpelVersion(version);
		// A negative result from generateCode counts as a failure.
		boolean written = root.generateCode(generator, 0) >= 0;
		// CloseFile runs first in the expression, so the file is closed even after a failed
		// generation; the result is true only when both steps succeed.
		written = generator.CloseFile() && written;
		stateBar.setState(written ? "BPEL " + version + " written to " + generator.getAbsoluteFileName()
				: "BPEL could not be written", true);
		return written;
	}
}
