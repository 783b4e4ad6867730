package org.objectweb.orchestra.interpreter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.tree.BPELReader;
import org.objectweb.orchestra.tree.CorrelationSet;
import org.objectweb.orchestra.tree.PartnerLink;
import org.objectweb.orchestra.tree.Process;
import org.objectweb.orchestra.tree.Statement;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A deployed process: the tree read from its BPEL file and what its WSDL files declare (the
 * structure of each message, the property aliases that correlation reads). Process P is the
 * folder P of the engine's process folder (BPELEngine.getProcessDir()), holding P.bpel and its
 * WSDL files. A definition is read once and kept.
 */
public class ProcessDefinition {

    /** BPEL 1.1 namespace, for the bpws prefix when the process does not declare it */
    public static final String BPWS_NS = "http://schemas.xmlsoap.org/ws/2003/03/business-process/";

    /**
     * Name -> definition. Guarded by the class lock of get and forget.
     */
    private static Map definitions = new HashMap();

    private String name;

    private Process process;

    private Map namespaces;

    private Statement[] statements;

    /** QName of each message -> its MessageStructure */
    private Map messages = new HashMap();

    /** "{property}|{messageType}" -> {part, query} */
    private Map aliases = new HashMap();

    /** partner link name -> PartnerLink statement */
    private Map partnerLinks = new HashMap();

    /**
     * Returns the deployed process of that name, read from the process folder on first use.
     */
    public static synchronized ProcessDefinition get(String name) throws BPELEngineException {
        ProcessDefinition def = (ProcessDefinition) definitions.get(name);
        if (def == null) {
            def = new ProcessDefinition(name, new File(BPELEngine.getProcessDir(), name));
            definitions.put(name, def);
        }
        return def;
    }

    /**
     * Returns the names of the deployed processes: the folders of the process folder that
     * hold a BPEL file of their name.
     */
    public static Vector getDeployed() {
        Vector names = new Vector();
        File[] dirs = BPELEngine.getProcessDir().listFiles();
        // A missing process folder gives no names.
        for (int i = 0; dirs != null && i < dirs.length; i++) {
            if (new File(dirs[i], dirs[i].getName() + ".bpel").isFile()) {
                names.add(dirs[i].getName());
            }
        }
        return names;
    }

    /**
     * Forgets a definition, so that the next use reads the files again.
     */
    public static synchronized void forget(String name) {
        // A definition that a running instance already holds stays in use there.
        definitions.remove(name);
    }

    private ProcessDefinition(String name, File dir) throws BPELEngineException {
        this.name = name;
        File bpel = new File(dir, name + ".bpel");
        try {
            BPELReader reader = new BPELReader();
            process = reader.read(bpel);
            namespaces = new HashMap(reader.getNamespaces());
            // Processes that never declare bpws still get the prefix, so bpws names in them
            // resolve.
            if (!namespaces.containsKey("bpws")) {
                namespaces.put("bpws", BPWS_NS);
            }
            Vector all = new Vector();
            index(process, all);
            statements = (Statement[]) all.toArray(new Statement[all.size()]);
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].getName().endsWith(".wsdl")) {
                    readWsdl(files[i]);
                }
            }
        } catch (Exception e) {
            // A failed read throws before get stores anything, so the next get reads the files
            // again.
            throw new BPELEngineException("Cannot read the process " + name + " from " + bpel
                    + " :\n", e);
        }
    }

    private void index(Statement s, Vector all) {
        // A statement's number is its index. The vector grows to fit, so a missing number leaves a
        // null slot.
        all.setSize(Math.max(all.size(), s.getNb().intValue() + 1));
        all.set(s.getNb().intValue(), s);
        if (s instanceof PartnerLink) {
            // Partner links with the same name: the one indexed last, in depth-first order, is
            // kept.
            partnerLinks.put(((PartnerLink) s).getPartnerLinkName(), s);
        }
        for (int i = 0; i < s.getChildNb(); i++) {
            index(s.getChild(new Integer(i)), all);
        }
    }

    private void readWsdl(File file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Element root = dbf.newDocumentBuilder().parse(file).getDocumentElement();
        String tns = root.getAttribute("targetNamespace");
        NodeList list = root.getElementsByTagNameNS("*", "message");
        for (int i = 0; i < list.getLength(); i++) {
            Element m = (Element) list.item(i);
            NodeList partList = m.getElementsByTagNameNS("*", "part");
            PartStructure[] parts = new PartStructure[partList.getLength()];
            for (int j = 0; j < parts.length; j++) {
                Element p = (Element) partList.item(j);
                // A type keeps its full QName, but an element keeps only its local part.
                QName type = p.hasAttribute("type") ? resolve(p, p.getAttribute("type")) : null;
                String element = p.hasAttribute("element")
                        ? resolve(p, p.getAttribute("element")).getLocalPart() : null;
                parts[j] = new PartStructure(p.getAttribute("name"), type, element);
            }
            QName qn = new QName(tns, m.getAttribute("name"));
            // Messages of the same name and target namespace in two WSDL files: the one read last,
            // in listFiles order, is kept.
            messages.put(qn, new MessageStructure(qn, parts));
        }
        list = root.getElementsByTagNameNS("*", "propertyAlias");
        for (int i = 0; i < list.getLength(); i++) {
            Element a = (Element) list.item(i);
            QName property = resolve(a, a.getAttribute("propertyName"));
            QName messageType = resolve(a, a.getAttribute("messageType"));
            // The key joins the two QName strings, for example "{ns}p|{ns}m". getAlias builds the
            // same key.
            aliases.put(property + "|" + messageType, new String[] {a.getAttribute("part"),
                a.hasAttribute("query") ? a.getAttribute("query") : null});
        }
    }

    /**
     * Resolves a prefixed name against the namespaces in scope at a WSDL element
     */
    public static QName resolve(Node at, String prefixed) {
        int colon = prefixed.indexOf(':');
        String prefix = colon < 0 ? null : prefixed.substring(0, colon);
        // With no prefix, lookupNamespaceURI(null) gives the default namespace. With colon -1,
        // substring(0) keeps the whole name.
        String ns = at.lookupNamespaceURI(prefix);
        return new QName(ns == null ? "" : ns, prefixed.substring(colon + 1));
    }

    /**
     * Resolves a prefixed name of the BPEL file against the namespaces of its process element
     */
    public QName resolve(String prefixed) {
        if (prefixed == null) {
            return null;
        }
        // A name already in "{ns}local" form is taken as it is.
        if (prefixed.startsWith("{")) {
            return QName.valueOf(prefixed);
        }
        int colon = prefixed.indexOf(':');
        String prefix = colon < 0 ? "" : prefixed.substring(0, colon);
        // An unprefixed name looks up the "" prefix. With no entry, the namespace is empty.
        String ns = (String) namespaces.get(prefix);
        return new QName(ns == null ? "" : ns, prefixed.substring(colon + 1));
    }

    public String getName() {
        return name;
    }

    public Process getProcess() {
        return process;
    }

    public String getTargetNamespace() {
        return process.getTargetNamespace();
    }

    public Map getNamespaces() {
        return namespaces;
    }

    /**
     * Returns the statement of that number
     */
    public Statement getStatement(int nb) {
        // A number with no statement gives null, and one beyond the last throws
        // ArrayIndexOutOfBoundsException.
        return statements[nb];
    }

    /**
     * Returns the structure of a message type given as a prefixed name of the BPEL file
     */
    public MessageStructure getMessage(String messageType) {
        return (MessageStructure) messages.get(resolve(messageType));
    }

    /**
     * Returns {part, query} of the alias of a property for a message type, or null
     */
    public String[] getAlias(QName property, QName messageType) {
        return (String[]) aliases.get(property + "|" + messageType);
    }

    /**
     * Returns the declaration of the correlation set of that name
     */
    public CorrelationSet getCorrelationSet(String setName) {
        // The first set of that name in numbering order wins when several scopes declare it.
        for (int i = 0; i < statements.length; i++) {
            if (statements[i] instanceof CorrelationSet
                    && setName.equals(((CorrelationSet) statements[i]).getSetName())) {
                return (CorrelationSet) statements[i];
            }
        }
        return null;
    }

    public PartnerLink getPartnerLink(String partnerLinkName) {
        return (PartnerLink) partnerLinks.get(partnerLinkName);
    }
}
