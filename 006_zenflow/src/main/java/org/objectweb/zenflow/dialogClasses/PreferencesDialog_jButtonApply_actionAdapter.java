/*
 * Forwards the Apply button's action events to the PreferencesDialog given at construction, so the
 * handling itself lives in that dialog.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreferencesDialog_jButtonApply_actionAdapter implements ActionListener
{
  PreferencesDialog adaptee;
  
  PreferencesDialog_jButtonApply_actionAdapter(PreferencesDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
