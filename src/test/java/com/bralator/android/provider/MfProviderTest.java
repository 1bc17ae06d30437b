/*
 * Exercises the app's content provider through the Robolectric content resolver, with one test per
 * table or family of uris. Helpers build ContentValues from key-value pairs and read one column of
 * every returned row, joined by '|'. Other helpers cache or fetch a DATA string keyed by its own
 * url. The tests cover api caches, transaction paging, app settings by key, manual input by id,
 * news by the caller's selection, and getType.
 */
package com.bralator.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MfProviderTest {
    private static final String ROOT = "content://com.bralator.android.app.jabank/";

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues values(String... keyValues) {
        ContentValues values = new ContentValues();
        // Takes pairs two at a time, so an odd count of strings makes keyValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        return values;
    }

    /** The first column of each row that the uri's query returns, joined by '|'. */
    private String read(String uri, String column, String selection, String... args) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = resolver.query(Uri.parse(uri), new String[]{column}, selection, args, null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        // No rows join to the empty string, which the assertions read as no row stored.
        return String.join("|", rows);
    }

    private String cached(String uri) {
        return read(uri, "DATA", null);
    }

    private void cache(String uri, String data) {
        // Stores the uri itself in the URL column, so each row is found again by the uri it was
        // inserted at.
        resolver.insert(Uri.parse(uri), values("URL", uri, "DATA", data));
    }

    @Test
    public void apiCacheStoresReadsUpdatesAndDeletesRowsByUrl() {
        // Inserting at the root with a different URL value stores the row under that value, as the
        // later read at ROOT + asset shows.
        resolver.insert(Uri.parse(ROOT), values("URL", ROOT + "asset", "DATA", "assets"));
        // A path that no contract class names is still expected to be cached, and notified under
        // its own uri.
        cache(ROOT + "unmatched/path", "unmatched");
        cache(ROOT, "root");
        cache(ROOT + MfContract.Home.NAME, "home-data");
        assertEquals("home-data", cached(ROOT + MfContract.Home.NAME));
        assertEquals("assets", cached(ROOT + "asset"));
        assertEquals("unmatched", cached(ROOT + "unmatched/path"));
        assertTrue(shadowOf(resolver).getNotifiedUris().stream().anyMatch(n -> n.uri.toString().equals(ROOT + "unmatched/path")));

        assertEquals(1, resolver.update(Uri.parse(ROOT), values("DATA", "root 2"), null, null));
        assertEquals("root 2", cached(ROOT));
        assertEquals("assets", cached(ROOT + "asset"));

        assertEquals(1, resolver.delete(Uri.parse(ROOT + "asset"), null, null));
        assertEquals("", cached(ROOT + "asset"));
        // Three rows remain to delete (unmatched, root and home-data), since the asset row went
        // above.
        assertEquals(3, resolver.delete(Uri.parse(ROOT + MfContract.AllApiCaches.NAME), null, null));
        assertEquals("", cached(ROOT + "unmatched/path"));
    }

    /** Caches pages at offsets 0, 20 and 40 of the list, then stores page 20 again. */
    private void checkPagesOf(String list) {
        // A list with different segments before its offset has a different prefix, so its page
        // must survive the clearing below.
        String otherList = ROOT + "transactions/9/9/0";
        cache(otherList, "other list, unchanged data");
        for (int offset = 0; offset <= 40; offset += 20) {
            cache(list + offset, "page " + offset + ", the first version");
        }
        // After this second store at page 20, pages 0 and 40 are still expected with their first
        // data.
        cache(list + 20, "page 20 again, the first version");
        assertEquals("page 0, the first version", cached(list + 0));
        assertEquals("page 20 again, the first version", cached(list + 20));
        assertEquals("page 40, the first version", cached(list + 40));

        cache(list + 20, "page 20, the second version");
        assertEquals("page 0, the first version", cached(list + 0));
        assertEquals("page 20, the second version", cached(list + 20));
        // Page 40 lies after the rewritten page 20 in the same list, so it is expected gone, while
        // page 0 before it stays.
        assertEquals("", cached(list + 40));
        assertEquals("other list, unchanged data", cached(otherList));
    }

    @Test
    public void changedTransactionPageClearsItAndLaterPagesOfItsList() {
        checkPagesOf(ROOT + "transactions/2024/1/");
        checkPagesOf(ROOT + "new_transactions/2024/");
        checkPagesOf(ROOT + "categorized_transactions/2024/1/food/");
    }

    @Test
    public void shortOrMissingPageDataStillReplacesThePage() {
        String list = ROOT + "transactions/2024/2/";
        cache(list + 0, "short");
        cache(list + 20, "later");
        cache(list + 0, "new");
        assertEquals("new", cached(list + 0));
        assertEquals("", cached(list + 20));
        // An insert without DATA still replaces page 0 and keeps its URL, which is read back
        // through the URL column.
        resolver.insert(Uri.parse(list + 0), values("URL", list + 0));
        assertEquals(list + 0, read(list + 0, "URL", null));
    }

    @Test
    public void appSettingsActOnTheKeyOfTheUri() {
        String theme = ROOT + MfContract.AppSettings.NAME + "/theme";
        resolver.insert(Uri.parse(theme), values("SETTING_KEY", "theme", "SETTING_VALUE", "dark"));
        resolver.insert(Uri.parse(ROOT + "app_settings/font"), values("SETTING_KEY", "font", "SETTING_VALUE", "large"));
        assertEquals("dark", read(theme, "SETTING_VALUE", null));
        assertEquals(1, resolver.delete(Uri.parse(theme), null, null));
        assertEquals("", read(theme, "SETTING_VALUE", null));
        assertEquals("large", read(ROOT + "app_settings/font", "SETTING_VALUE", null));
    }

    @Test
    public void manualInputActsOnTheIdOfTheUriOrOnAllRows() {
        String manualInput = ROOT + MfContract.ManualInput.NAME;
        // Each insert returns the table uri with the new row id appended, counting from 1 in the
        // fresh database.
        assertEquals(manualInput + "/1", resolver.insert(Uri.parse(manualInput), values("DATA", "lunch")).toString());
        assertEquals(manualInput + "/2", resolver.insert(Uri.parse(manualInput), values("DATA", "taxi")).toString());
        assertEquals("taxi", read(manualInput + "/2", "DATA", null));
        assertEquals("lunch|taxi", read(manualInput, "DATA", null));
        assertEquals(1, resolver.delete(Uri.parse(manualInput + "/1"), null, null));
        // Without an id the delete covers all rows, and only taxi remains after lunch was deleted
        // above.
        assertEquals(1, resolver.delete(Uri.parse(manualInput), null, null));
    }

    @Test
    public void newsUsesTheCallersSelection() {
        String news = ROOT + MfContract.News.NAME;
        resolver.insert(Uri.parse(news), values("DATA", "maintenance"));
        resolver.insert(Uri.parse(news), values("DATA", "campaign"));
        // The caller's selection and argument reach the query, so only the campaign row comes
        // back.
        assertEquals("campaign", read(news, "DATA", "DATA = ?", "campaign"));
        assertEquals(1, resolver.delete(Uri.parse(news), "DATA = ?", new String[]{"maintenance"}));
        assertEquals("campaign", read(news, "DATA", null));
    }

    @Test
    public void typeOfListedUrisAndErrorForOthers() {
        assertEquals(MfContract.Transactions.CONTENT_DIR_TYPE, resolver.getType(Uri.parse(ROOT + "transactions/2024/1/0")));
        // An asset_detail uri with extra segments still gets the item type, while news has no MIME
        // type and getType is expected to throw.
        assertEquals(MfContract.AssetDetail.CONTENT_ITEM_TYPE, resolver.getType(Uri.parse(ROOT + "asset_detail/bank/1/2")));
        assertThrows(UnsupportedOperationException.class, () -> resolver.getType(Uri.parse(ROOT + "news")));
    }
}
