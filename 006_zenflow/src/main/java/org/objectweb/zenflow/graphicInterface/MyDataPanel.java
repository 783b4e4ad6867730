package org.objectweb.zenflow.graphicInterface;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCatchAll;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensationHandler;
import org.objectweb.zenflow.bpelGraphicObjects.CEmpty;
import org.objectweb.zenflow.bpelGraphicObjects.CEventHandlers;
import org.objectweb.zenflow.bpelGraphicObjects.CFaultHandler;
import org.objectweb.zenflow.bpelGraphicObjects.CFlowActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.COtherwise;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CSnippet;
import org.objectweb.zenflow.bpelGraphicObjects.CSwitchActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CTerminate;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.graphicsUtilities.LoadBPELCode;
import org.objectweb.zenflow.graphicsUtilities.OpenSaveFile;
import org.objectweb.zenflow.graphicsUtilities.loadBPELCodeGraphic.LoadBPELGraphicAWT;
import org.objectweb.zenflow.myGraphicsClasses.MyDataPanelInterface;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphicsAWT;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.objectweb.zenflow.wsdl.CWSDLData;

public class MyDataPanel extends JPanel implements MyDataPanelInterface {

    /**
     * Starts as an empty list, so getErrorList never returns null before setErrorList is called.
     */
    private ObjectList the_errors = new ObjectList(new Object[][]{
    });
    private MyGraphicPanel vview;
    private MyTextPanel tview;
    private JScrollPane scrollPane;
    private int viewType;
    /**
     * Id for the next node created by the Insert methods. Every creation post-increments it, so
     * ids are handed out in increasing order.
     */
    private int nextid = 0;
    /**
     * Reset to 0 whenever a new model is created or loaded.
     */
    private int actual_level = 0;

    private Frame the_father;

    // the clip board
    private CGraphObject[] clipBoard = null;

    // list of Elements
    private CMainObject rootObject = null;
    
    // class that manages all the mouse events
    private final MouseControllerAWT mouseController;

	public void setErrorList(ObjectList errors) {
		the_errors = errors;
	}
	
	/**
	 * The flag lives in the mouse controller, so mouse edits and the edits in this class share one
	 * flag.
	 */
	public boolean isSyntacticAnalisisRequiered() {
		return mouseController.isSyntacticAnalisisRequiered();
	}
	public void setSyntacticAnalisis(boolean syntacticAnalisis) {
		mouseController.setSyntacticAnalisis(syntacticAnalisis);
	}
	
	public ObjectList getErrorList() {
		return the_errors;
	}
    /**
     * Create a Panel which is use to modify and to see a abstract. This 
     * dialog has a word processor and a graphic user interface to create a 
     * abstract. The viewType value presents how the graphic interface is to
     * be shown: in TAB_VIEW mode the Graphic Panel and the Text Panel are 
     * shown as two tabs, the SPLIT_HORIZONTAL_VIEW mode presents the two 
     * panels horizontally and any other mode presents the 
     * two panels vertically. The argument is the Frame whom dialogs to belong
     * (father dialog).
     * 
     * @param the_father
     * @param viewType
     */
    public MyDataPanel(Frame the_father, int viewType) {
        super(new BorderLayout());

        this.the_father = the_father;
        setName("MyDataPanel");

        // creates the textual viewer
        tview = new MyTextPanel(the_father);

        // creates the graphic viewer (graphic panel)
        vview = new MyGraphicPanel(the_father);

        // The frame must implement InterfaceMark. Otherwise this cast throws ClassCastException
        // and the panel is never built. The same cast is repeated wherever the frame is asked to
        // update.
        mouseController = new MouseControllerAWT((InterfaceMark) this.the_father,vview);
        
        // Scroll pane
        scrollPane = new JScrollPane(vview);
        scrollPane.setName("MyDataPanel_scrollPane");
        scrollPane.setWheelScrollingEnabled(true);

        // The listeners take this panel rather than the controller, because mouseController is
        // assigned only a few lines above. They read it at event time.
        MyGraphicMouseListener graphMouseListener = new MyGraphicMouseListener(this);
        MyGraphicMouseMotionListener graphMotionListener = new MyGraphicMouseMotionListener(this);
        vview.addMouseListener(graphMouseListener);
        vview.addMouseMotionListener(graphMotionListener);

        // sets the layout to be used for the viewers
        this.viewType = viewType;
        // Only TAB_VIEW gives tabs. Any other value, including unknown ones, falls through to a
        // split layout.
        if (viewType == MyGlobalDef.TAB_VIEW) { // sets Tab mode

            JTabbedPane jtp = new JTabbedPane(JTabbedPane.BOTTOM);

            jtp.setName("MyDataPanel_tabbedView");
            jtp.addTab("Process", scrollPane); // adds the graphic panel
            jtp.addTab("Scheme", tview); // adds the text panel
            add(jtp, BorderLayout.CENTER); // the container has a BorderLayout

        } else { // other mode: Split Mode

            JSplitPane split;
            // Side by Side
            if (viewType == MyGlobalDef.SPLIT_HORIZONTAL_VIEW) {
                split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
                // The divider is placed 50 pixels left of the frame's middle. For example, a 1000
                // pixel wide frame puts it at 450. The frame size is read now, so later resizes do
                // not move it.
                split.setDividerLocation((the_father.getWidth() / 2) - 50); // sets
                // the
                // division
            } else { // Up and Down
                split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
                // Same rule on height. An 800 pixel high frame puts the divider at 350.
                split.setDividerLocation((the_father.getHeight() / 2) - 50);
            }
            split.setDividerSize(5);
            // In a vertical split the "left" component is the top one, so the graph is always
            // first and the text second.
            split.setLeftComponent(scrollPane);
            split.setRightComponent(tview);
            split.setName("MyDataPanel_splitView");

            add(split, BorderLayout.CENTER);
        }

        // This must run before the file name is set, because rootObject is still null until
        // resetAll creates the empty model.
        resetAll();
        // The first new process is called "New Process". Later ones carry the frame's counter,
        // e.g. a count of 3 gives "New Process 3".
        if (((InterfaceMark) the_father).getNewFiles() == 0) {
            rootObject.setFileName("New Process");
        } else {
            rootObject.setFileName("New Process "
                    + ((InterfaceMark) the_father).getNewFiles());
        }
        // Paints both views once the name is set, so the text view shows the named empty model.
        update();
    }

    /**
     * Recomputes sizes with the graph panel's current Graphics, then lays the tree out from the
     * origin. It also resets the mouse state to 0 so no half-finished drag survives the new
     * positions. It does nothing when there is no model.
     */
    public void Recolocate() {
        if (rootObject != null) {
            rootObject.calculateDimension(new MyGraphicsAWT((Graphics2D) vview.getGraphics()));
            rootObject.recolocate(new MyRectangle(0, 0, rootObject.getWidth(), rootObject.getHeight()));
            mouseController.setMouseState(0);
        }
    }

    public CMainObject getModel() {
        return rootObject;
    }

    /**
     * The model is told which panel owns it. Passing null throws at the second line.
     */
    public void setModel(CMainObject rootObject) {
    	this.rootObject = rootObject;
    	this.rootObject.setMyDataPanel(this);
    }
    
    /**
     * With a multi-selection every listed node is removed. Otherwise only the single selection is
     * removed, and nothing happens when there is none. The layout is recalculated only after a
     * successful delete: a negative result from deleteObject leaves layout and selection as they
     * were. Both paths mark the model for a new syntactic analysis and refresh the frame.
     */
    public void deleteObject() {

        if (rootObject.hasMultiSelection()) {
            // delete all the selection list

            ArrayList list = rootObject.getAllMultiSelection();

            for (int i = 0; i < list.size(); i++) {
                rootObject.deleteObject((CGraphObject) list.get(i));
            }
            // Sizes must be recalculated before recolocate, because recolocate uses the root width
            // and height just computed.
            rootObject.calculateDimension(new MyGraphicsAWT((Graphics2D) vview.getGraphics()));
            rootObject.recolocate(new MyRectangle(0, 0, rootObject.getWidth(), rootObject
                    .getHeight()));
            rootObject.multipleUnSelect();
        } else {
            if (rootObject.getSelectedObject() != null) {
                // A negative return means the node was not deleted.
                if (rootObject.deleteObject(rootObject.getSelectedObject()) >= 0) {
                    rootObject.calculateDimension(new MyGraphicsAWT((Graphics2D) vview.getGraphics()));
                    rootObject.recolocate(new MyRectangle(0, 0, rootObject.getWidth(),
                            rootObject.getHeight()));
                    rootObject.unSelect();
                }
            }
        }
        // This runs even when nothing was deleted, so the frame always re-analyses after a delete
        // request.
        mouseController.setSyntacticAnalisis(true);
        ((InterfaceMark) the_father).update();
    } // deleteObject

    public MyTextPanel getTview() {
        return tview;
    }

    public MyGraphicPanel getVview() {
        return vview;
    }

    /**
     * Each of these has-methods returns false when there is no model. Otherwise it is true when
     * the root reports a non-null handler or activity.
     */
    public boolean hasCompensationHandler() {
        if (rootObject == null) {
            return false;
        } else {
            return rootObject.hasCompensationHandler() != null;
        }
    }

    public boolean hasEventHandlers() {
        if (rootObject == null) {
            return false;
        }

        return rootObject.hasEventHandlers() != null;
    }

    public boolean hasFaultHandler() {
        if (rootObject == null) {
            return false;
        } else {
            return rootObject.hasFaultHandler() != null;
        }
    }

    public boolean hasActivity() {
        if (rootObject == null) {
            return false;
        } else {
            return rootObject.hasActivity() != null;
        }
    }

    /**
     * Drops the model without touching the mouse controller or the views. Callers replace the
     * model right after.
     */
    public void deleteObjectList() {
        rootObject = null;
    }

    /**
     * Returns null when there is no model, as well as when nothing is selected.
     */
    public CGraphObject getSelectedObject() {

        if (isEmpty()) {
            return null;
        }

        return rootObject.getSelectedObject();
    }

    /**
     * select the object with the ident id in the tree and makes it visible in
     * the graphic panel
     * 
     * @param id
     */
    public void setSelectedObjectById(int id) {

        if (isEmpty()) {
            return;
        }

        CGraphObject obj = rootObject.setSelectedObjectById(id);

        // The object is both looked up and marked selected, so update later scrolls to it too.
        rootObject.selectedObject(obj);

        vview.scrollRectToVisible(new Rectangle((int) obj.getX(), (int) obj
                .getY(), (int) obj.getX()
                + obj.getNodeWidth(), (int) obj.getY()
                + obj.getNodeHeight()));
    }

    /**
     * define the node of the Object id
     * 
     * @param id
     */
    public void defineNode(int id) {
        CGraphObject obj = rootObject.setSelectedObjectById(id);
        CMainObject oFather = getRootGraph(); // the root root
        if (obj != null) {
            // The dialog gets the root model so the node can be defined against the whole process.
            obj.defineNode(new MyFrameAWT(the_father), oFather);
        }
    } // defineNode

    /**
     * Most read-only methods use this null test. Editing methods such as the Insert, Move and
     * updateGraphics methods assume a model exists.
     */
    public boolean isEmpty() {
        return (rootObject == null);
    }

    /**
     * get the complete file name of the model
     * 
     * @return
     */
    public String getAbsoluteFileName() {
        if (rootObject == null) {
            return null;
        }
        return rootObject.getAbsoluteFileName();
    }

    /**
     * get the file name of the model
     * 
     * @return
     */
    public String toString() {
        if (rootObject == null) {
            return null;
        }

        return rootObject.getFileName();
    }

    /**
     * Set the bpel data
     * 
     * @param data
     */
    public void setBPELData(BPELGlobalData data) {
        // The data is kept only when the root is of the main-object type. In any other case the
        // call is silently ignored.
        if (rootObject == null || !rootObject.getType().isMainObject()) {
            return;
        }

        rootObject.setBPELData(data);
    }

    /**
     * Set the wsdl data
     * 
     * @param data
     */
    public void setWsdlData(CWSDLData data) {
        if (rootObject == null || !rootObject.getType().isMainObject()) {
            return;
        }

        rootObject.setWsdlData(data);
    }

    /**
     * Returns null both for no model and for a root that is not a main object.
     */
    public BPELGlobalData getBPELData() {
        if (rootObject == null || !rootObject.getType().isMainObject()) {
            return null;
        }

        return rootObject.getBPELData();
    }

    public CWSDLData getWsdlData() {
        if (rootObject == null || !rootObject.getType().isMainObject()) {
            return null;
        }

        return rootObject.getWSDLData();
    }

    public CMainObject getRootGraph() {
        return rootObject;
    }

    /**
     * The same size-then-position order as Recolocate, but without the mouse-state reset or a null
     * check.
     */
    public void updateGraphics() {
        rootObject.calculateDimension(new MyGraphicsAWT((Graphics2D) vview.getGraphics()));
        rootObject.recolocate(new MyRectangle(0, 0, rootObject.getWidth(), rootObject.getHeight()));
    }

    /**
     * Creates a fresh empty model and resets the id counter (the root holds id 0) and level. The
     * mouse controller must receive the new root, or it would keep editing the old tree.
     */
    public void resetAll() {
        nextid = 1;

        actual_level = 0;

        mouseController.setMouseState(0);

        rootObject = new CMainObject();
        mouseController.setRoot(rootObject);
        rootObject.setMyDataPanel(this);
        the_errors = new ObjectList(new Object[][]{ });

        // Repaints at once so both views show the empty model.
        update();
    }

    /**
     * Renumbers the nodes after a cut or a paste; new nodes continue after them, as after an open.
     */
    public void reOrganizeId() {
        nextid = rootObject.reOrganizeId(0) + 1;
    }

    /**
     * repaint the graphic and text views of the model
     */
    public void update() {
        if (isEmpty()) {
            return;
        }

        vview.repaint(rootObject);
        tview.repaint(rootObject);
        if (rootObject.isObjectSelected()) {
            CGraphObject obj = rootObject.getSelectedObject();
            vview.scrollRectToVisible(new Rectangle((int) obj.getX(), (int) obj
                    .getY(), obj.getNodeWidth(), obj.getNodeHeight()));
        }
    }

    /**
     * Open a file
     * 
     * @return
     */
    public boolean openFile(InterfaceMark interfaceClass) {

        OpenSaveFile open = new OpenSaveFile();
        BPELGlobalData bpelData = new BPELGlobalData();
        CMainObject rootAux = open.openObjectList(interfaceClass, 0, 0, bpelData);

        if (rootAux != null) {
            if (rootObject != null) {
                deleteObjectList();
            }

            actual_level = 0;
            rootObject = rootAux;
            rootObject.setMyDataPanel(this);

            // Links are bound to their objects after the new root is installed, since the call is
            // given the whole tree to search.
            rootObject.assignObjectsToLines(rootObject);

            // The ids are renumbered from 0, and new nodes continue after the value returned here.
            // For example, a return of 12 makes the next inserted node id 13, so new ids do not
            // clash with loaded ones.
            nextid = rootObject.reOrganizeId(0) + 1;

            // Set after the renumbering, with the same data instance the reader filled.
            rootObject.setBPELData(bpelData);

            // Updates the current models maximum width and height values
            MyGlobalDef.MAX_HORIZONTALWIDTH = (int) rootObject.getRightMargin()+ 400;
            MyGlobalDef.MAX_VERTICALHEIGHT = (int) rootObject.getBottom() + 200;
            the_errors = new ObjectList(new Object[][]{ });

            // Without this the mouse would still act on the tree that was just replaced.
            mouseController.setRoot(rootObject);
            return true;
        } else {
            // After a failure isEmpty is true, and the guarded methods return early.
            rootObject = null;

            // file not loaded error
            JOptionPane.showMessageDialog(the_father, "File couldn't be loaded");

            mouseController.setRoot(rootObject);
            return false;
        }
    }

    /**
     * loadFile from namefile
     */
    public boolean loadFile() {
        BPELGlobalData bpelData = new BPELGlobalData();
        LoadBPELCode load = new LoadBPELCode(bpelData);

        // On a null result, false is returned at once and the current model is kept.
        CMainObject rootAux = load.openBPELFile(new File(getAbsoluteFileName()),null,new LoadBPELGraphicAWT(the_father));

        if (rootAux == null)
            return false;

        // Assumes each definitions row holds text in columns 0 and 1 and an Integer in column 2.
        // Any other type throws ClassCastException.
        Object[][] listWSDL = rootAux.getWSDLData().getCDefinitions().getDefinitionsList().getListObjects();
        int index = -1;
        String name = "sd";
        for (int i = 0; i < listWSDL.length; i++) {
            index = ((Integer) listWSDL[i][2]).intValue();
            name = (String) listWSDL[i][0];
            name = (String) listWSDL[i][1];
        }

        // This is always true here, because the null case has already returned.
        if (rootAux != null) {
            if (rootObject != null) {
                deleteObjectList();
            }

            actual_level = 0;
            rootObject = rootAux;
            rootObject.setMyDataPanel(this);
            rootObject.assignObjectsToLines(rootObject);

            nextid = rootObject.reOrganizeId(0) + 1;

            rootObject.setBPELData(bpelData);

            // Updates the current models maximum width and height values
            MyGlobalDef.MAX_HORIZONTALWIDTH = (int) rootObject.getRightMargin()+ 400;
            MyGlobalDef.MAX_VERTICALHEIGHT = (int) rootObject.getBottom() + 200;
            the_errors = load.getErrorList();
            mouseController.setRoot(rootObject);

            return true;
        } else {
            rootObject = null;
            mouseController.setRoot(rootObject);
            return false;
        }


    }

    /**
     * open a BPEL file with the BPELGlobalData instance
     * 
     * @return
     */
    public boolean openBPELFile(InterfaceMark interfaceClass) {
        BPELGlobalData bpelData = new BPELGlobalData();
        LoadBPELCode load = new LoadBPELCode(bpelData);

        CMainObject rootAux = load.openBPELFile(null, null,new LoadBPELGraphicAWT(interfaceClass));

        if (rootAux != null) {
            if (rootObject != null) {
                deleteObjectList();
            }

            actual_level = 0;
            rootObject = rootAux;
            rootObject.setMyDataPanel(this);
            rootObject.assignObjectsToLines(rootObject);

            // As in openFile, new ids start after the renumbered ones.
            nextid = rootObject.reOrganizeId(0) + 1;

            rootObject.setBPELData(bpelData);

            // Updates the current models maximum width and height values
            MyGlobalDef.MAX_HORIZONTALWIDTH = (int) rootObject.getRightMargin()+ 400;
            MyGlobalDef.MAX_VERTICALHEIGHT = (int) rootObject.getBottom() + 200;

            the_errors = load.getErrorList();
            mouseController.setRoot(rootObject);
            return true;
        } else {
            rootObject = null;
            mouseController.setRoot(rootObject);
            return false;
        }
    }

    /**
     * Save a BPEL file
     */
    public boolean SaveFile(Frame the_father, BPELGlobalData bpelData, CWSDLData wsdlData) {
        OpenSaveFile open = new OpenSaveFile();

        // First re-organizes the ids
        rootObject.reOrganizeId(0);
        
        return open.saveObjectList(rootObject,the_father, bpelData, wsdlData);
    }

    /**
     * This is the single refresh path for every edit: layout, then selection, then the re-analysis
     * flag, then the frame. With a null obj the current selection is kept. Otherwise every
     * multi-selected node is deselected and obj becomes the only selection.
     */
    public void updateProcess(CGraphObject obj) {
        rootObject.calculateDimension(new MyGraphicsAWT((Graphics2D) vview.getGraphics()));
        rootObject.recolocate(new MyRectangle(0, 0, rootObject.getWidth(), rootObject.getHeight()));
        if (obj != null) {
            rootObject.multipleUnSelect();
            rootObject.selectedObject(obj);
        }
        mouseController.setSyntacticAnalisis(true);
        ((InterfaceMark) the_father).update();
        ((InterfaceMark) the_father).updateButtons();
    }

    /**
     * Without wrapping, the node goes into the selected object, or at the root when nothing is
     * selected. With wrapping, the new node is inserted into the parent of the first
     * multi-selected node, and every selected node moves into it in the order shown (each goes in
     * first, so the list is walked from its end). The
     * multi-selection must not be empty, since get(0) is read. Returns false when the new node may
     * not wrap the selection. The id is consumed even then.
     */
    public boolean InsertInvokeNode(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CInvoke(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();

            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            // Checked before anything moves, so a refused wrap leaves the tree unchanged.
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    // Each node leaves its old place before joining the new parent, so it is never
                    // in the tree twice.
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                // Null keeps the old selection in updateProcess instead of selecting a node that
                // is not in the tree.
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    /**
     * Leaf insert: into the selected object, or at the root when nothing is selected. It takes no
     * wrap option. The same pattern is used by Reply, Assign, Snippet, Throw, Terminate, Wait and
     * Empty.
     */
    public void InsertReceiveNode() {
        CReceive obj = new CReceive(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public void InsertReplyNode() {
        CReply obj = new CReply(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public void InsertAssignNode() {
        CAssign obj = new CAssign(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public void InsertSnippetNode() {
        CSnippet obj = new CSnippet(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public boolean InsertSequence(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CSequenceActivity(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();

            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertFlow(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CFlowActivity(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();

            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    /**
     * The same as the other wrapping inserts, except that with a selection it calls insertActivity
     * instead of insertActivityByLast. The compensation and event handler inserts and
     * InsertCompensate do the same.
     */
    public boolean InsertFaultHandler(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CFaultHandler(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivity(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();

            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertCompensationHandler(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CCompensationHandler(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivity(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();

            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertEventHandlers(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CEventHandlers(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivity(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertCatch(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CCatch(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertCatchAll(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CCatchAll(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public void InsertCompensate() {
        CCompensate obj = new CCompensate(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivity(obj);
        }
        updateProcess(obj);
    }

    public void InsertThrow() {
        CThrow obj = new CThrow(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public void InsertTerminate() {
        CTerminate obj = new CTerminate(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public void InsertWait() {
        CWait obj = new CWait(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public void InsertEmpty() {
        CEmpty obj = new CEmpty(nextid++);
        CObjectComplex lactivity = (CObjectComplex) rootObject
                .getSelectedObject();
        if (lactivity == null) {
            rootObject.insertActivity(obj);
        } else {
            lactivity.insertActivityByLast(obj);
        }
        updateProcess(obj);
    }

    public boolean InsertPick(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CPick(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertScope(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CScope(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertSwitch(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CSwitchActivity(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertWhile(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CWhileActivity(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();

            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    /**
     * Here the wrap branch has no canInsertAsFather check, so this method always returns true and
     * always moves the selection. InsertOnMessage behaves the same way.
     */
    public boolean InsertOnAlarm(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new COnAlarm(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            parent.insertActivity(obj);
            // deletes all the other, inserting them as a son of
            // the created activity, copying the order shown
            for (int i = activity.size() - 1; i >= 0; i--) {
                CGraphObject obe = (CGraphObject) activity.get(i);
                rootObject.deleteObject(obe);
                obj.insertActivity(obe);
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertOnMessage(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new COnMessage(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            parent.insertActivity(obj);
            // deletes all the other, inserting them as a son of
            // the created activity, copying the order shown
            for (int i = activity.size() - 1; i >= 0; i--) {
                CGraphObject obe = (CGraphObject) activity.get(i);
                rootObject.deleteObject(obe);
                obj.insertActivity(obe);
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertCase(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new CCase(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    public boolean InsertOtherwise(boolean isWrapSelection) {
        boolean isInserted = true;
        CObjectComplex obj = new COtherwise(nextid++);
        if (!isWrapSelection) {
            // Insert the object in the selected object
            // the object will be inserted as son or after the selected
            // object
            CObjectComplex cobj = (CObjectComplex) rootObject
                    .getSelectedObject();

            if (cobj == null) {
                rootObject.insertActivity(obj);
            } else {
                cobj.insertActivityByLast(obj);
            }
        } else {
            ArrayList activity = rootObject.getMultiSelection();
            CObjectComplex parent = rootObject.getFather((CGraphObject) activity
                    .get(0));
            if (obj.canInsertAsFather(activity, parent)) {
                parent.insertActivity(obj);
                // deletes all the other, inserting them as a son of
                // the created activity, copying the order shown
                for (int i = activity.size() - 1; i >= 0; i--) {
                    CGraphObject obe = (CGraphObject) activity.get(i);
                    rootObject.deleteObject(obe);
                    obj.insertActivity(obe);
                }
            } else {
                isInserted = false;
                obj = null;
            }
        }
        updateProcess(obj);
        return isInserted;
    }

    /**
     * A link line is added only when the selected object is a flow. Its index is the flow's
     * current link-line count, e.g. a flow with 2 links gets index 2. Otherwise nothing changes.
     * The method returns true in both cases and still refreshes.
     */
    public boolean InsertLinkLine() {
        CObjectComplex cobj = (CObjectComplex) rootObject.getSelectedObject();

        if (cobj != null && cobj instanceof CFlowActivity) {
            CLinkLine obj = new CLinkLine(cobj,nextid++, cobj.countLinkLines());

            cobj.insertActivity(obj);
        }

        updateProcess(null);
        return true;
    }

    /**
     * A node must be selected. Its position is passed as the point to move, and the refresh keeps
     * the current selection.
     */
    public void MoveLeft() {
        rootObject.moveObjectLeft(rootObject.getSelectedObject().getX(),
                rootObject.getSelectedObject().getY(), null, 0);
        updateProcess(null);
    }

    public void MoveRight() {
        rootObject.moveObjectRight(rootObject.getSelectedObject().getX(),
                rootObject.getSelectedObject().getY(), null, 0);
        updateProcess(null);
    }

    /*
     * Manages mouse events that occurs on the graph (between PressMouse and ReleaseMouse).
     */
    static class MyGraphicMouseListener extends MouseAdapter {
    	private final MyDataPanel dataPanel;
    	
    	MyGraphicMouseListener(MyDataPanel dataPanel) {
    		this.dataPanel = dataPanel;
    	}
    	
    	public void mouseReleased(MouseEvent e) {
            dataPanel.mouseController.mouseReleased(e.getX(), e.getY());
        }

        public void mouseExited(MouseEvent e) {
        	dataPanel.mouseController.mouseExited(e.getX(), e.getY());
        }

        public void mouseClicked(MouseEvent e) {
            dataPanel.mouseController.mouseClicked(e.getX(), e.getY(),(e.getButton() == MouseEvent.BUTTON1), (e.getButton() == MouseEvent.BUTTON3),e.isControlDown(), e.getComponent());
        }

        public void mousePressed(MouseEvent e) {
            // Only whether the left button was pressed is passed on.
            dataPanel.mouseController.mousePressed(e.getX(), e.getY(),e.getButton() == MouseEvent.BUTTON1);
        }
    	
    }
    
    /*
     * Manages mouse motion events that occurs on the graph.  (between PressMouse and ReleaseMouse).
     */
    static class MyGraphicMouseMotionListener extends MouseMotionAdapter {
    	private final MyDataPanel dataPanel;
    	
    	MyGraphicMouseMotionListener(MyDataPanel dataPanel) {
    		this.dataPanel = dataPanel;
    	}
    	
    	public void mouseMoved(MouseEvent e) {
            dataPanel.mouseController.mouseMoved(e.getX(), e.getY());
        }

        public void mouseDragged(MouseEvent e) {
            dataPanel.mouseController.mouseDragged(e.getX(), e.getY());
        }
    }
}
