import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ProgressBar extends JPanel implements ListSelectionListener {
	
	// 진행바 컴포넌트
	JProgressBar progressBar;
	
	// 진행바가 들어있는 패널
	JPanel progressPanel;
	
	// 리스트가 들어갈 패널
	JPanel mainListPanel;
	
	// 왼쪽 리스트가 들어갈 패널
	JPanel leftListPanel;
	
	// 오른쪽 리스트가 들어갈 패널
	JPanel rightListPanel;
	
	// 왼쪽 리스트
	JList leftList;
	
	// 오른쪽 리스트
	JList rightList;

	// 텍스트를 한 글자씩 보여주는 타이머
	Timer timer;

	// 로드 액션과 정지 액션
	Action loadAction;
	Action stopAction;

	// 글자가 출력되는 텍스트 영역
	JTextArea progressTextArea;

	// 출력할 텍스트와 현재 출력 위치
	String text;
	int textLocation;

	public ProgressBar() {
		setLayout(new BorderLayout());		
		createListPanel();		
		createProgressPanel();
	}
	
	// 리스트를 생성하는 메소드
	public void createListPanel() {
		// 메인 리스트 패널 생성
		mainListPanel = new JPanel(new GridLayout(0,2));
		mainListPanel.setBorder(BorderFactory.createTitledBorder("Extracting session beans : "));
		
		// 왼쪽과 오른쪽 패널 생성
		leftListPanel = new JPanel(new BorderLayout());
		rightListPanel = new JPanel(new BorderLayout());
		
		// 왼쪽과 오른쪽 패널 타이틀 생성
		leftListPanel.setBorder(BorderFactory.createTitledBorder("추출될 session bean 목록 : "));
		rightListPanel.setBorder(BorderFactory.createTitledBorder("추출된 session bean 목록 : "));
		
		// 왼쪽 리스트 모델 생성
		DefaultListModel leftListModel = new DefaultListModel();
		leftListModel.addElement("Jane Doe");
		leftListModel.addElement("John Roe");
		leftListModel.addElement("Alex Poe");
		leftListModel.addElement("Sam Moe");
		
		// 왼쪽 리스트 생성
		leftList = new JList(leftListModel);
		
		leftList.setPreferredSize(new Dimension(300,200));
		
		// 리스트에서 하나의 아이템을 선택할 수 있도록 함.
		leftList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// 기본 아이템을 인덱스 0으로 한다.
		leftList.setSelectedIndex(0);
		// 리스트의 선택을 핸들링하기 위해 리스너 등록
		leftList.addListSelectionListener(this);
		
		// 왼쪽 리스트 패널에 왼쪽 리스트를 붙인다.
		leftListPanel.add(leftList);
		
		// 오른쪽 리스트 모델 생성
		DefaultListModel rightListModel = new DefaultListModel();
		// 오른쪽 리스트 생성
		rightList = new JList(rightListModel);
		
		rightList.setPreferredSize(new Dimension(300,200));
		// 리스트에서 하나의 아이템을 선택할 수 있도록 함.
		rightList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// 기본 아이템을 인덱스 0으로 한다.
		rightList.setSelectedIndex(0);
		// 리스트의 선택을 핸들링하기 위해 리스너 등록
		rightList.addListSelectionListener(this);					
		
		// 오른쪽 리스트 패널에 오른쪽 리스트를 붙인다.
		rightListPanel.add(rightList);				
		
		// 메인 리스트에 왼쪽 리스트와 오른쪽 리스트를 붙인다.
		mainListPanel.add(leftListPanel);
		mainListPanel.add(rightListPanel);		
		
		// 메인 리스트 패널을 화면의 중앙에 붙인다.
		this.add(mainListPanel, BorderLayout.CENTER);
	}
	
	// 진행바를 생성하는 메소드
	public void createProgressPanel() {
		
		// 진행바를 포함한 패널
		progressPanel = new JPanel();
		
		// 진행바 라벨(0퍼센트)
		JLabel progressMinLabel = new JLabel("0 %");
		
		// 진행바 라벨(100퍼센트)
		JLabel progressMaxLabel = new JLabel("100 %");
		
		// 진행바 생성(가로 방향, 최소값 0, 최대값 10)
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 10) {
			public Dimension getPreferredSize() {
				return new Dimension(300, super.getPreferredSize().height);
			}
		};
		
		// 진행 패널에 진행 라벨(0퍼센트)을 붙인다.
		progressPanel.add(progressMinLabel);
		// 진행 패널에 진행 바를 붙인다.
		progressPanel.add(progressBar);	
		// 진행 패널에 진행 라벨(100퍼센트)을 붙인다.
		progressPanel.add(progressMaxLabel);
		
		// 진행 패널을 화면의 아래쪽에 붙인다.
		this.add(progressPanel, BorderLayout.SOUTH);
	}

	// 타이머마다 한 글자씩 출력하는 액션을 생성한다.
	ActionListener createTextLoadAction() {
		return new ProgressStepAction(this, "Text Load Action");
	}
	
	public void valueChanged(ListSelectionEvent e) {
	}

	
	public static void main(String[] args) {
		ProgressBar demo = new ProgressBar();
		JFrame f = new JFrame();
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {System.exit(0);}
		});
		f.getContentPane().add(demo);
		f.pack();
		f.show();
	}
	/** 텍스트 영역 */
	static class MyTextArea extends JTextArea {
		private final ProgressBar bar;
		public MyTextArea(ProgressBar bar) {
			super(null, 0, 0);
			this.bar = bar;
			setEditable(false);
			setText("");
		}
	
		// 텍스트를 왼쪽부터 위로부터 채우기 위해 왼쪽상단으로 정렬
		public float getAlignmentX() {return 0.0f;}
		public float getAlignmentY() {return 0.0f;}
	}
}
