/*
 * Stops and drops the ProgressBar's shared timer if one is running, then enables Load and disables
 * Stop even when no timer was running.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StopAction extends AbstractAction {
	private final ProgressBar bar;

	StopAction(ProgressBar bar, String name) {
		super(name);
		this.bar = bar;
	}

	public void actionPerformed(ActionEvent ev) {
		if(bar.timer != null) {
			// 타이머를 멈추거나 버리겠다. 멈춘타이머는 사용이 불가하니 아예 버린다.
			bar.timer.stop();
			bar.timer = null;
		}

		bar.loadAction.setEnabled(true);
		bar.stopAction.setEnabled(false);
	}
}
