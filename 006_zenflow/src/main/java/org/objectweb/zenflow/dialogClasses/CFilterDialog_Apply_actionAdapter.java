/*
 * Forwards Apply button clicks to the FilterDialog it was built with, passing the event to
 * Apply_actionPerformed unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CFilterDialog_Apply_actionAdapter implements ActionListener
{
    FilterDialog adaptee;

    CFilterDialog_Apply_actionAdapter(FilterDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Apply_actionPerformed(e);
    }
}
