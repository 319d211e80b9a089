/*
 * Panel for entering a package name: a banner image and title on top, and below them a one-row
 * form with a label and a text field laid out on a grid bag. getPackageName returns whatever the
 * field holds at the moment it is called, so the text is read live rather than kept when the panel
 * is closed.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PackageName extends JPanel {

    JTextField packageNameField;

    String packageName = "";

    public PackageName() {

        JPanel pnlPackageName = new JPanel();
        JPanel pnlBar = new JPanel();

        //-Make label as center of Selection Panel
        JLabel lblBar = new JLabel(new ImageIcon("image/bar.jpg"));
        pnlBar.setLayout(new BorderLayout());
        pnlBar.add(lblBar, BorderLayout.CENTER);
        JPanel pnlTitle = new JPanel();

        JLabel title = new JLabel("    Create New Package");
        // A font name that matches no installed family makes AWT fall back to its default logical
        // font.
        title.setFont(new Font(" ", Font.BOLD | Font.ITALIC, 15));
        pnlTitle.setLayout(new BorderLayout());
        pnlTitle.add(title);
        pnlPackageName.setLayout(new BorderLayout());
        pnlPackageName.add(pnlBar, BorderLayout.NORTH);
        pnlPackageName.add(new JLabel(" "), BorderLayout.CENTER);
        pnlPackageName.add(pnlTitle, BorderLayout.SOUTH);

        //-Make center panel
        JPanel pnlCENTER = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pnlCENTER.setLayout(gridbag);

        // Continuous Column for pnlCENTER
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.125;
        // Eight blank labels in row 0, each with weight 0.125 (summing to 1.0), split the extra
        // width into eight equal columns, so later gridwidth values are fractions of the width:
        // the label's 3 columns take 3/8 and the field's 5 take 5/8.
        for (int i = 0; i < 8; i++) {
            JLabel blank = new JLabel(" ");
            c.gridx = i;
            c.gridy = 0;
            gridbag.setConstraints(blank, c);
            pnlCENTER.add(blank);
        }

        c.weightx = 0.125;

        //-Label for Input Package Name
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = 3;
        // These insets (20 top, 15 left) stay in c and so also apply to the text field placed
        // next.
        c.insets = new Insets(20, 15, 0, 0);
        JLabel lblPackageName = new JLabel("Package Name:");
        gridbag.setConstraints(lblPackageName, c);
        pnlCENTER.add(lblPackageName);

        //-Text for Input Package Name
        c.gridx = 3;
        c.gridy = 1;
        // The field spans columns 3 to 7.
        c.gridwidth = 5;
        packageNameField = new JTextField();
        gridbag.setConstraints(packageNameField, c);
        pnlCENTER.add(packageNameField);

        this.setLayout(new BorderLayout());
        this.add(pnlPackageName, BorderLayout.NORTH);
        this.add(pnlCENTER, BorderLayout.CENTER);

    }

    public String getPackageName() {
        return packageNameField.getText();
    }

}
