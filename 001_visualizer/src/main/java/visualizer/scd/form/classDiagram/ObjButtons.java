/*
 * A vertical toolbar of icon-only radio buttons picks what a click on the class diagram will
 * create or do. The constructor builds the buttons, groups the mode buttons, then attaches one
 * shared ActionHandler. On each click the handler resets the draw area of the editor's currently
 * selected panel and raises the single flag for the pressed mode. Optimize and collapse are
 * handled differently: they act as one-shot commands on the current selection instead of setting a
 * lasting mode.
 */
package visualizer.scd.form.classDiagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import visualizer.scd.image.ImageLoader;

/** a button bar that lets the class diagram editor change its drawing mode.
 */
public class ObjButtons extends JPanel{

	// pathes of the icons
	protected static final String OPTIMIZE_ICON_PATH = "object/optimize.gif";
	/**
	 * Each icon path is handed to ImageLoader.getIcon through createRadioButton when the buttons
	 * are built.
	 */
	protected static final String COLLAPSE_ICON_PATH = "object/collapse.gif";
	protected static final String ARROW_ICON_PATH = "object/arrow.gif";
	protected static final String CLASS_ICON_PATH = "object/class.gif";
	protected static final String PARAM_CLASS_ICON_PATH = "object/param_class.gif";
	protected static final String HOTSPOT_ICON_PATH = "object/hotspot.gif";
	protected static final String INTERFACE_ICON_PATH = "object/interface.gif";
	protected static final String FRAMEWORK_INTERFACE_ICON_PATH = "object/framework_interface.gif";
	protected static final String PACKAGE_ICON_PATH = "object/package.gif";
	protected static final String FRAMEWORK_ICON_PATH = "object/framework.gif";
	protected static final String LINK_ATTRIBUTE_ICON_PATH = "object/relation_link_attribute.gif";
	protected static final String GENERALIZATION_ICON_PATH = "object/relation_generalization.gif";
	protected static final String AGGREGATION_ICON_PATH = "object/relation_aggregation.gif";
	protected static final String ASSOCIATION_ICON_PATH = "object/relation_association.gif";
	protected static final String CONTROLFLOW_ICON_PATH = "object/relation_controlflow.gif";
	
	
	/** a radiogroup to hold our radioButtons.*/
	protected ButtonGroup buttonGroup;
	
	/** normal selector */
	protected AbstractButton arrowButton;
	
	/** adds a class */
	protected AbstractButton addClassButton;
	
	/** adds a param class */
	protected AbstractButton addParamClassButton;
	
	/** adds a hotspot */
	protected AbstractButton addHotspotButton;
	
	/** adds a interface */
	protected AbstractButton addInterfaceButton;
	
	/** adds a framework interface */
	protected AbstractButton addFrameworkInterfaceButton;
	
	/** adds a package */
	protected AbstractButton addPackageButton;
	
	/** adds a framework */
	protected AbstractButton addFrameWorkButton;
	
	/** adds a link attribute */
	protected AbstractButton addLinkAttributeButton;
	
	/** adds a association */
	protected AbstractButton addAssocButton;
	
	/** adds a aggreg */
	protected AbstractButton addAggregButton;

	/** adds a inherit */
	protected AbstractButton addInheritButton;
	
	/** adds a controlFlow */
	protected AbstractButton addControlFlowButton;
		
	/** optimizes the selection*/
	protected AbstractButton optimizeSelectionButton;
	
	/** collapse objects*/
	protected AbstractButton collapseSelectionButton;
	
	/**
	 * Package-visible so the nested handler can reach the editor. The handler asks it for the
	 * selected panel on every click, so a mode always applies to whichever panel is selected at
	 * that moment.
	 */
	ObjEditor editor;
	
	/** construct the buttons, initialize them & their icons, and register 
	 * a listener that sets the drawing mode of the selected panel.
	 */
	ObjButtons(ObjEditor editor){
	  // The editor is stored before the controls are built. The listeners are registered last
	  // because registerListeners dereferences every button field and would throw on any still
	  // null.
	  this.editor = editor;
	  initializeControls();
	  registerListeners();
	}

	/** create the controls, and add 'em to this panel.
	 */
	protected void initializeControls(){
		
		// The buttons are stacked vertically in the order they are added below.
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));//stack the buttons vertically
		// A raised bevel forms the outer edge of the bar, with 2 pixels of empty padding on each
		// side inside it.
		setBorder(new CompoundBorder(new BevelBorder(BevelBorder.RAISED),new EmptyBorder(2,2,2,2)));
		
	    // create the buttons
	    arrowButton = 		createRadioButton(ARROW_ICON_PATH,"arrow");
	    // The buttons show only an icon, so the tooltip text is the only label a user sees.
	    addClassButton = 		createRadioButton(CLASS_ICON_PATH,"new class");
	    addParamClassButton = 	createRadioButton(PARAM_CLASS_ICON_PATH,"new param class");
	    addHotspotButton = 		createRadioButton(HOTSPOT_ICON_PATH, "new hotspot");
	    addInterfaceButton = 	createRadioButton(INTERFACE_ICON_PATH,"new interface");
	    addFrameworkInterfaceButton = 	createRadioButton(FRAMEWORK_INTERFACE_ICON_PATH,"new framework interface");
	    addPackageButton = 		createRadioButton(PACKAGE_ICON_PATH, "new package");
	    addFrameWorkButton = 		createRadioButton(FRAMEWORK_ICON_PATH, "new framework");
	    addLinkAttributeButton = 		createRadioButton(LINK_ATTRIBUTE_ICON_PATH, "link attribute");
	    addAssocButton = 		createRadioButton(ASSOCIATION_ICON_PATH, "association");
	    addAggregButton = 		createRadioButton(AGGREGATION_ICON_PATH, "aggregation");
	    addInheritButton = 		createRadioButton(GENERALIZATION_ICON_PATH, "generalization");
	    addControlFlowButton = 	createRadioButton(CONTROLFLOW_ICON_PATH, "control flow");
	    // Optimize and collapse are built like the mode buttons, but they are left out of the
	    // group below and serve as momentary commands.
	    optimizeSelectionButton = 		createRadioButton(OPTIMIZE_ICON_PATH, "optimize");
	    collapseSelectionButton = 		createRadioButton(COLLAPSE_ICON_PATH, "collapse");
	      
	    // add 'em to the group
	    buttonGroup = new ButtonGroup();
	    // The group lets only one of these thirteen mode buttons be selected at a time. Optimize
	    // and collapse stay outside it, so pressing them does not clear the current mode's radio
	    // selection.
	    buttonGroup.add(arrowButton);
	    buttonGroup.add(addClassButton);
	    buttonGroup.add(addParamClassButton);
	    buttonGroup.add(addHotspotButton);
	    buttonGroup.add(addInterfaceButton);
	    buttonGroup.add(addFrameworkInterfaceButton);
	    buttonGroup.add(addPackageButton);
	    buttonGroup.add(addFrameWorkButton);
	    buttonGroup.add(addLinkAttributeButton);
	    buttonGroup.add(addAssocButton);
	    buttonGroup.add(addAggregButton);
	    buttonGroup.add(addInheritButton);
	    buttonGroup.add(addControlFlowButton);
	    
	    // add 'em to the panel.
	    add(arrowButton);
	    // Together with the arrow button added just above, these calls fix the top-to-bottom order
	    // of the bar. Optimize and collapse sit at the bottom.
	    add(addClassButton);
	    add(addParamClassButton);
	    add(addHotspotButton);
	    add(addInterfaceButton);
	    add(addFrameworkInterfaceButton);
	    add(addPackageButton);
	    add(addFrameWorkButton);
	    add(addLinkAttributeButton);
	    add(addAssocButton);
	    add(addAggregButton);
	    add(addInheritButton);
	    add(addControlFlowButton);
	    add(optimizeSelectionButton);
	    add(collapseSelectionButton);
	    
		// This runs only after the buttons exist and are grouped, so the default selection goes
		// through the group.
		initButtons();
	}
	
	/** create listeners to the buttons so that we can change the app mode.
	 */
	protected void registerListeners(){
	  // The arrow button sets no flag, so selecting it only resets the draw area.
	  ActionHandler actionHandler = new ActionHandler(this);
	  // A single handler instance serves all fifteen buttons. It tells them apart by comparing the
	  // event source with each button field.
	  arrowButton.addActionListener(actionHandler);
	  addClassButton.addActionListener(actionHandler);
	  addParamClassButton.addActionListener(actionHandler);
	  addInterfaceButton.addActionListener(actionHandler);
	  addFrameworkInterfaceButton.addActionListener(actionHandler);
	  addHotspotButton.addActionListener(actionHandler);
	  addPackageButton.addActionListener(actionHandler);
	  addFrameWorkButton.addActionListener(actionHandler);
	  addLinkAttributeButton.addActionListener(actionHandler);
	  addAssocButton.addActionListener(actionHandler);
	  addAggregButton.addActionListener(actionHandler);
	  addInheritButton.addActionListener(actionHandler);
	  addControlFlowButton.addActionListener(actionHandler);
	  optimizeSelectionButton.addActionListener(actionHandler);
	  collapseSelectionButton.addActionListener(actionHandler);
	} 
	
	// service to ease creation of radiobuttons.
	protected JRadioButton createRadioButton(String iconName, String toolTip){
	    // The icon replaces the default radio indicator image, and the button has no text.
	    JRadioButton b = new JRadioButton(ImageLoader.getIcon(iconName));
	    // With the border painted, each icon-only button is drawn with a visible frame.
	    b.setBorderPainted(true);
	    b.setToolTipText(toolTip);
	    b.setHorizontalAlignment(SwingConstants.CENTER);
	    b.setVerticalAlignment(SwingConstants.CENTER);
	    return b;
	}

	public void modelChanged(int newModelType){
	}

	/** set initially selected buttons
	 */
	public void initButtons(){
	  // Calling setSelected does not fire an ActionEvent, so the handler does not run here and the
	  // draw area is not reset at startup.
	  arrowButton.setSelected(true); 
	}

	/**
	 * Every action of the bar goes through this one handler. Each press maps to at most one
	 * draw-area flag or one draw-area operation.
	 */
	static class ActionHandler extends AbstractAction{

	    /**
	     * Holds the owning bar so the handler can identify which button fired and reach its
	     * editor.
	     */
	    final private ObjButtons buttons;
	    
	    ActionHandler(ObjButtons buttons){
	      this.buttons = buttons;
	    }
	    
	    /** resets the draw area of the selected panel and switches it to the mode of the pressed button. */
    	public void actionPerformed(ActionEvent evt){

    		// The source is compared by reference with the stored button fields. A source that
    		// matches none of them, such as the arrow, gets only the reset.
    		Object edited = evt.getSource();
    		// Resetting first clears whatever the previous mode left behind, so at most one adding
    		// flag is true after each click. For example, pressing class and then association
    		// leaves only addingAssoc set.
    		buttons.editor.getSelectedPanel().drawArea.reset();
    		// Flag names do not always follow button names: the link attribute button sets
    		// addingHangingClass.
    		if(edited == buttons.addClassButton)
    			buttons.editor.getSelectedPanel().drawArea.addingClass = true;
    		else
        	if(edited == buttons.addParamClassButton)
        		buttons.editor.getSelectedPanel().drawArea.addingParamClass = true;
        	else
        	if(edited == buttons.addInterfaceButton)
        		buttons.editor.getSelectedPanel().drawArea.addingInterface = true;
        	else
        	if(edited == buttons.addFrameworkInterfaceButton)
        		buttons.editor.getSelectedPanel().drawArea.addingFrameworkInterface = true;
        	else
        	if(edited == buttons.addHotspotButton)
        		buttons.editor.getSelectedPanel().drawArea.addingHotspot = true;
        	else
        	if(edited == buttons.addPackageButton)
        		buttons.editor.getSelectedPanel().drawArea.addingPackage = true;
        	else
        	if(edited == buttons.addFrameWorkButton)
        		buttons.editor.getSelectedPanel().drawArea.addingFramework = true;
            else
        	if(edited == buttons.addLinkAttributeButton)
        		buttons.editor.getSelectedPanel().drawArea.addingHangingClass = true;
        	else
        	if(edited == buttons.addAssocButton)
        		buttons.editor.getSelectedPanel().drawArea.addingAssoc = true;
        	else
        	if(edited == buttons.addAggregButton)
        		buttons.editor.getSelectedPanel().drawArea.addingAggreg = true;
        	else
        	if(edited == buttons.addInheritButton)
        		buttons.editor.getSelectedPanel().drawArea.addingInherit = true;
        	else
        	if(edited == buttons.addControlFlowButton)
        		buttons.editor.getSelectedPanel().drawArea.addingControlFlow = true;
        	else
        	if(edited == buttons.optimizeSelectionButton){
        		// This button is deselected at once, so it looks pressed only for the moment of
        		// the click and never remains as a mode.
        		buttons.optimizeSelectionButton.setSelected(false);
        		// The code treats the selection as empty when there is no last selected entity and
        		// multi-select is off. In that case a message is printed to standard output and
        		// nothing else happens.
        		if(buttons.editor.getSelectedPanel().drawArea.lastSelectedEntity == null
        		&&  buttons.editor.getSelectedPanel().drawArea.multipleSelect == false){
        			System.out.println("Error: Nothing selected !");
        		}else{
        			buttons.editor.getSelectedPanel().drawArea.optimizeSelection();	
        		}
        	}else
        	if(edited == buttons.collapseSelectionButton){
        		// Collapse follows the same one-shot pattern as optimize: it deselects itself,
        		// then checks for a selection.
        		buttons.collapseSelectionButton.setSelected(false);
        		if(buttons.editor.getSelectedPanel().drawArea.lastSelectedEntity == null
        		&&  buttons.editor.getSelectedPanel().drawArea.multipleSelect == false){
        			// Only a console message reports the empty selection; no dialog is shown and
        			// no exception is thrown.
        			System.out.println("Error: Nothing selected !");
        		}else{	
        			buttons.editor.getSelectedPanel().drawArea.collapseSelection();
        		}
        	}
        	
        	// Repaints the button bar so the changed radio selection is drawn. The draw area
        	// itself is not repainted here.
        	buttons.repaint();
    	}
	}


}
