package bull.javabinding.util;

import bull.javabinding.analyser.Analyser;
import bull.javabinding.exception.JavaBindingAnalyserException;

import java.util.HashMap;

public class JBFMap
{

	/**
	 * Caches one Analyser per path; public, so callers can reach the map directly.
	 */
	public static HashMap analysers=null;
	private static String mutex = "mutex";
	
	public static Analyser getAnalyser (String path)
	throws JavaBindingAnalyserException
	{
	
		Analyser res=null;
		
		init();
	
		// The lookup and put are synchronized on the same mutex as the creation of the map.
		synchronized (mutex)
		{
		if (analysers.containsKey (path))
		{
			res = (Analyser) analysers.get (path);
		} // if
		else
		{			
			res=createAnalyser (path);		  	
		} // else
		} // synchronized
	
		return res;
	
	} // getAnalyser
	
	private static Analyser createAnalyser (String path)
	throws JavaBindingAnalyserException
	{
	
		Analyser res = new Analyser (path);
		analysers.put (path, res);
	
		return res;
	
	} // createAnalyser
	
	
	private static void init()
	{
		synchronized (mutex)
		{
			if (analysers ==null)
				analysers= new HashMap();
		} // synchronized
	
	} // init

}
