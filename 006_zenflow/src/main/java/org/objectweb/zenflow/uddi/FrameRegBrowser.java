/*
 * Shows a modal UDDI registry browser: a top bar picks a registry location from an editable list
 * stored in address.uddi, and a split pane puts six filter fields on the left and a result table
 * on the right. Connect, Show all and Search each start two threads: one shows the shared
 * ConnectionDialog, and the other, handed to it through setThread, does the work and writes
 * progress lines into it. Connect opens the ConnectionURL kept in connection. Show all and a
 * search with an empty organization name reuse that connection, while a search with an
 * organization name opens a separate filter_connection. After every action the right side is
 * rebuilt around the returned Table(), and the left panel IPanel is kept. Each connect moves the
 * chosen location to the top of address.uddi.
 */
package org.objectweb.zenflow.uddi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Class that shows the window with the interface of the URL connectionURL. 
 */
public class FrameRegBrowser  {
// center panels
	JDialog frame;
	/**
	 * patternPanel is the top location bar, IPanel the left filter column reused in every rebuild,
	 * and Dpanel the right result area. splitPane joins IPanel and Dpanel, and splitPaneTotal
	 * wraps it with a border; the handlers replace all but IPanel.
	 */
	JPanel patternPanel;
	JPanel IPanel;
	JScrollPane areaScrollPane;
	JPanel Dpanel;
	JSplitPane splitPane;
	JPanel splitPaneTotal;

	// label for the pattern
	JLabel patternLabel; 

	// buttons
	JButton connectButton; 

	// examples of pattern
	String[] patternExamples;
	// combobox
	JComboBox patternList; 

	// text fields
	JTextField orgNameField; 
	/**
	 * The six filter fields are read as plain text by the search handler and cleared by Show all.
	 * Their on-screen order is set by the IPanel.add calls in the constructor, not by this
	 * declaration order.
	 */
	JTextField orgKeyField; 
	JTextField serviceNameField; 
	JTextField serviceDescField; 
	JTextField BindingURiField; 
	JTextField ContactNameField; 

	/**
	 * cb puts 5 pixels of empty padding outside a lowered bevel. The panels use CompoundBorder(cb,
	 * eb), which adds another 5 pixels inside the bevel.
	 */
	EmptyBorder eb = new EmptyBorder(5,5,5,5);
	BevelBorder bb = new BevelBorder(BevelBorder.LOWERED); 
	CompoundBorder cb = new CompoundBorder(eb, bb);

	/**
	 * connection is set only by Connect and is reused by Show all and by searches without an
	 * organization name; both of those refuse to run while it is null. filter_connection is
	 * replaced on every search that has an organization name.
	 */
	ConnectionURL connection = null;
	ConnectionURL filter_connection = null;
	String resultado_cons;
	/**
	 * A single ConnectionDialog serves every action: each handler resets it, shows it on one
	 * thread and writes its progress into it from another.
	 */
	ConnectionDialog dlg;

	Frame the_parent;
	
	/**
   *Constructs the browser of a new <code>FrameRegBrowser</code>.
	 */
	public FrameRegBrowser(Frame the_parent) {
		
		// elementos declaration	
		this.the_parent = the_parent;
		// The dialog is modal, so the setVisible(true) at the end of this constructor blocks the
		// caller until the dialog is closed.
		frame = new JDialog(the_parent);
		frame.setModal(true);
		frame.setResizable(true);

		// dlg is created before the file access below because the I/O error paths report through
		// dlg.error.
		dlg = new ConnectionDialog(frame);

		patternLabel = new JLabel("  Registry Location:  ");
		patternLabel.setForeground(Color.black);

		connectButton = new JButton("Connect");
		connectButton.setEnabled(true);
		connectButton.setSize(40,10);
		connectButton.addActionListener(new eventHandler_connectB());


		// Opening address.uddi in append mode creates it if absent without erasing existing lines,
		// so patternExamplesReader can open it right after.
		try {
			new FileWriter("address.uddi",true);
		}catch (IOException e) {
			dlg.error("Input / output exception");
		}
		
		// obtain the UDDI registry locations
		patternExamplesReader();


		// The combo lists the saved locations, most recently connected first, and starts with the
		// first one selected. Being editable, it lets a new location be typed, which Connect then
		// saves.
		patternList = new JComboBox(patternExamples);
		patternList.setEditable(true);
		patternList.setPreferredSize(new Dimension(150,20));


		patternPanel = new JPanel();
		patternPanel.setBorder(new CompoundBorder(cb, eb));
		patternPanel.setLayout(new BoxLayout(patternPanel, BoxLayout.X_AXIS));
		patternPanel.add(patternLabel);
		patternPanel.add(patternList);
		patternPanel.add(connectButton);

		Box b1 = Box.createHorizontalBox();
		b1.setSize(100,85);
		Box b2 = Box.createHorizontalBox();
		b2.setSize(100,15);
		Box b3 = Box.createHorizontalBox();
		b3.setSize(100,15);
		Box b4 = Box.createHorizontalBox();
		b4.setSize(100,15);
		Box b5 = Box.createHorizontalBox();
		b5.setSize(100,30);
		Box b6 = Box.createHorizontalBox();
		b6.setSize(100,15);
		Box b7 = Box.createHorizontalBox();
		b7.setSize(100,30);
		Box b8 = Box.createHorizontalBox();
		b8.setSize(100,15);
		Box b9 = Box.createHorizontalBox();
		b9.setSize(100,15);

		// Each of panel1 to panel6 stacks one label above its text field.
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
		JPanel panel2 = new JPanel();
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		JPanel panel3 = new JPanel();
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.Y_AXIS));
		JPanel panel4 = new JPanel();
		panel4.setLayout(new BoxLayout(panel4, BoxLayout.Y_AXIS));
		JPanel panel5 = new JPanel();
		panel5.setLayout(new BoxLayout(panel5, BoxLayout.Y_AXIS));
		JPanel panel6 = new JPanel();
		panel6.setLayout(new BoxLayout(panel6, BoxLayout.Y_AXIS));

		orgNameField = new JTextField();
		orgKeyField = new JTextField();
		serviceNameField = new JTextField();
		serviceDescField = new JTextField();
		BindingURiField = new JTextField();
		ContactNameField = new JTextField();

		JLabel orgNameLabel = new JLabel("  Org. Name Key Word: ");
		orgNameLabel.setForeground(Color.DARK_GRAY);
		orgNameField.setSize(40,8);
		orgNameField.setEditable(true);
		JLabel orgKeyLabel = new JLabel("  Organization key: ");
		orgKeyLabel.setForeground(Color.DARK_GRAY);
		orgKeyField.setSize(40,8);
		orgKeyField.setEditable(true);
		JLabel ContactNameLabel = new JLabel("  Contact Name Key Word: ");
		ContactNameLabel.setForeground(Color.DARK_GRAY);
		ContactNameField.setSize(40,8);
		ContactNameField.setEditable(true);
		JLabel serviceNameLabel = new JLabel("  Service Name Key Word: ");
		serviceNameLabel.setForeground(Color.DARK_GRAY);
		serviceNameField.setSize(40,8);
		serviceNameField.setEditable(true);
		JLabel serviceDescLabel = new JLabel("  Service Desc. Key Word: ");
		serviceDescLabel.setForeground(Color.DARK_GRAY);
		serviceDescField.setSize(40,8);
		serviceDescField.setEditable(true);
		JLabel BindingURILabel = new JLabel("  Binding URI Key Word: ");
		BindingURILabel.setForeground(Color.DARK_GRAY);
		BindingURiField.setSize(40,8);
		BindingURiField.setEditable(true);

		JButton searchB = new JButton(" Search ");
		searchB.setSize(40,10);
		searchB.addActionListener(new eventHandler_searchNameB());
		JButton showallB = new JButton(" Show all ");
		showallB.setSize(40,10);
		showallB.addActionListener(new eventHandler_showAll());
		JPanel Bpanel = new JPanel();
		Bpanel.setLayout(new BorderLayout());
		Bpanel.add(BorderLayout.WEST, showallB);
		Bpanel.add(BorderLayout.EAST, searchB);

		panel1.add(orgNameLabel);
		panel1.add(orgNameField);
		panel2.add(orgKeyLabel);
		panel2.add(orgKeyField);
		panel3.add(serviceNameLabel);
		panel3.add(serviceNameField);
		panel4.add(serviceDescLabel);
		panel4.add(serviceDescField);
		panel5.add(BindingURILabel);
		panel5.add(BindingURiField);
    panel6.add(ContactNameLabel);
		panel6.add(ContactNameField);

		IPanel = new JPanel();
		IPanel.setLayout(new BoxLayout(IPanel, BoxLayout.Y_AXIS));
		IPanel.setBorder(new TitledBorder(null, "Filter Criteria"));
		// On screen the order is org name, org key, contact name, service name, service
		// description, binding URI, then the buttons. The 15-pixel rigid areas are fixed gaps, and
		// the final 350-pixel one fills the space below the buttons.
		IPanel.add(Box.createRigidArea(new Dimension(200,15)));
		IPanel.add(panel1);
		IPanel.add(Box.createRigidArea(new Dimension(200,15)));
		IPanel.add(panel2);
		IPanel.add(Box.createRigidArea(new Dimension(200,15)));
		IPanel.add(panel6);
		IPanel.add(Box.createRigidArea(new Dimension(200,15)));
    IPanel.add(panel3);
		IPanel.add(Box.createRigidArea(new Dimension(200,15)));
		IPanel.add(panel4);
		IPanel.add(Box.createRigidArea(new Dimension(200,15)));
		IPanel.add(panel5);
		IPanel.add(Box.createRigidArea(new Dimension(200,30)));
		IPanel.add(Bpanel);
		IPanel.add(Box.createRigidArea(new Dimension(200,350)));
    	
		// Dpanel starts empty and white until an action replaces it with a panel holding a result
		// table.
		Dpanel = new JPanel();
		Dpanel.setBackground(Color.WHITE);
		Dpanel.setLayout(new BorderLayout());


		// The value 1 is JSplitPane.HORIZONTAL_SPLIT, so the filters sit on the left and the
		// results on the right, with the divider 280 pixels from the left edge.
		splitPane = new JSplitPane(1,IPanel,Dpanel);
		splitPane.setDividerLocation(280);
		splitPane.setContinuousLayout(true);


		splitPaneTotal = new JPanel();
		splitPaneTotal.setBorder(new CompoundBorder(cb, eb));
		splitPaneTotal.setLayout(new BorderLayout());
		splitPaneTotal.add(BorderLayout.CENTER,splitPane);
		splitPaneTotal.setEnabled(true);

		frame.getContentPane().add(patternPanel, BorderLayout.NORTH); 
		frame.getContentPane().add(splitPaneTotal, BorderLayout.CENTER);							
		frame.setTitle(" UDDI Registry Browser");
		// Closing the window disposes the dialog, which also lets the constructor's blocking
		// setVisible call return.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				((JDialog)e.getSource()).dispose();
			}
		});
		frame.setSize(800, 650); 
		frame.setLocation(100, 50);
		// Shown last, after all content is in place, because for a modal dialog this call does not
		// return until the dialog is closed.
		frame.setVisible(true);



	}


	/**
	 *Returns the connection dialog of the connection.
	 */
	public ConnectionDialog getConnectionDialog() {
		// This is the same instance that all three button handlers reset and write progress into.
		return dlg;
	}

	//////////////////////////////////////////////////////
	/////////////////// URL Button Functions /////////////
	///////////////////////////////////////////////////////

	/**
	 * Event handler for the button connect. 
 * Allows to connect to a  URL
	 */
	private class eventHandler_connectB implements ActionListener {
		public void actionPerformed(ActionEvent e) {			
			dlg.reset();

			// Two threads are started. t1 shows the modal dialog (display() blocks until OK), t2 does
			// the work and is handed to the dialog through setThread.
			Thread t1 = (new Thread(new Runnable() { 
				public void run() { 
					dlg.display();
				}
			}));

			Thread t2 = (new Thread(new Runnable() { 
				public void run() { 
					int error = 0;
                    dlg.setMessage("\n");
					dlg.setMessage("    Connection to UDDI registry \n");
					dlg.setMessage("  -------------------------------\n\n");

					// This runs before the selection is read. It saves the typed or chosen
					// location at the top of address.uddi and rebuilds patternList, whose new
					// model selects item 0, so index is 0 and url is the location just saved. For
					// example, choosing b from [a, c, b] rewrites the file as [b, a, c] and sets
					// url to b.
					ReplacePatternPanel();
					int index = patternList.getSelectedIndex();
					String url = patternExamples[index];

					// The previous main connection is closed before the field is overwritten with
					// a new ConnectionURL tied to the same dialog.
					if (connection != null) 
						connection.close();

					connection = new ConnectionURL((JDialog)dlg.getParent(),dlg);
	
					dlg.setMessage("Making URL connection...........................");
					
					// A failure only sets error instead of returning, so the query, the table
					// rebuild and the final status message still run.
					try {
						connection.makeConnectionURL(url);
						dlg.setMessage("OK\n");
					}catch(Exception et) {
						dlg.setMessage("ERROR\n");
						error = 1;
					}
		
					dlg.setMessage("Executing query.................................");
					try {
						// "%%" is the search handler's "%" + keyword + "%" wrapping with an empty
						// keyword. This step prints ERROR when connecting already failed, even if
						// the query itself returns normally.
						connection.executeQuery("%%");					
						if (error == 0)
							dlg.setMessage("OK\n");	
						else
							dlg.setMessage("ERROR\n");												
					}catch(Exception ee) {
						dlg.setMessage("ERROR\n");
						error = 1;
					}		

					dlg.setMessage("Setting frame...................................");					
 					// The old center panel is removed and a new split pane is built around the
 					// same IPanel, so the filter fields keep their text while the right side shows
 					// connection.Table().
 					frame.getContentPane().remove(splitPaneTotal);
	
					areaScrollPane = new JScrollPane(connection.Table());

					Dpanel = new JPanel();
					Dpanel.setBackground(Color.WHITE);
					Dpanel.setLayout(new BorderLayout());
					Dpanel.add(areaScrollPane);

					splitPane = new JSplitPane(1,IPanel,Dpanel);
					splitPane.setDividerLocation(280);
					splitPane.setContinuousLayout(true);

					splitPaneTotal = new JPanel();
					splitPaneTotal.setBorder(new CompoundBorder(cb, eb));
					splitPaneTotal.setLayout(new BorderLayout());
					splitPaneTotal.add(BorderLayout.CENTER,splitPane);
		
					frame.getContentPane().add(splitPaneTotal, BorderLayout.CENTER);
			
    				// This call follows the content-pane swap; the same step ends each of the
    				// three handlers.
    				frame.setVisible(true);

					if (error == 0) {
						dlg.setMessage("OK\n\n");					 	
						dlg.setMessage("Connection established");
					}
					else {
						dlg.setMessage("ERROR\n\n");					 	
						dlg.setMessage("Connection could not been established");
					}
					// active() is called only after the final status line has been written.
					dlg.active();	
			
				}
			}));
	
			// The dialog receives the worker thread before either thread starts.
			dlg.setThread(t2);

			t1.start();
			t2.start();
		}
	}

	/**
	 * Event handler for ShowAll URL UDDI
	 */
	private class eventHandler_showAll implements ActionListener {
		public void actionPerformed(ActionEvent e) {	
			// Without a prior Connect there is no connection to query, so only an error box
			// appears and no threads start.
			if (connection == null) {
				JOptionPane.showMessageDialog(null, "Connect to a registry first",
		                           "Error", JOptionPane.ERROR_MESSAGE);			
			}
			else 
				{
			dlg.reset();

			Thread t1 = (new Thread(new Runnable() { 
				public void run() { 
					dlg.display();
				}
			}));

			Thread t2 = (new Thread(new Runnable() { 
				public void run() { 
					int error = 0;
					dlg.setMessage("\n");
					dlg.setMessage("    Showing All UDDI registry \n");
					dlg.setMessage("  -----------------------------\n\n");
				
				

					// The fields are cleared so that the screen matches the six empty criteria
					// passed below.
					orgNameField.setText("");
					orgKeyField.setText("");
					serviceNameField.setText("");
					serviceDescField.setText("");
					BindingURiField.setText("");
					ContactNameField.setText("");

					dlg.setMessage("Executing filter query..........................");	
					try {
						// Six empty strings go in the same order the search handler uses: org
						// name, org key, service name, service description, binding URI, contact
						// name.
						connection.executeFilterQuery("","","","","","");					
					}catch(Exception et) {								
						dlg.setMessage("ERROR\n");
						error = 1;
					}		

					dlg.setMessage("Setting frame...................................");					
 					// The rebuild matches Connect's, again showing the main connection's table.
 					frame.getContentPane().remove(splitPaneTotal);


					areaScrollPane = new JScrollPane(connection.Table());
				
					
 
					Dpanel = new JPanel();
					Dpanel.setBackground(Color.WHITE);
					Dpanel.setLayout(new BorderLayout());
					Dpanel.add(areaScrollPane);

					splitPane = new JSplitPane(1,IPanel,Dpanel);
					splitPane.setDividerLocation(280);
					splitPane.setContinuousLayout(true);

					splitPaneTotal = new JPanel();
					splitPaneTotal.setBorder(new CompoundBorder(cb, eb));
					splitPaneTotal.setLayout(new BorderLayout());
					splitPaneTotal.add(BorderLayout.CENTER,splitPane);

					frame.getContentPane().add(splitPaneTotal, BorderLayout.CENTER);
			
    				frame.setVisible(true);

					if (error == 0) {

						dlg.setMessage("OK\n\n");					 	
						dlg.setMessage("Show all established");
					}
					else {
						dlg.setMessage("ERROR\n\n");					 	
						dlg.setMessage("Show all could not been established");
					}
					dlg.active();
				}
			}));

			dlg.setThread(t2);

			t1.start();
			t2.start();
			}
		}
	}


	/**
	 * Event handler for SearchB URL UDDI
	 */
	private class eventHandler_searchNameB implements ActionListener {
		public void actionPerformed(ActionEvent e) {	
			if (connection == null) {
				JOptionPane.showMessageDialog(null, "Connect to a registry first",
		                           "Error", JOptionPane.ERROR_MESSAGE);			
			}
			else {
			dlg.reset();

			Thread t1 = (new Thread(new Runnable() { 
				public void run() { 
					dlg.display();
				}
			}));

			Thread t2 = (new Thread(new Runnable() { 
				public void run() { 
					int error = 0;
					dlg.setMessage("\n");
					dlg.setMessage("    Searching UDDI registry \n");
					dlg.setMessage("  ---------------------------\n\n");
				

					// A non-empty org name takes a separate path: a new filter_connection to the
					// current location runs a name query and then the full filter. Otherwise the
					// existing connection runs only the filter.
					if (orgNameField.getText().length() > 0) {

						int index = patternList.getSelectedIndex();
						// In the editable combo, a typed location that is not in the list gives
						// index -1, so the raw selected text is used. A listed choice is taken
						// from patternExamples, and nothing is written to address.uddi here.
						String name = (index >= 0) ? patternExamples[index] : (String) patternList.getSelectedItem();
	
						// The main connection is left untouched; this branch's results are
						// displayed from filter_connection.
						filter_connection = new ConnectionURL((JDialog)dlg.getParent(), dlg);

						dlg.setMessage("Making URL connection...........................");
					
						try {
							filter_connection.makeConnectionURL(name); 						
							dlg.setMessage("OK\n");											
						}catch(Exception et) {
							dlg.setMessage("ERROR\n");
							error = 1;
						}
		
						dlg.setMessage("Executing query.................................");
						try {

							String criteria = orgNameField.getText();	
				
							// The keyword is wrapped in percent signs, so acme becomes %acme%, the
							// same shape as Connect's %% with an empty keyword.
							criteria = "%" + criteria + "%";

							filter_connection.executeQuery(criteria);						
							if (error == 0)
								dlg.setMessage("OK\n");	
							else
								dlg.setMessage("ERROR\n");												
						}catch(Exception ee) {
							dlg.setMessage("ERROR\n");
							error = 1;
						}

						dlg.setMessage("Executing filter query..........................");
				
						try {


							// This runs even after an earlier failure, and the org name is passed
							// raw here, without the % wrapping used for executeQuery.
							filter_connection.executeFilterQuery(orgNameField.getText(), orgKeyField.getText(),
							serviceNameField.getText(), serviceDescField.getText(), BindingURiField.getText(),
							ContactNameField.getText());	
					
							if (error == 0)
								dlg.setMessage("OK\n");	
							else
								dlg.setMessage("ERROR\n");												
						}catch(Exception ff) {																		
							dlg.setMessage("ERROR\n");
							error = 1;
						}		
					}else
					{
						dlg.setMessage("Executing filter query..........................");				
						try {
							connection.executeFilterQuery(orgNameField.getText(), orgKeyField.getText(),
							serviceNameField.getText(), serviceDescField.getText(), BindingURiField.getText(),
							ContactNameField.getText());					
							// In this branch no earlier step can set error, so OK depends only on
							// this one call.
							dlg.setMessage("OK\n");					
						}catch(Exception ee) {
							dlg.setMessage("ERROR\n");
							error = 1;
						}
					}

					dlg.setMessage("Setting frame...................................");					
 					frame.getContentPane().remove(splitPaneTotal);

					// The same non-empty org name test picks filter_connection's table; otherwise
					// the main connection's table is shown.
					if (orgNameField.getText().length() > 0) {						
						areaScrollPane = new JScrollPane(filter_connection.Table());
					}else
					{
						areaScrollPane = new JScrollPane(connection.Table());
					}

					Dpanel = new JPanel();
					Dpanel.setBackground(Color.WHITE);
					Dpanel.setLayout(new BorderLayout());
					Dpanel.add(areaScrollPane);

					splitPane = new JSplitPane(1,IPanel,Dpanel);
					splitPane.setDividerLocation(280);
					splitPane.setContinuousLayout(true);

					splitPaneTotal = new JPanel();
					splitPaneTotal.setBorder(new CompoundBorder(cb, eb));
					splitPaneTotal.setLayout(new BorderLayout());
					splitPaneTotal.add(BorderLayout.CENTER,splitPane);

					frame.getContentPane().add(splitPaneTotal, BorderLayout.CENTER);
			
    				frame.setVisible(true);

					if (error == 0) {

						dlg.setMessage("OK\n\n");					 	
						dlg.setMessage("Search established");
					}
					else {
						dlg.setMessage("ERROR\n\n");					 	
						dlg.setMessage("Search could not been established");
					}
					dlg.active();
				}
			}));

			dlg.setThread(t2);

			t1.start();
			t2.start();
		}
	}
	}

	////////////////////////////////////////////////////
	/////////////// Aux Methods for the Pattern Panel //
	////////////////////////////////////////////////////
	/**
	 * Read the patterns saved on the disk
	 */
	void patternExamplesReader() {
		// The file is read twice: once to count its lines and size the array, then again to fill
		// it. patternExamples therefore holds one entry per line in file order, and it is an empty
		// array for an empty file.
		try{	
			FileReader countFileReader = new FileReader("address.uddi");	
			BufferedReader countReader = new BufferedReader(countFileReader);
			String inputLine = null;
			int count=0;
			while ((inputLine = countReader.readLine()) != null)
				count ++;
			countReader.close();	

			patternExamples = new String[count];
			inputLine = null;
			int i=0;	

			FileReader readFileReader = new FileReader("address.uddi");	
			BufferedReader readReader = new BufferedReader(readFileReader);
			while ((inputLine = readReader.readLine()) != null) {
				patternExamples[i]= inputLine;			
				i++;
				inputLine= null;
			}	
			readReader.close();
		}catch(FileNotFoundException e) {
			// When the file is missing, patternExamples keeps its previous value, which is null on
			// the very first call.
			System.err.println ("File \"address.uddi\" not found");
		} catch (IOException e) {
			dlg.error("Input / output exception");
		}
	}

	/**
	 * Refresh the combo List
	 */
	void ReplacePatternPanel() {
		// equal becomes 1 once the selected location is found among the entries the loop examines.
		int equal = 0;	
		try {
			patternExamplesReader();
			int lengthInput= patternExamples.length;
			// Opening without append truncates address.uddi. It is then rewritten with the
			// selected item first, followed by the earlier entries that differ from it, so
			// duplicates of the selection are dropped.
			FileWriter fw = new FileWriter("address.uddi");
			BufferedWriter out = new BufferedWriter(fw);
			PrintWriter outFile = new PrintWriter(out);
			outFile.println(patternList.getSelectedItem());
			// With exactly ten entries, the loop examines only the first nine, so a new location
			// pushes out the tenth. For example, ten entries plus a new x gives x followed by
			// entries 0 to 8. A file with more than ten lines is copied whole, minus any matches.
			if (lengthInput == 10)
				lengthInput--;	
			for(int i=0; i < lengthInput ; i++)
				if(patternExamples[i].equals((String)patternList.getSelectedItem()))
					equal = 1;
				else
					outFile.println(patternExamples[i]);
			// If the selection matched one of the first nine, a slot was freed, so the tenth entry
			// is kept. For example, selecting entry 3 writes it, then entries 0 to 2, 4 to 8, and
			// 9, which is still ten lines.
			if (patternExamples.length==10)
				if (equal != 0)
					outFile.println(patternExamples[lengthInput]);
			outFile.close();
		}catch(IOException e) {dlg.error("Input / output exception");}
			// The top bar is rebuilt even when writing failed. The same label and connect button
			// go into a new panel, and a new combo read back from the file selects its first
			// entry, which is the location just saved when the write succeeded.
			frame.getContentPane().remove(patternPanel);
			patternPanel = new JPanel();
			patternPanel.setBorder(new CompoundBorder(cb, eb));
			patternPanel.setLayout(new BoxLayout(patternPanel, BoxLayout.X_AXIS));
			patternPanel.add(patternLabel);
			patternExamplesReader();
			patternList = new JComboBox(patternExamples);		
			patternList.setEditable(true);
			patternList.setPreferredSize(new Dimension(150,20));
			patternPanel.add(patternList);

			patternPanel.add(connectButton);
			frame.getContentPane().add(patternPanel, BorderLayout.NORTH);
	}
}
