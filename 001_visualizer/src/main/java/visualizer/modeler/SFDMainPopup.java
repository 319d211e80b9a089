/*
 * Builds the right-click menu for the sequence-style canvas and dispatches its choices to the
 * controller. Object and Database create new figures through their template classes, using the
 * controller's object popup. Message and Anchor arm edge drawing, Note and Text act at the stored
 * popup point, and the Zoom items go straight to the controller. The drawing items depend on
 * SFDController's disabled-mode mouse branch, which starts only message and anchor drawings.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.Const;
import visualizer.figure.DBObjectTemplate;
import visualizer.figure.GraphicController;
import visualizer.figure.Note;
import visualizer.figure.ObjectTemplate;

/*
 * MainPopup implements Main popup. 
 * Main popup pops up when mouse pointer is on whitespace and popup trigger button is clicked.
 */

public final class SFDMainPopup extends Popup implements ActionListener {


	public SFDMainPopup(GraphicController controller) {

		super("Main Popup", controller);

		// add an ObjectTemplate template menu item
		
		JMenuItem object_item = new JMenuItem("Object");		
		object_item.addActionListener(this);
		// These three items set no action command, so Swing reports their label text, which
		// actionPerformed compares against "Object", "Database" and "Message".
		_popupPtr.add(object_item);
		
		// add an DBObjectTemplate menu item

		JMenuItem database_item = new JMenuItem("Database");
		database_item.addActionListener(this);
		_popupPtr.add(database_item);
		
		// add an Message menu item
		
		JMenuItem message_item = new JMenuItem("Message");
		message_item.addActionListener(this);
		_popupPtr.add(message_item);
		
		// add an "Etc" sub menu
		 
		JMenu etc_menu = new JMenu("Etc");
		_popupPtr.add(etc_menu);

		JMenuItem text_item = new JMenuItem("Text");
		text_item.addActionListener(this);
		text_item.setActionCommand("Text");
		etc_menu.add(text_item);
		
		JMenuItem note_item = new JMenuItem("Note");
		note_item.addActionListener(this);
		note_item.setActionCommand("Note");
		etc_menu.add(note_item);

		JMenuItem anchor_item = new JMenuItem("Anchor");
		anchor_item.addActionListener(this);
		anchor_item.setActionCommand("Anchor");
		etc_menu.add(anchor_item);

		// add an "System" sub menu
		
		JMenu system_menu = new JMenu("System");
		_popupPtr.add(system_menu);

		// add "Zoom" sub menu
		
		JMenu zoom_menu = new JMenu("Zoom");
		system_menu.add(zoom_menu);

		JMenuItem zoom_100_item = new JMenuItem("100 %");
		zoom_100_item.setActionCommand("100");
		// Zoom items send their percent value, e.g. "50", to the controller rather than to this
		// popup, so they bypass actionPerformed and its dirty-flag step.
		zoom_100_item.addActionListener(_controller);
		zoom_menu.add(zoom_100_item);

		JMenuItem zoom_90_item = new JMenuItem("90 %");
		zoom_90_item.setActionCommand("90");
		zoom_90_item.addActionListener(_controller);
		zoom_menu.add(zoom_90_item);

		JMenuItem zoom_80_item = new JMenuItem("80 %");
		zoom_80_item.setActionCommand("80");
		zoom_80_item.addActionListener(_controller);
		zoom_menu.add(zoom_80_item);

		JMenuItem zoom_70_item = new JMenuItem("70 %");
		zoom_70_item.setActionCommand("70");
		zoom_70_item.addActionListener(_controller);
		zoom_menu.add(zoom_70_item);

		JMenuItem zoom_60_item = new JMenuItem("60 %");
		zoom_60_item.setActionCommand("60");
		zoom_60_item.addActionListener(_controller);
		zoom_menu.add(zoom_60_item);

		JMenuItem zoom_50_item = new JMenuItem("50 %");
		zoom_50_item.setActionCommand("50");
		zoom_50_item.addActionListener(_controller);
		zoom_menu.add(zoom_50_item);

		JMenuItem zoom_40_item = new JMenuItem("40 %");
		zoom_40_item.setActionCommand("40");
		zoom_40_item.addActionListener(_controller);
		zoom_menu.add(zoom_40_item);

		JMenuItem zoom_30_item = new JMenuItem("30 %");
		zoom_30_item.setActionCommand("30");
		zoom_30_item.addActionListener(_controller);
		zoom_menu.add(zoom_30_item);

		JMenuItem zoom_20_item = new JMenuItem("20 %");
		zoom_20_item.setActionCommand("20");
		zoom_20_item.addActionListener(_controller);
		zoom_menu.add(zoom_20_item);

		JMenuItem zoom_10_item = new JMenuItem("10 %");
		zoom_10_item.setActionCommand("10");
		zoom_10_item.addActionListener(_controller);
		zoom_menu.add(zoom_10_item);
	}

	/*
	 *  handle user's action - call corresponding method in GraphicController class.
	 */

	public void actionPerformed(ActionEvent evt) {

		// Every action that reaches this method clears the popup flag and marks the diagram
		// changed before the command is matched.
		_controller._popupflag = false;
		_controller.setDirtyFlag();

		String s = evt.getActionCommand();

		if (s.equals("Object")) {

			// No popup point is passed for objects or databases, unlike notes and text, so their
			// position is chosen by the template code.
			ObjectTemplate.makeNewObject(_controller, _controller.fontSizeV(), _controller.objectPopup());
		}
		else if (s.equals("Database")) {

			DBObjectTemplate.makeNewDBObject(_controller, _controller.fontSizeV(), _controller.objectPopup());
		}
		else if (s.equals("Message")) {
			
			// Message creates nothing yet; it disables normal editing and names EDGE_MESSAGE, so
			// the controller's next press and release draw the message.
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_MESSAGE);

		}
		else if (s.equals("Note")) {

			// Notes are placed at the popup point with both font sizes and get the simpleEDCPopup
			// menu.
			Note.makeNewNote(_controller, _controller.popupX(), _controller.popupY(),
					_controller.fontSizeH(), _controller.fontSizeV(), _controller.simpleEDCPopup());
		}
		else if (s.equals("Text")) {

			CPoint p = new CPoint();
			p.x = _controller.popupX(); p.y = _controller.popupY();
			// Text opens the in-place editor at the popup point without creating a figure here.
			_controller.startEditor(p);
		}
		else if (s.equals("Anchor")) {
			// Anchor arms drawing with EDGE_ANCHOR, which the controller starts with Edge rather
			// than Message.
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_ANCHOR);
		}
	}

}
