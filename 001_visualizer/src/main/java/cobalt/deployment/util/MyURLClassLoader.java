package cobalt.deployment.util;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * A URLClassLoader to which jars can be added after it is made.
 */
public class MyURLClassLoader extends URLClassLoader {
    public MyURLClassLoader(URL[] urls) {
        super(urls);
    }

    public void addNewURL(URL url) {
        super.addURL(url);
    }
}
