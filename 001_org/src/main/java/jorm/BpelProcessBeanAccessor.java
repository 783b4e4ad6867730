/*
 * Accessor contract that JORM uses to get and set each persistent field of the process bean, one
 * getter and setter pair per field, each allowed to throw PException. Plain values pass as Java
 * types, while the BPIs link passes as a PName together with a context object.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface BpelProcessBeanAccessor extends PAccessor { 

  /**
   * BPIs is a reference rather than a value, so it travels as a persistent name, and ctx is handed
   * to the implementation along with it.
   */
  void paSetBPIs(PName r, Object ctx) throws PException;

  PName paGetBPIs(Object ctx) throws PException;

  void paSetCreationDate(java.util.Date creationDate) throws PException;

  java.util.Date paGetCreationDate() throws PException;

  void paSetCreator(String creator) throws PException;

  String paGetCreator() throws PException;

  void paSetDeployed(Boolean deployed) throws PException;

  Boolean paGetDeployed() throws PException;

  void paSetHistoric(String historic) throws PException;

  String paGetHistoric() throws PException;

  void paSetId(Integer id) throws PException;

  Integer paGetId() throws PException;

  /**
   * log and trace are primitive booleans and cannot hold null, unlike deployed, which is a Boolean
   * and can.
   */
  void paSetLog(boolean log) throws PException;

  boolean paGetLog() throws PException;

  void paSetLogLevel(String loglevel) throws PException;

  String paGetLogLevel() throws PException;

  void paSetName(String name) throws PException;

  String paGetName() throws PException;

  void paSetTrace(boolean trace) throws PException;

  boolean paGetTrace() throws PException;

  void paSetTraceLevel(String tracelevel) throws PException;

  String paGetTraceLevel() throws PException;
}
