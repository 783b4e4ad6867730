package mc.formgenerator.bpel;

/**
 * <p>Little class used to gather a parameter name
 * and the part java object in a single object.</p>
 * <p><b>Note</b> : The type is not in the class, 
 * because it can be extracted from the object.</p>
 *
 */
public class PartData {
	
	/** Name of the part treated. */
	private String partName = null;
	
	/** Java object that is the part data. */
	private Object partValue = null;
	
	/**
	 * Constructor of PartData.
	 * @param partName String that is the name of the treated part.
	 * @param partValue Object that is the Java value of the part.
	 */
	public PartData (String partName, Object partValue) {
		// Holds a name-value pair and never changes it after construction. The value may be null,
		// and the part's type is taken from the value's class rather than stored.
		this.partName = partName;
		this.partValue = partValue;
	}
	
	/**
	 * @return Returns the partName.
	 */
	public String getPartName () {
		return partName;
	}
	
	/**
	 * @return Returns the partValue.
	 */
	public Object getPartValue () {
		return partValue;
	}
}
