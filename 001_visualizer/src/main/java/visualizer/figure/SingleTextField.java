/*
 * A Swing text field that passes every document change and every key press and release to its
 * controller; typed characters are ignored here, because the controller sees edits through the
 * document events. The field registers itself as both listeners in its constructor, so no further
 * setup is needed.
 */
package visualizer.figure;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The in-place editor of a text line. Its changes and keys go to the controller.
 */
public final class SingleTextField extends JTextField implements DocumentListener, KeyListener {

	public static final long serialVersionUID = 7062519842093175663L;

	private GraphicController _controller;

	public SingleTextField(String text, GraphicController controller) {
		super(text);
		_controller = controller;
		getDocument().addDocumentListener(this);
		addKeyListener(this);
	}

	public void insertUpdate(DocumentEvent e) { _controller.insertUpdate(e); }

	public void removeUpdate(DocumentEvent e) { _controller.removeUpdate(e); }

	public void changedUpdate(DocumentEvent e) { _controller.changedUpdate(e); }

	public void keyPressed(KeyEvent e) { _controller.OnKeyDown(e.getKeyCode()); }

	public void keyReleased(KeyEvent e) { _controller.OnKeyUp(e.getKeyCode()); }

	public void keyTyped(KeyEvent e) { }
}
