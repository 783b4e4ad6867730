package mc.formgenerator.ggf.xslprocessing;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import mc.formgenerator.exception.FormgenGGFException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Applies an XSL stylesheet to DOM documents.
 *
 */
public class XalanExecutor {

    public String xmlFile;
    public String xslFile;
    public String outputFile;
    public Transformer transformer = null;

    /**
     * Default constructor.
     */
    public XalanExecutor() {
    }

    /**
     * Constructor of the XalanExecutor class.
     * @param theXslFile The path to the stylesheet on the system
     * @throws mc.formgenerator.exception.FormgenGGFException
     */
    public XalanExecutor(String theXslFile) throws FormgenGGFException {
        this.xslFile = theXslFile;

        TransformerFactory tFactory = TransformerFactory.newInstance();
          try {
            // The stylesheet is compiled once; the Transformer is reused for every later
            // transformation by this instance.
            this.transformer = tFactory.newTransformer(new StreamSource(xslFile));
        } catch (TransformerException e) {
            throw new FormgenGGFException("TransformerException " +
                    "XalanExecutor constructor, xslFile = "+xslFile, e);
        }

    }

    /**
     * Creates a XalanExecutor from a stylesheet URI.
     * @param theXslFile XSL stylesheet full URI
     * @return  a XalanExecutor
     * @throws mc.formgenerator.exception.FormgenGGFException
     */
    public static XalanExecutor xalanExecutorFormURL(String theXslFile)
            throws FormgenGGFException {

        // The no-arg constructor leaves transformer null, so it must be set before this object is
        // returned.
        XalanExecutor n = new XalanExecutor();

        n.xslFile = theXslFile;

        TransformerFactory tFactory = TransformerFactory.newInstance();

        try {
            // The string is handed to StreamSource as a system ID, so it is read as a URI rather
            // than a file path.
            n.transformer = tFactory.newTransformer(new StreamSource(theXslFile));
        } catch (TransformerException e) {
            throw new FormgenGGFException(
                    "TransformerException XalanExecutor xalanExecutorFormURL"
                    , e);
        }
        return n;
    }

    /**
     * Transforms the given document with the loaded stylesheet and sets
     * the "xml:base" attribute on the root element of the result.
     * @param instance the input form to be transformed
     * @param xmlBase the base for the document
     * @return An Document corresponding to a DOM root object representing this
     * form as an XForms form to be rendered in an XForms supporting browser.
     * @throws FormgenGGFException
     */
    public Document XalanExecutionDOM(Document instance, String xmlBase)
            throws FormgenGGFException {
        Document documentOutput = null;
        DOMResult outputDOM = new DOMResult();

        try {
            // An empty DOMResult makes the transformer create a new Document to hold the output.
            transformer.transform(new DOMSource(instance), outputDOM);
            // The cast assumes the created node is a Document; that holds when the DOMResult
            // starts without a node.
            documentOutput = (Document) outputDOM.getNode();

            Element root = documentOutput.getDocumentElement();
            // If the stylesheet produces no root element, getDocumentElement returns null and this
            // line throws a NullPointerException that is not wrapped.
            root.setAttribute("xml:base", xmlBase);

            return documentOutput;
        } catch (TransformerException e) {
            throw new FormgenGGFException(
                    "TransformerException XalanExecutor XalanExecutionDOM :\n"
                    , e);
        }
    }
}
