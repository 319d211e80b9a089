/*
 * Tests the six beans through a started container. Setup starts it and adds two posts numbered
 * just above the current maximum, and teardown removes them and closes the context. Every test
 * reads the shared static context, home and number. Some tests add their own extra posts and
 * remove them in finally, so later assertions on the maximum and on search counts still see only
 * the two setup posts.
 */
package ejbhost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.naming.Context;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import board.Board;
import board.BoardData;
import board.BoardHome;
import changeitem.ChangeItemHome;
import evvatix.EvvaTix;
import evvatix.EvvaTixHome;
import readitem.ReadItemHome;
import searchitem.SearchItem;
import searchitem.SearchItemHome;
import zallafen.ZallaFenHome;

/** Each bean of the six EJB parts, called through the container on two posts made through Board. */
class EjbPartsTest {

    static Context ctx;
    static BoardHome boards;
    static int first;
    /**
     * Holds the setup posts so removePosts can delete exactly those.
     */
    static final List<Board> posts = new ArrayList<>();

    @BeforeAll
    static void startContainerAndPost() throws Exception {
        ctx = EjbClient.startContainer();
        boards = (BoardHome) ctx.lookup("BoardRemoteHome");
        first = ((ZallaFenHome) ctx.lookup("ZallaFenRemoteHome")).create().getMaxNum() + 1;
        Date day = Date.valueOf("2002-05-01");
        // Later tests match these exact strings; for example, titlesearch for "title zq" expects
        // both posts, so editing a title or name here changes those counts.
        posts.add(boards.create(new BoardData(first, day, "ejb title zq1", "ejbwriter zq1", "a@localhost", "pw1", "body one")));
        posts.add(boards.create(new BoardData(first + 1, day, "ejb title zq2", "ejbwriter zq2", "b@localhost", "pw2", "body two")));
    }

    @AfterAll
    static void removePosts() throws Exception {
        for (Board post : posts)
            post.remove();
        ctx.close();
    }

    @Test
    void boardFindsByKeyAndAllAndKeepsSetFields() throws Exception {
        Board b = boards.findByPrimaryKey(Integer.valueOf(first + 1));
        assertEquals("ejbwriter zq2", b.getBname());
        // The setter writes through to the database, which the fresh findByPrimaryKey lookup below
        // confirms.
        b.setBtitle("changed title zq2");
        assertEquals("changed title zq2", boards.findByPrimaryKey(Integer.valueOf(first + 1)).getBtitle());
        // Restores the title, because evvaTixListsThePostsAndCountsPages expects "ejb title zq2"
        // on the last listed post.
        b.setBtitle("ejb title zq2");

        List<Integer> nums = new ArrayList<>();
        for (Enumeration e = boards.findAll(); e.hasMoreElements();)
            nums.add(((Board) e.nextElement()).getBnum());
        // findAll must return posts in ascending number order, with the two setup posts last.
        assertEquals(first, nums.get(nums.size() - 2));
        assertEquals(first + 1, nums.get(nums.size() - 1));
    }

    @Test
    void boardCreatesAPostDatedWithAPlainDate() throws Exception {
        // Passes a java.util.Date instead of java.sql.Date; this post takes number first + 2,
        // which other tests reuse.
        Board post = boards.create(new BoardData(first + 2, new java.util.Date(), "plain date zq3", "ejbwriter zq3", "c@localhost", "pw3", "body three"));
        try {
            assertEquals("plain date zq3", boards.findByPrimaryKey(Integer.valueOf(first + 2)).getBtitle());
        } finally {
            // Removing the post keeps getMaxNum at first + 1 and frees first + 2 for
            // listAndSearchCountNoEmptyPageAtTenEntries.
            post.remove();
        }
    }

    @Test
    void zallaFenGivesTheLargestNumber() throws Exception {
        assertEquals(first + 1, ((ZallaFenHome) ctx.lookup("ZallaFenRemoteHome")).create().getMaxNum());
    }

    @Test
    void readItemReadsOnePost() throws Exception {
        // The spaces around the number check that read still finds the post from a padded key.
        readitem.BoardData d = ((ReadItemHome) ctx.lookup("ReadItemRemoteHome")).create().read(" " + first + " ");
        assertEquals("body one", d.bcontent);
        assertEquals("pw1", d.bpassword);
    }

    @Test
    void changeItemGivesThePostOnlyWithItsPassword() throws Exception {
        changeitem.ChangeItem change = ((ChangeItemHome) ctx.lookup("ChangeItemRemoteHome")).create();
        assertEquals("body two", change.change("" + (first + 1), "pw2").bcontent);
        // A wrong password yields null rather than an exception.
        assertNull(change.change("" + (first + 1), "pw1"));
    }

    @Test
    void evvaTixListsThePostsAndCountsPages() throws Exception {
        EvvaTix list = ((EvvaTixHome) ctx.lookup("EvvaTixRemoteHome")).create();
        evvatix.BoardData[] all = list.readList();
        assertEquals(list.getTotalListNum(), all.length);
        // Pages are rounded up at ten per page; 23 posts give (23 + 9) / 10 = 3 pages.
        assertEquals((all.length + 9) / 10, list.getTotalPage());
        assertEquals(10, list.getPageListNum());
        assertEquals("ejb title zq2", all[all.length - 1].title);
        // The list leaves password unset even though read returns it.
        assertNull(all[all.length - 1].password);
    }

    @Test
    void listAndSearchCountNoEmptyPageAtTenEntries() throws Exception {
        EvvaTix list = ((EvvaTixHome) ctx.lookup("EvvaTixRemoteHome")).create();
        // Counts the posts needed to reach a multiple of ten. With 17 posts, (10 - 7) % 10 = 3;
        // with 20 posts, (10 - 0) % 10 = 0, so the outer % 10 avoids adding ten.
        int pad = (10 - list.readList().length % 10) % 10;
        List<Board> more = new ArrayList<>();
        try {
            // Ten posts share one title, and any padding gets a different title, so the title
            // search below finds exactly ten. With 17 posts, 13 are added, giving 30 posts and 3
            // pages with no empty fourth page.
            for (int i = 0; i < 10 + pad; i++)
                more.add(boards.create(new BoardData(first + 2 + i, Date.valueOf("2002-05-02"),
                        i < 10 ? "ten pages zq" : "pad zq", "ejbwriter zq", "p@localhost", "pw", "body")));
            assertEquals(list.readList().length / 10, list.getTotalPage());
            SearchItem search = ((SearchItemHome) ctx.lookup("SearchItemRemoteHome")).create();
            assertEquals(10, search.search("titlesearch", "ten pages zq").length);
            assertEquals(1, search.getTotalPage());
            // An empty search returns null and resets the page count to 0, not to the count from
            // the previous search.
            assertNull(search.search("titlesearch", "no such title zq"));
            assertEquals(0, search.getTotalPage());
        } finally {
            for (Board post : more)
                post.remove();
        }
    }

    @Test
    void searchItemSearchesByNameOrTitle() throws Exception {
        SearchItem search = ((SearchItemHome) ctx.lookup("SearchItemRemoteHome")).create();
        // Matching is by substring within the chosen field; "writer zq2" finds "ejbwriter zq2" and
        // nothing else.
        searchitem.BoardData[] byName = search.search("namesearch", "writer zq2");
        assertEquals(1, search.getTotalListNum());
        assertEquals(first + 1, byName[0].num);
        searchitem.BoardData[] byTitle = search.search("titlesearch", "title zq");
        assertEquals(2, byTitle.length);
        // The option picks the field searched, so a name string finds nothing when searched as a
        // title.
        assertNull(search.search("titlesearch", "writer zq2"));
    }
}
