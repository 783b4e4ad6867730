package org.objectweb.zenflow.global;

/**
 * Type of objects. All BPEL4WS markups and link lines are included in this class
 */


public class ObjectTypes {
/**
 * The whole type is one int, so each setter replaces the previous type, and a new object starts as
 * "nothing" (0).
 */
private int type=0;
	
	public boolean isNothing() {return  (type==0);}
	public boolean isInvoke() {return  (type==10);}
	public boolean isReceive() {return  (type==1);}
	public boolean isReply() {return  (type==2);}
	public boolean isAssign() {return  (type==3);}
	public boolean isFlowLine() {return  (type==1003);}
	public boolean isSequenceLine() {return  (type==1004);}
	public boolean isLinkLine() {return  (type==9);}

	public boolean isSequenceActivity() {return  (type==11);}
	public boolean isFlowActivity() {return  (type==12);}
	public boolean isWhileActivity() {return  (type==13);}
	public boolean isSwitchActivity() {return  (type==14);}
	
	public boolean isFaultHandler() {return  (type==18);}
	public boolean isCatch() {return  (type==19);}
	/**
	 * The 1000+ codes are well away from the 0-24 range.
	 */
	public boolean isCatchAll() {return  (type==1001);}
	public boolean isMainObject() {return  (type==24);}
	
	public boolean isThrow() {return  (type==4);}
	public boolean isTerminate() {return  (type==5);}
	public boolean isWait() {return  (type==6);}
	public boolean isEmpty() {return  (type==7);}
	public boolean isPick() {return  (type==15);}
	public boolean isScope() {return  (type==16);}
	
	public boolean isOnMessage() {return  (type==21);}
	public boolean isOnAlarm() {return  (type==22);}
   	public boolean isCompensate() {return  (type==8);} 
	public boolean isCase() {return  (type==20);}
	public boolean isOtherwise() {return  (type==1000);}
	
	public boolean isCompensationHandler() {return  (type==23);}
	public boolean isEventHandlers() {return  (type==1002);}
	
	public void setNothing(){type=0;}
	public void setInvoke(){type=10;}
	public void setReceive(){type=1;}
	public void setReply(){type=2;}     
	public void setAssign() {type=3;}

	public void setFlowLine() {type=1003;}
	public void setSequenceLine() {type=1004;}
	public void setLinkLine() {type=9;}

	public void setSequenceActivity() {type=11;}
	public void setFlowActivity() {type=12;}
	public void setWhileActivity() {type=13;}
	public void setSwitchActivity() {type=14;}
	
	public void setFaultHandler() {type =18;}
	public void setCatch() {type =19;}
	public void setCatchAll() {type =1001;}
	public void setMainObject() {type =24;}
	
	public void setThrow(){type=4;}
	public void setTerminate(){type=5;}

	public void setEmpty(){type=7;}
	public void setPick(){type=15;}
	public void setScope(){type=16;}
	public void setWait(){type=6;}
	public void setOnAlarm() {type=22;}
   	public void setOnMessage() {type=21;} 
	public void setCompensate() {type=8;}
	public void setCase() {type =20;}
	public void setOtherwise() {type =1000;}

	public void setCompensationHandler() {type=23;}
	public void setEventHandlers() {type=1002;}
	
	/**
	 * Accepts any int, including codes that no isXxx method recognises.
	 */
	public void setType(int the_type){type=the_type;}
	public int getType(){return type;}
	
	/**
	 * Only the number is tested: Invoke (10) and the 1000+ codes count as complex too, and
	 * anything below 10 does not.
	 */
	static public boolean isComplex(int the_type) {return (the_type >= 10);} // complex
	}
