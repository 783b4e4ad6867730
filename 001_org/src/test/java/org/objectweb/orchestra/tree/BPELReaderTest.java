/*
 * Reads a BPEL file into a tree of statements and checks the numbering and structure it builds.
 * Each numbered element gets the next number in document order, children are reached by index, and
 * siblings in a sequence are chained. A file whose root is not a process is refused with a
 * SAXException.
 */
package org.objectweb.orchestra.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class BPELReaderTest {

    /**
     * Temporary file removed when the JVM exits; the reader takes a File, not a string.
     */
    private static File file(String text) throws IOException {
        File f = File.createTempFile("process", ".bpel");
        f.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(text);
        w.close();
        return f;
    }

    @Test
    public void readsTheTreeNumberingStatementsInDocumentOrder() throws Exception {
        BPELReader reader = new BPELReader();
        Process p = reader.read(file("<process name='P' targetNamespace='urn:p'"
                + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
                + " xmlns:tns='urn:p'>"
                + "<partnerLinks><partnerLink name='client' partnerLinkType='tns:LT'"
                + " myRole='server'/></partnerLinks>"
                + "<variables><variable name='in' messageType='tns:msg'/></variables>"
                + "<sequence><documentation>not a statement</documentation>"
                + "<receive partnerLink='client' operation='op' variable='in'"
                + " createInstance='yes'/>"
                + "<assign><copy><from><tns:item>7</tns:item></from>"
                + "<to variable='in' part='text'/></copy></assign>"
                + "<reply partnerLink='client' operation='op' variable='in'/>"
                + "</sequence></process>"));
        assertEquals("P", p.getName());
        assertEquals("urn:p", p.getTargetNamespace());
        assertEquals("urn:p", reader.getNamespaces().get("tns"));
        // Numbers run in document order: process 0, partnerLinks 1, partnerLink 2, variables 3,
        // variable 4, sequence 5.
        assertEquals(0, p.getNb().intValue());
        assertEquals(3, p.getChildNb());
        // Child 0 of the process is partnerLinks; its child 0 is the partner link.
        PartnerLink pl = (PartnerLink) p.getChild(new Integer(0)).getChild(new Integer(0));
        assertEquals(2, pl.getNb().intValue());
        assertEquals("server", pl.getMyRole());
        assertNull(pl.getPartnerRole());
        // Index 2, after partnerLinks and variables.
        Sequence seq = (Sequence) p.getChild(new Integer(2));
        assertEquals(5, seq.getNb().intValue());
        assertEquals(3, seq.getChildNb());
        Receive r = (Receive) seq.getChild(new Integer(0));
        Assign a = (Assign) seq.getChild(new Integer(1));
        Reply reply = (Reply) seq.getChild(new Integer(2));
        // 6, not 7: documentation gets no number.
        assertEquals(6, r.getNb().intValue());
        assertEquals("yes", r.getCreateInstance());
        assertSame(seq, r.getFather());
        // getNext chains the statements of the sequence in order.
        assertSame(a, r.getNext());
        assertSame(reply, a.getNext());
        From from = (From) a.getChild(new Integer(0)).getChild(new Integer(0));
        To to = (To) a.getChild(new Integer(0)).getChild(new Integer(1));
        // Assign 7, copy 8, from 9; the literal tns:item inside from gets no number, so to is 10
        // and reply 11.
        assertEquals(9, from.getNb().intValue());
        assertEquals("7", ((Element) from.getLiteral()).getTextContent());
        assertEquals("text", to.getPart());
        assertEquals(11, reply.getNb().intValue());
    }

    @Test
    public void refusesAFileThatHoldsNoProcess() throws Exception {
        try {
            new BPELReader().read(file("<definitions/>"));
            fail("a WSDL file is no process");
        } catch (SAXException e) {
            // A WSDL root is refused and its name appears in the message.
            assertTrue(e.getMessage().indexOf("definitions") >= 0);
        }
    }
}
