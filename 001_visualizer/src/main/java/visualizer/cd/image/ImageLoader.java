package visualizer.cd.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 *
 * This class helps to load icons and images from class-path resources.
 *
 */
public class ImageLoader
{

	/**
	 *
	 * @return the image icon, or null if it could not be loaded
	 */
	public static Icon getIcon(String path) {

		ImageIcon medIcon;

		try {
			// Paths without a leading slash resolve against this class's package.
			URL iconURL = ImageLoader.class.getResource(path);
			// A missing resource yields a null URL; the constructor then throws, and null is
			// returned.
			medIcon = new ImageIcon(iconURL);
		}
		catch (Exception e) {
			medIcon = null;
			System.err.println("Problem loading icon: " + path);
		}

		return medIcon;

	}

    public static Image getImage(String path) {

        Image img;

        try {
            URL iconURL = ImageLoader.class.getResource(path);
            // Loading is asynchronous, so the image may still be incomplete when returned.
            img = Toolkit.getDefaultToolkit().getImage(iconURL);
        }
        catch (Exception e) {
            img = null;
            System.err.println("Problem loading image: " + path);
        }

        return img;

    }

}
