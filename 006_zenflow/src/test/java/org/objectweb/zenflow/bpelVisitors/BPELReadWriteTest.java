package org.objectweb.zenflow.bpelVisitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CSnippet;
import org.xml.sax.InputSource;

/**
 * A process that uses every activity is read through LoadBPELCode and written back through
 * BPELCodeGeneratorAWT, in BPEL 1.1 and in 2.0.
 */
public class BPELReadWriteTest {

	/**
	 * A fresh folder for each test. Every file written here is removed afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void assertReadAndWrittenBack(String name, String version, String namespace) throws Exception {
		File source = BPELFiles.resource(name);
		CMainObject root = BPELFiles.load(source);
		// The version comes from the file's namespace as read, before anything is written.
		assertEquals(version, root.getBPELData().getBpelVersion());

		String written = BPELFiles.write(root, tmp.getRoot(), "out.bpel");
		assertEquals(BPELFiles.canonical(BPELFiles.read(source)), BPELFiles.canonical(written));
		// canonical drops namespace declarations, so they are checked on the raw text.
		assertTrue(written.contains("xmlns=\"" + namespace + "\""));
		assertTrue(written.contains("xmlns:tns=\"urn:test:all:wsdl\""));
		// comments stay before the element they were read before
		assertTrue(written, written.matches("(?s).*<!--\\s*the order arrives\\s*-->\\s*<receive name=\"getOrder\".*"));

		// what was written reads back to the same process
		String again = BPELFiles.write(BPELFiles.load(new File(tmp.getRoot(), "out.bpel")), tmp.getRoot(), "again.bpel");
		// Compared with the first output, not the source, so writing must give the same form on
		// every round.
		assertEquals(BPELFiles.canonical(written), BPELFiles.canonical(again));
	}

	@Test
	public void everyActivityOfBpel11IsWrittenBack() throws Exception {
		// The 1.1 file uses the 2003/03 namespace.
		assertReadAndWrittenBack("all_activities_1_1.bpel", CDefineGraphics.BPEL_VERSION_1_1,
				"http://schemas.xmlsoap.org/ws/2003/03/business-process/");
	}

	@Test
	public void everyActivityOfBpel20IsWrittenBack() throws Exception {
		// The 2.0 file uses the 2004/03 namespace.
		assertReadAndWrittenBack("all_activities_2_0.bpel", CDefineGraphics.BPEL_VERSION_2_0,
				"http://schemas.xmlsoap.org/ws/2004/03/business-process/");
	}

	/**
	 * The version in the process data chooses the writer: a 1.1 process set to 2.0 is written as
	 * the 2.0 file (namespace, and the snippet wrapped in an extensionActivity).
	 */
	@Test
	public void theVersionOfTheProcessDataChoosesTheFormat() throws Exception {
		CMainObject root = BPELFiles.load(BPELFiles.resource("all_activities_1_1.bpel"));
		// Only the version changes. Every other value is still the one read from the 1.1 file.
		root.getBPELData().setBpelVersion(CDefineGraphics.BPEL_VERSION_2_0);
		String written = BPELFiles.write(root, tmp.getRoot(), "out.bpel");
		// The whole 2.0 file must come out, so the two resources differ only in what the version
		// decides.
		assertEquals(BPELFiles.canonical(BPELFiles.read(BPELFiles.resource("all_activities_2_0.bpel"))),
				BPELFiles.canonical(written));
		assertTrue(written.contains("2004/03/business-process/"));
		// The closing quote limits this to a namespace value ending in the 2003 path.
		assertTrue(!written.contains("2003/03/business-process/\""));
	}

	/**
	 * A process built in the editor with a Java snippet, and no bpelj prefix of its own, is
	 * written with the prefix declared, in both versions.
	 */
	@Test
	public void aWrittenSnippetDeclaresItsPrefix() throws Exception {
		// Built in code rather than read, so no namespace declarations are carried in from a file.
		CMainObject root = new CMainObject();
		CSequenceActivity sequence = new CSequenceActivity(1);
		root.insertActivity(sequence);
		CSnippet snippet = new CSnippet(2);
		snippet.setJavaCode("int x = 1;");
		sequence.insertActivity(snippet);
		root.getBPELData().setName("snippet");
		String[] versions = { CDefineGraphics.BPEL_VERSION_1_1, CDefineGraphics.BPEL_VERSION_2_0 };
		for (int i = 0; i < versions.length; i++) {
			root.getBPELData().setBpelVersion(versions[i]);
			// The same file is overwritten on each round.
			String written = BPELFiles.write(root, tmp.getRoot(), "snippet.bpel");
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			// A namespace-aware parse fails on an undeclared prefix. This parse is the real check
			// that bpelj is declared.
			f.newDocumentBuilder().parse(new InputSource(new StringReader(written)));
			assertTrue(written, written.contains("<bpelj:snippet"));
		}
	}

	/**
	 * A link's source is read by its attribute names, whatever their order.
	 */
	@Test
	public void aLinkEndIsReadByItsAttributeNames() throws Exception {
		File source = BPELFiles.resource("all_activities_1_1.bpel");
		String text = BPELFiles.read(source);
		String reordered = text.replace("<source linkName=\"first\" transitionCondition=\"bpws:getVariableData('counter') &gt; 1\"/>",
				"<source transitionCondition=\"bpws:getVariableData('counter') &gt; 1\" linkName=\"first\"/>");
		// Guards against the replacement missing, which would let the test pass on the unchanged
		// file.
		assertTrue(!reordered.equals(text));
		File in = new File(tmp.getRoot(), "reordered.bpel");
		Files.write(in.toPath(), reordered.getBytes("UTF-8"));
		String written = BPELFiles.write(BPELFiles.load(in), tmp.getRoot(), "out.bpel");
		// canonical sorts attributes, so the comparison ignores the reordering. What is tested is
		// that the reader still finds both values.
		assertEquals(BPELFiles.canonical(text), BPELFiles.canonical(written));
	}

	/**
	 * The correlation sets of a scope hold only inside it: a later correlation of the process
	 * names the process's set again.
	 */
	@Test
	public void aScopesCorrelationSetsEndWithTheScope() throws Exception {
		String text = BPELFiles.read(BPELFiles.resource("all_activities_1_1.bpel"));
		// The searched text must match the resource exactly, including "\n" line ends and the
		// indentation.
		String changed = text.replace("<variable name=\"local\" type=\"xsd:string\"/>\n      </variables>",
				"<variable name=\"local\" type=\"xsd:string\"/>\n      </variables>\n      <correlationSets>\n        <correlationSet name=\"localId\" properties=\"tns:orderNumber\"/>\n      </correlationSets>")
				.replace("<reply name=\"answer\" partnerLink=\"client\" portType=\"tns:clientPT\" operation=\"order\" variable=\"response\"/>",
				"<reply name=\"answer\" partnerLink=\"client\" portType=\"tns:clientPT\" operation=\"order\" variable=\"response\">\n      <correlations>\n        <correlation set=\"orderId\" initiate=\"no\"/>\n      </correlations>\n    </reply>");
		// Both replacements must have taken effect, or the test would pass on the unchanged file.
		assertTrue(changed.contains("localId") && changed.contains("</reply>"));
		File in = new File(tmp.getRoot(), "scoped.bpel");
		Files.write(in.toPath(), changed.getBytes("UTF-8"));
		String written = BPELFiles.write(BPELFiles.load(in), tmp.getRoot(), "out.bpel");
		// The reply after the scope names orderId. The written file must keep that correlation as
		// it is.
		assertEquals(BPELFiles.canonical(changed), BPELFiles.canonical(written));
	}
}
