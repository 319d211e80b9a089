package cobalt.gen.commongui.cobaltlnf.cobaltlnfsource.mainsource;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in for the tool's own look and feel, which deploytool.main sets by this class name and
 * which is not part of the checkout: the plain Metal look and feel under that name.
 */
public class CobaltLNFLookAndFeel extends MetalLookAndFeel {
	public String getName() {
		return "Cobalt";
	}

	public String getID() {
		return "Cobalt";
	}

	public String getDescription() {
		return "Cobalt look and feel (Metal stand-in)";
	}
}
