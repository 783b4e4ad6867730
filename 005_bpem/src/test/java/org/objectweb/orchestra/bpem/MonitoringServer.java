package org.objectweb.orchestra.bpem;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.objectweb.orchestra.bpem.controller.Engine;
import org.objectweb.orchestra.data.BPIData;
import org.objectweb.orchestra.data.BPIEntity;
import org.objectweb.orchestra.data.BPIEntityHome;
import org.objectweb.orchestra.monitoring.BpelMonitoringSession;
import org.objectweb.orchestra.monitoring.BpelMonitoringSessionHome;
import org.objectweb.orchestra.monitoring.Variable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Test fixture: the engine server's side of the viewer's remote calls, on an RMI registry on
 * 127.0.0.1 (its port set as the viewer's setting): the monitoring session home and the process
 * instance home, bound under their JNDI names, answering from the statements tree, the variables
 * and the instance the test sets.
 */
class MonitoringServer implements InvocationHandler {

  Document tree;
  final Map<String, Variable> variables = new HashMap<>();
  BPIData instance;
  /** The timestamp of the last getStatementsTree(id, timestamp), -1 before any. */
  long askedSince = -1;
  /** The instance ids asked for, in order. */
  final List<Integer> askedIds = new ArrayList<>();

  private final Registry registry;
  private final List<Remote> exported = new ArrayList<>();
  private static final RMIServerSocketFactory LOOPBACK =
      port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());

  MonitoringServer(BPIData instance) throws Exception {
    this.instance = instance;
    System.setProperty("java.rmi.server.hostname", "127.0.0.1");
    int port = freePort();
    registry = LocateRegistry.createRegistry(port, null, LOOPBACK);
    System.setProperty(Engine.PORT_SETTING, String.valueOf(port));
    registry.bind(BpelMonitoringSessionHome.JNDI_NAME, export(BpelMonitoringSessionHome.class));
    registry.bind(BPIEntityHome.JNDI_NAME, export(BPIEntityHome.class));
  }

  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
      return s.getLocalPort();
    }
  }

  void stop() throws NoSuchObjectException {
    for (Remote r : exported)
      UnicastRemoteObject.unexportObject(r, true);
    UnicastRemoteObject.unexportObject(registry, true);
  }

  private Remote export(Class<?> remoteInterface) throws RemoteException {
    Remote r = (Remote)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {remoteInterface}, this);
    exported.add(r);
    return UnicastRemoteObject.exportObject(r, 0, null, LOOPBACK);
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    switch (m.getName()) {
      case "create": return export(BpelMonitoringSession.class);
      case "findByPrimaryKey": askedIds.add((Integer)args[0]); return export(BPIEntity.class);
      case "getProcessName": return instance.getProcessName();
      case "getTargetNamespace": return instance.getTargetNamespace();
      case "getState": return instance.getState();
      case "getCreationDate": return instance.getCreationDate();
      case "getStatementsTree":
        askedIds.add((Integer)args[0]);
        if (args.length == 2)
          askedSince = (Long)args[1];
        return tree;
      case "getVar": return variables.get(args[1] + "@" + args[2]);
      default: throw new RemoteException("not served here: " + m.getName());
    }
  }

  /** A new statements tree: its root element, whose children the test adds with statement(). */
  static Element newTree(String type, String nb, long maxTimestamp) throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element root = doc.createElement(type);
    root.setAttribute("type", type);
    root.setAttribute("nb", nb);
    root.setAttribute("maxTimestamp", String.valueOf(maxTimestamp));
    doc.appendChild(root);
    return root;
  }

  /** A statement element under parent; executedAt 0 means not executed yet. */
  static Element statement(Element parent, String type, String name, String nb, long executedAt) {
    Element e = parent.getOwnerDocument().createElement(type.toLowerCase());
    e.setAttribute("type", type);
    if (name != null)
      e.setAttribute("name", name);
    e.setAttribute("nb", nb);
    e.setAttribute("executed", String.valueOf(executedAt != 0));
    if (executedAt != 0)
      e.setAttribute("timestamp", String.valueOf(executedAt));
    parent.appendChild(e);
    return e;
  }
}
