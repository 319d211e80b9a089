/*
 * Keeps an ordered list of scrolling draw areas, one per module, along with the index of the
 * selected one. Each panel is registered as an observer of the model while it is in the list and
 * unregistered when removed. Adding a panel makes it the selected one, while inserting one leaves
 * the index unchanged. Commands such as open-spec and open-diagram go to the agent when one has
 * been set, and are otherwise printed to standard output.
 */
package visualizer.scd.form.classDiagram;

import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

import visualizer.scd.data.AgentObservableT;
import visualizer.scd.data.object.ObjModelT;
import visualizer.scd.data.object.ObjModuleT;

public class ObjEditor
{
	protected AgentObservableT agent;
	protected ObjModelT model;
	protected Vector panels;
	/**
	 * A value of -1 means no panel is selected; in that state getSelectedPanel throws, because
	 * Vector.elementAt rejects -1.
	 */
	protected int selectedIndex = -1;
	protected ObjButtons buttons;

	public ObjEditor (ObjModelT model)
	{
		this.model = model;
		initializeControls();
	}

	protected void initializeControls()
	{
		panels = new Vector();
		buttons = new ObjButtons(this);
	}

	public ObjButtons getButtons()
	{
		return buttons;
	}

	/**
	 * Compares modules by identity (==), not equals, and returns null when no panel shows the
	 * module.
	 */
	public ObjScrollingDrawArea findPanel (ObjModuleT module)
	{
		Enumeration e = panels.elements();
		while (e.hasMoreElements())
		{
			ObjScrollingDrawArea panel = (ObjScrollingDrawArea)e.nextElement();
			if (panel.getModule() == module)
				return panel;
		}
		return null;
	}

	public void setAgentObservable(AgentObservableT agent)
	{
		this.agent = agent;
	}
	
	public void setAgentCommand(String cmd, Object arg){
		if(agent!=null)
			agent.set(this, cmd, arg);
		else
			System.out.println("agent command = " + cmd + ",arg = " + arg);
	}
	
	public void openSpec (Object arg) {
		this.setAgentCommand("open-spec", arg);
	}
	
	public void openDiagram (Object arg) {
		this.setAgentCommand("open-diagram", arg);
	}

	/**
	 * Creates a fresh module in the model and then builds and selects a panel for it.
	 */
	public ObjScrollingDrawArea addPanel()
	{
		return addPanel(model.addModule());
	}

	public ObjScrollingDrawArea addPanel (ObjModuleT module)
	{
		ObjScrollingDrawArea p;
		try
		{
			p = new ObjScrollingDrawArea(this, module);
		}
		catch (Exception ex)
		{
			System.out.println("Error Creating ObjScrollingDrawArea: " + ex.toString() + "\n");
			return null;
		}
		add(p);
		return p;
	}

	public int getPanelCount()
	{
		return panels.size();
	}

	public ObjScrollingDrawArea getPanel (int index)
	{
		return (ObjScrollingDrawArea)panels.elementAt(index);
	}

	public void add (ObjScrollingDrawArea panel)
	{
		panels.addElement(panel);
		selectedIndex = panels.size() -1;
		model.addObserver(panel);
	}

	/**
	 * selectedIndex is not adjusted, so inserting at or before the selected position makes the
	 * index name a different panel.
	 */
	public void insert (ObjScrollingDrawArea panel, int index)
	{
		panels.insertElementAt(panel, index);
		model.addObserver(panel);
	}

	public void remove (ObjScrollingDrawArea panel)
	{
		// A panel not in the list gives indexOf -1, and remove(-1) then throws from elementAt.
		remove(panels.indexOf(panel));
	}

	/**
	 * Example with three panels and the selected index at 2: removing index 0 moves the index to
	 * 1, the same panel. Removing index 2 leaves size 2, and since 2 > 1 the index becomes 1.
	 */
	public void remove (int index)
	{
		model.deleteObserver((Observer)panels.elementAt(index));
		panels.removeElementAt(index);
		// The index steps back when an earlier panel is removed or when it falls past the end.
		if (index < selectedIndex || selectedIndex > panels.size() -1)
			selectedIndex -= 1;
	}

	public void removeAll()
	{
		for (int i = 0, n = panels.size(); i < n; i++)
			model.deleteObserver((Observer)panels.elementAt(i));
		panels.removeAllElements();
		selectedIndex = -1;
	}

	public synchronized ObjScrollingDrawArea getSelectedPanel()
	{
		return (ObjScrollingDrawArea)panels.elementAt(selectedIndex);
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public Enumeration elements()
	{
		return panels.elements();
	}

	/**
	 * An unknown panel sets the index to -1, which means no selection.
	 */
	public synchronized void select (ObjScrollingDrawArea panel)
	{
		select(panels.indexOf(panel));
	}

	public synchronized void select (int index)
	{
		selectedIndex = index;
	}
}
