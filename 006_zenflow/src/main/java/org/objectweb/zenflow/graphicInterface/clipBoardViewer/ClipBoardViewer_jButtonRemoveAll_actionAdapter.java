/*
 * Forwards Remove All button clicks to the dialog, which empties the selection list and every
 * button row.
 */
package org.objectweb.zenflow.graphicInterface.clipBoardViewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClipBoardViewer_jButtonRemoveAll_actionAdapter implements ActionListener {
  ClipBoardViewerAWT adaptee;

  ClipBoardViewer_jButtonRemoveAll_actionAdapter(ClipBoardViewerAWT adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveAll_actionPerformed(e);
  }
}
