/*
 * Shows a small progress dialog while a background thread analyses the Java source paths held by
 * MainParser in four steps. step1 writes a temp file for each path, plus an HTML file for
 * servlets, and collects bare class names in vFileName; step2 adds those names to the shared
 * MainParser.vUserClassInfo; step3 runs a Parser on each name; step4 runs the line-based
 * extractors on each full path in vPathName. The steps must run in this order, since steps 2 and 3
 * read what step1 collected. The DBConnection given to the constructor is passed to the parsers in
 * steps 3 and 4.
 */
package ui;

import Database.DBConnection;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import parser.CamFile;
import parser.Parsing;
import parser.ParsingHTML;
import parser.ParsingSQL;
import parser.ParsingServlet;
import parser.mainParser.GenHTMLFile;
import parser.mainParser.MainParser;
import parser.mainParser.Parser;
import parser.mainParser.TempFile;

public class ParserProgressBar extends JDialog implements Runnable {

    JProgressBar progressBar = new JProgressBar();
    JLabel lblStatus = new JLabel("Status", SwingConstants.CENTER);
    JLabel lblPath = new JLabel();

    MainParser mainParser;
    String pathName;

    DBConnection dbCon;

    MainPanel mainPanel;

    boolean isServlet = false;

    public ParserProgressBar(
            JFrame pFrame,
            String pSubject,
            boolean pFlag,
            MainParser mainParser,
            DBConnection dbCon,
            MainPanel mainPanel) {

        super(pFrame, pSubject, pFlag);
        this.dbCon = dbCon;
        this.mainPanel = mainPanel;
        this.mainParser = mainParser;
        this.pathName = pathName;

        progressBar = new JProgressBar(0, 100);
        progressBar.setForeground(Color.BLUE); // Color of ProgressBar
        progressBar.setBackground(Color.RED);

        lblStatus.setFont(new Font("SansSerif", Font.BOLD, 11));
        lblStatus.setForeground(Color.BLACK);

        lblPath.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblPath.setForeground(Color.BLACK);

        getContentPane().setLayout(null);
        progressBar.setBounds(12, 30, 215, 32);
        lblStatus.setBounds(12, 6, 215, 21);
        lblPath.setBounds(12, 65, 215, 21);

        getContentPane().add(lblStatus, null);
        getContentPane().add(lblPath, null);
        getContentPane().add(progressBar, null);

        setSize(245, 120);

        setResizable(false);
        setLocation(getX() + 400, getY() + 300);
        setVisible(true);
    }

    /**
     * Runs the four steps in order with short pauses, then closes the dialog and reports
     * completion over mainPanel.
     */
    public void run() {
        try {
            delayTime(20); // delay for 20 ms
            step1(); // Call step1()
            step2(); // Call step2()
            step3(); // Call step3()
            step4(); // Call step4()
            delayTime(10);

            this.dispose();
            JOptionPane.showMessageDialog(mainPanel, "Analyzation Complete!", "Confirm", JOptionPane.INFORMATION_MESSAGE);
            Thread.currentThread().interrupt(); // Stop the thread

        } catch (Exception e) {
            e.printStackTrace();
            this.dispose();
            JOptionPane.showMessageDialog(mainPanel, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    } //end of run

    /**
     * Filled by step1: vPathName with the full source paths, vFileName with the class names taken
     * from them; step1 appends to vFileName without clearing it.
     */
    Vector vFileName = new Vector();
    Vector vPathName = new Vector();

    public void step1() throws Exception {

        lblStatus.setText("Source files analyzing...");
        delayTime(20);
        vPathName = mainParser.getJavaPathNames();
        for (int i = 0; i < vPathName.size(); i++) {
            // The bar climbs from 5 to 100 within each file, so it shows progress through the
            // current file, not through the whole list.
            progressBar.setValue(5);
            delayTime(10);
            String strFileName = mainParser.getJavaPathNames().elementAt(i).toString();
            // For example, "src/Foo.java" gives "Foo". A name without a separator or ".java" is
            // still written to a temp file, but it never enters vFileName and so is not parsed.
            if (strFileName.lastIndexOf(File.separator) >= 0) {
                strFileName = strFileName.substring(strFileName.lastIndexOf(File.separator) + 1, strFileName.length());
                if (strFileName.indexOf(".java") >= 0) {
                    strFileName = strFileName.substring(0, strFileName.indexOf(".java"));
                    vFileName.addElement(strFileName);
                }
            }

            progressBar.setValue(20);
            delayTime(10);

            TempFile tempfile = new TempFile(mainParser.getJavaPathNames().elementAt(i).toString(), strFileName);
            tempfile.writeToTempFile();

            System.out.println(strFileName + " isServlet : " + tempfile.isServlet());

            // Only files that TempFile reports as servlets also get an HTML file generated.
            if (tempfile.isServlet()) {
                new GenHTMLFile(mainParser.getJavaPathNames().elementAt(i).toString(), strFileName).writeToHTMLFile();
            }

            progressBar.setValue(40);
            delayTime(10);

            lblPath.setText(strFileName + ".java");
            delayTime(200);

            progressBar.setValue(60);
            delayTime(10);

            progressBar.setValue(80);
            delayTime(10);

            progressBar.setValue(100);
            delayTime(10);

            this.validate();
            repaint();
        }
    }

    public void step2() {

        lblStatus.setText("User class analyzing...");

        for (int i = 0; i < vFileName.size(); i++) {
            progressBar.setValue(30);
            delayTime(10);

            // vUserClassInfo is static, so the names are shared with any other code reading
            // MainParser.
            MainParser.vUserClassInfo.addElement(vFileName.elementAt(i).toString());
            lblPath.setText(vFileName.elementAt(i).toString() + ".class");

            progressBar.setValue(50);
            delayTime(100);

            progressBar.setValue(100);

            if (i != vFileName.size()) {
                delayTime(10);
            }
            this.validate();
            repaint();
        }
    } //end of step2()

    public void step3() throws Exception {

        int nCount = vFileName.size();

        lblStatus.setText("Parsing...");
        lblPath.setText("");

        progressBar.setStringPainted(true);
        progressBar.setValue(0);

        this.validate();
        repaint();

        Parser parser = new Parser(dbCon);

        // One Parser is reused: its file name is set before each start. The bar is set after a
        // file is started, so with 4 files it shows 0, 25, 50 and 75 percent; with no files the
        // loop is skipped and nothing is divided by zero.
        for (int k = 0; k < nCount; k++) {
            String strFileName = vFileName.elementAt(k).toString();
            if (strFileName.indexOf(".class") >= 0) {
                strFileName = strFileName.substring(0, strFileName.indexOf(".class"));
            }

            //-Where do the Parsing
            parser.setFileName(strFileName);
            parser.start();

            lblPath.setText(strFileName + ".java");
            progressBar.setValue(k * 100 / nCount);
            progressBar.setString(String.valueOf((k * 100 / nCount) + "%"));
            delayTime(200);
            this.validate();
            repaint();
        }
    }

    /**
     * Runs the line-based extractors on each source file: its ".cam" copy is written next to it,
     * then files, classes, methods, objects and variables, SQL, servlet API calls and screens are
     * stored.
     */
    public void step4() throws Exception {

        lblStatus.setText("Line analyzing...");

        for (int i = 0; i < vPathName.size(); i++) {
            String strPathName = vPathName.elementAt(i).toString();
            // lastIndexOf gives -1 when there is no separator, so the +1 keeps the whole string;
            // for src/A.java with / as separator the label shows A.java.
            lblPath.setText(strPathName.substring(strPathName.lastIndexOf(File.separator) + 1));
            progressBar.setValue(i * 100 / vPathName.size());

            // The .cam copy is written before the extractors run on the same path; each extractor
            // gets its own instance with the shared connection.
            new CamFile(strPathName).writeToCamFile();
            new Parsing(dbCon).parsingTotal(strPathName);
            new ParsingSQL(dbCon).parsingTotal(strPathName);
            new ParsingServlet(dbCon).parsingTotal(strPathName);
            new ParsingHTML(dbCon).parsingTotal(strPathName);
            this.validate();
            repaint();
        }
    }

    /**
     * An interrupt is swallowed, so it cuts one pause short but does not stop the steps.
     */
    private void delayTime(long lTime) {
        try {
            Thread.sleep(lTime);
        } catch (InterruptedException ex) {
        }
    }

    public void startProgressBar() {
        // run executes on a new thread, so this returns at once; that thread then updates the
        // Swing components directly.
        new Thread(this).start();
    }

    public static void main(String[] args) {
    }

} // end of class
