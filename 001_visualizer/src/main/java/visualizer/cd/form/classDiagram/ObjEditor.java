/*
 * Keeps an ordered list of scrolling draw-area panels, each showing one module of a shared object
 * model, plus the index of the selected panel. Each panel added through add or insert is also
 * registered as an observer of the model, and remove or removeAll deregister it before dropping it
 * from the list. addPanel asks the model for a new module, builds its panel and appends it, which
 * also makes it the selected panel. Commands such as open-spec and open-diagram go to the agent
 * when one is set, and are otherwise printed to standard output.
 */
package visualizer.cd.form.classDiagram;

import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

import visualizer.cd.data.AgentObservableT;
import visualizer.cd.data.object.ObjModelT;
import visualizer.cd.data.object.ObjModuleT;

public class ObjEditor {
	protected AgentObservableT agent;
	protected ObjModelT model;
	protected Vector panels;
	protected int selectedIndex = -1;
	protected ObjButtons buttons;

	public ObjEditor(ObjModelT objModel) {
		model = objModel;
		initializeControls();
	}

	protected void initializeControls() {
		panels =  new Vector();
		buttons = new ObjButtons(this);
	}

	public ObjButtons getButtons() {
		return buttons;
	}

	/**
	 * Compares modules by identity, not equals, and returns the first panel whose module is that
	 * exact object, or null when no panel matches.
	 */
	public ObjScrollingDrawArea findPanel(ObjModuleT module) {
		ObjScrollingDrawArea scrollingDrawArea;
		Enumeration enumeration = panels.elements();
		while (enumeration.hasMoreElements()) {
			scrollingDrawArea = (ObjScrollingDrawArea) enumeration.nextElement();
			if (scrollingDrawArea.getModule() == module)
				return scrollingDrawArea;
		}
		return null;
	}

	public void setAgentObservable(AgentObservableT a) {agent = a;}

	/**
	 * The editor itself is passed as the source of the command, so the agent can tell which editor
	 * sent it.
	 */
	public void setAgentCommand(String op, Object object) {
		if (agent != null)
			agent.set(this, op, object);
		else
			System.out.println("agent command = " + op + ",arg = " + object);
	}

	public void openSpec(Object object) { setAgentCommand("open-spec",object); }

	public void openDiagram(Object object) { setAgentCommand("open-diagram",object); }

	public ObjScrollingDrawArea addPanel() {return addPanel(model.addModule());}

	public ObjScrollingDrawArea addPanel(ObjModuleT module) {
		ObjScrollingDrawArea scrollingDrawArea;

		// If the panel cannot be built, the message is printed, null is returned and nothing is
		// added to the list or to the model's observers.
		try {scrollingDrawArea = new ObjScrollingDrawArea(this,module);}
		catch (Exception e) {
			System.out.println("Error Creating " + "ObjScrollingDrawArea: " + e.toString() + "\n");
			return null;
		}
		add(scrollingDrawArea);
		return scrollingDrawArea;
	}

	public int getPanelCount() {return panels.size();}

	public ObjScrollingDrawArea getPanel(int index) {return (ObjScrollingDrawArea) panels.elementAt(index);}

	public void add(ObjScrollingDrawArea scrollingDrawArea) {
		panels.addElement(scrollingDrawArea);
		// Appending always moves the selection to the new last panel.
		selectedIndex = panels.size() - 1;
		model.addObserver(scrollingDrawArea);
	}

	/**
	 * Unlike add, this leaves selectedIndex unchanged.
	 */
	public void insert(ObjScrollingDrawArea scrollingDrawArea, int index) {
		panels.insertElementAt(scrollingDrawArea,index);
		model.addObserver(scrollingDrawArea);
	}

	/**
	 * The panel must be in the list, since indexOf gives -1 for an absent panel and elementAt(-1)
	 * throws.
	 */
	public void remove(ObjScrollingDrawArea scrollingDrawArea) {remove(panels.indexOf(scrollingDrawArea));}

	public void remove(int i) {
		model.deleteObserver((Observer) panels.elementAt(i));
		panels.removeElementAt(i);
		// The index is pulled back when a lower panel is removed or when it now points past the
		// end. For example, with 3 panels and 2 selected, any removal leaves 1 selected. Removing
		// the only panel leaves -1.
		if (i < selectedIndex || selectedIndex > panels.size() - 1) selectedIndex--;
	}

	public void removeAll() {
		int count = panels.size();
		// Each panel is deregistered before the list is cleared, so the model stops notifying
		// panels the editor no longer holds.
		for (int i = 0; i < count; i++) model.deleteObserver((Observer) panels.elementAt(i));
		panels.removeAllElements();
		selectedIndex = -1;
	}

	/**
	 * A panel must be selected first, since with selectedIndex at -1 elementAt throws.
	 */
	public synchronized ObjScrollingDrawArea getSelectedPanel() {return (ObjScrollingDrawArea) panels.elementAt(selectedIndex);}

	public int getSelectedIndex() {return selectedIndex;}

	public Enumeration elements() {return panels.elements();}

	/**
	 * A panel not in the list gives index -1, which leaves no panel selected.
	 */
	public synchronized void select(ObjScrollingDrawArea thepanel) {select(panels.indexOf(thepanel));}

	public synchronized void select(int index) {selectedIndex = index;}
}
