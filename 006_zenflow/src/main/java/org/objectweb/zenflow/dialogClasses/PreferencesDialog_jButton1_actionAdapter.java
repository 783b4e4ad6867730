/*
 * Forwards each action event from the Cancel button to jButton1_actionPerformed on the
 * PreferencesDialog given to the constructor.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreferencesDialog_jButton1_actionAdapter implements ActionListener{
  PreferencesDialog adaptee;
  PreferencesDialog_jButton1_actionAdapter(PreferencesDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
