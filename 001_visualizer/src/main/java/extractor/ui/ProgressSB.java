/*
 * Panel that lists session beans to extract and, on each Extracting press, runs the extraction for
 * the selected one on a new thread. run reads the selection on the event thread, then scans
 * resultSession for entries whose last |-separated token equals it. For each match it builds a
 * SessionBeanExtractor, fills the progress bar and moves the name from the left list to the right
 * one. execute only returns the extractor stored by the last match, without waiting.
 */
package extractor.ui;

import extractor.classToEjb.classToSession.SessionBeanExtractor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ProgressSB extends JPanel implements ListSelectionListener, ActionListener, Runnable
{
  public JProgressBar progress;
  JPanel progressPanel;
  JPanel mainListPanel;
  JPanel leftListPanel;
  JPanel rightListPanel;

  JList leftList;
  JList rightList;  //추출된 session 객체만 담아놓을곳

  Vector ejbs = new Vector();

  SessionBeanExtractor ex;

  /**
   * The constructor fills this with the caller's Vector, and each entry must be a String.
   */
  Vector resultSession = new Vector();  //추출된 sess 객체 담아놓는곳


  public ProgressSB(Vector v, Vector ss)
  {
    ejbs = v;
    resultSession = ss;

    this.setLayout(new BorderLayout());
    createListPanel();
    createProgressPanel();
  }
  public void createListPanel()
  {
    mainListPanel = new JPanel( new GridLayout(0,2) );
    mainListPanel.setBorder(BorderFactory.createTitledBorder("Extracting session beans : "));

    leftListPanel = new JPanel(new BorderLayout());
    rightListPanel = new JPanel(new BorderLayout());

    leftListPanel.setBorder(BorderFactory.createTitledBorder("추출될 session bean 목록 : "));
    rightListPanel.setBorder(BorderFactory.createTitledBorder("추출된 session bean 목록 : "));

    DefaultListModel leftListModel = new DefaultListModel();
    DefaultListModel rightListModel = new DefaultListModel();

    Enumeration e = ejbs.elements();
    while (e.hasMoreElements())
     {
         // Every ejbs element is listed, in order.
         leftListModel.addElement( e.nextElement() );
     }

    leftList = new JList(leftListModel);
    leftList.setPreferredSize(new Dimension(300, 200));
    leftList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    leftList.setSelectedIndex(0);
    leftList.addListSelectionListener(this); //클릭이벤트 처리함

    leftListPanel.add(leftList);

    rightList = new JList(rightListModel);
    rightList.setPreferredSize(new Dimension(300, 200));
    rightList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    rightList.setSelectedIndex(0);
    rightList.addListSelectionListener(this); //클릭이벤트 처리함

    rightListPanel.add(rightList);

    mainListPanel.add(leftListPanel);
    mainListPanel.add(rightListPanel);

    this.add( mainListPanel , BorderLayout.CENTER );
  }

  public void createProgressPanel()
  {
    progressPanel = new JPanel();

    JLabel label1 = new JLabel( "0 %" );
    JLabel label2 = new JLabel( "100 %" );

    final int MIN = 0;
    final int MAX = 100;

    progress = new JProgressBar( MIN , MAX )
    {
      public Dimension getPreferredSize()
      {
        return new Dimension( 300 , super.getPreferredSize().height );
      }
    };

    AbstractButton button1 = new JButton( "Extracting" );
    button1.addActionListener( this );

    progressPanel.add(label1);
    progressPanel.add(progress);
    progressPanel.add(label2);
    progressPanel.add(button1);

    this.add( progressPanel , BorderLayout.SOUTH );
  }

  public void valueChanged(ListSelectionEvent e)
  {
      progress.setValue( 0 );  //선택이 바뀌면 진행률 초기화
  }

  public void actionPerformed(ActionEvent e)
  {
    startProgressBar();
  }
  public SessionBeanExtractor execute()
  {
    return ex;
  }
  public synchronized void run()
  {
    // A one-slot array, because the anonymous Runnables cannot assign an enclosing local variable
    // but can write into it.
    final Object[] selected = new Object[1];
    // onEdt blocks until this has run, so selected[0] holds the selection before the loop compares
    // against it.
    onEdt(new Runnable() {
      public void run() {
        progress.setValue(0);
        selected[0] = leftList.getSelectedValue();
      }
    });

    Enumeration e = resultSession.elements();
    while(e.hasMoreElements())
    {
      String beanInfo = (String) e.nextElement();
      //======================패키지명 separate
      StringTokenizer st = new StringTokenizer(beanInfo, "|");
      String packageName = null;
      // Keeps only the last token, so a|b|Cart gives Cart. An empty entry leaves it null, and the
      // equals below then throws NullPointerException.
      while (st.hasMoreTokens())
      {
        packageName = st.nextToken();
        System.out.println(packageName);
      }

      if (packageName.equals( (String)selected[0] ))
      {
        // Each match replaces ex, so after several matches execute returns the last one.
        ex = new SessionBeanExtractor( beanInfo, this );
        onEdt(new Runnable() {
          public void run() {
            progress.setValue(progress.getMaximum());

            ((DefaultListModel) rightList.getModel()).addElement(
                                          selected[0] );

            ((DefaultListModel) leftList.getModel()).removeElement(
                                      selected[0] );
            // Re-reads the selection after the removal, so later entries in the loop are compared
            // with whatever is now selected. A null selection matches nothing.
            selected[0] = leftList.getSelectedValue();
          }
        });
      }
    }
  }

  private void onEdt(Runnable r)
  {
    // invokeAndWait must not be called on the event thread, so a call already there runs r
    // directly.
    if (SwingUtilities.isEventDispatchThread()) { r.run(); return; }
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (InterruptedException ie) {
      // Restores the interrupt flag. r may then not have run, so selected[0] can still be null.
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException ite) {
      // Rethrows whatever r threw, unwrapped from the InvocationTargetException.
      throw new RuntimeException(ite.getCause());
    }
  }

  public void delayTime(long time){
    try{
      Thread.sleep(time);
    }catch(InterruptedException e){
    } //의도적인 Delay 작업
  }
  public void startProgressBar(){
    // The thread is not kept, so execute cannot wait for it. Because run is synchronized, repeated
    // presses run one after another.
    Thread td = new Thread(this);
    td.start();
  }

}
