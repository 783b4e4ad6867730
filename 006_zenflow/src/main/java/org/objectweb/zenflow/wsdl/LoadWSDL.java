/*
 * Reads WSDL documents through one MyWSDLSax handler, which fills the CWSDLData and namespace
 * definitions given to the constructor, so data from every load goes into the same objects.
 * openWSDL asks the user for a file, and openWSDLFile parses a URI. LoadAllWsdlFiles parses a main
 * URI and then each namespace still pending. loadDefinitions writes a javax.wsdl Definition and
 * its direct imports to temp files and parses each one. Each load replaces the error list that
 * getErrors returns; 1 means success and a negative value means failure.
 */
package org.objectweb.zenflow.wsdl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

public class LoadWSDL {

	// The PARSER
	private  MyWSDLSax myHandler;
	/**
	 * Error rows are {severity, message}. The list is recreated at the start of each load, so
	 * getErrors reports only the most recent call.
	 */
	private ObjectList the_errors;

	private WSDLFactory wsdlFactory;
	private WSDLWriter wsdlWriter;
	
	public ObjectList getErrors(){ return the_errors; }
	
	public LoadWSDL(CWSDLData the_wsdl_data, CXMLNSDefinitions the_wsdl_global_definitions){
		
		myHandler = new MyWSDLSax(the_wsdl_data, the_wsdl_global_definitions);
		
		// If factory creation fails, the trace is printed and wsdlWriter stays null, so a later
		// loadDefinitions fails at writeWSDL and returns -1 from its catch.
		try {
			// we create an instance of WSDLFactory.
			wsdlFactory = WSDLFactory.newInstance("com.ibm.wsdl.factory.WSDLFactoryImpl");
			// we get a WSDLWriter for writing the wsdl definition out.
			wsdlWriter = wsdlFactory.newWSDLWriter();
			} 
		catch (WSDLException e) {
			e.printStackTrace();
		}
	}
	
	// Parser factory that does not resolve external entities
	private SAXParserFactory newParserFactory(){
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// A parser that rejects either feature is still returned with its default settings,
		// because the exception is swallowed.
		try {
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch(java.lang.Exception e){
			// Feature not supported by this parser
		}
		return spf;
	}
	
	public int openWSDL(MyFrame frame_owner){
		
		int flag = -1;
		SAXParserFactory spf;
		
		// Generate the list of errors...
		the_errors = new ObjectList(new String[][]{ });
		// The handler must receive the fresh list before parsing so this parse's errors land in it
		// rather than in an earlier list.
		myHandler.setErrorList(the_errors);
		
		// Mostramos el dialogo para elegir el fichero
		File new_file = frame_owner.showOpenDialog();
		
		// A cancelled dialog returns -1 before any parsing, leaving the new error list empty.
		if (new_file == null) return (-1);
		else{
			
			// Actualiza el directorio
			Settings.currentDirectory = new File(new_file.getPath()); 
			
			try {
				spf = newParserFactory();
				
				// Creamos el parser 
				try{ 
					
					// Starts optimistic at 1; every exception path below resets it to -1.
					flag = 1;
					
					// Leemos el fichero
					try {
						SAXParser saxParser = spf.newSAXParser();
						saxParser.parse(new_file, myHandler);
						// Cogemos la lista de errores
						the_errors = myHandler.getErrorList();
						
						// Any recorded error row, even severity 1, makes openWSDL fail.
						// openWSDLFile instead returns 1 whenever no exception is thrown.
						if (the_errors.getNumberObjects() > 0) flag = -1;
					}
					catch(org.xml.sax.SAXException e){
                        frame_owner.openDialogMessage("Error encountered", new String("Sax exception reading wsdl file...\n")+new String("File: ")+new_file.getName()+
                        new String("\nLocalized in: ")+new_file.getPath()+
                        new String("\n Error1: ")+e.getMessage()+new String("\n Error2: ")+e.toString());
                        flag = -1;
                        }
					
				} catch (ParserConfigurationException e) {
                    frame_owner.openDialogMessage("Error encountered", new String("Parser configuration exception in wsdl document .....\n")+new String("File: ")+new_file.getName()+
                    new String("\nLocalized in: ")+new_file.getPath()+
                    new String("\n Error1: ")+e.getMessage()+new String("\n Error2: ")+e.toString());
					flag = -1;
				}

			}
			catch(java.lang.Exception e){ 
				// Reached by IOException from parse(File, ...) and by any other exception, which
				// gets both a console trace and a dialog.
				e.printStackTrace();
                frame_owner.openDialogMessage("Error encountered", new String("Exception ocurred in wsdl file...\n")+new String("File: ")+new_file.getName()+
                new String("\nLocalized in: ")+new_file.getPath()+
                new String("\n Error1: ")+e.getMessage()+new String("\n Error2: ")+e.toString());
                flag = -1;
            }
		}
		
		return flag;
	}


	public int openWSDLFile(MyFrame frame, String uri){
		
		int flag = -1;
		SAXParserFactory spf;
		
		// Generate the list of errors...
		the_errors = new ObjectList(new String[][]{ });
		myHandler.setErrorList(the_errors);
		try {
			spf = newParserFactory();
			
			// Creamos el parser 
			try{ 
				
				flag = 1;
				
				// Leemos el fichero
				try{
					SAXParser saxParser = spf.newSAXParser();
					saxParser.parse(uri, myHandler);
					// Cogemos la lista de errores
					the_errors = myHandler.getErrorList();
					
				}
				catch(org.xml.sax.SAXException e){
					frame.openDialogMessage("Error encountered", new String("Sax exception reading wsdl file .....\n")+
					new String("\nLocalized in: ")+uri+
					new String("\n Error1: ")+e.getMessage()+new String("\n Error2: ")+e.toString());
					flag = -1;
                }
				catch(java.io.IOException e){ 
					// Unlike the other failures, a read error here goes only to the console, with
					// no dialog for the user.
					System.out.println("EXCEPIOTN occured : "+e+"\n\n----------\n\n");
					e.printStackTrace();
					flag = -1; 
				}
				
			}
			catch (ParserConfigurationException e) {
                frame.openDialogMessage("Error encountered", new String("Parser configuration exception in wsdl document .....\n")+
                new String("\nLocalized in: ")+uri+
                new String("\n Error1: ")+e.getMessage()+new String("\n Error2: ")+e.toString());
				flag = -1;
			}

		}
		catch(java.lang.Exception e){ 
			e.printStackTrace();
            frame.openDialogMessage("Error encountered", new String("Exception ocurred in wsdl file.....\n")+
            new String("\nLocalized in: ")+uri+
            new String("\n Error1: ")+e.getMessage()+new String("\n Error2: ")+e.toString());
            flag = -1; 
		}
		
		return flag;
	}

	
	
	
	public int LoadAllWsdlFiles(MyFrame frame, String wsdl_uri, CXMLNSDefinitions namespaces){
	
		int uri_done;
		String uri_partial2;
		int st_error = -1;
		
		// Collects error rows from every successfully parsed file, because each openWSDLFile call
		// replaces the_errors.
		ObjectList objList = new ObjectList(new String[][]{ });
		String errorMessage = " File: " + wsdl_uri + " not loaded. Fatal error.";
		
		the_errors = new ObjectList(new String[][]{ });
		
		st_error = openWSDLFile(frame, wsdl_uri);
		
		// st_error == 1 right, < 0 problems
		if (st_error < 0) 
			{	
			// Error rows are {severity, message}, and WSDL_ERROR, 2, is the total-error level in
			// CWsdlErrorTypes.
			the_errors.insertRow(new Object[]{new Integer(MyGlobalDef.WSDL_ERROR),new String(errorMessage)});
			return -1;
			}
		else objList.insertObjectList(getErrors());
		
		// isDefinitionsCompleted returns the first row whose marker is -1. For example, rows
		// [xsd:1, urnA:-1, urnB:-1] load urnA, then urnB, then stop at -1. The loop ends only if
		// setDefinitionDone moves that row off -1; otherwise the same row is picked again.
		while ((uri_done=namespaces.isDefinitionsCompleted()) >= 0 ){
			uri_partial2= namespaces.getXmlnsUriAt(uri_done);
			
			// File exists?
			st_error = openWSDLFile(frame, uri_partial2);
		
			// st_error == 1 right, < 0 problems
			if (st_error < 0) {
				errorMessage = " File: " + uri_partial2 + " not loaded. Fatal error.";
				the_errors.insertRow(new Object[]{new Integer(MyGlobalDef.WSDL_ERROR),new String(errorMessage)});
				// On failure, the rows gathered in objList are dropped, and the_errors holds only
				// the failing file's rows plus this fatal row.
				return st_error;
			}
			else objList.insertObjectList(the_errors);

			// Just finish loading..
			namespaces.setDefinitionDone(uri_partial2);
		}
		
		// Copy in normal place
		the_errors = objList;
			
		return 1;
	
		
	}

	
	
	/**
	 * Writes def to a temp file, parses it, then does the same for each non-null definition among
	 * def's direct imports. An error in any file stops the rest.
	 */
	public int loadDefinitions(MyFrame frame, Definition def, CXMLNSDefinitions namespaces){
		
		try{
		File tempFile;
		FileOutputStream fos;
		int st_error = -1;
		
		ObjectList objList = new ObjectList(new String[][]{ });
		
		// Stored in the WSDL file
		tempFile = File.createTempFile("wsdl", ".tmp", Settings.tempDirectory);
		fos=new FileOutputStream(tempFile);
		wsdlWriter.writeWSDL(def,fos);
		fos.close();

		// Now load it!!!
		the_errors = new ObjectList(new String[][]{ });
		
		// openWSDLFile takes a URI string, so the temp file is passed as a file URI.
		st_error = openWSDLFile(frame, tempFile.toURI().toString());
		
		// Check if the open was successful!!..
		if (st_error < 0) 
		{
			String errorMessage = " File: " + tempFile.getName() + " not loaded. Fatal error.";
			the_errors.insertRow(new Object[]{new Integer(MyGlobalDef.WSDL_ERROR),new String(errorMessage)});
			return -1;
		}
		else objList.insertObjectList(getErrors());

		// Load all wsdl imports
		Definition def2;
		
		Map map1;
		List l1;
		
		map1=def.getImports();
		
		// getImports maps each namespace to a list of Import objects, so two loops are needed to
		// reach every import.
		for (Iterator i1=map1.values().iterator(); i1.hasNext();)
		{
			l1=(List)i1.next();
			for (ListIterator i2=l1.listIterator();i2.hasNext();)
				if ((def2=((javax.wsdl.Import)i2.next()).getDefinition())!=null)
				{
					tempFile = File.createTempFile("wsdl", ".tmp", Settings.tempDirectory);
					fos=new FileOutputStream(tempFile);
					wsdlWriter.writeWSDL(def2,fos);
					fos.close();

					st_error = openWSDLFile(frame, tempFile.toURI().toString());
					
					// st_error == 1 right, < 0 problems
					if (st_error < 0) {
						String errorMessage = " File: " + tempFile.getName() + " not loaded. Fatal error.";
						the_errors.insertRow(new Object[]{new Integer(MyGlobalDef.WSDL_ERROR),new String(errorMessage)});
						return st_error;
						}
					else objList.insertObjectList(the_errors);

					// Marking the import's target namespace done sets its marker to 1, so
					// isDefinitionsCompleted will not pick that URI again for loading.
					if (def2.getTargetNamespace() != null)
						namespaces.setDefinitionDone(def2.getTargetNamespace());
					
				}
		}
		
	
		// Copy in normal place
		the_errors = objList;
			
		return 1;
		
		}
		catch(java.lang.Exception e){ 
			// Any failure, including a null writer or a temp file error, returns -1 without a
			// dialog and leaves the_errors as the last load set it.
			return -1; 
			}
		
		
	}
	}
