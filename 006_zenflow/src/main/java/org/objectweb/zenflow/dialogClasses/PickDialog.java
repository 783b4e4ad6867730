/*
 * Shows a modal dialog that edits four attributes of one pick node: its name, its join condition,
 * and its suppress-join-failure and create-instance flags. The fields are loaded from the node
 * when the dialog is built. One listener serves both buttons, and only OK writes the values back
 * to the node. Cancel and closing the window both just dispose the dialog.
 */
package org.objectweb.zenflow.dialogClasses;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;

public class PickDialog extends JDialog implements ActionListener{

	private JPanel contentpane;
	private JButton okay=new JButton("OK");
	private JButton cancel=new JButton("Cancel");
	private JLabel st_name= new JLabel("Name: ");
	private JTextField name=new JTextField("Default");
	private JLabel st_joincondition= new JLabel("Join coindition: ");
	private JTextField joincondition=new JTextField("Default");
	private JCheckBox suppressjoinfailure=new JCheckBox("Suppress join failure?", false);
	private JCheckBox createinstance=new JCheckBox("Create instance?",false);
	
	/**
	 * The node that is read when the dialog is built and written only when OK is pressed.
	 */
	private CPick mynode;
	
	public PickDialog(Frame parent,CPick node)
	{
		super( parent, true );
		setName("PickDialog");
		mynode=node;
		try 
		{
			// A failure during setup is only printed, so the dialog may open with some components
			// missing.
			jbInit();			
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		} 
	}
	
	private void jbInit() throws Exception {
		contentpane=(JPanel) getContentPane();
		AbsoluteLayout layoutPanel= new AbsoluteLayout();
		AbsoluteLayoutConstraints constraints;
		contentpane.setLayout(layoutPanel);
		// Fixed at 340x210 and not resizable, so the absolute positions below stay inside the
		// window.
		setSize(new Dimension(340,210));
		setResizable(false);
		setTitle("Pick attributtes definition");
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=10;
	  	constraints.y=15;	  	
		constraints.width=140;
		constraints.height=24;		   
		layoutPanel.setConstraints(st_name,constraints);		
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=120;
	  	constraints.y=15;	  	
		constraints.width=160;
		constraints.height=24;		   
		layoutPanel.setConstraints(name,constraints);		
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=10;
	  	constraints.y=50;	  	
		constraints.width=140;
		constraints.height=24;		   
		layoutPanel.setConstraints(st_joincondition,constraints);
	 	
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=120;
	  	constraints.y=50;	  	
		constraints.width=160;
		constraints.height=24;		   
		layoutPanel.setConstraints(joincondition,constraints);		
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=10;
	  	constraints.y=85;	  	
		constraints.width=180;
		constraints.height=24;		   
		layoutPanel.setConstraints(suppressjoinfailure,constraints);
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=10;
	  	constraints.y=110;	  	
		constraints.width=200;
		constraints.height=30;		   
		layoutPanel.setConstraints(createinstance,constraints);
		
	  	constraints = new AbsoluteLayoutConstraints();
		constraints.x=15;
	  	constraints.y=150;	  	
		constraints.width=140;
		constraints.height=25;		   
		layoutPanel.setConstraints(okay,constraints);
		
		constraints = new AbsoluteLayoutConstraints();
		constraints.x=180;
	  	constraints.y=150;	  	
		constraints.width=140;
		constraints.height=25;		   
		layoutPanel.setConstraints(cancel,constraints);	 
		okay.addActionListener(this);
		cancel.addActionListener(this);
		
		contentpane.add(createinstance);
		contentpane.add(st_name);
		contentpane.add(name);
		contentpane.add(st_joincondition);
		contentpane.add(joincondition);
		contentpane.add(suppressjoinfailure);
		contentpane.add(okay);
		contentpane.add(cancel);
		
		// Replaces the "Default" placeholders with the node's current values, so the placeholders
		// show only if setup stops before this point.
		name.setText(mynode.getName());
		joincondition.setText(mynode.getJoinCondition());
		suppressjoinfailure.setSelected(mynode.getSuppresJoinFailure());
		createinstance.setSelected(mynode.getCreateInstance());
		
		okay.setName("PickDialog_okay");		
		cancel.setName("PickDialog_cancel");
		name.setName("PickDialog_name");
		joincondition.setName("PickDialog_joincondition");
		suppressjoinfailure.setName("PickDialog_suppressjoinfailure");
		createinstance.setName("PickDialog_createinstance");		
	}

	/**
	 * Routes the window's close box through cancel(), so the node is left unchanged.
	 */
	protected void processWindowEvent(WindowEvent e)
	{  
		if(e.getID()==WindowEvent.WINDOW_CLOSING)
			cancel();  
		super.processWindowEvent(e);  
	}
	/**
	 * Shared by Cancel, the close box and the end of the OK path; it only disposes the dialog.
	 */
	void cancel()
	{  
		dispose();
	}
	/**
	 * Tells the two buttons apart by comparing the event source with the button fields.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if(e.getSource()==okay)
		{
			// Text is written back as typed and is not trimmed, so a blank join condition is
			// stored as empty text.
			mynode.setName(name.getText());
			mynode.setJoinCondition(joincondition.getText());
			mynode.setSuppressJoinFailure(suppressjoinfailure.isSelected());
			mynode.setCreateInstance(createinstance.isSelected());
			cancel();			
		}
		else
			if(e.getSource()==cancel)
				cancel();
	}
}
