/*
 * Edits one finder descriptor: a read-only parameter list, the query text, and a table of
 * expressions each with a number, text and type. setDescriptor first resets and disables every
 * widget, then fills and enables them unless the finder is named findByPrimaryKey. Table edits,
 * Add, Remove and leaving the query field write straight into the descriptor, and every handler
 * relies on table row i matching descriptor expression i.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51Expression;
import cobalt.deployment.descriptor.dist.Weblogic51Finder;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class Weblogic51FinderPanel extends JPanel {
    /**
     * Passes each cell edit to the descriptor expression at the same row, and updates the cell
     * only when the edit is accepted.
     */
    static class TableModel extends DefaultTableModel {
        private final Weblogic51FinderPanel panel;

        public TableModel(Weblogic51FinderPanel panel, Object [] param)
        {
            super(param,0);
            this.panel = panel;
        }

        public void clear()
        {
            // Empties the panel's expression model, which is this model, removing rows from last
            // to first so indexes stay valid.
            for(int i=panel.expTableModel.getRowCount()-1; i>=0; i--) {
                panel.expTableModel.removeRow(i);
            }
        }

        public void setValueAt(Object obj,int row, int col)
        {
            Weblogic51Expression exp = panel.descriptor.getExpression(row);
            switch(col) {
                case 0:
                        // A number is accepted only if it parses as an int and no expression
                        // already uses it. Otherwise the edit is silently dropped and the cell
                        // keeps its old value. For example, typing "2" when some expression
                        // already has number 2 is ignored, and so is typing "abc"; re-entering a
                        // row's own number is also refused.
                        int no=0;
                        try {
                            no = Integer.parseInt((String)obj);
                            if (panel.descriptor.getExpressionOnNo(no) != null) {
                                // number already in use
                                throw new NumberFormatException("exist");
                            }
                        } catch(NumberFormatException e) {
                            return;
                        }
                        exp.setNo(no);
                        break;
                case 1:
                        exp.setExpression((String)obj);
                        break;
                // Column 2, or any higher index, sets the type.
                default:
                    exp.setType((String)obj);
                    break;
            }
            super.setValueAt(obj,row,col);
        }
    }

    JScrollPane paramListScrollPane = new JScrollPane();
    JTextArea paramList = new JTextArea();
    JTextArea query = new JTextArea();
    JScrollPane queryScrollPane = new JScrollPane();
    JScrollPane expScrollPane = new JScrollPane();
    TableModel expTableModel = new TableModel(this,new Object[] {"no","expression","type"});
    JTable expTable = new JTable(expTableModel);

    /**
     * Null until setDescriptor is called; query_focusLost checks for this.
     */
    Weblogic51Finder descriptor = null;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JButton addBtn = new JButton();
    JButton removeBtn = new JButton();

    public Weblogic51FinderPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        paramListScrollPane.setPreferredSize(new Dimension(140, 60));
        queryScrollPane.setPreferredSize(new Dimension(140, 60));
        paramList.setEnabled(false);
        paramList.setEditable(false);
        expScrollPane.setPreferredSize(new Dimension(280, 60));
        jLabel1.setPreferredSize(new Dimension(140, 18));
        jLabel1.setText("Parameter List :");
        jLabel2.setText("Query :");
        jLabel2.setPreferredSize(new Dimension(140, 18));
        jLabel3.setText("Expression :");
        jLabel3.setPreferredSize(new Dimension(140, 18));
        addBtn.setText("     Add     ");
        addBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addBtn_actionPerformed(e);
            }
        });
        removeBtn.setText("Remove");
        removeBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeBtn_actionPerformed(e);
            }
        });
        query.addFocusListener(new java.awt.event.FocusAdapter(){
          public void focusLost(FocusEvent e) {
            query_focusLost(e);
          }
        });
        add(jLabel1, null);
        add(jLabel2,null);
        add(paramListScrollPane, null);
        add(queryScrollPane,null);
        add(jLabel3, null);
        add(expScrollPane, null);
        add(addBtn, null);
        add(removeBtn, null);
        expTable.getColumn("no").setPreferredWidth(21);
        expTable.getColumn("type").setPreferredWidth(120);
        expScrollPane.getViewport().add(expTable, null);
        queryScrollPane.getViewport().add(query,null);
        paramListScrollPane.getViewport().add(paramList, null);
    }

    public void setDescriptor(Weblogic51Finder fndr) {
        descriptor = fndr;
        // Resets the widgets first, so a null finder or a findByPrimaryKey finder leaves them
        // empty and disabled.
        addBtn.setEnabled(false);
        removeBtn.setEnabled(false);
        paramList.setText("");
        query.setText("");
        query.setEnabled(false);
        expTableModel.clear();

        if (fndr != null) setDescriptorView();
    }

    void setDescriptorView()
    {
        if (!descriptor.getName().equals("findByPrimaryKey")) {
            setParamList();
            query.setText(descriptor.getQuery());
            setExp();
            addBtn.setEnabled(true);
            removeBtn.setEnabled(true);
            query.setEnabled(true);
        }
    }

    void setParamList() {
        for (int i=0; i<descriptor.getParams().size(); i++) {
            // Lists each parameter with " $" and its zero-based index. For example, parameters
            // String and int appear as "String $0" and "int $1".
            paramList.append(descriptor.getParams().get(i) + " $" + i + '\n');
        }
    }

    void setExp()
    {
        Weblogic51Expression exp = null;
        for (int i=0; i<descriptor.getExpSize(); i++) {
            exp = descriptor.getExpression(i);
            // The number is stored as a string, so edits to column 0 arrive as strings that
            // setValueAt parses.
            expTableModel.addRow(new Object[] {""+ exp.getNo(), exp.getExpression(), exp.getType()});
        }
    }

    void addBtn_actionPerformed(ActionEvent e) {
        // The descriptor supplies the new expression and its number, and it is appended to both
        // the descriptor and the model so their indexes stay aligned.
        Weblogic51Expression exp = descriptor.getNewExpressionOnNo();
        descriptor.addExpression(exp);
        expTableModel.addRow(new Object[] {""+ exp.getNo(), exp.getExpression(), exp.getType()});
    }

    void removeBtn_actionPerformed(ActionEvent e) {
        int row = expTable.getSelectedRow();
        // Does nothing without a selection; otherwise it removes the same index from the
        // descriptor and the model.
        if (row < 0) return;
        descriptor.removeExpression(row);
        expTableModel.removeRow(row);
    }

    void query_focusLost(FocusEvent e) {
      // Focus can be lost before any finder has been set.
      if (descriptor == null) return;
      String txt = query.getText();
      if (txt != null)
        txt = txt.replace('\n', '\b');
      descriptor.setQuery(txt);
    }
}
