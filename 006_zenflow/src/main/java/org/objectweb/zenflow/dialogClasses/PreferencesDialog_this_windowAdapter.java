/*
 * Relays only window-closing events to PreferencesDialog.this_windowClosing; the other
 * WindowAdapter callbacks keep their empty defaults, so they reach nothing.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PreferencesDialog_this_windowAdapter extends WindowAdapter
{
  PreferencesDialog adaptee;
  
  PreferencesDialog_this_windowAdapter(PreferencesDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
