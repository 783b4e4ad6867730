/*
 * Drives ScopeDialog and its variables and correlation sets sub-dialogs on the scope named "s" of
 * the process that ActivityDialogsTest.loadProcess reads with its WSDL. One test adds a variable
 * and a set, checks the scope's tables and the written BPEL, and then checks that a reply in the
 * scope is offered the new variable. Another fills in both sub-dialogs, cancels them and confirms
 * the scope, and expects both tables to stay empty. A third empties a required field of a link and
 * of a throw, expects OK to be refused with a warning, then cancels and expects the value
 * unchanged.
 */
package org.objectweb.zenflow.dialogClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrameAWT;

/**
 * The variable and correlation set declarations of a scope, edited from ScopeDialog, and the
 * required entries the dialogs refuse to leave empty.
 */
public class DeclarationDialogsTest {

	/**
	 * Parent of every dialog, shared by the tests and disposed once after them.
	 */
	static JFrame frame;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private CMainObject root;
	private CScope scope;

	@BeforeClass
	public static void createFrame() {
		frame = new JFrame("DeclarationDialogsTest");
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	@Before
	public void loadProcess() throws Exception {
		// A fresh process for each test, so edits made in one test are not seen in another.
		root = ActivityDialogsTest.loadProcess(frame);
		scope = (CScope) ActivityDialogsTest.find(root, CScope.class, "s");
	}

	/**
	 * Opens the dialog of any node the way the editor does.
	 */
	private Dialog open(final CGraphObject node) throws Exception {
		return DialogRobot.open(() -> node.defineNode(new MyFrameAWT(frame), root));
	}

	/**
	 * Clicks the button and expects a warning instead of a change; the dialog stays open.
	 */
	private void assertRefused(Dialog dialog, String button, String message) throws Exception {
		// The warning is expected to come up on the click; its text must hold the message, and the
		// dialog that refused must still be open.
		Dialog warning = DialogRobot.clickAndWait(dialog, button);
		assertTrue(DialogRobot.dismissWarning(warning).contains(message));
		assertTrue(dialog.isShowing());
	}

	/**
	 * A scope's variable, declared with a message type of the process's WSDL, and its correlation
	 * set reach the scope, its BPEL, and the activities inside it.
	 */
	@Test
	public void scopeDeclarationsAreWrittenAndOffered() throws Exception {
		Dialog scopeDialog = open(scope);

		Dialog variables = DialogRobot.clickAndWait(scopeDialog, "ScopeDialog_variablesDefinition");
		// The message types come from the loaded WSDL, so "tns:answerMsg" is offered before
		// anything is set.
		assertTrue(DialogRobot.items(variables, "VariablesDefinitionDialog_messageType").contains("tns:answerMsg"));
		DialogRobot.set(variables, "VariablesDefinitionDialog_variable_name", "answer");
		DialogRobot.set(variables, "VariablesDefinitionDialog_messageType", "tns:answerMsg");
		DialogRobot.click(variables, "VariablesDefinitionDialog_add_variable");
		// After the add, the name field is expected to be empty again, so a second add is refused
		// for the missing name.
		assertRefused(variables, "VariablesDefinitionDialog_add_variable", "A name has to be provided.");
		DialogRobot.set(variables, "VariablesDefinitionDialog_variable_name", "answer");
		// The same name typed again is refused as a duplicate of the variable just added.
		assertRefused(variables, "VariablesDefinitionDialog_add_variable", "already defined");
		DialogRobot.click(variables, "VariablesDefinitionDialog_okay");
		DialogRobot.waitClosed(variables);

		Dialog sets = DialogRobot.clickAndWait(scopeDialog, "ScopeDialog_corSetsDefinition");
		// An add with no set name is refused before any set exists.
		assertRefused(sets, "CorrelationSetsDialog_add_set", "A name has to be provided.");
		DialogRobot.set(sets, "CorrelationSetsDialog_set_name", "orderNo");
		DialogRobot.set(sets, "CorrelationSetsDialog_properties", "tns:orderNumber");
		DialogRobot.click(sets, "CorrelationSetsDialog_add_set");
		DialogRobot.click(sets, "CorrelationSetsDialog_okay");
		DialogRobot.waitClosed(sets);

		// OK on the scope is what commits the sub-dialogs' additions to the scope node.
		DialogRobot.click(scopeDialog, "ScopeDialog_ok");
		DialogRobot.waitClosed(scopeDialog);

		// Column 0 of a table row holds the name and column 1 the message type.
		assertEquals("answer", scope.getVariables().getValueAt(0, 0));
		assertEquals("tns:answerMsg", scope.getVariables().getValueAt(0, 1));
		assertEquals("orderNo", scope.getCorrelationSets().getValueAt(0, 0));
		String bpel = BPELFiles.write(root, tmp.getRoot(), "out.bpel");
		// Checks that variables come before correlationSets inside the scope element, each holding
		// the single entry added.
		assertTrue(bpel, bpel.matches("(?s).*<scope name=\"s\"[^>]*>\\s*<variables>\\s*"
				+ "<variable name=\"answer\" messageType=\"tns:answerMsg\"/>\\s*</variables>\\s*<correlationSets>\\s*"
				+ "<correlationSet name=\"orderNo\" properties=\"tns:orderNumber\"/>.*"));

		// the reply in the scope now has a variable for the output message of its operation
		Dialog reply = open(ActivityDialogsTest.find(root, CReply.class, null));
		// The reply's variable list now offers "answer", whose type is the output message of the
		// reply's operation.
		assertTrue(DialogRobot.items(reply, "ReplyDialog_variable").contains("answer"));
		// Cancel closes the reply's dialog without changing the reply.
		DialogRobot.click(reply, "ReplyDialog_cancel");
		DialogRobot.waitClosed(reply);
	}

	@Test
	public void cancelledDeclarationsLeaveTheScope() throws Exception {
		Dialog scopeDialog = open(scope);
		Dialog variables = DialogRobot.clickAndWait(scopeDialog, "ScopeDialog_variablesDefinition");
		DialogRobot.set(variables, "VariablesDefinitionDialog_variable_name", "answer");
		DialogRobot.click(variables, "VariablesDefinitionDialog_add_variable");
		// Both sub-dialogs are cancelled after an add, and only then is ScopeDialog confirmed, so
		// nothing is expected to reach the scope.
		DialogRobot.click(variables, "VariablesDefinitionDialog_cancel");
		DialogRobot.waitClosed(variables);
		Dialog sets = DialogRobot.clickAndWait(scopeDialog, "ScopeDialog_corSetsDefinition");
		DialogRobot.set(sets, "CorrelationSetsDialog_set_name", "orderNo");
		DialogRobot.click(sets, "CorrelationSetsDialog_add_set");
		DialogRobot.click(sets, "CorrelationSetsDialog_cancel");
		DialogRobot.waitClosed(sets);
		DialogRobot.click(scopeDialog, "ScopeDialog_ok");
		DialogRobot.waitClosed(scopeDialog);

		assertEquals(0, scope.getVariables().getNumberObjects());
		assertEquals(0, scope.getCorrelationSets().getNumberObjects());
	}

	/**
	 * A link needs its name, a throw its fault name: OK with the field empty is refused and the
	 * node keeps its value.
	 */
	@Test
	public void requiredFieldsLeftEmptyAreRefused() throws Exception {
		// Each row holds the node, the component to empty, and the prefix of the dialog's button
		// names.
		Object[][] cases = {
			{ ActivityDialogsTest.find(root, CLinkLine.class, null), "LinkDialog_name", "LinkDialog" },
			{ ActivityDialogsTest.find(root, CThrow.class, null), "ThrowDialog_faultname", "ThrowDialog" },
		};
		for (int i = 0; i < cases.length; i++) {
			CGraphObject node = (CGraphObject) cases[i][0];
			// A throw is checked by its fault name, a link by its name.
			String before = node instanceof CThrow ? ((CThrow) node).getFaultName() : node.getName();
			Dialog dialog = open(node);
			DialogRobot.set(dialog, (String) cases[i][1], "");
			// OK with the field empty must raise the warning; the dialog stays open, so cancel can
			// close it.
			assertRefused(dialog, cases[i][2] + "_okay", "has to be provided.");
			DialogRobot.click(dialog, cases[i][2] + "_cancel");
			DialogRobot.waitClosed(dialog);
			assertEquals(before, node instanceof CThrow ? ((CThrow) node).getFaultName() : node.getName());
			// A value that was empty before would make the blanking change nothing, so it is
			// checked as not empty.
			assertFalse(before.length() == 0);
		}
	}
}
