/*
 * Saves a process diagram to a file as a Java object stream and rebuilds it from one. Saving
 * writes the BPELGlobalData first. It then walks the tree of complex objects depth-first and
 * writes one CRecordSimpleObject per node; for a flow it writes the leading link lines a second
 * time after the children. Loading reads the global data back into the caller's BPELGlobalData,
 * then reads the records in the same order, building each node through getGraphObject and
 * attaching children through openObjectRec. The two dialog methods wrap the stream methods,
 * remember the chosen directory in Settings.currentDirectory and report exceptions in a
 * DialogMessageAWT.
 */
package org.objectweb.zenflow.graphicsUtilities;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCatchAll;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensationHandler;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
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
import org.objectweb.zenflow.bpelGraphicObjects.CSwitchActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CTerminate;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.objectweb.zenflow.wsdl.CWSDLData;

/** 
 * <p>Class that allow loading / saving the list of graphical-objects from / in
 * a file.</p>   
 */

public  class OpenSaveFile {
    /**
     * <p>Builds the graphical-object described by a saved record, or null
     * when the record type is unknown.</p>
     */
    static CGraphObject getGraphObject(CRecordSimpleObject theRecord) {
        // Stays null only through the default branch, so an unknown mytype reaches the caller as
        // null; the casts in openObjectRec and OpenObjectListStream then depend on each record
        // type building the matching class.
        CGraphObject newObject;

        // Each case builds the class for the record type from the saved id and copies back only
        // the fields that class carries; every case except ROOT_OBJECT also restores the
        // inside-fault-handler flag.
        switch (theRecord.mytype) {
            case CDefineGraphics.RECEIVE:
                // A receive gets the full messaging set (variable, createInstance, partner link,
                // operation, port type and correlations) plus its name and join settings.
                newObject = new CReceive(theRecord.id_object);
                ((CReceive) newObject).setVariable(theRecord.getVariable());
                ((CReceive) newObject).setCreateInstance(theRecord.getCreateInstance());
                ((CReceive) newObject).setPartnerLink(theRecord.getPartnerLink());
                ((CReceive) newObject).setOperation(theRecord.getOperation());
                ((CReceive) newObject).setPortType(theRecord.getPortType());
                ((CReceive) newObject).setCorrelations(theRecord.getCorrelations());
                ((CReceive) newObject).setName(theRecord.getName());
                ((CReceive) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CReceive) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CReceive) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.ASSIGN:
                // The copy list is read back through getCorrelations, so whatever the record keeps
                // under correlations becomes the assign's copies.
                newObject = new CAssign(theRecord.id_object);
                ((CAssign) newObject).setCopyList(theRecord.getCorrelations());
                ((CAssign) newObject).setName(theRecord.getName());
                ((CAssign) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CAssign) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CAssign) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.CASE:
                // Case, catch, onAlarm and onMessage objects restore no name or join settings,
                // only their own fields and the fault-handler flag.
                newObject = new CCase(theRecord.id_object);
                ((CCase) newObject).setCondition(theRecord.getCondition());
                ((CCase) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.CATCH:
                newObject = new CCatch(theRecord.id_object);
                ((CCatch) newObject).setFaultName(theRecord.getFaultName());
                ((CCatch) newObject).setFaultVariable(theRecord.getFaultvariable());
                ((CCatch) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.COMPENSATE:
                newObject = new CCompensate(theRecord.id_object);
                ((CCompensate) newObject).setScope(theRecord.getScopeName());
                ((CCompensate) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CCompensate) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CCompensate) newObject).setName(theRecord.getName());
                ((CCompensate) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.COMPENSATION_HANDLER:
                // Handler containers restore only the fault-handler flag; what they contain comes
                // back as child records read in openObjectRec.
                newObject = new CCompensationHandler(theRecord.id_object);
                ((CCompensationHandler) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.EMPTY:
                newObject = new CEmpty(theRecord.id_object);
                ((CEmpty) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CEmpty) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CEmpty) newObject).setName(theRecord.getName());
                ((CEmpty) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.FAULT_HANDLER:
                newObject = new CFaultHandler(theRecord.id_object);
                ((CFaultHandler) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.FLOW:
                // A flow restores only the common name and join settings here; its link lines are
                // added later from the records that follow its children.
                newObject = new CFlowActivity(theRecord.id_object);
                ((CFlowActivity) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CFlowActivity) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CFlowActivity) newObject).setName(theRecord.getName());
                ((CFlowActivity) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.INVOKE:
                // Invoke restores separate input and output variables where a receive or reply
                // restores a single variable.
                newObject = new CInvoke(theRecord.id_object);
                ((CInvoke) newObject).setInputVariable(theRecord.getInputVariable());
                ((CInvoke) newObject).setOutputVariable(theRecord.getOutputVariable());
                ((CInvoke) newObject).setPartnerLink(theRecord.getPartnerLink());
                ((CInvoke) newObject).setOperation(theRecord.getOperation());
                ((CInvoke) newObject).setPortType(theRecord.getPortType());
                ((CInvoke) newObject).setCorrelations(theRecord.getCorrelations());
                ((CInvoke) newObject).setName(theRecord.getName());
                ((CInvoke) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CInvoke) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CInvoke) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.LINKLINE:
                // A link is built without an id: it is tied to the objects it joins through the
                // saved source and target ids, and its condition is restored from the record's
                // join condition.
                newObject = new CLinkLine();
                ((CLinkLine) newObject).setSourceId(theRecord.idsource1);
                ((CLinkLine) newObject).setTargetId(theRecord.idtarget1);
                ((CLinkLine) newObject).setCondition(theRecord.getJoinCondition());
                ((CLinkLine) newObject).setName(theRecord.getName());
                ((CLinkLine) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.ON_ALARM:
                newObject = new COnAlarm(theRecord.id_object);
                ((COnAlarm) newObject).setDefinedfor(theRecord.isForDefined());
                ((COnAlarm) newObject).setCondition(theRecord.getCondition());
                ((COnAlarm) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.ON_MESSAGE:
                newObject = new COnMessage(theRecord.id_object);
                ((COnMessage) newObject).setVariable(theRecord.getVariable());
                ((COnMessage) newObject).setPortType(theRecord.getPortType());
                ((COnMessage) newObject).setOperation(theRecord.getOperation());
                ((COnMessage) newObject).setPartnerLink(theRecord.getPartnerLink());
                ((COnMessage) newObject).setCorrelations(theRecord.getCorrelations());
                ((COnMessage) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.PICK:
                // Pick restores createInstance like a receive; its onMessage and onAlarm branches
                // return as child records.
                newObject = new CPick(theRecord.id_object);
                ((CPick) newObject).setCreateInstance(theRecord.getCreateInstance());
                ((CPick) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CPick) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CPick) newObject).setName(theRecord.getName());
                ((CPick) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.REPLY:
                // A reply restores a fault name on top of the messaging fields of a receive, but
                // has no createInstance.
                newObject = new CReply(theRecord.id_object);
                ((CReply) newObject).setVariable(theRecord.getVariable());
                ((CReply) newObject).setFaultName(theRecord.getFaultName());
                ((CReply) newObject).setPartnerLink(theRecord.getPartnerLink());
                ((CReply) newObject).setOperation(theRecord.getOperation());
                ((CReply) newObject).setPortType(theRecord.getPortType());
                ((CReply) newObject).setCorrelations(theRecord.getCorrelations());
                ((CReply) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CReply) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CReply) newObject).setName(theRecord.getName());
                ((CReply) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.SCOPE:
                // Scope is the only case that restores variable access; its handlers come back as
                // child records.
                newObject = new CScope(theRecord.id_object);
                ((CScope) newObject).setVariableAccess(theRecord.getVariableAccess());
                ((CScope) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CScope) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CScope) newObject).setName(theRecord.getName());
                ((CScope) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.SEQUENCE:
                newObject = new CSequenceActivity(theRecord.id_object);
                ((CSequenceActivity) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CSequenceActivity) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CSequenceActivity) newObject).setName(theRecord.getName());
                ((CSequenceActivity) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.SWITCH:
                newObject = new CSwitchActivity(theRecord.id_object);
                ((CSwitchActivity) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CSwitchActivity) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CSwitchActivity) newObject).setName(theRecord.getName());
                ((CSwitchActivity) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.TERMINATE:
                newObject = new CTerminate(theRecord.id_object);
                ((CTerminate) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CTerminate) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CTerminate) newObject).setName(theRecord.getName());
                ((CTerminate) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.THROW:
                // Throw restores both fault name and fault variable, as catch does, plus the name
                // and join settings that catch lacks.
                newObject = new CThrow(theRecord.id_object);
                ((CThrow) newObject).setFaultVariable(theRecord.getFaultvariable());
                ((CThrow) newObject).setFaultName(theRecord.getFaultName());
                ((CThrow) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CThrow) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CThrow) newObject).setName(theRecord.getName());
                ((CThrow) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.WAIT:
                // Wait restores the condition and the for-defined flag as onAlarm does, plus the
                // name and join settings that onAlarm lacks.
                newObject = new CWait(theRecord.id_object);
                ((CWait) newObject).setCondition(theRecord.getCondition());
                ((CWait) newObject).setDefinedfor(theRecord.isForDefined());
                ((CWait) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CWait) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CWait) newObject).setName(theRecord.getName());
                ((CWait) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.WHILE:
                newObject = new CWhileActivity(theRecord.id_object);
                ((CWhileActivity) newObject).setCondition(theRecord.getCondition());
                ((CWhileActivity) newObject).setJoinCondition(theRecord.getJoinCondition());
                ((CWhileActivity) newObject).setSuppressJoinFailure(theRecord.getSuppresJoinFailure());
                ((CWhileActivity) newObject).setName(theRecord.getName());
                ((CWhileActivity) newObject).setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.ROOT_OBJECT:
                // The root takes no id and none of the record's fields; OpenObjectListStream sets
                // its file names once loading ends.
                newObject = new CMainObject();
                break;
            case CDefineGraphics.OTHERWISE:
                // These last three cases call setInsideFaultHandler through the CGraphObject type,
                // with no cast.
                newObject = new COtherwise(theRecord.id_object);
                newObject.setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.CATCH_ALL:
                newObject = new CCatchAll(theRecord.id_object);
                newObject.setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            case CDefineGraphics.EVENT_HANDLERS:
                newObject = new CEventHandlers(theRecord.id_object);
                newObject.setInsideFaultHandler(theRecord.isInsideFaultHandler());
                break;
            default:
                // Unknown types give null instead of throwing, so the caller's cast or insert is
                // where such a record fails.
                newObject = null;
        }
        return newObject;
    }

    /**
     * <p>Method to load the file in the disk that has a list of graphical-objects.
     * </p>
     * @param x level counter passed on to the inserted complex objects
     * @param objectIn stream of data with the information of the file to load
     * @param recordIn current object to process
     * @see CObjectComplex
     **/
    public static CObjectComplex[] openObjectRec(int x, ObjectInputStream objectIn, CRecordSimpleObject recordIn) throws IOException, ClassNotFoundException {
        // x is the level counter; it is raised on entry and again for each complex child.
        int numObjects, numLinks, i, j;
        CRecordSimpleObject childRecord;
        // Slot 0 holds the node built from recordIn, and slots 1 onward every complex descendant
        // gathered from the child arrays; with a fixed size of 200, a subtree with more than 199
        // complex descendants throws ArrayIndexOutOfBoundsException.
        CObjectComplex[] newComplexNodePlusNoSincronizeNodes = new CObjectComplex[200];
        // Index of the last filled slot; it is pre-incremented before each store, so slot 0 is
        // never overwritten.
        int indexVector = 0;

        CObjectComplex[] childComplex;

        // The cast needs recordIn to describe a complex type: a simple type fails here with
        // ClassCastException, and an unknown type leaves null in slot 0, which fails at the first
        // insert, if there is one.
        newComplexNodePlusNoSincronizeNodes[0] = (CObjectComplex) getGraphObject(recordIn);

        //first of all we have to process the internal objects
        x = x + 1;
        // numobjects and numlines tell how many records follow in the stream for this node; they
        // must match what saveSincronize wrote, or every later read starts at the wrong record.
        numObjects = recordIn.numobjects;
        // Counts down only to repeat numObjects times; the records are still taken in stream
        // order.
        for (i = numObjects; i > 0; i--) {
            childRecord = (CRecordSimpleObject) objectIn.readObject();
            if (childRecord.isComplex()) {
                // x++ hands the current level to the child and then raises it: with x entering as
                // 0, it becomes 1, the first complex child loads at level 1 and is inserted at
                // level 2, and a second complex child loads at 2 and is inserted at 3.
                childComplex = openObjectRec(x++, objectIn, childRecord);
                //now we are going to process the new node "CObjectComplex" and add the new no sincronize nodes to the problem
                for (j = 0; j < childComplex.length; j++) {
                    // Null slots are the unused tail of the child's array. The non-null ones,
                    // starting with the child itself, are appended here, so the child ends up both
                    // in this array and inserted under slot 0.
                    if (childComplex[j] != null) {
                        newComplexNodePlusNoSincronizeNodes[++indexVector] = childComplex[j];
                    }
                }
                newComplexNodePlusNoSincronizeNodes[0].insertExistingSincronizedNode(childComplex[0], x);
            } else if (childRecord.mytype != CDefineGraphics.LINKLINE) {
                // a flow's links are saved among its children and again after them: they are
                // inserted from the second copy below
                newComplexNodePlusNoSincronizeNodes[0].insertObject(getGraphObject(childRecord));
            }
        }
        //processed the internal graphics objects, we process now the lines connecting them
        numLinks = recordIn.numlines;
        // Reads the numlines records that follow the children; for a flow, saveSincronize writes
        // its leading link lines there a second time, and each is added through insertActivity.
        for (i = numLinks; i > 0; i--) {

            childRecord = (CRecordSimpleObject) objectIn.readObject();
            newComplexNodePlusNoSincronizeNodes[0].insertActivity(getGraphObject(childRecord));
        }
        //position 0 holds the complex node, followed by the nodes collected from its subtrees
        return newComplexNodePlusNoSincronizeNodes;
    }

    /**
     *<p> Method to select the file from the interface "OpenDialog" that contais the graphical-objects list to load.</p>
     *
     * @param iWindow window where the dialog will appeare
     * @param heightLevel level passed on when the objects are loaded
     * @param key not used
     * @return the loaded main object, or null when nothing was loaded
     * @see CMainObject
     */
    public CMainObject openObjectList(Frame iWindow, int heightLevel,
                                      int key, BPELGlobalData theGlobalData) {

        // Starts in the directory remembered from the last open or save.
        JFileChooser fileSelector = new JFileChooser(Settings.currentDirectory);
        fileSelector.setName("OpenSaveFile_openObjectList_fileChooser");
        // With the accept-all filter off, the gipel filter added next is the only one offered,
        // unlike the save dialog.
        fileSelector.setAcceptAllFileFilterUsed(false);
        fileSelector.addChoosableFileFilter(new Filter("gipel",
                "GIPEL source file (*.gipel)"));
        int result = fileSelector.showOpenDialog(iWindow);

        // 0 is JFileChooser.APPROVE_OPTION; cancelling or a dialog error skips loading and ends in
        // null.
        if (result == 0) {

            // The directory is stored before loading, so it is kept even when loading fails.
            Settings.currentDirectory = fileSelector.getCurrentDirectory();
            try {
                return OpenObjectListStream(fileSelector.getSelectedFile(),
                        heightLevel, theGlobalData);
            } catch (Exception m) {
                String error = new String(
                        "Exception occurred opening the file.....\n");
                error += new String("File: ");
                error += fileSelector.getSelectedFile().getName();
                error += new String("\nLocalized in: ");
                error += fileSelector.getSelectedFile().getAbsolutePath();
                error += new String("\n Error1: ");
                error += m.getMessage();
                error += new String("\n Error2: ");
                error += m.toString();
                new DialogMessageAWT(iWindow, "Error encountered.", error);
            }
        }
        return null;
    }

    /**
     * <p>Method to load the list of graphical-objects from a file and return the new created
     * graphical-object.</p>
     *
     * @param file the file to be opened
     * @param houghPosition level passed on to the object loading
     * @see CObjectComplex
     * @return the graphical object just inserted
     */

    public static CMainObject OpenObjectListStream(File file,
            int houghPosition, BPELGlobalData theGlobalState)
            throws IOException, ClassNotFoundException {

        ObjectInputStream objectIn;
        CRecordSimpleObject oRec;
        CObjectComplex[] mmObject = new CObjectComplex[200];
        // A missing file throws FileNotFoundException here, before anything is read.
        FileInputStream filein = new FileInputStream(file);
        objectIn = new ObjectInputStream(filein);

        // The first object must be the BPELGlobalData that SaveObjectListStream writes first. Its
        // fields are copied into theGlobalState rather than replacing it, so every holder of that
        // instance sees the loaded values.
        BPELGlobalData aux = (BPELGlobalData) objectIn.readObject();
        theGlobalState.setVariables(aux.getVariables());
        theGlobalState.setPartnerLinkList(aux.getPartnerLinkList());
        theGlobalState.setCorrelationSets(aux.getCorrelationSets());
        theGlobalState.setName(aux.getName());
        theGlobalState.setTargetNameSpace(aux.getTargetNameSpace());
        theGlobalState.setQueryLanguage(aux.getQueryLanguage());
        theGlobalState.setExpressionLanguage(aux.getExpressionLanguage());
        theGlobalState.setSuppressJoinFailure(aux.getSuppressJoinFailure());
        theGlobalState.setEnableInstanceCompensation(aux.getEnableInstanceCompensation());
        theGlobalState.setAbstractProcess(aux.getAbstractProcess());

        // Each namespace row keeps its first two columns and gets a third column of false, so a
        // row {p, u, true} loads as {p, u, false}; an empty table gives an empty list.
        Object[][] xx = aux.getXmlns();
        Object[][] xx2 = new Object[xx.length][3];
        for (int y = 0; y < xx.length; y++) {
            xx2[y][0] = xx[y][0];
            xx2[y][1] = xx[y][1];
            xx2[y][2] = new Boolean(false);
        }
        theGlobalState.setXmlns(new ObjectList(xx2));

        // The root record follows the global data directly, as saveSincronize writes the root
        // record first.
        oRec = (CRecordSimpleObject) objectIn.readObject();

        // Slot 0 of the result is the root. The casts that follow succeed only when the root
        // record's type is ROOT_OBJECT, the only case in getGraphObject that builds a CMainObject.
        mmObject = openObjectRec(houghPosition, objectIn, oRec);

        ((CMainObject) mmObject[0]).setFileName(file.getName());
        ((CMainObject) mmObject[0]).setAbsoluteFileName(file.getAbsolutePath());
        return (CMainObject) mmObject[0];
    }

    /**
     * <p>Auxiliar method inside recursivity to save the information.</p>
     *
     * @param objectOut stream to write the information.
     * @param xObject object that is going to be written.
     * @see CObjectComplex
     * @see CRecordSimpleObject
     * @return true
     */
    public static boolean saveSincronize(CObjectComplex xObject,
            ObjectOutputStream objectOut) throws IOException {
        CRecordSimpleObject objectIn;
        CGraphObject objectList;

        // The node's own record goes out before any child, so the reader can take numobjects and
        // numlines from it before reading the children.
        objectIn = new CRecordSimpleObject(xObject);
        objectOut.writeObject(objectIn);
        // initList rewinds xObject's cursor; getNextObject returns null after the last entry,
        // which ends the loop.
        xObject.initList();
        objectList = xObject.getNextObject();
        // bucle que recorre el array de objetos y los va grabando

        while (objectList != null) {
            // Complex entries recurse, so a whole subtree is written depth-first in that position.
            // Simple entries are written as one record each; for a flow these include its link
            // lines, which openObjectRec skips in this first pass.
            if ((objectList.isComplexNode())) {

                saveSincronize((CObjectComplex) objectList, objectOut);
            } else {
                objectIn = new CRecordSimpleObject(objectList); //We saved only the records
                objectOut.writeObject(objectIn);
            }
            objectList = xObject.getNextObject();
        }

        //case that the processing element is flow and there are no sincronize links between subtree we have process these links of graphical objects.

        if (xObject instanceof CFlowActivity) {
            CGraphObject sincLink;

            // For a flow the list is rewound and entries are written again from the start for as
            // long as they are CLinkLine, stopping at the first other entry; openObjectRec reads
            // this trailing copy as the node's links.
            xObject.initList();
            sincLink = xObject.getNextObject();

            // bucle que lee el vector de links para grabarlos
            while ((sincLink != null) && (sincLink instanceof CLinkLine)) {
                objectIn = new CRecordSimpleObject(sincLink);
                objectOut.writeObject(objectIn);
                sincLink = xObject.getNextObject();
            }
        }

        // Always true; a failed write surfaces only as an IOException.
        return true;
    }

    /**<p>
     * Method to save the list of elements in the current object until arriving to
     * the object complex inserted.
     * Inside, the program calls "SaveObjectListStream" that saves this
     * list of elements included in this graphical-object and that are contained in the main one.
     *<p>
     * @param iWindow window where the dialog interface will appeare
     * @param mObject graphical-object to process
     * @see CObjectComplex
     */
    public boolean saveObjectList(CObjectComplex mObject, Frame iWindow,
            BPELGlobalData theGlobalState, CWSDLData theWSDLData) {

        JFileChooser fileSelector = new JFileChooser(Settings.currentDirectory);

        fileSelector.setName("OpenSaveFile_saveObjectList_fileChooser");
        // The accept-all filter stays on, so the name typed in the dialog is used as given; no
        // extension is added here.
        fileSelector.addChoosableFileFilter(new Filter("gipel",
                "GIPEL source file (*.gipel)"));
        int result = fileSelector.showSaveDialog(iWindow);

        // 0 is JFileChooser.APPROVE_OPTION; a cancelled dialog returns false without writing.
        if (result == 0) {
            Settings.currentDirectory = fileSelector.getCurrentDirectory();
            try {
                // The file names are set on the model before writing, so they change even if the
                // write fails; the cast needs mObject to be a CMainObject.
                File theFile = fileSelector.getSelectedFile();
                ((CMainObject) mObject).setAbsoluteFileName(theFile.getAbsolutePath());
                ((CMainObject) mObject).setFileName(theFile.getName());

                return SaveObjectListStream(theFile.getAbsolutePath(), mObject,
                        theGlobalState);
            } catch (Exception m) {
                String error = new String(
                        "Exception occurred (method OpenObjectRec())\n");
                error += new String("File: ");
                error += fileSelector.getSelectedFile().getName();
                error += new String("\nLocalized in: ");
                error += fileSelector.getSelectedFile().getPath();
                error += new String("\n Error1: ");
                error += m.getMessage();
                error += new String("\n Error2: ");
                error += m.toString();
                new DialogMessageAWT(iWindow, "Error encountered.", error);
                // The error path returns true, the same value as a successful save; only a
                // cancelled dialog gives false.
                return true;
            }
        }
        return false;
    }

    /**<p>
     * Creates the object stream of data for the file, writes the global data and
     * calls "saveSincronize" to save the graphical objects.
     * </p>
     * @param file file name inserted with the path
     * @return the result of "saveSincronize", or true when there is no object to save
     *
     */
    public static boolean SaveObjectListStream(String file,
            CObjectComplex mObject, BPELGlobalData theGlobalState)
            throws IOException {

        ObjectOutputStream objectOut;

        // FileOutputStream creates the file or truncates an existing one before anything is
        // written.
        FileOutputStream fileout = new FileOutputStream(file);
        objectOut = new ObjectOutputStream(fileout);
        // The global data goes first because OpenObjectListStream reads it first and expects a
        // BPELGlobalData there.
        objectOut.writeObject(theGlobalState);
        // With a null mObject only the global data is written, and true is returned.
        if (mObject != null) {
            boolean toLoad = saveSincronize(mObject, objectOut);
            objectOut.flush();
            objectOut.close();
            return toLoad;
        }
        return true;
    }
}
