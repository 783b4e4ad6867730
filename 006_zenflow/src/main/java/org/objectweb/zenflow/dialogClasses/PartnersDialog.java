/*
 * Shows a modal dialog for assigning partner names to the process's partnerLinks and writing the
 * result back to the process's BPEL data. The constructor reads the partner map, which is keyed by
 * partnerLink name and holds partner names, and works out which partnerLinks have no partner yet.
 * display() fills the table and the input row from that state and then blocks until the dialog is
 * disposed. Add and Remove edit the map and the free-link set together and then rebuild both
 * views. Only OK hands the map back through setPartners.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;

public class PartnersDialog extends JDialog{

	private JPanel contentPane;
	private JButton ok = new JButton("OK");
	private JButton cancel = new JButton("Cancel");
	private JButton add = new JButton("Add");
	private JButton remove = new JButton("Remove selected");
	private JLabel message = new JLabel(" ");
	private JLabel partnerName_st= new JLabel("Partner name :");
	private JTextField partnerName_tf = new JTextField("");
	private JLabel partnerLink_st= new JLabel("partnerLink :");
	private JComboBox partnerLink_cb;
	private PartnersTableModel tableModel;
	private JTable partnersTable;
	private AbsoluteLayout posLayout= new AbsoluteLayout();
	private BPELGlobalData BPELData;
	/**
	 * Maps partnerLink name to partner name; the constructor replaces this empty map with the one
	 * held by the BPEL data, so edits go to that map.
	 */
	private Map partners = new HashMap();
	/**
	 * TreeSet keeps the names sorted, so the combo box lists them alphabetically.
	 */
	private Set partnerLinkNames= new TreeSet();
	/**
	 * Kept equal to partnerLinkNames minus the keys of partners, so each partnerLink can carry at
	 * most one partner; add and remove update it together with the map.
	 */
	private Set freePartnerLinkNames= new TreeSet();
	
	public PartnersDialog(Frame parent,CMainObject process)
	{
		super( parent, true );
		setName("PartnersDialog");
		BPELData=process.getBPELData();
		partners=BPELData.getPartners();
		// Column 0 of each partnerLink row is taken as the partnerLink name.
		Object[][] plList=BPELData.getPartnerLinkList().getListObjects();
		for(int i=0;i<plList.length;i++)
			partnerLinkNames.add((String)plList[i][0]);
		Iterator it=partnerLinkNames.iterator();
		while(it.hasNext())
		{
			String pl=(String)it.next();
			if(!partners.containsKey(pl))
				freePartnerLinkNames.add(pl);
		}
		
		try 
		{
			// A failure here is only printed, so the dialog can still open with only some of its
			// components built.
			jbInit();			
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}		
	}
	
	private void jbInit() throws Exception 
	{
		 
		contentPane=(JPanel) getContentPane();
		contentPane.setLayout(posLayout);
		setSize(new Dimension(650, 400));
		setResizable(false);
		setTitle("Partners definition");
		// Starts with no rows; updatePartnersTable fills it each time display() runs.
		tableModel= new PartnersTableModel(this,null);
		partnerLink_cb=new JComboBox(new MyMutableComboBoxModel());
		// Layout from top to bottom: a message line at y=10, then the name/link/Add row at y=45,
		// then the table from y=80 to y=280, then Remove at y=290, then OK and Cancel at y=330.
		AbsoluteLayoutConstraints cKons=new AbsoluteLayoutConstraints();
		cKons.x=20;
		cKons.y=10;
		cKons.width=600;
		cKons.height=25;
		posLayout.setConstraints(message,cKons);
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=20;
		cKons.y=45;
		cKons.width=85;
		cKons.height=25;
		posLayout.setConstraints(partnerName_st,cKons);
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=110;
		cKons.y=45;
		cKons.width=150;
		cKons.height=25;
		posLayout.setConstraints(partnerName_tf,cKons);
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=285;
		cKons.y=45;				
		cKons.width=75;
		cKons.height=25;
		posLayout.setConstraints(partnerLink_st,cKons);
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=365;
		cKons.y=45;
		cKons.width=170;
		cKons.height=25;
		posLayout.setConstraints(partnerLink_cb,cKons);
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=550;
		cKons.y=45;
		cKons.width=60;
		cKons.height=25;
		posLayout.setConstraints(add,cKons);
		add.addActionListener(new ActionListener()
					{ 	public void actionPerformed(ActionEvent ae)
						{ 
							add_actionPerformed(); 
							}	 
						}); 
		partnersTable=new JTable(tableModel);
		
		
		JScrollPane pltsp=new JScrollPane(partnersTable);
		pltsp.setName("PartnersDialog_partnersTableScrollPane");
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=20;
		cKons.y=80;
		cKons.width=600;
		cKons.height=200;
		posLayout.setConstraints(pltsp,cKons);
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=230;
		cKons.y=290;
		cKons.width=140;
		cKons.height=25;
		posLayout.setConstraints(remove,cKons);
		remove.addActionListener(new ActionListener()
					{ 	public void actionPerformed(ActionEvent ae)
						{ 
							remove_actionPerformed(); 
							}	 
						}); 
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=190;
		cKons.y=330;
		cKons.width=100;
		cKons.height=25;
		posLayout.setConstraints(ok,cKons);
		ok.addActionListener(new ActionListener()
					{ 	public void actionPerformed(ActionEvent ae)
						{ 
							ok_actionPerformed(); 
							}	 
						});		
		cKons=new AbsoluteLayoutConstraints();
		cKons.x=310;
		cKons.y=330;
		cKons.width=100;
		cKons.height=25;
		posLayout.setConstraints(cancel,cKons);
		cancel.addActionListener(new ActionListener()
					{ 	public void actionPerformed(ActionEvent ae)
						{ 
							cancel_actionPerformed(); 
							}	 
						});	
		contentPane.add(message);	
		contentPane.add(partnerName_st);
		contentPane.add(partnerName_tf);
		contentPane.add(partnerLink_st);
		contentPane.add(partnerLink_cb);	
		contentPane.add(add);
		contentPane.add(pltsp);
		contentPane.add(remove);
		contentPane.add(ok);			
		contentPane.add(cancel);		
		ok.setName("PartnersDialog_ok");		
		cancel.setName("PartnersDialog_cancel");
		add.setName("PartnersDialog_add");
		remove.setName("PartnersDialog_remove");
		partnerName_tf.setName("PartnersDialog_partnerName_tf");
		partnerLink_cb.setName("PartnersDialog_partnerLink_cb");
		partnersTable.setName("PartnersDialog_partnersTable");
		
	}

	/**
	 * Must be called after construction, because the table and combo box are empty until then;
	 * setVisible on the modal dialog blocks until it is disposed.
	 */
	public void display()
	{			
		updatePartnersTable();
		updateAddComponents();
		this.setModal(true);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on the screen, so a 1920x1080 screen and a 650x400 dialog give a
		// location of (635, 340).
		setLocation((int)screenSize.getWidth()/2-getWidth()/2,(int)screenSize.getHeight()/2-getHeight()/2);
		setVisible(true);
	}
	
	/**
	 * Closing the window disposes the dialog without calling setPartners, like Cancel.
	 */
	protected void processWindowEvent(WindowEvent e) 
	{  
		if(e.getID()==WindowEvent.WINDOW_CLOSING)
			dispose();  
		super.processWindowEvent(e);  
	}
	/**
	 * Clears the inputs and refills the combo box from the free set; when no partnerLink is free,
	 * it disables the whole input row and shows a notice.
	 */
	private void updateAddComponents()
	{
		partnerLink_cb.setSelectedItem(null);
		partnerName_tf.setText(null);
		message.setText(" ");
		partnerLink_cb.removeAllItems();
		if(!freePartnerLinkNames.isEmpty())
		{
			Iterator it=freePartnerLinkNames.iterator();
			while(it.hasNext())
				partnerLink_cb.addItem((String)it.next());
			partnerLink_cb.setEnabled(true);
			partnerName_tf.setEnabled(true);
			add.setEnabled(true);
		}
		else
		{			
			partnerLink_cb.setEnabled(false);
			partnerName_tf.setEnabled(false);
			add.setEnabled(false);
			message.setText("no partner link available");
		}
	}
	
	/**
	 * Rebuilds every row from the map, so the table always matches partners in sorted order.
	 */
	private void updatePartnersTable()
	{
		String[][] partnerss=getPartnersArray();		
		tableModel.removeAll();
		for(int i=0;i<partnerss.length;i++)
			tableModel.addRow(partnerss[i]);

	}
	/**
	 * A name of "  buyer  " with "pl1" selected is trimmed to "buyer"; pl1 leaves the free set and
	 * the map gains pl1 -> buyer.
	 */
	private void add_actionPerformed()
	{
		String partner=null;
		String partnerLink=null;
		try
		{
			partner=partnerName_tf.getText().trim();
			partnerLink=(String)partnerLink_cb.getSelectedItem();
			if(partner==null||partner.equals("")||partnerLink==null)
				throw new Exception();
			boolean b=freePartnerLinkNames.remove(partnerLink);
			// A link that is not in the free set is rejected; the catch block then leaves the
			// message unchanged, because the name and the link are both set.
			if(!b)
				throw new Exception();
			// The inputs are reset before the put, which is fine because the name and link are
			// already held in locals.
			updateAddComponents();
			partners.put(partnerLink,partner);
			updatePartnersTable();
		}
		catch(Exception exc)
			{
			if(partner==null||partner.equals(""))
				message.setText("A partner name must be specified");
			else
				if(partnerLink==null)
					message.setText("A partnerLink name must be selected");

			}
	}
	private void remove_actionPerformed()
	{
		// All selected indices are read before the table is rebuilt, because updatePartnersTable
		// clears the model and the indices would then point to the wrong rows.
		int[] row=partnersTable.getSelectedRows();
		if(row.length>0)
		{
			for(int i=0;i<row.length;i++)
			{
				// Column 1 holds the partnerLink, which is the map key; freeing it lets the link
				// be picked again.
				String partnerLink=(String)tableModel.getValueAt(row[i],1);
				freePartnerLinkNames.add(partnerLink);
				partners.remove(partnerLink);
			}
			updatePartnersTable();
			updateAddComponents();
		}
	}
	
	/**
	 * The only path that writes the edited map back to the BPEL data.
	 */
	private void ok_actionPerformed()
	{
		BPELData.setPartners(partners);
		dispose();
	}
	
	private void cancel_actionPerformed()
	{
		dispose();
	}	
	
	/**
	 * Turns each map entry into a {partner name, partnerLink} row and sorts the rows by partner
	 * name.
	 */
	private String[][] getPartnersArray()
	{
		Set partnerss=partners.entrySet();
		Vector psList= new Vector();
		Iterator it= partnerss.iterator();
		while(it.hasNext())
		{
			// This local hides the partners field and holds one map entry.
			Map.Entry partners= (Map.Entry)it.next();
			Vector lineV=new Vector();
			lineV.add((String)partners.getValue());
			lineV.add((String)partners.getKey());
			psList.add(lineV);
		}
		// Collections.sort is stable, so rows with the same partner name keep the map's iteration
		// order.
		Collections.sort(psList,new myComparator());
		String[][] result= new String[psList.size()][2];
		for(int i=0;i<psList.size();i++)
		{
			result[i][0]=(String)((Vector)psList.elementAt(i)).elementAt(0);
			result[i][1]=(String)((Vector)psList.elementAt(i)).elementAt(1);
		}
		return result;
	}
	/**
	 * Orders rows by element 0 with case-sensitive String.compareTo, so "Zeta" sorts before
	 * "alpha".
	 */
	private class myComparator implements Comparator
	{
		public int compare( Object o1, Object o2 )
		{
			return (((String)((Vector)o1).elementAt(0)).compareTo((String)((Vector)o2).elementAt(0)));
		}
	}	

	/**
	 * Fixes the table at two String columns, with the partner name in column 0 and the partnerLink
	 * in column 1; getPartnersArray builds its rows in that same order.
	 */
	private static class PartnersTableModel extends MyTableModel {

		private final PartnersDialog dialog;
		
		public PartnersTableModel(PartnersDialog dialog, Object[][] data) {
			super(data);
			this.dialog = dialog;

			titles= new String[] {"partner name", "partnerLink name"};

			types = new Class[] {
				String.class, String.class
			};
		}

		String[] titles;
		
		
		public int getColumnCount() {

			return titles.length;
		}

		public String getColumnName(int column) {

			return titles[column];
		}

		public Class getColumnClass(int columnIndex) {
			return types[columnIndex];

		}

		Class[] types;
	}
	
}
