/*
 * Drives the logged-in main screen through its toolbar menu and account tab, starts each requested
 * activity by hand, and checks one cell of every list row against the backend's fixture rows.
 * setUp resets the backend and cached singletons and stores a session before building
 * MainActivity, so each test begins as the same member. fromMenu and start turn a menu tap into a
 * running activity. assertRows waits for the asynchronously loaded list to reach the expected
 * size, then compares the cells in display order.
 */
package com.belvazo.patrons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.PatronsDoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 22-27: the lists and documents MainActivity's menu and the account tab open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every row on screen (a payout row is tall)
public class MemberReportsTest {
    /**
     * Rebuilt for each test in setUp, after the session is stored, so MainActivity starts logged
     * in.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Order matters: reset clears the backend and singletons before logIn writes preferences
        // and before the activity reads them.
        TestSupport.reset();
        TestSupport.logIn("7001", "BZ1001", "0");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void menuListsShowTheMembersRows() {
        assertRows(fromMenu(R.id.action_sponsors), R.id.rv_downline, R.id.cname, "Rahul Mehta", "Priya Nair");
        assertRows(fromMenu(R.id.action_achievers), R.id.rv_achiever, R.id.ac_name, "Asha Verma", "Rahul Mehta", "Priya Nair");
        assertRows(fromMenu(R.id.action_news), R.id.rv_news, R.id.news_Date, "01/03/2025", "15/03/2025", "02/04/2025");
        assertRows(fromMenu(R.id.action_statement), R.id.acc_statement_frag, R.id.acc_payoutno, "PY101", "WD201", "PY102");
    }

    @Test
    public void payoutReportFromAccountListsThePayouts() {
        main.findViewById(R.id.nav_account).performClick();
        // The account tab fills in after the looper runs, so the statement button only exists
        // then; clicking earlier would hit null.
        TestSupport.idleUntil(() -> main.findViewById(R.id.show_accStatment) != null);
        main.findViewById(R.id.show_accStatment).performClick();
        // Robolectric records the payout intent without starting it, so start builds the activity
        // from that recorded intent.
        assertRows(start(shadowOf(main).getNextStartedActivity()), R.id.payout_report, R.id.net_income, "2250.00", "1800.00");
    }

    @Test
    public void documentFromMenuLoadsInPatronsDoc() {
        Activity doc = fromMenu(R.id.doc_faq);
        assertEquals(PatronsDoc.class, doc.getClass());
        WebView view = doc.findViewById(R.id.drpl_load);
        // Only the end of the loaded URL is checked: the FAQ address, encoded with Uri.encode,
        // passed as the url query parameter.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("&url=" + Uri.encode(Constant.FAQ)));
    }

    /**
     * Taps a toolbar menu item and returns the activity its intent names, built and resumed; the
     * assertion fails if no item handles the id.
     */
    private Activity fromMenu(int item) {
        // the toolbar's own menu item (a RoboMenuItem from clickMenuItem has no title, which openDoc reads)
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0));
        return start(shadowOf(main).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The target class comes from the intent's explicit component, and the same intent is
            // passed on so its extras reach the activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    // a fragment declared with <fragment> gives its root view the tag's id: the lists hosted so are found by that id
    private static void assertRows(Activity screen, int list, int cell, String... expected) {
        RecyclerView rv = screen.findViewById(list);
        // Rows arrive after a network round trip, so polling until the count matches avoids
        // comparing a half-filled list; a count never reached fails after TestSupport's 10 s
        // limit.
        TestSupport.idleUntil(() -> column(rv, cell).size() == expected.length);
        assertEquals(Arrays.asList(expected), column(rv, cell));
    }

    private static List<String> column(RecyclerView rv, int cell) {
        List<String> out = new ArrayList<>();
        // Reads attached child views, not adapter items, so only rows on screen are seen; the
        // tall-screen qualifier makes every row a child.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(cell)).getText().toString());
        return out;
    }
}
