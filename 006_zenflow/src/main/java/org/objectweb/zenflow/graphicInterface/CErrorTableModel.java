package org.objectweb.zenflow.graphicInterface;

import org.objectweb.zenflow.dialogClasses.MyTableModel;

/**
 * Table model of the error list
 */


class CErrorTableModel extends MyTableModel {
	
	String[] titles={"Type", "Activity", "Description"};
	/**
	 * The first two columns are declared as ImageIcon so the table shows icons instead of text.
	 * The Class objects are looked up once and then kept in the static fields.
	 */
	Class[] types= {
		imageIconClass==null?(imageIconClass=classForName("javax.swing.ImageIcon")):imageIconClass,
		imageIconClass==null?(imageIconClass=classForName("javax.swing.ImageIcon")):imageIconClass,
		stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,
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

static Class imageIconClass;
static Class stringClass;

	static Class classForName(String name) {
		try {
			return Class.forName(name);
			} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
			}
		}

}
