/*
 * Shows modal Swing dialogs like DialogMessage, but keeps the text area and the outcome in fields
 * so callers can read them back. The five-argument OpenDialog can make the text editable. OK
 * copies the area's text into theText, and Cancel, shown only when editable, sets it to null.
 * Because each dialog is modal, the constructor returns only after the user closes it, so
 * getTheText can be called right after construction. The message-list path shows an "Errors
 * found:" listing and never touches theText.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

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

public class DialogMessageAWT {
  /**
   * Text captured when OK is pressed. It is null until then, after Cancel, and when the window is
   * closed without a button.
   */
  private String theText = null;

  /**
   * Text area of the dialog built last; the OK listener reads it.
   */
  private JTextArea myt1;

  /**
   * Meaningful only after the modal dialog has closed; null means the user did not confirm.
   */
  public String getTheText() {
    return theText;
  }

  /**
   * Places the text area at (10,10), 480 by 260, and one or two buttons along y 270.
   */
  private void OpenDialog(JFrame dlgFrame, String Title, String BorderTitle, String szEscriba, boolean modificable) {
    final JDialog DialogFrame = new JDialog(dlgFrame, Title);
    DialogFrame.setModal(true);
    DialogFrame.setResizable(false);
    DialogFrame.setSize(500, 330);

    final JButton saveBoton = new JButton("OK");
    AbsoluteLayout absoluteLayout = new AbsoluteLayout();
    DialogFrame.getContentPane().setLayout(absoluteLayout);
    myt1 = new JTextArea(szEscriba);
    // No line wrapping here, so long lines scroll sideways instead of folding.
    myt1.setLineWrap(false);
    myt1.setEditable(modificable);

    JScrollPane textScrollPane = new JScrollPane(myt1);
    textScrollPane.setBorder(BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142)), BorderTitle), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
    AbsoluteLayoutConstraints cons = new AbsoluteLayoutConstraints();
    cons.x = 10;
    cons.y = 10;
    cons.width = 480;
    cons.height = 260;
    absoluteLayout.setConstraints(textScrollPane, cons);
    DialogFrame.getContentPane().add(textScrollPane);
    AbsoluteLayoutConstraints cons1 = new AbsoluteLayoutConstraints();
    // Editable dialogs put OK at x 250 to leave x 350 for Cancel; read-only ones put OK alone at
    // 350.
    if (modificable) {
      cons1.x = 250;
    } else {
      cons1.x = 350;
    }
    cons1.y = 270;
    cons1.width = 75;
    cons1.height = 25;
    absoluteLayout.setConstraints(saveBoton, cons1);

    // Stores the text even when the area is read-only, so theText then equals szEscriba.
    saveBoton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        theText = myt1.getText();
        DialogFrame.setVisible(false);
        DialogFrame.dispose();
      }
    }

    );
    DialogFrame.getContentPane().add(saveBoton);

    if (modificable) {
      JButton cancelBoton = new JButton("Cancel");
      AbsoluteLayoutConstraints cons2 = new AbsoluteLayoutConstraints();
      cons2.x = 350;
      cons2.y = 270;
      cons2.width = 75;
      cons2.height = 25;
      absoluteLayout.setConstraints(cancelBoton, cons2);

      cancelBoton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          theText = null;
          DialogFrame.setVisible(false);
          DialogFrame.dispose();
        }
      }

      );
      DialogFrame.getContentPane().add(cancelBoton);
    }

    // Gives the OK button keyboard focus each time the dialog becomes the active window.
    DialogFrame.addWindowListener(new WindowAdapter() {
      public void windowActivated(WindowEvent e) {
        saveBoton.requestFocus();
      }
    });

    // Adjust frame to center of parent
    DialogFrame.setLocationRelativeTo(dlgFrame);

    // show frame
    DialogFrame.setVisible(true);
    return;
  }

  /**
   * Error-list dialog: an "Errors found:" heading, then each message followed by a blank line.
   * theText stays null.
   */
  public void OpenDialog(JFrame dlgFrame, String Title, String[] szEscriba) {
    int i;
    final JDialog DialogFrame = new JDialog(dlgFrame, Title);
    DialogFrame.setModal(true);
    final JButton okBoton = new JButton("OK");

    DialogFrame.setSize(600, 400);

    AbsoluteLayout absoluteLayout = new AbsoluteLayout();
    DialogFrame.getContentPane().setLayout(absoluteLayout);
    DialogFrame.getContentPane().setSize(new Dimension(600, 400));
    myt1 = new JTextArea("Errors found:\n");
    myt1.setLineWrap(true);
    myt1.setWrapStyleWord(true);
    myt1.setEditable(false);
    for (i = 0; i < szEscriba.length; i++) {
      myt1.append((szEscriba[i]) + "\n\n");
    }
    JScrollPane textScrollPane = new JScrollPane(myt1);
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
    DialogFrame.addWindowListener(new WindowAdapter() {
      public void windowActivated(WindowEvent e) {
        okBoton.requestFocus();
      }
    });
    absoluteLayout.setConstraints(okBoton, cons1);
    DialogFrame.getContentPane().add(okBoton);
    // Adjust frame to center of parent
    DialogFrame.setLocationRelativeTo(dlgFrame);

    // show frame
    DialogFrame.setVisible(true);
    return;
  }

  public DialogMessageAWT(Frame dlgFrame, String Title, String BorderTitle, String szEscriba) {
    OpenDialog((JFrame) dlgFrame, Title, BorderTitle, szEscriba, false);
  }
  /**
   * modificable true makes the text editable and adds the Cancel button.
   */
  public DialogMessageAWT(Frame dlgFrame, String Title, String BorderTitle, String szEscriba,boolean modificable) {
    OpenDialog((JFrame) dlgFrame, Title, BorderTitle, szEscriba,modificable);
  }
  
  /**
   * Read-only dialog with the default "Messages received" border title.
   */
  public DialogMessageAWT(Frame dlgFrame, String Title, String szEscriba) {
    OpenDialog((JFrame) dlgFrame, Title, "Messages received", szEscriba, false);
  }

  /**
   * dlgFrame must be a JFrame, as for every constructor here.
   */
  public DialogMessageAWT(Frame dlgFrame, String Title, String[] szEscriba) {
    OpenDialog((JFrame) dlgFrame, Title, szEscriba);
  }

}
