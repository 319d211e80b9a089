package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Class-extraction step: methods on the left, move buttons in the middle, classes on the right,
 * all placed with absolute bounds.
 */
public class MethodExtractorPanel4 extends JPanel {

    public static final ImageIcon ICON_ADD = new ImageIcon("image/TB_RIGHT_ARROW.GIF");
    public static final ImageIcon ICON_MINUS = new ImageIcon("image/TB_LEFT_ARROW.GIF");
    
    JPanel pnlBody = new JPanel();
    JPanel pn_left = new JPanel();
    JPanel pn_right = new JPanel();
    JPanel pn_button = new JPanel();
    TitledBorder titleMethods , titleClasses, titleType;
    JComboBox combo;
    String comboData [] = {"cluster1","cluster2","cluster3"};
    JLabel lbl_comboTitle = new JLabel("Servlet Clusters");
    JList list_left = new JList();
    JList list_right = new JList();
    String leftData [] = {"Method1","Method2"};
    String leftData2 [] = {"Method3","Method4"};
    JButton btn1 = new JButton("ONE",ICON_ADD);
    JButton btn2 = new JButton("ONE",ICON_MINUS);
    JButton btn3 = new JButton("ALL",ICON_ADD);
    JButton btn4 = new JButton("ALL",ICON_MINUS);
    ButtonGroup btnGrp = new ButtonGroup();
    JRadioButton radio_sql , radio_non;

    TitledBorder  titleClass;

    public MethodExtractorPanel4(){

        setLayout(new BorderLayout());
        titleClass = new TitledBorder(BorderFactory.createEtchedBorder(), "Class Extraction");
        titleClass.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleClass.setTitleColor(Color.black);
        pnlBody.setBorder(titleClass);

        // Null layout: the setBounds calls below fix every child's position and size, and nothing
        // resizes with the dialog.
        pnlBody.setLayout(null);

        combo = new JComboBox(comboData);
        combo.setFont(new Font("SansSerif", Font.PLAIN, 11));
        combo.setForeground(Color.black);

        radio_sql = new JRadioButton("SQL class",true);
        radio_non = new JRadioButton("Non-SQL class");

        radio_sql.setFont(new Font("SansSerif", Font.PLAIN, 11));
        radio_sql.setForeground(Color.black);

        radio_non.setFont(new Font("SansSerif", Font.PLAIN, 11));
        radio_non.setForeground(Color.black);


        titleMethods = new TitledBorder(BorderFactory.createEtchedBorder(), "Methods");
        titleMethods.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleMethods.setTitleColor(Color.black);
        pn_left.setBorder(titleMethods);

        // Horizontal plan at 10px spacing: left 10..200, buttons 210..305, right 315..505. This
        // fits the 520px width set for this step.
        pn_left.setBounds(10,15,190,230);
        pn_left.setLayout(new BorderLayout());

        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(3,1));
        lbl_comboTitle.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl_comboTitle.setForeground(Color.black);
        panel.add(lbl_comboTitle);
        panel.add(combo);
        // Empty label fills the third row of the 3x1 grid, so the title and combo take only two
        // thirds of the height.
        panel.add(new JLabel(""));

        list_left.setListData(leftData);
        list_right.setListData(leftData2);
        pn_left.add(panel,"North");
        pn_left.add(new JScrollPane(list_left),BorderLayout.CENTER);

        pn_button.setBounds(210,115,95,110);
        // Four rows with a 7px vertical gap: ONE right, ONE left, ALL right, ALL left, in add
        // order.
        pn_button.setLayout(new GridLayout(4,1,0,7));
        btn1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn1.setForeground(Color.black);
        btn2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn2.setForeground(Color.black);
        btn3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn3.setForeground(Color.black);
        btn4.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn4.setForeground(Color.black);

        pn_button.add(btn1);
        pn_button.add(btn2);
        pn_button.add(btn3);
        pn_button.add(btn4);

        
        titleClasses = new TitledBorder(BorderFactory.createEtchedBorder(), "Classes");
        titleClasses.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleClasses.setTitleColor(Color.black);
        pn_right.setBorder(titleClasses);

        pn_right.setBounds(315,15,190,230);
        pn_right.setLayout(new BorderLayout());


        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        titleType = new TitledBorder(BorderFactory.createEtchedBorder(), "Class Type");
        titleType.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleType.setTitleColor(Color.black);
        panel1.setLayout(new GridLayout(2,1));
        panel1.setBounds(10,15,65,40);
        panel1.add(radio_sql);
        panel1.add(radio_non);
        // The group makes the two radios mutually exclusive. "SQL class" starts selected from its
        // constructor.
        btnGrp.add(radio_sql);
        btnGrp.add(radio_non);
        panel1.setBorder(titleType);
        pn_right.add(panel1,"North");

        pn_right.add(new JScrollPane(list_right),BorderLayout.CENTER);

        pnlBody.add(pn_left);
        pnlBody.add(pn_button);
        pnlBody.add(pn_right);

        add(pnlBody);


    }

}
