/*
 * Runs a modal Swing wizard for EJB candidate extraction: a start panel, a preview of the expected
 * entity and session beans, entity bean class selection, progress and result, then session bean
 * class selection, progress and result. A single step counter, currentP, decides which handler the
 * Next and Back buttons run. Each handler swaps the one panel shown in the center area. Step
 * panels pass data along through fields of this dialog and through the static ExpectedUI.sess
 * vector, so each handler depends on panels built by earlier steps. Finish gathers the bean names
 * recorded by the entity and session extractors into the caller's result tree.
 */
package extractor.ui;

import extractor.classToEjb.Extractor;
import extractor.classToEjb.classToEntity.EMetaforUI;
import extractor.classToEjb.classToEntity.EntityBeanExtractor;
import extractor.classToEjb.classToSession.SEMetaforUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ui.ExtractResultsPanel;

/**
 * The dialog is modal and the constructor ends by showing it, so the constructor returns only
 * after the wizard is disposed; callers can then read isNormalExit.
 */
public class EJBExtraction extends JDialog implements ActionListener {
  private JPanel centerPanel = null;
  private JPanel bottomPanel = null;
  private JButton backBtn = new JButton("Back");
  private JButton nextBtn = new JButton("Next");
  private JButton cancelBtn = new JButton("Cancel");
  private JButton finishBtn = new JButton("Finish");
  private JLabel titleLabel;

  private InitialUI initialUI = null; // for all of extractions
  private ExpectedUI expectedUI = null; // for all of extractions
  //for entitybeans
  private SelectEBClass eInputUI = null;
  private FinderUI finderUI = null;
  private SeInputUI seInputUI = null;
  //for sessionbeans
  private SelectSBClass selectsbclass = null;

  private ProgressEB progressEBUI = null;
  private ResultEntityBean ResultEntityBeanUI = null;
  private ProgressSB progressSBUI = null;
  private ResultSessionBean ResultSessionBeanUI = null;

  // index of the current wizard step
  private int currentP = 0;
  /**
   * Set true only by Finish; Cancel and closing the window leave it false.
   */
  private boolean normalExitFlag = false;

  //before extraction entity's exist flag
  private boolean existEntityBean = true;
  /**
   * Both flags are recomputed from InitialUI's vectors when step 0 is left. Back at steps 4 and 5
   * uses existEntityBean to choose which panel to return to.
   */
  private boolean existSessionBean = true;

  private ExtractResultsPanel ejbName = null;

  //entity vector
  private Vector ejbs = null;
  private Vector entityResult = null;
  //session vector
  private Vector resultSession = new Vector();

  Vector v = new Vector();

  /**
   * ejbName is stored before initialize runs, because the first step panel and later steps are
   * built with it.
   */
  public EJBExtraction(JFrame parent, ExtractResultsPanel ejbName) {
    super(parent, "EJB Extraction", true);
    this.ejbName = ejbName;
    currentP = 0;
    initialize();
  }

  /**
   * Lays out the title, center area and button bar, then shows the first step with Back and Finish
   * disabled.
   */
  private void initialize() {
    centerPanel = new JPanel(new BorderLayout());
    bottomPanel = new JPanel(new FlowLayout());
    titleLabel = new JLabel();
    titleLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    titleLabel.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 18));
    titleLabel.setHorizontalAlignment(JLabel.CENTER);

    getContentPane().add(titleLabel, BorderLayout.NORTH);
    getContentPane().add(centerPanel, BorderLayout.CENTER);
    getContentPane().add(bottomPanel, BorderLayout.SOUTH);

    JPanel tmp = new JPanel(new GridLayout(1, 2));
    JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    tmp.add(leftPanel);
    tmp.add(rightPanel);
    leftPanel.add(backBtn);
    leftPanel.add(nextBtn);
    rightPanel.add(cancelBtn);
    rightPanel.add(finishBtn);

    backBtn.addActionListener(this);
    nextBtn.addActionListener(this);
    cancelBtn.addActionListener(this);
    finishBtn.addActionListener(this);

    bottomPanel.add("Center", tmp);

    setSize(600, 500);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    }
    );

    initialUI = new InitialUI(ejbName);
    centerPanel.add(initialUI);
    backBtn.setEnabled(false);
    finishBtn.setEnabled(false);

    // With the 600 by 500 size on a 1920 by 1080 screen, the dialog is placed at x = 960 - 300 =
    // 660, y = 540 - 250 = 290.
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle bo = getBounds();

    setBounds(dim.width / 2 - bo.width / 2, dim.height / 2 - bo.height / 2, bo.width, bo.height);
    // For a modal dialog this call blocks until dispose, so it must stay last.
    setVisible(true);
  }

  /**
   * Runs the initial panel, then sets each exist flag true only when the matching vector is
   * non-null and holds at least one name. The preview panel is built even when both are empty;
   * doExpectedUINext then ends the wizard.
   */
  private void doInitialUINext() {
    initialUI.execute();

    if ((initialUI.getEntity()) != null && (initialUI.getEntity()).size() >= 1) {
      existEntityBean = true;
    } else {
      existEntityBean = false;
    }

    if ((initialUI.getSession()) != null && (initialUI.getSession()).size() >= 1) {
      existSessionBean = true;
    } else {
      existSessionBean = false;
    }

    if (existEntityBean == false && existSessionBean == false) {
      JOptionPane.showMessageDialog
      (this, "추출할 컴포넌트가 없습니다!",
      "Message", JOptionPane.INFORMATION_MESSAGE);
    }

    // Constructing ExpectedUI also replaces the static ExpectedUI.sess with this session vector,
    // which the session steps later read.
    expectedUI = new ExpectedUI(initialUI.getEntity(), initialUI.getSession(), ejbName);
    centerPanel.removeAll();
    centerPanel.add(expectedUI);
    centerPanel.validate();
  }

  /**
   * Entity beans take precedence: when any exist, only the entity question is asked here, and
   * session beans are offered after the entity result. The currentP decrements undo the increment
   * that actionPerformed applies after this call, so answering No or closing the question keeps
   * the wizard on step 1.
   */
  private void doExpectedUINext() {
    if (existEntityBean == false && existSessionBean == false) {
      JOptionPane.showMessageDialog
      (this, "후보 컴포넌트가 없습니다!",
      "Message", JOptionPane.INFORMATION_MESSAGE);
      dispose();
    } else if (existEntityBean) {
      Object[] options = {"Yes", "No", "Cancel"};
      int result = JOptionPane.showOptionDialog(
          this,
          "entity bean 추출을 시작할까요 ???",
          "entity bean extraction",
          JOptionPane.YES_NO_CANCEL_OPTION,
          JOptionPane.QUESTION_MESSAGE,
          null, // don't use customized Icon
          options, // the titles of our buttons
          options[2] // default button index for cancellation
      );
      if (result == JOptionPane.YES_OPTION) {
        // ejbs becomes a new vector copied from the initial panel's entity list. doSelectEBClassUI
        // reads this field and sets currentP to 1, so the step after the increment is 2.
        ejbs = new Vector(initialUI.getEntity());
        doSelectEBClassUI(ejbs, ejbName);
        centerPanel.removeAll();
        centerPanel.add(eInputUI);
        centerPanel.validate();
      } else if (result == JOptionPane.NO_OPTION) {
        centerPanel.removeAll();
        centerPanel.add(expectedUI);
        currentP--;
      } else if (result == JOptionPane.CANCEL_OPTION) {
        dispose();
      } else {
        currentP--;
        System.out.println("Please tell me what you want!");
      }
    } else {
      // session bean 추출 선택창
      Object[] sb_options = {"Yes", "No", "Cancel"};
      int sb_result = JOptionPane.showOptionDialog(
          this,
          "session bean 추출을 시작할까요 ???",
          "session bean extraction",
          JOptionPane.YES_NO_CANCEL_OPTION,
          JOptionPane.QUESTION_MESSAGE,
          null, // don't use customized Icon
          sb_options, // the titles of our buttons
          sb_options[2] // default button index for cancellation
      );
      if (sb_result == JOptionPane.YES_OPTION) {
        selectsbclass = new SelectSBClass(ExpectedUI.sess);

        centerPanel.removeAll();
        centerPanel.add(selectsbclass, BorderLayout.CENTER);
        centerPanel.validate();
        // This skips the entity steps: together with the increment in actionPerformed, the step
        // goes from 1 to 5, the session progress step.
        currentP += 3;
        // The selection kept in resultSession is what ProgressSB and ResultSessionBean later
        // receive.
        resultSession = selectsbclass.execute();
        nextBtn.setEnabled(true);
        finishBtn.setEnabled(false);
      } else if (sb_result == JOptionPane.NO_OPTION) {
        centerPanel.removeAll();
        centerPanel.add(expectedUI);
        currentP--;
      } else if (sb_result == JOptionPane.CANCEL_OPTION) {
        dispose();
      } else {
        currentP--;
        System.out.println("Please tell me what you want!");
      }
    }
  }

  /**
   * Step 2: reads the chosen entity classes, then shows the progress panel built from ejbs.
   */
  public void doEInputUINext() {
    entityResult = eInputUI.execute();
    progressEBUI = new ProgressEB(ejbs);
    centerPanel.removeAll();
    centerPanel.add(progressEBUI);
    centerPanel.validate();
  }

  /**
   * Runs the finder panel and announces the end of entity extraction. It then closes the wizard
   * when no session beans were found, or shows SeInputUI built from the finder panel's session
   * list.
   */
  public void doFinderUINext() {
    finderUI.execute();

    JOptionPane.showMessageDialog
    (this, "Entity bean 추출을 완료합니다!",
    "Message", JOptionPane.INFORMATION_MESSAGE);

    if (existSessionBean == false) {
      dispose();
    } else {
      seInputUI = new SeInputUI(finderUI.getSession(), ejbName);
      centerPanel.removeAll();
      centerPanel.add(seInputUI);
      centerPanel.validate();
    }
  }

  /**
   * Builds the entity class selection panel from the ejbs field and the given result panel. It
   * resets currentP to 1 so the increment after the Next handler lands on step 2.
   */
  public void doSelectEBClassUI(Vector ejbs, ExtractResultsPanel ejbname) {
    eInputUI = new SelectEBClass(this.ejbs, ejbname);

    currentP = 1;
  }

  public void doSelectEBClassUINext() {
  }

  /**
   * Step 3: progressEBUI.execute() yields the EntityBeanExtractor whose results the result panel
   * shows.
   */
  public void doProgressEBUINext() {
    EntityBeanExtractor eExtractor = progressEBUI.execute();
    ResultEntityBeanUI = new ResultEntityBean(eExtractor);
    centerPanel.removeAll();
    centerPanel.add(ResultEntityBeanUI);
    centerPanel.validate();
  }

  /**
   * Step 4: after the entity result runs, offers session bean extraction. Yes shows the selection
   * panel and keeps its selection in resultSession for steps 5 and 6; No shows the preview again.
   * currentP is not adjusted here, so the next Next press runs step 5 whichever answer is chosen.
   */
  public void doResultEntityBeanNext() {
    ResultEntityBeanUI.execute();
    // session bean 추출 선택창
    Object[] sb_options = {"Yes", "No", "Cancel"};
    int sb_result = JOptionPane.showOptionDialog(
        this,
        "session bean 추출을 시작할까요 ???",
        "session bean extraction",
        JOptionPane.YES_NO_CANCEL_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null, // don't use customized Icon
        sb_options, // the titles of our buttons
        sb_options[2] // default button index for cancellation
    );
    if (sb_result == JOptionPane.YES_OPTION) {
      selectsbclass = new SelectSBClass(ExpectedUI.sess);

      //session bean 추출을 위한 클래스 선택값 저장
      resultSession = selectsbclass.execute();

      centerPanel.removeAll();
      centerPanel.add(selectsbclass, BorderLayout.CENTER);
      centerPanel.validate();

      nextBtn.setEnabled(true);
      finishBtn.setEnabled(false);
    } else if (sb_result == JOptionPane.NO_OPTION) {
      centerPanel.removeAll();
      centerPanel.add(expectedUI);
    } else if (sb_result == JOptionPane.CANCEL_OPTION) {
      dispose();
    } else {
      System.out.println("Please tell me what you want!");
    }
  }

  /**
   * Finish handler. Entity names come before session names in the vector passed to setTreeNode,
   * and both are read from the static beanName lists of EMetaforUI and SEMetaforUI. The dialog is
   * disposed at the end, which also lets the modal constructor return.
   */
  private void doSInputUINext() {

    // seInputUI is set only in doFinderUINext; without it, only a completion message is shown.
    if (seInputUI != null) {
      seInputUI.execute();
    } else {
      JOptionPane.showMessageDialog
      (this, "Enterprise bean 추출을 완료합니다!",
      "Message", JOptionPane.INFORMATION_MESSAGE);
      System.out.println("I got it.");
    }

    Vector treeResult = new Vector();

    for (int i = 0; i < EMetaforUI.beanName.size(); i++) {
      // tree에 등록될 entity bean 이름을 저장
      treeResult.add(EMetaforUI.beanName.get(i));
    }

    for (int i = 0; i < SEMetaforUI.beanName.size(); i++) {
      // tree에 등록될 session bean 이름을 저장
      treeResult.add(SEMetaforUI.beanName.get(i));
    }

    // Tree 노드 등록
    this.ejbName.setTreeNode(treeResult);

    // the session bean and the entity bean it uses, as Extractor.start() records them
    if (progressEBUI != null && progressSBUI != null && progressSBUI.execute() != null)
      new Extractor().setCompRelationTable(progressSBUI.execute().SBInfo.getBeanName(), progressEBUI.execute().entityInfo.getBeanName());

    dispose();
  }

  /**
   * Step 5: builds the session progress panel from the session names in ExpectedUI.sess and the
   * selection in resultSession.
   */
  private void doProgressSBUI() {
    progressSBUI = new ProgressSB(ExpectedUI.sess, resultSession);
    centerPanel.removeAll();
    centerPanel.add(progressSBUI);
    centerPanel.validate();
  }

  /**
   * Step 6: shows the session result built from the same selection; actionPerformed then leaves
   * only Finish enabled.
   */
  private void doProgressSBUINext() {
    ResultSessionBeanUI = new ResultSessionBean(resultSession);
    centerPanel.removeAll();
    centerPanel.add(ResultSessionBeanUI);
    centerPanel.validate();
  }

  /**
   * Next runs the handler for the current step, then moves currentP forward by one, capped at 6.
   * Back swaps in the previous panel, then moves back by one, never below 0. Example: Back at step
   * 5 with no entity beans subtracts 3 (to 2) and shows the preview, then the decrement leaves
   * step 1, where Next asks the extraction question again.
   */
  public void actionPerformed(ActionEvent e) {
    int i;
    if (e.getSource() == nextBtn) {
      System.out.println("currentP = " + currentP);
      switch (currentP) {
        case 0:
          doInitialUINext();
          backBtn.setEnabled(true);
          break;
        case 1:
          doExpectedUINext();
          break;
        case 2:
          doEInputUINext();
          if (existSessionBean == false) {
            nextBtn.setEnabled(false);
            finishBtn.setEnabled(true);
          }
          break;
        case 3:
          doProgressEBUINext();
          nextBtn.setEnabled(true);
          finishBtn.setEnabled(false);
          break;
        case 4:
          doResultEntityBeanNext();
          nextBtn.setEnabled(true);
          finishBtn.setEnabled(false);
          break;
        case 5:
          doProgressSBUI();
          break;
        case 6:
          doProgressSBUINext();
          nextBtn.setEnabled(false);
          finishBtn.setEnabled(true);
          break;
      }
      // Step 6 is the last; Next there rebuilds the session result and stays at 6.
      if (currentP >= 6) {
        i = 6;
      } else {
        i = ++currentP;
      }
      currentP = i;
    } else if (e.getSource() == backBtn) {
      switch (currentP) {
        case 1:
          centerPanel.removeAll();
          centerPanel.add(initialUI);
          break;
        case 2:
          centerPanel.removeAll();
          centerPanel.add(expectedUI);
          break;
        case 3:
          centerPanel.removeAll();
          centerPanel.add(eInputUI);
          break;
        case 4:
          // Entity bean 추출 결과를 보여주고 있다면
          if (existEntityBean) {
            centerPanel.removeAll();
            centerPanel.add(progressEBUI);
          } else {
            // 없다면 currentP를 두번 줄임으로 해서 ExpectedUI를 보여준다
            currentP -= 2;
            centerPanel.removeAll();
            centerPanel.add(expectedUI);
          }
          break;
        case 5:
          centerPanel.removeAll();
          if (existEntityBean) {
            centerPanel.add(ResultEntityBeanUI);
          } else {
            // This mirrors the += 3 in doExpectedUINext: 5 - 3 = 2, then the decrement below gives
            // step 1.
            currentP -= 3;
            centerPanel.add(expectedUI);
          }
          break;
      }
      centerPanel.repaint();
      // Back at a step with no matching case, 0 or 6, changes no panel but still moves currentP.
      if (currentP <= 1) {
        i = 0;
      } else {
        i = --currentP;
      }
      currentP = i;
    } else if (e.getSource() == cancelBtn) {
      // Cancel closes without gathering results, so isNormalExit reports false.
      normalExitFlag = false;
      dispose();
    } else if (e.getSource() == finishBtn) {
      normalExitFlag = true;
      // Finish runs the collection step, which disposes the dialog itself.
      doSInputUINext();
    }

  }

  /**
   * Meaningful once the modal constructor has returned.
   */
  public boolean isNormalExit() {
    return normalExitFlag;
  }
}
