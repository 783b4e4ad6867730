/*
 * A modal Swing dialog that edits which WSDL files belong to a process, kept as a map from target
 * namespace to a map of location string to parsed WSDL Definition. The constructor copies the
 * caller's map into a working map, fills namespaces that have no locations from a WsdlCache, and
 * the editor pane shows the working map as an HTML summary. The nested Add and Remove dialogs
 * change the working map directly, and the summary is rebuilt after each closes. Only the OK
 * button copies the working map back into the caller's map, then syncs the cache and saves it.
 */
package org.objectweb.zenflow.dialogClasses.loadWSDL;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.objectweb.zenflow.global.Settings;
import org.objectweb.zenflow.graphicsUtilities.Filter;
import org.objectweb.zenflow.layout.GridPanelFactory;
import org.objectweb.zenflow.wsdl.cache.LocationEntry;
import org.objectweb.zenflow.wsdl.cache.WsdlCache;
import org.objectweb.zenflow.wsdl.cache.WsdlCacheException;
import org.objectweb.zenflow.wsdl.extensions.partnerLink.PartnerLinkType;
import org.objectweb.zenflow.wsdl.extensions.partnerLink.PartnerLinkTypeImpl;
import org.objectweb.zenflow.wsdl.extensions.partnerLink.PartnerLinkTypeSerializer;

/**
 * Allows to define the WSDL files linked with a given process. Those files
 * can be local or remote.
 */
public class WSDLFileLocation extends JDialog {
  /**
   * The HTML fragments updateMyView joins: docStart once, then tableHeadStart, namespace,
   * tableHeadEnd, file list and tableEnd per namespace, then docEnd once.
   */
  private static String docStart = "<HTML>";

  private static String tableHeadStart =
    "<TABLE WIDTH=100% BORDER=0 CELLPADDING=4 CELLSPACING=0>" +
    "<TR><TD WIDTH=100% VALIGN=TOP BGCOLOR=\"#ffff99\">" +
    "<B>Namespace URI : </B>";
  private static String tableHeadEnd =
    "</TD></TR>" +
    "<TR VALIGN=TOP><TD WIDTH=100% BGCOLOR=\"#e6e6ff\">" +
    "<B>Location of WSDL file(s) : </B>";

  private static String tableEnd =
    "</TD></TR></TABLE>";

  private static String docEnd = "</HTML>";

  /**
   * Working map edited by the sub-dialogs: namespace string to a Map of location string to
   * Definition; a namespace may map to an empty map or null.
   */
  private Map files;
  /**
   * The caller's map; it is overwritten with the contents of files only in ok_actionPerformed.
   */
  private Map data;

  private JEditorPane editorPane;

  /**
   * Set to null when building the cache or filling from it throws; updateWsdlCache then skips all
   * cache work and saves nothing.
   */
  private WsdlCache cache;

  
  /**
   * Creates a file location dialog owned by the frame <I>owner</I>
   * filled with <I>data</I> if the process has already a set of URIs associated.
   * @param owner The owner of this dialog.
   * @param data Map from namespace URI to the associated files.
   * All the URI information are stored in this object.
   */
  public WSDLFileLocation(Frame owner, Map data) {
    // Modal, so setVisible(true) in showDialog blocks the caller until ok_actionPerformed disposes
    // the dialog.
    super(owner, true);

    this.setName("WSDLFileLocation");

    // HashMap's copy constructor copies only the top level, so the per-namespace inner maps are
    // the same objects as in data; changes made inside them reach data before OK.
    this.files = new HashMap(data);
    this.data = data;    

    try {
      // GUI build errors are printed and swallowed, so the constructor still goes on to the cache
      // step.
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // Intialization of the WsdlCache. Determines if an entry
    // is associated with a given namespace.
    try {
      cache = new WsdlCache();

      // Names the WSDL4J factory implementation class explicitly instead of relying on the default
      // factory lookup.
      WSDLFactory factory = WSDLFactory.newInstance("com.ibm.wsdl.factory.WSDLFactoryImpl");
      WSDLReader reader = factory.newWSDLReader();
        
      reader.setExtensionRegistry(factory.newPopulatedExtensionRegistry());
      reader.setFeature("javax.wsdl.verbose", false);
      // With importDocuments on, readWSDL also reads the documents a WSDL imports, so one location
      // can pull in several files.
      reader.setFeature("javax.wsdl.importDocuments", true);

      // Register partner link type extension
      ExtensionRegistry extReg = reader.getExtensionRegistry();
      PartnerLinkTypeSerializer sp = new PartnerLinkTypeSerializer();

      // Registers one serializer object as both deserializer and serializer of the partner link
      // type element on Definition, and maps it to PartnerLinkTypeImpl, so such elements in a read
      // WSDL become PartnerLinkType objects; loadWSDL repeats this setup.
      extReg.registerDeserializer(Definition.class,
                                  PartnerLinkType.qName, sp);
      extReg.registerSerializer(Definition.class,
                                PartnerLinkType.qName, sp);
      extReg.mapExtensionTypes(Definition.class,
                               PartnerLinkType.qName,
                                PartnerLinkTypeImpl.class);

      // Ok? Intialize the files Map with the correspondance between
      // each namespace and the associated files (if any)
      for (Iterator it = files.keySet().iterator(); it.hasNext(); ) {
        String key = (String) it.next();

        Map namespaceMap = (Map) files.get(key);
        if (namespaceMap == null) {
          namespaceMap = new HashMap();
          files.put(key, namespaceMap);
        }

        // Cache entries are used only for namespaces with no locations yet; a namespace that
        // already has any location is left as the caller gave it.
        if (namespaceMap.isEmpty()) {
          // None file loaded for this namespace!
          // Lets see if there is an entry in the cache :-)
          for (Iterator innerit = cache.getEntries(key).iterator(); innerit.hasNext(); ) {
            LocationEntry loc_entry = (LocationEntry) innerit.next();

            String location = loc_entry.getLocation();
            String location_uri = loc_entry.getFile();

            URI uri = (location_uri != null)? (new URI(location_uri)):(new URI(location));
            // Only file-scheme URIs are checked on disk; others are assumed reachable and readWSDL
            // fails on them if not.
            if (checkFileExists(uri)) {
              namespaceMap.put(location, reader.readWSDL(uri.toString()));
            }
          }
        }
      }
    } catch (Exception ex) {
      System.out.println("Cache initialization error : " + ex.getMessage());
      ex.printStackTrace();
      this.cache = null;
    }
  }

  /**
   * Returns false only for a file-scheme URI whose file is absent; every other scheme returns true
   * without a check; new File(uri) needs an absolute, hierarchical file URI.
   */
  private boolean checkFileExists(URI uri) {
    if ((uri.getScheme()).compareToIgnoreCase("file") == 0) {
      return (new File(uri)).exists();
    }

    return true;
  }

  /**
   * Initialisation of the GUI.
   */
  private void init() throws Exception {
    // Container for the files list
    editorPane = new JEditorPane("text/html", docStart + docEnd);
    editorPane.setName("WSDLFileLocation_editorPane");
    editorPane.setPreferredSize(new Dimension(550, 450));
    // Read-only, so the pane is a display of files and is never parsed back.
    editorPane.setEditable(false);

    // Set up a scroll panel
    JScrollPane editorPanelScrollPane = new JScrollPane(editorPane);
    editorPanelScrollPane.setName("WSDLFileLocation_editorPaneScrollPane");
    
    // Some buttons
    JButton addButton = new JButton("Add file");
    JButton removeButton = new JButton("Remove file");
    JButton okButton = new JButton("OK");

  	addButton.setName("WSDLFileLocation_add");
		removeButton.setName("WSDLFileLocation_remove");
		okButton.setName("WSDLFileLocation_ok");

    // The Add and OK buttons take the Remove button's preferred size so the three buttons match.
    addButton.setPreferredSize(removeButton.getPreferredSize());
    okButton.setPreferredSize(removeButton.getPreferredSize());

    // Callbacks
    addButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        add_actionPerformed();
      }
    });
    removeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        remove_actionPerformed();
      }
    });
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ok_actionPerformed();
      }
    });
    
    // Put those buttons into a panel
    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setName("WSDLFileLocation_editorControls");
    buttonsPanel.add(addButton);
    buttonsPanel.add(removeButton);

    GridPanelFactory gpf = new GridPanelFactory();

    JPanel panelcenter = gpf.newConstrainedGridPanel(new Component[] {
                                                       editorPanelScrollPane,
                                                       buttonsPanel},
                                                     1,
                                                     5, 5);
  	panelcenter.setName("WSDLFileLocation_panel1");
    panelcenter.setBorder(BorderFactory.createTitledBorder("Linked WSDL files"));

    JPanel okPanel = new JPanel();
  	okPanel.setName("WSDLFileLocation_okPanel");
		okPanel.add(okButton);

    // Global panel
    JLabel line1 = new JLabel("Define the WSDL files you would like to link with this process.");
    JLabel line2 = new JLabel("The corresponding namespaces will be automatically added.");
    JPanel footprints = gpf.newGridPanel(new Component[] {line1, line2},
                                         1, 0.0, 0.5,
                                         10, 1);

    JPanel panelGlobal = gpf.newConstrainedGridPanel(new Component[] {footprints, panelcenter, okPanel},
                                                     1,
                                                     10, 10);
    panelGlobal.setName("WSDLFileLocation_dialogPanel");

    // Finalizing
    getContentPane().add(panelGlobal);
    setResizable(false);
    setTitle("WSDL files");

    // pack sizes the dialog from the preferred sizes, including the 550 by 450 editor pane, before
    // showDialog centres it using getWidth and getHeight.
    pack();
  }

  /**
   * Displays the dialog.
   */
  public void showDialog() {
    // Renders synchronously because the dialog is not yet visible and this runs before the event
    // loop shows it.
    updateMyView(false);
    
    // Centering the window
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

    // Centres on the screen: on a 1920 by 1080 screen a 600 by 560 dialog gets (960 - 300, 540 -
    // 280) = (660, 260).
    setLocation(((int) screen.getWidth())/2 - getWidth()/2,
                ((int) screen.getHeight())/2 - getHeight()/2);
    
    // Blocks here, as the dialog is modal, until OK disposes it.
    setVisible(true);
  }

  /**
   * Displays the real content of the object kept in files in
   * the editor pane.
   * @param immediate If <B>true</B> then runs the editor
   * pane update in the event-dispatching thread.
   */
  private void updateMyView(boolean immediate) {
    // txt accumulates the whole document; each namespace block is appended to it and the result
    // becomes the new txt.
    String txt = docStart;

    // Filling the files data
    for (Iterator it = files.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();

      String key = (String) entry.getKey();
      Map n_hm = (Map) entry.getValue();

      // For one namespace urn:a with location file:/x.wsdl the result is docStart, the table head
      // with urn:a, <UL><LI>file:/x.wsdl</LI></UL>, tableEnd, <BR>, then docEnd; the order of
      // blocks follows HashMap iteration and is not fixed.
      String a_key = txt + tableHeadStart + key + tableHeadEnd;
      String lists = null;

      // A namespace mapped to null or to an empty map is still listed, with a red "No file
      // associated" notice, such as one whose files were all removed.
      if (n_hm == null || n_hm.isEmpty()) {
        lists = a_key + "<FONT COLOR=\"#ff0000\"><B>No file associated</B></FONT>";
      } else {
        lists = a_key + "<UL>";
        for (Iterator it2 = n_hm.entrySet().iterator(); it2.hasNext(); ) {
          Map.Entry entry2 = (Map.Entry) it2.next();

          String key2 = (String) entry2.getKey();
          lists = lists + "<LI>" + key2 + "</LI>";
        }
        lists += "</UL>";
      }

      txt = lists + tableEnd + "<BR>";
    }

    String finalText = txt + docEnd;

    // Button callbacks pass true: they already run on the event thread, and invokeLater defers
    // setText until the current event is finished.
    if (immediate) {
      SwingUtilities.invokeLater(new EditorPaneUpdater(editorPane, finalText));
    } else {
      editorPane.setText(finalText);
    }
  }

  /**
   * Clear/populate the wsdl cache. The cache is only
   * updated when this dialog is validated.
   */
  private void updateWsdlCache() {
    // With no cache (its setup failed) nothing is removed, added or saved.
    if ((cache != null)) {
      // 1) Remove all items from the namespace which don't appear in
      // the files model just after the dialog was finished (i.e. the
      // entities that must not be in the files model any more).
      // 2) Add all the namespaces and their associated model that appear
      // in the model and don't appear in the cache
      for (Iterator wscIt = files.keySet().iterator(); wscIt.hasNext(); ) {
        String namespace = (String) wscIt.next();
        // Lets check if this namespace appears in the files model
        Map entries = (Map) files.get(namespace);
        if ((entries != null)) {
          // Ok, let's see if every item (file) refered by the namespace
          // stills inside of it.
          Set cache_entries = cache.getEntries(namespace);
          
          for (Iterator coit = cache_entries.iterator(); coit.hasNext(); ) {
            LocationEntry loc = (LocationEntry) coit.next();

            // Drops cached locations that the user removed from this namespace, comparing by the
            // entry's location string, the same string used as key in files.
            if(!entries.containsKey(loc.getLocation())) {
              cache.removeEntry(loc);
            }
          }

          // Let's add now the locations and definitions inside the files set
          for (Iterator filit = entries.keySet().iterator(); filit.hasNext(); ) {
            String uri = (String) filit.next();
            // This entry, with a null file, is built only to probe cache_entries with contains;
            // what matches depends on LocationEntry's equality.
            LocationEntry loc = new LocationEntry(namespace, uri, null);
            
            if (!cache_entries.contains(loc)) {
              try {
                // Caches each location not already present together with its parsed Definition.
                cache.addEntry(uri, (Definition) entries.get(uri), false);
              } catch (WsdlCacheException wex) {
                // Entries that cannot be cached are skipped
              }
            }
          }
        }
      }
      
      // Persist the cache
      cache.save();
    }
  }
  
  /**
   * Callback for the add button.
   */
  private void add_actionPerformed() {
    // AddDialog shows itself modally inside its constructor, so this line returns only once the
    // user has closed it; the view is then rebuilt from the possibly changed files.
    new AddDialog(this, this, files);
    updateMyView(true);
  }

  /**
   * Callback for the remove button.
   */
  private void remove_actionPerformed() {
    // Same modal pattern as the add callback: the constructor blocks until the remove dialog
    // closes, then the summary is refreshed.
    new RemoveDialog(this, this, files);
    updateMyView(true);
  }

  /**
   * Callback for the OK button.
   * <P><B>Note :</B> this function also updates the WSDL cache.</P>
   * @see #updateWsdlCache
   */
  private void ok_actionPerformed() {
    // clear then putAll keeps the caller's map object and replaces its contents, so anyone holding
    // data sees the edited set.
    data.clear();
    data.putAll(files);

    // Update cache
    updateWsdlCache();
    
    // dispose ends the modal loop, so setVisible in showDialog returns to its caller.
    dispose();
  }


  /**
   * Lists every location from every namespace in one list and removes the selected ones from the
   * shared files map passed in.
   */
  static class RemoveDialog extends JDialog {
    private Map theFiles;
    /**
     * Location to namespace, built once from theFiles; if the same location appears under two
     * namespaces only the last one seen is kept, so removal affects only that namespace.
     */
    private Map revertMappings;
    private JList list;

    // Main dialog this one belongs to
    private final WSDLFileLocation owner;
    
    public RemoveDialog(WSDLFileLocation owner, JDialog dialogOwner, Map theFiles) {
      super(dialogOwner, true);

      this.owner = owner;
      
      setName("WSDLFileLocation_RemoveDialog");

      this.theFiles = theFiles;

      // Reverse mappings
      this.revertMappings = new HashMap();

      for (Iterator it = theFiles.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry entry = (Map.Entry) it.next();

        String key = (String) entry.getKey();
        Map km = (Map) entry.getValue();

        // Namespaces with a null or empty map add nothing, so the list holds only actual
        // locations.
        if (km != null && !km.isEmpty()) {
          // There is files
          for (Iterator it2 = km.entrySet().iterator(); it2.hasNext(); ) {
            Map.Entry entryFile = (Map.Entry) it2.next();
            String location = (String) entryFile.getKey();

            revertMappings.put(location, key);
          }
        }
      }

      try {
        init();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    private void init() throws Exception {
      // The list is a snapshot of the locations at construction time, in HashMap order.
      list = new JList(new Vector(revertMappings.keySet()));
      list.setName("WSDLFileLocation_RemoveDialog_list");
      
      JScrollPane jsp = new JScrollPane(list);
      jsp.setName("WSDLFileLocation_RemoveDialog_listScroll");
      jsp.setPreferredSize(new Dimension(550, 300));

      JButton revButton = new JButton("Remove selected");
      JButton cancelButton = new JButton("Cancel");

      revButton.setName("WSDLFileLocation_RemoveDialog_remove");
      cancelButton.setName("WSDLFileLocation_RemoveDialog_cancel");

      cancelButton.setPreferredSize(revButton.getPreferredSize());

      JPanel controlPanel = new JPanel();
      controlPanel.setName("WSDLFileLocation_RemoveDialog_buttons");
      controlPanel.add(revButton);
      controlPanel.add(cancelButton);

      // Callbacks
      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cancel_actionPerformed();
        }
      });
      revButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          remove_actionPerformed();
        }
      });
      
      JPanel globalPanel = new JPanel(new BorderLayout());
      globalPanel.setName("WSDLFileLocation_RemoveDialog_dialogPanel");
      globalPanel.add(jsp, BorderLayout.CENTER);
      globalPanel.add(controlPanel, BorderLayout.SOUTH);

      // End
      getContentPane().add(globalPanel);
      
      setTitle("Remove imported WSDL files");
      pack();
      setResizable(false);
      
      // Centering the dialog
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

      setLocation(((int) screen.getWidth())/2 - getWidth()/2,
                  ((int) screen.getHeight())/2 - getHeight()/2);
      
      // Modal: the constructor does not return until remove_actionPerformed or cancel disposes the
      // dialog.
      setVisible(true);
    }

    final void remove_actionPerformed() {
      Object[] chosen = list.getSelectedValues();

      // With nothing selected the button does nothing and the dialog stays open.
      if (chosen != null && chosen.length > 0) {
        for (int i = 0; i < chosen.length; i++) {
          String location = (String) chosen[i];

          String namespace = (String) revertMappings.get(location);
          Map fileMap = (Map) theFiles.get(namespace);

          // Only the location is removed; the namespace key stays in theFiles, possibly with an
          // empty map, and the summary then shows "No file associated" for it.
          fileMap.remove(location);
        }

        dispose();
      }
    }

    final void cancel_actionPerformed() {
      dispose();
    }
  }

  /**
   * Asks for one WSDL, a local file or an http URL, parses it and stores its Definition in the
   * shared files map under the WSDL's target namespace.
   */
  static class AddDialog extends JDialog {
    private Map theFiles;

    private JPanel cards;
    /**
     * Names of the three cards in the cards panel: file chooser, URL form and progress display.
     */
    private static final String LOCAL = "LOCAL";
    private static final String REMOTE = "REMOTE";
    private static final String PROGRESS = "PROGRESS";
    
    private JRadioButton localButton;
    private JRadioButton networkButton;

    private JFileChooser fileChooser;

    private JTextField url;

    private JLabel progressInfos;
    private JProgressBar progressBar;

    // Main dialog this one belongs to
    private final WSDLFileLocation owner;
    
    public AddDialog(WSDLFileLocation owner, JDialog dialogOwner, Map theFiles) {
      super(dialogOwner, true);
      
      this.owner = owner;

      setName("WSDLFileLocation_AddDialog");
      
      this.theFiles = theFiles;
      
      try {
        init();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    private void init() throws Exception {
      GridPanelFactory gpf = new GridPanelFactory();

      // Local is selected at start, matching the LOCAL card, which is shown first because it is
      // added first to the CardLayout.
      localButton = new JRadioButton("local file", true);
      networkButton = new JRadioButton("network resource", false);
      
  		localButton.setName("WSDLFileLocation_AddDialog_localButton");
  		networkButton.setName("WSDLFileLocation_AddDialog_networkButton");

      localButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setLocalSelected();
        }
      });
      networkButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setRemoteSelected();
        }
      });

      ButtonGroup buttonGroup = new ButtonGroup();
      buttonGroup.add(localButton);
      buttonGroup.add(networkButton);

      JPanel selectionPanel = new JPanel();
      selectionPanel.setName("WSDLFileLocation_AddDialog_typeButtons");
      selectionPanel.add(localButton);
      selectionPanel.add(networkButton);

      selectionPanel.setBorder(BorderFactory.createTitledBorder("File type"));

      // Opens where the last add left off; add_actionPerformed writes the chooser's directory back
      // to Settings.currentDirectory.
      fileChooser = new JFileChooser(Settings.currentDirectory);

      fileChooser.setName("WSDLFileLocation_AddDialog_fileChooser");
      
      // The chooser's own buttons are hidden; this dialog's Add button reads getSelectedFile
      // instead.
      fileChooser.setControlButtonsAreShown(false);
      fileChooser.setMultiSelectionEnabled(false);
      fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Filter wsdl_filter = new Filter("wsdl", "WSDL source file (*.wsdl)");
      fileChooser.addChoosableFileFilter(wsdl_filter);

      JPanel remotePanel = new JPanel();
      remotePanel.setName("WSDLFileLocation_AddDialog_remotePanel");

      JLabel jlabel = new JLabel("URL :");
      JLabel fixtxt = new JLabel("http://", JLabel.TRAILING);
      url = new JTextField(20);

      url.setName("WSDLFileLocation_AddDialog_url");

      JPanel utf = gpf.newConstrainedGridPanel(new Component[] {jlabel, Box.createRigidArea(new Dimension(1, 1)), fixtxt, url},
                                               2,
                                               5, 5);
  		utf.setName("WSDLFileLocation_AddDialog_form");

      JPanel utf2 = gpf.newConstrainedGridPanel(new Component[] {Box.createVerticalGlue(), utf, Box.createVerticalGlue()},
                                                1,
                                                0, 0);
  		utf2.setName("WSDLFileLocation_AddDialog_formPanel");

      JButton addButton = new JButton("Add");
      JButton cancelButton = new JButton("Cancel");

      addButton.setName("WSDLFileLocation_AddDialog_add");
      cancelButton.setName("WSDLFileLocation_AddDialog_cancel");

      addButton.setPreferredSize(cancelButton.getPreferredSize());

      // Callback
      addButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          add_actionPerformed();
        }
      });
      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cancel_actionPerformed();
        }
      });

      JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttonsPanel.setName("WSDLFileLocation_AddDialog_controlButtons");
      buttonsPanel.add(addButton);
      buttonsPanel.add(cancelButton);

      progressInfos = new JLabel("");
      progressBar = new JProgressBar(0, 100);
      progressBar.setStringPainted(true);
      
      JPanel progressPanel = gpf.newConstrainedGridPanel(new Component[] {Box.createVerticalGlue(), progressInfos, progressBar, Box.createVerticalGlue()},
                                                         1, 10, 10);

      cards = new JPanel(new CardLayout());
      cards.setName("WSDLFileLocation_AddDialog_cards");
      
      cards.add(fileChooser, LOCAL);
      cards.add(utf2, REMOTE);
      cards.add(progressPanel, PROGRESS);

      cards.setBorder(BorderFactory.createTitledBorder("File location"));

      /* To prevent resize operation between two card */
      Dimension preferredSizeFC = fileChooser.getPreferredSize();
      Dimension preferredSizeURL = url.getPreferredSize();
      Dimension preferredSizeProgress = progressBar.getPreferredSize();

      // Caps the URL field and progress bar at the chooser's preferred width so switching cards
      // does not resize the non-resizable dialog.
      url.setMaximumSize(new Dimension(preferredSizeFC.width, preferredSizeURL.height));
      progressBar.setMaximumSize(new Dimension(preferredSizeFC.width, preferredSizeProgress.height));

      JPanel globalPanel = gpf.newConstrainedGridPanel(new Component[] {selectionPanel, cards},
                                                       1, 10, 10);

  		globalPanel.setName("WSDLFileLocation_AddDialog_locationPanel");
  		
      JPanel rgPanel = new JPanel(new BorderLayout());
      rgPanel.setName("WSDLFileLocation_AddDialog_dialogPanel");

      rgPanel.add(globalPanel, BorderLayout.CENTER);
      rgPanel.add(buttonsPanel, BorderLayout.SOUTH);

      getContentPane().add(rgPanel);
      
      pack();
      setTitle("Add WSDL");
      setResizable(false);
      
      // Centering the dialog
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

      setLocation(((int) screen.getWidth())/2 - getWidth()/2,
                  ((int) screen.getHeight())/2 - getHeight()/2);
      
      // Modal: the constructor blocks here until Add or Cancel disposes the dialog.
      setVisible(true);
    }

    final void setLocalSelected() {
      ((CardLayout) cards.getLayout()).show(cards, LOCAL);
    }

    final void setRemoteSelected() {
      ((CardLayout) cards.getLayout()).show(cards, REMOTE);
    }

    final void add_actionPerformed() {
      try {
        if (localButton.isSelected()) {
          File selectedFile = fileChooser.getSelectedFile();
          // The directory is saved even when no file is selected.
          Settings.currentDirectory = fileChooser.getCurrentDirectory();
          // No selected file, or an empty URL below, adds nothing and the dialog still closes at
          // the end.
          if (selectedFile != null) {
            loadLocal(selectedFile);
          }
        } else if (networkButton.isSelected()) {
          String uri = url.getText();
          if (uri != null && !uri.equals("")) {
            loadRemote("http://" + uri);
          }
        }
      } catch (FileNotFoundException fnf) {
        JOptionPane.showMessageDialog(this, "File not found", "Error", JOptionPane.ERROR_MESSAGE);
        dispose();
        return;
      } catch (MalformedURLException mue) {
        JOptionPane.showMessageDialog(this, mue.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        dispose();
        return;
      } catch (WSDLException wex) {
        JOptionPane.showMessageDialog(this, wex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        dispose();
        return;
      }

      dispose();
    }

    /**
     * Parses location with a reader set up like the one in the outer constructor and files the
     * result under its namespace in theFiles; parse failures propagate as WSDLException before
     * anything is added.
     */
    private void loadWSDL(String location)
      throws WSDLException {
      setProgressInfos("Checking if the file conforms to WSDL");
      
      // Progress steps (10, 40, 80, 100) are queued with invokeLater rather than set directly.
      setProgressBar(10);
      
      WSDLFactory factory = WSDLFactory.newInstance("com.ibm.wsdl.factory.WSDLFactoryImpl");
      WSDLReader reader = factory.newWSDLReader();
        
      reader.setExtensionRegistry(factory.newPopulatedExtensionRegistry());
      reader.setFeature("javax.wsdl.verbose", false);
      reader.setFeature("javax.wsdl.importDocuments", true);

      // Register partner link type extension
      ExtensionRegistry extReg = reader.getExtensionRegistry();
      PartnerLinkTypeSerializer sp = new PartnerLinkTypeSerializer();

      extReg.registerDeserializer(Definition.class,
                                  PartnerLinkType.qName, sp);
      extReg.registerSerializer(Definition.class,
                                PartnerLinkType.qName, sp);
      extReg.mapExtensionTypes(Definition.class,
                               PartnerLinkType.qName,
                               PartnerLinkTypeImpl.class);
        
      setProgressBar(40);

      Definition def = reader.readWSDL(location);

      setProgressBar(80);
      
      String def_ns = def.getTargetNamespace();

      Map nsMap = null;

      // A WSDL with no target namespace is filed under the fixed key urn:nonamespace.
      if (def_ns == null) {
        nsMap = (Map) theFiles.get("urn:nonamespace");

        if (nsMap == null) {
          nsMap = new HashMap();
          theFiles.put("urn:nonamespace", nsMap);
        }
      } else {
        nsMap = (Map) theFiles.get(def_ns);

        if (nsMap == null) {
          nsMap = new HashMap();
          theFiles.put(def_ns, nsMap);
        }
      }

      // Adding the same location again replaces its earlier Definition, so a namespace never lists
      // a location twice.
      nsMap.put(location, def);

      setProgressBar(100);
    }

    private void loadLocal(File file)
      throws FileNotFoundException, WSDLException {
      setProgressBar(0);
      setProgressInfos("Initialization");
      ((CardLayout) cards.getLayout()).show(cards, PROGRESS);

      // A missing file becomes FileNotFoundException, which add_actionPerformed reports as "File
      // not found".
      if (file.exists()) {
        // The location key is the file's URI string, for example file:/home/u/a.wsdl, the same
        // form the constructor compares against cache locations.
        loadWSDL(file.toURI().toString());
      } else {
        throw new FileNotFoundException();
      }
    }

    private void loadRemote(String uri)
    throws MalformedURLException, WSDLException {
      setProgressBar(0);
      setProgressInfos("Initialization");
      ((CardLayout) cards.getLayout()).show(cards, PROGRESS);
      
      loadWSDL(new URL(uri).toString());
    }

    final void cancel_actionPerformed() {
      dispose();
    }

    /**
     * Queues the progress bar update on the event thread.
     */
    private void setProgressBar(int total) {
      SwingUtilities.invokeLater(new SetProgressBar(progressBar, total));
    }

    /**
     * Queues the label text update on the event thread.
     */
    private void setProgressInfos(String txt) {
      SwingUtilities.invokeLater(new SetJLabelText(progressInfos, txt));
    }
    
    /**
     * Sets the given text on the given label when run on the event thread.
     */
    private class SetJLabelText implements Runnable {
      private String text;
      private JLabel label;

      public SetJLabelText(JLabel label, String text) {
        this.label = label;
        this.text = text;
      }

      public void run() {
        label.setText(text);
      }
    }

    /**
     * Sets the given value on the given progress bar when run on the event thread.
     */
    private class SetProgressBar implements Runnable {
      private int value;
      private JProgressBar pb;

      public SetProgressBar(JProgressBar pb, int value) {
        this.pb = pb;
        this.value = value;
      }
      
      public void run() {
        pb.setValue(value);
      }
    }
  }

  /**
   * A simple editor pane updater, setting the HTML content of
   * the editor pane associated (by composition) to the class
   * WSDLFileLocation. Meant to be run on the event-dispatching thread.
   */
  private class EditorPaneUpdater implements Runnable {
    /**
     * The full HTML document built by updateMyView, kept until run applies it.
     */
    private String htmlPage;
    private JEditorPane ep;

    public EditorPaneUpdater(JEditorPane ep, String htmlPage) {
      this.htmlPage = htmlPage;
      this.ep = ep;
    }
    
    public void run() {
      ep.setText(htmlPage);
    }
  }
}
