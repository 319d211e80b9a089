package extractor.ui.clusteringUI;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JPanel;

/**
 * Panel laid out on a grid of cols x rows cells: add(x, y, w, h, comp) places comp on the cells
 * from column x, row y, w cells wide and h cells high, with hgap/vgap between the cells.
 */
public class GridPanel extends JPanel {

   private int hgap;
   private int vgap;

   public GridPanel(int cols, int rows, int hgap, int vgap) {
      super(new GridBagLayout());
      GridBagLayout layout=(GridBagLayout)getLayout();
      layout.columnWidths=new int[cols];
      layout.rowHeights=new int[rows];
      layout.columnWeights=new double[cols];
      layout.rowWeights=new double[rows];
      Arrays.fill(layout.columnWeights, 1.0);
      Arrays.fill(layout.rowWeights, 1.0);
      this.hgap=hgap;
      this.vgap=vgap;
   }

   public void add(int x, int y, int w, int h, Component comp) {
      GridBagConstraints c=new GridBagConstraints();
      c.gridx=x;
      c.gridy=y;
      c.gridwidth=w;
      c.gridheight=h;
      c.fill=GridBagConstraints.BOTH;
      c.weightx=w;
      c.weighty=h;
      c.insets=new Insets(vgap, hgap, vgap, hgap);
      add(comp, c);
   }
}
