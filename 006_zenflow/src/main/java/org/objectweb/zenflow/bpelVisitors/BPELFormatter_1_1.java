/*
 * Turns a process tree into BPEL4WS 1.1 XML through objOut, one visitor call per node as the
 * objects' generateCode walks them. visitPrefixMainObject has to come first: it stores the process
 * used for correlation lookups and writes the XML declaration, the process tag with its namespaces
 * and the process-level declarations. Most elements go through openElement and closeElement.
 * Simple activities may be self-closed, and closeSimple recomputes the same content to decide
 * whether a closing tag is due. Attributes whose value is null, empty or NOTDEFINED are dropped,
 * and written values are escaped.
 */
package org.objectweb.zenflow.bpelVisitors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.objectweb.zenflow.bpelGraphicObjects.CAssign;
import org.objectweb.zenflow.bpelGraphicObjects.CCase;
import org.objectweb.zenflow.bpelGraphicObjects.CCatch;
import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.COnAlarm;
import org.objectweb.zenflow.bpelGraphicObjects.COnMessage;
import org.objectweb.zenflow.bpelGraphicObjects.CPick;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CSnippet;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;
import org.objectweb.zenflow.bpelGraphicObjects.CWait;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CWrapperTag;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;

/**
 * Writes a process graph as BPEL4WS 1.1 text. The prefix visit of a node writes its opening tag
 * (with its attributes, the target and source elements of its links and its declarations) and the
 * suffix visit its closing tag; a node with nothing inside is written as one empty element. Each
 * tree level is indented by two spaces, and the XML comment read before a node is written before
 * it again. A failed write returns -1.
 */
public class BPELFormatter_1_1 extends Visitor {

	/**
	 * Every write goes to this destination; its IOException becomes a -1 result in write.
	 */
	protected BPELData objOut;

	/**
	 * Written as the namespace of the BPEL/J prefix when the process needs that prefix but does
	 * not declare it.
	 */
	private static final String BPELJ_NAMESPACE = "http://schemas.xmlsoap.org/ws/2003/03/business-process/java";

	/** The process being written: its declarations resolve correlation set numbers. */
	private CMainObject mainObject;

	/**
	 * Nothing is written here; output starts with visitPrefixMainObject.
	 */
	public BPELFormatter_1_1(BPELData obj) {
		objOut = obj;
	}

	/**
	 * Each declaration starts on a new line, indented to line up under the process tag's other
	 * namespace lines. These two are why visitPrefixMainObject skips the empty and bpws prefixes
	 * from the user's list.
	 */
	protected String generateDefaultXMLNS() {
		String strXMLns = "";
		strXMLns = strXMLns + "\n         xmlns:bpws=\"http://schemas.xmlsoap.org/ws/2003/03/business-process/\"";
		strXMLns = strXMLns + "\n         xmlns=\"http://schemas.xmlsoap.org/ws/2003/03/business-process/\"";
		return strXMLns;
	}

	// ---------------------------------------------------------------- helpers

	protected String leadingSpaces(int level) {
		// Two spaces per level: level 3 gives six spaces, and level 0 gives the empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < level; i++)
			sb.append("  ");
		return sb.toString();
	}

	/**
	 * Turns the writer's IOException into -1. Every visit method passes this code up, so the
	 * objects' generateCode stops at the first failure.
	 */
	protected int write(String text) {
		try {
			objOut.write(text);
			return 1;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * Writes the XML comment kept with o, if any, and returns the indentation of o's level.
	 */
	protected String generatePreceedingCommentGetLeadingSpaces(CGraphObject o) {
		// The comment text goes in as stored, without escaping, and a null or empty comment writes
		// nothing. Callers get back only the indentation, not the result of that write.
		String spaces = leadingSpaces(o.getTreeLevel());
		String comment = o.getXmlComment();
		if (comment != null && comment.length() > 0)
			write(spaces + "<!--" + comment + "-->\n");
		return spaces;
	}

	/**
	 * Writes text at o's indentation.
	 */
	protected int visitSuffixAll(CGraphObject o, String text) {
		// Used for every closing tag, so a closing tag lines up with the opening tag written at
		// the same tree level.
		return write(leadingSpaces(o.getTreeLevel()) + text);
	}

	/**
	 * Replaces ampersand, less-than, greater-than and double quote with entity references and
	 * keeps every other character. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	protected static String escape(String text) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * NOTDEFINED is the value the graphic objects start with, so it counts as absent, just like
	 * null and the empty string.
	 */
	private static boolean isDefined(String value) {
		return value != null && value.length() > 0 && !value.equals(CDefineGraphics.NOTDEFINED);
	}

	/**
	 * name="value", or nothing when the value is not defined.
	 */
	protected static String attribute(String name, String value) {
		// Example: attribute("name", "P&Q") gives a leading space then name="P&amp;Q", ready to
		// append to a tag, while attribute("name", null) gives the empty string.
		if (!isDefined(value))
			return "";
		return " " + name + "=\"" + escape(value) + "\"";
	}

	protected static String yesAttribute(String name, boolean value) {
		// A false value writes nothing rather than a "no" value.
		return value ? " " + name + "=\"yes\"" : "";
	}

	protected String standardAttributes(CGraphObject o) {
		// Writes name, join condition and suppress-join-failure, in that order. Most activity tags
		// use these, but case, otherwise, onMessage, onAlarm, catch, catchAll, the two handlers
		// and wrapper tags do not.
		return attribute(CDefineGraphics.AT_NAME, o.getName())
			+ attribute(CDefineGraphics.AT_JOINCONDITION, o.getJoinCondition())
			+ yesAttribute(CDefineGraphics.AT_SUPPRESSJOINFAILURE, o.getSuppresJoinFailure());
	}

	/**
	 * The target and source elements of o's links, at the level below o.
	 */
	protected String linksCode(CGraphObject o) {
		// Targets come before sources, each self-closed one level below o. A source gets the
		// transition condition attribute only when its condition is defined.
		String spaces = leadingSpaces(o.getTreeLevel() + 1);
		StringBuffer sb = new StringBuffer();
		for (Iterator it = o.getTargetLinks().iterator(); it.hasNext();) {
			CLinkLine link = (CLinkLine) it.next();
			sb.append(spaces + "<target linkName=\"" + escape(link.getName()) + "\"/>\n");
		}
		for (Iterator it = o.getSourceLinks().iterator(); it.hasNext();) {
			CLinkLine link = (CLinkLine) it.next();
			sb.append(spaces + "<source linkName=\"" + escape(link.getName()) + "\""
				+ attribute(CDefineGraphics.AT_TRANSITIONCONDITION, link.getCondition()) + "/>\n");
		}
		return sb.toString();
	}

	/**
	 * The correlations element for rows [set index, Boolean initiate, pattern]. The index points
	 * into the correlation sets of the nearest enclosing scope that declares some, else into the
	 * process's.
	 */
	protected String correlationsCode(CGraphObject o, Object[][] correlations) {
		// No rows gives the empty string, so a receive or reply without correlations can still be
		// written as an empty element.
		if (correlations == null || correlations.length == 0)
			return "";
		ObjectList sets = null;
		if (mainObject != null) {
			CGraphObject current = o;
			CScope scope;
			// Each round asks for the nearest scope above current, then restarts the search from
			// that scope. The first scope with at least one correlation set wins, and scopes with
			// none are passed over.
			while ((scope = (CScope) mainObject.findParentOfType(mainObject, current, CScope.class)) != null) {
				if (scope.getCorrelationSets() != null && scope.getCorrelationSets().getNumberObjects() > 0) {
					sets = scope.getCorrelationSets();
					break;
				}
				current = scope;
			}
			// When no enclosing scope declares sets, indexes refer to the process-level list.
			// Without a stored process, sets stays null and every set attribute is dropped.
			if (sets == null)
				sets = mainObject.getBPELData().getCorrelationSets();
		}
		String spaces = leadingSpaces(o.getTreeLevel() + 1);
		StringBuffer sb = new StringBuffer(spaces + "<correlations>\n");
		for (int i = 0; i < correlations.length; i++) {
			Object[] row = correlations[i];
			String setName = null;
			// Column 0 of the chosen list is the set name. Example: row {2, TRUE, "in"} gives a
			// correlation whose set is the name in row 2 of that list, with the AT_INITIATION
			// attribute yes and pattern in.
			if (sets != null && row[0] instanceof Integer)
				setName = (String) sets.getValueAt(((Integer) row[0]).intValue(), 0);
			sb.append(spaces + "  <correlation" + attribute(CDefineGraphics.AT_SET, setName));
			// Written directly, not through attribute, so a false flag still comes out as "no".
			if (row.length > 1 && row[1] instanceof Boolean)
				sb.append(" " + CDefineGraphics.AT_INITIATION + "=\"" + (((Boolean) row[1]).booleanValue() ? "yes" : "no") + "\"");
			if (row.length > 2 && row[2] instanceof String)
				sb.append(attribute(CDefineGraphics.AT_PATTERN, (String) row[2]));
			sb.append("/>\n");
		}
		sb.append(spaces + "</correlations>\n");
		return sb.toString();
	}

	/**
	 * One side of a copy: kind, name and text as the reader stores them.
	 */
	private String copySide(String tag, Object kind, Object name, Object text) {
		// A kind that is not an Integer counts as 0, and a name or text that is not a String
		// counts as empty, so a missing side becomes a bare self-closed tag.
		int k = (kind instanceof Integer) ? ((Integer) kind).intValue() : 0;
		String n = name instanceof String ? (String) name : "";
		String t = text instanceof String ? (String) text : "";
		switch (k) {
			case 1: // variable, with part and query
				// The stored text is appended right after the variable attribute, with no
				// separator and no escaping, so any leading space and attribute syntax have to be
				// in the stored text itself.
				return "<" + tag + attribute(CDefineGraphics.AT_VARIABLE, n) + t + "/>";
			case 2: // variable and property
				// Unlike kind 1, a space is put before the stored text.
				return "<" + tag + attribute(CDefineGraphics.AT_VARIABLE, n) + " " + t + "/>";
			case 3: // partner link and endpoint reference
				return "<" + tag + attribute(CDefineGraphics.AT_PARTNER_LINK, n)
					+ attribute(CDefineGraphics.AT_ENDPOINT_REFERENCE, t) + "/>";
			case 4: // expression
				return "<" + tag + " " + CDefineGraphics.AT_EXPRESSION + "=\"" + escape(t) + "\"/>";
			case 5: // literal
				// A literal becomes escaped element content rather than an attribute.
				return "<" + tag + ">" + escape(t) + "</" + tag + ">";
			case 6: // opaque
				return "<" + tag + " " + CDefineGraphics.AT_OPAQUE + "=\"yes\"/>";
			default:
				return "<" + tag + "/>";
		}
	}

	/**
	 * Writes the opening tag of o with its links and the given inner text. Without links and
	 * inner text, and when empty is allowed, the element is closed at once.
	 */
	private int openElement(CGraphObject o, String tag, String attributes, String inner, boolean mayBeEmpty) {
		// Example: o at level 2 with one target link and no inner text gives four spaces, the
		// opening tag and a newline, then the target line at six spaces. With no links and
		// mayBeEmpty set, it would be a single self-closed tag.
		String spaces = generatePreceedingCommentGetLeadingSpaces(o);
		String content = linksCode(o) + inner;
		if (mayBeEmpty && content.length() == 0)
			return write(spaces + "<" + tag + attributes + "/>\n");
		return write(spaces + "<" + tag + attributes + ">\n" + content);
	}

	/**
	 * Always writes the full closing tag; it pairs with openElement calls where mayBeEmpty is
	 * false.
	 */
	private int closeElement(CGraphObject o, String tag) {
		return visitSuffixAll(o, "</" + tag + ">\n");
	}

	/**
	 * Closes a simple activity unless openElement wrote it as an empty element.
	 */
	private int closeSimple(CGraphObject o, String tag, String inner) {
		// This has to rebuild the content exactly as openElement did, so both make the same choice
		// between a self-closed element and an open one.
		if (linksCode(o).length() + inner.length() == 0)
			return 1;
		return closeElement(o, tag);
	}

	/**
	 * Variable rows are [name, messageType, type, element] and correlation set rows are [name,
	 * properties]; each cell is cast, so it must be a String or null. Null or empty lists write
	 * nothing, so a scope without declarations gets no wrapper elements.
	 */
	private String declarationsCode(int level, ObjectList variables, ObjectList correlationSets) {
		String spaces = leadingSpaces(level);
		StringBuffer sb = new StringBuffer();
		if (variables != null && variables.getNumberObjects() > 0) {
			sb.append(spaces + "<" + CDefineGraphics.VARIABLES_DECLARATION + ">\n");
			for (int i = 0; i < variables.getNumberObjects(); i++) {
				Object[] row = variables.getRowAt(i);
				sb.append(spaces + "  <" + CDefineGraphics.VARIABLE_STRING
					+ attribute(CDefineGraphics.AT_NAME, (String) row[0])
					+ attribute(CDefineGraphics.AT_MESSAGETYPE, (String) row[1])
					+ attribute("type", (String) row[2])
					+ attribute("element", (String) row[3]) + "/>\n");
			}
			sb.append(spaces + "</" + CDefineGraphics.VARIABLES_DECLARATION + ">\n");
		}
		if (correlationSets != null && correlationSets.getNumberObjects() > 0) {
			sb.append(spaces + "<" + CDefineGraphics.CORRELATION_SETS_DECLARATION + ">\n");
			for (int i = 0; i < correlationSets.getNumberObjects(); i++) {
				Object[] row = correlationSets.getRowAt(i);
				sb.append(spaces + "  <" + CDefineGraphics.CORRELATION_SET_STRING
					+ attribute(CDefineGraphics.AT_NAME, (String) row[0])
					+ attribute(CDefineGraphics.AT_PROPERTIES, (String) row[1]) + "/>\n");
			}
			sb.append(spaces + "</" + CDefineGraphics.CORRELATION_SETS_DECLARATION + ">\n");
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- process

	public int visitPrefixMainObject(CGraphObject o) {
		// Has to be the first visit of a run: correlationsCode relies on mainObject, and the link
		// buffer is rebuilt here before any activity's links are written.
		mainObject = (CMainObject) o;
		// the source and target elements are written from the links' current ends
		mainObject.initLinkBuffer();
		mainObject.generateLinkLinesCode();
		BPELGlobalData data = mainObject.getBPELData();

		// The XML declaration is written alone, so a failed write stops the run before any process
		// content.
		if (write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n") < 0) return -1;
		String spaces = generatePreceedingCommentGetLeadingSpaces(o);
		StringBuffer sb = new StringBuffer(spaces + "<" + CDefineGraphics.PROCESS_STRING);
		sb.append(attribute(CDefineGraphics.AT_NAME, data.getName()));
		sb.append(attribute(CDefineGraphics.AT_TARGETNAMESPACE, data.getTargetNameSpace()));
		sb.append(attribute(CDefineGraphics.AT_QUERYLANGUAGE, data.getQueryLanguage()));
		sb.append(attribute(CDefineGraphics.AT_EXPRESSIONLANGUAGE, data.getExpressionLanguage()));
		sb.append(yesAttribute(CDefineGraphics.AT_SUPPRESSJOINFAILURE, data.getSuppressJoinFailure()));
		sb.append(yesAttribute(CDefineGraphics.AT_ENABLEINSTANCECOMPENSATION, data.getEnableInstanceCompensation()));
		sb.append(yesAttribute(CDefineGraphics.AT_ABSTRACTPROCESS, data.getAbstractProcess()));
		sb.append(generateDefaultXMLNS());
		// Set when the user's namespace list already declares the BPEL/J prefix, so the prefix is
		// not declared twice.
		boolean bpeljPrefix = false;
		Object[][] xmlns = data.getXmlns();
		// Rows are [prefix, namespace]; the namespace is escaped and the prefix is not.
		for (int i = 0; xmlns != null && i < xmlns.length; i++) {
			String prefix = (String) xmlns[i][0];
			// the default namespace and bpws are the version's own, written above
			if (prefix == null || prefix.length() == 0 || prefix.equals("bpws"))
				continue;
			if (prefix.equals(CDefineGraphics.AT_BPELJ))
				bpeljPrefix = true;
			sb.append("\n         xmlns:" + prefix + "=\"" + escape((String) xmlns[i][1]) + "\"");
		}
		// a Java snippet and an enabled BPELJ need the prefix; BPELJ writes its package
		if (!bpeljPrefix && (data.isBpelJEnabled() || hasSnippet(o)))
			sb.append("\n         xmlns:" + CDefineGraphics.AT_BPELJ + "=\"" + BPELJ_NAMESPACE + "\"");
		// Example: a process with a snippet, BPEL/J off and no declared prefix gets the namespace
		// line but no package attribute; with BPEL/J on, it gets both.
		if (bpeljPrefix || data.isBpelJEnabled())
			sb.append(attribute(CDefineGraphics.AT_BPELJ + ":package", data.getBpelJPackageName()));
		sb.append(">\n");

		// Declarations sit one level below the process tag and are collected in sb, so the whole
		// header goes out in a single write.
		String inner = leadingSpaces(o.getTreeLevel() + 1);
		ObjectList partnerLinks = data.getPartnerLinkList();
		if (partnerLinks != null && partnerLinks.getNumberObjects() > 0) {
			sb.append(inner + "<" + CDefineGraphics.PARTNER_LINKS_DECLARATION_STRING + ">\n");
			for (int i = 0; i < partnerLinks.getNumberObjects(); i++) {
				Object[] row = partnerLinks.getRowAt(i);
				// Columns are name, myRole, partnerRole and partnerLinkType at indexes 0 to 3, but
				// the type is written right after the name.
				sb.append(inner + "  <" + CDefineGraphics.PARTNER_LINK_STRING
					+ attribute(CDefineGraphics.AT_NAME, (String) row[0])
					+ attribute(CDefineGraphics.AT_PARTNER_LINK_TYPE, (String) row[3])
					+ attribute(CDefineGraphics.AT_MYROLE, (String) row[1])
					+ attribute(CDefineGraphics.AT_PARTNERROLE, (String) row[2]) + "/>\n");
			}
			sb.append(inner + "</" + CDefineGraphics.PARTNER_LINKS_DECLARATION_STRING + ">\n");
		}
		Map partners = data.getPartners();
		if (partners != null && partners.size() > 0) {
			// partner name -> its partner links, in name order
			TreeMap byPartner = new TreeMap();
			// The map goes from partner link name to partner name, and copying it into a TreeMap
			// sorts it by link name, so each partner's links come out in name order. Example:
			// {a→P, b→P, c→null} gives a partner with no name attribute holding c, then P holding
			// a and b.
			for (Iterator it = new TreeMap(partners).entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				String partner = e.getValue() == null ? "" : (String) e.getValue();
				ArrayList links = (ArrayList) byPartner.get(partner);
				if (links == null)
					byPartner.put(partner, links = new ArrayList());
				links.add(e.getKey());
			}
			sb.append(inner + "<" + CDefineGraphics.PARTNERS_DECLARATION + ">\n");
			for (Iterator it = byPartner.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				sb.append(inner + "  <" + CDefineGraphics.PARTNER_STRING + attribute(CDefineGraphics.AT_NAME, (String) e.getKey()) + ">\n");
				for (Iterator l = ((ArrayList) e.getValue()).iterator(); l.hasNext();)
					sb.append(inner + "    <" + CDefineGraphics.PARTNER_LINK_STRING + attribute(CDefineGraphics.AT_NAME, (String) l.next()) + "/>\n");
				sb.append(inner + "  </" + CDefineGraphics.PARTNER_STRING + ">\n");
			}
			sb.append(inner + "</" + CDefineGraphics.PARTNERS_DECLARATION + ">\n");
		}
		// Variables and correlation sets close the header, after the partner links and partners.
		sb.append(declarationsCode(o.getTreeLevel() + 1, data.getVariables(), data.getCorrelationSets()));
		return write(sb.toString());
	}

	/**
	 * Whether o is a Java snippet or holds one.
	 */
	private static boolean hasSnippet(CGraphObject o) {
		// A depth-first search through getTheListObject. Null slots are skipped, and objects that
		// are not containers have no children to look at.
		if (o instanceof CSnippet)
			return true;
		CGraphObject[] children = o instanceof CObjectComplex ? ((CObjectComplex) o).getTheListObject() : new CGraphObject[0];
		for (int i = 0; i < children.length; i++)
			if (children[i] != null && hasSnippet(children[i]))
				return true;
		return false;
	}

	public int visitSuffixMainObject(CGraphObject o) {
		return visitSuffixAll(o, "</" + CDefineGraphics.PROCESS_STRING + ">\n");
	}

	// ---------------------------------------------------------------- simple activities

	public int visitPrefixEmpty(CGraphObject o) {
		// Empty, terminate, throw, wait and compensate have no inner text, so each becomes
		// self-closed unless it carries links.
		return openElement(o, CDefineGraphics.EMPTY_STRING, standardAttributes(o), "", true);
	}

	public int visitSuffixEmpty(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.EMPTY_STRING, "");
	}

	public int visitPrefixTerminate(CGraphObject o) {
		return openElement(o, CDefineGraphics.TERMINATE_STRING, standardAttributes(o), "", true);
	}

	public int visitSuffixTerminate(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.TERMINATE_STRING, "");
	}

	private String throwAttributes(CGraphObject o) {
		CThrow t = (CThrow) o;
		return standardAttributes(o) + attribute(CDefineGraphics.AT_FAULTNAME, t.getFaultName())
			+ attribute(CDefineGraphics.AT_FAULTVARIABLE, t.getFaultVariable());
	}

	public int visitPrefixThrow(CGraphObject o) {
		return openElement(o, CDefineGraphics.THROW_STRING, throwAttributes(o), "", true);
	}

	public int visitSuffixThrow(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.THROW_STRING, "");
	}

	public int visitPrefixWait(CGraphObject o) {
		CWait w = (CWait) o;
		// definedFor chooses between the for and until attribute names for the same condition
		// text.
		return openElement(o, CDefineGraphics.WAIT_STRING, standardAttributes(o)
			+ attribute(w.isDefinedFor() ? CDefineGraphics.AT_FOR : CDefineGraphics.AT_UNTIL, w.getCondition()), "", true);
	}

	public int visitSuffixWait(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.WAIT_STRING, "");
	}

	public int visitPrefixCompensate(CGraphObject o) {
		return openElement(o, CDefineGraphics.COMPENSATE_STRING, standardAttributes(o)
			+ attribute(CDefineGraphics.AT_SCOPE, ((CCompensate) o).getScope()), "", true);
	}

	public int visitSuffixCompensate(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.COMPENSATE_STRING, "");
	}

	private String receiveAttributes(CReceive r) {
		return standardAttributes(r) + attribute(CDefineGraphics.AT_PARTNER_LINK, r.getPartnerLink())
			+ attribute(CDefineGraphics.AT_PORTTYPE, r.getPortType())
			+ attribute(CDefineGraphics.AT_OPERATION, r.getOperation())
			+ attribute(CDefineGraphics.AT_VARIABLE, r.getVariable())
			+ yesAttribute(CDefineGraphics.AT_CREATEINSTANCE, r.getCreateInstance());
	}

	public int visitPrefixReceive(CGraphObject o) {
		CReceive r = (CReceive) o;
		// Correlations are the inner text, so a receive with correlations or links is written open
		// and closed by visitSuffixReceive, which recomputes the same correlations to decide.
		return openElement(o, CDefineGraphics.RECEIVE_STRING, receiveAttributes(r), correlationsCode(o, r.getCorrelations()), true);
	}

	public int visitSuffixReceive(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.RECEIVE_STRING, correlationsCode(o, ((CReceive) o).getCorrelations()));
	}

	private String replyAttributes(CReply r) {
		return standardAttributes(r) + attribute(CDefineGraphics.AT_PARTNER_LINK, r.getPartnerLink())
			+ attribute(CDefineGraphics.AT_PORTTYPE, r.getPortType())
			+ attribute(CDefineGraphics.AT_OPERATION, r.getOperation())
			+ attribute(CDefineGraphics.AT_VARIABLE, r.getVariable())
			+ attribute(CDefineGraphics.AT_FAULTNAME, r.getFaultName());
	}

	public int visitPrefixReply(CGraphObject o) {
		CReply r = (CReply) o;
		return openElement(o, CDefineGraphics.REPLY_STRING, replyAttributes(r), correlationsCode(o, r.getCorrelations()), true);
	}

	public int visitSuffixReply(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.REPLY_STRING, correlationsCode(o, ((CReply) o).getCorrelations()));
	}

	private String copiesCode(CGraphObject o) {
		// Each row holds six cells: kind, name and text of the from side, then the same three for
		// the to side. A null list gives no inner text, and so an empty assign element.
		Object[][] copies = ((CAssign) o).getCopyList();
		if (copies == null)
			return "";
		String spaces = leadingSpaces(o.getTreeLevel() + 1);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < copies.length; i++) {
			Object[] row = copies[i];
			sb.append(spaces + "<" + CDefineGraphics.COPY_STRING + ">\n");
			sb.append(spaces + "  " + copySide(CDefineGraphics.FROM_STRING, row[0], row[1], row[2]) + "\n");
			sb.append(spaces + "  " + copySide(CDefineGraphics.TO_STRING, row[3], row[4], row[5]) + "\n");
			sb.append(spaces + "</" + CDefineGraphics.COPY_STRING + ">\n");
		}
		return sb.toString();
	}

	public int visitPrefixAssign(CGraphObject o) {
		return openElement(o, CDefineGraphics.ASSIGN_STRING, standardAttributes(o), copiesCode(o), true);
	}

	public int visitSuffixAssign(CGraphObject o) {
		return closeSimple(o, CDefineGraphics.ASSIGN_STRING, copiesCode(o));
	}

	public int visitPrefixSnippet(CGraphObject o) {
		// The comment is written here at o's own level, because the two-argument form may be
		// called with another level and does not write it.
		generatePreceedingCommentGetLeadingSpaces(o);
		return visitPrefixSnippet(o, o.getTreeLevel());
	}

	public int visitSuffixSnippet(CGraphObject o) {
		return visitSuffixSnippet(o, o.getTreeLevel());
	}

	/**
	 * Writes the BPEL/J snippet of o, with its Java code, at the given level.
	 */
	protected int visitPrefixSnippet(CGraphObject o, int level) {
		// The tree level is switched to level so linksCode, which indents from o's level, matches
		// the snippet. It is restored afterwards, so later visits see o's own level.
		int ownLevel = o.getTreeLevel();
		o.setTreeLevel(level);
		String code = leadingSpaces(level + 1) + "<" + CDefineGraphics.BPELJCODE_STRING + ">"
			+ escape(((CSnippet) o).getJavaCode()) + "</" + CDefineGraphics.BPELJCODE_STRING + ">\n";
		String spaces = leadingSpaces(level);
		// A snippet is never self-closed: the code element is always inside it, even when the Java
		// code is empty.
		int ret = write(spaces + "<" + CDefineGraphics.BPELJSNIPPET_STRING + standardAttributes(o) + ">\n" + linksCode(o) + code);
		o.setTreeLevel(ownLevel);
		return ret;
	}

	protected int visitSuffixSnippet(CGraphObject o, int level) {
		return write(leadingSpaces(level) + "</" + CDefineGraphics.BPELJSNIPPET_STRING + ">\n");
	}

	// ---------------------------------------------------------------- structured activities

	public int visitPrefixInvoke(CGraphObject o) {
		CInvoke inv = (CInvoke) o;
		String attributes = standardAttributes(o) + attribute(CDefineGraphics.AT_PARTNER_LINK, inv.getPartnerLink())
			+ attribute(CDefineGraphics.AT_PORTTYPE, inv.getPortType())
			+ attribute(CDefineGraphics.AT_OPERATION, inv.getOperation())
			+ attribute(CDefineGraphics.AT_INPUTVARIABLE, inv.getInputVariable())
			+ attribute(CDefineGraphics.AT_OUTPUTVARIABLE, inv.getOutputVariable());
		// An invoke with children cannot be self-closed; the suffix makes the same choice from
		// getNObjects.
		return openElement(o, CDefineGraphics.INVOKE_STRING, attributes, correlationsCode(o, inv.getCorrelations()), inv.getNObjects() == 0);
	}

	public int visitSuffixInvoke(CGraphObject o) {
		CInvoke inv = (CInvoke) o;
		if (inv.getNObjects() > 0)
			return closeElement(o, CDefineGraphics.INVOKE_STRING);
		// Without children, the invoke is handled like a simple activity and closed only if it was
		// written open.
		return closeSimple(o, CDefineGraphics.INVOKE_STRING, correlationsCode(o, inv.getCorrelations()));
	}

	public int visitPrefixSequenceActivity(CGraphObject o) {
		// Structured activities pass false, so they always get both tags even with no links,
		// children or inner text.
		return openElement(o, CDefineGraphics.SEQUENCE_STRING, standardAttributes(o), "", false);
	}

	public int visitSuffixSequenceActivity(CGraphObject o) {
		return closeElement(o, CDefineGraphics.SEQUENCE_STRING);
	}

	public int visitPrefixFlowActivity(CGraphObject o) {
		return openElement(o, CDefineGraphics.FLOW_STRING, standardAttributes(o), "", false);
	}

	public int visitSuffixFlowActivity(CGraphObject o) {
		return closeElement(o, CDefineGraphics.FLOW_STRING);
	}

	/**
	 * The links element opens one level below the flow.
	 */
	public int visitPrefixLinkDeclarations(CGraphObject o) {
		return write(leadingSpaces(o.getTreeLevel() + 1) + "<" + CDefineGraphics.LINKS_STRING + ">\n");
	}

	public int visitSuffixLinkDeclarations(CGraphObject o) {
		return write(leadingSpaces(o.getTreeLevel() + 1) + "</" + CDefineGraphics.LINKS_STRING + ">\n");
	}

	public int visitPrefixLinkLine(CGraphObject o) {
		// Each link is declared one level below the object passed in, as a self-closed element, so
		// visitSuffixLinkLine has nothing to close.
		return write(leadingSpaces(o.getTreeLevel() + 1) + "<" + CDefineGraphics.LINK_STRING + attribute(CDefineGraphics.AT_NAME, o.getName()) + "/>\n");
	}

	public int visitSuffixLinkLine(CGraphObject o) {
		return 1;
	}

	public int visitPrefixWhileActivity(CGraphObject o) {
		return openElement(o, CDefineGraphics.WHILE_STRING, standardAttributes(o)
			+ attribute(CDefineGraphics.AT_CONDITION, ((CWhileActivity) o).getCondition()), "", false);
	}

	public int visitSuffixWhileActivity(CGraphObject o) {
		return closeElement(o, CDefineGraphics.WHILE_STRING);
	}

	public int visitPrefixSwitchActivity(CGraphObject o) {
		return openElement(o, CDefineGraphics.SWITCH_STRING, standardAttributes(o), "", false);
	}

	public int visitSuffixSwitchActivity(CGraphObject o) {
		return closeElement(o, CDefineGraphics.SWITCH_STRING);
	}

	public int visitPrefixCase(CGraphObject o) {
		// A case carries only its condition, without the standard attributes.
		return openElement(o, CDefineGraphics.CASE_STRING, attribute(CDefineGraphics.AT_CONDITION, ((CCase) o).getCondition()), "", false);
	}

	public int visitSuffixCase(CGraphObject o) {
		return closeElement(o, CDefineGraphics.CASE_STRING);
	}

	public int visitPrefixOtherwise(CGraphObject o) {
		return openElement(o, CDefineGraphics.OTHERWISE_STRING, "", "", false);
	}

	public int visitSuffixOtherwise(CGraphObject o) {
		return closeElement(o, CDefineGraphics.OTHERWISE_STRING);
	}

	public int visitPrefixPick(CGraphObject o) {
		return openElement(o, CDefineGraphics.PICK_STRING, standardAttributes(o)
			+ yesAttribute(CDefineGraphics.AT_CREATEINSTANCE, ((CPick) o).getCreateInstance()), "", false);
	}

	public int visitSuffixPick(CGraphObject o) {
		return closeElement(o, CDefineGraphics.PICK_STRING);
	}

	public int visitPrefixOnMessage(CGraphObject o) {
		COnMessage m = (COnMessage) o;
		String attributes = attribute(CDefineGraphics.AT_PARTNER_LINK, m.getPartnerLink())
			+ attribute(CDefineGraphics.AT_PORTTYPE, m.getPortType())
			+ attribute(CDefineGraphics.AT_OPERATION, m.getOperation())
			+ attribute(CDefineGraphics.AT_VARIABLE, m.getVariable());
		// Correlations go in as inner text, ahead of anything the later visits write inside the
		// element.
		return openElement(o, CDefineGraphics.ON_MESSAGE_STRING, attributes, correlationsCode(o, m.getCorrelations()), false);
	}

	public int visitSuffixOnMessage(CGraphObject o) {
		return closeElement(o, CDefineGraphics.ON_MESSAGE_STRING);
	}

	public int visitPrefixOnAlarm(CGraphObject o) {
		COnAlarm a = (COnAlarm) o;
		return openElement(o, CDefineGraphics.ON_ALARM_STRING,
			attribute(a.isDefinedFor() ? CDefineGraphics.AT_FOR : CDefineGraphics.AT_UNTIL, a.getCondition()), "", false);
	}

	public int visitSuffixOnAlarm(CGraphObject o) {
		return closeElement(o, CDefineGraphics.ON_ALARM_STRING);
	}

	public int visitPrefixScope(CGraphObject o) {
		CScope s = (CScope) o;
		// Scope declarations are the inner text, written one level below the scope tag right after
		// its links.
		return openElement(o, CDefineGraphics.SCOPE_STRING, standardAttributes(o)
			+ yesAttribute(CDefineGraphics.AT_VARIABLEACCESSSERIALIZABLE, s.getVariableAccess()),
			declarationsCode(o.getTreeLevel() + 1, s.getVariables(), s.getCorrelationSets()), false);
	}

	public int visitSuffixScope(CGraphObject o) {
		return closeElement(o, CDefineGraphics.SCOPE_STRING);
	}

	public int visitPrefixFaultHandler(CGraphObject o) {
		return openElement(o, CDefineGraphics.FAULT_HANDLER_STRING, "", "", false);
	}

	public int visitSuffixFaultHandler(CGraphObject o) {
		return closeElement(o, CDefineGraphics.FAULT_HANDLER_STRING);
	}

	public int visitPrefixCatch(CGraphObject o) {
		CCatch c = (CCatch) o;
		return openElement(o, CDefineGraphics.CATCH_STRING, attribute(CDefineGraphics.AT_FAULTNAME, c.getFaultName())
			+ attribute(CDefineGraphics.AT_FAULTVARIABLE, c.getFaultVariable()), "", false);
	}

	public int visitSuffixCatch(CGraphObject o) {
		return closeElement(o, CDefineGraphics.CATCH_STRING);
	}

	public int visitPrefixCatchAll(CGraphObject o) {
		return openElement(o, CDefineGraphics.CATCH_ALL_STRING, "", "", false);
	}

	public int visitSuffixCatchAll(CGraphObject o) {
		return closeElement(o, CDefineGraphics.CATCH_ALL_STRING);
	}

	public int visitPrefixCompensationHandler(CGraphObject o) {
		return openElement(o, CDefineGraphics.COMPENSATION_HANDLER_STRING, "", "", false);
	}

	public int visitSuffixCompensationHandler(CGraphObject o) {
		return closeElement(o, CDefineGraphics.COMPENSATION_HANDLER_STRING);
	}

	public int visitPrefixWrapperTag(CWrapperTag o) {
		// One pair of methods serves every wrapper container, and the tag name comes from the
		// object.
		return openElement(o, o.getTagName(), "", "", false);
	}

	public int visitSuffixWrapperTag(CWrapperTag o) {
		return closeElement(o, o.getTagName());
	}
}
