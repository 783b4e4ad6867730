/*
 * Runs the same two tests once per row of cases(): a row names the dialog, the node class and
 * optional node name to look for, input pairs for the dialog's named components, a function that
 * reduces the node to a string, the string expected after OK, and the BPEL fragments expected in
 * the written file. Before each test, loadNode reads the process again with its WSDL loaded and
 * picks the node, and fillIn opens the node's dialog through defineNode and applies the inputs in
 * order. The OK test checks the reduced state and the fragments; the cancel test checks that the
 * reduced state and the whole written file are unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CEmpty;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.dialogClasses.controllers.WSDLFileLocationController;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;

/**
 * Each activity dialog, opened on a node of a read process the way the editor opens it
 * (defineNode with MyFrameAWT), with the process's WSDL file loaded through the
 * WSDLFileLocationController: filled in and confirmed, it changes the node and the BPEL the
 * generator writes; filled in and cancelled, it leaves both as they were.
 */
@RunWith(Parameterized.class)
public class ActivityDialogsTest {

	/** An input step that clicks the named button instead of setting a value. */
	static final Object CLICK = new Object();

	/**
	 * Parent window of every dialog, made once in createFrame and disposed in disposeFrame, so
	 * each MyFrameAWT built in loadProcess and fillIn wraps this same window.
	 */
	static JFrame frame;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Class of the node under test; when the process root is itself an instance, as in the
	 * ProcessDialog row with CMainObject, the root is the node and no search is made.
	 */
	private final Class type;
	/**
	 * null means the first node of the type is taken, whatever its name.
	 */
	private final String nodeName;
	/**
	 * Flat pairs of component name and value, or CLICK for a button, so the length must be even;
	 * e.g. the CaseDialog row sets "CaseDialog_condition" to "1 = 1".
	 */
	private final Object[] inputs;
	/**
	 * Applied to the node before and after the dialog; its string is compared with expectedState
	 * after OK, and with its own earlier value after cancel.
	 */
	private final Function<CGraphObject, String> state;
	private final String expectedState;
	/**
	 * Each must be a substring of the BPEL written after OK; the cancel test does not use them
	 * because it compares the whole file.
	 */
	private final String[] fragments;

	/**
	 * Both are set again by loadNode before each test, so no test sees another's edits.
	 */
	private CMainObject root;
	private CGraphObject node;

	/**
	 * The dialog string is not stored; it only names the test through the "{0}" pattern of
	 * cases().
	 */
	public ActivityDialogsTest(String dialog, Class type, String nodeName, Object[] inputs,
			Function<CGraphObject, String> state, String expectedState, String[] fragments) {
		this.type = type;
		this.nodeName = nodeName;
		this.inputs = inputs;
		this.state = state;
		this.expectedState = expectedState;
		this.fragments = fragments;
	}

	/**
	 * Lets each row write its input pairs inline as one Object array.
	 */
	private static Object[] of(Object... values) {
		return values;
	}

	/**
	 * Name, join condition and suppress flag joined by '|'; the CompensateDialog row expects
	 * "undo|Not Defined|false|s", so an untouched join condition reads back as "Not Defined" and
	 * the flag as false.
	 */
	private static String standard(CGraphObject o) {
		return o.getName() + "|" + o.getJoinCondition() + "|" + o.getSuppresJoinFailure();
	}

	/**
	 * A null table becomes "none", so a row can expect that no correlations are left; otherwise
	 * the nested rows are printed, e.g. "[[0, true, out]]" in the InvokeDialog row.
	 */
	private static String correlations(Object[][] rows) {
		return rows == null ? "none" : Arrays.deepToString(rows);
	}

	@Parameters(name = "{0}")
	public static Collection cases() {
		// Row order follows the constructor. The ReceiveDialog row selects row 0 of the
		// correlations table and clicks remove, so its expected state ends in "none".
		return Arrays.asList(new Object[][] {
			{ "StandardAttDialog", CEmpty.class, "idle",
				of("StandardAttDialog_name", "rest", "StandardAttDialog_joincondition", "true()",
					"StandardAttDialog_suppressjoinfailure", Boolean.TRUE),
				(Function<CGraphObject, String>) o -> standard(o), "rest|true()|true",
				new String[] { "<empty name=\"rest\" joinCondition=\"true()\" suppressJoinFailure=\"yes\"/>" } },
			{ "CaseDialog", CCase.class, null,
				of("CaseDialog_condition", "1 = 1"),
				(Function<CGraphObject, String>) o -> ((CCase) o).getCondition(), "1 = 1",
				new String[] { "<case condition=\"1 = 1\">" } },
			{ "CatchDialog", CCatch.class, null,
				of("CatchDialog_faultname", "tns:worse", "CatchDialog_faultvariable", "request"),
				(Function<CGraphObject, String>) o -> ((CCatch) o).getFaultName() + "|" + ((CCatch) o).getFaultVariable(),
				"tns:worse|request",
				new String[] { "<catch faultName=\"tns:worse\" faultVariable=\"request\">" } },
			{ "CompensateDialog", CCompensate.class, null,
				of("CompensateDialog_name", "undo", "CompensateDialog_scope", "s"),
				(Function<CGraphObject, String>) o -> standard(o) + "|" + ((CCompensate) o).getScope(), "undo|Not Defined|false|s",
				new String[] { "<compensate name=\"undo\" scope=\"s\"/>" } },
			{ "ThrowDialog", CThrow.class, null,
				of("ThrowDialog_name", "fail", "ThrowDialog_faultname", "tns:other", "ThrowDialog_faultvariable", "request"),
				(Function<CGraphObject, String>) o -> standard(o) + "|" + ((CThrow) o).getFaultName() + "|"
						+ ((CThrow) o).getFaultVariable(),
				"fail|Not Defined|false|tns:other|request",
				new String[] { "<throw name=\"fail\" faultName=\"tns:other\" faultVariable=\"request\"/>" } },
			{ "WaitDialog", CWait.class, null,
				of("WaitDialog_forcondition", "", "WaitDialog_untilcondition", "'2031-01-01'"),
				(Function<CGraphObject, String>) o -> ((CWait) o).isDefinedFor() + "|" + ((CWait) o).getCondition(),
				"false|'2031-01-01'",
				new String[] { "<wait until=\"'2031-01-01'\"/>" } },
			{ "LinkDialog", CLinkLine.class, null,
				of("LinkDialog_name", "l2", "LinkDialog_condition", "false()"),
				(Function<CGraphObject, String>) o -> o.getName() + "|" + ((CLinkLine) o).getCondition(), "l2|false()",
				new String[] { "<link name=\"l2\"/>", "<source linkName=\"l2\" transitionCondition=\"false()\"/>",
					"<target linkName=\"l2\"/>" } },
			// the cascade: the partner link offers the port types of its partnerLinkType, the
			// port type its operations, the operation the variables of its input message
			{ "ReceiveDialog", CReceive.class, "getOrder",
				of("ReceiveDialog_operation", "notify", "ReceiveDialog_variable", "request",
					"ReceiveDialog_createinstance", Boolean.FALSE,
					"ReceiveDialog_correlations_table", new Integer(0), "ReceiveDialog_remove_correlation", CLICK),
				(Function<CGraphObject, String>) o -> ((CReceive) o).getPartnerLink() + "|" + ((CReceive) o).getPortType()
						+ "|" + ((CReceive) o).getOperation() + "|" + ((CReceive) o).getVariable() + "|"
						+ ((CReceive) o).getCreateInstance() + "|" + correlations(((CReceive) o).getCorrelations()),
				"client|tns:clientPT|notify|request|false|none",
				new String[] { "<receive name=\"getOrder\" partnerLink=\"client\" portType=\"tns:clientPT\" operation=\"notify\" variable=\"request\"/>" } },
			// no variable has the output message of "order": the stored one is kept, not written over
			{ "ReplyDialog", CReply.class, null,
				of("ReplyDialog_name", "answer", "ReplyDialog_faultname", "tns:bad"),
				(Function<CGraphObject, String>) o -> o.getName() + "|" + ((CReply) o).getOperation() + "|"
						+ ((CReply) o).getVariable() + "|" + ((CReply) o).getFaultName(),
				"answer|order|request|tns:bad",
				new String[] { "<reply name=\"answer\" partnerLink=\"client\" portType=\"tns:clientPT\" operation=\"order\" variable=\"request\" faultName=\"tns:bad\"/>" } },
			{ "InvokeDialog", CInvoke.class, "call",
				of("InvokeDialog_operation", "order", "InvokeDialog_inputvariable", "request",
					"InvokeDialog_correlation_name", "orderId", "InvokeDialog_initiation_options", Boolean.TRUE,
					"InvokeDialog_pattern", "out", "InvokeDialog_add_correlation", CLICK),
				(Function<CGraphObject, String>) o -> ((CInvoke) o).getOperation() + "|" + ((CInvoke) o).getInputVariable()
						+ "|" + ((CInvoke) o).getOutputVariable() + "|" + correlations(((CInvoke) o).getCorrelations()),
				"order|request|Not Defined|[[0, true, out]]",
				new String[] { "<invoke name=\"call\" partnerLink=\"client\" portType=\"tns:clientPT\" operation=\"order\" inputVariable=\"request\">",
					"<correlation set=\"orderId\" initiate=\"yes\" pattern=\"out\"/>" } },
			{ "ProcessDialog", CMainObject.class, null,
				of("ProcessDialog_name", "Store", "ProcessDialog_targetnamespace", "urn:test:store"),
				(Function<CGraphObject, String>) o -> ((CMainObject) o).getBPELData().getName() + "|"
						+ ((CMainObject) o).getBPELData().getTargetNameSpace(),
				"Store|urn:test:store",
				new String[] { "<process name=\"Store\" targetNamespace=\"urn:test:store\"" } },
			{ "OnMessageDialog", COnMessage.class, null,
				of("OnMessagesDialog_operation", "notify", "OnMessagesDialog_variable", "request"),
				(Function<CGraphObject, String>) o -> ((COnMessage) o).getOperation() + "|" + ((COnMessage) o).getVariable(),
				"notify|request",
				new String[] { "<onMessage partnerLink=\"client\" portType=\"tns:clientPT\" operation=\"notify\" variable=\"request\">" } },
		});
	}

	@BeforeClass
	public static void createFrame() {
		frame = new JFrame("ActivityDialogsTest");
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	/**
	 * The process every activity is in, with its WSDL file loaded as the WSDL files dialog does.
	 */
	static CMainObject loadProcess(JFrame frame) throws Exception {
		// BPELFiles.load fails the test if the reader reports any error, so every case starts from
		// a cleanly read project.bpel.
		CMainObject root = BPELFiles.load(BPELFiles.resource("project.bpel"));
		WSDLFileLocationController controller = new WSDLFileLocationController(new MyFrameAWT(frame), root);
		// The WSDL is read from the test classpath, like the BPEL file.
		controller.loadLocal(new File(ActivityDialogsTest.class.getResource("/wsdl/shop.wsdl").toURI()));
		// Called after loadLocal, so the WSDL loadLocal read reaches the process the dialogs are
		// opened on; the cascades the rows rely on (partner link, port type, operation, variable)
		// are offered from it.
		controller.updateRealDataFromWorkingData();
		return root;
	}

	/**
	 * The first node of this type (and name, if given) in document order.
	 */
	static CGraphObject find(CObjectComplex parent, Class type, String name) {
		// The children array may end in null slots; the loop stops at the first null, so nothing
		// after it is visited.
		CGraphObject[] children = parent.getTheListObject();
		for (int i = 0; i < children.length && children[i] != null; i++) {
			// Depth-first in document order: a matching container is returned before any of its
			// children are looked at.
			if (type.isInstance(children[i]) && (name == null || name.equals(children[i].getName())))
				return children[i];
			if (children[i] instanceof CObjectComplex) {
				// Only a non-null result stops the search; otherwise the next sibling is tried.
				CGraphObject found = find((CObjectComplex) children[i], type, name);
				if (found != null)
					return found;
			}
		}
		// No match anywhere in this subtree.
		return null;
	}

	@Before
	public void loadNode() throws Exception {
		root = loadProcess(frame);
		// A type the root itself has selects the root, as in the ProcessDialog row; any other type
		// is searched for below it.
		node = type.isInstance(root) ? root : find(root, type, nodeName);
	}

	private Dialog fillIn() throws Exception {
		// defineNode is handed to DialogRobot.open, and the dialog it returns is the one filled in
		// below.
		Dialog dialog = DialogRobot.open(() -> node.defineNode(new MyFrameAWT(frame), root));
		// Steps two at a time over the name and value pairs.
		for (int i = 0; i < inputs.length; i += 2) {
			// CLICK is matched by identity, so no real input value can be taken for it.
			if (inputs[i + 1] == CLICK)
				DialogRobot.click(dialog, (String) inputs[i]);
			else
				DialogRobot.set(dialog, (String) inputs[i], inputs[i + 1]);
		}
		return dialog;
	}

	@Test
	public void okWritesTheNodeAndItsBpel() throws Exception {
		Dialog dialog = fillIn();
		// The button's name is the dialog's name plus "_okay"; the components of OnMessageDialog
		// carry the prefix "OnMessagesDialog", as its row's inputs show, so the name is rewritten
		// before the suffix is added.
		DialogRobot.click(dialog, dialog.getName().replace("OnMessageDialog", "OnMessagesDialog") + "_okay");
		// Waits until the dialog is closed, so the state read below is the one the dialog left.
		DialogRobot.waitClosed(dialog);

		assertEquals(expectedState, state.apply(node));
		// The file is written by the editor's generator, so the fragments check what a saved
		// process would hold.
		String bpel = BPELFiles.write(root, tmp.getRoot(), "out.bpel");
		for (int i = 0; i < fragments.length; i++)
			assertTrue(fragments[i] + " in\n" + bpel, bpel.contains(fragments[i]));
	}

	@Test
	public void cancelLeavesTheNodeAndItsBpel() throws Exception {
		// Taken before the dialog opens, so the comparison covers anything the dialog or its
		// inputs could change.
		String stateBefore = state.apply(node);
		String bpelBefore = BPELFiles.write(root, tmp.getRoot(), "before.bpel");

		Dialog dialog = fillIn();
		DialogRobot.click(dialog, dialog.getName().replace("OnMessageDialog", "OnMessagesDialog") + "_cancel");
		DialogRobot.waitClosed(dialog);

		assertEquals(stateBefore, state.apply(node));
		// The whole text must match, which is stricter than the fragment check after OK.
		assertEquals(bpelBefore, BPELFiles.write(root, tmp.getRoot(), "after.bpel"));
	}
}
