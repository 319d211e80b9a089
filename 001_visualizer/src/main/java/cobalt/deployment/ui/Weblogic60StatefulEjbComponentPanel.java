/*
 * Builds a Swing form for the settings of a stateful EJB descriptor and keeps the form and the
 * descriptor in step. jbInit creates and lays out three titled groups (performance, clustering and
 * miscellaneous) and then loads the descriptor if one was given. setDescriptor and
 * setDescriptorView copy descriptor values into the widgets. Each widget's focus-loss or action
 * handler writes its value straight back into the shared descriptor field, so every handler needs
 * a non-null descriptor before the user edits anything.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatefulEjbDescriptor;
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

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Weblogic60StatefulEjbComponentPanel extends JPanel {
	/**
	 * Gates the console output of info; while it is true, each message is printed with the class
	 * name as a prefix.
	 */
	boolean DEBUG = true;

	void info(String msg) {
		if (DEBUG)
			System.out.println(this.getClass().getName() + "> " + msg);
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
	 * The options of this combo and of the other combos come from constant arrays on the
	 * descriptor classes, so the items shown are exactly the strings the descriptor setters later
	 * receive.
	 */
	JComboBox loadAlgorithmName = new JComboBox(Weblogic60EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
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
	 * Shared with every handler below, which dereference it without a null check; it holds the
	 * caller's object, not a copy.
	 */
	Weblogic60StatefulEjbDescriptor descriptor;
	JPanel miscCfgPanel = new JPanel();
	Border border4;
	TitledBorder titledBorder4;
	JLabel persistStoreLabel = new JLabel();
	JLabel cacheTypeLabel = new JLabel();
	JComboBox cacheType = new JComboBox(Weblogic60StatefulEjbDescriptor.CACHE_TYPE);
	JComboBox passivate = new JComboBox(Weblogic60EjbDescriptor.PASSIVATION_STRATEGY);
	JLabel passivateLabel = new JLabel();
	JCheckBox concurrentCall = new JCheckBox();
	JCheckBox callByRef = new JCheckBox();
	JLabel runAsIdLabel = new JLabel();
	JTextField runAsId = new JTextField();
	JLabel jndiLabel = new JLabel();
	JTextField jndiName = new JTextField();
	JTextField persistStore = new JTextField();
	JScrollPane globalScrollPane = new JScrollPane();
	PersistenceTypeCfgPanel persistencePanel = null;
	Weblogic60DbmsConfigPanel dbPanel = null;
	Border border5;
	TitledBorder titledBorder5;
	JLabel transTimeoutLabel = new JLabel();
	JTextField transTimeout = new JTextField();
	JLabel replicationTypeLabel = new JLabel();
	JComboBox replicationType = new JComboBox(Weblogic60StatefulEjbDescriptor.REPLICATION_TYPE);

	/**
	 * Leaves the descriptor null, so setDescriptor must be called before any handler runs, or the
	 * first edit throws a NullPointerException.
	 */
	public Weblogic60StatefulEjbComponentPanel() {
		this(null);
	}

	/**
	 * A failure inside jbInit is only printed, so the panel can come back partly built instead of
	 * failing to construct.
	 */
	public Weblogic60StatefulEjbComponentPanel(Weblogic60StatefulEjbDescriptor descriptor) {
		this.descriptor = descriptor;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140)), "Pool Configuration");
		border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border2, "Icons");
		border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
		titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140)), "Clustering");
		border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
		titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140)), "Miscellenous");
		border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
		titledBorder5 = new TitledBorder(border5, "Performance Configuration");
		((FlowLayout) performanceCfgPanel.getLayout()).setVgap(0);
		performanceCfgPanel.setBorder(titledBorder5);
		// The 360 width fits a 160-wide label and a 160-wide field side by side (5+160+5+160+5 =
		// 335 with FlowLayout's default gaps), so each pair shares a row; the six pairs, with no
		// vertical gap, fill the 165 height.
		performanceCfgPanel.setMinimumSize(new Dimension(360, 165));
		performanceCfgPanel.setPreferredSize(new Dimension(360, 165));
		clusteringCfgPanel.setLayout(gridBagLayout1);
		clusteringCfgPanel.setBorder(titledBorder3);
		clusteringCfgPanel.setMinimumSize(new Dimension(360, 80));
		clusteringCfgPanel.setPreferredSize(new Dimension(360, 80));
		// The parent panel keeps its default FlowLayout, which resets this bounds on each layout,
		// so the position has no lasting effect.
		clusteringCfgPanel.setBounds(new Rectangle(13, 154, 352, 128));
		callRouterClassName.setMinimumSize(new Dimension(122, 22));
		callRouterClassName.setPreferredSize(new Dimension(122, 22));
		// Text fields and combos write to the descriptor only when they lose focus, so a value
		// typed but never left is not stored.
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
		// The check box is handled on action, so each click updates both the descriptor and the
		// enabled state of the clustering fields at once.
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
		loadAlgorithmName.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				loadAlgorithmName_focusLost(e);
			}
		});
		// Replaces the label text set in the field initializer.
		callRouterClassLabel.setText("Call Router Class :");
		miscCfgPanel.setPreferredSize(new Dimension(360, 125));
		miscCfgPanel.setMinimumSize(new Dimension(360, 125));

		miscCfgPanel.setBorder(titledBorder4);
		persistStoreLabel.setMinimumSize(new Dimension(145, 18));
		persistStoreLabel.setPreferredSize(new Dimension(145, 18));
		persistStoreLabel.setText("Persistent store directory:");
		cacheTypeLabel.setToolTipText("");
		cacheTypeLabel.setPreferredSize(new Dimension(160, 18));
		cacheTypeLabel.setMinimumSize(new Dimension(160, 18));
		cacheTypeLabel.setText("Cache type :");
		cacheType.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				cacheType_focusLost(e);
			}
		});
		cacheType.setPreferredSize(new Dimension(160, 22));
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
		concurrentCall.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				concurrentCall_actionPerformed(e);
			}
		});
		concurrentCall.setMaximumSize(new Dimension(280, 26));
		concurrentCall.setText("Allow concurrent calls");
		concurrentCall.setMinimumSize(new Dimension(160, 26));
		concurrentCall.setPreferredSize(new Dimension(160, 26));
		new Insets(0, 0, 0, 0);
		callByRef.setPreferredSize(new Dimension(160, 26));
		callByRef.setMinimumSize(new Dimension(160, 26));
		callByRef.setText("Enable call by reference");
		callByRef.setMaximumSize(new Dimension(280, 26));
		callByRef.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				callByRef_actionPerformed(e);
			}
		});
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
		persistStore.setMinimumSize(new Dimension(160, 22));
		persistStore.setPreferredSize(new Dimension(160, 22));
		persistStore.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				persistStore_focusLost(e);
			}
		});
		globalScrollPane.setPreferredSize(new Dimension(370, 550));
		this.setPreferredSize(new Dimension(380, 460));
		transTimeoutLabel.setToolTipText("");
		transTimeoutLabel.setPreferredSize(new Dimension(160, 18));
		transTimeoutLabel.setMinimumSize(new Dimension(160, 18));
		transTimeoutLabel.setText("Transaction timeout secs:");
		transTimeout.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				transTimeout_focusLost(e);
			}
		});
		transTimeout.setPreferredSize(new Dimension(160, 22));
		replicationTypeLabel.setText("Replication type:");
		replicationTypeLabel.setMinimumSize(new Dimension(160, 18));
		replicationTypeLabel.setPreferredSize(new Dimension(160, 18));
		replicationTypeLabel.setToolTipText("");
		// Needs a non-empty REPLICATION_TYPE array; index 0 on an empty combo throws
		// IllegalArgumentException.
		replicationType.setSelectedIndex(0);
		replicationType.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				replicationType_focusLost(e);
			}
		});
		replicationType.setPreferredSize(new Dimension(160, 22));
		// The order of these adds sets the order in which the FlowLayout shows the groups and
		// their rows.
		this.add(performanceCfgPanel, null);
		performanceCfgPanel.add(maxBeansLabel, null);
		performanceCfgPanel.add(maxBeans, null);
		performanceCfgPanel.add(idleTimeoutLabel, null);
		performanceCfgPanel.add(idleTimeout, null);
		performanceCfgPanel.add(cacheTypeLabel, null);
		performanceCfgPanel.add(cacheType, null);
		performanceCfgPanel.add(replicationTypeLabel, null);
		performanceCfgPanel.add(replicationType, null);
		performanceCfgPanel.add(passivateLabel, null);
		performanceCfgPanel.add(passivate, null);
		performanceCfgPanel.add(transTimeoutLabel, null);
		performanceCfgPanel.add(transTimeout, null);
		this.add(clusteringCfgPanel, null);
		new Insets(0, 0, 0, 0);
		// One constraints object is reused and changed between components, which works because
		// GridBagLayout.setConstraints stores a copy. The first three components land on row 0,
		// and the load-algorithm label and combo go on row 1 under columns 1 and 2.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gridBagLayout1.setConstraints(clusterableBtn, gbc);
		clusteringCfgPanel.add(clusterableBtn);
		gbc.gridx = 1;
		gridBagLayout1.setConstraints(callRouterClassLabel, gbc);
		clusteringCfgPanel.add(callRouterClassLabel);
		gbc.gridx = 2;
		gridBagLayout1.setConstraints(callRouterClassName, gbc);
		clusteringCfgPanel.add(callRouterClassName);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gridBagLayout1.setConstraints(loadAlgorithmLabel, gbc);
		clusteringCfgPanel.add(loadAlgorithmLabel);
		gbc.gridx = 2;
		gridBagLayout1.setConstraints(loadAlgorithmName, gbc);
		clusteringCfgPanel.add(loadAlgorithmName);

		this.add(miscCfgPanel, null);
		miscCfgPanel.add(jndiLabel, null);
		miscCfgPanel.add(jndiName, null);
		miscCfgPanel.add(runAsIdLabel, null);
		miscCfgPanel.add(runAsId, null);
		miscCfgPanel.add(persistStoreLabel, null);
		miscCfgPanel.add(persistStore, null);
		miscCfgPanel.add(concurrentCall, null);
		miscCfgPanel.add(callByRef, null);

		// setClusterable only enables or disables the two clustering fields. This default
		// selection is replaced by the descriptor's when one is loaded.
		clusterableBtn.setSelected(true);
		// Like the replication combo, this needs a non-empty PASSIVATION_STRATEGY array.
		passivate.setSelectedIndex(0);
		// Loaded last, after every widget and default exists, so the descriptor's values overwrite
		// the default selections.
		if (descriptor != null) {
			setDescriptor(descriptor);
		}
	}

	/**
	 * Requires a non-null descriptor. Integer values are shown in decimal, e.g. 300 becomes "300".
	 */
	void setDescriptorView() {
		maxBeans.setText("" + descriptor.getMaxBeansInCache());
		idleTimeout.setText("" + descriptor.getIdleTimeoutSec());
		UiUtil.setComboBoxValue(cacheType, descriptor.getCacheType());
		transTimeout.setText("" + descriptor.getTransTimeoutSec());
		jndiName.setText(descriptor.getJndiName());
		runAsId.setText(descriptor.getRunAsIdentityString());
		persistStore.setText(descriptor.getPersistentStoreDir());
		concurrentCall.setSelected(descriptor.allowConcurrentCalls());
		callByRef.setSelected(descriptor.isCallByReference());
		UiUtil.setComboBoxValue(replicationType, descriptor.getReplicationType());
		UiUtil.setComboBoxValue(loadAlgorithmName, descriptor.getLoadAlgorithm());
		UiUtil.setComboBoxValue(passivate, descriptor.getPassivStrategy());
		callRouterClassName.setText(descriptor.getCallRouterClass());
		// setSelected fires no ActionEvent, so loading the view does not call
		// clusterableBtn_actionPerformed or write back to the descriptor.
		clusterableBtn.setSelected(descriptor.isClusterable());
		// Keeps the enabled state of the load-algorithm and call-router fields in step with the
		// loaded flag; for example, a non-clusterable descriptor greys out both fields.
		setClusterable(descriptor.isClusterable());
	}

	/**
	 * The check box stores the choice and enables or disables the clustering fields.
	 */
	void clusterableBtn_actionPerformed(ActionEvent e) {
		descriptor.setClusterable(clusterableBtn.isSelected());
		setClusterable(clusterableBtn.isSelected());
	}

	/**
	 * Only the two clustering inputs change; the check box itself stays enabled and the descriptor
	 * is untouched.
	 */
	void setClusterable(boolean flag) {
		loadAlgorithmName.setEnabled(flag);
		callRouterClassName.setEnabled(flag);
	}

	/**
	 * Keeps a reference to the given object and refreshes every widget from it; a null argument
	 * fails inside setDescriptorView.
	 */
	public void setDescriptor(Weblogic60StatefulEjbDescriptor descriptor) {
		this.descriptor = descriptor;
		setDescriptorView();
	}

	/**
	 * Whatever text is in the field is stored as it stands, empty included.
	 */
	void callRouterClassName_focusLost(FocusEvent e) {
		descriptor.setCallRouterClass(callRouterClassName.getText());
	}

	/**
	 * The typed text is passed to CommonUtil.getIntValue together with the descriptor's current
	 * cache size as the second argument, and the result is stored.
	 */
	void maxBeans_focusLost(FocusEvent e) {
		descriptor.setMaxBeansInCache(CommonUtil.getIntValue(maxBeans.getText(),
			descriptor.getMaxBeansInCache()));
	}

	/**
	 * Same pattern as maxBeans, with the current idle timeout as the second argument.
	 */
	void idleTimeout_focusLost(FocusEvent e) {
		descriptor.setIdleTimeoutSec(CommonUtil.getIntValue(idleTimeout.getText(),
			descriptor.getIdleTimeoutSec()));
	}

	/**
	 * The selected cache type item is stored as the cache type.
	 */
	void cacheType_focusLost(FocusEvent e) {
		descriptor.setCacheType((String) cacheType.getSelectedItem());
	}

	/**
	 * Runs on each click, so the stored flag always matches the box just after the click.
	 */
	void concurrentCall_actionPerformed(ActionEvent e) {
		descriptor.setConcurrentCall(concurrentCall.isSelected());
	}

	void callByRef_actionPerformed(ActionEvent e) {
		this.descriptor.setCallByReference(callByRef.isSelected());
	}

	/**
	 * The selection is written only when the combo loses focus, not when the selection changes.
	 */
	void passivate_focusLost(FocusEvent e) {
		descriptor.setPassivStrategy((String) passivate.getSelectedItem());
	}

	/**
	 * Stored on focus loss; while clustering is off this combo is disabled and cannot take focus,
	 * so it keeps its last stored value.
	 */
	void loadAlgorithmName_focusLost(FocusEvent e) {
		descriptor.setLoadAlgorithm((String) loadAlgorithmName.getSelectedItem());
	}

	/**
	 * The raw text goes to setRunAsIdentity, while the view reads it back through
	 * getRunAsIdentityString.
	 */
	void runAsId_focusLost(FocusEvent e) {
		descriptor.setRunAsIdentity(runAsId.getText());
	}

	/**
	 * An empty field is refused: the old JNDI name is put back. For example, clearing the field
	 * and tabbing away restores the previous name. Text made only of spaces is not empty and is
	 * stored.
	 */
	void jndiName_focusLost(FocusEvent e) {
		if (!(jndiName.getText().equals(""))) {
			descriptor.setJndiName(jndiName.getText());
		} else {
			jndiName.setText(descriptor.getJndiName());
		}
	}

	/**
	 * Stored as typed, with no check on the directory.
	 */
	void persistStore_focusLost(FocusEvent e) {
		descriptor.setPersistentStoreDir(persistStore.getText());
	}

	/**
	 * Same pattern as maxBeans, with the current transaction timeout as the second argument.
	 */
	void transTimeout_focusLost(FocusEvent e) {
		descriptor.setTransTimeoutSec(CommonUtil.getIntValue(transTimeout.getText(),
			descriptor.getTransTimeoutSec()));
	}

	/**
	 * Leaving the replication combo stores its selected item as the replication type.
	 */
	void replicationType_focusLost(FocusEvent e) {
		descriptor.setReplicationType((String) replicationType.getSelectedItem());
	}

	void replicationType_focusGained(FocusEvent e) {
	}
}
