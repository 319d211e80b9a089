import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Timer;

class LoadAction extends AbstractAction {
	private final ProgressBar bar;
	LoadAction(ProgressBar bar, String name) {
		super(name);
		this.bar = bar;
	}

	public void actionPerformed(ActionEvent ev) {
		if(bar.timer != null) return;

		bar.loadAction.setEnabled(false);
		bar.stopAction.setEnabled(true);

		// 텍스트를 보여주는 타이머를 액션리스너를 붙여서 생성합니다.
		// 180ms 마다 한글자씩 보여줍니다.
		bar.timer = new Timer(180, bar.createTextLoadAction());
		bar.timer.start();
	}
}
