package org.objectweb.zenflow.dialogClasses.controllers;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.graphicInterface.MyDataPanel;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myTextArea.MyTextAreaAWT;
import org.objectweb.zenflow.wsdl.CMessage;
import org.objectweb.zenflow.wsdl.CPartnerLinkType;
import org.objectweb.zenflow.wsdl.CPortType;
import org.objectweb.zenflow.wsdl.CWSDLData;
import org.objectweb.zenflow.wsdl.CXMLNSDefinitions;
import org.objectweb.zenflow.wsdl.LoadWSDL;
import org.objectweb.zenflow.wsdl.extensions.partnerLink.PartnerLinkType;
import org.objectweb.zenflow.wsdl.extensions.partnerLink.PartnerLinkTypeImpl;
import org.objectweb.zenflow.wsdl.extensions.partnerLink.PartnerLinkTypeSerializer;

/**
 * Controller behind the dialog that lists the WSDL files of a process (WSDLFileLocationAWT,
 * opened through MyFrame.openWSDLFileLocationDialog). Like WSDLFileLocation, it keeps the files
 * as a map from each target namespace URI to a map from the file locations to their read
 * definitions. The dialog edits a working copy; updateRealDataFromWorkingData makes it the real
 * data and reads the files into the process's WSDL data, so the dialogs offer their partner link
 * types, port types, operations and messages.
 */
public class WSDLFileLocationController {

	/** Files without a target namespace are kept under this key, as in WSDLFileLocation. */
	public static final String NO_NAMESPACE = "urn:nonamespace";

	private final MyFrame frame;
	private final CMainObject root;
	/**
	 * Both maps are sorted by namespace URI and each inner map by location, so readFiles always
	 * loads the files in that order, whatever order they were added in.
	 */
	private Map realData = new TreeMap();
	private Map workingData = new TreeMap();

	/**
	 * @param frame shows the messages of the WSDL reader
	 * @param root the process whose WSDL files these are
	 */
	public WSDLFileLocationController(MyFrame frame, CMainObject root) {
		this.frame = frame;
		this.root = root;
	}

	/**
	 * The working data: entries from namespace URIs to maps whose keys are the file locations.
	 */
	public Iterator getFilesIterator() {
		return workingData.entrySet().iterator();
	}

	/**
	 * Reads a local WSDL file into the working data, under its file: URI.
	 */
	public void loadLocal(File file) throws FileNotFoundException, WSDLException {
		if (!file.exists())
			throw new FileNotFoundException(file.getPath());
		// A file is stored under its file: URI, so the same file picked twice maps to one location
		// key.
		loadWSDL(file.toURI().toString());
	}

	/**
	 * Reads a remote WSDL file into the working data; the URL is checked before any read.
	 */
	public void loadRemote(String uri) throws MalformedURLException, WSDLException {
		// new URL throws MalformedURLException before anything is read, and the normalised URL
		// string becomes the location key.
		loadWSDL(new URL(uri).toString());
	}

	private void loadWSDL(String location) throws WSDLException {
		// The factory is chosen by class name; if that implementation cannot be loaded,
		// newInstance throws WSDLException and nothing is added.
		WSDLFactory factory = WSDLFactory.newInstance("com.ibm.wsdl.factory.WSDLFactoryImpl");
		WSDLReader reader = factory.newWSDLReader();
		reader.setExtensionRegistry(factory.newPopulatedExtensionRegistry());
		// Verbose off keeps the reader from printing progress to standard output; importDocuments
		// makes it also read the documents each file imports.
		reader.setFeature("javax.wsdl.verbose", false);
		reader.setFeature("javax.wsdl.importDocuments", true);

		// Register partner link type extension
		ExtensionRegistry extReg = reader.getExtensionRegistry();
		// The partner link type handlers must be registered before readWSDL, or those elements are
		// not read as PartnerLinkType objects. Each load builds its own reader and registry, so
		// this runs every time.
		PartnerLinkTypeSerializer sp = new PartnerLinkTypeSerializer();
		extReg.registerDeserializer(Definition.class, PartnerLinkType.qName, sp);
		extReg.registerSerializer(Definition.class, PartnerLinkType.qName, sp);
		extReg.mapExtensionTypes(Definition.class, PartnerLinkType.qName, PartnerLinkTypeImpl.class);

		// If the file cannot be read or parsed, readWSDL throws and the working data stays as it
		// was.
		Definition def = reader.readWSDL(location);
		String namespace = def.getTargetNamespace() == null ? NO_NAMESPACE : def.getTargetNamespace();
		Map locations = (Map) workingData.get(namespace);
		if (locations == null) {
			locations = new TreeMap();
			workingData.put(namespace, locations);
		}
		// Loading the same location again replaces its definition.
		locations.put(location, def);
	}

	/**
	 * Removes a file location from the working data; its namespace stays, with no file.
	 */
	public void removeWSDLFile(String location) {
		// Every namespace is searched, since the caller passes only the location. An emptied
		// namespace map stays in the working data and is still returned by getFilesIterator.
		for (Iterator it = workingData.values().iterator(); it.hasNext();)
			((Map) it.next()).remove(location);
	}

	/**
	 * Writes the partner link types, port types and messages of the working data.
	 */
	public void displayElements(MyTextAreaAWT target) {
		// The working data is read again on every call and nothing is kept, so edits in the dialog
		// show without pressing OK.
		CWSDLData data = readFiles(workingData);
		data.printPartnerLinkTypesTree(target);
		data.printPortTypes(target);
		data.printMessages(target);
		// Column 1 of each semantic result row is the message text.
		for (int i = 0; i < data.getSemanticResult().getNumberObjects(); i++)
			target.append(data.getSemanticResult().getValueAt(i, 1) + "\n");
	}

	/**
	 * Writes the namespace definitions the files of the working data declare.
	 */
	public void displayNSDefs(MyTextAreaAWT target) {
		target.append(readFiles(workingData).getCDefinitions().getDefinitionText());
	}

	/**
	 * OK of the dialog: the working data becomes the real data, and the process's WSDL data is
	 * read again from it. The WSDL elements defined in the editor are kept, and the elements of each
	 * namespace the process declares get that declaration's prefix. The files' warnings and errors
	 * replace the earlier WSDL rows (kinds 1 and 2) of the process panel's error list.
	 */
	public void updateRealDataFromWorkingData() {
		// The outer map and each inner map are new, so later loads or removals in the working copy
		// leave the real data alone. The Definition objects themselves are shared by both.
		realData = copy(workingData);
		CWSDLData data = readFiles(realData);
		CWSDLData old = root.getWSDLData();
		// Reading the files builds new WSDL data, so the services, port types and messages the
		// user defined in the editor are carried over from the old data. Without this, OK would
		// drop them.
		CPartnerLinkType[] ownServices = old.getMyOwnServices();
		for (int i = 0; i < ownServices.length; i++)
			data.insertPartnerLinkType(ownServices[i]);
		CPortType[] ownPortTypes = old.getMyOwnPorttypes();
		for (int i = 0; i < ownPortTypes.length; i++)
			data.insertPortType(ownPortTypes[i]);
		CMessage[] ownMessages = old.getMyOwnMessages();
		for (int i = 0; i < ownMessages.length; i++)
			data.insertMessage(ownMessages[i]);

		// Each xmlns row holds the prefix in column 0 and the URI in column 1. The whole table may
		// be null.
		Object[][] xmlns = root.getBPELData().getXmlns();
		for (int i = 0; xmlns != null && i < xmlns.length; i++) {
			int reference = data.getCDefinitions().findXmlnsURI((String) xmlns[i][1]);
			// A negative reference means no file defines that URI, and that prefix is skipped.
			if (reference >= 0)
				data.assignDefinedReference(reference, (String) xmlns[i][0]);
		}
		root.setWsdlData(data);
		// This also skips the error list when the panel is null or of another kind.
		if (root.getMyDataPanel() instanceof MyDataPanel) {
			ObjectList errors = ((MyDataPanel) root.getMyDataPanel()).getErrorList();
			// Rows of kind 3 and up are kept ahead of the new rows. Kinds 1 and 2 come only from
			// the new semantic result, so pressing OK twice does not duplicate them.
			ObjectList rows = new ObjectList(new Object[0][]);
			for (int i = 0; i < errors.getNumberObjects(); i++)
				if (((Integer) errors.getValueAt(i, 0)).intValue() > 2)
					rows.insertRow(errors.getRowAt(i));
			rows.insertObjectList(data.getSemanticResult());
			((MyDataPanel) root.getMyDataPanel()).setErrorList(rows);
		}
	}

	/**
	 * The files' elements read into new WSDL data; the semantic check ties the port types named by
	 * the roles, and the messages named by the operations, to their definitions. The data's semantic
	 * result holds the reader's warnings and errors of each file, then the check's.
	 */
	private CWSDLData readFiles(Map files) {
		CWSDLData data = new CWSDLData();
		CXMLNSDefinitions definitions = data.getCDefinitions();
		LoadWSDL load = new LoadWSDL(data, definitions);
		for (Iterator it = files.values().iterator(); it.hasNext();)
			for (Iterator defs = ((Map) it.next()).values().iterator(); defs.hasNext();) {
				// One LoadWSDL is reused for every file. Its errors are appended right after each
				// file, so the rows follow the file order.
				load.loadDefinitions(frame, (Definition) defs.next(), definitions);
				data.getSemanticResult().insertObjectList(load.getErrors());
			}
		// The boolean result is not used; the call is made for the semantic check's rows.
		data.isSemanticOkay();
		return data;
	}

	private static Map copy(Map files) {
		Map result = new TreeMap();
		for (Iterator it = files.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			result.put(e.getKey(), new TreeMap((Map) e.getValue()));
		}
		return result;
	}
}
