/*
 * Builds a preferences panel for choosing a proxy: a titled group of three mutually exclusive
 * connection-type radio buttons above a titled grid of host and port text fields, all stacked in
 * one column by the layout factory. The controls are kept in private fields and given fixed
 * component names, but no shown code reads their values back.
 */
package org.objectweb.zenflow.dialogClasses.optionsPanels;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.objectweb.zenflow.layout.GridPanelFactory;

/**
 * This class defines the proxy settings panel in preferences
 */
public class ProxySettings
extends JPanel
{
  private JRadioButton isDIRECT;
  private JRadioButton isHTTP;
  private JRadioButton isSOCKS;
  private JTextField host_tf;
  private JTextField port_tf;

  public ProxySettings()
  {
    super();
    this.setName("ProxySettings");
    // Any exception from init is only printed, so the constructor still returns a panel that may
    // lack some controls.
    try
    {
      init();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void init() throws Exception
  {
    // Radio buttons for connection type
    isDIRECT = new JRadioButton("Direct connection");
    isHTTP = new JRadioButton("HTTP or FTP");
    isSOCKS = new JRadioButton("SOCKS (V4 or V5)");
    isDIRECT.setName ("ProxySettings_isDIRECT");
    isHTTP.setName ("ProxySettings_isHTTP");
    isSOCKS.setName ("ProxySettings_isSOCKS");
    // The button group lets only one of the three buttons be selected at a time.
    ButtonGroup g = new ButtonGroup ();
    g.add (isDIRECT);
    g.add (isHTTP);
    g.add (isSOCKS);
    // Preselecting HTTP means the group starts with exactly one choice rather than none.
    isHTTP.setSelected (true);
    GridPanelFactory gpf = new GridPanelFactory ();

    JPanel buttonPanel = gpf.newGridPanel (
      new Component[] {isDIRECT, isHTTP, isSOCKS},
      1, // number of cols
      0.0,
      0.5,
      5, 5);
    buttonPanel.setBorder (BorderFactory.createTitledBorder ("Connection Type"));

    // Host-port definition panel
    JLabel host_l = new JLabel ("Host", SwingConstants.TRAILING);
    host_tf = new JTextField (15);
    host_tf.setText ("proxy.example");
    host_tf.setName ("ProxySettings_host_tf");
    JLabel port_l = new JLabel ("Port", SwingConstants.TRAILING);
    port_tf = new JTextField (6);
    port_tf.setText ("8080");
    port_tf.setName ("ProxySettings_port_tf");
    // With two columns the four components fill two rows, so each label sits beside its field:
    // Host then its field, Port then its field.
    JPanel hostportPanel = gpf.newGridPanel (
      new Component[] {host_l, host_tf, port_l, port_tf},
      2, // number of cols
      0.0,
      0.5,
      10, 10);
    hostportPanel.setBorder (BorderFactory.createTitledBorder ("Host configuration"));

    // Assemble this panel
    this.add (gpf.newConstrainedGridPanel(
      new Component[] {buttonPanel, hostportPanel},
      1, // number of cols
      10, 10));
  }
}
