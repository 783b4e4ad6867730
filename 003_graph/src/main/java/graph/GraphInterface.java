/*
 * Declares string-key queries: arrays of container, node, port and edge keys, plus per-key lookups
 * returning a related key or a user object.
 */
package graph;

public interface GraphInterface
{
  String RCSId = "@(#) $Id: GraphInterface.java,v 1.2 2003/09/26 08:13:18 devuser Exp $";
  String [] getContainerKeys();
  String [] getNodeKeys();
  String [] getPortKeys();
  String [] getEdgeKeys();
  String getContainerKey(String key);
  String getNodeKey(String key);
  String getSrcKey(String key);
  String getDstKey(String key);
  Object getUserObject(String key);
}
