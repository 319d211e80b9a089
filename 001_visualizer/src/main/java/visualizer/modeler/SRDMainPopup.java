/*
 * Builds the right-click menu for empty diagram space and turns its choices into new figures or
 * drawing modes. Figure items create a template at the position where the popup was opened, using
 * the controller's font size and the matching figure popup. Edge items disable the controller and
 * call readyDraw so the next press starts an edge. Zoom items send their percentage as the action
 * command straight to the controller, so they never reach actionPerformed here.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.ClassTemplate;
import visualizer.figure.Const;
import visualizer.figure.DBTemplate;
import visualizer.figure.FileTemplate;
import visualizer.figure.GraphicController;
import visualizer.figure.HTMLTemplate;
import visualizer.figure.Note;

public final class SRDMainPopup extends Popup implements ActionListener {
	public SRDMainPopup( GraphicController controller ){
		super("Main Popup", controller );
		JMenuItem item;

		// Items without setActionCommand use their label as action command, which actionPerformed
		// compares against, so renaming a label changes the command it sends.
		item = new JMenuItem("Servlet");
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("Class");
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("File");
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("Database");
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("HTML");
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("Associate");
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("Link");
		item.addActionListener(this);
		_popupPtr.add(item);

		JMenu sub;
		sub = new JMenu("Etc");
		_popupPtr.add(sub);

		item = new JMenuItem("Text");
		item.addActionListener(this);
		item.setActionCommand("Text");
		sub.add(item);

		item = new JMenuItem("Note");
		item.addActionListener(this);
		item.setActionCommand("Note");
		sub.add(item);

		item = new JMenuItem("Anchor");
		item.addActionListener(this);
		item.setActionCommand("Anchor");
		sub.add(item);

		sub = new JMenu("System");
		_popupPtr.add(sub);

			// Zoom entries have _controller as listener, with commands "100" down to "10" matching
			// their percentage labels.
			JMenu sub2 = new JMenu("Zoom");
			sub.add(sub2);

			item = new JMenuItem("100 %");
			item.setActionCommand("100");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("90 %");
			item.setActionCommand("90");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("80 %");
			item.setActionCommand("80");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("70 %");
			item.setActionCommand("70");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("60 %");
			item.setActionCommand("60");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("50 %");
			item.setActionCommand("50");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("40 %");
			item.setActionCommand("40");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("30 %");
			item.setActionCommand("30");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("20 %");
			item.setActionCommand("20");
			item.addActionListener(_controller);
			sub2.add(item);

			item = new JMenuItem("10 %");
			item.setActionCommand("10");
			item.addActionListener(_controller);
			sub2.add(item);
	}

	public void actionPerformed (ActionEvent evt) {
		// Clears the popup flag set when the menu opened and marks the diagram changed before any
		// choice is acted on.
		_controller._popupflag = false;
		_controller.setDirtyFlag();
		String com = evt.getActionCommand();
		if (com.equals("Servlet")) {
			// popupX and popupY hold the diagram position recorded when the menu was opened, so
			// the new figure appears where the user clicked.
			ClassTemplate.makeNewServlet (_controller, _controller.popupX(), _controller.popupY(),
						_controller.fontSizeV(), _controller.classPopup());
		} else if (com.equals("Class")) {
			ClassTemplate.makeNewClass(_controller, _controller.popupX(), _controller.popupY(),
						_controller.fontSizeV(), _controller.classPopup());
		} else if (com.equals("File")) {
			FileTemplate.makeNewFile (_controller, _controller.popupX(), _controller.popupY(),
						_controller.fontSizeV(), _controller.filePopup());
		} else if (com.equals("Database")) {
			DBTemplate.makeNewDB (_controller, _controller.popupX(), _controller.popupY(),
						_controller.fontSizeV(), _controller.dbPopup());
		} else if (com.equals("HTML")) {
			HTMLTemplate.makeNewHTML (_controller, _controller.popupX(), _controller.popupY(),
						_controller.fontSizeV(), _controller.htmlPopup());
		} else if (com.equals("Link")) {
			// Disabling the controller enters its edge-drawing mode; readyDraw gets the edge type
			// that the next mouse press is checked against.
			_controller.setEnable (false);
			_controller.readyDraw (Const.EDGE_LINK);
		} else if (com.equals("Associate")) {
			_controller.setEnable (false);
			_controller.readyDraw (Const.EDGE_ASSOCIATE);
		} else if (com.equals("Note")) {
			// Notes also take the horizontal font size and use the controller's simpleEDCPopup.
			Note.makeNewNote (_controller, _controller.popupX(), _controller.popupY(),
						_controller.fontSizeH(), _controller.fontSizeV(), _controller.simpleEDCPopup());
		} else if (com.equals("Text")) {
			// Text has no figure factory here; it opens the inline editor at the popup position.
			CPoint pos = new CPoint();
			pos.x = _controller.popupX();
			pos.y = _controller.popupY();
			_controller.startEditor (pos);
		} else if (com.equals("Anchor")) {
			_controller.setEnable (false);
			_controller.readyDraw (Const.EDGE_ANCHOR);
		} 
	}
}
