/*
 * Shared setup and polling for the Robolectric tests. reset must run first in each test: it asks
 * the backend to reset its state and nulls the cached singletons of the database helper, Picasso
 * and EventBus by reflection, so no instance tied to an earlier test's application carries over.
 * The other helpers call the backend over plain HTTP, store a logged-in session, drive the main
 * looper until a condition holds, and read row texts from lists and local tables.
 */
package com.belvazo.patrons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Utils.SharePref;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared test steps: the host's part (content provider, fresh singletons), the looper, the stand-in. */
public final class TestSupport {
    static {
        // mvn test starts the stand-in before the tests; it is stopped when the test JVM ends
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            // Runs the backend script's stop command, with script and directory from system
            // properties; failures are ignored because the JVM is already exiting.
            try {
                new ProcessBuilder("python3", System.getProperty("backend.script"), "stop",
                        "--dir", System.getProperty("backend.dir")).inheritIO().start().waitFor();
            } catch (Exception ignored) {
            }
        }));
    }

    private TestSupport() {
    }

    public static void reset() {
        get("http://api.backend.example/__reset");
        clearStatic(DatabaseHelper.class, "sInstance");
        clearStatic(Picasso.class, "singleton");
        clearStatic(EventBus.class, "defaultInstance");
        // Picasso is set up again through its content provider under the app's authority, after
        // its singleton was cleared above.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belvazo.patrons.com.squareup.picasso");
    }

    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline, because backend replies arrive on other threads that idling the
        // looper alone does not wait for.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass first runs all due main-looper tasks, so callbacks posted by background
            // work are delivered before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // A short sleep gives background network threads time between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Writes the session fields directly, skipping the OTP flow; shipAdd is stored as the shipping
     * address value.
     */
    public static void logIn(String regno, String loginId, String shipAdd) {
        SharePref sharePref = new SharePref(RuntimeEnvironment.getApplication());
        sharePref.setRegNo(regno);
        sharePref.setLoginUserId(loginId);
        sharePref.setShipingAddress(shipAdd);
        sharePref.setLoginStatus(true);
    }

    public static String get(String url) {
        try {
            // Any failure, including an error status that makes getInputStream throw, becomes an
            // assertion naming the URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError("stand-in request failed: " + url, e);
        }
    }

    /** The schemes ("http", "https") the stand-in saw an operation called over, in order, as a JSON array. */
    public static String seen(String op) {
        return get("http://api.backend.example/__seen?op=" + op);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent started(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row view at a position, after laying the list out on a tall screen. */
    public static View row(RecyclerView rv, int position) {
        // Lays the list out at 1080 by 6000 px so the position has a bound holder;
        // findViewHolderForAdapterPosition gives null for rows outside the laid-out area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        // Counts adapter items, not attached children, and lays the list out again for each row.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Row count of a local table (CartItem, WishItem). */
    public static int rows(String table) {
        Cursor cursor = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).open().getAllValues(table);
        // A null cursor counts as zero rows.
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The field is static, so the target object passed is null.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
