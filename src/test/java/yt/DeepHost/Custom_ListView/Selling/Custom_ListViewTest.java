/*
 * Drives Custom_ListView under Robolectric against a RecordingForm, so each tap can be compared
 * with an expected event string. setUp gives every test a fresh form with a LinearLayout as its
 * content view, wrapped as the container that Create_List and Create_App_Store fill. The helpers
 * read rows after idling the main looper, walk the view tree to collect texts or tap every
 * clickable view, and poll for Volley pictures served by a local HttpServer. Offline cases clear
 * the active network in the ConnectivityManager shadow. isReple.isRepl is reset around each test
 * because it is shared static state.
 */
package yt.DeepHost.Custom_ListView.Selling;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class Custom_ListViewTest {
    /** A screen whose handler records each event that it gets. */
    public static class RecordingForm extends Form {
        /**
         * Each entry is the event name followed by Arrays.toString of its arguments: the arguments
         * "", "A", "a", 0 give onClick_List_Item[, A, a, 0], so an empty string shows as nothing.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public boolean dispatchEvent(Component component, String eventName, Object... args) {
            events.add(eventName + Arrays.toString(args));
            return true;
        }
    }

    /**
     * Passed wherever a column is left out.
     */
    private static final YailList NONE = YailList.makeList();
    private RecordingForm form;
    private LinearLayout arrangement;
    private AndroidViewComponent arrangementComponent;
    private Custom_ListView list;

    @Before
    public void setUp() {
        // isRepl is static and two tests set it, so each test starts and ends with it false.
        isReple.isRepl = false;
        form = Robolectric.buildActivity(RecordingForm.class).setup().get();
        arrangement = new LinearLayout(form);
        form.setContentView(arrangement);
        arrangementComponent = new AndroidViewComponent(arrangement);
        // The list belongs to the recording form, so its events land in form.events.
        list = new Custom_ListView(form);
    }

    @After
    public void tearDown() {
        isReple.isRepl = false;
    }

    private static YailList items(Object... items) {
        return YailList.makeList(items);
    }

    /** The rows of the list that the arrangement shows, once the screen has laid them out. */
    private List<View> rows() {
        // Idling first runs any layout work posted to the main looper before the children are
        // read.
        shadowOf(getMainLooper()).idle();
        // Child 0 of the arrangement is the list's ScrollView and its child 0 holds one view per
        // row. A new Create_List replaces that child, so the rows always come from the latest list
        // on screen.
        ViewGroup rows = (ViewGroup) ((ViewGroup) arrangement.getChildAt(0)).getChildAt(0);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            found.add(rows.getChildAt(i));
        }
        return found;
    }

    /**
     * Walks depth-first in tree order and includes the root itself, so find(row, View.class)
     * yields every view of the row.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts that a view shows, in order, leaving out empty ones. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            // Empty text views are skipped, so a cell without a subtitle adds nothing.
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private List<List<String>> rowTexts() {
        List<List<String>> texts = new ArrayList<>();
        for (View row : rows()) {
            texts.add(texts(row));
        }
        return texts;
    }

    /** Taps every view in the row that a user can tap, in order. */
    private static void tapAll(View row) {
        for (View view : find(row, View.class)) {
            // Only views with a listener are tapped, in tree order, which is the order the
            // expected event lists follow.
            if (view.hasOnClickListeners()) {
                view.performClick();
            }
        }
    }

    /** The width of the picture that an image view shows, or 0 when it shows none. */
    private static int pictureWidth(ImageView view) {
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of a 20 ms sleep and 100 ms of looper time. On timeout it returns
        // quietly and the asserts that follow report the failure.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void goOffline() {
        // With no active network info the list treats the device as offline, as the offline tests
        // expect.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static byte[] png(int width, int height) throws Exception {
        // An all-black picture of the given size. Only the width is checked, so 32, 9 and 7 tell
        // the picture, the loading icon and the offline icon apart.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    @Test
    public void listModeShowsOneCardPerItemAndASecondCallReplacesTheFirst() {
        list.Create_List(arrangementComponent, NONE, NONE, items("A", "B", "C"), items("a", "b", "c"));
        // With no icons or images, each row shows its title and then its subtitle.
        assertEquals(Arrays.asList(Arrays.asList("A", "a"), Arrays.asList("B", "b"), Arrays.asList("C", "c")), rowTexts());

        // Rows are built only while isRunning holds, and Create_List sets it again.
        list.isRunning(false);
        list.Create_List(arrangementComponent, NONE, NONE, items("D"), NONE);
        // One child: the new list replaces the old one instead of stacking under it.
        assertEquals(1, arrangement.getChildCount());
        assertEquals(Collections.singletonList(Collections.singletonList("D")), rowTexts());
    }

    @Test
    public void gridPairsItemsAndItsFillerCellHasNoRightIconAndSendsNothing() {
        list.GridView(true);
        list.Tittle_Alignment(0);
        list.Create_List(arrangementComponent, NONE, NONE, items("A", "B", "C"), items("a", "b", "c"));
        // Three items at two per row give two rows, the second holding C and a filler cell with no
        // text.
        assertEquals(Arrays.asList(Arrays.asList("A", "a", "B", "b"), Arrays.asList("C", "c")), rowTexts());

        for (View row : rows()) {
            tapAll(row);
        }
        // Each real cell answers its title and its right icon; the filler cell has no icon to tap.
        assertEquals(Arrays.asList(
                "onClick_List_Item[, A, a, 0]", "onClick_Right_Icon[, A, a, 0]",
                "onClick_List_Item[, B, b, 1]", "onClick_Right_Icon[, B, b, 1]",
                "onClick_List_Item[, C, c, 2]", "onClick_Right_Icon[, C, c, 2]"), form.events);
    }

    @Test
    public void appStoreShowsRowsOfThreeSideBySideWithHorizontalList() {
        list.Horizontal_List(true);
        list.Create_App_Store(arrangementComponent, items("", "", "", ""), items("n0", "n1", "n2", "n3"),
                items("s0", "s1", "s2", "s3"), items("p0", "p1", "p2", "p3"));
        // Four apps at three per row: apps 0 to 2 fill the first row and app 3 sits alone in the
        // second.
        assertEquals(Arrays.asList(
                Arrays.asList("n0", "s0", "p0", "n1", "s1", "p1", "n2", "s2", "p2"),
                Arrays.asList("n3", "s3", "p3")), rowTexts());
        LinearLayout rows = (LinearLayout) ((ViewGroup) arrangement.getChildAt(0)).getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, rows.getOrientation());
    }

    @Test
    public void tapsSendTheirEventsWithTheItemAndItsPosition() {
        list.Create_List(arrangementComponent, items("i0", "i1"), items("p0", "p1"), items("A", "B"), items("a", "b"));
        tapAll(rows().get(1));
        // The first argument is the image URL from the second list, p1, not the icon; the index is
        // 1 for the second row.
        assertEquals(Arrays.asList("onClick_List_Item[p1, B, b, 1]", "onClick_Left_Icon[p1, B, b, 1]",
                "onClick_Right_Icon[p1, B, b, 1]"), form.events);

        form.events.clear();
        // Four apps: the second row holds app 3 and two filler cards, which send nothing.
        list.Create_App_Store(arrangementComponent, items("i0", "i1", "i2", "i3"), items("n0", "n1", "n2", "n3"),
                items("s0", "s1", "s2", "s3"), items("p0", "p1", "p2", "p3"));
        tapAll(rows().get(1));
        // The event carries all four columns of app 3 and its index 3.
        assertEquals(Collections.singletonList("onClick_Apps_Item[i3, n3, s3, p3, 3]"), form.events);

        // Offline a new store is dropped, and the cards on screen still send their own app.
        goOffline();
        list.Create_App_Store(arrangementComponent, items("j0"), items("m0"), items("r0"), items("q0"));
        tapAll(rows().get(1));
        // There are two copies because the events were not cleared: the earlier tap and this one
        // both report app 3.
        assertEquals(Collections.nCopies(2, "onClick_Apps_Item[i3, n3, s3, p3, 3]"), form.events);
    }

    @Test
    public void picturesShowTheLoadingIconThenThePictureOrTheOfflineIcon() throws Exception {
        // Synchronized because the server's handler threads add paths while the test thread reads
        // them.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        byte[] picture = png(32, 18);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            boolean missing = exchange.getRequestURI().getPath().startsWith("/missing");
            // A /missing path gets 404 with length -1, which means no body; any other path gets
            // 200 and the PNG.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : picture.length);
            try (OutputStream body = exchange.getResponseBody()) {
                if (!missing) {
                    body.write(picture);
                }
            }
        });
        server.start();
        // The companion reads its icons from the shared assets folder on the device's storage.
        File loading = new File("/mnt/sdcard/AppInventor/assets/test-loading.png");
        File offline = new File("/mnt/sdcard/AppInventor/assets/test-offline.png");
        try {
            // This is a path on the machine running the JVM, so the files are deleted in finally.
            loading.getParentFile().mkdirs();
            Files.write(loading.toPath(), png(9, 9));
            Files.write(offline.toPath(), png(7, 5));
            // Switches readIcon to that folder; tearDown sets the flag back.
            isReple.isRepl = true;
            String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            list.Loading_Icon("test-loading.png");
            list.Offline_Icon("test-offline.png");
            list.Right_Icon_URL(host + "right.png");
            list.Create_List(arrangementComponent, items(host + "icon.png", host + "icon.png"),
                    items(host + "picture.png", host + "missing.png"), items("A", "B"), items("a", "b"));
            NetworkImageView first = find(rows().get(0), NetworkImageView.class).get(0);
            NetworkImageView second = find(rows().get(1), NetworkImageView.class).get(0);
            // Checked at once, before any network reply has run: the first view still shows the
            // 9-wide loading icon.
            assertEquals(9, pictureWidth(first));
            // The 404 for missing.png makes the second view fall back to the 7-wide offline icon.
            waitFor(() -> pictureWidth(first) == 32 && pictureWidth(second) == 7);
            assertEquals(32, pictureWidth(first));
            assertEquals(7, pictureWidth(second));
            // The left icons and the right icon are requested too, though their pictures are not
            // checked.
            assertTrue(asked.containsAll(Arrays.asList("/icon.png", "/right.png")));

            // Without List_Icon every row's left icon comes from Left_Icon_URL.
            list.List_Icon(false);
            list.Left_Icon_URL(host + "left.png");
            list.Create_List(arrangementComponent, items(host + "icon.png"), NONE, items("A"), items("a"));
            // Called here only to idle the looper, so the new list is built before the wait.
            rows();
            waitFor(() -> asked.contains("/left.png"));
            assertTrue(asked.contains("/left.png"));
        } finally {
            server.stop(0);
            loading.delete();
            offline.delete();
        }
    }

    @Test
    public void scrollDownAndUpMoveTheLatestListToItsEnds() {
        list.Create_List(arrangementComponent, NONE, NONE, items("1", "2", "3", "4", "5", "6", "7", "8"), NONE);
        rows();
        // Kept from the first list; the offline call below must leave it in place for the scroll
        // checks to hold.
        ScrollView scrollView = (ScrollView) arrangement.getChildAt(0);
        // A list dropped offline leaves the scrolling to the one on screen.
        goOffline();
        list.Create_List(arrangementComponent, NONE, NONE, items("9"), NONE);
        list.Scroll_Down();
        shadowOf(getMainLooper()).idle();
        assertTrue(scrollView.getScrollY() > 0);
        list.Scroll_UP();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, scrollView.getScrollY());
    }

    /** The parts of a list card from top to bottom. */
    private List<String> cardParts() {
        list.Create_List(arrangementComponent, NONE, NONE, items("A"), items("a"));
        ViewGroup card = (ViewGroup) ((ViewGroup) rows().get(0)).getChildAt(0);
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < card.getChildCount(); i++) {
            List<String> texts = texts(card.getChildAt(i));
            // A child with no text view counts as the picture. Otherwise its non-empty texts are
            // joined with +, so title A over subtitle a gives A+a.
            parts.add(find(card.getChildAt(i), TextView.class).isEmpty() ? "picture" : String.join("+", texts));
        }
        return parts;
    }

    @Test
    public void titlePlacementAndVisibilityShapeTheCards() {
        // By default the picture sits above the titles; Tittle_Top(true) and Tittle_Buttom(false)
        // both put the titles first.
        assertEquals(Arrays.asList("picture", "A+a"), cardParts());
        list.Tittle_Top(true);
        assertEquals(Arrays.asList("A+a", "picture"), cardParts());
        list.Tittle_Top(false);
        assertEquals(Arrays.asList("picture", "A+a"), cardParts());
        list.Tittle_Buttom(false);
        assertEquals(Arrays.asList("A+a", "picture"), cardParts());

        list.SubTittle_Visible(false);
        list.Image_Visible(false);
        // Hiding the subtitle and the image leaves one part holding only the title.
        assertEquals(Collections.singletonList("A"), cardParts());
        list.Image_Visible(true);
        list.Tittle_Visible(false);
        assertEquals(Collections.singletonList("picture"), cardParts());
    }

    @Test
    public void aMissingFontFallsBackToTheDefaultTypeface() {
        list.Tittle_Font("missing.ttf");
        list.Tittle_Normal(true);
        list.Create_List(arrangementComponent, NONE, NONE, items("A"), NONE);
        TextView title = find(rows().get(0), TextView.class).get(0);
        // The missing asset gives Typeface.DEFAULT rather than an exception.
        assertEquals(Typeface.DEFAULT, title.getTypeface());
    }

    @Test
    public void emptyListsShowTheEmptyListToast() {
        // An empty titles list counts as empty even though one subtitle is given.
        list.Create_List(arrangementComponent, NONE, NONE, NONE, items("a"));
        assertEquals("Empty List", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheArrangementKeepsWhatItShowed() {
        list.Create_List(arrangementComponent, NONE, NONE, items("A"), items("a"));
        goOffline();
        list.Create_List(arrangementComponent, NONE, NONE, items("B", "C"), NONE);
        // Offline, the second call changes nothing on screen.
        assertEquals(Collections.singletonList(Arrays.asList("A", "a")), rowTexts());
        // The row still on screen reports its own item.
        rows().get(0).performClick();
        assertEquals(Collections.singletonList("onClick_List_Item[, A, a, 0]"), form.events);
    }

    @Test
    public void aComponentOnTheCompanionsScreenSetsIsRepl() {
        assertFalse(isReple.isRepl);
        // The form is only constructed, not set up; creating the component alone is enough to set
        // the flag.
        new Custom_ListView(Robolectric.buildActivity(ReplForm.class).get());
        assertTrue(isReple.isRepl);
    }

    @Test
    public void gridRowsStepByTwoForOddAndEvenLengths() {
        list.GridView(true);
        list.Create_List(arrangementComponent, NONE, items("", "", "", "", ""), items("A", "B", "C", "D", "E"), NONE);
        // Five items at two per row give rows of 2, 2 and 1; six give three full rows; one gives a
        // single row.
        assertEquals(Arrays.asList(Arrays.asList("A", "B"), Arrays.asList("C", "D"), Collections.singletonList("E")), rowTexts());
        list.Create_List(arrangementComponent, NONE, items("", "", "", "", "", ""), items("A", "B", "C", "D", "E", "F"), NONE);
        assertEquals(Arrays.asList(Arrays.asList("A", "B"), Arrays.asList("C", "D"), Arrays.asList("E", "F")), rowTexts());
        list.Create_List(arrangementComponent, NONE, items(""), items("A"), NONE);
        assertEquals(Collections.singletonList(Collections.singletonList("A")), rowTexts());
        // With icons, an empty subtitles list leaves the cells without subtitles.
        list.Create_List(arrangementComponent, items("i", "i", "i"), NONE, items("A", "B", "C"), NONE);
        assertEquals(Arrays.asList(Arrays.asList("A", "B"), Collections.singletonList("C")), rowTexts());
        list.Create_List(arrangementComponent, items("i", "i", "i"), items("", "", ""), items("A", "B", "C"), NONE);
        assertEquals(Arrays.asList(Arrays.asList("A", "B"), Collections.singletonList("C")), rowTexts());
        list.Create_List(arrangementComponent, items("i"), NONE, items("A"), NONE);
        tapAll(rows().get(0));
        // With an icon but no image the first argument is empty, and with no subtitles the third
        // is empty too.
        assertEquals(Collections.singletonList("onClick_List_Item[, A, , 0]"), form.events);
        form.events.clear();
        list.Create_List(arrangementComponent, items("i"), items("p"), items("A"), NONE);
        tapAll(rows().get(0));
        // The picture and the title each answer.
        assertEquals(Collections.nCopies(2, "onClick_List_Item[p, A, , 0]"), form.events);
    }

    @Test
    public void appStoreRowsStepByThreeWithOneOrTwoLeftOver() {
        YailList names = items("0", "1", "2", "3", "4", "5", "6", "7");
        // Seven icons against eight names: the icon list sets how many apps there are, giving rows
        // of 3, 3 and 1.
        list.Create_App_Store(arrangementComponent, items("", "", "", "", "", "", ""), names, names, names);
        assertEquals(Arrays.asList(Arrays.asList("0", "0", "0", "1", "1", "1", "2", "2", "2"),
                Arrays.asList("3", "3", "3", "4", "4", "4", "5", "5", "5"), Arrays.asList("6", "6", "6")), rowTexts());
        list.Create_App_Store(arrangementComponent, items("", "", "", "", "", "", "", ""), names, names, names);
        // With eight icons the last row holds apps 6 and 7.
        assertEquals(Arrays.asList("6", "6", "6", "7", "7", "7"), rowTexts().get(2));
        list.Create_App_Store(arrangementComponent, items(""), names, names, names);
        assertEquals(Collections.singletonList(Arrays.asList("0", "0", "0")), rowTexts());
        list.Create_App_Store(arrangementComponent, items("", ""), names, names, names);
        // Two apps fit in a single row.
        assertEquals(Collections.singletonList(Arrays.asList("0", "0", "0", "1", "1", "1")), rowTexts());
    }

    @Test
    public void whichListsAreEmptyPicksWhatARowReports() {
        String[][] cases = {
                // icons, images, titles, subtitles, then the first row's tap
                {"", "p", "", "", "onClick_List_Item[p, , , 0]"},
                {"", "", "A", "", "onClick_List_Item[, A, , 0]"},
                {"", "p", "A", "", "onClick_List_Item[p, A, , 0]"},
                {"i", "", "A", "a", "onClick_List_Item[, A, a, 0]"},
                {"i", "", "A", "", "onClick_List_Item[, A, , 0]"},
                {"i", "p", "A", "", "onClick_List_Item[p, A, , 0]"},
        };
        // Each case builds a one-row list and taps the row itself. The image fills the first
        // argument, and a missing subtitle leaves the third empty.
        for (String[] c : cases) {
            form.events.clear();
            // An empty cell in the table passes NONE for that column.
            list.Create_List(arrangementComponent, c[0].isEmpty() ? NONE : items(c[0]), c[1].isEmpty() ? NONE : items(c[1]),
                    c[2].isEmpty() ? NONE : items(c[2]), c[3].isEmpty() ? NONE : items(c[3]));
            rows().get(0).performClick();
            assertEquals(Collections.singletonList(c[4]), form.events);
        }
    }
}
