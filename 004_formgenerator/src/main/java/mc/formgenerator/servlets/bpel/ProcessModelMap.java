package mc.formgenerator.servlets.bpel;

import java.util.HashMap;

import mc.formgenerator.exception.FormgenServletsException;

/**
 * 
 * Associate a processName to its model
 *
 */
public class ProcessModelMap {

	// all the models hash by process name
	public static HashMap processModels = null;
	
	/**
	 * @param processName
	 * @return the ProcessModel associated to the processName, built and stored if not yet known
	 * @throws FormgenServletsException
	 */
	public static synchronized ProcessModel getProcessModel(String processName) throws FormgenServletsException {
		// The map is created by addProcessModel, so a null map only means no model has been cached
		// yet.
		ProcessModel result = null;
		if (processModels != null && processModels.containsKey(processName)) {
			result = (ProcessModel) processModels.get(processName);
		} else {
			// On a miss the WSDL is parsed while the class lock is held, so concurrent callers
			// wait until the parse finishes.
			result = buildProcessModel(processName);
		}
		return result;
	}
	
	/**
	 * @param processName
	 * @param pm the model to add
	 */
	public static synchronized void addProcessModel(String processName, ProcessModel pm) {
		if (processModels == null) 
			processModels = new HashMap();
		if (processModels.containsKey(processName))
			processModels.remove(processName);
		processModels.put(processName, pm);
	}
	
	/**
	 * create a process model and store it
	 * @param processName the process name
	 * @return the process model
	 * @throws FormgenServletsException
	 */
	public static ProcessModel buildProcessModel(String processName) throws FormgenServletsException {
		// The model is stored only after analyse() returns. A failed parse throws before anything
		// is cached.
		ProcessModel pm = new ProcessModel(processName);
		pm.analyse();
		addProcessModel(processName, pm);
		return pm;
	}
}
