/*
 * Forwards OK button clicks to the FilterDialog it was built with, passing the event to
 * Ok_actionPerformed unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CFilterDialog_Ok_actionAdapter implements ActionListener
{
    FilterDialog adaptee;

    CFilterDialog_Ok_actionAdapter(FilterDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Ok_actionPerformed(e);
    }
}
