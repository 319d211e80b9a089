/*
 * Step 1 of the extraction wizard: a titled panel with a label above a combo box listing a single
 * project name, whose selection the dialog hands to step 2 when Next is pressed.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * First wizard step: project selection. The project open in the main window is the one parsed.
 */
public class MethodExtractorPanel1  extends JPanel {

    JLabel lbl_Choose = new JLabel("Please Choose Project",JLabel.CENTER);
    TitledBorder titleProject = new TitledBorder("Component Extraction");
    /**
     * The name is fetched once, when the panel is created together with the dialog.
     */
    String[] sProject ={ProjectName.getProjectName()};
    JComboBox cboProject = new JComboBox(sProject);
    JPanel pn1 = new JPanel();


    public MethodExtractorPanel1(){
        setLayout(new BorderLayout());
        titleProject.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleProject.setTitleColor(Color.black);
        pn1.setBorder(titleProject);

        lbl_Choose.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lbl_Choose.setForeground(Color.black);
        
        cboProject.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cboProject.setForeground(Color.black);
        pn1.setLayout(new BorderLayout());
        pn1.add(lbl_Choose, BorderLayout.CENTER);
        pn1.add(cboProject, BorderLayout.SOUTH);
        add(pn1, "Center");
        
    }

    public String getProject() {
        // A combo box built from a non-empty array starts with its first item selected, so this
        // returns that project name even if the user changes nothing.
        return (String) cboProject.getSelectedItem();
    }

}
