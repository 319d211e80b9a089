/*
 * Edits four integer pool settings of a Jeus30PoolConfig: minimum and maximum pool size,
 * increasing step and resizing period. setDescriptor stores the config and copies its values into
 * four text fields. Afterwards, when a field loses focus, it writes its text back through
 * CommonUtil.getIntValue, passing the config's current value as the second argument. The config is
 * state shared by all four handlers, so setDescriptor must run before any field can lose focus.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Jeus30PoolConfig;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Jeus30PoolPanel extends JPanel {
  JLabel poolStepLabel = new JLabel();
  TitledBorder titledBorder;
  JTextField poolStep = new JTextField();
  JLabel minBeansLabel = new JLabel();
  Border border;
  JTextField resizPeriod = new JTextField();
  JTextField maxBeans = new JTextField();
  JLabel maxBeansLabel = new JLabel();
  JLabel resizPeriodLabel = new JLabel();
  JTextField minBeans = new JTextField();

  Jeus30PoolConfig descriptor;

  /**
   * A failure in jbInit is only printed, so the constructor still returns, possibly with a partly
   * built panel.
   */
  public Jeus30PoolPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The casts rely on the panel's layout being the default FlowLayout; any other layout would make
   * them throw. With left alignment and a 1-pixel gap, each 160-pixel label sits just before its
   * 160-pixel field.
   */
  private void jbInit() throws Exception {
    ((FlowLayout)getLayout()).setAlignment(FlowLayout.LEFT);
    ((FlowLayout)getLayout()).setHgap(1);
    border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder = new TitledBorder(border,"Pool Configuration");
    this.setBorder(titledBorder);
    poolStepLabel.setText("Increasing step:");
    poolStepLabel.setPreferredSize(new Dimension(160, 18));
    poolStep.setPreferredSize(new Dimension(160, 22));
    poolStep.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        poolStep_focusLost(e);
      }
    });
    minBeansLabel.setPreferredSize(new Dimension(160, 18));
    minBeansLabel.setText("Min # in pool:");
    resizPeriod.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        resizPeriod_focusLost(e);
      }
    });
    resizPeriod.setPreferredSize(new Dimension(160, 22));
    maxBeans.setPreferredSize(new Dimension(160,22));
    maxBeans.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        maxBeans_focusLost(e);
      }
    });
    maxBeansLabel.setText("Max # in pool:");
    maxBeansLabel.setPreferredSize(new Dimension(160, 18));
    resizPeriodLabel.setPreferredSize(new Dimension(160, 18));
    resizPeriodLabel.setText("Resizing period:");
    minBeans.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        minBeans_focusLost(e);
      }
    });
    minBeans.setPreferredSize(new Dimension(160, 22));
    // The add order fixes the on-screen order: min, max, step, then period, each label before its
    // field.
    this.add(minBeansLabel, null);
    this.add(minBeans, null);
    this.add(maxBeansLabel, null);
    this.add(maxBeans, null);
    this.add(poolStepLabel, null);
    this.add(poolStep, null);
    this.add(resizPeriodLabel, null);
    this.add(resizPeriod, null);
  }

  public void setDescriptor(Jeus30PoolConfig descriptor) {
    this.descriptor = descriptor;
    setDescriptorView();
  }

  public Jeus30PoolConfig getDescriptor() {
    return this.descriptor;
  }

  /**
   * Works only after jbInit has created titledBorder; it changes the text drawn in the panel's
   * border.
   */
  public void setTitle(String title) {
    titledBorder.setTitle(title);
  }

  /**
   * Each value becomes text by concatenation with an empty string; descriptor must be non-null
   * here.
   */
  void setDescriptorView() {
    maxBeans.setText(descriptor.getPoolMax()+"");
    minBeans.setText(descriptor.getPoolMin()+"");
    poolStep.setText(descriptor.getPoolStep()+"");
    resizPeriod.setText(descriptor.getPoolResizePeriod()+"");
  }

  /**
   * The stored maximum goes in as the second argument, so what is stored for non-numeric text
   * depends on CommonUtil.getIntValue. The other three handlers follow the same pattern for their
   * own settings.
   */
  void maxBeans_focusLost(FocusEvent e) {
    descriptor.setPoolMax(CommonUtil.getIntValue(maxBeans.getText(),descriptor.getPoolMax()));
  }

  void minBeans_focusLost(FocusEvent e) {
    descriptor.setPoolMin(CommonUtil.getIntValue(minBeans.getText(),descriptor.getPoolMin()));
  }

  void poolStep_focusLost(FocusEvent e) {
    descriptor.setPoolStep(CommonUtil.getIntValue(poolStep.getText(),descriptor.getPoolStep()));
  }

  void resizPeriod_focusLost(FocusEvent e) {
    descriptor.setPoolResizePeriod(CommonUtil.getIntValue(resizPeriod.getText(),descriptor.getPoolResizePeriod()));
  }
}
