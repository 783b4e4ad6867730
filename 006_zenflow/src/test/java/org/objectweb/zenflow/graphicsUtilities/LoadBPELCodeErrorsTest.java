package org.objectweb.zenflow.graphicsUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;

/**
 * A BPEL file with errors gives its error list.
 */
public class LoadBPELCodeErrorsTest {

	/**
	 * Unknown elements and attributes are listed with their line, and the rest is still read: the
	 * activity after an unknown element stays in its sequence.
	 */
	@Test
	public void unknownElementsAndAttributesAreListed() {
		LoadBPELCode loader = new LoadBPELCode(new BPELGlobalData());
		BPELFiles.RecordingGraphic graphic = new BPELFiles.RecordingGraphic();
		CMainObject root = loader.openBPELFile(BPELFiles.resource("errors.bpel"), null, graphic);

		assertNotNull(root);
		// No message reaches the interface, so unknown elements and attributes alone do not stop
		// the load.
		assertNull(graphic.message);
		String[] errors = loader.getErrors();
		assertEquals(2, errors.length);
		assertTrue(errors[0], errors[0].contains("Line 5") && errors[0].contains("Unexpected attribute") && errors[0].contains("colour"));
		assertTrue(errors[1], errors[1].contains("Line: 6") && errors[1].contains("Unexpected element") && errors[1].contains("<dance>"));
		assertEquals("errors.bpel", root.getFileName());
		assertEquals(1, root.getNObjects());
		CObjectComplex sequence = (CObjectComplex) root.getTheListObject()[0];
		assertEquals(2, sequence.getNObjects());
		assertEquals("rest", sequence.getTheListObject()[1].getName());
	}

	/**
	 * A file that is not well formed is not read: the interface is shown the parser's message, with
	 * its line, and the errors found before it.
	 */
	@Test
	public void aMalformedFileShowsItsErrors() {
		LoadBPELCode loader = new LoadBPELCode(new BPELGlobalData());
		BPELFiles.RecordingGraphic graphic = new BPELFiles.RecordingGraphic();
		CMainObject root = loader.openBPELFile(BPELFiles.resource("malformed.bpel"), null, graphic);

		assertNull(root);
		assertTrue(graphic.message, graphic.message.contains("Line: 7"));
		// The one error found before the parse failure is kept and shown beside the parser's
		// message.
		assertEquals(1, graphic.errors.length);
		assertTrue(graphic.errors[0], graphic.errors[0].contains("bogus"));
	}

	/**
	 * A file that cannot be read is not read: the interface is shown why, with no errors found
	 * before it.
	 */
	@Test
	public void aMissingFileIsShown() {
		LoadBPELCode loader = new LoadBPELCode(new BPELGlobalData());
		BPELFiles.RecordingGraphic graphic = new BPELFiles.RecordingGraphic();
		File missing = new File(BPELFiles.resource("errors.bpel").getParentFile(), "missing.bpel");
		CMainObject root = loader.openBPELFile(missing, null, graphic);

		assertNull(root);
		assertTrue(graphic.message, graphic.message.contains("missing.bpel"));
		// With nothing read, the interface gets an empty error array, not null.
		assertEquals(0, graphic.errors.length);
	}
}
