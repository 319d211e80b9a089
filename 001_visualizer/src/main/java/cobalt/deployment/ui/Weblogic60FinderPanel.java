/*
 * Edits one WebLogic 6.0 finder: a read-only list of its parameters and an editable query text.
 * setDescriptor clears both areas before filling them, and the query is written back to the finder
 * each time the query area loses focus.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60Finder;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Weblogic60FinderPanel extends JPanel {
    JScrollPane paramListScrollPane = new JScrollPane();
    JTextArea   paramList = new JTextArea();
    JTextArea   query   = new JTextArea();
    JScrollPane queryScrollPane = new JScrollPane();
    Weblogic60Finder descriptor=null;
    JLabel paramListLabel = new JLabel();
    JLabel queryLabel = new JLabel();

  public Weblogic60FinderPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    paramListScrollPane.setPreferredSize(new Dimension(140, 60));
    queryScrollPane.setPreferredSize(new Dimension(140, 60));
    // Disabled and not editable, so the parameter list is for display only.
    paramList.setEnabled(false);
    paramList.setEditable(false);
    paramListLabel.setPreferredSize(new Dimension(140, 18));
    paramListLabel.setText("Parameter List :");
    queryLabel.setText("Query :");
    queryLabel.setPreferredSize(new Dimension(140, 18));
    query.addFocusListener(
        new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                query_focusLost(e);
            }
        }
    );
    this.add(paramListLabel, null);
    this.add(queryLabel, null);
    this.add(paramListScrollPane, null);
    this.add(queryScrollPane, null);
    queryScrollPane.getViewport().add(query, null);
    paramListScrollPane.getViewport().add(paramList, null);
  }

  public void setDescriptor(Weblogic60Finder descr) {
      descriptor=descr;
      paramList.setText("");
      query.setText("");
      // The query stays disabled when the descriptor is null or is findByPrimaryKey, because
      // setDescriptorView returns before enabling it.
      query.setEnabled(false);
      if(descriptor!=null)setDescriptorView();
  };
  void setDescriptorView() {
      if(descriptor.getName().equals("findByPrimaryKey")) return;
      setParamList();
      query.setText(descriptor.getQuery());
      query.setEnabled(true);
  };

  /**
   * One line per parameter: its value, then " $" and its zero-based index; parameters String and
   * int give "String $0" and "int $1".
   */
  void setParamList() {
      for(int i=0;i<descriptor.getParams().size();i++) {
          paramList.append(descriptor.getParams().get(i)+" $"+i+'\n');
      };
  }
  void query_focusLost(FocusEvent e) {
        if(descriptor==null)return;
        String txt=query.getText();
        // Newlines become backspace characters before storing, so a query typed on two lines is
        // saved as one string with '\b' between the parts.
        if(txt!=null) txt=txt.replace('\n','\b');
        descriptor.setQuery(txt);
  }

}
