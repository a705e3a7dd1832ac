/*
 * Checks MainActivity against a TipsServer that serves a chosen folder, either the sample data or
 * a temporary folder written by the test. Each test calls open, which starts the server and the
 * activity. stopServer then stops that server and resets Glide's global instance, so loads from
 * one test cannot reach the next. Every wait for network, list or image goes through Host.waitFor,
 * which runs the main looper for up to 10 s.
 */
package com.mivario.bettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.TipsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The sample data whose "freetips" and "underover" content the expected values below depend
     * on.
     */
    private static final File STUB_DATA = new File("stubs/tips-server");
    private TipsServer server;

    @After
    public void stopServer() throws Exception {
        // Relies on every test having called open, which sets this field.
        server.stop();
        // tearDown is not public, hence the reflection. The static call takes null as its
        // receiver.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Serves the folder, then opens the list as the menu does. */
    private MainActivity open(File root, String category, String catname) throws Exception {
        server = new TipsServer(root).start();
        Intent intent = new Intent().putExtra("category", category).putExtra("catname", catname);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ListView loadedList(MainActivity activity) throws Exception {
        ListView list = activity.findViewById(R.id.list);
        // The list gets children only after the response has arrived and the list has been laid
        // out.
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0));
        return list;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden view reads as "". This lets a row without a date header be compared with an
        // empty expected cell.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Waits for the image that Glide loads, and checks its colour (Glide decodes to RGB 565, so nearly equal). */
    private static void assertShows(int red, int green, int blue, ImageView image) throws Exception {
        assertTrue(Host.waitFor(() -> image.getDrawable() instanceof GlideBitmapDrawable));
        int pixel = ((GlideBitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
        // The summed difference over the three channels must stay below 16. RGB 565 keeps only 5
        // or 6 bits per channel, so an exact match cannot be expected.
        assertTrue(Math.abs(Color.red(pixel) - red) + Math.abs(Color.green(pixel) - green) + Math.abs(Color.blue(pixel) - blue) < 16);
    }

    @Test
    public void showsTheCategorysMatchesWithDateHeadersScoresAndColouredOdds() throws Exception {
        MainActivity activity = open(STUB_DATA, "freetips", "FREE Tips");
        ListView list = loadedList(activity);
        assertEquals("FREE Tips", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, list.getAdapter().getCount());
        String[][] expected = {
                {"17 December 2026", "18:00", "Premier League", "Arsenal", "2", "1", "Chelsea", "1.85", "Home Win"},
                {"", "20:45", "La Liga", "Sevilla", "0", "2", "Valencia", "2.10", "Over 2.5"},
                {"18 December 2026", "19:00", "Super Lig", "Galatasaray", "-", "-", "Besiktas", "1.70", "Both Teams Score"}};
        int[] ids = {R.id.date_info, R.id.date_time, R.id.league, R.id.s_home_team, R.id.home_score, R.id.away_score,
                R.id.s_away_team, R.id.odd, R.id.tip};
        // The expected odds colour for each row, in the same order as the expected texts.
        int[] oddColours = {R.color.won, R.color.lost, R.color.beyaz};
        for (int row = 0; row < 3; row++) {
            // getView builds a new unattached row each time, so these checks do not depend on what
            // has been laid out.
            View view = list.getAdapter().getView(row, null, list);
            for (int i = 0; i < ids.length; i++) assertEquals(expected[row][i], text(view, ids[i]));
            assertEquals(activity.getColor(oddColours[row]), ((TextView) view.findViewById(R.id.odd)).getCurrentTextColor());
        }
        // The flag is checked on the attached first row, because that row is the one the list
        // shows and Glide loads into.
        assertShows(33, 150, 243, list.getChildAt(0).findViewById(R.id.flag));
    }

    @Test
    public void pullToRefreshAsksAgainAndShowsTheNewData() throws Exception {
        // The data file in the served folder that the request fetches. The test rewrites it
        // between the two requests.
        Path data = folder.getRoot().toPath().resolve("followmac.php");
        Files.writeString(data, "{\"underover\":[]}");
        MainActivity activity = open(folder.getRoot(), "underover", "VIP Tips");
        ListView list = activity.findViewById(R.id.list);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // Waits for the first, empty response to be shown and for the spinner to stop before
        // changing the data.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && !refresh.isRefreshing()));
        assertEquals(0, list.getAdapter().getCount());

        Files.writeString(data, "{\"underover\":[{\"id\":\"9\",\"date\":\"2026-12-19\",\"time\":\"12:00\","
                + "\"league\":\"Cup\",\"home_name\":\"Home\",\"away_name\":\"Away\",\"status\":\"waiting\"}]}");
        // Called directly, as a swipe would. The spinner must be on at once, before the looper
        // runs.
        activity.onRefresh();
        assertTrue(refresh.isRefreshing());
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 1 && !refresh.isRefreshing()));
        assertEquals("Home", text(list.getAdapter().getView(0, null, list), R.id.s_home_team));
    }

    @Test
    public void failedRequestShowsConnectionErrorAndStopsTheSpinner() throws Exception {
        // The temporary folder is empty at this point, so the request fails and the connection
        // error is shown.
        MainActivity activity = open(folder.getRoot(), "freetips", "FREE Tips");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        assertTrue(Host.waitFor(() -> ShadowToast.showedToast("Connection Error")));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void categoryMissingFromTheDataReachesTheErrorListener() throws Exception {
        open(STUB_DATA, "nosuch", "No Such");
        assertTrue(Host.waitFor(() -> ShadowToast.showedToast("Hata: No value for nosuch")));
    }

    @Test
    public void starTogglesTheFavourite() throws Exception {
        MainActivity activity = open(STUB_DATA, "freetips", "FREE Tips");
        ListView list = loadedList(activity);
        // The second click below uses a new row from getView, so the star's state is read back
        // from the stored favourites.
        list.getAdapter().getView(0, null, list).findViewById(R.id.fav).performClick();
        assertTrue(PreferenceUtil.getFav(activity, "1"));
        JSONArray favourites = new JSONArray(PreferenceUtil.getFavList(activity));
        assertEquals(1, favourites.length());
        assertEquals("1", favourites.getJSONObject(0).getString("id"));
        assertEquals("Arsenal", favourites.getJSONObject(0).getString("home_name"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.fav).performClick();
        assertFalse(PreferenceUtil.getFav(activity, "1"));
        // Removing the only favourite leaves an empty JSON array, not a missing value.
        assertEquals("[]", PreferenceUtil.getFavList(activity));
    }

    @Test
    public void clickableBannerShowsAndOpensItsUrl() throws Exception {
        MainActivity activity = open(STUB_DATA, "freetips", "FREE Tips");
        ImageView banner = activity.findViewById(R.id.banner);
        assertShows(0, 150, 136, banner);
        banner.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URL comes from the sample data for the "freetips" banner.
        assertEquals("http://tips-server.example/sponsor/freetips.html", intent.getDataString());
    }

    @Test
    public void bannerThatIsNotClickableHasNoClickListener() throws Exception {
        ImageView banner = open(STUB_DATA, "underover", "VIP Tips").findViewById(R.id.banner);
        assertShows(103, 58, 183, banner);
        // The "underover" banner is shown but gets no click listener.
        assertFalse(banner.hasOnClickListeners());
    }
}
