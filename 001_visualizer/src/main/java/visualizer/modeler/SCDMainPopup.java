/*
 * Builds the right-click menu for a class diagram's empty canvas and turns each choice into an
 * action on the shared GraphicController. The constructor adds the item tree to the menu held by
 * the Popup base. Most items report to this object, but the Zoom items report straight to the
 * controller. actionPerformed matches the action command string. It then creates a class or note
 * at the stored popup point, opens the text editor there, or puts the controller into drawing mode
 * for one edge kind.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.ClassTemplate;
import visualizer.figure.Const;
import visualizer.figure.GraphicController;
import visualizer.figure.Note;

/**
 * MainPopup implements Main popup. Main popup pops up when mouse pointer is on whitespace and popup trigger button is clicked.
 */

public final class SCDMainPopup extends Popup implements ActionListener {


	public SCDMainPopup(GraphicController controller) {

		super("Main Popup", controller);

		// add an Class menu item
		
		JMenuItem class_item = new JMenuItem("Class");		
		// No action command is set on the top-level items, so Swing reports the label text
		// instead; renaming "Class" or the edge labels below would stop actionPerformed from
		// matching them.
		class_item.addActionListener(this);
		_popupPtr.add(class_item);
		
		// add an Generalization menu item
		JMenuItem genetion_item = new JMenuItem("Generalization");
		genetion_item.addActionListener(this);
		_popupPtr.add(genetion_item);
		
		// add an Aggregation menu item
		
		JMenuItem aggtion_item = new JMenuItem("Aggregation");
		aggtion_item.addActionListener(this);
		_popupPtr.add(aggtion_item);
		
		// add an Dependency menu item
		
		JMenuItem depend_item = new JMenuItem("Dependency");
		depend_item.addActionListener(this);
		_popupPtr.add(depend_item);
		
		// add an Association menu item
		
		JMenuItem assation_item = new JMenuItem("Association");
		assation_item.addActionListener(this);
		_popupPtr.add(assation_item);
						
		// add an "Etc" sub menu
		 
		JMenu etc_menu = new JMenu("Etc");
		_popupPtr.add(etc_menu);

		JMenuItem text_item = new JMenuItem("Text");
		text_item.addActionListener(this);
		// The Etc items set their command explicitly to the same word as the label, so their
		// labels could change without breaking dispatch.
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
		// Zoom items are wired to the controller rather than to this popup, so actionPerformed
		// never sees the percentage commands and they skip its dirty-flag step; the command is the
		// bare percent value, e.g. "90" for the 90 % item.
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

	/**
	 *  handle user's action - call corresponding method in GraphicController class.
	 */

	public void actionPerformed(ActionEvent evt) {

		// Every action that reaches this method clears the popup flag and marks the diagram as
		// changed before the command is examined, even a command that matches no branch.
		_controller._popupflag = false;
		_controller.setDirtyFlag();

		String s = evt.getActionCommand();

		if (s.equals("Servlet")) {

			ClassTemplate.makeNewServlet(_controller, _controller.popupX(), _controller.popupY(), _controller.fontSizeV(), _controller.classPopup());
		}
		else if (s.equals("Class")) {

			// The new class is placed where the menu was opened, using the controller's vertical
			// font size and its class popup as the new figure's own menu.
			ClassTemplate.makeNewClass(_controller, _controller.popupX(), _controller.popupY(), _controller.fontSizeV(), _controller.classPopup());
		}
		else if (s.equals("Generalization")) {
			// Edge items create nothing yet: disabling the controller and naming the edge kind
			// leave it waiting for the mouse to pick the endpoints.
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_GENTION);
		}
		else if (s.equals("Aggregation")) {
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_AGGTION);
		}
		else if (s.equals("Dependency")) {
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_DEPEND);
		}
		else if (s.equals("Association")) {
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_ASSTION);
		}
		else if (s.equals("Note")) {

			// Notes take both font sizes and get the simpleEDCPopup menu, unlike classes, which
			// get only the vertical size.
			Note.makeNewNote(_controller, _controller.popupX(), _controller.popupY(),
					_controller.fontSizeH(), _controller.fontSizeV(), _controller.simpleEDCPopup());
		}
		else if (s.equals("Text")) {

			// Text makes no figure here; it only opens the in-place editor at the popup point.
			CPoint p = new CPoint();
			p.x = _controller.popupX(); p.y = _controller.popupY();
			_controller.startEditor(p);
		}
		else if (s.equals("Anchor")) {
			// Anchor arms drawing the same way as the edge items, with Const.EDGE_ANCHOR as the
			// kind.
			_controller.setEnable(false);
			_controller.readyDraw(Const.EDGE_ANCHOR);
		}
	}
}
