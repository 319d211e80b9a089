/*
 * A split pane with three weight sliders and an Apply button on the left, and a 24-row table on
 * the right. Each row is labelled "class N" and has three empty cells at the start. Pressing Apply
 * fills every cell outside the first column with a random number, writing both to the backing
 * array and to the table model. The constructor builds both sides and then places the divider from
 * the screen width.
 */
package extractor.ui.clusteringUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ClassWeightUI extends JSplitPane implements ActionListener {
	
	// left side 
	private JPanel leftPane;
	private JPanel sliderPane;
	private JSlider methodSlider;
	private JSlider variableSlider;
	private JSlider messageSlider;
	private JPanel applyBtnPane;
	private JButton applyBtn;
	
	// right side
	private JScrollPane rightScrollPane;
	private JTable rightTable;

	// default value
	static final int FPS_INIT = 15; // initial slider value
	
	// screen dimension
	Dimension dim;
	
	// table model
	DefaultTableModel tableModel;
	Object [] columns = null;
	/**
	 * Static, so every instance shares this array, and each new instance's makeData replaces it.
	 */
	static Object [][] data = null; 
	
	// classes passed to the constructor
	Vector classes;
	
	public ClassWeightUI(Vector classes){
		super();
		this.classes = classes;

		dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		// make left component
		makeLeft();
		
		// make initial right component
		makeInitialRight();

		setLeftComponent(leftPane);
		setRightComponent(rightScrollPane);
		
		setOneTouchExpandable(true);
		
		// The divider sits at a quarter of two-thirds of the screen width; for example, a width of
		// 1920 gives 1280 / 4 = 320 pixels.
		setDividerLocation(((int) dim.getWidth() * 2) / 3 * 1 / 4);
	}

	private void makeLeft() {
		leftPane = new JPanel(new BorderLayout());

		sliderPane = new JPanel(new GridLayout(3, 0, 10, 30));
		applyBtnPane = new JPanel();

		// Orientation 0 is horizontal, the range is 0 to 30 and the start value is 15. Labels are
		// drawn every 10 steps and ticks every step.
		methodSlider = new JSlider(0, 0, 30, FPS_INIT);
		methodSlider.setMajorTickSpacing(10);
		methodSlider.setMinorTickSpacing(1);
		methodSlider.setPaintTicks(true);
		methodSlider.setPaintLabels(true);
		methodSlider.setBorder(BorderFactory.createTitledBorder("메소드의 가중치 : "));

		variableSlider = new JSlider(0, 0, 30, FPS_INIT);
		variableSlider.setMajorTickSpacing(10);
		variableSlider.setMinorTickSpacing(1);
		variableSlider.setPaintTicks(true);
		variableSlider.setPaintLabels(true);
		variableSlider.setBorder(BorderFactory.createTitledBorder("변수의 가중치 : "));

		messageSlider = new JSlider(0, 0, 30, FPS_INIT);
		messageSlider.setMajorTickSpacing(10);
		messageSlider.setMinorTickSpacing(1);
		messageSlider.setPaintTicks(true);
		messageSlider.setPaintLabels(true);
		messageSlider.setBorder(BorderFactory.createTitledBorder("메시지의 가중치 : "));

		sliderPane.add(methodSlider);
		sliderPane.add(variableSlider);
		sliderPane.add(messageSlider);

		applyBtn = new JButton("Apply");
		applyBtn.addActionListener(this);

		applyBtnPane.add(applyBtn);

		leftPane.add(sliderPane, BorderLayout.CENTER);
		leftPane.add(applyBtnPane, BorderLayout.SOUTH);
	}

	private void makeInitialRight(){
		makeData();
		makeColumns();
		
		// DefaultTableModel copies the array into its own vectors, so later edits to data alone
		// would not reach the table.
		tableModel = new DefaultTableModel(data, columns);
				
		rightTable = new JTable(tableModel);
		rightTable.setPreferredScrollableViewportSize(new Dimension(500, 100));
		rightScrollPane = new JScrollPane(rightTable);
		rightScrollPane.setBorder(BorderFactory.createTitledBorder("메트릭스 적용결과 : "));
	}
	
	private void makeData(){
		
			// Rows are numbered from 1, so row 0 is labelled "class 1". The three metric cells
			// start as empty strings.
			data = new Object [24][4]; // Initial 24*4 table
			for(int i=0; i<data.length; i++){
				for(int j=0; j<data[i].length; j++){
					if(j==0)
						data[i][j] = "class " + (i+1);
					else
						data[i][j] = ""; // 초기화 시킬 때 빈문자열 처리.
				}
			}
	}
	
	private void makeColumns(){
		columns = new Object[4];
		columns[0] = "";
		columns[1] = "# of method";
		columns[2] = "# of variable";
		columns[3] = "# of message";
	}
	
	private void changeData(){
		for(int i=0; i<data.length ; i++){
			for(int j=0; j<data[i].length ; j++){
				if(j!=0){ 
					// Math.random gives a value in [0, 1), which is stored as its decimal string.
					double rValue = Math.random(); // placeholder random value
					data[i][j] = rValue + "";
					// setValueAt updates the model's own copy and fires a change so the table
					// repaints that cell.
					tableModel.setValueAt(data[i][j], i , j);
				}
			}
		}
	}
	
	public void actionPerformed(ActionEvent e){
		Object obj = e.getSource();
		if(obj == applyBtn){
			System.out.println("applyBtn pushed");
			changeData();
		}
	}

}
