/*
 * Runs a six-step modal wizard that shows one step panel at a time in the center of the dialog,
 * above a button bar. Next first hands the coming panel the data it needs from earlier panels
 * (carryUserChoice) and then lays it out (saveUserInteraction). Prev only lays out the earlier
 * panel and passes nothing to it. The current step is kept in the static pnIndex, which each new
 * dialog resets to 1. Apply stores the last panel's bean tree and closes the dialog; because the
 * dialog is modal, the constructor returns only after it closes, and the caller then reads
 * getExtractedBeans.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

public class MethodExtractorDialog extends JDialog implements ActionListener{
    Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();


    /**
     * One panel per step, created once with the dialog and afterwards only swapped in and out, so
     * their contents last as long as the dialog.
     */
    MethodExtractorPanel1 pn_index1 = new MethodExtractorPanel1();
    MethodExtractorPanel2 pn_index2 = new MethodExtractorPanel2();
    MethodExtractorPanel3 pn_index3 = new MethodExtractorPanel3();
    MethodExtractorPanel4 pn_index4 = new MethodExtractorPanel4();
    MethodExtractorPanel5 pn_index5 = new MethodExtractorPanel5();
    MethodExtractorPanel6 pn_index6 = new MethodExtractorPanel6();


    /**
     * saveUserInteraction refills this bar for each step, so which buttons appear depends on the
     * step, not only which are enabled.
     */
    JPanel pn_button = new JPanel();

    public static final ImageIcon ICON_pre = new ImageIcon("image/navigation/back16.gif");
    public static final ImageIcon ICON_next = new ImageIcon("image/navigation/Forward16.gif");
    public static final ImageIcon ICON_apply = new ImageIcon("image/compose-modified.gif");
    public static final ImageIcon ICON_cancel = new ImageIcon("image/edit_redo.gif");
    JButton btn_prev = new JButton("Prev",ICON_pre);
    JButton btn_apply = new JButton("Apply",ICON_apply);
    JButton btn_next = new JButton("Next",ICON_next);
    JButton btn_cancel = new JButton("Cancel",ICON_cancel);

    /**
     * The current step, from 1 to 6. Because it is static, every dialog of this class shares it,
     * and each constructor sets it back to 1.
     */
    static int pnIndex;

    TitledBorder titleMethod ;

    /**
     * The beans, with their methods, kept by Apply; null until then.
     */
    DefaultMutableTreeNode extractedBeans;

    public MethodExtractorDialog(JFrame parent) {
        // The true argument makes the dialog modal, so the setVisible call at the end of this
        // constructor does not return until the dialog is hidden.
        super(parent, "Extraction", true);
        pnIndex = 1;
        getContentPane().setLayout(new BorderLayout());
        
        pn_button.setLayout(new FlowLayout(FlowLayout.RIGHT));
        pn_button.add(btn_next);
        pn_button.add(btn_cancel);
        
        btn_prev.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn_prev.setActionCommand("Prev");
        btn_prev.setForeground(Color.black);
        btn_prev.setSize(100,20);

        btn_apply.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn_apply.setActionCommand("Apply");
        btn_apply.setForeground(Color.black);
        btn_apply.setSize(100,20);

        btn_next.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn_next.setActionCommand("Next");
        btn_next.setForeground(Color.black);
        btn_next.setSize(100,20);

        btn_cancel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn_cancel.setActionCommand("Cancel");
        btn_cancel.setForeground(Color.black);
        btn_cancel.setSize(100,20);

        btn_prev.addActionListener(this);
        btn_apply.addActionListener(this);
        btn_next.addActionListener(this);
        btn_cancel.addActionListener(this);



        saveUserInteraction(pnIndex);
        getContentPane().add(pn_index1, "Center");
        getContentPane().add(pn_button, "South");
        // Once this call returns, extractedBeans holds the Apply result, or stays null if the
        // dialog was closed any other way.
        setVisible(true);
    }
    

    /**
     * Dispatches on the action command each button was given in the constructor; a command
     * matching none of the four is ignored.
     */
    public void actionPerformed(ActionEvent e){
        if(e.getActionCommand() == "Prev"){
            // Step 1 shows no Prev button, and this guard also keeps pnIndex from going below 1.
            if(pnIndex >= 2){
                pnIndex--;
                saveUserInteraction(pnIndex);
            }
        }
         else if(e.getActionCommand() == "Apply"){
            // Apply keeps the beans the last step shows; Cancel just closes the dialog.
            extractedBeans = pn_index6.beanNode.getTreeNode();
            dispose();
        }  
         else if(e.getActionCommand() == "Next"){
            // Step 6 leaves Next out of the bar, and this guard keeps pnIndex at most 6 either
            // way.
            if(pnIndex < 6){
                pnIndex++;
                // The order matters: the next panel receives its data before it is laid out and
                // repainted, so it appears already filled from the earlier steps.
                carryUserChoice(pnIndex);
                saveUserInteraction(pnIndex);
            }
        }
         else if(e.getActionCommand() == "Cancel"){
            dispose();
        }
        
    }


    /**
     * Hands the step about to be shown what the user chose in the step before it.
     */
    private void carryUserChoice(int pnIndex) {
        // Steps 3 and 4 both read step 2's clusters, and steps 5 and 6 both read step 4's classes.
        // Nothing is read from step 3 or step 5, so those two steps only display data.
        switch(pnIndex){
            case 2:
                pn_index2.setProject(pn_index1.getProject());
                break;
            case 3:
                pn_index3.setClusters(pn_index2.getClusterNames(), pn_index2.getClusters());
                break;
            case 4:
                pn_index4.setClusters(pn_index2.getClusterNames(), pn_index2.getClusters());
                break;
            case 5:
                pn_index5.setExtractedClasses(pn_index4.getExtractedClassNames(), pn_index4.getClassMethods());
                break;
            case 6:
                // Step 6 also receives getMethodNodes, the table from each listed method string to
                // its parsed method.
                pn_index6.setExtractedBeans(pn_index4.getExtractedClassNames(), pn_index4.getClassMethods(),
                        pn_index4.getMethodNodes());
                break;
        }
    }

    /**
     * Null until Apply is pressed; callers read it after the constructor has returned.
     */
    public DefaultMutableTreeNode getExtractedBeans() {
        return extractedBeans;
    }

    /**
     * Shows step pnIndex (the parameter shadows the field). It removes the other five panels, adds
     * this one at the center and sets which buttons are enabled. For steps 1, 2, 5 and 6 it also
     * rebuilds the button bar. Finally it gives the dialog a fixed size and screen position for
     * that step.
     */
    private void saveUserInteraction(int pnIndex) {
         Container  container = getContentPane();
         container.validate();
        switch(pnIndex){
            case 1:
                controlButton("btn_next",true);
                controlButton("btn_cancel",true);
                remove(pn_index2);
                remove(pn_index3);
                remove(pn_index4);
                remove(pn_index5);
                remove(pn_index6);
                getContentPane().add(pn_index1, "Center");
                pn_button.removeAll();
                pn_button.add(btn_next);
                pn_button.add(btn_cancel);
                getContentPane().add(pn_button,"South");
                // Each step has its own fixed size and screen position; step 1 holds only the
                // project combo.
                setSize(310,200);
                setLocation(357,284) ;
                validate();
                break;
               case 2:
                controlButton("btn_prev",true);
                // Apply is shown but disabled in steps 2 to 5; only step 6 enables it, so beans
                // can be taken only from the last panel.
                controlButton("btn_apply",false);
                controlButton("btn_next",true);
                controlButton("btn_cancel",true);
                remove(pn_index1);
                remove(pn_index3);
                remove(pn_index4);
                remove(pn_index5);
                remove(pn_index6);
                pn_button.removeAll();
                pn_button.add(btn_prev);
                pn_button.add(btn_apply);
                pn_button.add(btn_next);
                pn_button.add(btn_cancel);
                getContentPane().add(pn_index2, "Center");
                setSize(800,600);
                setLocation(112,84) ;
                validate();
                break;
            // Steps 3 and 4 leave the bar as it is. They are reached only from steps 2 to 5, and
            // each of those leaves Prev, Apply, Next and Cancel in the bar.
            case 3:
                controlButton("btn_prev",true);
                controlButton("btn_apply",false);
                controlButton("btn_next",true);
                controlButton("btn_cancel",true);
                remove(pn_index1);
                remove(pn_index2);
                remove(pn_index4);
                remove(pn_index5);
                remove(pn_index6);
                getContentPane().add(pn_index3, "Center");
                setSize(520,310);
                setLocation(252,229) ;
                validate();
                break;
            case 4:
                controlButton("btn_prev",true);
                controlButton("btn_apply",false);
                controlButton("btn_next",true);
                controlButton("btn_cancel",true);
                remove(pn_index1);
                remove(pn_index2);
                remove(pn_index3);
                remove(pn_index5);
                remove(pn_index6);
                getContentPane().add(pn_index4, "Center");
                setSize(520,310);
                setLocation(252,229) ;
                validate();
                break;
           case 5:
                controlButton("btn_prev",true);
                controlButton("btn_apply",false);
                controlButton("btn_next",true);
                controlButton("btn_cancel",true);
                remove(pn_index1);
                remove(pn_index2);
                remove(pn_index3);
                remove(pn_index4);
                remove(pn_index6);
                pn_button.removeAll();
                pn_button.add(btn_prev);
                pn_button.add(btn_apply);
                pn_button.add(btn_next);
                pn_button.add(btn_cancel);
                getContentPane().add(pn_index5, "Center");
                setSize(400,300);
                setLocation(314,234) ;
                validate();
                break;
           case 6:
                controlButton("btn_prev",true);
                controlButton("btn_apply",true);
                controlButton("btn_next",true);
                controlButton("btn_cancel",true);
                remove(pn_index1);
                remove(pn_index2);
                remove(pn_index3);
                remove(pn_index4);
                remove(pn_index5);
                pn_button.removeAll();
                // Next is not added back at the last step, leaving Apply and Cancel as the ways
                // out.
                pn_button.add(btn_prev);
                pn_button.add(btn_apply);
                pn_button.add(btn_cancel);
                getContentPane().add(pn_index6, "Center");
                setSize(600,500);
                setLocation(212,94) ;
                validate();
                break;

        }
        // Swapping children does not redraw the dialog by itself: validate lays out the newly
        // added panel, and repaint clears what the removed one drew.
        container.validate();
        container.repaint();
        
    }

    /**
     * Enables or disables one of the four buttons, chosen by its field name; any other name
     * changes nothing.
     */
    public void controlButton(String buttonName, boolean state){

       if(buttonName.equals("btn_prev")){
           btn_prev.setEnabled(state);
       }
          else if(buttonName.equals("btn_apply")){
           btn_apply.setEnabled(state);
       }
           else if(buttonName.equals("btn_next")){
           btn_next.setEnabled(state);
       }
            else if(buttonName.equals("btn_cancel")){
           btn_cancel.setEnabled(state);
       }

    }


    

}
