/*
 * Drives the shop's catalogue screens under Robolectric and checks what each screen lists and
 * which activity it starts next. Each test starts from TestSupport.reset(), and the tests that
 * need a member call TestSupport.logIn first. Lists, prices and toasts fill in only after the
 * backend answers, so every check on loaded content first waits through TestSupport.idleUntil.
 * Started intents are read back with started() and often fed into the next screen's build. Private
 * helpers open a product detail screen, find the fragment on show, read an image's scale and send
 * two-finger pinches.
 */
package com.belvazo.patrons;

import static com.belvazo.patrons.TestSupport.started;
import static com.belvazo.patrons.TestSupport.row;
import static com.belvazo.patrons.TestSupport.texts;
import static com.belvazo.patrons.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.patrons.Activity.AddCartActivity;
import com.belvazo.patrons.Activity.CatListActivity;
import com.belvazo.patrons.Activity.LoginActivity;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.Activity.ProductDetailActivity;
import com.belvazo.patrons.Activity.ProductListActivity;
import com.belvazo.patrons.Activity.SearchProductActivity;
import com.belvazo.patrons.Activity.ZoomImageActivity;
import com.belvazo.patrons.Fragment.AccountFragment;
import com.belvazo.patrons.Fragment.CategoryFragment;
import com.belvazo.patrons.Fragment.HomeFragment;
import com.belvazo.patrons.Model.ChildModel;
import com.belvazo.patrons.Model.HeaderModel;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.PatronsDoc;
import com.belvazo.patrons.Utils.TouchImageView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5-11: home shell, categories, product list, detail, zoom and search against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Runs before every test so each one begins from the same state; counts asserted later, such
     * as one CartItem row or the second toast, assume nothing is left over from an earlier test.
     */
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void homeShowsCategoriesAndFourProductsAndTheBarSwitchesFragments() {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached before the first assertion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        RecyclerView strip = main.findViewById(R.id.rv_Catlist);
        RecyclerView products = main.findViewById(R.id.rv_cat1);
        // Both lists get their adapters only after their requests answer; reading them any earlier
        // would find empty lists.
        TestSupport.idleUntil(() -> strip.getAdapter() != null && products.getAdapter() != null);
        assertEquals(Arrays.asList("Apparel", "Wellness"), texts(strip, R.id.mainCatName));
        // The home list holds only the first four of the six products that the "1" list shows in
        // productListSortsByNameAndPriceAndTellsAnEmptyCategory.
        assertEquals(Arrays.asList("Woollen Shawl", "Cotton Kurta", "Denim Jacket", "Protein Powder"), texts(products, R.id.p_name));

        main.findViewById(R.id.cat_view).performClick();
        Intent all = started(main, ProductListActivity.class);
        // The "See all" entry opens the list screen with pId "1" and the title "All Product", the
        // same pair the sort test uses to get all six products.
        assertEquals("1", all.getStringExtra("pId"));
        assertEquals("All Product", all.getStringExtra("pname"));

        main.findViewById(R.id.nav_category).performClick();
        // Bottom-bar taps commit their fragment change asynchronously, so the looper is idled
        // before reading the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof CategoryFragment);
        main.findViewById(R.id.nav_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof AccountFragment);
    }

    @Test
    public void homeViewMadeAgainShowsEachRowOnceAndStopsTheOldSlider() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_Catlist)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.rv_cat1)).getAdapter() != null);
        Fragment home = shown(main);
        // The timer is private, so it is read by reflection, and it has to be read before the view
        // is rebuilt.
        Field timer = HomeFragment.class.getDeclaredField("timer");
        timer.setAccessible(true);
        Timer slider = (Timer) timer.get(home);
        // detach tears down the fragment's view but keeps the fragment, and attach makes a new
        // view; commitNow applies both at once, so the lookups below see the new view.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // The views are looked up again because those found before detach belong to the discarded
        // view.
        RecyclerView strip = main.findViewById(R.id.rv_Catlist);
        RecyclerView products = main.findViewById(R.id.rv_cat1);
        TestSupport.idleUntil(() -> strip.getAdapter() != null && products.getAdapter() != null);
        assertEquals(Arrays.asList("Apparel", "Wellness"), texts(strip, R.id.mainCatName));
        // The count is 4, not 8; rows appended on top of the old ones would double it.
        assertEquals(4, products.getAdapter().getItemCount());
        // java.util.Timer.schedule throws IllegalStateException only once the timer is cancelled,
        // so this proves the old slider's timer was stopped rather than left running.
        assertThrows(IllegalStateException.class, () -> slider.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void categoryTabStopsLoadingWhenItsRequestFails() {
        // Makes the _maincategory operation fail, and both the home tab and the category tab
        // request it.
        TestSupport.get("http://api.backend.example/__fail?op=_maincategory");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 1); // the home tab's failed request
        main.findViewById(R.id.nav_category).performClick();
        // The count must reach 2, the category tab's own failure toast, and not just stay at the
        // home tab's 1.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(Constant.ApiFail, ShadowToast.getTextOfLatestToast());
        // On failure the spinner must be hidden, or it would keep turning over an empty tab.
        assertEquals(View.GONE, main.findViewById(R.id.progress_dialog).getVisibility());
    }

    @Test
    public void menuGatesTheCartAndOpensDocuments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // As a guest, the cart item opens login with a toast instead of the cart.
        menu.performIdentifierAction(R.id.action_cart, 0);
        started(main, LoginActivity.class);
        assertEquals("Login to See Cart", ShadowToast.getTextOfLatestToast());
        TestSupport.logIn("7001", "BZ1001", "0");
        // The same menu reaches AddCartActivity once logged in, so the login check runs on each
        // tap and not when the menu is built.
        menu.performIdentifierAction(R.id.action_cart, 0);
        started(main, AddCartActivity.class);
        menu.performIdentifierAction(R.id.doc_faq, 0);
        Intent doc = started(main, PatronsDoc.class);
        assertEquals(Constant.FAQ, doc.getStringExtra(Constant.DOC_URL));
        assertEquals("FAQ", doc.getStringExtra(Constant.DOC_TITLE));
    }

    @Test
    public void mainCategoryListsItsSubCategoriesWhichOpenTheirProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = main.findViewById(R.id.rv_Catlist);
        TestSupport.idleUntil(() -> strip.getAdapter() != null);
        // Row 1 of the strip is "Wellness" (the order is Apparel, Wellness), and its id is "20".
        row(strip, 1).findViewById(R.id.mainCatImg).performClick();
        Intent toCat = started(main, CatListActivity.class);
        assertEquals("20", toCat.getStringExtra("cat_Id"));

        // The intent that was started is passed in so the screen gets the same cat_Id.
        CatListActivity cat = Robolectric.buildActivity(CatListActivity.class, toCat).setup().get();
        RecyclerView grid = cat.findViewById(R.id.rv_subCat);
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(Arrays.asList("Nutrition", "Personal Care", "Ayurveda"), texts(grid, R.id.cat_name));
        // Row 1 of the grid is "Personal Care", which opens the list with its id "22" and its name
        // as the title.
        row(grid, 1).findViewById(R.id.cat_img).performClick();
        Intent toList = started(cat, ProductListActivity.class);
        assertEquals("22", toList.getStringExtra("pId"));
        assertEquals("Personal Care", toList.getStringExtra("pname"));

        // An id with no sub-categories, here "99", ends in the "No Category Found" toast.
        Robolectric.buildActivity(CatListActivity.class, new Intent().putExtra("cat_Id", "99")).setup();
        TestSupport.idleUntil(() -> "No Category Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryTabListsGroupsWithChildrenAndAChildOpensItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = main.findViewById(R.id.expand_cat);
        // A non-null adapter is not enough; the test waits for both groups to load.
        TestSupport.idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The order of the groups is not fixed by the test, so the loop finds the Wellness index
        // by name.
        int wellness = -1;
        for (int g = 0; g < 2; g++) {
            HeaderModel group = (HeaderModel) adapter.getGroup(g);
            List<String> children = new ArrayList<>();
            for (ChildModel child : group.getChild()) {
                children.add(child.getName());
            }
            if (group.getName().equals("Wellness")) {
                wellness = g;
                assertEquals(Arrays.asList("Nutrition", "Personal Care", "Ayurveda"), children);
            } else {
                assertEquals("Apparel", group.getName());
                assertEquals(Arrays.asList("Men", "Women"), children);
            }
        }
        // Tapping the group header expands it; a child has a flat position only after its group is
        // expanded, so this tap must come before the child tap.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(wellness)), 0);
        assertTrue(list.isGroupExpanded(wellness));
        // Child 2 of Wellness is "Ayurveda", id "23".
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(wellness, 2)), 0);
        Intent toList = started(main, ProductListActivity.class);
        assertEquals("23", toList.getStringExtra("pId"));
        assertEquals("Ayurveda", toList.getStringExtra("pname"));
    }

    @Test
    public void productListSortsByNameAndPriceAndTellsAnEmptyCategory() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("pId", "1").putExtra("pname", "All Product")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_Catlist);
        TestSupport.idleUntil(() -> rv.getAdapter() != null);
        // Unsorted, the list keeps the order the backend returned.
        assertEquals(Arrays.asList("Woollen Shawl", "Cotton Kurta", "Denim Jacket", "Protein Powder", "Aloe Vera Gel", "Herbal Shampoo"),
                texts(rv, R.id.p_name));
        list.findViewById(R.id.filter).performClick();
        // The filter button opens a PopupMenu, and Robolectric's shadow hands back the latest one
        // so its items can be fired.
        Menu sorts = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        sorts.performIdentifierAction(R.id.sort_alphabet, 0);
        assertEquals(Arrays.asList("Aloe Vera Gel", "Cotton Kurta", "Denim Jacket", "Herbal Shampoo", "Protein Powder", "Woollen Shawl"),
                texts(rv, R.id.p_name));
        sorts.performIdentifierAction(R.id.sort_lth, 0);
        // Low-to-high compares prices as numbers: "95.50" comes before "180.00", the reverse of
        // text order, where "1" sorts before "9".
        assertEquals(Arrays.asList("95.50", "180.00", "450.00", "799.00", "1150.00", "1899.00"), texts(rv, R.id.p_price));
        sorts.performIdentifierAction(R.id.sort_htl, 0);
        assertEquals(Arrays.asList("1899.00", "1150.00", "799.00", "450.00", "180.00", "95.50"), texts(rv, R.id.p_price));

        ProductListActivity empty = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("pId", "23").putExtra("pname", "Ayurveda")).setup().get();
        TestSupport.idleUntil(() -> "No Product".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.img_noProduct).getVisibility());
    }

    @Test
    public void productDetailHidesPriceFromGuestsAndAddsToCartAndWishlist() {
        ProductDetailActivity guest = detail("2");
        // A guest sees the placeholder text instead of a price, while the description still loads.
        assertEquals("Login to see price", ((TextView) guest.findViewById(R.id.p_price)).getText().toString());
        assertEquals("Pure cotton & breathable", ((TextView) guest.findViewById(R.id.about_p)).getText().toString());

        TestSupport.logIn("7001", "BZ1001", "0");
        ProductDetailActivity member = detail("2");
        // A member sees the price with the currency sign in front and two decimals.
        assertEquals("र 450.00", ((TextView) member.findViewById(R.id.p_price)).getText().toString());
        TextView cart = member.findViewById(R.id.p_cart);
        // One tap writes one CartItem row, sets the cart badge to 1 and relabels the button "Go to
        // Cart".
        cart.performClick();
        assertEquals(1, rows("CartItem"));
        assertEquals("1", ((TextView) member.findViewById(R.id.badge_cart)).getText().toString());
        assertEquals("Go to Cart", cart.getText().toString());
        member.findViewById(R.id.p_wishlist).performClick();
        assertEquals(1, rows("WishItem"));
        assertEquals("1", ((TextView) member.findViewById(R.id.badge_wishlist)).getText().toString());
    }

    @Test
    public void productThatDoesNotLoadIsNotAddedAndItsScreenLeavesTheBusWhenClosed() {
        TestSupport.logIn("7001", "BZ1001", "0");
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("p_Id", "999")).setup();
        ProductDetailActivity detail = controller.get();
        TestSupport.idleUntil(() -> Constant.ApiFail.equals(ShadowToast.getTextOfLatestToast()));
        // Tapping add-to-cart on a product that never loaded writes no row.
        detail.findViewById(R.id.p_cart).performClick();
        assertEquals(0, rows("CartItem"));
        // The screen stays registered on the default EventBus while alive; destroy must unregister
        // it, or the bus keeps holding the dead activity.
        assertTrue(EventBus.getDefault().isRegistered(detail));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(detail));
    }

    @Test
    public void productImageOpensZoomWhichPinchesWithinOneToFourTimesAndCloses() {
        ProductDetailActivity detail = detail("2");
        detail.findViewById(R.id.p_image).performClick();
        Intent toZoom = started(detail, ZoomImageActivity.class);
        // The zoom screen gets the product's image address in the p_img extra.
        assertEquals("http://api.shop.example/images/p2.png", toZoom.getStringExtra("p_img"));

        ZoomImageActivity zoom = Robolectric.buildActivity(ZoomImageActivity.class, toZoom).setup().get();
        TouchImageView image = zoom.findViewById(R.id.image);
        // Picasso's dispatcher batches its answers 200 ms later on the paused clock: advance it
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
        // The scale after fitting the image to the view is the baseline that the zoom limits are
        // measured from.
        float fitted = scaleOf(image);
        // Spreading the fingers from 10 to 1000 px apart would scale by 100, but the scale stops
        // at 4 times the fitted one, and zooming switches the view to MATRIX.
        pinch(image, 10, 1000);
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        assertEquals(4 * fitted, scaleOf(image), 0.001);
        // Pinching back down to the minimum returns the view to FIT_CENTER.
        pinch(image, 1000, 10);
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());

        zoom.findViewById(R.id.ic_close).performClick();
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void searchFiltersProductNamesAndAResultOpensItsDetail() {
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        ListView results = search.findViewById(R.id.lv_search);
        TestSupport.idleUntil(() -> results.getAdapter() != null);
        ((SearchView) search.findViewById(R.id.search_product)).setQuery("sha", false);
        TestSupport.idleUntil(() -> results.getAdapter().getCount() == 2);
        // A ListView has no child views until it is measured and laid out; 1080×2000 leaves room
        // for both rows.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        TextView first = results.getChildAt(0).findViewById(R.id.state_city_name);
        assertEquals("Woollen Shawl", first.getText().toString());
        assertEquals("Herbal Shampoo", ((TextView) results.getChildAt(1).findViewById(R.id.state_city_name)).getText().toString());
        first.performClick();
        // "Woollen Shawl" opens the detail screen with its id "1".
        assertEquals("1", started(search, ProductDetailActivity.class).getStringExtra("p_Id"));
    }

    /**
     * Waits until the name reads "Cotton Kurta", so this only suits product "2", which every
     * caller passes.
     */
    private static ProductDetailActivity detail(String pId) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("p_Id", pId)).setup().get();
        TextView name = detail.findViewById(R.id.p_name);
        TestSupport.idleUntil(() -> "Cotton Kurta".equals(name.getText().toString()));
        return detail;
    }

    /**
     * The fragment in main_container is the one the bottom bar last selected.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * values[0] is the matrix's x scale; with uniform scaling it is the image's scale.
     */
    private static float scaleOf(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[0];
    }

    /** Two fingers about the view's centre, moving from the given half-distance apart to the other. */
    private static void pinch(View view, float fromHalf, float toHalf) {
        // Every event shares one down time, and later events are 10 ms apart so the detector sees
        // them in order; the fingers sit at cx ± half, so they are 2 × half apart.
        long t = SystemClock.uptimeMillis();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cx, cy, fromHalf, 1));
        // The second finger goes down as pointer index 1, which is shifted into the action bits.
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, fromHalf, 2));
        // Ten moves step the half-distance evenly; from 10 to 1000, step 1 gives 10 + 990 × 1/10 =
        // 109 and step 10 gives 1000.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(touch(t + step * 10, MotionEvent.ACTION_MOVE, cx, cy, fromHalf + (toHalf - fromHalf) * step / 10, 2));
        }
        // The second finger lifts before the first, the order of a real two-finger gesture.
        view.dispatchTouchEvent(touch(t + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, toHalf, 2));
        view.dispatchTouchEvent(touch(t + 130, MotionEvent.ACTION_UP, cx, cy, toHalf, 1));
    }

    /**
     * Pointer 0 sits left of the centre and pointer 1 right of it, on the same row; a one-pointer
     * event carries only the left finger.
     */
    private static MotionEvent touch(long t, int action, float cx, float cy, float half, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - half : cx + half;
            coords[i].y = cy;
        }
        // Meta state, button state, device, edge flags, source and flags are 0, and both
        // precisions are 1.
        return MotionEvent.obtain(t, t, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
