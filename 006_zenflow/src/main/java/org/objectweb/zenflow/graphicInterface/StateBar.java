/*
 * Status strip laid out left to right: a stretchable message field, a cursor-coordinate field and
 * a fixed 5-pixel spacer. setState writes a message and can bring back the previous text after a
 * delay; setMouse shows pointer coordinates.
 */
package org.objectweb.zenflow.graphicInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/* This class manages a state field and a cursor position field */
public class StateBar extends JPanel {
    JLabel state = new JLabel();
    /**
     * Text that was shown before the latest setState call; the delayed restore writes it back.
     */
    String last_state;
    JPanel jPanel1 = new JPanel();
    JLabel dimensionLabel = new JLabel();
    public StateBar() {
        this.setName("StateBar");
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The 32767 maximum width lets the message label take all spare width under BoxLayout, while
     * the spacer is held at 5 pixels.
     */
    private void jbInit() throws Exception {
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        state.setForeground(Color.darkGray);
        state.setBorder(BorderFactory.createEtchedBorder());
        state.setMaximumSize(new Dimension(32767, 18));
        state.setPreferredSize(new Dimension(150, 18));
        state.setText("");
        this.setPreferredSize(new Dimension(500, 18));
        jPanel1.setMaximumSize(new Dimension(5, 18));
        jPanel1.setMinimumSize(new Dimension(5, 18));
        jPanel1.setPreferredSize(new Dimension(5, 18));
        dimensionLabel.setBorder(BorderFactory.createEtchedBorder());
        dimensionLabel.setMaximumSize(new Dimension(36, 18));
        dimensionLabel.setMinimumSize(new Dimension(36, 18));
        dimensionLabel.setPreferredSize(new Dimension(100, 18));
        dimensionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dimensionLabel.setToolTipText("");
        dimensionLabel.setText("");
        this.add(state, null);
        this.add(dimensionLabel, null);
        this.add(jPanel1, null);
    }
    
    /** Set the state bar message
     @param mess message that will appear in the state field
     @param pooling if this option is true the previous message is restored after 4 seconds */
    public void setState(String mess, boolean pooling) {
        // All calls share this field, so a second call made before the timer fires replaces it,
        // and the restore then shows the text from just before the latest call.
        last_state = state.getText();
        state.setText("  "+mess);
        if (pooling) {
            // invokeLater creates and starts the timer on the event dispatch thread.
            SwingUtilities.invokeLater( new Runnable() {
                
                public void run() {
                    // After 4000 ms the timer's action runs on the event dispatch thread and puts
                    // back the saved text.
                    Timer timer = new Timer(4000, new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            state.setText(last_state);
                        }
                    });
                    // The timer fires a single time, so the saved text is restored only once.
                    timer.setRepeats(false);
                    timer.start();
                }
            });
        }
    }
    
    
    /** 
     *  set the cursor position in the stateBar
     */
    public void setMouse(int x, int y ){
        // A negative coordinate clears the field, for example when the pointer leaves the area;
        // (12, 40) shows "[12,40]".
        if( x < 0 || y < 0 ){
            dimensionLabel.setText("");
        } else {
            dimensionLabel.setText( "[" + x + "," + y + "]");
        }
    }
}
