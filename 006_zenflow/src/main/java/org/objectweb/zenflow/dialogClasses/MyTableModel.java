/*
 * Keeps the rows in a plain array that is replaced, not grown, on each add or remove, and fires
 * the matching table event so a JTable over the model repaints. Subclasses fix the column count,
 * names and classes, while reads, writes and row changes all go through this array.
 */
package org.objectweb.zenflow.dialogClasses;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over an array of rows, the base of the dialogs' tables. Subclasses name and type
 * the columns.
 */
public class MyTableModel extends AbstractTableModel {

	/**
	 * May be null, which counts as no rows. addRow, removeRow, removeAll and replaceAll swap in a
	 * different array, so an array taken earlier from getData does not see later changes.
	 */
	protected Object[][] the_data;

	public MyTableModel(Object[][] data) {
		the_data = data;
	}

	public int getRowCount() {
		return the_data == null ? 0 : the_data.length;
	}

	public int getColumnCount() {
		// The column count comes from the first row, so an empty model reports 0 columns unless a
		// subclass overrides this.
		return getRowCount() == 0 ? 0 : the_data[0].length;
	}

	public Object getValueAt(int row, int column) {
		return the_data[row][column];
	}

	public void setValueAt(Object value, int row, int column) {
		the_data[row][column] = value;
		fireTableCellUpdated(row, column);
	}

	public Object[][] getData() {
		return the_data;
	}

	public void addRow(Object[] row) {
		int n = getRowCount();
		Object[][] data = new Object[n + 1][];
		for (int i = 0; i < n; i++)
			data[i] = the_data[i];
		data[n] = row;
		the_data = data;
		fireTableRowsInserted(n, n);
	}

	public void removeRow(int index) {
		int n = getRowCount();
		// An index outside 0..n-1, such as -1 for no selection, leaves the rows unchanged and
		// fires no event.
		if (index < 0 || index >= n)
			return;
		Object[][] data = new Object[n - 1][];
		// Copies every row except index; for n=3 and index=1, rows 0 and 2 land at positions 0 and
		// 1.
		for (int i = 0, j = 0; i < n; i++)
			if (i != index)
				data[j++] = the_data[i];
		the_data = data;
		fireTableRowsDeleted(index, index);
	}

	public void removeAll() {
		the_data = new Object[0][];
		fireTableDataChanged();
	}

	public void replaceAll(Object[][] data) {
		the_data = data;
		fireTableDataChanged();
	}

	/**
	 * Returns the first row whose cell in column equals value, or -1.
	 */
	public int findInColumn(int column, String value) {
		for (int i = 0; i < getRowCount(); i++)
			if (value != null && value.equals(the_data[i][column]))
				return i;
		return -1;
	}
}
