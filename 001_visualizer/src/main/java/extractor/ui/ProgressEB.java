/*
 * Panel that shows one entity bean to extract and runs the extraction. It runs on a background
 * thread when the Extracting button is pressed, or inline when execute is called first. run turns
 * a trailing JList in the shared ejbs Vector into a Vector of its entries and builds an
 * EntityBeanExtractor from that Vector. It then moves the selected name from the left list to the
 * right one on the event thread. execute waits for any started thread and returns the extractor
 * that run produced.
 */
package extractor.ui;

import extractor.classToEjb.classToEntity.EntityBeanExtractor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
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

public class ProgressEB extends JPanel implements ListSelectionListener, ActionListener, Runnable
{
  public JProgressBar progress;
  JPanel progressPanel;
  JPanel mainListPanel;
  JPanel leftListPanel;
  JPanel rightListPanel;

  JList leftList;
  JList rightList;

  /**
   * The constructor replaces this with the caller's Vector, so the caller also sees run's edits to
   * it.
   */
  Vector ejbs = new Vector();

  EntityBeanExtractor ex;
  Thread td;

  public ProgressEB(Vector v)
  {
    ejbs = v;

    this.setLayout(new BorderLayout());
    createListPanel();
    createProgressPanel();
  }
  public void createListPanel()
  {
    mainListPanel = new JPanel( new GridLayout(0,2) );
    mainListPanel.setBorder(BorderFactory.createTitledBorder("Extracting entity beans : "));

    leftListPanel = new JPanel(new BorderLayout());
    rightListPanel = new JPanel(new BorderLayout());

    leftListPanel.setBorder(BorderFactory.createTitledBorder("추출될 entity bean 목록 : "));
    rightListPanel.setBorder(BorderFactory.createTitledBorder("추출된 entity bean 목록 : "));

    DefaultListModel leftListModel = new DefaultListModel();
    DefaultListModel rightListModel = new DefaultListModel();

    // Only element 2 is listed, so the Vector must hold at least three entries or construction
    // throws.
    leftListModel.addElement(ejbs.get(2));

    leftList = new JList(leftListModel);
    leftList.setPreferredSize(new Dimension(300, 200));
    leftList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Preselects the single entry, which run later moves to the right list.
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

    // Range is 0 to 100. The override fixes the preferred width at 300 and keeps the default
    // height.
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

    public void actionPerformed(ActionEvent e)
    {
      startProgressBar();
    }
  public void valueChanged(ListSelectionEvent e)
  {

  }
  /**
   * Waits for a run started with "Extracting"; without one it runs the extraction here.
   */
  public EntityBeanExtractor execute()
  {
    // td is set only by startProgressBar. join waits for that run to finish, and an interrupt just
    // stops the wait.
    try { if (td != null) td.join(); } catch (InterruptedException e) {}
    // With no button press, ex is still null and run executes on the calling thread.
    if (ex == null) run();
    return ex;
  }
  public synchronized void run()
  {
     Vector beans = new Vector();
     Vector v = ejbs;
     // The finder list (last element) is handed over as the finder methods typed in it.
     if (v.lastElement() instanceof JList) {
     JList finders = (JList) v.remove(v.size() - 1);
     Vector fMethods = new Vector();
     for (int i = 0; i < finders.getModel().getSize(); i++)
       fMethods.addElement(finders.getModel().getElementAt(i));
     v.addElement(fMethods);
     }

     Vector beanInfo = v;

     Enumeration e = beanInfo.elements();
     while(e.hasMoreElements())
     {
       System.out.println("beanInfo = " + e.nextElement());
     }
     ex = new EntityBeanExtractor( v, this );
    // List models are changed on the event thread because run may be executing on the background
    // thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Object selected = leftList.getSelectedValue();
        ((DefaultListModel) rightList.getModel()).addElement(selected);
        ((DefaultListModel) leftList.getModel()).removeElement(selected);
      }
    });

  }

  /**
   * Sleeps for time milliseconds. An interrupt ends the sleep early and is swallowed.
   */
  public void delayTime(long time){
    try{
      Thread.sleep(time);
    }catch(InterruptedException e){
    } //의도적인 Delay 작업
  }
  public void startProgressBar(){
    // Kept in td so execute can join it. Each press starts a new thread, and run's lock makes
    // those threads take turns.
    td = new Thread(this);
    td.start();
  }

}
