/*
 * Tests the member area for a logged-in member: the account tab's profile and the screens it
 * opens, signing up a new member under a sponsor, changing the password, and the expandable
 * downline tree. setUp resets state and logs in as member 7002 with login id BZ1002, and some
 * tests log in again as someone else. After each action the tests wait through idleUntil for the
 * answer's effect on screen, then read the backend's records through TestSupport.get and
 * TestSupport.seen to confirm the change was stored.
 */
package com.belvazo.patrons;

import static com.belvazo.patrons.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.Activity.OrderListActivity;
import com.belvazo.patrons.Activity.RegisterUserActivity;
import com.belvazo.patrons.Activity.WishlistActivity;
import com.belvazo.patrons.MlmActivity.ChangePassword;
import com.belvazo.patrons.MlmActivity.DirectMember;
import com.belvazo.patrons.MlmActivity.PayReportActivity;
import com.belvazo.patrons.Model.StateListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18-21: the account tab, registering a member, changing the password, the downline tree. */
@RunWith(RobolectricTestRunner.class)
public class MemberAreaTest {
    /**
     * Base address of the member service; tests add an operation and query to read back what it
     * now holds.
     */
    private static final String SERVICE = "http://api.member-portal.example/MemberService.svc/";

    @Before
    public void setUp() {
        TestSupport.reset();
        // The member 7002/BZ1002 is "Rahul Mehta", whose sponsor is BZ1001; the account and
        // registration checks expect these values.
        TestSupport.logIn("7002", "BZ1002", "0");
    }

    @Test
    public void accountShowsProfileAndEachEntryStartsItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_account).performClick();
        // The account views exist only once the fragment's view is built, so the lookup is checked
        // for null before its text.
        TestSupport.idleUntil(() -> main.findViewById(R.id.u_name) != null && "Rahul Mehta".equals(text(main, R.id.u_name)));
        assertEquals(Arrays.asList("Gold", "9123456780", "15/06/2026", "BZ1001"),
                Arrays.asList(text(main, R.id.u_mail), text(main, R.id.u_mob), text(main, R.id.expire_date), text(main, R.id.u_sponsor)));

        // The two arrays run in step: tapping entries[i] must start screens[i].
        int[] entries = {R.id.show_order, R.id.show_wishlist, R.id.show_accStatment, R.id.show_downline, R.id.show_directs, R.id.add_member};
        Class<?>[] screens = {OrderListActivity.class, WishlistActivity.class, PayReportActivity.class, ChangePassword.class, DirectMember.class, RegisterUserActivity.class};
        Intent next = null;
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tap.
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // After the loop, next is the add_member intent, which carries the logged-in member's
        // login id as the sponsor.
        assertEquals("BZ1002", next.getStringExtra("sponsor_id"));
    }

    @Test
    public void registerLoadsSponsorStatesCitiesAndSignsUpNewMember() throws Exception {
        RegisterUserActivity reg = register();
        // The sponsor name is looked up from the sponsor_id BZ1002 passed in.
        assertEquals("Rahul Mehta", text(reg, R.id.sponser_name));
        Spinner states = reg.findViewById(R.id.statelist_spinner);
        Spinner cities = reg.findViewById(R.id.citylist_spinner);
        assertEquals(Arrays.asList("Select State", "Madhya Pradesh", "Maharashtra"), names(states));
        // Picking index 2, "Maharashtra", fetches that state's cities into the second spinner.
        states.setSelection(2, false);
        TestSupport.idleUntil(() -> cities.getCount() == 2);
        assertEquals(Arrays.asList("Mumbai", "Pune"), names(cities));

        reg.findViewById(R.id.sign_up).performClick();
        // An empty form is refused on the device, with the error on the first-name field and no
        // request sent.
        assertEquals("Field required", String.valueOf(((EditText) reg.findViewById(R.id.fname)).getError()));

        fill(reg, "9000000001");
        ((EditText) reg.findViewById(R.id.email)).setText("neha.joshi+1@example.com");
        reg.findViewById(R.id.sign_up).performClick();
        TestSupport.idleUntil(() -> reg.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);
        assertEquals("BZ1005", text(reg, R.id.loginId));
        // The registration request was made once, over https.
        assertEquals("[\"https\"]", TestSupport.seen("customerReg"));
        // The new login id BZ1005 now appears in the sponsor list of member 7002.
        assertTrue(TestSupport.get(SERVICE + "Getsponsorlist?mRegno=7002").contains("\"BZ1005\""));
        assertEquals("neha.joshi+1@example.com", new JSONObject(TestSupport.get("http://api.backend.example/__member?loginid=BZ1005")).getString("email"));
    }

    @Test
    public void registeredMobileIsRefused() {
        RegisterUserActivity reg = register();
        ((Spinner) reg.findViewById(R.id.statelist_spinner)).setSelection(1, false);
        TestSupport.idleUntil(() -> ((Spinner) reg.findViewById(R.id.citylist_spinner)).getCount() == 2);
        // This number is already registered, so sign-up stops with a toast and the success layout
        // stays hidden.
        fill(reg, "9876543210");
        reg.findViewById(R.id.sign_up).performClick();
        TestSupport.idleUntil(() -> "Mobile No already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, reg.findViewById(R.id.success_layout).getVisibility());
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldThenChangesIt() throws Exception {
        ChangePassword change = Robolectric.buildActivity(ChangePassword.class).setup().get();
        EditText old = change.findViewById(R.id.old_pass);
        EditText conf = change.findViewById(R.id.conf_pass);
        old.setText("wrong");
        ((EditText) change.findViewById(R.id.new_pass)).setText("rahul@456");
        conf.setText("rahul@789");
        change.findViewById(R.id.btn_changePass).performClick();
        // A mismatch is caught on the device: the error shows at once, with no wait and no
        // request.
        assertEquals("Password not match", String.valueOf(conf.getError()));

        conf.setText("rahul@456");
        change.findViewById(R.id.btn_changePass).performClick();
        // A wrong old password is known only from the answer, so the test waits for the error.
        TestSupport.idleUntil(() -> old.getError() != null);
        assertEquals("Invalid Old Password", old.getError().toString());

        old.setText("rahul@123");
        change.findViewById(R.id.btn_changePass).performClick();
        TestSupport.idleUntil(() -> change.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, change.findViewById(R.id.password_layout).getVisibility());
        // Only the two later attempts reached ChangePass, both over https.
        assertEquals("[\"https\", \"https\"]", TestSupport.seen("ChangePass"));
        // Sending the new password as the old one proves the change was stored; "rahul%40456" is
        // "rahul@456" URL-encoded.
        JSONObject again = new JSONObject(TestSupport.get(SERVICE + "ChangePass?mRegno=7002&oldloginpass=rahul%40456&newloginpass=rahul%40456"));
        assertEquals("Password Changed Successfully", again.getString("ChangePassResult"));
    }

    @Test
    public void directMembersTreeExpandsAndCollapses() {
        // BZ1001 is the root of the tree.
        TestSupport.logIn("7001", "BZ1001", "0");
        DirectMember tree = Robolectric.buildActivity(DirectMember.class).setup().get();
        RecyclerView rv = tree.findViewById(R.id.rv_directMember);
        // the root's children arrive after the root is shown: a row with children has the last binder's view type
        TestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemViewType(0) == 1);
        assertEquals(Arrays.asList("Asha Verma (BZ1001)"), rows(rv));

        // Tapping the root adds its two direct members below it.
        rv.getChildAt(0).performClick();
        TestSupport.idleUntil(() -> rows(rv).size() == 3 && rv.getAdapter().getItemViewType(1) == 1);
        assertEquals(Arrays.asList("Asha Verma (BZ1001)", "Rahul Mehta (BZ1002)", "Priya Nair (BZ1003)"), rows(rv));
        // Tapping Rahul inserts his member right after him, before Priya, so children follow their
        // parent.
        rv.getChildAt(1).performClick();
        TestSupport.idleUntil(() -> rows(rv).size() == 4);
        assertEquals(Arrays.asList("Asha Verma (BZ1001)", "Rahul Mehta (BZ1002)", "Vikram Singh (BZ1004)", "Priya Nair (BZ1003)"), rows(rv));
        // Tapping an open row again removes its children.
        rv.getChildAt(1).performClick();
        TestSupport.idleUntil(() -> rows(rv).size() == 3);
        // Collapsing the root leaves just the root row.
        rv.getChildAt(0).performClick();
        TestSupport.idleUntil(() -> rows(rv).size() == 1);
    }

    @Test
    public void directMembersStopsLoadingWhenThereIsNoTree() {
        // A member with no tree must still have the spinner hidden.
        TestSupport.logIn("7999", "BZ1999", "0");
        DirectMember tree = Robolectric.buildActivity(DirectMember.class).setup().get();
        TestSupport.idleUntil(() -> tree.findViewById(R.id.progress_dialog).getVisibility() == View.GONE);
    }

    private static RegisterUserActivity register() {
        Intent intent = new Intent().putExtra("sponsor_id", "BZ1002");
        RegisterUserActivity reg = Robolectric.buildActivity(RegisterUserActivity.class, intent).setup().get();
        Spinner states = reg.findViewById(R.id.statelist_spinner);
        // States and the sponsor name arrive in separate answers, so the wait covers both: the
        // placeholder plus two states, and a non-empty name.
        TestSupport.idleUntil(() -> states.getCount() == 3 && text(reg, R.id.sponser_name).length() > 0);
        return reg;
    }

    /**
     * Fills every required field except the email, with the mobile number chosen per test.
     */
    private static void fill(RegisterUserActivity reg, String mobile) {
        ((EditText) reg.findViewById(R.id.fname)).setText("Neha");
        ((EditText) reg.findViewById(R.id.lastname)).setText("Joshi");
        ((EditText) reg.findViewById(R.id.user_pas)).setText("neha@123");
        ((EditText) reg.findViewById(R.id.dob)).setText("01/01/1990");
        ((EditText) reg.findViewById(R.id.mobile_no)).setText(mobile);
    }

    /**
     * Both spinners hold StateListModel items, so this reads state and city names alike.
     */
    private static List<String> names(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) out.add(((StateListModel) spinner.getItemAtPosition(i)).getsName());
        return out;
    }

    /**
     * Reads only the rows laid out as child views; the trees here are small enough for all of them
     * to show.
     */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        return out;
    }
}
