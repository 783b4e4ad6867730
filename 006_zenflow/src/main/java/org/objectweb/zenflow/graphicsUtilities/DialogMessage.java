/*
 * Shows a modal Swing dialog holding a read-only, word-wrapped text area in a scroll pane and an
 * OK button, placed at fixed coordinates by AbsoluteLayout. One path shows a single message; the
 * other shows a list under an "Errors found:" heading. Each constructor casts its Frame to JFrame
 * and opens the dialog at once. Because the dialog is modal, the constructor does not return until
 * OK hides and disposes it.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

public class DialogMessage {

  /**
   * Builds and shows the single-message dialog: 500 by 330, not resizable, centred on dlgFrame.
   */
  private void OpenDialog(JFrame dlgFrame, String Title, String szEscriba) {
    final JDialog DialogFrame = new JDialog(dlgFrame, Title);
    JTextArea myt1;

    DialogFrame.setName("DialogMessage1");
    // Modal, so setVisible(true) below blocks the caller until the dialog closes.
    DialogFrame.setModal(true);
    DialogFrame.setResizable(false);
    DialogFrame.setSize(500, 330);

    JButton okBoton = new JButton("OK");
    okBoton.setName("DialogMessage1_ok");
    AbsoluteLayout absoluteLayout = new AbsoluteLayout();
    DialogFrame.getContentPane().setLayout(absoluteLayout);
    myt1 = new JTextArea(szEscriba);
    myt1.setName("DialogMessage1_myt1");
    myt1.setLineWrap(true);
    myt1.setWrapStyleWord(true);
    myt1.setEditable(false);
    JScrollPane textScrollPane = new JScrollPane(myt1);
    textScrollPane.setName("DialogMessage1_scroll1");
    // Raised etched border titled "Messages received", plus a 5-pixel inner margin around the
    // text.
    textScrollPane.setBorder(BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142)), "Messages received"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));

    // The scroll pane fills 480 by 260 at (10,10), leaving the bottom strip for the button at
    // (330,270).
    AbsoluteLayoutConstraints cons = new AbsoluteLayoutConstraints();
    cons.x = 10;
    cons.y = 10;
    cons.width = 480;
    cons.height = 260;
    absoluteLayout.setConstraints(textScrollPane, cons);
    DialogFrame.getContentPane().add(textScrollPane);
    AbsoluteLayoutConstraints cons1 = new AbsoluteLayoutConstraints();
    cons1.x = 330;
    cons1.y = 270;
    cons1.width = 150;
    cons1.height = 25;

    // OK hides and then disposes the dialog, which lets the blocked setVisible call return.
    okBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DialogFrame.setVisible(false);
        DialogFrame.dispose();
      }
    }

    );

    absoluteLayout.setConstraints(okBoton, cons1);
    DialogFrame.getContentPane().add(okBoton);
    // Adjust frame to center of parent
    DialogFrame.setLocationRelativeTo(dlgFrame);

    // show frame
    DialogFrame.setVisible(true);
    return;
  }

  /**
   * Error-list variant: 600 by 400 and resizable, because setResizable is not called here.
   */
  private void OpenDialog(JFrame dlgFrame, String Title, String[] szEscriba) {
    int i;
    final JDialog DialogFrame = new JDialog(dlgFrame, Title);
    JTextArea myt1;
    DialogFrame.setModal(true);
    DialogFrame.setName("DialogMessage2");
    JButton okBoton = new JButton("OK");
    okBoton.setName("DialogMessage2_ok");

    DialogFrame.setSize(600, 400);

    AbsoluteLayout absoluteLayout = new AbsoluteLayout();
    DialogFrame.getContentPane().setLayout(absoluteLayout);
    DialogFrame.getContentPane().setSize(new Dimension(600, 400));
    myt1 = new JTextArea("Errors found:\n");
    myt1.setName("DialogMessage2_myt1");
    myt1.setLineWrap(true);
    myt1.setWrapStyleWord(true);
    myt1.setEditable(false);
    // Each message is followed by a blank line; for {"a","b"} the text becomes "Errors
    // found:\na\n\nb\n\n".
    for (i = 0; i < szEscriba.length; i++) {
      myt1.append((szEscriba[i]) + "\n\n");
    }
    JScrollPane textScrollPane = new JScrollPane(myt1);
    textScrollPane.setName("DialogMessage2_scroll1");
    textScrollPane.setBorder(new TitledBorder("Messages received"));

    AbsoluteLayoutConstraints cons = new AbsoluteLayoutConstraints();
    cons.x = 40;
    cons.y = 20;
    cons.width = 520;
    cons.height = 300;
    absoluteLayout.setConstraints(textScrollPane, cons);
    DialogFrame.getContentPane().add(textScrollPane);
    AbsoluteLayoutConstraints cons1 = new AbsoluteLayoutConstraints();
    cons1.x = 40;
    cons1.y = 330;
    cons1.width = 100;
    cons1.height = 25;

    okBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DialogFrame.setVisible(false);
        DialogFrame.dispose();
      }
    }

    );

    absoluteLayout.setConstraints(okBoton, cons1);
    DialogFrame.getContentPane().add(okBoton);
    // Adjust frame to center of parent
    DialogFrame.setLocationRelativeTo(dlgFrame);

    // show frame
    DialogFrame.setVisible(true);
    return;
  }

  /**
   * dlgFrame must be a JFrame; otherwise the cast throws ClassCastException before any dialog is
   * built.
   */
  private DialogMessage(Frame dlgFrame, String Title, String szEscriba) {
    OpenDialog((JFrame) dlgFrame, Title, szEscriba);
  }

  private DialogMessage(Frame dlgFrame, String Title, String[] szEscriba) {
    OpenDialog((JFrame) dlgFrame, Title, szEscriba);
  }

}
