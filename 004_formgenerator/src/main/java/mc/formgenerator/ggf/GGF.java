package mc.formgenerator.ggf;

import mc.formgenerator.exception.FormgenGGFException;
import mc.formgenerator.ggf.xslprocessing.XalanExecutor;

import org.w3c.dom.Document;

/**
 * Holds one XalanExecutor at a time; setOutXslFile replaces it, so runGGF uses whichever
 * stylesheet was loaded last.
 */
public class GGF {

    public XalanExecutor xalanExe;
    public String contextPath = null;
    public String actionURL = null;


    /**
     * A bare file name is resolved under contextPath/web/xslt; any value containing "/" is treated
     * as a full URI.
     */
    private String outXsl = "generatorOut.xsl";



        /**
     * Constructor for the GGF class.
     * @param contextPath Path to the context
     * @param actionURL URL of underlying service
     * @throws mc.formgenerator.exception.FormgenGGFException
     */
    public GGF(String contextPath,
               String actionURL) throws FormgenGGFException {
        try {
            this.contextPath = contextPath;
            this.actionURL = actionURL;

            String xslToUse = "generatorIn.xsl";

            // The stylesheet is compiled here, so a missing or invalid file fails construction
            // rather than the first runGGF call.
            xalanExe = new XalanExecutor(this.contextPath+"/web/xslt/"+xslToUse);


        } catch (FormgenGGFException e) {
            throw new FormgenGGFException("FormgenGGFException caught in " +
                    "GGF(String contextPath, " +
                    "String actionURL, " +
                    "String userLanguage) : ", e);
        }
    }

    /**
     * Method that set the file that is the target of the matching operation of the GGF.
     * @throws mc.formgenerator.exception.FormgenGGFException
     */
    public void setOutXslFile() throws FormgenGGFException{

        if (outXsl.indexOf("/") != -1){
            try{
                xalanExe = XalanExecutor.xalanExecutorFormURL(outXsl);
            }catch(FormgenGGFException e){
                throw new FormgenGGFException("FormgenGGFException caught in " +
                    "GGF.setOutXslFile : ", e);
            }

        }else{
            // A failure here propagates without the extra wrapping used in the URI branch.
            xalanExe = new XalanExecutor(contextPath+"/web/xslt/"+outXsl);

        }

    }

    /**
     * Setter method for field outXsl.
     * @param xslURI Full URI  of this stylesheet
     */
    public void storeOutXslFile(String xslURI){
        // Only stores the value; nothing is loaded until setOutXslFile is called.
        outXsl = xslURI;
    }

    /**
     * Constructor for the GGF class.
     * @param contextPath servlet context path
     * @param actionURL Web service URL
     * @param xslURI Full URI  of this stylesheet
     * @throws mc.formgenerator.exception.FormgenGGFException
     */
    public GGF(String contextPath,
            String actionURL,
            String xslURI) throws FormgenGGFException {
        try {

            this.contextPath = contextPath;
            this.actionURL = actionURL;


            // The URI is used as given, without contextPath, so it must be resolvable by the
            // transformer on its own.
            this.xalanExe = (XalanExecutor.xalanExecutorFormURL(xslURI));
            
        } catch (FormgenGGFException e) {
            // Parameter values are included in the message so a failed stylesheet load can be
            // traced to its inputs.
            throw new FormgenGGFException("FormgenGGFException caught in " +
                    "GGF(String contextPath, " +
                    "String actionURL, " +
                    "String xslURI, " +
                    "String userLanguage) :  contextPath = "+contextPath+", actionURL = "+
            actionURL+", xslURI = "+xslURI, e);
        }
    }

    /**
     * Applies the stylesheet loaded in the constructor to the given
     * form description and returns the resulting XForms representation.
     * @param instance  the description of the form as a DOM Document tree.
     * @param xmlBase the URL to be used as base for each components (needed to preserve
     * absolute addressing : images paths, links)
     * @return An Document corresponding to a DOM root object representing this
     * form as an XForms form to be rendered in an XForms supporting browser.
     * @throws FormgenGGFException
     */
    private Document generateXforms(Document instance,
                                    String xmlBase) throws FormgenGGFException {

        Document xformsOutput = null;
        
        // The xmlBase value ends up as the xml:base attribute on the result's root element.
        xformsOutput = xalanExe.XalanExecutionDOM(instance,xmlBase);
       

        return xformsOutput;
    }

    /**
     * run the GGF process.
     * @param instance A DOM Document representing the description of the form
     * @param xmlBase the URL to be used as base for each components (needed to preserve
     * absolute addressing : images paths, links)
     * @return  A DOM Document Representing the XForms form.
     * @throws FormgenGGFException if the XSLTTransformer execution goes wrong.
     */
    public Document runGGF(Document instance,
            String xmlBase) throws FormgenGGFException {

        return this.generateXforms(instance,xmlBase);

    }
}
