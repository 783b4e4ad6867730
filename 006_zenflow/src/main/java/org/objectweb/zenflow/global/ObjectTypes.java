/*
 * An object's kind is held in one int: each is* method compares it with one code, and each set*
 * method overwrites it. Most codes come from CDefineGraphics constants, but flow lines and
 * sequence lines use the literals 1003 and 1004. setType and getType give raw access to the int,
 * and the static isComplex classifies a raw code by range.
 */
package org.objectweb.zenflow.global;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;

/**
 * Type of objects. All BPEL4WS markups and link lines are included in this class
 */


public class ObjectTypes {
/**
 * The whole type is one int, so each setter replaces the previous type, and a new object starts as
 * "nothing".
 */
private int type=CDefineGraphics.NOTHING;
	
	/**
	 * A new object reports true here, because the field starts at NOTHING.
	 */
	public boolean isNothing() {return  (type==CDefineGraphics.NOTHING);}
	public boolean isInvoke() {return  (type==CDefineGraphics.INVOKE);}
	public boolean isReceive() {return  (type==CDefineGraphics.RECEIVE);}
	public boolean isReply() {return  (type==CDefineGraphics.REPLY);}
	public boolean isAssign() {return  (type==CDefineGraphics.ASSIGN);}
	/**
	 * The literal 1003 must stay equal to the one in setFlowLine, because no named constant links
	 * the two.
	 */
	public boolean isFlowLine() {return  (type==1003);}
	/**
	 * The literal 1004 is paired with setSequenceLine in the same way.
	 */
	public boolean isSequenceLine() {return  (type==1004);}
	public boolean isLinkLine() {return  (type==CDefineGraphics.LINKLINE);}

	public boolean isSequenceActivity() {return  (type==CDefineGraphics.SEQUENCE);}
	public boolean isFlowActivity() {return  (type==CDefineGraphics.FLOW);}
	public boolean isWhileActivity() {return  (type==CDefineGraphics.WHILE);}
	public boolean isSwitchActivity() {return  (type==CDefineGraphics.SWITCH);}
	
	public boolean isFaultHandler() {return  (type==CDefineGraphics.FAULT_HANDLER);}
	public boolean isCatch() {return  (type==CDefineGraphics.CATCH);}
	public boolean isCatchAll() {return  (type==CDefineGraphics.CATCH_ALL);}
	public boolean isMainObject() {return  (type==CDefineGraphics.ROOT_OBJECT);}
	
	public boolean isThrow() {return  (type==CDefineGraphics.THROW);}
	public boolean isTerminate() {return  (type==CDefineGraphics.TERMINATE);}
	public boolean isWait() {return  (type==CDefineGraphics.WAIT);}
	public boolean isEmpty() {return  (type==CDefineGraphics.EMPTY);}
	public boolean isPick() {return  (type==CDefineGraphics.PICK);}
	public boolean isScope() {return  (type==CDefineGraphics.SCOPE);}
	
	public boolean isOnMessage() {return  (type==CDefineGraphics.ON_MESSAGE);}
	public boolean isOnAlarm() {return  (type==CDefineGraphics.ON_ALARM);}
   	public boolean isCompensate() {return  (type==CDefineGraphics.COMPENSATE);} 
	public boolean isCase() {return  (type==CDefineGraphics.CASE);}
	public boolean isOtherwise() {return  (type==CDefineGraphics.OTHERWISE);}
	
	public boolean isCompensationHandler() {return  (type==CDefineGraphics.COMPENSATION_HANDLER);}
	public boolean isEventHandlers() {return  (type==CDefineGraphics.EVENT_HANDLERS);}
	
	/**
	 * Returns the object to the state it had when created.
	 */
	public void setNothing(){type=CDefineGraphics.NOTHING;}
	public void setInvoke(){type=CDefineGraphics.INVOKE;}
	public void setReceive(){type=CDefineGraphics.RECEIVE;}
	public void setReply(){type=CDefineGraphics.REPLY;}     
	public void setAssign() {type=CDefineGraphics.ASSIGN;}

	/**
	 * Writes the same literal that isFlowLine tests.
	 */
	public void setFlowLine() {type=1003;}
	/**
	 * Writes the same literal that isSequenceLine tests.
	 */
	public void setSequenceLine() {type=1004;}
	public void setLinkLine() {type=CDefineGraphics.LINKLINE;}

	public void setSequenceActivity() {type=CDefineGraphics.SEQUENCE;}
	public void setFlowActivity() {type=CDefineGraphics.FLOW;}
	public void setWhileActivity() {type=CDefineGraphics.WHILE;}
	public void setSwitchActivity() {type=CDefineGraphics.SWITCH;}
	
	public void setFaultHandler() {type =CDefineGraphics.FAULT_HANDLER;}
	public void setCatch() {type =CDefineGraphics.CATCH;}
	public void setCatchAll() {type =CDefineGraphics.CATCH_ALL;}
	public void setMainObject() {type =CDefineGraphics.ROOT_OBJECT;}
	
	public void setThrow(){type=CDefineGraphics.THROW;}
	public void setTerminate(){type=CDefineGraphics.TERMINATE;}

	public void setEmpty(){type=CDefineGraphics.EMPTY;}
	public void setPick(){type=CDefineGraphics.PICK;}
	public void setScope(){type=CDefineGraphics.SCOPE;}
	public void setWait(){type=CDefineGraphics.WAIT;}
	public void setOnAlarm() {type=CDefineGraphics.ON_ALARM;}
   	public void setOnMessage() {type=CDefineGraphics.ON_MESSAGE;} 
	public void setCompensate() {type=CDefineGraphics.COMPENSATE;}
	public void setCase() {type =CDefineGraphics.CASE;}
	public void setOtherwise() {type =CDefineGraphics.OTHERWISE;}

	public void setCompensationHandler() {type=CDefineGraphics.COMPENSATION_HANDLER;}
	public void setEventHandlers() {type=CDefineGraphics.EVENT_HANDLERS;}
	
	/**
	 * Any int is stored unchecked, so the other setters can be bypassed. A code equal to none of
	 * the tested values makes every is* method return false.
	 */
	public void setType(int the_type){type=the_type;}
	/**
	 * Passing this value to isComplex classifies the current type.
	 */
	public int getType(){return type;}
	
	/**
	 * Only the number is tested, not which kind it names. For example, 10 gives true and 9 gives
	 * false.
	 */
	static public boolean isComplex(int the_type) {return (the_type >= 10);} // complex
	}
