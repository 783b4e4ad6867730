package org.objectweb.zenflow.graphicInterface;

import javax.swing.ImageIcon;

import org.objectweb.zenflow.dialogClasses.MyTableModel;

/**
 * Table model of the error list
 */


class CErrorTableModel extends MyTableModel {
	
	String[] titles={"Type", "Activity", "Description"};
	/**
	 * The first two columns are declared as ImageIcon so the table shows icons instead of text.
	 */
	Class[] types= {
		ImageIcon.class,
		ImageIcon.class,
		String.class,
		};
   
    public CErrorTableModel(Object[][] data) {
		super(data);
		}
		
	public int getColumnCount()  {return titles.length;}
			
	public String getColumnName(int column)
	{  

		// An index outside 0..2 throws ArrayIndexOutOfBoundsException.
		return titles[column];
     }
     	public Class getColumnClass(int columnIndex) {return types[columnIndex];} 
	
	public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // The error list is read-only.
        return false;
    }

}
