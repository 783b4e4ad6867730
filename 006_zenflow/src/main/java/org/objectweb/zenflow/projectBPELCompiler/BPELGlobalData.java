package org.objectweb.zenflow.projectBPELCompiler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.dialogClasses.ObjectList;

/**
 * The data of a BPEL process that belong to no activity: the process attributes, its
 * declarations (partner links, partners, variables, correlation sets, xmlns prefixes) and the BPEL
 * version it is read and written in. It is saved with a project.
 *
 * Rows: partner link [name, myRole, partnerRole, partnerLinkType]; variable [name, messageType,
 * type, element]; correlation set [name, properties]; xmlns [prefix, URI, compiled?]. Partners map
 * each partner link name to its partner name.
 */
public class BPELGlobalData implements Serializable {

	/**
	 * Name and namespace start empty, while the two languages below start null.
	 */
	private String name = "";
	private String targetNameSpace = "";
	private String queryLanguage = null;
	private String expressionLanguage = null;
	private boolean suppressJoinFailure = false;
	private boolean enableInstanceCompensation = false;
	private boolean abstractProcess = false;
	private boolean bpelJEnabled = false;
	private String bpelJPackageName = "";
	/**
	 * New data starts in BPEL 1.1 until a process read in another version sets it.
	 */
	private String bpelVersion = CDefineGraphics.BPEL_VERSION_1_1;

	private ObjectList partnerLinkList = new ObjectList();
	private ObjectList variables = new ObjectList();
	private ObjectList correlationSets = new ObjectList();
	private ObjectList xmlns = new ObjectList();
	/**
	 * Key: partner link name; value: partner name.
	 */
	private Map partners = new HashMap();

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getTargetNameSpace() { return targetNameSpace; }
	public void setTargetNameSpace(String targetNameSpace) { this.targetNameSpace = targetNameSpace; }

	public String getQueryLanguage() { return queryLanguage; }
	public void setQueryLanguage(String queryLanguage) { this.queryLanguage = queryLanguage; }

	public String getExpressionLanguage() { return expressionLanguage; }
	public void setExpressionLanguage(String expressionLanguage) { this.expressionLanguage = expressionLanguage; }

	public boolean getSuppressJoinFailure() { return suppressJoinFailure; }
	public void setSuppressJoinFailure(boolean suppressJoinFailure) { this.suppressJoinFailure = suppressJoinFailure; }

	public boolean getEnableInstanceCompensation() { return enableInstanceCompensation; }
	public void setEnableInstanceCompensation(boolean enable) { this.enableInstanceCompensation = enable; }

	public boolean getAbstractProcess() { return abstractProcess; }
	public void setAbstractProcess(boolean abstractProcess) { this.abstractProcess = abstractProcess; }

	public boolean isBpelJEnabled() { return bpelJEnabled; }
	public void setBpelJEnabled(boolean bpelJEnabled) { this.bpelJEnabled = bpelJEnabled; }

	public String getBpelJPackageName() { return bpelJPackageName; }
	public void setBpelJPackageName(String bpelJPackageName) { this.bpelJPackageName = bpelJPackageName; }

	/**
	 * "1.1" or "2.0": the version the process was read in, and the one it is written in.
	 */
	public String getBpelVersion() { return bpelVersion; }
	public void setBpelVersion(String bpelVersion) { this.bpelVersion = bpelVersion; }

	/**
	 * The getters return the live lists, not copies, so changes through them change the saved
	 * data.
	 */
	public ObjectList getPartnerLinkList() { return partnerLinkList; }
	public void setPartnerLinkList(ObjectList partnerLinkList) { this.partnerLinkList = partnerLinkList; }

	public ObjectList getVariables() { return variables; }
	public void setVariables(ObjectList variables) { this.variables = variables; }

	public ObjectList getCorrelationSets() { return correlationSets; }
	public void setCorrelationSets(ObjectList correlationSets) { this.correlationSets = correlationSets; }

	public Map getPartners() { return partners; }
	public void setPartners(Map partners) { this.partners = partners; }

	/**
	 * The xmlns rows are kept as the list they are set as and read as its rows.
	 */
	public Object[][] getXmlns() { return xmlns.getListObjects(); }
	/**
	 * Set as a list but read back only as rows; no getter returns the list itself.
	 */
	public void setXmlns(ObjectList xmlns) { this.xmlns = xmlns; }
}
