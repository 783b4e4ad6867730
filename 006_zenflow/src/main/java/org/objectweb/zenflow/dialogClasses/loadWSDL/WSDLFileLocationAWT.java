package org.objectweb.zenflow.dialogClasses.loadWSDL;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.wsdl.WSDLException;

import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.layout.GridPanelFactory;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextAreaAWT;

/**
 *         This class displays WSDL file info in order to have these WSDL files
 *         loaded locally.
 */

public class WSDLFileLocationAWT extends JDialog implements ListSelectionListener, ChangeListener {

	/**
	 * Preferred size of the scroll pane in each of the three tabs, so all tabs ask for the same
	 * area.
	 */
	private final static int	DLG_WIDTH	= 300;
	private final static int	DLG_HEIGHT	= 500;

	private JTabbedPane			tabBar		= null;
	private JPanel				tabWSDLFiles;
	JList						styledTextList;
	JButton						removeButton;
	JTextField					remoteURL;
	private JScrollPane			tabElements;
	private JEditorPane			elementsTextArea;
	private JScrollPane			tabNSDefs;
	private JEditorPane			nsDefsTextArea;

	private final WSDLFileLocationController	controller;
	private final GridPanelFactory				gpf	= new GridPanelFactory();


	/**
	 * Modal dialog. If building the layout fails, the stack trace is printed and the dialog is
	 * still constructed, possibly half built.
	 */
	public WSDLFileLocationAWT(Frame f, WSDLFileLocationController c) {
		super(f, true);
		controller = c;
		try {
			configureShell();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void configureShell() {
		Component dialogArea;
		dialogArea = createDialogArea();
		getContentPane().add(dialogArea);

		setResizable(true);
		setTitle("WSDL File information");
		pack();
		// Runs after pack() so the final size is known when centring on the owner.
		setLocationRelativeTo(getOwner());
	}

	private JPanel createDialogArea() {
		JPanel composite;

		tabBar = new JTabbedPane();
		// Registered before any tab exists. Adding the first tab selects index 0 and fires
		// stateChanged, which does nothing for that index.
		tabBar.addChangeListener(this);

		tabWSDLFiles = createWSDLTab(tabBar);
		tabElements = createElementsTab(tabBar);
		tabNSDefs = createNSDefsTab(tabBar);

		Component[] comps = { tabBar, createButtonsForButtonBar() };
		composite = gpf.newConstrainedGridPanel(comps, 1, 5, 5);
		// initialize the WSDL view
		updateWSDLView();
		return composite;
	}

	/**
	 * Create the OK and Cancel buttons for this dialog.
	 */
	protected JPanel createButtonsForButtonBar() {
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok_actionPerformed();
			}
		});

		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel_actionPerformed();
			}
		});
		
		/*
		 *  spacers between the buttons yet having width of 50 between
		 * them (should have used a fixedSpacePanel)
		 */
		JLabel leftSpace = new JLabel(" ");
		// A 130-pixel spacer on each side keeps OK and Cancel near the middle of the four-column
		// row, with a 50-pixel gap between cells.
		leftSpace.setPreferredSize(new Dimension(130, 4));
		JLabel rightSpace = new JLabel(" ");
		rightSpace.setPreferredSize(new Dimension(130, 4));
		Component[] comps = { leftSpace, okButton, cancelButton, rightSpace };
		return gpf.newConstrainedGridPanel(comps, 4, 50, 5);
	}


	private void ok_actionPerformed() {
		// OK copies the working data into the real data. Cancel only disposes, so working edits
		// are dropped.
		controller.updateRealDataFromWorkingData();
		dispose();
	}

	private void cancel_actionPerformed() {
		dispose();
	}

	/*                                                                   */
	/* Interface ListSelectionListener used in scrollPanel for selection */
	/*                                                                   */
	public void valueChanged(ListSelectionEvent e) {
		boolean enabled;
		/* get the selected line */
		String selLine = selectedLocation();
		// the remove button is enabled except when no line were selected.
		enabled = selLine.length() != 0;
		removeButton.setEnabled(enabled);
	}

	/*                                                                   */
	/* Interface ChangeListener used in tabBar for tab changing          */
	/*                                                                   */
	public void stateChanged(ChangeEvent e) {
		// These indices follow the order the tabs are added in createDialogArea. Reordering the
		// tabs means updating this switch.
		switch (tabBar.getSelectedIndex()) {
		case 0: // nothing to do for the WSDL files view
			break;
		case 1: // update the Elements description view
			updateElementsView();
			break;
		case 2: // update the Namespace description view
			updateNSDefsView();
			break;
		default:
			break;
		}
	}

	private JPanel createWSDLTab(JTabbedPane folder) {
		JPanel item = createWSDLComposite();
		folder.addTab("WSDL files", item);
		return item;
	}

	private JPanel createWSDLComposite() {
		// create the styled text list control and set it up
		styledTextList = new JList();

		// just to try, it could be simpler directly
		styledTextList.setModel(new DefaultListModel());

		// The renderer casts every value to WSDLListData, so the model must hold only those.
		styledTextList.setCellRenderer(new WSDLListRenderer(this));

		// only a single contiguous range of lines can be selected
		styledTextList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		// and we specify the event handler for selection
		styledTextList.addListSelectionListener(this);
		styledTextList.setLayoutOrientation(JList.VERTICAL);

		JScrollPane scrollPanel = new JScrollPane(styledTextList);
		scrollPanel.setPreferredSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));

		// create the widgets for addition and removal of Local WSDL files
		JButton addLocal = new JButton();
		addLocal.setText("Add Local WSDL file...");
		addLocal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addPressed(true);
			}
		});

		removeButton = new JButton();
		removeButton.setText("Remove WSDL file");
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removePressed();
			}

		});
		// Stays disabled until valueChanged sees a location line selected.
		removeButton.setEnabled(false);

		// create the widget for addition of Remote WSDL file
		JButton addRemote = new JButton();
		addRemote.setText("Add Remote WSDL file ->>>");
		addRemote.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addPressed(false);
			}
		});
		remoteURL = new JTextField();
		remoteURL.setText("HTTP://");

		// create the composite that has some space below the scroll pane
		Component[] comps = { addLocal, removeButton, addRemote, remoteURL };
		JPanel composite2 = gpf.newConstrainedGridPanel(comps, 2, 5, 5);
		Component[] comps2 = { scrollPanel, composite2 };
		return gpf.newConstrainedGridPanel(comps2, 1, 5, 5);
	}

	private JScrollPane createElementsTab(JTabbedPane folder) {
		JScrollPane item = createElementsComposite();
		folder.addTab("WSDL element definitions", item);
		return item;
	}

	/**
	 *         Method createControl for displaying the Elements definitions in
	 *         this modal dialog.
	 */
	private JScrollPane createElementsComposite() {
		elementsTextArea = new JEditorPane("text/plain", "");
		elementsTextArea.setEditable(false);
		JScrollPane scrollPanel = new JScrollPane(elementsTextArea);
		scrollPanel.setPreferredSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
		return scrollPanel;
	}

	private JScrollPane createNSDefsTab(JTabbedPane folder) {
		JScrollPane item = createNSDefsComposite();
		folder.addTab("Namespace definitions", item);
		return item;
	}

	/**
	 *         Method createControl for displaying the Namespace definitions in
	 *         this modal dialog.
	 */
	private JScrollPane createNSDefsComposite() {
		nsDefsTextArea = new JEditorPane("text/plain", "");
		nsDefsTextArea.setEditable(false);
		JScrollPane scrollPanel = new JScrollPane(nsDefsTextArea);
		scrollPanel.setPreferredSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
		return scrollPanel;
	}

	// The following methods ensure coherence between the Working Data
	// (Real Data is only in the controller)

	/**
	 *         this update specialized method recreates the styledTextArea for
	 *         displaying the locations for the WSDL files in this modal dialog.
	 *         To be used when the tab is selected or the content is changed.
	 */
	private void updateWSDLView() {
		((DefaultListModel) styledTextList.getModel()).removeAllElements();
		// Each entry maps a namespace URI to a map whose keys are the file locations. The values
		// of that inner map are not read.
		Iterator it = controller.getFilesIterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			String uri = (String) e.getKey();
			Map locations = (Map) e.getValue();
			appendStyledText("Namespace URI : " + uri, false, Color.BLACK,
							Color.YELLOW, 0);
			appendStyledText("Location of WSDL file(s) : ", false, Color.BLACK,
							Color.CYAN, 0);
			// A null or empty map shows a red placeholder line that cannot be selected.
			if (locations == null || locations.isEmpty()) {
				appendStyledText("  No associated file", false, Color.RED,
								Color.CYAN, 0);
			} else {
				Iterator it2 = locations.entrySet().iterator();
				while (it2.hasNext()) {
					e = (Map.Entry) it2.next();
					String location = (String) e.getKey();
					// Only location lines are selectable. The three-space indent is trimmed off
					// again in selectedLocation().
					appendStyledText("   " + location, true, Color.BLACK, Color.CYAN,
									0);
				}
			}
			// add a blank line between two URIs
			appendStyledText(" ", false, Color.BLACK, Color.WHITE, 0);
		}
	}

	private void appendStyledText(String s, boolean selectable, Color fg, Color bg,
					int style) {
		WSDLListData sData = new WSDLListData(s, selectable, fg, bg);
		((DefaultListModel)styledTextList.getModel()).addElement(sData);
	}

	/**
	 *         This method recreates the textArea for displaying the WSDL
	 *         element definitions in this modal dialog. To be used when the tab
	 *         is selected or the content is changed.
	 */
	private void updateElementsView() {
		// A new target on each call replaces the text instead of appending to the previous run.
		MyTextAreaAWT target = new MyTextAreaAWT(new JTextArea(""));
		controller.displayElements(target);
		elementsTextArea.setText(target.getText());
		// Scrolls back to the top after the text is replaced.
		elementsTextArea.setCaretPosition(0);
	}

	/**
	 *         This method recreates the textArea for displaying the Namespace
	 *         definitions in this modal dialog. To be used when the tab
	 *         is selected or the content is changed.
	 */
	private void updateNSDefsView() {
		MyTextAreaAWT target = new MyTextAreaAWT(new JTextArea(""));
		controller.displayNSDefs(target);
		nsDefsTextArea.setText(target.getText());
		nsDefsTextArea.setCaretPosition(0);
	}

	/**
	 *         this method pops up a fileMode dialog and if a file was specified,
	 *         the associated URI is retrieved from the WSDL file and it is
	 *         added to the working data and the local WSDL file location is
	 *         added to the working data also. This does not change the real
	 *         data.
	 */
	private void addPressed(boolean local) {
		// Used only to show the error messages below.
		MyFrameAWT frame = new MyFrameAWT((Frame) this.getOwner());
		try {
			if (local) {
				MyFrameAWT myFrame = new MyFrameAWT((Frame) this.getOwner());
				File result = myFrame.showOpenDialog();
				// If the chooser is cancelled, the method returns with no refresh and the
				// directory unchanged.
				if (result==null) return;
				// Remembers the folder of the chosen file for the next open dialog.
				Settings.currentDirectory=new File(result.getPath());
				if (result != null)
					controller.loadLocal(result);
			} else {
				String sURL = remoteURL.getText();

				/* Cope with the case someone has entered -
				 * the http:// string rather than just server name
				*/

				if (sURL!=null && sURL.length()> "http://".length() &&
										sURL.substring(0,"http://".length()).compareToIgnoreCase("http://")==0)
					sURL =  sURL.substring("http://".length());

				// An empty field loads nothing.
				if (sURL!= null && !sURL.equals("")) controller.loadRemote("http://" + sURL);
			}


		} catch (FileNotFoundException fnfe) {
			frame.openDialogMessage("Error", "File not found: " + fnfe.getMessage());
		} catch (MalformedURLException mue) {
			frame.openDialogMessage("Error", "Invalid URL: " + mue.getMessage());
		} catch (WSDLException we) {
			frame.openDialogMessage("Error", "WSDL exception: " + we.getMessage());
		}
		// update the display
		updateWSDLView();
	}

	/**
	 *         this method removes the file for the line selected from the
	 *         working data and then update the view. This does not change the
	 *         real data.
	 */
	private void removePressed() {
		String location = selectedLocation();

		// skip empty lines that should not be selectable
		if (location.length() != 0) {
			controller.removeWSDLFile(location);
			// update the display
			updateWSDLView();
		}
	}

	/**
	 *         <P>
	 *         This method returns the selected line trimmed that has the WSDL
	 *         file location. An empty string is returned if the selection is
	 *         inexistent, or not corresponding to a line with a file location.
	 */
	private String selectedLocation() {
		String selLine;
		WSDLListData data = (WSDLListData) styledTextList.getSelectedValue();
		if (data == null) {
			selLine = "";
		} else if (!data.isSelectable()) {
			selLine = "";
		} else {
			// Trimming removes the indent added when the line was appended.
			selLine = data.toString().trim();
		}
		return selLine;
	}

	/**
	 * One label is reused to paint every cell. It is opaque so each line's background colour is
	 * drawn.
	 */
	private static class WSDLListRenderer extends JLabel implements ListCellRenderer {

		private final WSDLFileLocationAWT	outer;

		public WSDLListRenderer(WSDLFileLocationAWT parent) {
			super();
			outer = parent;
			setOpaque(true);
			setHorizontalAlignment(SwingConstants.LEFT);
			setVerticalAlignment(SwingConstants.CENTER);
		}

		public Component getListCellRendererComponent(JList list, Object value,
						int index, boolean isSelected, boolean cellHasFocus) {
			WSDLListData data = (WSDLListData) value;
			setText(data.toString());
			setForeground(data.getForeground());
			// Header, placeholder and blank lines keep their own background even when selected, so
			// only location lines look highlighted.
			if (isSelected && data.isSelectable()) {
				setBackground(list.getSelectionBackground());
			} else {
				setBackground(data.getBackground());
			}
			return this;
		}
	}

	/**
	 * Immutable line of the list. toString() gives both the displayed text and the location passed
	 * to removal.
	 */
	private class WSDLListData {

		private final String	text;
		private final boolean	selectable;
		private final Color		foreground;
		private final Color		background;

		public WSDLListData(String text, boolean selectable, Color foreground,
						Color background) {
			this.text = text;
			this.selectable = selectable;
			this.foreground = foreground;
			this.background = background;
		}

		public String toString() {
			return text;
		}

		public boolean isSelectable() {
			return selectable;
		}

		public Color getBackground() {
			return background;
		}

		public Color getForeground() {
			return foreground;
		}
	}

}
