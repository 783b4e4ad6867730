/*
 * Queries a JAXR registry for organizations and shows them in a Swing table. makeConnectionURL
 * must run first to open the connection and reset the stored results. executeQuery then searches
 * by name pattern, copies the hits into vectOrg, builds the table through prepareTable and closes
 * the connection. executeFilterQuery narrows the last query's organizations by key, contact,
 * service and access URI, then rebuilds the table. Selecting a row opens a modal services dialog,
 * and its button, through the inner WSDL listener, connects to the chosen WSDL access URI while a
 * progress dialog is shown.
 */
package org.objectweb.zenflow.uddi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.registry.BulkResponse;
import javax.xml.registry.BusinessQueryManager;
import javax.xml.registry.Connection;
import javax.xml.registry.ConnectionFactory;
import javax.xml.registry.JAXRException;
import javax.xml.registry.RegistryService;
import javax.xml.registry.infomodel.EmailAddress;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.PersonName;
import javax.xml.registry.infomodel.RegistryObject;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;
import javax.xml.registry.infomodel.TelephoneNumber;
import javax.xml.registry.infomodel.User;

import org.objectweb.zenflow.dialogClasses.MyTableModel;
import org.objectweb.zenflow.wsdl.WsdlConnection;

/*
 * Class ConnectionURL
 *
 * public Connection connection = null;
 *	public Vector vectOrg = new Vector ();
 *
 *	public ConnectionURL( JDialog parent, ConnectionDialog dlg) - 
 *		Creates a new ConnectionURL object
 *
 *	public void makeConnectionURL( String URL) - 
 *		connects to the URI 'URL'
 *
 *	public void close( ) - 
 *		closes the connection
 *
 *	public void executeQuery( String nameSearch ) throws Exception - 
 *		search for the name 'namesearch' in the URI 'connect'
 *
 *	public void convertToVector (Collection connect) - 
 *		adds the organizations found in connect to the vector 'vectOrg'
 *
 *	private String getKey(RegistryObject ro) throws JAXRexception 
 *
 *	private String getName(RegistryObject ro) throws JAXRexception 
 *
 *	private String getDescription(RegistryObject ro) throws JAXRexception 
 *
 *	public void prepareTable() - 
 *		prepare the table with data from the vector vectOrg to be added to the scrollpane
 *
 * 	void Services( int index ) - 
 *		shows the services of the organization at the given row of our table
 *
 *	JTable Table() - 
 *		returns the table of organizations
 *
 *	public void executeFilterQuery(String name, String key, String service, String serviceDescr, String accessUri, String contactName)
 *		fill the vector 'vectOrg' with the organizations matching the arguments
 */


class ConnectionURL {

	public Connection connection = null;
	/**
	 * Rows of the current table, in display order, so a selected row index is also an index into
	 * this vector.
	 */
	public Vector vectOrg = new Vector ();
	/**
	 * Replaced by prepareTable on every query or filter, so callers must fetch it again through
	 * Table() afterwards.
	 */
	JTable table = new JTable();

	/**
	 * Shared between Services, which fills them, and the WSDL listener, which reads the selected
	 * index of patternList as an index into patternExamples.
	 */
	JComboBox patternList;
	String patternExamples[];
	/**
	 * The unfiltered result of the last query; executeFilterQuery reads it so filters can be
	 * reapplied without querying again.
	 */
	Collection organizations;
	JDialog the_parent;

	public ConnectionURL( JDialog parent, ConnectionDialog dlg) {
		the_parent = parent;
	}

	/**
	 * The given string becomes the registry's query manager URL; organizations is emptied before
	 * connecting, so a filter attempted before any query reports nothing to filter.
	 */
	public void makeConnectionURL(String connect) {
		Properties props = new Properties();				
		props.setProperty("javax.xml.registry.queryManagerURL",	connect);
		organizations = new ArrayList();
		try {
			ConnectionFactory connFactory = ConnectionFactory.newInstance();
			connFactory.setProperties(props);
			connection = connFactory.createConnection();
		} catch (JAXRException e) {
			JOptionPane.showMessageDialog( null,
							"Error creating new connection.\n" + e,
							 "Error:",
							JOptionPane.ERROR_MESSAGE);
			if (connection != null) { 
				try {
					connection.close();
				} catch (JAXRException ee) {
					JOptionPane.showMessageDialog( null,
								"Error closing connection.\n" + ee,
								 "Error:",
								JOptionPane.ERROR_MESSAGE);
				}
			}
		} 
	}
	
	/**
	 * Errors while closing are ignored; a null connection (before any makeConnectionURL) would
	 * throw a NullPointerException here.
	 */
	public void close( ) {
		try { connection.close();
		} catch (JAXRException e) {}
	}

	/**
	 * Any failure, including errors reported inside the registry response, is rethrown as one
	 * generic Exception, and the connection is closed in finally, so each further query needs
	 * makeConnectionURL first.
	 */
	public void executeQuery(String namePattern) throws Exception {
		BusinessQueryManager queryMgr = null;
		BulkResponse response = null;
		try {
			RegistryService rs = connection.getRegistryService();
			queryMgr = rs.getBusinessQueryManager();

			Collection findQualifiers = new ArrayList();
			// Asks the registry to return organizations sorted by name in descending order.
			findQualifiers.add("sortByNameDesc");

			Collection namePatterns = new ArrayList();
			namePatterns.add(namePattern);

			// Only the name pattern is supplied; the classification, specification, external
			// identifier and external link arguments are null, so they do not restrict the search.
			response = queryMgr.findOrganizations( findQualifiers, namePatterns,
								null,
								null, null, null);

			Collection errs = response.getExceptions();
			if (errs != null) {
				Iterator iter = errs.iterator();
				// The first reported exception alone is enough to abort the query.
				if (iter.hasNext()) {
					Object err = iter.next();
					throw new Exception ("Error ocurred finding organizations");
				}
			}
			organizations = response.getCollection();
			if (organizations.isEmpty()) {
				JOptionPane.showMessageDialog( null, "No organizations were found.");
				// An empty result is replaced with a fresh empty list, so later filtering takes
				// the nothing-to-filter path.
				organizations = new ArrayList();
			}
			
			convertToVector( organizations );
			prepareTable();
		} catch (Exception e) {
			throw new Exception ("Error ocurred finding organizations");
		}	finally {
			if (connection != null) {
				connection.close();
			} 
		}
	}


	/**
	 * Appends to whatever vectOrg already holds; each element is cast to Organization, so a
	 * non-Organization element throws ClassCastException.
	 */
	public void convertToVector (Collection connect) {
		Iterator i = connect.iterator();
		while (i.hasNext()) {
			Organization org = (Organization) i.next();
			vectOrg.add(org);
		}
	}


	/**
	 * A missing key object surfaces as a NullPointerException and is turned into a placeholder
	 * text; getName and getDescription below handle a missing name or description the same way.
	 */
	private String getKey(RegistryObject ro) throws JAXRException {
		try {
			return ro.getKey().getId();
		}
		catch (NullPointerException e) { 
			return "No Key";
		}
	}

	
	private String getName(RegistryObject ro) throws JAXRException {
		try {
			return ro.getName().getValue();
		}
		catch (NullPointerException e) { 
			return "No Key";
		}
	}

	
	private String getDescription(RegistryObject ro) throws JAXRException {
		try {
			return ro.getDescription().getValue();
		}
		catch (NullPointerException e) { 
			return "No Description";
		}
	}


	/**
	 * Builds one String row per organization in vectOrg order: name, key, contact full name,
	 * phones, emails and whether any service exists. Any exception is printed and leaves the
	 * previous table in place.
	 */
	public void prepareTable() {
	try {
		String[][] data = new String[ vectOrg.size() ][7];
		Enumeration enum1 = vectOrg.elements();
		int i = 0;
		User pc = null;

		while (enum1.hasMoreElements()) {
			Organization org  = (Organization) enum1.nextElement();                     
			data[i][0] = getName(org);
			data[i][1] = getKey(org);
			
			pc = org.getPrimaryContact();
			if (pc != null) {
				PersonName pn = pc.getPersonName();
				data[i][2] = pn.getFullName();
				Iterator tn = pc.getTelephoneNumbers(null).iterator();
				// Each number is appended with a trailing newline after a leading space, e.g. two
				// numbers 111 and 222 give " 111\n222\n"; emails below follow the same pattern.
				data[i][3] = " ";
				while (tn.hasNext()) {
					TelephoneNumber num = (TelephoneNumber) tn.next();
					data[i][3] += num.getNumber() + "\n";
				}
		
				Iterator ea = pc.getEmailAddresses().iterator();
				data[i][4] = " ";
				while (ea.hasNext()) {
					EmailAddress eadd = (EmailAddress) ea.next();
					data[i][4] += eadd.getAddress() + "\n";
				}
			}

			// Only checks whether the organization has at least one service; the services
			// themselves are listed on selection.
			if (org.getServices().iterator().hasNext()) 
				data[i][5] = "yes";
			else
				data[i][5] = "no";
			i++;
		}
	
		table = new JTable (new MyTableModel(data) {
			private static final long serialVersionUID = 3611980529655637731L;
			String[] columnNames = {"Org Name", "Org Key", "Name", "Phone Number", "Email", "Services"};
			
			public int getColumnCount() { 	return columnNames.length; }
			public String getColumnName(int column) { return columnNames[column];}
			public Class getColumnClass(int column) {
				return String.class; }
			public boolean isCellEditable(int row, int col) 
				{  	return false; }
		}); 

		// Doubled height leaves room for two lines of the multi-line phone and email cells.
		table.setRowHeight(table.getRowHeight()*2);
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(
		new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips intermediate events while the selection is still changing, so Services
				// runs once per completed click.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				if (!lsm.isSelectionEmpty()) {
						// Single selection mode guarantees one row, which maps directly to the
						// vectOrg position because rows were built in that order.
						int selectedRow = table.getSelectedRow();
						Services( selectedRow );
				}
			}
		});
		}catch (Exception e) { e.printStackTrace(); }
	}


	/**
	 * Method Services
	 * Shows the services of the organization at the given row, with a
	 * selector for the WSDL access URIs if there are any.
	 */
	void Services( int index ) {
		try {
			 	Enumeration enum1 = vectOrg.elements();
			 	Organization org = null;
			 	int i = 0;
			 	// Walks the enumeration index + 1 times to land on the element at index; for index
			 	// 2 the third organization is taken.
			 	while( i < index + 1) {
				 	org  = (Organization) enum1.nextElement();
				 	i++;
			 	}

				Collection tmp =org. getServices();
				Iterator i1 = tmp.iterator();  
				// Organizations without services get no dialog at all.
				if (i1.hasNext()) {
					JDialog jdialog_services = new JDialog(the_parent,"Services");
					jdialog_services.setModal(true);
					jdialog_services.setResizable(false);
					JPanel services = new JPanel();
					services.setLayout(new BorderLayout());
					javax.swing.border.Border mb4 = new EmptyBorder(5,5,5,5);
					javax.swing.border.Border lb2 = new BevelBorder(BevelBorder.LOWERED);
					javax.swing.border.Border cb2 = new CompoundBorder(mb4,lb2);
					javax.swing.border.Border cb3 = new CompoundBorder(cb2,mb4);
					services.setBorder(cb3);
                			JTextArea jTextArea1 = new JTextArea();
                			jTextArea1.setEditable(false);
					// Counts bindings whose access URI contains "wsdl" or "WSDL"; the count sizes
					// patternExamples, so the second pass below must apply the same test.
					int size = 0;    
					while (i1.hasNext()) {
						  Service serv = (Service) i1.next();                     
						  jTextArea1.append("\n Service Name: "+getName(serv)+"   \n");
						  jTextArea1.append(" Service Description: "+getDescription(serv)+"   \n");


			                	  Collection tmp1 = serv.getServiceBindings();
					  	  Iterator i2 = tmp1.iterator();
              			          while (i2.hasNext()){
						       ServiceBinding sb = (ServiceBinding) i2.next();
						       jTextArea1.append("  Binding Access URI: " + sb.getAccessURI() +"   \n");
						       if ( sb.getAccessURI() != null && ( (sb.getAccessURI().indexOf("wsdl") != -1 ) || (sb.getAccessURI().indexOf("WSDL") != -1))) 
						           size ++;
					  	  }

					}
					services.add(jTextArea1,BorderLayout.CENTER);

					JScrollPane scrollPane = new JScrollPane( services );
					jdialog_services.getContentPane().add("Center",scrollPane);

					if ( size != 0) {
				
						JPanel panelwsdl = new JPanel();
						panelwsdl.setBorder(cb3);
						panelwsdl.add(new Label("Access URI:"));
					
						// Second pass over the same services fills the array in the order the
						// bindings were counted, so combo box positions line up with array slots.
						patternExamples = new String[size];
						int key=0;
						Iterator it = tmp.iterator();
						while (it.hasNext()) {
							Service service1 = (Service) it.next();
							Collection tmp0 = service1.getServiceBindings();
					  		Iterator i2 = tmp0.iterator();
              				          	while (i2.hasNext()){
							       ServiceBinding sb = (ServiceBinding) i2.next();
							       
								if (sb.getAccessURI() != null && (sb.getAccessURI().indexOf("wsdl") != -1 || sb.getAccessURI().indexOf("WSDL") != -1)) {
							      		patternExamples[key] = sb.getAccessURI();
					  				key ++;
								}
							}
						}
						patternList = new JComboBox( patternExamples);
						panelwsdl.add( patternList);
						JButton jbuttonwsdl = new JButton("Click here");
						// Each services dialog gets its own WSDL listener, which owns a progress
						// dialog parented to this services dialog.
						jbuttonwsdl.addActionListener( new WSDL( jdialog_services));
						panelwsdl.add(jbuttonwsdl);
						jdialog_services.getContentPane().add("South",panelwsdl);
					}

					jdialog_services.setLocation(200,50);
					jdialog_services.pack();

					Toolkit toolkit = Toolkit.getDefaultToolkit();
					Dimension dim = toolkit.getScreenSize();
					// Overrides the earlier fixed location by centering the packed dialog on the
					// screen; the position must be computed after pack so the size is known.
					jdialog_services.setLocation((int)dim.getWidth()/2 - jdialog_services.getWidth()/2, (int)dim.getHeight()/2-jdialog_services.getHeight()/2);
					jdialog_services.setVisible(true);
				}
           				
		}
		catch (Exception e) { 
			// Any failure while building the dialog, including a row index past the end of
			// vectOrg, is shown as an error box with the exception message.
			JOptionPane.showMessageDialog( the_parent , e.getMessage() , "Error", JOptionPane.ERROR_MESSAGE);
		}
        			
	}


	/**
	 * Opens a connection to the selected WSDL access URI while a progress dialog is shown; reads
	 * patternList and patternExamples from the enclosing instance at click time.
	 */
	public class WSDL implements ActionListener {  
		ConnectionDialog dlg;

		public WSDL( JDialog parent) {
			dlg = new ConnectionDialog( parent);
		}

		/**
		 * The progress dialog is modal, so display blocks its thread; showing it on t0 lets t1
		 * build the WsdlConnection concurrently, handing it the dialog for feedback.
		 */
		public void actionPerformed(ActionEvent e) {
			  dlg.reset();
			  Thread t0 = new Thread (new Runnable() {
				public void run () {
					dlg.display();
				}
			  });

			  Thread t1 = new Thread (new Runnable() {
				public void run() {
			  		WsdlConnection wsdlc= new WsdlConnection( dlg, 
					patternExamples[patternList.getSelectedIndex()]);		
				}
			  });

			  t0.start();
			  t1.start();
		}
	}


	JTable Table() {
		return table;
	}


	/**
	 * Every empty criterion counts as matched; non-empty ones are case-sensitive substring tests,
	 * except key, which must equal the organization key exactly. The results replace vectOrg and
	 * the table is rebuilds from them.
	 */
	public void executeFilterQuery( String name, String key, String service, String serviceDescr, 
						String accessUri, String contactName) {
	try {
		if ( organizations.isEmpty()) {
			JOptionPane.showMessageDialog( null, "There is no organizations to filter.");
			vectOrg = new Vector();
			return;
		}
		vectOrg = new Vector ();

		Organization org = null;
		Iterator i = organizations.iterator();
		while (i.hasNext()) {
			// Flags start at 0 for each organization, and one matching service or binding is
			// enough to set a service flag.
			int okcontname = 0, okname = 0, okservice = 0, okdescr = 0, okclassType = 0, okAccessUri = 0;
			org = (Organization)i.next();
			if ( key.length() > 0) {
				String okey = null;
				okey = this.getKey( org);
				if ( okey != null)
					if (okey.equals(key))
						okname = 1;
			}
			else okname = 1;

			// Matches against the primary contact's full name only; an organization without a
			// primary contact fails a non-empty contact filter.
			if ( contactName.length() > 0) {
				User u = org.getPrimaryContact();
				if ( u != null) {
					String userName = null;
					userName = u.getPersonName().getFullName();
					if ( userName != null)
						if ( userName.indexOf(contactName) != -1)
							okcontname = 1;
				}			
			}
			else okcontname = 1;

			Collection tmp = org.getServices(); 
			Iterator itServ = tmp.iterator();

			if (service.length() <= 0)
				   okservice=1;
			if (serviceDescr.length() <= 0)
				   okdescr=1;
			if (accessUri.length() <= 0)
				   okAccessUri=1;

			if (!tmp.isEmpty())
				while (itServ.hasNext()) {
					Service serv = (Service) itServ.next();
					String s = null;
					s = getName( serv);
				    if ( service.length() <= 0) {
				    }
				    else {
					if (service.length() > 0)
						if ( s != null )
							if ( s.length() > 0)
								if ( s.indexOf(service) != -1)
									okservice = 1;
				    }

				    s = getDescription( serv);
					if ( serviceDescr.length() <= 0) {
					}
					else {
						if ( serviceDescr != null )
							if ( s != null )
								if ( s.length() > 0)
									if ( s.indexOf(serviceDescr) != -1)
										okdescr = 1;
					}

					Collection tmpBinding = serv.getServiceBindings();
					Iterator itBin = tmpBinding.iterator();
					if (!tmpBinding.isEmpty())
					while (itBin.hasNext()) {
						ServiceBinding bind = (ServiceBinding) itBin.next();
						if (accessUri.length() > 0) {
							if ( accessUri != null)
								if ( bind.getAccessURI() != null)
									if ( bind.getAccessURI().length() > 0)
										if ( bind.getAccessURI().indexOf(accessUri) != -1)
											okAccessUri = 1;                                             
					}
				}
			}

			// The organization is kept only when all criteria pass; with an empty accessUri
			// okAccessUri is already 1, so the second branch adds nothing new.
			if ((okcontname != 0) && (okname != 0) && (okservice != 0) && (okdescr != 0)) {
				if( (okAccessUri != 0))
					vectOrg.add(org);
				else if ( accessUri.length() <= 0)
					vectOrg.add(org);            	  
			}
		}
		prepareTable();
	}
	catch (Exception e) { 
		// An error, such as a filter run before makeConnectionURL, leaves vectOrg holding any rows
		// added before it occurred and the table unchanged.
		JOptionPane.showMessageDialog(null, " Error occurred filtering organizations\n" + e, "Error:", JOptionPane.ERROR_MESSAGE); }
	}



}
