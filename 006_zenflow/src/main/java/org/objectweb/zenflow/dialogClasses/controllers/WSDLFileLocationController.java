package org.objectweb.zenflow.dialogClasses.controllers;

/**
 * Controller behind the dialog that lists the WSDL files of a process (WSDLFileLocationAWT,
 * opened through MyFrame.openWSDLFileLocationDialog). The members that dialog calls are not here
 * yet: they come with the dialog.
 */
public class WSDLFileLocationController {
}
