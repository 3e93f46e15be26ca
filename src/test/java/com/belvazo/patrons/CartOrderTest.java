/*
 * Drives the shop screens through Robolectric against the backend reached through TestSupport. The
 * tests check the cart's totals and quantity changes, the wishlist, the shipping form, franchise
 * choice and order placement, the success screen, the order list and details, and a database
 * upgrade. Each test starts from TestSupport.reset and a logged-in member, seeds cart or wishlist
 * rows straight into DatabaseHelper, and follows the screens through the intents they start.
 * Several flows wait with idleUntil because responses arrive asynchronously.
 */
package com.belvazo.patrons;

import static com.belvazo.patrons.TestSupport.text;
import static com.belvazo.patrons.TestSupport.started;
import static com.belvazo.patrons.TestSupport.row;
import static com.belvazo.patrons.TestSupport.texts;
import static com.belvazo.patrons.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.patrons.Activity.AddCartActivity;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.Activity.OrderDetailsActivity;
import com.belvazo.patrons.Activity.OrderListActivity;
import com.belvazo.patrons.Activity.PaymentOptionActivity;
import com.belvazo.patrons.Activity.ProductDetailActivity;
import com.belvazo.patrons.Activity.ShippingAddressActivity;
import com.belvazo.patrons.Activity.SuccessOrderActivity;
import com.belvazo.patrons.Activity.WishlistActivity;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.Model.StateListModel;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12-17: cart, wishlist, shipping address, placing an order, order success and the order list against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    @Before
    public void setUp() {
        // Resetting first gives each test the same database and backend state. It then logs in
        // member 7001, who already has a saved address.
        TestSupport.reset();
        TestSupport.logIn("7001", "BZ1001", "12 ,Lotus Residency, MG Road, Near City Mall, Vijay Nagar ,Indore ,452010");
    }

    @Test
    public void cartShowsTotalsChangesQuantitiesRemovesRowsAndChecksOut() {
        AddCartActivity cart = cartWithTwoProducts();
        RecyclerView rv = cart.findViewById(R.id.rv_cart);
        assertEquals(List.of("Woollen Shawl", "Herbal Shampoo"), texts(rv, R.id.cart_product_name));
        // The subtotal is 799.00 + 95.50 = 894.50, and with tax at 0 the total equals it.
        assertTotals(cart, "Items : 2", "Subtotal : \u20B9894.50", "Total : \u20B9894.50");
        assertEquals("Tax : \u20B90", text(cart, R.id.tax_amount));

        View add = row(rv, 1).findViewById(R.id.add_qnt);
        add.performClick();
        add.performClick(); // the reload has taken that row off the list: a late tap on it is ignored
        // Only the first click counted, so quantity 1 became 2.
        assertEquals(2, quantity("WL203"));
        // One more shampoo gives 894.50 + 95.50 = 990.00 over 3 items.
        assertTotals(cart, "Items : 3", "Subtotal : \u20B9990.00", "Total : \u20B9990.00");
        // Row 1 is fetched afresh because the reload replaced the old row view.
        row(rv, 1).findViewById(R.id.sub_qnt).performClick();
        assertEquals(1, quantity("WL203"));
        assertTotals(cart, "Items : 2", "Subtotal : \u20B9894.50", "Total : \u20B9894.50");

        cart.findViewById(R.id.btn_checkout).performClick();
        // Checkout leaves the cart screen alive, so the steps below still act on it.
        assertCartExtras(started(cart, ShippingAddressActivity.class));

        // At quantity 1, minus removes the row instead of going to 0: 894.50 - 95.50 = 799.00.
        row(rv, 1).findViewById(R.id.sub_qnt).performClick();
        assertEquals(List.of("Woollen Shawl"), texts(rv, R.id.cart_product_name));
        assertTotals(cart, "Items : 1", "Subtotal : \u20B9799.00", "Total : \u20B9799.00");
        row(rv, 0).findViewById(R.id.edit_cart_product).performClick();
        // The row is deleted from the CartItem table, not just hidden.
        assertEquals(0, rows("CartItem"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_detail).getVisibility());
    }

    @Test
    public void wishlistListsRowsRemovesOneAndOpensAProduct() {
        // Wishlist rows use the same columns as cart rows, and the wishlist reuses the cart's row
        // layout ids.
        put("WishItem", "1", "Woollen Shawl", "AP101", "799.00", "999.00", "Free");
        put("WishItem", "6", "Herbal Shampoo", "WL203", "95.50", "120.00", "200 ml");
        WishlistActivity wish = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        RecyclerView rv = wish.findViewById(R.id.rv_wishlist);
        assertEquals(List.of("Woollen Shawl", "Herbal Shampoo"), texts(rv, R.id.cart_product_name));

        row(rv, 0).findViewById(R.id.edit_cart_product).performClick();
        // Removing the first row reloads the list and also deletes the row from WishItem.
        assertEquals(List.of("Herbal Shampoo"), texts(rv, R.id.cart_product_name));
        assertEquals(1, rows("WishItem"));
        row(rv, 0).findViewById(R.id.card_view).performClick();
        // The p_Id extra carries the remaining row's productId.
        assertEquals("6", started(wish, ProductDetailActivity.class).getStringExtra("p_Id"));
        row(rv, 0).findViewById(R.id.edit_cart_product).performClick();
        // With the last row gone, the empty message shows.
        assertEquals(View.VISIBLE, wish.findViewById(R.id.empty_wishlist).getVisibility());
    }

    @Test
    public void shortMobileIsRefusedAndANewAddressReachesTheStandInBeforePayment() throws Exception {
        // The cart is checked out before switching member, so the extras come from member 7001's
        // cart.
        Intent toShip = checkout();
        // The member logged in with 0 has no saved address, so the form's data must be sent.
        TestSupport.logIn("7002", "BZ1002", "0");
        // Five digits is too short for a mobile number.
        ShippingAddressActivity ship = shipping(toShip, "91234");
        EditText mobile = ship.findViewById(R.id.mob_no);
        ship.findViewById(R.id.add_address).performClick();
        // Idling the main looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid mob no.", mobile.getError().toString());
        assertEquals("Fill all mandatory field", ShadowToast.getTextOfLatestToast());
        // Nothing may start while a field is invalid.
        assertNull(shadowOf(ship).getNextStartedActivity());

        mobile.setText("9123456780");
        ship.findViewById(R.id.add_address).performClick();
        // The address goes to the backend first, and payment starts only when its reply arrives.
        TestSupport.idleUntil(() -> shadowOf(ship).peekNextStartedActivity() != null);
        assertCartExtras(started(ship, PaymentOptionActivity.class));
        // The fields come back joined in form order, with a space and comma after the house
        // number, the area and the city, and a comma and space elsewhere.
        assertEquals("21 ,Green Park, FC Road, Near Temple, Shivajinagar ,Pune ,411005", savedAddress("BZ1002"));
        // seen lists the scheme of each call, so one entry means insertShipAdd was called once,
        // over https.
        assertEquals("[\"https\"]", TestSupport.seen("insertShipAdd"));
    }

    @Test
    public void aMemberWithAnAddressGoesStraightToPayment() {
        // Member 7001 already has an address, so the same form with a valid mobile number sends
        // nothing.
        ShippingAddressActivity ship = shipping(checkout(), "9876543210");
        ship.findViewById(R.id.add_address).performClick();
        // No idling is needed, because payment starts within the click.
        assertCartExtras(started(ship, PaymentOptionActivity.class));
    }

    @Test
    public void paymentNeedsAFranchiseShowsItsAddressAndPlacesTheOrder() throws Exception {
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class,
                new Intent().putExtras(checkout())).setup().get();
        Spinner franchises = pay.findViewById(R.id.franchise_id);
        // The franchise list is fetched, so the test waits until the spinner has an adapter.
        TestSupport.idleUntil(() -> franchises.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < franchises.getCount(); i++) {
            names.add(((StateListModel) franchises.getItemAtPosition(i)).getsName());
        }
        // Entry 0 is a prompt, so a real choice is index 1 or more.
        assertEquals(List.of("Select Franchise", "Belvazo Indore Hub", "Belvazo Pune Point"), names);
        pay.findViewById(R.id.btn_checkout).performClick();
        // With the prompt still selected, checkout only shows a toast.
        assertEquals("select franchise to place order", ShadowToast.getTextOfLatestToast());

        // Selecting a franchise fetches its details, and f_detail turns visible once they arrive.
        franchises.setSelection(2, false);
        TestSupport.idleUntil(() -> pay.findViewById(R.id.f_detail).getVisibility() == View.VISIBLE);
        assertEquals("21 FC Road, Shivajinagar, Pune 411005", text(pay, R.id.f_address));
        pay.findViewById(R.id.btn_checkout).performClick();
        // btn_yes confirms that the order should be placed.
        pay.findViewById(R.id.btn_yes).performClick();
        TestSupport.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        String orderId = started(pay, SuccessOrderActivity.class).getStringExtra("order_id");
        // Order ids come from the backend, and after the reset the same id is issued every run.
        assertEquals("5003", orderId);
        // A placed order empties the local cart.
        assertEquals(0, rows("CartItem"));
        JSONArray lines = new JSONObject(TestSupport.get(Constant.ORDER_DETAIL_API + orderId)).getJSONArray("getOrderlistDetailsResult");
        List<String> stored = new ArrayList<>();
        for (int i = 0; i < lines.length(); i++) {
            stored.add(lines.getJSONObject(i).getString("pCode") + " " + lines.getJSONObject(i).getString("Psize") + " " + lines.getJSONObject(i).getString("qty"));
        }
        // Each cart row is stored as one order line carrying its code, size and quantity.
        assertEquals(List.of("AP101 Free 1", "WL203 200 ml 1"), stored);
    }

    @Test
    public void confirmSendsTheTaxAndASizeWithAnAmpersandOnceOverHttps() throws Exception {
        // The ampersand in the size must not split the request's parameters.
        put("CartItem", "2", "Cotton Kurta", "AP102", "450.00", "550.00", "S & M");
        AddCartActivity cart = Robolectric.buildActivity(AddCartActivity.class).setup().get();
        cart.findViewById(R.id.btn_checkout).performClick();
        // Overrides the checkout's tax and total: 450.00 + 81.00 = 531.00.
        Intent toPay = shadowOf(cart).getNextStartedActivity().putExtra(Constant.TAX_AMT, "81.00").putExtra(Constant.TOTAL_AMT, "531.00");
        PaymentOptionActivity pay = Robolectric.buildActivity(PaymentOptionActivity.class, toPay).setup().get();
        Spinner franchises = pay.findViewById(R.id.franchise_id);
        TestSupport.idleUntil(() -> franchises.getAdapter() != null);
        franchises.setSelection(1, false);
        TestSupport.idleUntil(() -> pay.findViewById(R.id.f_detail).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.btn_checkout).performClick();
        View yes = pay.findViewById(R.id.btn_yes);
        yes.performClick();
        // The button is disabled at once, so a second tap cannot place the order twice.
        assertFalse(yes.isEnabled());
        TestSupport.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        String orderId = started(pay, SuccessOrderActivity.class).getStringExtra("order_id");
        // A single entry means the product lines were sent once, over https.
        assertEquals("[\"https\"]", TestSupport.seen("InsertProductdetails"));
        // The newest order heads member 7001's list and keeps the total from the intent, tax
        // included.
        JSONObject order = new JSONObject(TestSupport.get(Constant.ORDER_LIST_API + "7001")).getJSONArray("getOrderlistResult").getJSONObject(0);
        assertEquals(orderId, order.getString("mPoid"));
        assertEquals("531.00", order.getString("Totalamount"));
        // The size survives the round trip unchanged.
        assertEquals("S & M", new JSONObject(TestSupport.get(Constant.ORDER_DETAIL_API + orderId))
                .getJSONArray("getOrderlistDetailsResult").getJSONObject(0).getString("Psize"));
    }

    @Test
    public void anUpgradeFromVersionThreeEmptiesTheCart() {
        // The row is written at the current version first.
        put("CartItem", "1", "Woollen Shawl", "AP101", "799.00", "999.00", "Free");
        String path = RuntimeEnvironment.getApplication().getDatabasePath("patrons.db").getPath();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Lowering the stored version makes the next open run the upgrade from version 3.
        old.setVersion(3);
        old.close();
        // A fresh helper is built rather than taken from getInstance, so opening it reads the
        // lowered version. getAllValues gives null for an empty table.
        assertNull(new DatabaseHelper(RuntimeEnvironment.getApplication()).open().getAllValues("CartItem"));
    }

    @Test
    public void orderSuccessOpensItsDetailsOrHome() {
        Intent placed = new Intent().putExtra("order_id", "5001");
        SuccessOrderActivity success = Robolectric.buildActivity(SuccessOrderActivity.class, placed).setup().get();
        // see_detail passes the same order id on.
        success.findViewById(R.id.see_detail).performClick();
        assertEquals("5001", started(success, OrderDetailsActivity.class).getStringExtra("order_id"));
        // A second screen is built so the other button is checked on its own.
        success = Robolectric.buildActivity(SuccessOrderActivity.class, placed).setup().get();
        // see_order leads to MainActivity.
        success.findViewById(R.id.see_order).performClick();
        started(success, MainActivity.class);
    }

    @Test
    public void orderListShowsTheMembersOrdersAndARowShowsItsLines() {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        TestSupport.idleUntil(() -> rv.getAdapter() != null);
        // The newer order comes first.
        assertEquals(List.of("ORD1002", "ORD1001"), texts(rv, R.id.order_no));
        assertEquals(List.of("799.00", "1080.00"), texts(rv, R.id.amount));
        row(rv, 1).findViewById(R.id.order_row).performClick();
        Intent toDetail = started(orders, OrderDetailsActivity.class);
        // Row 1 is ORD1001, whose id is 5001.
        assertEquals("5001", toDetail.getStringExtra("order_id"));

        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, toDetail).setup().get();
        ListView lines = detail.findViewById(R.id.lv_order_detail);
        TestSupport.idleUntil(() -> lines.getAdapter() != null);
        // The detail list draws each order line as one string item.
        assertEquals(2, lines.getCount());
        assertEquals("Cotton Kurta  M  2 x 450.00 = 900.00", lines.getItemAtPosition(0));
        // Each line reads name, size, then quantity x price = line total. Here 2 x 450.00 = 900.00
        // and 1 x 180.00 = 180.00, which together make the 1080.00 shown for ORD1001.
        assertEquals("Aloe Vera Gel  200 ml  1 x 180.00 = 180.00", lines.getItemAtPosition(1));
    }

    @Test
    public void noOrdersAndAnUnknownOrderAreTold() {
        // Member 7002 has no orders.
        TestSupport.logIn("7002", "BZ1002", "0");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The adapter is still set when the list is empty, and the wait relies on that.
        TestSupport.idleUntil(() -> ((RecyclerView) orders.findViewById(R.id.rv_order)).getAdapter() != null);
        assertEquals("No Order Found", ShadowToast.getTextOfLatestToast());
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", "9999")).setup().get();
        TestSupport.idleUntil(() -> ((ListView) detail.findViewById(R.id.lv_order_detail)).getAdapter() != null);
        // An id the backend does not know gives its own toast.
        assertEquals("No Order Detail Found", ShadowToast.getTextOfLatestToast());
    }

    /** The cart holding the shawl and the shampoo, as ProductDetailActivity's add to cart stores them. */
    private static AddCartActivity cartWithTwoProducts() {
        put("CartItem", "1", "Woollen Shawl", "AP101", "799.00", "999.00", "Free");
        put("CartItem", "6", "Herbal Shampoo", "WL203", "95.50", "120.00", "200 ml");
        return Robolectric.buildActivity(AddCartActivity.class).setup().get();
    }

    /** What the cart's checkout hands to ShippingAddressActivity. */
    private static Intent checkout() {
        AddCartActivity cart = cartWithTwoProducts();
        cart.findViewById(R.id.btn_checkout).performClick();
        return shadowOf(cart).getNextStartedActivity();
    }

    /**
     * Opens the shipping form from the checkout intent and fills all eight fields, starting with
     * the mobile number.
     */
    private static ShippingAddressActivity shipping(Intent toShip, String mobile) {
        ShippingAddressActivity ship = Robolectric.buildActivity(ShippingAddressActivity.class, toShip).setup().get();
        // The two arrays pair by index, so they must stay equal in length and order.
        String[] fields = {mobile, "21", "Green Park", "FC Road", "Near Temple", "Shivajinagar", "Pune", "411005"};
        int[] ids = {R.id.mob_no, R.id.house_no, R.id.appart_name, R.id.street_detail, R.id.landmark_detail, R.id.area_detail, R.id.city_name, R.id.del_Pincode};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) ship.findViewById(ids[i])).setText(fields[i]);
        }
        return ship;
    }

    /**
     * Expects the cart with one of each product: two items, the second being the shampoo (id 6,
     * 200 ml), with subtotal and total 894.50 and tax 0. Three tests use it, so the extras pass
     * unchanged from the cart to shipping to payment.
     */
    @SuppressWarnings("unchecked")
    private static void assertCartExtras(Intent intent) {
        ArrayList<ProductDetailModel> items = (ArrayList<ProductDetailModel>) intent.getSerializableExtra(Constant.CART_LIST);
        assertEquals(2, items.size());
        assertEquals("6", items.get(1).getpId());
        assertEquals("200 ml", items.get(1).getSize());
        assertEquals("894.50", intent.getStringExtra(Constant.Sub_AMT));
        assertEquals("0", intent.getStringExtra(Constant.TAX_AMT));
        assertEquals("2", intent.getStringExtra(Constant.P_QTY));
        assertEquals("894.50", intent.getStringExtra(Constant.TOTAL_AMT));
    }

    /**
     * Compares the three summary texts on the cart screen.
     */
    private static void assertTotals(Activity cart, String count, String subtotal, String total) {
        assertEquals(count, text(cart, R.id.item_count));
        assertEquals(subtotal, text(cart, R.id.sub_total));
        assertEquals(total, text(cart, R.id.total_amount));
    }

    /** The member's address as the stand-in returns it at the next OTP login. */
    private static String savedAddress(String loginId) throws Exception {
        // The login request makes the backend put an OTP message in the member's outbox.
        TestSupport.get(Constant.MEMBER_LOGIN_API + loginId);
        JSONArray messages = new JSONObject(TestSupport.get("http://api.backend.example/outbox?loginid=" + loginId)).getJSONArray("messages");
        // The newest message holds the OTP just sent.
        String sms = messages.getJSONObject(messages.length() - 1).getString("text");
        // matches needs the whole text in this form, so any other message fails the assertion.
        Matcher otp = Pattern.compile("Your OTP is:(\\d{6})\\.").matcher(sms);
        assertTrue(sms, otp.matches());
        return new JSONObject(TestSupport.get(Constant.VERIFY_LOGIN_API + otp.group(1) + "&loginid=" + loginId))
                .getJSONArray("GetOtpVerifyResult").getJSONObject(0).getString("Reship_Add");
    }

    /**
     * Inserts one row using the column names that cart and wishlist share. Quantity starts at 1,
     * and the image address is built from the product id.
     */
    private static void put(String table, String pId, String name, String code, String price, String mrp, String size) {
        ContentValues cv = new ContentValues();
        cv.put("productId", pId);
        cv.put("pName", name);
        cv.put("product_code", code);
        cv.put("price", price);
        cv.put("size", size);
        cv.put("product_image_url", "http://api.shop.example/images/p" + pId + ".png");
        cv.put("quantity", 1);
        cv.put("mrp_price", mrp);
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).open().insertValues(table, cv);
    }

    private static int quantity(String code) {
        Cursor cursor = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).open().getAllValues("CartItem");
        // Walks the rows until the code matches. The assertion fails the test when the rows run
        // out, so the cart must hold the code.
        while (!code.equals(cursor.getString(cursor.getColumnIndex("product_code")))) {
            assertTrue(cursor.moveToNext());
        }
        int quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
        // Closed before returning, so repeated calls do not leave cursors open.
        cursor.close();
        return quantity;
    }
}
