/*
 * Modal options dialog whose Network tab hosts a ProxySettings panel, while the View and Cache
 * tabs hold only placeholder labels. init builds the tab pane and an OK/Cancel row, stacks the two
 * through GridPanelFactory and packs the window. Both buttons only dispose the dialog, so this
 * class stores no settings itself.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.objectweb.zenflow.dialogClasses.optionsPanels.ProxySettings;
import org.objectweb.zenflow.layout.GridPanelFactory;

public class OptionsDialog extends JDialog {
    public OptionsDialog(JFrame parent) {
        super(parent, true);
        setName("OptionsDialog");

        // Setup failures are only printed, and the dialog may still be shown partly built.
        try {
            init();
        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }

    private void init() throws Exception {
        GridPanelFactory pf = new GridPanelFactory();

        JTabbedPane tabPane = new JTabbedPane();
        tabPane.setName("OptionsDialog_tabPane");

        tabPane.addTab("Network", new ProxySettings());
        tabPane.addTab("View", new JLabel("TODO"));
        tabPane.addTab("Cache", new JLabel("TODO"));

        JPanel tabsPanel = new JPanel();
        tabsPanel.setName("OptionsDialog_tabsPanel");
        tabsPanel.add(tabPane);

        JButton ok = new JButton("OK");
        ok.setName("OptionsDialog_ok");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok_actionPerformed();
            }
        });

        JButton cancel = new JButton("Cancel");
        cancel.setName("OptionsDialog_cancel");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel_actionPerformed();
            }
        });

        // give the OK button the same size as the Cancel button
        ok.setPreferredSize(cancel.getPreferredSize());

        JPanel btnsPanel = new JPanel();
        btnsPanel.setName("OptionsDialog_btnsPanel");
        btnsPanel.add(ok);
        btnsPanel.add(cancel);

        // The panels are passed tabs first, then buttons, and the factory arranges them in that
        // order.
        JPanel dialogPanel = pf.newConstrainedGridPanel(
                new Component[] { tabsPanel, btnsPanel },
                1, 10, 10
        );
        dialogPanel.setName("OptionsDialog_dialogPanel");

        getContentPane().add(dialogPanel);
        setTitle("Options");
        setResizable(false);
        // pack runs after all content is added, so the size follows the preferred sizes; with
        // resizing off, that size then stays fixed.
        pack();
    }

    /**
     * Same as Cancel: it only disposes, and any value entered in ProxySettings is not applied
     * here.
     */
    private void ok_actionPerformed() {
        dispose();
    }

    private void cancel_actionPerformed() {
        dispose();
    }
}
