/*
 * Forwards Cancel button clicks to the FilterDialog it was built with, passing the event to
 * Cancel_actionPerformed unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CFilterDialog_Cancel_actionAdapter implements ActionListener
{
    FilterDialog adaptee;

    CFilterDialog_Cancel_actionAdapter(FilterDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Cancel_actionPerformed(e);
    }
}
