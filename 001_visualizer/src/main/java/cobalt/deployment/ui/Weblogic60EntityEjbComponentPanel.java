/*
 * Displays and edits the settings of one entity bean deployment descriptor in a Swing form with
 * four titled groups: pool, performance, clustering and persistence. jbInit builds the widgets,
 * sizes them, wires each one to a handler and places it in its group. setDescriptor then copies
 * every descriptor value into the widgets through setDescriptorView. Edits go back one field at a
 * time: text fields and combo boxes write to the descriptor when they lose focus, and check boxes
 * write when clicked. Every handler reads and writes the shared descriptor field, so a descriptor
 * must be set before the user interacts, and two buttons open a modal dialog with a nested panel
 * for persistence or DBMS settings.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EntityEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel keeps JPanel's default flow layout, so the four group panels appear in the order
 * jbInit adds them, each at its fixed preferred size.
 */
public class Weblogic60EntityEjbComponentPanel extends JPanel {
	/**
	 * Switch read by info; it starts true, so info prints unless the flag is cleared.
	 */
	boolean DEBUG = true;

	/**
	 * Writes the message to standard output, prefixed with the runtime class name and "> ", for
	 * example "...Weblogic60EntityEjbComponentPanel> loaded"; prints nothing when DEBUG is false.
	 */
	void info(String s) {
		if (DEBUG) {
			System.out.println(this.getClass().getName() + "> " + s);
		}
	}

	JPanel performanceCfgPanel = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel clusteringCfgPanel = new JPanel();
	JTextField callRouterClassName = new JTextField();
	JLabel maxBeansLabel = new JLabel();
	JLabel idleTimeoutLabel = new JLabel();
	JCheckBox clusterableBtn = new JCheckBox("Clusterable");
	JLabel loadAlgorithmLabel = new JLabel("Load Algorithm :");
	/**
	 * The choices are the constant array on the descriptor base class, and a loaded value is
	 * selected later through UiUtil.setComboBoxValue, so the combo can only offer values from that
	 * array.
	 */
	JComboBox loadAlgorithmName = new JComboBox(
			Weblogic60EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
	JLabel callRouterClassLabel = new JLabel("Call Router Class Name :");
	JTextField idleTimeout = new JTextField();
	JTextField maxBeans = new JTextField();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	TitledBorder titledBorder2;
	Border border3;
	TitledBorder titledBorder3;
	/**
	 * Descriptor being edited and the state shared by every handler; each handler dereferences it
	 * directly, so it must be non-null before any widget event fires.
	 */
	Weblogic60EntityEjbDescriptor descriptor;
	JPanel persistenceCfgPanel = new JPanel();
	Border border4;
	TitledBorder titledBorder4;
	JLabel modifiedLabel = new JLabel();
	JCheckBox delayUpdates = new JCheckBox();
	JLabel readTimeoutLabel = new JLabel();
	JTextField readTimeout = new JTextField();
	/**
	 * The concurrency choices come from the entity descriptor's own constants, while the
	 * passivation and load algorithm choices come from the base descriptor class.
	 */
	JComboBox concurrency = new JComboBox(
			Weblogic60EntityEjbDescriptor.CONCURRENCY_STRATEGY);
	JLabel concurrencyLabel = new JLabel();
	JComboBox passivate = new JComboBox(
			Weblogic60EjbDescriptor.PASSIVATION_STRATEGY);
	JLabel passivateLabel = new JLabel();
	JCheckBox dbIsShared = new JCheckBox();
	JCheckBox finderLoadBean = new JCheckBox();
	JButton persistenceInfoBtn = new JButton();
	JButton dbmsCfgBtn = new JButton();
	JCheckBox callByRef = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	JLabel runAsIdLabel = new JLabel();
	JTextField runAsId = new JTextField();
	JLabel jndiLabel = new JLabel();
	JTextField jndiName = new JTextField();
	JTextField isModified = new JTextField();
	JScrollPane globalScrollPane = new JScrollPane();
	JLabel jLabel2 = new JLabel();
	/**
	 * Nested editors are created on the first press of their button and then reused, so later
	 * presses keep the same panel instance.
	 */
	PersistenceTypeCfgPanel persistencePanel = null;
	Weblogic60DbmsConfigPanel dbPanel = null;
	JTextField maxBeansPool = new JTextField();
	JLabel initBeansLabel = new JLabel();
	JPanel poolCfgPanel = new JPanel();
	JLabel maxBeansPoolLabel = new JLabel();
	JTextField initBeans = new JTextField();
	Border border5;
	TitledBorder titledBorder5;
	JTextField transTimeout = new JTextField();
	JLabel transTimeoutLabel = new JLabel();

	/**
	 * Leaves the descriptor null, so the widgets start empty and setDescriptor must be called
	 * before the user edits anything; otherwise the first handler to run dereferences null.
	 */
	public Weblogic60EntityEjbComponentPanel() {
		this(null);
	}

	/**
	 * Construct the panel
	 */
	public Weblogic60EntityEjbComponentPanel(Weblogic60EntityEjbDescriptor des) {
		descriptor = des;
		// Any exception from jbInit is printed and swallowed, so construction always returns,
		// possibly with a partly built form.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Component initialization
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(148, 145, 140)), "Pool Configuration");
		border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		titledBorder2 = new TitledBorder(border2, "Icons");
		border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(148, 145, 140)), "Clustering");
		border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(148, 145, 140)), "Persistence");
		border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				148, 145, 140));
		titledBorder5 = new TitledBorder(border5, "Performance Configuration");
		((FlowLayout) poolCfgPanel.getLayout()).setVgap(1);
		performanceCfgPanel.setBorder(titledBorder5);
		performanceCfgPanel.setMinimumSize(new Dimension(360, 165));
		performanceCfgPanel.setPreferredSize(new Dimension(360, 165));
		clusteringCfgPanel.setLayout(gridBagLayout1);
		clusteringCfgPanel.setBorder(titledBorder3);
		clusteringCfgPanel.setMinimumSize(new Dimension(360, 80));
		clusteringCfgPanel.setPreferredSize(new Dimension(360, 80));
		callRouterClassName.setMinimumSize(new Dimension(122, 22));
		callRouterClassName.setPreferredSize(new Dimension(122, 22));
		// Text is written to the descriptor only when focus leaves the field, so a value the user
		// is still typing is not yet in the descriptor.
		callRouterClassName.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				callRouterClassName_focusLost(e);
			}
		});
		maxBeansLabel.setBounds(new Rectangle(8, 13, 131, 25));
		maxBeansLabel.setText("Max Beans in cache:");
		maxBeansLabel.setMinimumSize(new Dimension(160, 18));
		maxBeansLabel.setPreferredSize(new Dimension(160, 18));
		idleTimeoutLabel.setBounds(new Rectangle(10, 59, 150, 25));
		idleTimeoutLabel.setText("Idle-timeout seconds:");
		idleTimeoutLabel.setMinimumSize(new Dimension(160, 18));
		idleTimeoutLabel.setPreferredSize(new Dimension(160, 18));
		idleTimeoutLabel.setToolTipText("");
		clusterableBtn.setPreferredSize(new Dimension(103, 20));
		clusterableBtn.setMinimumSize(new Dimension(103, 20));
		clusterableBtn.setMaximumSize(new Dimension(103, 20));
		// Action listeners fire on user clicks but not on programmatic setSelected, so
		// setDescriptorView can load the check boxes without writing the same values back.
		clusterableBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clusterableBtn_actionPerformed(e);
			}
		});
		idleTimeout.setPreferredSize(new Dimension(160, 22));
		idleTimeout.setBounds(new Rectangle(10, 82, 171, 22));
		idleTimeout.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				idleTimeout_focusLost(e);
			}
		});
		maxBeans.setPreferredSize(new Dimension(160, 22));
		maxBeans.setBounds(new Rectangle(8, 36, 178, 22));
		maxBeans.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				maxBeans_focusLost(e);
			}
		});
		loadAlgorithmLabel.setMinimumSize(new Dimension(103, 18));
		loadAlgorithmLabel.setPreferredSize(new Dimension(103, 18));
		loadAlgorithmName.setMinimumSize(new Dimension(102, 18));
		// Combo boxes commit on focus loss rather than on each selection change, following the
		// same pattern as the text fields.
		loadAlgorithmName.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				loadAlgorithmName_focusLost(e);
			}
		});
		callRouterClassLabel.setText("Call Router Class :");
		persistenceCfgPanel.setPreferredSize(new Dimension(360, 175));
		persistenceCfgPanel.setMinimumSize(new Dimension(360, 175));
		persistenceCfgPanel.setBorder(titledBorder4);
		modifiedLabel.setMinimumSize(new Dimension(145, 18));
		modifiedLabel.setPreferredSize(new Dimension(145, 18));
		modifiedLabel.setText("IsModified method name:");
		delayUpdates.setPreferredSize(new Dimension(190, 26));
		delayUpdates.setMinimumSize(new Dimension(190, 26));
		delayUpdates.setText("Delay updates until end of TX");
		delayUpdates.setMnemonic('0');
		delayUpdates.setMaximumSize(new Dimension(280, 26));
		delayUpdates.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delayUpdates_actionPerformed(e);
			}
		});
		readTimeoutLabel.setToolTipText("");
		readTimeoutLabel.setPreferredSize(new Dimension(160, 18));
		readTimeoutLabel.setMinimumSize(new Dimension(160, 18));
		readTimeoutLabel.setText("Read-timeout seconds:");
		readTimeout.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				readTimeout_focusLost(e);
			}
		});
		readTimeout.setPreferredSize(new Dimension(160, 22));
		concurrency.setPreferredSize(new Dimension(160, 22));
		concurrency.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				concurrency_focusLost(e);
			}
		});
		concurrencyLabel.setText("Concurrency Strategy:");
		concurrencyLabel.setMinimumSize(new Dimension(160, 18));
		concurrencyLabel.setPreferredSize(new Dimension(160, 18));
		concurrencyLabel.setToolTipText("");
		passivate.setPreferredSize(new Dimension(160, 22));
		passivate.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				passivate_focusLost(e);
			}
		});
		passivateLabel.setToolTipText("");
		passivateLabel.setPreferredSize(new Dimension(160, 18));
		passivateLabel.setMinimumSize(new Dimension(160, 18));
		passivateLabel.setText("Passivation Strategy:");
		dbIsShared.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dbIsShared_actionPerformed(e);
			}
		});
		dbIsShared.setMaximumSize(new Dimension(280, 26));
		dbIsShared.setText("DB is shared");
		dbIsShared.setMinimumSize(new Dimension(120, 26));
		dbIsShared.setPreferredSize(new Dimension(120, 26));
		finderLoadBean.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				finderLoadBean_actionPerformed(e);
			}
		});
		finderLoadBean.setMaximumSize(new Dimension(280, 26));
		finderLoadBean.setText("Finders load bean");
		finderLoadBean.setMinimumSize(new Dimension(120, 26));
		finderLoadBean.setPreferredSize(new Dimension(120, 26));
		// One zero-margin Insets instance is shared by both buttons to remove their default
		// padding so their labels fit the narrow row.
		Insets in = new Insets(0, 0, 0, 0);
		persistenceInfoBtn.setMargin(in);
		persistenceInfoBtn.setText("Persistence Info.");
		persistenceInfoBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				persistenceInfoBtn_actionPerformed(e);
			}
		});
		dbmsCfgBtn.setMargin(in);
		dbmsCfgBtn.setText("DBMS Config.");
		dbmsCfgBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dbmsCfgBtn_actionPerformed(e);
			}
		});
		callByRef.setPreferredSize(new Dimension(190, 26));
		callByRef.setMinimumSize(new Dimension(190, 26));
		callByRef.setText("Enable call by reference");
		callByRef.setMaximumSize(new Dimension(280, 26));
		callByRef.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				callByRef_actionPerformed(e);
			}
		});
		// A label of spaces takes up width in the flow row, acting as a spacer between the two
		// dialog buttons.
		jLabel1.setText("                   ");
		runAsIdLabel.setMinimumSize(new Dimension(145, 18));
		runAsIdLabel.setPreferredSize(new Dimension(145, 18));
		runAsIdLabel.setText("Run-As Identity:");
		runAsId.setMinimumSize(new Dimension(160, 22));
		runAsId.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				runAsId_focusLost(e);
			}
		});
		runAsId.setPreferredSize(new Dimension(160, 22));
		jndiLabel.setText("JNDI Name:");
		jndiLabel.setPreferredSize(new Dimension(145, 18));
		jndiLabel.setMinimumSize(new Dimension(145, 18));
		jndiName.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jndiName_focusLost(e);
			}
		});
		jndiName.setPreferredSize(new Dimension(160, 22));
		jndiName.setMinimumSize(new Dimension(160, 22));
		isModified.setMinimumSize(new Dimension(160, 22));
		isModified.setPreferredSize(new Dimension(160, 22));
		isModified.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				isModified_focusLost(e);
			}
		});
		globalScrollPane.setPreferredSize(new Dimension(370, 550));
		this.setPreferredSize(new Dimension(380, 460));
		jLabel2.setToolTipText("");
		jLabel2.setText("                    ");
		maxBeansPool.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				maxBeansPool_focusLost(e);
			}
		});
		maxBeansPool.setPreferredSize(new Dimension(160, 22));
		initBeansLabel.setToolTipText("");
		initBeansLabel.setPreferredSize(new Dimension(160, 18));
		initBeansLabel.setMinimumSize(new Dimension(160, 18));
		initBeansLabel.setText("Initial Beans in free pool:");
		poolCfgPanel.setPreferredSize(new Dimension(360, 70));
		poolCfgPanel.setMinimumSize(new Dimension(360, 70));
		poolCfgPanel.setBorder(titledBorder1);
		maxBeansPoolLabel.setBounds(new Rectangle(8, 13, 131, 25));
		maxBeansPoolLabel.setText("Max Beans in free pool:");
		maxBeansPoolLabel.setMinimumSize(new Dimension(160, 18));
		maxBeansPoolLabel.setPreferredSize(new Dimension(160, 18));
		initBeans.setPreferredSize(new Dimension(160, 22));
		initBeans.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				initBeans_focusLost(e);
			}
		});
		transTimeout.setPreferredSize(new Dimension(160, 22));
		transTimeout.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				transTimeout_focusLost(e);
			}
		});
		transTimeoutLabel.setText("Transaction timeout secs:");
		transTimeoutLabel.setMinimumSize(new Dimension(160, 18));
		transTimeoutLabel.setPreferredSize(new Dimension(160, 18));
		transTimeoutLabel.setToolTipText("");
		// Groups are added in display order: pool, performance, clustering, persistence; each
		// group's widgets are added label first, then its field, so each pair stays together in
		// the flow.
		add(poolCfgPanel, null);
		poolCfgPanel.add(initBeansLabel, null);
		poolCfgPanel.add(initBeans, null);
		poolCfgPanel.add(maxBeansPoolLabel, null);
		poolCfgPanel.add(maxBeansPool, null);
		add(performanceCfgPanel, null);
		performanceCfgPanel.add(maxBeansLabel, null);
		performanceCfgPanel.add(maxBeans, null);
		performanceCfgPanel.add(idleTimeoutLabel, null);
		performanceCfgPanel.add(idleTimeout, null);
		performanceCfgPanel.add(readTimeoutLabel, null);
		performanceCfgPanel.add(readTimeout, null);
		performanceCfgPanel.add(concurrencyLabel, null);
		performanceCfgPanel.add(concurrency, null);
		performanceCfgPanel.add(passivateLabel, null);
		performanceCfgPanel.add(passivate, null);
		performanceCfgPanel.add(transTimeoutLabel, null);
		performanceCfgPanel.add(transTimeout, null);
		add(clusteringCfgPanel, null);
		clusteringCfgPanel.add(clusterableBtn, null);
		clusteringCfgPanel.add(callRouterClassLabel, null);
		clusteringCfgPanel.add(callRouterClassName, null);
		clusteringCfgPanel.add(loadAlgorithmLabel, null);
		clusteringCfgPanel.add(loadAlgorithmName, null);
		add(persistenceCfgPanel, null);
		persistenceCfgPanel.add(jndiLabel, null);
		persistenceCfgPanel.add(jndiName, null);
		persistenceCfgPanel.add(runAsIdLabel, null);
		persistenceCfgPanel.add(runAsId, null);
		persistenceCfgPanel.add(modifiedLabel, null);
		persistenceCfgPanel.add(isModified, null);
		persistenceCfgPanel.add(dbIsShared, null);
		persistenceCfgPanel.add(delayUpdates, null);
		persistenceCfgPanel.add(finderLoadBean, null);
		persistenceCfgPanel.add(callByRef, null);
		persistenceCfgPanel.add(persistenceInfoBtn, null);
		persistenceCfgPanel.add(jLabel1, null);
		persistenceCfgPanel.add(dbmsCfgBtn, null);
		persistenceCfgPanel.add(jLabel2, null);
		// GridBagLayout.setConstraints stores a copy, so one constraints object can be changed and
		// reused between calls. The check box keeps relative placement, the call router label and
		// field take columns 1 and 2, and the load algorithm label and combo take columns 1 and 2
		// of row 1. The WEST anchor left-aligns each widget within its cell.
		GridBagConstraints cn = new GridBagConstraints();
		cn.anchor = GridBagConstraints.WEST;
		gridBagLayout1.setConstraints(clusterableBtn, cn);
		cn.gridx = 1;
		gridBagLayout1.setConstraints(callRouterClassLabel, cn);
		cn.gridx = 2;
		gridBagLayout1.setConstraints(callRouterClassName, cn);
		cn.gridx = 1;
		cn.gridy = 1;
		gridBagLayout1.setConstraints(loadAlgorithmLabel, cn);
		cn.gridx = 2;
		gridBagLayout1.setConstraints(loadAlgorithmName, cn);
		// Default checked state while no descriptor is loaded; setDescriptorView replaces it with
		// the descriptor's own flag.
		clusterableBtn.setSelected(true);
		// Loads only when the constructor received a descriptor, and comes last because
		// setDescriptorView needs every widget to be configured first.
		if (descriptor != null) {
			setDescriptor(descriptor);
		}

	}

	/**
	 * Copies every descriptor value into its widget; integers become text by concatenation with
	 * "", so a cache size of 100 shows as "100". Requires a non-null descriptor. Programmatic
	 * setText and setSelected fire neither focus nor action events, so nothing here is written
	 * back.
	 */
	void setDescriptorView() {
		maxBeansPool.setText("" + descriptor.getMaxBeansInFreePool());
		initBeans.setText("" + descriptor.getInitialBeansInFreePool());
		maxBeans.setText("" + descriptor.getMaxBeansInCache());
		idleTimeout.setText("" + descriptor.getIdleTimeoutSec());
		readTimeout.setText("" + descriptor.getReadTimeoutSec());
		jndiName.setText(descriptor.getJndiName());
		runAsId.setText(descriptor.getRunAsIdentityString());
		isModified.setText(descriptor.getIsModifiedMethod());
		dbIsShared.setSelected(descriptor.isDbShared());
		delayUpdates.setSelected(descriptor.isDelayUpdatesEndTx());
		finderLoadBean.setSelected(descriptor.isFindersLoadBean());
		callByRef.setSelected(descriptor.isCallByReference());
		transTimeout.setText("" + descriptor.getTransTimeoutSec());

		UiUtil.setComboBoxValue(loadAlgorithmName, descriptor.getLoadAlgorithm());
		UiUtil.setComboBoxValue(concurrency, descriptor.getConcurrencyStrategy());
		UiUtil.setComboBoxValue(passivate, descriptor.getPassivStrategy());

		// Enables the load algorithm and call router widgets to match the loaded flag, the same as
		// a user click on the check box would.
		callRouterClassName.setText(descriptor.getCallRouterClass());
		clusterableBtn.setSelected(descriptor.isClusterable());
		setClusterable(descriptor.isClusterable());
		// Both dialog buttons stay disabled when the descriptor has no DBMS part, and are enabled
		// only when one exists; the DBMS button's handler passes getDbms() straight to its panel.
		if (descriptor.getDbms() == null) {
			persistenceInfoBtn.setEnabled(false);
			dbmsCfgBtn.setEnabled(false);
		} else {
			persistenceInfoBtn.setEnabled(true);
			dbmsCfgBtn.setEnabled(true);
		}
	}

	/**
	 * Stores the flag first, then enables or disables the dependent widgets; turning clustering
	 * off leaves the load algorithm and call router values in the descriptor unchanged.
	 */
	void clusterableBtn_actionPerformed(ActionEvent e) {
		descriptor.setClusterable(clusterableBtn.isSelected());
		setClusterable(clusterableBtn.isSelected());
	}

	/**
	 * Changes only whether the two widgets can be edited; their text, selection and descriptor
	 * values are kept.
	 */
	void setClusterable(boolean clusterable) {
		loadAlgorithmName.setEnabled(clusterable);
		callRouterClassName.setEnabled(clusterable);
	}

	/**
	 * Public entry point for loading another descriptor: replaces the shared reference and
	 * refreshes all widgets. An open nested panel keeps the previous descriptor until its button
	 * is pressed again.
	 */
	public void setDescriptor(Weblogic60EntityEjbDescriptor des) {
		descriptor = des;
		setDescriptorView();
	}

	void callRouterClassName_focusLost(FocusEvent e) {
		descriptor.setCallRouterClass(callRouterClassName.getText());
	}

	/**
	 * Passes the field text and the descriptor's current cache size to CommonUtil.getIntValue and
	 * stores whatever it returns; the other numeric fields follow the same pattern with their own
	 * getter.
	 */
	void maxBeans_focusLost(FocusEvent e) {
		descriptor.setMaxBeansInCache(CommonUtil.getIntValue(maxBeans.getText(),
				descriptor.getMaxBeansInCache()));
	}

	void idleTimeout_focusLost(FocusEvent e) {
		descriptor.setIdleTimeoutSec(CommonUtil.getIntValue(idleTimeout.getText(),
				descriptor.getIdleTimeoutSec()));
	}

	/**
	 * Check box handlers store the selected state directly, with no dependent widgets to update.
	 */
	void delayUpdates_actionPerformed(ActionEvent e) {
		descriptor.setDelayUpdatesEndTx(delayUpdates.isSelected());
	}

	void readTimeout_focusLost(FocusEvent e) {
		descriptor.setReadTimeoutSec(CommonUtil.getIntValue(readTimeout.getText(),
				descriptor.getReadTimeoutSec()));
	}

	void dbIsShared_actionPerformed(ActionEvent e) {
		descriptor.setDbShared(dbIsShared.isSelected());
	}

	void finderLoadBean_actionPerformed(ActionEvent e) {
		descriptor.setFindersLoadBean(finderLoadBean.isSelected());
	}

	void callByRef_actionPerformed(ActionEvent e) {
		descriptor.setCallByReference(callByRef.isSelected());
	}

	/**
	 * The selected item is cast to String, which holds because the combo was filled from the
	 * descriptor's string constants.
	 */
	void concurrency_focusLost(FocusEvent e) {
		descriptor.setConcurrencyStrategy((String) concurrency.getSelectedItem());
	}

	void passivate_focusLost(FocusEvent e) {
		descriptor.setPassivStrategy((String) passivate.getSelectedItem());
	}

	void loadAlgorithmName_focusLost(FocusEvent e) {
		descriptor.setLoadAlgorithm((String) loadAlgorithmName.getSelectedItem());
	}

	/**
	 * Stores the text as typed; an empty field is passed on as the empty string.
	 */
	void runAsId_focusLost(FocusEvent e) {
		descriptor.setRunAsIdentity(runAsId.getText());
	}

	/**
	 * A blank JNDI name is refused: exactly empty text puts the descriptor's current name back
	 * into the field instead of storing it. Text made only of spaces is not equal to "" and is
	 * stored as typed.
	 */
	void jndiName_focusLost(FocusEvent e) {
		if (!jndiName.getText().equals("")) {
			descriptor.setJndiName(jndiName.getText());
		} else {
			jndiName.setText(descriptor.getJndiName());
		}
	}

	/**
	 * Stores the method name as typed, empty text included, with no check on its form.
	 */
	void isModified_focusLost(FocusEvent e) {
		descriptor.setIsModifiedMethod(isModified.getText());
	}

	/**
	 * Takes the dialog from CommonOkDlg.getInstance and installs the reused panel. Because the
	 * panel is reused, setDescriptor runs on every press so it shows the current descriptor. The
	 * dialog is modal, so setVisible blocks until the user closes it.
	 */
	void persistenceInfoBtn_actionPerformed(ActionEvent e) {
		CommonOkDlg dlg = CommonOkDlg.getInstance();
		dlg.setTitle("Persistence Info. Configuration");
		if (persistencePanel == null) {
			persistencePanel = new PersistenceTypeCfgPanel();
		}
		dlg.setPanel(persistencePanel);
		persistencePanel.setDescriptor(descriptor);
		dlg.setSize(300, 240);
		dlg.setResizable(false);
		dlg.setModal(true);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
	}

	/**
	 * The DBMS panel receives only the descriptor's DBMS part, which setDescriptorView guarantees
	 * is non-null by disabling this button otherwise; the dialog is 300 by 400 pixels and not
	 * resizable.
	 */
	void dbmsCfgBtn_actionPerformed(ActionEvent e) {
		CommonOkDlg dlg = CommonOkDlg.getInstance();
		dlg.setTitle("DBMS Info. Configuration");
		if (dbPanel == null) {
			dbPanel = new Weblogic60DbmsConfigPanel();
		}
		dlg.setPanel(dbPanel);
		dbPanel.setDescriptor(descriptor.getDbms());
		dlg.setSize(300, 400);
		dlg.setResizable(false);
		dlg.setModal(true);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
	}

	/**
	 * Uses the descriptor's current free-pool maximum as the second argument to
	 * CommonUtil.getIntValue and stores the returned value.
	 */
	void maxBeansPool_focusLost(FocusEvent e) {
		descriptor.setMaxBeansInFreePool(CommonUtil.getIntValue(
				maxBeansPool.getText(), descriptor.getMaxBeansInFreePool()));
	}

	/**
	 * The initial free-pool count is stored on its own; nothing here compares it with the
	 * free-pool maximum.
	 */
	void initBeans_focusLost(FocusEvent e) {
		descriptor.setInitialBeansInFreePool(CommonUtil.getIntValue(
				initBeans.getText(), descriptor.getInitialBeansInFreePool()));
	}

	/**
	 * The transaction timeout in seconds follows the same commit-on-focus-loss path, with the
	 * descriptor's current value passed as the second argument.
	 */
	void transTimeout_focusLost(FocusEvent e) {
		descriptor.setTransTimeoutSec(CommonUtil.getIntValue(transTimeout
				.getText(), descriptor.getTransTimeoutSec()));

	}

}
