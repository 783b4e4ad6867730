package org.objectweb.zenflow.bpelVisitors;

import java.io.File;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CWrapperTag;

/**
 * This is the top-level class which generates BPEL text from the data in the diagram.
 */
public abstract class BPELCodeGenerator extends Visitor {

	/**
	 * The path and name of the file to write.
	 *
	 */
	protected String fullFilePath;

	/**
	 * Class used to actually write to the output file.
	 *
	 */
	protected BPELData objOut;

	/**
	 * True means a file is actually open and ready for writing.  False means
	 * either an error has occurred, or the user canceled when asked to
	 * enter the name of the output file.
	 *
	 */
	protected boolean ReadyForOutput;

	/**
	 * True means the user canceled when asked to enter the name of the output file.
	 *
	 */
	protected boolean cancel;

	//
	//  BPEL formatter functions - chosen in visitPrefixMainObject
	//  based on the BPEL version of the main object
	//
	BPELFormatter_1_1 bpelFormatter;

	/**
	 * Ensures the user enters a file name followed by ".bpel".  If not,
	 * this function appends ".bpel" to whatever they entered.
	 *
	 */
	protected void checkFileExtension() {
	    // Append the ".bpel" if needed
	    if (!fullFilePath.toLowerCase().endsWith(".bpel")) {
	    	// Only the suffix test ignores case, so a name like "out.BPEL" is kept as typed and
	    	// nothing is appended. Anything else gets ".bpel" added, e.g. "order" becomes
	    	// "order.bpel" and "order.xml" becomes "order.xml.bpel".
	    	fullFilePath = fullFilePath + ".bpel";
	    }
	}

	/**
	 * Tell whether we are ready for output.
	 *
	 * @return true if we are ready for output
	 */
	public boolean isReadyForOutput() {
		// This stays false after the user declines to overwrite an existing file and after an
		// exception while opening; callers should check it before visiting the diagram.
		return ReadyForOutput;
	}

	/**
	 * Tell whether the user canceled.
	 *
	 * @return true if the user canceled producing code
	 */
	public boolean isCancel() {
		// This is set only when the save dialog is dismissed without approval. Declining the
		// overwrite prompt leaves it false, so that case reads as not ready rather than canceled.
		return cancel;
	}

	/**
	 * @return the absolute name of the BPEL file which we are currently generating.
	 */
	public String getAbsoluteFileName() {
		// The path is resolved against the current working directory when fullFilePath is
		// relative.
		return (new File(fullFilePath)).getAbsolutePath();
	}

	/**
	 * @return the name of the BPEL file which we are currently generating.
	 */
	public String getFileName() {
		return (new File(fullFilePath)).getName();
	}

	/**
	 * Every visit method below delegates to bpelFormatter, which is null until
	 * visitPrefixMainObject runs. The main object must therefore be visited first in any
	 * traversal.
	 */
	public int visitPrefixAssign (CGraphObject o) {
		return bpelFormatter.visitPrefixAssign(o);
	}

	public int visitPrefixSnippet (CGraphObject o) {
		return bpelFormatter.visitPrefixSnippet(o);
	}

	public int visitPrefixCase (CGraphObject o) {
		return bpelFormatter.visitPrefixCase(o);
	}

	public int visitPrefixCatch (CGraphObject o) {
		return bpelFormatter.visitPrefixCatch(o);
	}

	public int visitPrefixCompensate (CGraphObject o) {
		return bpelFormatter.visitPrefixCompensate(o);
	}

	public int visitPrefixCompensationHandler (CGraphObject o) {
		return bpelFormatter.visitPrefixCompensationHandler(o);
	}

	public int visitPrefixWrapperTag(CWrapperTag o) {
		return bpelFormatter.visitPrefixWrapperTag(o);
	}

	public int visitPrefixEmpty (CGraphObject o) {
		return bpelFormatter.visitPrefixEmpty(o);
	}

	public int visitPrefixFaultHandler (CGraphObject o) {
		return bpelFormatter.visitPrefixFaultHandler(o);
	}

	public int visitPrefixFlowActivity (CGraphObject o) {
		return bpelFormatter.visitPrefixFlowActivity(o);
	}

	public int visitPrefixInvoke (CGraphObject o) {
		return bpelFormatter.visitPrefixInvoke(o);
	}

	public int visitPrefixLinkLine (CGraphObject o) {
		return bpelFormatter.visitPrefixLinkLine(o);
	}

	/**
	 * The formatter is rebuilt on each main-object visit, so the version is read per document. It
	 * writes to the same objOut that this generator owns and closes.
	 */
	public int visitPrefixMainObject (CGraphObject o) {
		// Change the BPEL formatter here based on the bpel version
		// indicated in the main object
		String bpelVersion = ((CMainObject)o).getBPELData().getBpelVersion();

		// The match ignores case, so "1.1" and "1.1" written in any casing select the same
		// formatter. Any other string, including an empty one, falls through to the 1.1 formatter.
		if(bpelVersion.equalsIgnoreCase("1.1")) {
			bpelFormatter = new BPELFormatter_1_1(objOut);
		} else if(bpelVersion.equalsIgnoreCase("2.0")) {
			// The 2.0 formatter subclasses the 1.1 one, so the field's declared type can hold
			// either.
			bpelFormatter = new BPELFormatter_2_0(objOut);
		} else { // default to 1.1
			bpelFormatter = new BPELFormatter_1_1(objOut);
		}

		return bpelFormatter.visitPrefixMainObject(o);
	}

	public int visitPrefixOnAlarm (CGraphObject o) {
		return bpelFormatter.visitPrefixOnAlarm(o);
	}

	public int visitPrefixOnMessage (CGraphObject o) {
		return bpelFormatter.visitPrefixOnMessage(o);
	}

	public int visitPrefixPick (CGraphObject o) {
		return bpelFormatter.visitPrefixPick(o);
	}

	public int visitPrefixReceive (CGraphObject o) {
		return bpelFormatter.visitPrefixReceive(o);
	}

	public int visitPrefixReply (CGraphObject o) {
		return bpelFormatter.visitPrefixReply(o);
	}

	public int visitPrefixScope (CGraphObject o) {
		return bpelFormatter.visitPrefixScope(o);
	}

	public int visitPrefixSequenceActivity (CGraphObject o) {
		return bpelFormatter.visitPrefixSequenceActivity(o);
	}

	public int visitPrefixSwitchActivity (CGraphObject o) {
		return bpelFormatter.visitPrefixSwitchActivity(o);
	}

	public int visitPrefixTerminate (CGraphObject o) {
		return bpelFormatter.visitPrefixTerminate(o);
	}

	public int visitPrefixThrow (CGraphObject o) {
		return bpelFormatter.visitPrefixThrow(o);
	}

	public int visitPrefixWait (CGraphObject o) {
		return bpelFormatter.visitPrefixWait(o);
	}

	public int visitPrefixWhileActivity (CGraphObject o) {
		return bpelFormatter.visitPrefixWhileActivity(o);
	}

	public int visitSuffixAssign (CGraphObject o) {
		return bpelFormatter.visitSuffixAssign(o);
	}

	public int visitSuffixSnippet (CGraphObject o) {
		return bpelFormatter.visitSuffixSnippet(o);
	}

	public int visitSuffixCase (CGraphObject o) {
		return bpelFormatter.visitSuffixCase(o);
	}

	public int visitSuffixCatch (CGraphObject o) {
		return bpelFormatter.visitSuffixCatch(o);
	}

	public int visitSuffixCompensate (CGraphObject o) {
		return bpelFormatter.visitSuffixCompensate(o);
	}

	public int visitSuffixCompensationHandler (CGraphObject o) {
		return bpelFormatter.visitSuffixCompensationHandler(o);
	}

	public int visitSuffixWrapperTag(CWrapperTag o) {
		return bpelFormatter.visitSuffixWrapperTag(o);
	}

	public int visitSuffixEmpty (CGraphObject o) {
		return bpelFormatter.visitSuffixEmpty(o);
	}

	public int visitSuffixFaultHandler (CGraphObject o) {
		return bpelFormatter.visitSuffixFaultHandler(o);
	}

	public int visitSuffixFlowActivity (CGraphObject o) {
		return bpelFormatter.visitSuffixFlowActivity(o);
	}

	public int visitSuffixInvoke (CGraphObject o) {
		return bpelFormatter.visitSuffixInvoke(o);
	}

	public int visitSuffixLinkLine (CGraphObject o) {
		return bpelFormatter.visitSuffixLinkLine(o);
	}

	public int visitSuffixMainObject (CGraphObject o) {
		return bpelFormatter.visitSuffixMainObject(o);
	}

	public int visitSuffixOnAlarm (CGraphObject o) {
		return bpelFormatter.visitSuffixOnAlarm(o);
	}

	public int visitSuffixOnMessage (CGraphObject o) {
		return bpelFormatter.visitSuffixOnMessage(o);
	}

	public int visitSuffixPick (CGraphObject o) {
		return bpelFormatter.visitSuffixPick(o);
	}

	public int visitSuffixReceive (CGraphObject o) {
		return bpelFormatter.visitSuffixReceive(o);
	}

	public int visitSuffixReply (CGraphObject o) {
		return bpelFormatter.visitSuffixReply(o);
	}

	public int visitSuffixScope (CGraphObject o) {
		return bpelFormatter.visitSuffixScope(o);
	}

	public int visitSuffixSequenceActivity (CGraphObject o) {
		return bpelFormatter.visitSuffixSequenceActivity(o);
	}

	public int visitSuffixSwitchActivity (CGraphObject o) {
		return bpelFormatter.visitSuffixSwitchActivity(o);
	}

	public int visitSuffixTerminate (CGraphObject o) {
		return bpelFormatter.visitSuffixTerminate(o);
	}

	public int visitSuffixThrow (CGraphObject o) {
		return bpelFormatter.visitSuffixThrow(o);
	}

	public int visitSuffixWait (CGraphObject o) {
		return bpelFormatter.visitSuffixWait(o);
	}

	public int visitSuffixWhileActivity (CGraphObject o) {
		return bpelFormatter.visitSuffixWhileActivity(o);
	}

	public int visitPrefixOtherwise (CGraphObject o) {
		return bpelFormatter.visitPrefixOtherwise(o);
	}

	public int visitPrefixCatchAll (CGraphObject o) {
		return bpelFormatter.visitPrefixCatchAll(o);
	}

	public int visitSuffixOtherwise (CGraphObject o) {
		return bpelFormatter.visitSuffixOtherwise(o);
	}

	public int visitSuffixCatchAll (CGraphObject o) {
		return bpelFormatter.visitSuffixCatchAll(o);
	}

	public int visitSuffixLinkDeclarations (CGraphObject o) {
	    return bpelFormatter.visitSuffixLinkDeclarations(o);
	}

	public int visitPrefixLinkDeclarations (CGraphObject o) {
	    return bpelFormatter.visitPrefixLinkDeclarations(o);
	}

	/**
	 * Close the BPEL file.
	 *
	 * @return true for success
	 */
	public boolean CloseFile() {
		// Any exception from closing, including a null objOut when the file was never opened, is
		// reported as false rather than thrown.
		try {
			objOut.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
