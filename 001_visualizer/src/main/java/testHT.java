/*
 * Stores one Vector of three strings under three Hashtable keys, fetches it back by one key, and
 * prints the whole Vector and then each of its elements.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class testHT{
    public static void main(String[] args){
        Vector vect = new Vector();
        vect.add("v1");
        vect.add("v2");
        vect.add("v3");
        Hashtable ht = new Hashtable();
        ht.put("cluster 1", vect);
        ht.put("cluster 2", vect);
        ht.put("cluster 3", vect);
        // All three keys map to the same Vector object, so any of them would give v1, v2, v3.
        vect = (Vector)ht.get("cluster 2");
        System.out.println("vect = " + vect);
        Enumeration e = vect.elements();
        while(e.hasMoreElements())
            System.out.println(e.nextElement());
    }
}
