/*
 * Stacks a SecurityPanel, given the descriptor's security roles, above an AssemblyAttrPanel, given
 * the whole descriptor, and passes role changes on to the lower panel.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * <p>Description: EjbDescriptor의 보안 속성을 보여줌</p>
 * <pre>
 * [EjbSecurityComponentPanel]
 *  [SecurityPanel - security roles]
 *  [AssemblyAttrPanel - method permissions]
 * </pre>
 */
public class EjbSecurityComponentPanel extends JPanel {
	EjbDescriptor descriptor;
	GridBagLayout advancedLayout = new GridBagLayout();
	/**
	 * Shared constraints: the first panel uses the defaults, then gridy is set to 1 to place the
	 * second one below.
	 */
	GridBagConstraints c = new GridBagConstraints();
	SecurityPanel secPanel = new SecurityPanel();
	AssemblyAttrPanel attrPanel = new AssemblyAttrPanel();

	public EjbSecurityComponentPanel() {
		this(null);
	}

	public EjbSecurityComponentPanel(EjbDescriptor desc) {
		this.descriptor = desc;
		// Exceptions while building or loading are printed and not rethrown.
		try {
			jbInit();
			if (desc != null) {
				setDescriptor(desc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(advancedLayout);
		c.anchor = GridBagConstraints.NORTHWEST;
		advancedLayout.setConstraints(secPanel, c);
		secPanel.setPreferredSize(new Dimension(380, 130));
		this.add(secPanel);
		c.gridy = 1;
		advancedLayout.setConstraints(attrPanel, c);
		this.add(attrPanel);
	}

	void setDescriptorView() {
	}

	public void setDescriptor(EjbDescriptor pd) {
		this.descriptor = pd;
	    // The descriptor must be non-null, since its security roles are read here.
	    secPanel.setDescriptor(descriptor.getSecurityRoles());
	    attrPanel.setDescriptor(pd);
	    setDescriptorView();
	}

	/**
	 * Forwards a role item change to the permission panel.
	 */
	void changeRoleItem(Object item) {
		attrPanel.changePermission(item);
	}

	void changeRoleName(Object newV) {
		attrPanel.changePermissionRole(newV);
	}
}
