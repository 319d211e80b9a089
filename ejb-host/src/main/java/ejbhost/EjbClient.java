/*
 * Runs every bean once inside an in-process container. startContainer turns one classpath
 * properties resource into a JNDI context with a DataSource. main then looks up each home and
 * creates two posts numbered just above the current largest. It prints what each bean returns and
 * deletes the two posts in a finally block, even when a call in between throws.
 */
package ejbhost;

import java.sql.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import board.Board;
import board.BoardData;
import board.BoardHome;
import changeitem.ChangeItem;
import changeitem.ChangeItemHome;
import evvatix.EvvaTix;
import evvatix.EvvaTixHome;
import readitem.ReadItem;
import readitem.ReadItemHome;
import searchitem.SearchItem;
import searchitem.SearchItemHome;
import zallafen.ZallaFen;
import zallafen.ZallaFenHome;

/**
 * The host's part: starts the embedded EJB container (OpenEJB) with the six EJB parts on the
 * database named in etri.properties, then calls each bean on two posts it creates through Board,
 * prints what the beans answer and removes the posts again.
 */
public class EjbClient {

    /** The parts the container deploys, matched against their jar names on the classpath. */
    static final String PARTS = ".*(board|changeitem|evvatix|readitem|searchitem|zallafen).*";

    /**
     * Needs driver, url, user and password in /etri.properties. A missing resource makes load
     * throw NullPointerException, and a missing key puts a null value, which Properties, being a
     * Hashtable, rejects with NullPointerException.
     */
    public static Context startContainer() throws Exception {
        Properties etri = new Properties();
        etri.load(EjbClient.class.getResourceAsStream("/etri.properties"));

        Properties p = new Properties();
        // With this factory, creating the InitialContext starts the embedded container in this JVM
        // rather than connecting to a remote server.
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
        // Only classpath entries whose names match this pattern are scanned for beans to deploy.
        p.put("openejb.deployments.classpath.include", PARTS);
        // Declares a DataSource resource named etri; the etri.* keys below configure its
        // connection.
        p.put("etri", "new://Resource?type=DataSource");
        p.put("etri.JdbcDriver", etri.getProperty("driver"));
        p.put("etri.JdbcUrl", etri.getProperty("url"));
        p.put("etri.UserName", etri.getProperty("user"));
        p.put("etri.Password", etri.getProperty("password"));
        return new InitialContext(p);
    }

    public static void main(String[] args) throws Exception {
        Context ctx = startContainer();
        // Each home is bound under the bean name followed by RemoteHome.
        BoardHome boards = (BoardHome) ctx.lookup("BoardRemoteHome");
        ZallaFen zallaFen = ((ZallaFenHome) ctx.lookup("ZallaFenRemoteHome")).create();
        ReadItem readItem = ((ReadItemHome) ctx.lookup("ReadItemRemoteHome")).create();
        ChangeItem changeItem = ((ChangeItemHome) ctx.lookup("ChangeItemRemoteHome")).create();
        EvvaTix evvaTix = ((EvvaTixHome) ctx.lookup("EvvaTixRemoteHome")).create();
        SearchItem searchItem = ((SearchItemHome) ctx.lookup("SearchItemRemoteHome")).create();

        // New posts take the numbers after the current maximum; if the largest stored number is
        // 41, they get 42 and 43.
        int first = zallaFen.getMaxNum() + 1;
        Date today = new Date(System.currentTimeMillis());
        Board[] posts = {
            boards.create(new BoardData(first, today, "first post", "kim", "kim@localhost", "secret1", "hello")),
            boards.create(new BoardData(first + 1, today, "second post", "lee", "lee@localhost", "secret2", "world")),
        };
        // Everything after creation sits inside try so that the finally block deletes both posts
        // whatever fails here.
        try {
            System.out.println("Board.findByPrimaryKey(" + first + "): "
                    + boards.findByPrimaryKey(Integer.valueOf(first)).getBtitle());
            int all = 0;
            // The loop only counts; nextElement in the update clause advances the enumeration, and
            // the elements themselves are discarded.
            for (Enumeration e = boards.findAll(); e.hasMoreElements(); e.nextElement())
                all++;
            System.out.println("Board.findAll: " + all + " posts");
            System.out.println("ZallaFen.getMaxNum: " + zallaFen.getMaxNum());
            // read and change take the post number as a String, hence the "" + concatenation.
            System.out.println("ReadItem.read(" + first + "): " + readItem.read("" + first).bcontent);
            // change returns the post only when the password matches (otherwise null), so reading
            // btitle relies on secret2 being the second post's password.
            System.out.println("ChangeItem.change(" + (first + 1) + ", secret2): "
                    + changeItem.change("" + (first + 1), "secret2").btitle);
            evvatix.BoardData[] list = evvaTix.readList();
            System.out.println("EvvaTix.readList: " + list.length + " posts, total "
                    + evvaTix.getTotalListNum() + ", pages " + evvaTix.getTotalPage()
                    + ", per page " + evvaTix.getPageListNum());
            // Indexing [0] relies on the post written by lee above; search returns null, not an
            // empty array, when nothing matches.
            searchitem.BoardData[] byName = searchItem.search("namesearch", "lee");
            System.out.println("SearchItem.search(namesearch, lee): " + byName.length + " found, first "
                    + byName[0].title + "; total " + searchItem.getTotalListNum());
            searchitem.BoardData[] byTitle = searchItem.search("titlesearch", "first");
            System.out.println("SearchItem.search(titlesearch, first): " + byTitle.length + " found, first "
                    + byTitle[0].name);
        } finally {
            // Each post created above is removed again, keeping the table as it was before the
            // run.
            for (Board post : posts)
                post.remove();
        }
    }
}
