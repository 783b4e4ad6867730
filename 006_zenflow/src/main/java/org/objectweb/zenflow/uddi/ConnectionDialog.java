package org.objectweb.zenflow.uddi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/*
 * Class ConnectionDialog
 *
 *
 * Public Methods:
 *
 *	public Container getParent() - 
 * 		return parent
 *
 *	public void reset() - 
 *		prepare UI to deal with another connection
 *
 *	public void display() - 
 *		display the dialog
 *
 *	public void setThread(Thread p_thread) - 
 *		store the given thread
 *
 *	public void setMessage (String mess)
 *		add the mess ( feedback ) to the text area
 *
 *	public void active() - 
 *		activate the OK button 
 *
 *	public void error(String mess) - 
 *		show an error message
 *		
 */ 
public class ConnectionDialog extends JDialog
			{ 

	private static final long serialVersionUID = -3587418889533607927L;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JTextArea jTextArea1 = new JTextArea();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jOk = new JButton();
	JDialog parent;
	Thread thread;

	public ConnectionDialog(JDialog parent) {
		super (parent);
		this.parent = parent;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// The title-bar close button does nothing, so the dialog can only be dismissed through OK.
		// OK starts disabled until active() is called.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Because the dialog is modal, setVisible(true) in display() blocks the calling thread
		// until the dialog is hidden.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("UDDI Connection");
		this.getContentPane().setLayout(borderLayout1);
		this.setSize(400,290);

		jTextArea1.setBorder(BorderFactory.createLoweredBevelBorder());
		jTextArea1.setEditable(false);
		jTextArea1.setText("");
		jTextArea1.setWrapStyleWord(true);


		jPanel1.setLayout(flowLayout1);
		jOk.setEnabled(false);
		jOk.setMaximumSize(new Dimension(70, 25));
		jOk.setMinimumSize(new Dimension(70, 25));
		jOk.setPreferredSize(new Dimension(70, 25));
		jOk.setText("OK");
		jOk.addActionListener(new ConnectionDialog_jOk_actionAdapter(this));
		this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jOk, null);
		this.getContentPane().add(jTextArea1, BorderLayout.CENTER);
	}


	/**
	 * Returns the dialog given to the constructor, not the Swing container parent.
	 */
	public Container getParent() {
		return parent;
	}


	public void reset() {
		jOk.setEnabled(false);
		jTextArea1.setText("");
	}


	public void display() {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension dim = toolkit.getScreenSize();
		// Centres the dialog on the screen. For example, a 1280x1024 screen and the 400x290 size
		// give location (440, 367).
		this.setLocation((int)dim.getWidth()/2 - this.getWidth()/2, (int)dim.getHeight()/2-this.getHeight()/2);
		this.setVisible(true);
	}


	public void setThread(Thread p_thread) {
		thread = p_thread;
	}


	public void setMessage (String mess) {
		// Appends rather than replaces, so messages build up until reset() is called. Each message
		// gets one leading space and no line break.
		jTextArea1.append(" " + mess);
	}


	public void active() {
		jOk.setEnabled(true);
	}


	public void error(String mess) {
		JOptionPane.showMessageDialog(parent, mess, "Error" , JOptionPane.ERROR_MESSAGE);
	}


	void jOk_actionPerformed(ActionEvent e) {
		// Disables OK again so the next connection starts in the same state that reset() leaves.
		jOk.setEnabled(false);
		this.setVisible( false);
	}
}
