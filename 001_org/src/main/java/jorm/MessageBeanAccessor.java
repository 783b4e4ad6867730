/*
 * Accessor contract through which JORM moves a message record's persistent values. These cover a
 * long date, a fault flag with name and text, and the service coordinates: namespace, target
 * namespace, port type, operation, partner and reference partner. The process name, state and a
 * statement number are plain values too. Type and value are Serializable slots, and the BPI link
 * is a reference, carried as a PName with a context object.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface MessageBeanAccessor extends PAccessor { 

  /**
   * The BPI link travels as a persistent name, and ctx is handed on with it to the implementation.
   */
  void paSetBPI(PName r, Object ctx) throws PException;

  PName paGetBPI(Object ctx) throws PException;

  /**
   * date is a primitive long rather than a Date, so it always holds a number and never null.
   */
  void paSetDate(long date) throws PException;

  long paGetDate() throws PException;

  void paSetFault(boolean fault) throws PException;

  boolean paGetFault() throws PException;

  void paSetFaultMessage(String faultMessage) throws PException;

  String paGetFaultMessage() throws PException;

  void paSetFaultName(String faultName) throws PException;

  String paGetFaultName() throws PException;

  void paSetId(Integer id) throws PException;

  Integer paGetId() throws PException;

  void paSetNamespace(String namespace) throws PException;

  String paGetNamespace() throws PException;

  void paSetOperation(String operation) throws PException;

  String paGetOperation() throws PException;

  void paSetPartner(String partner) throws PException;

  String paGetPartner() throws PException;

  void paSetPortType(String portType) throws PException;

  String paGetPortType() throws PException;

  void paSetProcessName(String processName) throws PException;

  String paGetProcessName() throws PException;

  void paSetRefPartner(String refPartner) throws PException;

  String paGetRefPartner() throws PException;

  void paSetState(String state) throws PException;

  String paGetState() throws PException;

  /**
   * statementNb is a primitive int and, like date and fault, cannot be null.
   */
  void paSetStatementNb(int statementNb) throws PException;

  int paGetStatementNb() throws PException;

  void paSetTargetNamespace(String targetNamespace) throws PException;

  String paGetTargetNamespace() throws PException;

  /**
   * type and value accept any Serializable object, so the caller decides which concrete classes
   * get stored.
   */
  void paSetType(Serializable type) throws PException;

  Serializable paGetType() throws PException;

  void paSetValue(Serializable value) throws PException;

  Serializable paGetValue() throws PException;
}
