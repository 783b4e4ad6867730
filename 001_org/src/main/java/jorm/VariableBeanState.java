package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.lib.MapPNameGetter;
import org.objectweb.orchestra.data.VariableBeanCMP;

/**
 * Holds the persistent fields of a variable bean. The bPI and scope relations are stored only as
 * integer ids and are turned into PNames through encode and decode.
 */
public abstract class VariableBeanState extends VariableBeanCMP implements VariableBeanAccessor , FieldCoder {

	private String BPELJType; 
	private java.lang.Integer BPIEntityBean_id;
	private java.lang.Integer ScopeBean_id;
	private String element; 
	private Integer id; 
	private String messageType; 
	private String name; 
	private String type; 
	private Serializable value; 


	/**
	 * Setter for the field bPELJType
	 * @param bPELJType
	 */
	public void paSetBPELJType(String bPELJType){
		this.BPELJType = bPELJType;
	}

	/**
	 * Getter for the field bPELJType
	 * @return The field bPELJType
	 */
	public String paGetBPELJType(){
		return this.BPELJType;
	}

	/**
	 * Setter for the id of the many to one field bPI
	 * @param bPI_id 
	 */
	public void paSetBPI_id(java.lang.Integer bPI_id){
		// This sets the raw foreign key without any encoding, unlike paSetBPI, which derives the
		// id from a PName.
		this.BPIEntityBean_id = bPI_id;
	}

	/**
	 * Getter for the id of the many to one field bPI
	 * @return The id of the many to one field bPI
	 */
	public java.lang.Integer paGetBPI_id(){
		return this.BPIEntityBean_id;
	}

	/**
	 * Setter for the id of the many to one field scope
	 * @param scope_id 
	 */
	public void paSetScope_id(java.lang.Integer scope_id){
		this.ScopeBean_id = scope_id;
	}

	/**
	 * Getter for the id of the many to one field scope
	 * @return The id of the many to one field scope
	 */
	public java.lang.Integer paGetScope_id(){
		return this.ScopeBean_id;
	}

	/**
	 * Setter for the field element
	 * @param element
	 */
	public void paSetElement(String element){
		this.element = element;
	}

	/**
	 * Getter for the field element
	 * @return The field element
	 */
	public String paGetElement(){
		return this.element;
	}

	/**
	 * Setter for the field id
	 * @param id
	 */
	public void paSetId(Integer id){
		this.id = id;
	}

	/**
	 * Getter for the field id
	 * @return The field id
	 */
	public Integer paGetId(){
		return this.id;
	}

	/**
	 * Setter for the field messageType
	 * @param messageType
	 */
	public void paSetMessageType(String messageType){
		this.messageType = messageType;
	}

	/**
	 * Getter for the field messageType
	 * @return The field messageType
	 */
	public String paGetMessageType(){
		return this.messageType;
	}

	/**
	 * Setter for the field name
	 * @param name
	 */
	public void paSetName(String name){
		this.name = name;
	}

	/**
	 * Getter for the field name
	 * @return The field name
	 */
	public String paGetName(){
		return this.name;
	}

	/**
	 * Setter for the field type
	 * @param type
	 */
	public void paSetType(String type){
		this.type = type;
	}

	/**
	 * Getter for the field type
	 * @return The field type
	 */
	public String paGetType(){
		return this.type;
	}

	/**
	 * Setter for the field value
	 * @param value
	 */
	public void paSetValue(Serializable value){
		this.value = value;
	}

	/**
	 * Getter for the field value
	 * @return The field value
	 */
	public Serializable paGetValue(){
		return this.value;
	}

	/**
	 * Getter for the many to one field bPI
	 * @param conn the connection context from which decoding should be performed
	 * @return The PName of the many to one field bPI
	 * @exception PException may be thrown during decoding
	 */
	public PName paGetBPI(Object conn) throws PException{
		// A fresh getter per call carries the stored id, possibly null, into decode for the field
		// "bPI"; decode builds the PName from it in the given connection context.
		MapPNameGetter pnameGetter = new MapPNameGetter();
		pnameGetter.set(null, BPIEntityBean_id);
		return (PName)this.decode("bPI", pnameGetter, conn);
	}

	/**
	 * Setter for the many to one field bPI
	 * @param pname the PName to set
	 * @param conn the connection context from which encoding should be performed
	 * @exception PException may be thrown during encoding
	 */
	public void paSetBPI(PName pname, Object conn) throws PException{
		// prepare a pname getter
		PNameGetter pns = this.encode("bPI", pname);
		// perform the setting
		BPIEntityBean_id = pns.pngetOintField(null, conn);
	}

	/**
	 * Getter for the many to one field scope
	 * @param conn the connection context from which decoding should be performed
	 * @return The PName of the many to one field scope
	 * @exception PException may be thrown during decoding
	 */
	public PName paGetScope(Object conn) throws PException{
		// Mirrors paGetBPI for the field "scope", using the stored ScopeBean_id.
		MapPNameGetter pnameGetter = new MapPNameGetter();
		pnameGetter.set(null, ScopeBean_id);
		return (PName)this.decode("scope", pnameGetter, conn);
	}

	/**
	 * Setter for the many to one field scope
	 * @param pname the PName to set
	 * @param conn the connection context from which encoding should be performed
	 * @exception PException may be thrown during encoding
	 */
	public void paSetScope(PName pname, Object conn) throws PException{
		// prepare a pname getter
		PNameGetter pns = this.encode("scope", pname);
		// perform the setting
		ScopeBean_id = pns.pngetOintField(null, conn);
	}

}
