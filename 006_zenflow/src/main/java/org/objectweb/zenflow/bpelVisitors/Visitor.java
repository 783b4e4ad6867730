/*
 * Declares the callback set for walking a diagram, one prefix and one suffix method per node kind,
 * each returning an int status. In BPELFormatter_2_0 the prefix side writes an opening tag and the
 * suffix side the matching close, and a write failure yields -1. BPELCodeGenerator implements
 * every method by forwarding to a formatter field that only visitPrefixMainObject assigns, so that
 * call must come before any other visit on a generator.
 */
package org.objectweb.zenflow.bpelVisitors;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CWrapperTag;

/**
 * This is a template class for all kinds of "visitors", of which the BPEL code generator is an instance.
 *
 */
public abstract class Visitor {

	public abstract int visitSuffixAssign (CGraphObject o);

	public abstract int visitSuffixSnippet (CGraphObject o);

	public abstract int visitSuffixCase (CGraphObject o);

	public abstract int visitSuffixCatch (CGraphObject o);

	public abstract int visitSuffixCompensate (CGraphObject o);

	public abstract int visitSuffixCompensationHandler (CGraphObject o);

	public abstract int visitSuffixEmpty (CGraphObject o);

	public abstract int visitSuffixFaultHandler (CGraphObject o);

	public abstract int visitSuffixFlowActivity (CGraphObject o);

	public abstract int visitSuffixInvoke (CGraphObject o);

	public abstract int visitSuffixLinkLine (CGraphObject o);

	/**
	 * In BPELCodeGenerator this forwards to the formatter chosen when the same main object was
	 * entered.
	 */
	public abstract int visitSuffixMainObject (CGraphObject o);

	public abstract int visitSuffixOnAlarm (CGraphObject o);

	public abstract int visitSuffixOnMessage (CGraphObject o);

	public abstract int visitSuffixPick (CGraphObject o);

	public abstract int visitSuffixReceive (CGraphObject o);

	public abstract int visitSuffixReply (CGraphObject o);

	public abstract int visitSuffixScope (CGraphObject o);

	public abstract int visitSuffixSequenceActivity (CGraphObject o);

	public abstract int visitSuffixSwitchActivity (CGraphObject o);

	public abstract int visitSuffixTerminate (CGraphObject o);

	public abstract int visitSuffixThrow (CGraphObject o);

	public abstract int visitSuffixWait (CGraphObject o);

	public abstract int visitSuffixWhileActivity (CGraphObject o);

	public abstract int visitPrefixAssign (CGraphObject o);

	/**
	 * BPELFormatter_2_0 wraps the snippet in an extensionActivity element and writes its content
	 * one tree level deeper.
	 */
	public abstract int visitPrefixSnippet (CGraphObject o);

	public abstract int visitPrefixCase (CGraphObject o);

	public abstract int visitPrefixCatch (CGraphObject o);

	public abstract int visitPrefixCompensate (CGraphObject o);

	public abstract int visitPrefixCompensationHandler (CGraphObject o);

	public abstract int visitPrefixEmpty (CGraphObject o);

	public abstract int visitPrefixFaultHandler (CGraphObject o);

	public abstract int visitPrefixFlowActivity (CGraphObject o);

	public abstract int visitPrefixInvoke (CGraphObject o);

	public abstract int visitPrefixLinkLine (CGraphObject o);

	/**
	 * BPELCodeGenerator picks the formatter here from the main object's version string: "1.1" or
	 * "2.0" match case-insensitively, and any other value, such as "1.0", falls back to the 1.1
	 * formatter.
	 */
	public abstract int visitPrefixMainObject (CGraphObject o);

	public abstract int visitPrefixOnAlarm (CGraphObject o);

	public abstract int visitPrefixOnMessage (CGraphObject o);

	public abstract int visitPrefixPick (CGraphObject o);

	public abstract int visitPrefixReceive (CGraphObject o);

	public abstract int visitPrefixReply (CGraphObject o);

	public abstract int visitPrefixScope (CGraphObject o);

	public abstract int visitPrefixSequenceActivity (CGraphObject o);

	public abstract int visitPrefixSwitchActivity (CGraphObject o);

	public abstract int visitPrefixTerminate (CGraphObject o);

	public abstract int visitPrefixThrow (CGraphObject o);

	public abstract int visitPrefixWait (CGraphObject o);

	public abstract int visitPrefixWhileActivity (CGraphObject o);

	/**
	 * Wrapper tags are passed as CWrapperTag, so implementations get that type directly instead of
	 * a CGraphObject.
	 */
	public abstract int visitPrefixWrapperTag (CWrapperTag o);

	public abstract int visitSuffixWrapperTag (CWrapperTag o);

	/**
	 * Otherwise and catch-all are separate callbacks from case and catch, so each can be given its
	 * own output.
	 */
	public abstract int visitPrefixOtherwise (CGraphObject o);

	public abstract int visitPrefixCatchAll (CGraphObject o);

	public abstract int visitSuffixOtherwise (CGraphObject o);

	public abstract int visitSuffixCatchAll (CGraphObject o);

	/**
	 * Link declarations get their own prefix and suffix pair, separate from the per-line
	 * visitPrefixLinkLine and visitSuffixLinkLine.
	 */
	public abstract int visitPrefixLinkDeclarations (CGraphObject o);

	public abstract int visitSuffixLinkDeclarations (CGraphObject o);
}
