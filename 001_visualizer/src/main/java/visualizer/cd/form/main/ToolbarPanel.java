/*
 * Builds a horizontal tool bar of icon buttons that send their command names to an
 * AgentObservableT. Three parallel arrays give the icon path, the command string and the tool tip
 * for each index, and the constructor builds one button per index and places the buttons in groups
 * separated by fixed gaps. A click sends the button's command string with a null argument through
 * setAgentCommand. A hover handler swaps the button's border to mark the button under the pointer.
 */
package visualizer.cd.form.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import visualizer.cd.data.AgentObservableT;
import visualizer.cd.image.ImageLoader;

public class ToolbarPanel extends JToolBar
{

	protected AgentObservableT agent;

	/**
	 * The three arrays are read with the same index, so they must keep the same length and order;
	 * index 0 gives new.gif, the command "new" and the tip "New".
	 */
	protected String[] controlIconPaths =
	{
		"toolbar/new.gif",
		"toolbar/open.gif",
		"toolbar/save.gif",
		"toolbar/cut.gif",
		"toolbar/copy.gif",
		"toolbar/paste.gif",
		"toolbar/print.gif",
		"toolbar/undo.gif",
		"toolbar/redo.gif",
		"toolbar/stop.gif",
		"toolbar/preview.gif",
		"toolbar/find.gif" };

	protected String[] commandTexts =
	{
		"new", 
		"open", 
		"save", 
		"cut", 
		"copy", 
		"paste", 
		"print", 
		"undo", 
		"redo", 
		"stop",	
		"preview", 
		"find" };

	protected String[] controlToolTipTexts =
	{
		"New",
		"Open",
		"Save",
		"Cut",
		"copy",
		"paste",
		"print",
		"undo",
		"redo",
		"stop",
		"preview",
		"find" };
    /**
     * Sized from controlIconPaths while fields are initialised, which works because field
     * initialisers run in declaration order, after the arrays above.
     */
    protected JButton[] controlButton = new JButton[controlIconPaths.length];

	public ToolbarPanel()
	{
		super();

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		ActionHandler actionHandler = new ActionHandler(this);

		// Create all the buttons from the arrays
		for(int i = 0; i < controlIconPaths.length; i++)
		{
			controlButton[i] = new JButton(ImageLoader.getIcon(controlIconPaths[i]));
			controlButton[i].setFocusPainted(false);
			// The action command is the string that ActionHandler later sends as the agent key.
			controlButton[i].setActionCommand(commandTexts[i]);
			controlButton[i].setToolTipText(controlToolTipTexts[i]);
			controlButton[i].setHorizontalAlignment(SwingConstants.CENTER);
			controlButton[i].setVerticalAlignment(SwingConstants.CENTER);
			controlButton[i].addActionListener(actionHandler);
			controlButton[i].setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			// Each button gets its own MouseHandler, because the handler changes the border of the
			// one button it was given.
			controlButton[i].addMouseListener(new MouseHandler(this,controlButton[i]));
		}

		// Add the buttons to the panel
        add(controlButton[0]);
        add(controlButton[1]);
        add(controlButton[2]);
		
		// Fixed 10 by 10 gaps split the buttons into groups by index: 0 to 2, 3 to 5, 6 on its
		// own, and 7 to 11.
		add(Box.createRigidArea(new Dimension(10, 10)));
        add(controlButton[3]);
        add(controlButton[4]);
        add(controlButton[5]);
        
		add(Box.createRigidArea(new Dimension(10, 10)));
        add(controlButton[6]);
        
		add(Box.createRigidArea(new Dimension(10, 10)));
        add(controlButton[7]);
        add(controlButton[8]);
        add(controlButton[9]);
        add(controlButton[10]);
        add(controlButton[11]);
	}

	public void setAgentObservable(AgentObservableT agent)
	{
		this.agent = agent;
	}
	
	/**
	 * With no agent set, the command is only printed to standard output.
	 */
	public void setAgentCommand(String key,Object arg)
	{
		if (agent!=null) 
		{
			agent.set(this,key,arg);
		}
		else {
			System.out.println("agent command = " + 
			key + ",arg = " +
			arg);		
		}
	}
	
	/**
	 * Shows the tool bar alone in a frame; no agent is set there, so clicks only print their
	 * commands.
	 */
	public static void main(String[] args)
	{
		JFrame f = new JFrame("ToolbarPanel Test");
		JPanel p = new JPanel();
		p.add(new ToolbarPanel());
		
		f.getContentPane().add(p,BorderLayout.CENTER);		
		f.pack();
		f.show();
	}
	
	static class ActionHandler extends AbstractAction
    {
		private final ToolbarPanel toolbar;

		ActionHandler(ToolbarPanel toolbar)
		{
			this.toolbar = toolbar;
		}

     	public void actionPerformed(ActionEvent event)
        {
        	// The cast holds because this handler is attached only to the JButtons built in the
        	// constructor.
        	JButton source = (JButton)event.getSource();
        	toolbar.setAgentCommand(source.getActionCommand(),null);
		}
	}
	
	static class MouseHandler extends MouseAdapter
	{
		JButton button;
		private final ToolbarPanel toolbar;

		MouseHandler(ToolbarPanel toolbar, JButton button)
		{
			this.toolbar = toolbar;
			this.button = button;
		}

		public void mouseEntered(MouseEvent e)
		{
			// The etched border marks the button under the pointer; mouseExited puts back the
			// plain border.
			button.setBorder(BorderFactory.createEtchedBorder());
			button.repaint();
		}
		
		public void mouseExited(MouseEvent e)
		{
			// Restores the same 2-pixel empty border that the constructor set, so the button
			// returns to its resting look.
			button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			button.repaint();
		}
	}
}
