/*
 * A JButton whose preferred width is always 100 pixels while its height follows the look and feel.
 */
import java.awt.Dimension;

import javax.swing.JButton;

class FixedWidthButton extends JButton {
	private final ProgressBar bar;
	FixedWidthButton(ProgressBar bar) {
		this.bar = bar;
	}
	public Dimension getPreferredSize() {
		// 버튼을 지정한 크기로 사용하겠다.
		return new Dimension(100, super.getPreferredSize().height);
	}
}
