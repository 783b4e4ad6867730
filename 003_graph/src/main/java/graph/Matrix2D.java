package graph;

import java.util.Vector;

/**
 * This class can be used for store, ungenerically, in a matrix any type and value of objects or references of them. The <code>nbOfRows</code> and <code>nbOfColumns</code>
 * of this matrix are specified in the constructor. If nb of rows or nb of columns is 0, the matrix grows at the first insertion.
 * It dynamically expands and contracts according to the inserted objects. It manages an optional <code>x</code> pixels for each column and an optional
 * <code>y</code> pixels for each row. These arrays can be used like a mirror of this matrix for drawing the objects of this matrix. <p>
 */
public class Matrix2D {

  public final String RCSId = "@(#) $Id: Matrix2D.java,v 1.3 2004/12/10 11:27:24 devuser Exp $";

  /**
   * Cells are indexed matrix[row][col]; an empty cell holds null, and every search, pack and
   * alignment treats null as free.
   */
  private Object[][] matrix;
  private int nbRows;
  private int nbCols;
  /**
   * rowY and colX are reallocated, and so zeroed, whenever the matrix is expanded or a row or
   * column is cut, so pixel positions must be set again after any resize.
   */
  private int[] rowY;   // optional
  private int[] colX;   // optional

  /**
   * Constructor for a Matrix2D (2 dimensions array).
   *
   * @param   nbRows  nb of rows in the matrix.
   * @param   nbCols  nb of columns in the matrix.
   */
  public Matrix2D(int nbRows, int nbCols) {
    this.nbRows = nbRows;
    this.nbCols = nbCols;
    // With 0 rows or 0 columns the matrix has no cells; the first setAt then grows it through
    // expand.
    matrix = new Object[nbRows][nbCols];
    rowY = new int[nbRows];
    colX = new int[nbCols];
  }

//------------------------------------------------------------------------

  /**
   * Returns the nb of rows at this instant in this matrix.
   *
   * @return  the nb of rows in this matrix.*/
  public int nbOfRows() {
    return nbRows;
  }

  /**
   * Returns the nb of columns at this instant in this matrix.
   *
   * @return  the nb of columns in this matrix.
   */
  public int nbOfColumns() {
    return nbCols;
  }

//------------------------------------------------------------------------

  /**
   * To guaranty that this matrix constains null in all the cells.
   */
  public void reset() {
    int r, c;
    for(r = 0; r < nbRows; r++) {
      for(c = 0; c < nbCols; c++) {
        matrix[r][c] = null;
      }
    }
  }

  /**
   * Returns the index of the first row in this matrix beginning by the row <code>fromRow</code> (included),
   * and to the end, which is totally empty.
   *
   * @param   fromRow  index of the row where starts the search.
   * @return  the index of the first empty row, -1 if none.
   */
  public int firstEmptyRow(int fromRow) {
    int r, c;
    boolean empty;
    // A row counts as empty when every cell is null; with 0 columns the first row searched is
    // returned as empty.
    for(r = fromRow; r < nbRows; r++) {
      empty = true;
      for(c = 0; c < nbCols; c++) {
        if(matrix[r][c] != null) {
          empty = false;
          break;
        }
      }
      if(empty) return r;
    }
    return -1;
  }

  /**
   * Returns the index of the first column in this matrix beginning by the column <code>fromCol</code> (included),
   * and to the end, which is totally empty.
   *
   * @param   fromCol  index of the column where starts the search.
   * @return  the index of the first empty column, -1 if none.
   */
  public int firstEmptyColumn(int fromCol) {
    int r, c;
    boolean empty;
    // With 0 rows every column counts as empty, so the first column searched is returned.
    for(c = fromCol; c < nbCols; c++) {
      empty = true;
      for(r = 0; r < nbRows; r++) {
        if(matrix[r][c] != null) {
          empty = false;
          break;
        }
      }
      if(empty) return c;
    }
    return -1;
  }

  /**
   * Removes from this matrix and in one block the row <code>num</code>.
   *
   * @param   num  index of row to remove.
   */
  public void cutRow(int num) {
    // One row shorter; num must be a valid row, otherwise the copy overflows newMatrix once all
    // rows are copied.
    Object[][] newMatrix = new Object[nbRows - 1][nbCols];
    int r1 = 0;
    int c, r = 0;
    for(r = 0; r < nbRows; r++) {
      if(r != num) {
        for(c = 0; c < nbCols; c++) {
          // r1 lags r by one after num, which closes the gap left by the removed row.
          newMatrix[r1][c] = matrix[r][c];
        }
        r1++;
      }
    }
    matrix = newMatrix;
    nbRows--;
    // Row pixel positions are dropped here, not shifted, so all of them read 0 until set again.
    rowY = new int[nbRows];
  }

  /**
   * Removes from this matrix and in one block the column <code>num</code>.
   *
   * @param   num  index of column to remove.
   */
  public void cutColumn(int num) {
    // One column shorter; num must be a valid column, otherwise the copy overflows newMatrix.
    Object[][] newMatrix = new Object[nbRows][nbCols - 1];
    int r, c, c1 = 0;
    for(c = 0; c < nbCols; c++) {
      if(c != num) {
        for(r = 0; r < nbRows; r++) {
          newMatrix[r][c1] = matrix[r][c];
        }
        c1++;
      }
    }
    matrix = newMatrix;
    nbCols--;
    // Column pixel positions are dropped here, so all of them read 0 until set again.
    colX = new int[nbCols];
  }

  /**
   * Suppress from this matrix the empty rows and the empty columns. It works only for understandable results in 2 phases : 
   * the rows optimisation followed by the columns optimisation, depending on the parameters passed,
   * and not a combined optimisation.
   *
   * @param   packRows     boolean indicator for searching empty rows.
   * @param   packColumns  boolean indicator for searching empty columns.
   */
  public void pack(boolean packRows, boolean packColumns) {

    TopoTrace.debug(this, "pack", "==> packRows=" + packRows + " packColumns=" + packColumns);

    int r;
    // rows, cols, cutRows and cutCols are not read by the loops below.
    boolean[] rows = new boolean[nbRows];
    int cutRows = 0;
    int c;
    boolean[] cols = new boolean[nbCols];
    int cutCols = 0;

    if(packRows) {
      cutRows = 0;
      // Each cut shifts the later indexes down, so the search restarts from 0 until no empty row
      // is left.
      while(true) {
        r = firstEmptyRow(0);
        if(r >= 0) cutRow(r);
        else break;
      }
    }
    // Columns are packed after rows, so a column emptied by a row cut is also removed.
    if(packColumns) {
      cutCols = 0;
      // If every row was removed, each column counts as empty and all of them are cut, leaving a 0
      // by 0 matrix.
      while(true) {
        c = firstEmptyColumn(0);
        if(c >= 0) cutColumn(c);
        else break;
      }
    }
  }

  /**
   * Expands the size of the matrix to <code>newNbRows</code> rows and <code>newNbCols</code> columns.
   *
   * @param   newNbRows  new nb of rows in the matrix.
   * @param   newNbCols  new nb of columns in the matrix.
   */
  public void expand(int newNbRows, int newNbCols) {

    TopoTrace.debug(this, "expand", "==> newNbRows=" + newNbRows + " newNbCols=" + newNbCols);

    // Existing cells are copied at the same indexes, so the new sizes must not be smaller than the
    // old ones or the copy fails.
    Object[][] newMatrix = new Object[newNbRows][newNbCols];
    for(int r = 0; r < nbRows; r++) {
      for(int c = 0; c < nbCols; c++) {
        newMatrix[r][c] = matrix[r][c];
      }
    }
    matrix = newMatrix;
    rowY = new int[newNbRows];
    colX = new int[newNbCols];
    nbRows = newNbRows;
    nbCols = newNbCols;
  }

//------------------------------------------------------------------------

  /**
   * Places the object <code>obj</code> in the matrix at the row <code>row</code> and in the column <code>col</code>.
   * The matrix is expanded if the row or the column is not in the table.
   * 
   * @param   obj  object to set in the matrix.
   * @param   row  row where is the object in the matrix.
   * @param   col  column where is the object in the matrix.
   * @return  the old previous object if it is not an expansion of the matrix
   */
  public Object setAt(Object obj, int row, int col) {

    TopoTrace.debug(this, "setAt", "==> row=" + row + " col=" + col);

    // Grows only as far as needed and never shrinks. Example: a 2x3 matrix with setAt at row 4,
    // col 1 becomes 5x3. Negative indexes are not handled by the growth and fail on access.
    if(row >= nbRows || col >= nbCols) expand(Math.max(row + 1, nbRows), Math.max(col + 1, nbCols));
    // After an expansion the target cell is new, so null is returned.
    Object removingObject = matrix[row][col];
    matrix[row][col] = obj;
    return removingObject;
  }

  /**
   * Returns the object from the matrix at the row <code>row</code> and in the column <code>col</code>.
   *
   * @param   row  row where is the object in the matrix.
   * @param   col  column where is the object in the matrix.
   * @return  the pointed object in the matrix.
   */
  public Object getAt(int row, int col) {
    return matrix[row][col];
  }

  /**
   * Removes the object from the matrix at the row <code>row</code> and in the column <code>col</code>.
   *
   * @param   row  row where is the object in the matrix.
   * @param   col  column where is the object in the matrix.
   * @return  the object removed from the matrix.
   */
  public Object removeAt(int row, int col) {
    Object removingObject = matrix[row][col];
    matrix[row][col] = null;
    return removingObject;
  }

  /**
   * Searches in this matrix the first object equal to <code>obj</code> in this matrix, and removes it.
   * The search is beginning from the first column and row ([0][0]) and finished at the last column and row.
   *
   * @param   obj  object to seek in the matrix.
   * @return  the boolean indicator of realised removal.
   */
  public boolean remove(Object obj) {
    int r, c;
    Object portObj;
    for(r = 0; r < nbRows; r++) {
      for(c = 0; c < nbCols; c++) {
        portObj = matrix[r][c];
        if(portObj != null) {
          // Matching uses equals on the stored object, so a null obj never matches and nothing is
          // removed.
          if(portObj.equals(obj)) {
            matrix[r][c] = null;
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Searches in this matrix the first object equal to <code>obj</code> in the row
   * <code>row</code>.
   *
   * @param   obj  object to seek in the matrix.
   * @param   row  number of row when the search is done.
   * @return  the pointer of the object in the row, -1 else.
   */
  public int indexInRow(Object obj, int row) {
    Object portObj;
    int col, pos = -1;
    // A row past the end gives -1 instead of failing; a negative row still fails on access.
    if(row < nbRows) {
      for(col = 0; col < nbCols; col++) {
        portObj = matrix[row][col];
        if(portObj != null) {
          if(portObj.equals(obj)) {
            return col;
          }
        }
      }
    }
    return pos;
  }

//------------------------------------------------------------------------

  /**
   * Appends <code>item</code> at the end of the row <code>row</code> in the matrix. A column is added to the matrix if the row is full.
   *
   * @param   row   row where is the item in the matrix.
   * @param   item  object to append into the matrix.
   * @return  the column where the object is placed in the matrix
   */
  public int appendToRow(int row, Object item) {
    // An empty row gives -1, so the item goes to column 0.
    int col = lastUsedCol(row);
    // Only a full row, one whose last column is used, adds a column, and that column is added to
    // every row.
    if(col == nbCols - 1) expand(nbRows, nbCols + 1);
    col++;
    matrix[row][col] = item;
    return col;
  }

  public int nextFreeCol(int row, int startCol) {
    // Bounded by the actual array length, which always equals nbCols.
    for(int col = startCol; col < matrix[row].length; col++) {
      if(matrix[row][col] == null) return col;
    }
    return -1;
  }

  public int nextFreeRow(int col, int startRow) {
    for(int row = startRow; row < matrix.length; row++) {
      if(matrix[row][col] == null) return row;
    }
    return -1;
  }

  /**
   * Returns the last column containing something on the row <code>row</code>, -1 if the row is empty.
   *
   * @param   row   row to examine.
   */
  public int lastUsedCol(int row) {
    int c;
    // If nothing is found the loop ends at -1, which is the value returned for an empty row.
    for(c = matrix[row].length - 1; c >= 0; c--) {
      if(matrix[row][c] != null) break;
    }
    return c;
  }

  public Object shiftRowToRight(int row, int fromCol1, int toCol1) {
    // There is no room past the last column, so nothing is shifted and null is returned.
    if(toCol1 + 1 >= nbCols) return null;
    // The cell just right of the range is overwritten by the shift; its old content is returned so
    // the caller can place it again.
    Object obj = matrix[row][toCol1 + 1];
    // Copies from right to left so no cell is overwritten before it is moved. The cell at fromCol1
    // keeps its value, so it ends up duplicated.
    for(int col = toCol1; col >= fromCol1; col--) {
      matrix[row][col + 1] = matrix[row][col];
    }
    return obj;
  }

  public Object shiftRowToLeft(int row, int fromCol1, int toCol1) {
    // There is no room before column 0, so nothing is shifted and null is returned.
    if(fromCol1 <= 0) return null;
    Object obj = matrix[row][fromCol1 - 1];
    // Copies from left to right for the same reason. The cell at toCol1 keeps its value, so it
    // ends up duplicated.
    for(int col = fromCol1; col <= toCol1; col++) {
      matrix[row][col - 1] = matrix[row][col];
    }
    return obj;
  }

//------------------------------------------------------------------------

  /**
   * Returns the yth pixel of the row <code>row</code>.
   */
  public int getRowY(int row) {
    return rowY[row];
  }

  /**
   * Sets the yth pixel of the row <code>row</code>.
   */
  public void setRowY(int row, int y) {
    rowY[row] = y;
  }

  /**
   * Returns the xth pixel of the column <code>col</code>.
   */
  public int getColX(int col) {
    return colX[col];
  }

  /**
   * Sets the xth pixel of the column <code>col</code>.
   */
  public void setColX(int col, int x) {
    colX[col] = x;
  }

  /**
   * Aligns the objects in this matrix with the alignment <code>align</code> : left, right or center.
   *
   * @param   align  alignment to apply on objects in this matrix.
   */
  public void align(int align) {
    int r;
    for(r = 0; r < nbRows; r++) {
      alignRow(r, align);
    }
  }

  /**
   * Aligns the objects in this row <code>row</code> of the matrix with the alignment <code>align</code> : left, right or center.
   *
   * @param   row  row where is the concerned item in the matrix.
   * @param   align  alignment to apply on objects in this row.
   */
  public void alignRow(int row, int align) {
    int c;
    int delta;
    // The non-null items are gathered in their order, and the row is cleared before they are laid
    // out again.
    Vector vCol = new Vector();
    for(c = 0; c < nbCols; c++) {
      if(matrix[row][c] != null) {
        vCol.add(matrix[row][c]);
        matrix[row][c] = null;
      }
    }
    int vColSize = vCol.size();
    switch(align) {
      case GraphLayoutManager.RIGHT:
        delta = nbCols - vColSize;
        for(c = 0; c < vColSize; c++) {
          matrix[row][delta + c] = vCol.get(c);
        }
        break;
      case GraphLayoutManager.CENTER:
        // Integer division puts the extra column on the right. Example: 7 columns and 2 items give
        // delta 2, so the items take columns 2 and 3.
        delta = (nbCols - vColSize) / 2;
        for(c = 0; c < vColSize; c++) {
          matrix[row][delta + c] = vCol.get(c);
        }
        break;
      default:  // left
        delta = 0;
        for(c = 0; c < vColSize; c++) {
          matrix[row][c] = vCol.get(c);
        }
    }
  }

//------------------------------------------------------------------------

  public void print() {
    int r, c;
    System.out.println("matrix=" + matrix + " [" + nbRows + "][" + nbCols + "]");
    for(r = 0; r < nbRows; r++) {
      System.out.print("[" + r + "]:");
      for(c = 0; c < nbCols; c++) {
        if(matrix[r][c] != null) System.out.print(" " + matrix[r][c]);
        else                     System.out.print(" null");
      }
      System.out.println("");
    }
  }

//------------------------------------------------------------------------
}
