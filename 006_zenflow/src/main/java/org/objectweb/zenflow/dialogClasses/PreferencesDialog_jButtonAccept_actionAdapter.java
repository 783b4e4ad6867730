/*
 * Forwards each action event from the OK button to the dialog's jButtonAccept_actionPerformed,
 * which applies the checkbox values and hides the dialog.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreferencesDialog_jButtonAccept_actionAdapter implements ActionListener{
  PreferencesDialog adaptee;
  PreferencesDialog_jButtonAccept_actionAdapter(PreferencesDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAccept_actionPerformed(e);
  }
}
