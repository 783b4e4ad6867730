/*
 * Round-trips a process through the project format: the sample process is written as BPEL for
 * reference, saved with OpenSaveFile into a project file, opened into a new BPELGlobalData, and
 * written as BPEL again. The two BPEL texts must match once both are put in canonical form.
 */
package org.objectweb.zenflow.graphicsUtilities;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;

/**
 * A project is saved and opened again through OpenSaveFile, as the editor's save and open
 * commands do.
 */
public class OpenSaveFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aSavedProjectOpensAsTheSameProcess() throws Exception {
		CMainObject root = BPELFiles.load(BPELFiles.resource("project.bpel"));
		String before = BPELFiles.write(root, tmp.getRoot(), "before.bpel");

		File project = new File(tmp.getRoot(), "shop.gipel");
		// Ids are renumbered from zero before saving and again after opening, so both trees carry
		// the same numbering when their BPEL is compared.
		root.reOrganizeId(0);
		OpenSaveFile.SaveObjectListStream(project.getPath(), root, root.getBPELData());

		BPELGlobalData data = new BPELGlobalData();
		CMainObject opened = OpenSaveFile.OpenObjectListStream(project, 0, data);
		opened.assignObjectsToLines(opened);
		opened.reOrganizeId(0);
		opened.setBPELData(data);

		assertEquals("shop.gipel", opened.getFileName());
		assertEquals(BPELFiles.canonical(before), BPELFiles.canonical(BPELFiles.write(opened, tmp.getRoot(), "after.bpel")));
	}
}
