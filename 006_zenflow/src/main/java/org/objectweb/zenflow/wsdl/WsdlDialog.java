/*
 * A fixed-layout Swing frame for loading a WSDL file into a CWSDLData object supplied by the
 * caller and inspecting it. Loading is handed to LoadWSDL, which fills the dialog's CWSDLData and
 * its namespace table (CXMLNSDefinitions); the dialog then keeps fetching files for namespace URIs
 * that are still pending. The other buttons write the loaded types, the namespace table or the
 * semantic check result into one shared text area, each clearing it first. Init swaps both data
 * objects for new ones. Construct the frame, then call display() to show it centered.
 */
package org.objectweb.zenflow.wsdl;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.layout.AbsoluteLayout;
import org.objectweb.zenflow.layout.AbsoluteLayoutConstraints;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextAreaAWT;

// ===========================================================================
// File: WsdlDialog.java   Purpose: WSDL
// ===========================================================================

public class WsdlDialog extends JFrame
{
    private static final long serialVersionUID = -1186107645868935758L;
    JFrame myfather;
    JPanel contentPane;
    JButton InsertWSDL = new JButton();
    JButton ViewElements = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea TextArea = new JTextArea();
    private AbsoluteLayout posLayout = new AbsoluteLayout();
  /**
   * Comes from the caller and is handed to LoadWSDL, the views and the semantic check;
   * InitDialog_actionPerformed replaces it.
   */
  CWSDLData wsdl_data;
  /**
   * Namespace table shared with LoadWSDL. jbInit seeds it with three standard namespaces and marks
   * each as done.
   */
  CXMLNSDefinitions wsdl_definitions = new CXMLNSDefinitions();
  JButton ViewDefinitions = new JButton();
  JButton CompileWSDL = new JButton();
  JButton InitDialog = new JButton();

    //Construct the frame
  public WsdlDialog(JFrame myfather,CWSDLData wsdl_data)
  {
    this.setName("WsdlDialog");
    this.myfather = myfather;
    this.wsdl_data = wsdl_data;

    // Without this mask, processWindowEvent would not receive window events, and closing the frame
    // would not dispose it.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // If jbInit fails, the trace is printed and construction still finishes, so the frame may be
    // only partly built.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws java.lang.Exception
  {
    InsertWSDL.setName("WsdlDialog_InsertWSDL");
    ViewElements.setName("WsdlDialog_ViewElements");
    jScrollPane1.setName("WsdlDialog_jScrollPane1");
    TextArea.setName("WsdlDialog_TextArea");
    ViewDefinitions.setName("WsdlDialog_ViewDefinitions");
    CompileWSDL.setName("WsdlDialog_CompileWSDL");
    InitDialog.setName("WsdlDialog_InitDialog");
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(posLayout);
    // The size is fixed and resizing is off because every child has absolute bounds. The scroll
    // pane spans x 10 to 490 and y 40 to 290, inside 510 by 370.
    this.setSize(new Dimension(510, 370));
    this.setTitle("WSDL helper dialog");
    this.setResizable(false);
    InsertWSDL.setMaximumSize(new Dimension(83, 27));
    InsertWSDL.setMinimumSize(new Dimension(83, 27));
    InsertWSDL.setText("Insert WSDL...");
    InsertWSDL.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            InsertWSDL_actionPerformed(e);
          }
        });
    ViewElements.setAlignmentY((float) 0.5);
    ViewElements.setToolTipText("");
    ViewElements.setBorderPainted(true);
    ViewElements.setText("View variables");
    ViewElements.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            ViewElements_actionPerformed(e);
          }
        });
    TextArea.setAlignmentY((float) 0.5);
    TextArea.setLineWrap(true);
    TextArea.setWrapStyleWord(true);
    ViewDefinitions.setMaximumSize(new Dimension(83, 27));
    ViewDefinitions.setMinimumSize(new Dimension(83, 27));
    ViewDefinitions.setText("View Definitions");
    ViewDefinitions.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            ViewDefinitions_actionPerformed(e);
          }
        });
    CompileWSDL.setSelected(false);
    CompileWSDL.setText("Compile WSDL");
    CompileWSDL.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            CompileWSDL_actionPerformed(e);
          }
        });
    InitDialog.setMaximumSize(new Dimension(83, 27));
    InitDialog.setMinimumSize(new Dimension(83, 27));
    InitDialog.setText("Init");
    InitDialog.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            InitDialog_actionPerformed(e);
          }
        });
    // The three top buttons sit at y=10, each 140 wide, starting 150 apart (25, 175, 325). The two
    // bottom buttons sit at y=300, below the text area, which ends at y=290.
    AbsoluteLayoutConstraints varLayoutConstraints1 = new AbsoluteLayoutConstraints();
    varLayoutConstraints1.x = 25;
    varLayoutConstraints1.y = 10;
    varLayoutConstraints1.width = 140;
    varLayoutConstraints1.height = 25;
    posLayout.setConstraints(InsertWSDL, varLayoutConstraints1);
    AbsoluteLayoutConstraints varLayoutConstraints2 = new AbsoluteLayoutConstraints();
    varLayoutConstraints2.x = 175;
    varLayoutConstraints2.y = 10;
    varLayoutConstraints2.width = 140;
    varLayoutConstraints2.height = 25;
    posLayout.setConstraints(ViewElements, varLayoutConstraints2);
    AbsoluteLayoutConstraints varLayoutConstraints3 = new AbsoluteLayoutConstraints();
    varLayoutConstraints3.x = 325;
    varLayoutConstraints3.y = 10;
    varLayoutConstraints3.width = 140;
    varLayoutConstraints3.height = 25;
    posLayout.setConstraints(ViewDefinitions, varLayoutConstraints3);
    AbsoluteLayoutConstraints varLayoutConstraints4 = new AbsoluteLayoutConstraints();
    varLayoutConstraints4.x = 100;
    varLayoutConstraints4.y = 300;
    varLayoutConstraints4.width = 140;
    varLayoutConstraints4.height = 25;
    posLayout.setConstraints(CompileWSDL, varLayoutConstraints4);
    AbsoluteLayoutConstraints varLayoutConstraints5 = new AbsoluteLayoutConstraints();
    varLayoutConstraints5.x = 260;
    varLayoutConstraints5.y = 300;
    varLayoutConstraints5.width = 140;
    varLayoutConstraints5.height = 25;
    posLayout.setConstraints(InitDialog, varLayoutConstraints5);
    AbsoluteLayoutConstraints varLayoutConstraints6 = new AbsoluteLayoutConstraints();
    varLayoutConstraints6.x = 10;
    varLayoutConstraints6.y = 40;
    varLayoutConstraints6.width = 480;
    varLayoutConstraints6.height = 250;
    posLayout.setConstraints(jScrollPane1, varLayoutConstraints6);
    contentPane.add(InsertWSDL);
    contentPane.add(ViewElements);
    contentPane.add(ViewDefinitions);
    contentPane.add(CompileWSDL);
    contentPane.add(InitDialog);
    contentPane.add(jScrollPane1);
    // The text area is placed in the viewport so that long listings scroll.
    jScrollPane1.getViewport().add(TextArea, null);

    /* Initialize the global name spaces definitions */
    wsdl_definitions.insertDefinition("xmlns:xsd=http://www.w3.org/2001/XMLSchema");
    wsdl_definitions.insertDefinition("xmlns:plnk=http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
    wsdl_definitions.insertDefinition("xmlns:slnk=http://schemas.xmlsoap.org/wsdl/");
    // The standard URIs are marked done in the same way the load loop marks each URI it fetches.
    wsdl_definitions.setDefinitionDone("http://www.w3.org/2001/XMLSchema");
    wsdl_definitions.setDefinitionDone("http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
    wsdl_definitions.setDefinitionDone("http://schemas.xmlsoap.org/wsdl/");
  }
  //Shows the frame centered on the screen
  public void display()
  {
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
    // The frame's center is placed at the screen's center. A 1920x1080 screen and a 510x370 frame
    // give a location of (960-255, 540-185) = (705, 355).
    this.setLocation((int) (screensize.getWidth() / 2) - this.getWidth() / 2, (int) (screensize.getHeight() / 2) - this.getHeight() / 2);
    this.setVisible(true);
  }

  //Disposes the frame when it is closed
  protected void processWindowEvent(WindowEvent e)
  {
    // The super call runs first, so window listeners still see the closing event before the frame
    // is disposed.
    super.processWindowEvent(e);
    if(e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      dispose();
    }
  }
  void InsertWSDL_actionPerformed(ActionEvent e)
  {
    // LoadWSDL writes into whichever data objects the dialog holds now, including new ones after
    // Init. A negative result from openWSDL ends the action without changing the text area.
    LoadWSDL load_wsdl = new LoadWSDL(this.wsdl_data,this.wsdl_definitions);
    if(load_wsdl.openWSDL(new MyFrameAWT(this)) < 0)
    {
      return;
    }
    this.TextArea.setText("WSDL file succesfully loaded...");

    int ui;
    // A non-negative result is taken as the index of a pending definition. Its URI is opened and
    // then marked done, and the loop repeats until the result is negative. If a fetch fails, the
    // method returns and that URI stays unmarked.
    while( (ui = this.wsdl_definitions.isDefinitionsCompleted()) >= 0)
    {
      String xsd_uri = this.wsdl_definitions.getXmlnsUriAt(ui);
      if(load_wsdl.openWSDLFile(new MyFrameAWT(this),xsd_uri) < 0)
      {
        return;
      }
      this.wsdl_definitions.setDefinitionDone(xsd_uri);
    }
  }
  void ViewElements_actionPerformed(ActionEvent e)
  {
    this.TextArea.setText("");
    // The wrapper lets CWSDLData print straight into the text area. Partner link types, port types
    // and messages appear in that order after the text area is cleared.
    MyTextAreaAWT my_ta = new MyTextAreaAWT(this.TextArea);
    this.wsdl_data.printPartnerLinkTypesTree(my_ta);
    this.wsdl_data.printPortTypes(my_ta);
    this.wsdl_data.printMessages(my_ta);
  }
    void printDefinition(CXMLNSDefinitions definitions)
    {
    this.TextArea.setText("");
    this.TextArea.append("*******Global Definitions*******\n");
    // One line is written per definition index, in the form "web:<uri> Ref:<prefix> Id:<id>".
    for(int ui=0;ui<definitions.getNumberDefinitions();ui++)
    {
      this.TextArea.append("web:"+definitions.getXmlnsUriAt(ui) + " Ref:" + definitions.getXmlnsPrefixAt(ui) + " Id:"+ definitions.getIdReference(ui) +"\n");
    }
    this.TextArea.append("******************************\n");
  }
  void ViewDefinitions_actionPerformed(ActionEvent e)
  {
    this.TextArea.setText("");
    this.printDefinition(this.wsdl_definitions);
  }
  void CompileWSDL_actionPerformed(ActionEvent e)
  {
    this.TextArea.setText("");
   // On success only a confirmation is shown. Otherwise each row of the semantic result list is
   // written as one line.
   if(this.wsdl_data.isSemanticOkay())
    {
      this.TextArea.append("\nSemantic OKAY.....\n");
    }
    else
    {
     ObjectList ol = this.wsdl_data.getSemanticResult();
     for(int ui=0;ui<ol.getNumberObjects();ui++)
     {
        // Column 1 of each row is cast to String, so those cells must hold String values.
        this.TextArea.append( (String)ol.getValueAt(ui,1)+"\n");
     }
    }
  }
  void InitDialog_actionPerformed(ActionEvent e)
  {
    this.TextArea.setText("");
    this.TextArea.append("\nInitializing.....\n");

    // The fresh CWSDLData is no longer the object the caller passed in, so later loads and checks
    // do not reach the caller's instance.
    this.wsdl_data = new CWSDLData();
    this.wsdl_definitions = new CXMLNSDefinitions();
    /* Initialize the global name spaces definitions */
    wsdl_definitions.insertDefinition("xmlns:xsd=http://www.w3.org/2001/XMLSchema");
    wsdl_definitions.insertDefinition("xmlns:plnk=http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
    wsdl_definitions.insertDefinition("xmlns:slnk=http://schemas.xmlsoap.org/wsdl/");
    // The standard namespaces are seeded and marked done again, as in jbInit, so the new table
    // starts in the same state as at construction.
    wsdl_definitions.setDefinitionDone("http://www.w3.org/2001/XMLSchema");
    wsdl_definitions.setDefinitionDone("http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
    wsdl_definitions.setDefinitionDone("http://schemas.xmlsoap.org/wsdl/");
  }
}
