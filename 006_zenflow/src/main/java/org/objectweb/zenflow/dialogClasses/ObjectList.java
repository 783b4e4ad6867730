package org.objectweb.zenflow.dialogClasses;

import java.io.Serializable;

/**
 * Rows are held by reference: the constructor, actualizeList, the insert methods and getCopy all
 * store the caller's row arrays, so edits made through setValueAt(row, col, obj) show in them.
 */
public class ObjectList implements Serializable{
    private Object the_list[][];

    public ObjectList (Object o[][]) {
        the_list = o;
    }

    public ObjectList() {
        the_list= new Object[0][0];

     }

    public Object[][] getListObjects() {
     return the_list;
    }
        public int getNumberObjects() {
                if (the_list != null)
                        return the_list.length;
          return 0;
        }

        public int getNumberColumns() {
                // Returns -1 for an empty or null list. The count comes from row 0 only, so ragged
                // rows are not detected.
                if (getNumberObjects()>0)
                 return the_list[0].length;
                        else
                                return -1;
        }
        public void deleteObject(int i) {

          if (the_list==null) return;
          if (0<=i && i< the_list.length) {
            // Each row reference moves down one slot. For example, deleting index 1 from rows A,
            // B, C leaves A, C. An out-of-range index changes nothing.
            Object new_list [][] = new Object[the_list.length-1][];
            int j;
            // Kopiere alle bis i
            for (j=0;j<i;j++)  new_list[j]=the_list[j];
            for (j=i+1;j<the_list.length;j++) new_list[j-1]=the_list[j];
        the_list=new_list;
       }

    }
        /**
         * Actualise the List with values given in Object[][]
         * @param dresses Object[][]
         */

        public void actualizeList (Object dresses[][]) {
         if (dresses.length>0){
           the_list = new Object[dresses.length][dresses[0].length];

           for (int i=0;i<dresses.length;i++)
             the_list[i] = dresses[i];
         }
         else the_list = new Object[0][];
        }
    /**
     * Insert a row in list
     * @param new_obj Object[]
     * @return int
     */

    public int insertRow(Object new_obj[]) {
     // After the copy loop, index equals the old length, so the new row goes last and its position
     // is returned. With 3 existing rows it returns 3.
     int index=0;
      if (the_list==null) {
           the_list=new Object[1][];
           the_list[index]=new_obj;
           return index;
          }

     // Vergroessere Liste
      Object new_list [][] = new Object[the_list.length+1][new_obj.length];
      // kopiere Daten
      for (index=0;index<the_list.length;index++) {
          new_list[index]=the_list[index];
      }
     new_list[index]=new_obj; // insert Object
     the_list = new_list;
      return index;
    }

     public void insertNewPartner(Object new_obj[]) {
     int index=0;
      if (the_list!=null) {

     // Vergroessere Liste
      Object new_list [][] = new Object[the_list.length+1][new_obj.length];
      // kopiere Daten
      for (index=0;index<the_list.length;index++) {
          new_list[index]=the_list[index];
      }
     new_list[index]=new_obj;
     the_list = new_list;
    }
    else {
                the_list=new Object[1][new_obj.length];
                the_list[0]=new_obj;
    }
  }


        public int findByName(String name) {
          if (the_list==null) return -1;
          String tmp;
          for (int i=0;i<the_list.length;i++) {
            // Column 0 must hold a String or null; any other type throws ClassCastException. The
            // match is exact, and the first matching row wins.
            tmp=(String)the_list[i][0];
            if (tmp==null) continue;
            if (tmp.compareTo(name)==0) return i;
          }
        return -1;
      }
    public int findByName (String name, int row) {
       if (the_list==null) return -1;
          String tmp;
          for (int i=0;i<the_list.length;i++) {
            tmp=(String)the_list[i][row];
            if (tmp==null) continue;
            if (tmp.compareTo(name)==0) return i;
          }
        return -1;
    }

    /**
     * A null list, or a row or column out of range, gives null instead of an exception. A stored
     * null looks the same.
     */
    public Object getValueAt (int row, int col) {
          Object back = null;
          try {
             back = the_list[row][col];
          } catch (RuntimeException e) {

          }
          return back;
    }

    public void setValueAt (int row, Object[] obj) {
     the_list[row] = obj;
    }

     public void setValueAt (int row,int col,  Object obj) {
     the_list[row][col] = obj;
    }

     public Object[] getRowAt(int row) {
      return the_list[row];
    }

    /**
     * Rows are appended one by one through insertRow. The method returns -1, adding nothing, only
     * when both lists are non-empty and their column counts differ.
     */
    public int insertObjectList(ObjectList inser) {
      // both non-empty lists must have the same number of columns
     if (getNumberObjects() >0 && inser.getNumberObjects() >0 &&
         getNumberColumns() != inser.getNumberColumns()) return -1;


      for (int i=0;i<inser.getNumberObjects();i++)
        insertRow(inser.getRowAt(i));
      return 1;
    }

    /**
     * This method is used to change all references of old
     * namespaceprefix with the new prefix
     * @param old String
     * @param new_str  String
     * @return int
     */

    public int changeNsReferenceFromList(String old, String new_str, int row) {
     if (the_list==null) return -1;

     String tmp;
          for (int i=0;i<the_list.length;i++) {
            tmp=(String)the_list[i][row];
            if (tmp==null) continue;
            // Only a value that starts with the prefix changes: "ns1:a" with old "ns1" and new
            // "x" becomes "x:a", "tns1:a" stays.
            if (tmp.startsWith(old+":"))
               the_list[i][row] = new_str+tmp.substring(old.length());
          }
        return 1;
    }

    /**
     * This method returns a copy of values in ObjectList
     * @return ObjectList Returs the copy
     */
    public ObjectList getCopy() {

     // Only the outer array is new; both lists share the same row arrays.
     Object array [][] = new Object[the_list.length][];
     for (int i=0;i<the_list.length;i++)
      array[i] = the_list[i];

     return new ObjectList (array);
    }
}
