/*
 * Shows one EJB descriptor in four tabs placed at the bottom and passes each setDescriptor call to
 * all four panels, so they always show the same descriptor.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbDescriptor;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * <p>Description: EJB Jar의 Descriptor 보기 화면</p>
 * <pre>
 * [EjbComponentTabbedPane]
 *  [EjbBasicComponentPanel]
 *  [EjbAdvancedComponentPanel]
 *  [EjbSecurityComponentPanel]
 *  [ContainerTransactionPanel]
 * </pre>
 */
public class EjbComponentTabbedPane extends JTabbedPane {
	EjbBasicComponentPanel ejbBasicPanel = new EjbBasicComponentPanel();
	EjbAdvancedComponentPanel ejbAdvancedPanel = new EjbAdvancedComponentPanel();
	EjbSecurityComponentPanel attrPanel = new EjbSecurityComponentPanel();
	ContainerTransactionPanel ctPanel = new ContainerTransactionPanel();

	EjbDescriptor descriptor;

	public EjbComponentTabbedPane() {
		// Builds the tabs with no descriptor; setDescriptor fills them later.
		this(null);
	}

	public EjbComponentTabbedPane(EjbDescriptor desc) {
		this.descriptor = desc;
		// The tabs are built before any descriptor is passed on, and a null descriptor skips that
		// step.
		jbInit();
		if (desc != null) {
			setDescriptor(desc);
		}
	}

	void jbInit() {
		setTabPlacement(JTabbedPane.BOTTOM);
		setPreferredSize(new Dimension(400, 350));
		add(ejbBasicPanel, "Basic EJB");
		// Every tab after the first wraps its panel in a scroll pane.
		JScrollPane pane = new JScrollPane();
		pane.getViewport().add(ejbAdvancedPanel);
		add(pane, "Advanced EJB");
		pane = new JScrollPane();
		pane.getViewport().add(attrPanel);
		add(pane, "Security");
		pane = new JScrollPane();
		pane.getViewport().add(ctPanel);
		add(pane, "Transaction");
	}

	void setDescriptorView() {
	}

	public void setDescriptor(EjbDescriptor pd) {
		this.descriptor = pd;
		ejbBasicPanel.setDescriptor(pd);
		ejbAdvancedPanel.setDescriptor(pd);
		attrPanel.setDescriptor(pd);
		ctPanel.setDescriptor(pd);
	}
}
