/*
 * Modal dialog that steps the user through converting the servlets in selected. A split pane fills
 * the centre, and OK replaces its right pane with the variable, method and result screens in turn,
 * with currentPane counting the steps. After the result screen, Finish is enabled if selected is
 * empty at that moment; otherwise Next Servlet builds a fresh split pane and restarts at step 0.
 * Finish or closing the window disposes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ServletMainTFUI extends JDialog implements ActionListener {
	// 하단 버튼 패널
	private JPanel btnPane;
	// 버튼..
	// 순서대로 다음 서블릿 단계로 이동하는 버튼, 현재 작업을 마치는 버튼
	private JButton okBtn, nextServletBtn, finishBtn;

	/**
	 * Counts how many screens have been shown in the right pane: 0 before any, up to 3 after the
	 * result screen. Each add method raises it by one.
	 */
	private int currentPane; // 현재 페인 변수.
	// 최초의 윈도우
	private JDialog jd;

	Vector selected = new Vector();

	Dimension dim;
	ServletSplitPaneUI servletSplitPane;

	public ServletMainTFUI(JDialog jd, Vector selected) {
		// Because the dialog is modal, the setVisible(true) call at the end of this constructor
		// blocks until the dialog is disposed.
		super(jd,  "서블릿을 클래스로 변환하는 화면입니다.", true);
		this.jd = jd;
		this.selected = selected;

		this.dim = Toolkit.getDefaultToolkit().getScreenSize();

		btnPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 50, 0));
		okBtn = new JButton("OK");
		okBtn.addActionListener(this);
		nextServletBtn = new JButton("Next Servlet");
		nextServletBtn.setEnabled(false);
		nextServletBtn.addActionListener(this);
		finishBtn = new JButton("Finish");
		finishBtn.setEnabled(false);
		finishBtn.addActionListener(this);
		btnPane.add(okBtn);
		btnPane.add(nextServletBtn);
		btnPane.add(finishBtn);

		// The dialog is placed 300 pixels right and 100 down from its owner; with a null owner the
		// default location is kept.
		if(jd != null) setLocation(jd.getLocation().x + 300, jd.getLocation().y + 100);

		// 이너 패널(스플릿 방식)이 들어갈 공간.
		getContentPane().setLayout(new BorderLayout(30, 10));

		servletSplitPane = new ServletSplitPaneUI(selected);
		currentPane = 0;

		getContentPane().add(servletSplitPane, BorderLayout.CENTER);
		getContentPane().add(btnPane, BorderLayout.SOUTH);

		// 다이알로그 크기는 화면의 2/3로 한다.
		setSize((int)dim.getWidth() * 2 / 3, (int)dim.getHeight() * 2 / 3 );
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setVisible(true);

	}

	public void actionPerformed(ActionEvent ae) {
		Object obj = ae.getSource();
		if (obj == okBtn) {
        System.out.println("I'm an ok button.");
        // Once currentPane reaches 3 the default branch runs, so OK does nothing until Next
        // Servlet resets it to 0.
        switch (currentPane) {
          case 0 :
        		addServletVariableTFUI();
            nextServletBtn.setEnabled(false);
            break;
          case 1 :
				 		addServletMethodTFUI();
            nextServletBtn.setEnabled(false);
            break;
          case 2 :
				 		addServletResultUI();

						// The choice is made on selected's size right after the result screen is
						// added.
						if(selected.size() == 0) {
              okBtn.setEnabled(false);
              nextServletBtn.setEnabled(false);
              finishBtn.setEnabled(true);
						} else {
              nextServletBtn.setEnabled(true);
						}
          	break;
          default :
            break;
        }
		}
		else if (obj == nextServletBtn) {
      System.out.println("I'm next servlet button.");

			// With an empty selected, Next Servlet leaves the dialog unchanged.
			if(selected.size() > 0) {
				// 서블릿에 다시 붙는다. 상태를 초기화 시킨다.
				getContentPane().remove(servletSplitPane);

				servletSplitPane = new ServletSplitPaneUI(selected);
				getContentPane().add(servletSplitPane, BorderLayout.CENTER);
				// validate lays out the content pane again after the centre component is swapped.
				validate();

				currentPane = 0;
			}

		}
		else if (obj == finishBtn) {
			dispose();
		}
	}

	/**
	 * 이어지는 메소드들은 오른쪽 패널을 해당 단계의 화면으로 교체하고 다음 단계로 넘어간다.
	 */
	private void addServletNameTFUI() {
		servletSplitPane.getRightPane().removeAll();
		servletSplitPane.getRightPane().add(new ServletNameTFUI(), BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();

		currentPane++;
	}

	private void addServletVariableTFUI() {
		servletSplitPane.getRightPane().removeAll();
		servletSplitPane.getRightPane().add(new ServletVariableTFUI(), BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();

		currentPane++;
	}

	private void addServletMethodTFUI() {
		servletSplitPane.getRightPane().removeAll();
		servletSplitPane.getRightPane().add(new ServletMethodTFUI(), BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();

		currentPane++;
	}

	private void addServletResultUI() {
		servletSplitPane.getRightPane().removeAll();
		// The result screen gets the first window, jd, rather than this dialog.
		servletSplitPane.getRightPane().add(new ServletResultUI(jd), BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();

		currentPane++;
	}

}
