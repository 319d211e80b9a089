/*
 * Builds the vertical tool palette of a class-diagram editor and turns button clicks into drawing
 * modes or one-shot actions on the editor's current panel. The constructor creates and lays out
 * icon-only radio buttons, then attaches one shared ActionHandler to them. Thirteen mode buttons
 * share a ButtonGroup, so only one of them is selected at a time. Optimize and collapse sit
 * outside the group and deselect themselves after running. On each click the handler resets the
 * selected panel's drawArea before setting one adding flag or running optimize or collapse on the
 * current selection.
 */
package visualizer.cd.form.classDiagram;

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

import visualizer.cd.image.ImageLoader;

/**
 * <p>Buttons Panel</p>
 */
public class ObjButtons extends JPanel {
    /** Paths to customize icons */
    protected static final String OPTIMIZE_ICON_PATH = "object/optimize.gif";
    /**
     * Icons for the two action buttons, which are kept outside the ButtonGroup.
     */
    protected static final String COLLAPSE_ICON_PATH = "object/collapse.gif";

    /** Paths to default icons */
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

    /** Buttons Group */
    protected ButtonGroup buttonGroup;
    
    /** Buttons */
    protected AbstractButton arrowButton;
    /**
     * Each mode button maps to one adding flag of drawArea in ActionHandler.
     */
    protected AbstractButton addClassButton;
    protected AbstractButton addParamClassButton;
    protected AbstractButton addHotspotButton;
    protected AbstractButton addInterfaceButton;
    protected AbstractButton addFrameworkInterfaceButton;
    protected AbstractButton addPackageButton;
    protected AbstractButton addFrameWorkButton;
    protected AbstractButton addLinkAttributeButton;
    protected AbstractButton addAssocButton;
    protected AbstractButton addAggregButton;
    protected AbstractButton addInheritButton;
    protected AbstractButton addControlFlowButton;
    /**
     * Unlike the mode buttons above, these two trigger an immediate operation on the selection and
     * are never left selected.
     */
    protected AbstractButton optimizeSelectionButton;
    protected AbstractButton collapseSelectionButton;

    /** Editor that owns this panel */
    ObjEditor editor;

    /**
     * The order matters: registerListeners attaches to button fields that initializeControls
     * creates, so swapping the calls would fail with a NullPointerException. The editor is stored
     * first because the handler reads it at click time.
     */
    ObjButtons(ObjEditor editor) {
        this.editor = editor;
        initializeControls();
        registerListeners();
    }

    /**
     * Initialize controls
     */
    protected void initializeControls() {
        // set layout and border
        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        // Outer raised bevel with a 2-pixel empty inset so the icons do not touch the bevel.
        setBorder(new CompoundBorder(new BevelBorder(BevelBorder.RAISED), new EmptyBorder(2,2,2,2)));

        // create buttons
        arrowButton = createRadioButton(ARROW_ICON_PATH,"arrow");
        addClassButton = createRadioButton(CLASS_ICON_PATH,"new class");
        addParamClassButton = createRadioButton(PARAM_CLASS_ICON_PATH,"new param class");
        addHotspotButton = createRadioButton(HOTSPOT_ICON_PATH,"new hotspot");
        addInterfaceButton = createRadioButton(INTERFACE_ICON_PATH,"new interface");
        addFrameworkInterfaceButton = createRadioButton(FRAMEWORK_INTERFACE_ICON_PATH,"new framework interface");
        addPackageButton = createRadioButton(PACKAGE_ICON_PATH,"new package");
        addFrameWorkButton = createRadioButton(FRAMEWORK_ICON_PATH,"new framework");
        addLinkAttributeButton = createRadioButton(LINK_ATTRIBUTE_ICON_PATH,"link attribute");
        addAssocButton = createRadioButton(ASSOCIATION_ICON_PATH,"association");
        addAggregButton = createRadioButton(AGGREGATION_ICON_PATH,"aggregation");
        addInheritButton = createRadioButton(GENERALIZATION_ICON_PATH,"generalization");
        addControlFlowButton = createRadioButton(CONTROLFLOW_ICON_PATH,"control flow");
        optimizeSelectionButton = createRadioButton(OPTIMIZE_ICON_PATH,"optimize");
        collapseSelectionButton = createRadioButton(COLLAPSE_ICON_PATH,"collapse");

        // add to radio button group
        buttonGroup = new ButtonGroup();
        // Grouping makes the mode buttons mutually exclusive: selecting one deselects the
        // previously selected one.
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

        // add to container
        add(arrowButton);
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
        // The action buttons are added last, below all mode buttons.
        add(optimizeSelectionButton);
        add(collapseSelectionButton);

        // init
        initButtons();
    }

    /**
     * Register event listeners.
     */
    protected void registerListeners() {
        // One shared handler serves every button and dispatches on the event source. Choosing
        // arrowButton only resets drawArea.
        ActionHandler handler = new ActionHandler(this);
        arrowButton.addActionListener(handler);
        addClassButton.addActionListener(handler);
        addParamClassButton.addActionListener(handler);
        addInterfaceButton.addActionListener(handler);
        addFrameworkInterfaceButton.addActionListener(handler);
        // The registration order differs from the layout order, which has no effect because the
        // handler dispatches on the source's identity, not on order.
        addHotspotButton.addActionListener(handler);
        addPackageButton.addActionListener(handler);
        addFrameWorkButton.addActionListener(handler);
        addLinkAttributeButton.addActionListener(handler);
        addAssocButton.addActionListener(handler);
        addAggregButton.addActionListener(handler);
        addInheritButton.addActionListener(handler);
        addControlFlowButton.addActionListener(handler);
        optimizeSelectionButton.addActionListener(handler);
        collapseSelectionButton.addActionListener(handler);
    }

    /**
     * Creates and returns a new radiobutton using the specified icon and tooltip.
     */
    protected JRadioButton createRadioButton(String imagePath, String tip) {
        // Passing the icon to the constructor replaces the round radio indicator with the image.
        JRadioButton b = new JRadioButton(ImageLoader.getIcon(imagePath));
        // Radio buttons do not paint their border by default, so it is switched on here to frame
        // each icon.
        b.setBorderPainted(true);
        b.setToolTipText(tip);
        b.setHorizontalAlignment(SwingConstants.CENTER);
        b.setVerticalAlignment(SwingConstants.CENTER);
        return b;
    }


    /**
     * Initialize button states.
     */
    public void initButtons() {
        // setSelected does not fire an ActionEvent, so this marks arrow as chosen without calling
        // ActionHandler or resetting drawArea.
        arrowButton.setSelected(true);
    }


    /**
     * Occurs when model has changed.
     */
    public void modelChanged(int cmd) {
    }

    /**
     * Event handler.
     */
    static class ActionHandler extends AbstractAction {
        /**
         * Gives the static handler access to the editor and to the button fields it compares
         * against.
         */
        private final ObjButtons buttons;

        ActionHandler(ObjButtons buttons) {
            this.buttons = buttons;
        }

        /**
         * Handles action events from controls.
         */
        public void actionPerformed(ActionEvent ev) {
            // The source is compared by reference against the stored button fields, so a button
            // not held in one of them matches no branch.
            Object source = ev.getSource();

            // The selected panel is looked up on every click, so the mode applies to whichever
            // panel is current at that moment. The reset runs before the branch sets its flag.
            buttons.editor.getSelectedPanel().drawArea.reset();
            if (source == buttons.addClassButton) {
                // Example: clicking association and then class first resets drawArea, then sets
                // addingClass, so one click sets only one adding flag.
                buttons.editor.getSelectedPanel().drawArea.addingClass = true;
            } else if (source == buttons.addParamClassButton) {
                buttons.editor.getSelectedPanel().drawArea.addingParamClass = true;
            } else if (source == buttons.addInterfaceButton) {
                buttons.editor.getSelectedPanel().drawArea.addingInterface = true;
            } else if (source == buttons.addFrameworkInterfaceButton) {
                buttons.editor.getSelectedPanel().drawArea.addingFrameworkInterface = true;
            } else if (source == buttons.addHotspotButton) {
                buttons.editor.getSelectedPanel().drawArea.addingHotspot = true;
            } else if (source == buttons.addPackageButton) {
                buttons.editor.getSelectedPanel().drawArea.addingPackage = true;
            } else if (source == buttons.addFrameWorkButton) {
                buttons.editor.getSelectedPanel().drawArea.addingFramework = true;
            } else if (source == buttons.addLinkAttributeButton) {
                // The link-attribute button sets the addingHangingClass flag, not a flag named
                // after link attributes.
                buttons.editor.getSelectedPanel().drawArea.addingHangingClass = true;
            } else if (source == buttons.addAssocButton) {
                buttons.editor.getSelectedPanel().drawArea.addingAssoc = true;
            } else if (source == buttons.addAggregButton) {
                buttons.editor.getSelectedPanel().drawArea.addingAggreg = true;
            } else if (source == buttons.addInheritButton) {
                buttons.editor.getSelectedPanel().drawArea.addingInherit = true;
            } else if (source == buttons.addControlFlowButton) {
                buttons.editor.getSelectedPanel().drawArea.addingControlFlow = true;
            } else if (source == buttons.optimizeSelectionButton) {
                // Clearing the selection makes this act like a push button; outside the group it
                // would otherwise stay checked after a click. The selection in the mode group is
                // left as it was.
                buttons.optimizeSelectionButton.setSelected(false);
                // The operation runs when a last selected entity exists or multiple selection is
                // active; only when both are absent does it print to standard output and change
                // nothing.
                if (buttons.editor.getSelectedPanel().drawArea.lastSelectedEntity == null &&
                        !buttons.editor.getSelectedPanel().drawArea.multipleSelect) {
                    System.out.println("Error: Nothing selected !");
                } else {
                    buttons.editor.getSelectedPanel().drawArea.optimizeSelection();
                }
            } else if (source == buttons.collapseSelectionButton) {
                // Same momentary behaviour and selection check as optimize, but calling
                // collapseSelection.
                buttons.collapseSelectionButton.setSelected(false);
                if (buttons.editor.getSelectedPanel().drawArea.lastSelectedEntity == null &&
                        !buttons.editor.getSelectedPanel().drawArea.multipleSelect) {
                    System.out.println("Error: Nothing selected !");
                } else {
                    buttons.editor.getSelectedPanel().drawArea.collapseSelection();
                }
            }
            // repaint obj buttons
            buttons.repaint();
        }
    }
}
