/*
 * Loads icons and images as class-path resources located relative to the ImageLoader class. Both
 * loaders lazily cache that Class in a shared static field and resolve the name with
 * Class.getResource. Any exception becomes a stderr message and a null result.
 */
package visualizer.scd.image;

import java.awt.Image;
import java.awt.Toolkit;

public class ImageLoader {

  static Class imageLoaderClass;

  public ImageLoader () {
  }

  public static javax.swing.Icon getIcon(String filename) {

    javax.swing.ImageIcon icon = null;

    try {
      Class cls;
      if (imageLoaderClass == null) {
        imageLoaderClass = classForName("visualizer.scd.image.ImageLoader");
      }
      cls = imageLoaderClass;

      // A relative name resolves against this class's package, so "toolbar/new.gif" is looked up
      // as visualizer/scd/image/toolbar/new.gif.
      java.net.URL resource = cls.getResource(filename);
      icon = new javax.swing.ImageIcon(resource);
    }
    catch (Exception e) {
      System.err.println("Problem loading icon: " + filename);
    }

    return icon;
  }

  public static Image getImage(String filename) {

    Image image = null;

    try {
      Class cls;
      if (imageLoaderClass == null) {
        imageLoaderClass = classForName("visualizer.scd.image.ImageLoader");
      }
      cls = imageLoaderClass;

      java.net.URL resource = cls.getResource(filename);
      image = Toolkit.getDefaultToolkit().getImage(resource);
    }
    catch (Exception e) {
      System.err.println("Problem loading image: " + filename);
    }

    return image;
  }

  /**
   * Rethrows as an Error, which the catch (Exception) blocks in the loaders do not intercept.
   */
  static Class classForName (String name) {
    try {
      return  Class.forName (name);
    }  catch (ClassNotFoundException e)  {
      throw  new NoClassDefFoundError(e.getMessage());
    }
  }
}
