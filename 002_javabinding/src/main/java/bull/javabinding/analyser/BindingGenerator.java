/*
 * Writes a JAXB external binding file at bindingPath that targets the root schema node of
 * xsdFilePath and sets modelGroupBinding style with underscores kept inside words, then returns
 * that File.
 */
package bull.javabinding.analyser;

import bull.javabinding.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class BindingGenerator {
    public static File generate(String bindingPath, String xsdFilePath) {
        File f = new File(bindingPath);
        // The absolute form gives even a bare relative name a parent, so missing directories exist
        // before FileWriter opens the file.
        f.getAbsoluteFile().getParentFile().mkdirs();
        FileWriter fw;
        try {
            fw = new FileWriter(f);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write("<jxb:bindings version=\"1.0\"" + "\n");
            bw.write("     xmlns:jxb=\"http://java.sun.com/xml/ns/jaxb\"" + "\n");
            bw.write("     xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">" + "\n");
            bw.write("" + "\n");
            // The path gets the same Util.getFileDeclaration() prefix that Analyser uses to build
            // its class loader URL.
            bw.write("  <jxb:bindings schemaLocation=\"" + Util.getFileDeclaration() + xsdFilePath + "\" node=\"/xs:schema\">" + "\n");
            bw.write("" + "\n");
            bw.write("    <jxb:globalBindings bindingStyle=\"modelGroupBinding\" underscoreBinding=\"asCharInWord\">" + "\n");
            bw.write("" + "\n");
            bw.write("    </jxb:globalBindings>" + "\n");
            bw.write("" + "\n");
            bw.write("  </jxb:bindings>" + "\n");
            bw.write("" + "\n");
            bw.write("</jxb:bindings>" + "\n");
            bw.write("" + "\n");
            
            bw.newLine();                                            //new line
            bw.close();
        } catch (FileNotFoundException e) {
            // Write errors are only printed, and the File is still returned, so callers cannot
            // tell success from the result.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }
}
