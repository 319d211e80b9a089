import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// 타이머가 동작할 때마다 한 글자씩 보여주는 액션
class ProgressStepAction extends AbstractAction {
	private final ProgressBar bar;
	ProgressStepAction(ProgressBar bar, String name) {
		super(name);
		this.bar = bar;
	}

	public void actionPerformed(ActionEvent ev) {
		if(bar.progressBar.getValue() < bar.progressBar.getMaximum()) {
			// 진행바의 값을 1 증가시킨다.
			bar.progressBar.setValue(bar.progressBar.getValue() + 1);
			// 텍스트 박스에 현재위치에서 1 글자를 가져온다.
			bar.progressTextArea.append(bar.text.substring(bar.textLocation, bar.textLocation+1));

			// 1글자를 가져왔으므로 1을 더하여 다음 글자부터 출력되도록 위치정보를 변경한다.
			bar.textLocation++;
		} else if (bar.timer != null) {
			// 타이머와 버튼들을 클리어한다.
			bar.timer.stop();
			bar.timer = null;

			bar.loadAction.setEnabled(true);
			bar.stopAction.setEnabled(false);
		}
	}
}
