/*
 * Serves the app's local data through a content provider, mapping each request uri to an integer
 * code with a shared UriMatcher and then to a table of the local database. Most uris stand for
 * rows of the API cache table, keyed by the full uri string, while app settings, manual input and
 * news use their own tables. query, insert, delete and update each pick a SelectionBuilder through
 * buildExpandedSelection or buildSimpleSelection, and most writes notify observers of the uri.
 * Before a transaction list page is stored, it is compared with the cached copy; when they differ,
 * that page and the pages after it in the same list are deleted first.
 */
package com.bralator.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.bralator.android.app.BuildConfig;
import com.bralator.android.provider.MfContract.AllApiCaches;
import com.bralator.android.provider.MfContract.AnalysisMobile;
import com.bralator.android.provider.MfContract.AnalysisMobileDetail;
import com.bralator.android.provider.MfContract.AnnualSumByCategory;
import com.bralator.android.provider.MfContract.AppSettings;
import com.bralator.android.provider.MfContract.Asset;
import com.bralator.android.provider.MfContract.AssetDetail;
import com.bralator.android.provider.MfContract.AssetHistory;
import com.bralator.android.provider.MfContract.AssetRangeHistory;
import com.bralator.android.provider.MfContract.AssetSummary;
import com.bralator.android.provider.MfContract.BudgetProgress;
import com.bralator.android.provider.MfContract.BudgetProgressDetail;
import com.bralator.android.provider.MfContract.CategorizedTransactions;
import com.bralator.android.provider.MfContract.Category;
import com.bralator.android.provider.MfContract.CfMonthlySummaryByLargeCategories;
import com.bralator.android.provider.MfContract.CfMonthlySummaryByMiddleCategory;
import com.bralator.android.provider.MfContract.CfMonthlySummaryByMiddleCategoryByAnnual;
import com.bralator.android.provider.MfContract.CfSummaryByLargeCategoriesByAnnual;
import com.bralator.android.provider.MfContract.Home;
import com.bralator.android.provider.MfContract.ManualInput;
import com.bralator.android.provider.MfContract.NewTransactions;
import com.bralator.android.provider.MfContract.News;
import com.bralator.android.provider.MfContract.PhoneAnalysis;
import com.bralator.android.provider.MfContract.PhoneDetailAnalysis;
import com.bralator.android.provider.MfContract.SearchTransactions;
import com.bralator.android.provider.MfContract.Service;
import com.bralator.android.provider.MfContract.ServiceSummaries;
import com.bralator.android.provider.MfContract.SummaryByTerm;
import com.bralator.android.provider.MfContract.TieUpPresent;
import com.bralator.android.provider.MfContract.TimelineCategory;
import com.bralator.android.provider.MfContract.TransactionNew;
import com.bralator.android.provider.MfContract.Transactions;
import com.bralator.android.util.SelectionBuilder;

import java.util.Locale;

public class MfProvider extends ContentProvider {
    /**
     * Codes returned by sUriMatcher and switched on in every operation. Several patterns can share
     * one code, such as the two TIMELINE patterns, so a code alone does not fix how many path
     * segments the uri has.
     */
    public static final int API = 100;
    public static final int ALL_API_CACHES = 200;
    public static final int HOME = 1000;
    public static final int TIMELINE = 1100;
    public static final int MONTHLY_SUMMARY_TRANSACTIONS = 4100;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY = 4004;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL = 4101;
    public static final int CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL = 4009;
    public static final int TRANSACTIONS = 4000;
    public static final int NEW_TRANSACTIONS = 4001;
    public static final int SEARCH_TRANSACTIONS = 4002;
    public static final int CATEGORIZED_TRANSACTIONS = 4003;
    public static final int ASSET = 1200;
    public static final int ASSET_DETAIL = 2300;
    public static final int ASSET_HISTORY = 2000;
    public static final int ANNUAL_SUM_BY_CATEGORY = 5000;
    public static final int ASSET_RANGE_HISTORY = 2100;
    public static final int ASSET_SUMMARY = 2200;
    public static final int APP_SETTINGS_2 = 999000;
    public static final int MANUAL_INPUT_2 = 800000;
    public static final int ASSOCIATED_SERVICE = 6000;
    public static final int ASSOCIATED_SERVICE_SUMMARIES = 6002;
	public static final int BUDGET_PROGRESS = 11000;
	public static final int BUDGET_PROGRESS_DETAIL = 11001;
	public static final int PHONE_ANALYSIS = 6100;
    public static final int PHONE_ANALYSIS_DETAIL = 6101;
    public static final int SUMMARY_BY_TERM = 7000;
    public static final int CATEGORY = 300;
    public static final int ANALYSIS_MOBILE = 10000;
    public static final int ANALYSIS_MOBILE_DETAIL = 10001;
    public static final int TIEUP_PRESENT = 210000;
    public static final int TRANSACTION_NEW = 800001;
    public static final int LIABILITY_HISTORY = 2450;
    public static final int ASSET_HISTORY_DETAIL = 2001;
    public static final int LIABILITIES_SUMMARY = 2400;
    public static final int LIABILITIES_DETAIL = 2500;
    public static final int BANK_LIST = 2600;
    public static final int CARD_WITHDRAWAL = 2700;
    public static final int ACCOUNT_TRANSACTIONS = 4006;
    public static final int MANUAL_TRANS_SRC_ACCOUNTS = 8000;
    public static final int SUB_ACCOUNT_GROUPS = 9000;
    public static final int NEWS = 800002;
    /**
     * COUNT_PERIOD is derived as 3 × 1000 = 3000.
     */
    public static final int CONSTANT_STEP = 1000;
    public static final int COUNT_PERIOD = CONSTANT_STEP * 3;

    /**
     * Created in onCreate and replaced in deleteDatabase. Each operation asks it for a database on
     * every call instead of keeping one.
     */
    private MfDatabase mOpenHelper;

    /**
     * Built once when the class loads and shared by all provider instances and by callers of
     * getUriMatcher.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * Columns requested by isRemoteDataUpdated when it reads the cached row; only DATA is then
     * used.
     */
    private final String[] mApiProjection = new String[]{
            MfDatabase.API_CACHES.URL.name(),
            MfDatabase.API_CACHES.DATA.name(),
            MfDatabase.API_CACHES.UPDATED_AT.name()
    };

    /**
     * In UriMatcher a "#" segment matches digits only and "*" matches any single segment. For
     * example, TimelineCategory.NAME/1/2/3 and TimelineCategory.NAME/1/2/3/x both give TIMELINE,
     * while TimelineCategory.NAME/1/2/x gives no match.
     */
    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = BuildConfig.APPLICATION_ID;

        // API is the code insert and update use for direct writes to the API cache table.
        matcher.addURI(authority, "/", API);
        matcher.addURI(authority, AllApiCaches.NAME, ALL_API_CACHES);

        matcher.addURI(authority, Home.NAME, HOME);
        matcher.addURI(authority, TimelineCategory.NAME + "/#/#/#/*", TIMELINE);
        matcher.addURI(authority, TimelineCategory.NAME + "/#/#/#", TIMELINE);

        matcher.addURI(authority, CfSummaryByLargeCategoriesByAnnual.NAME + "/*", CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL);

        matcher.addURI(authority, CfMonthlySummaryByLargeCategories.NAME + "/*/*/*", MONTHLY_SUMMARY_TRANSACTIONS);

        matcher.addURI(authority, CfMonthlySummaryByMiddleCategory.NAME + "/*/*/*/*", CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY);
        matcher.addURI(authority, CfMonthlySummaryByMiddleCategoryByAnnual.NAME + "/*/*/*", CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL);

        // Transactions match both bare and with three segments; categorized transactions likewise
        // accept four or five.
        matcher.addURI(authority, Transactions.NAME, TRANSACTIONS);
        matcher.addURI(authority, Transactions.NAME + "/*/*/*", TRANSACTIONS);
        matcher.addURI(authority, NewTransactions.NAME + "/*/*", NEW_TRANSACTIONS);
        matcher.addURI(authority, SearchTransactions.NAME + "/*", SEARCH_TRANSACTIONS);
        matcher.addURI(authority, CategorizedTransactions.NAME + "/*/*/*/*/*", CATEGORIZED_TRANSACTIONS);
        matcher.addURI(authority, CategorizedTransactions.NAME + "/*/*/*/*", CATEGORIZED_TRANSACTIONS);

        matcher.addURI(authority, Asset.NAME, ASSET);
        matcher.addURI(authority, AssetDetail.NAME + "/*/#/#", ASSET_DETAIL);
        matcher.addURI(authority, AssetHistory.NAME + "/*", ASSET_HISTORY);
        matcher.addURI(authority, AnnualSumByCategory.NAME + "/*", ANNUAL_SUM_BY_CATEGORY);
        matcher.addURI(authority, AssetRangeHistory.NAME + "/*", ASSET_RANGE_HISTORY);
        matcher.addURI(authority, AssetSummary.NAME, ASSET_SUMMARY);

        // The one segment after the settings name is the setting key that buildExpandedSelection
        // reads through AppSettings.getKey.
        matcher.addURI(authority, AppSettings.NAME + "/*", APP_SETTINGS_2);
        // Manual input matches with or without a trailing segment; ManualInput.hasId later decides
        // whether that segment filters by row id.
        matcher.addURI(authority, ManualInput.NAME, MANUAL_INPUT_2);
        matcher.addURI(authority, ManualInput.NAME + "/*", MANUAL_INPUT_2);

        matcher.addURI(authority, Service.NAME, ASSOCIATED_SERVICE);
        matcher.addURI(authority, ServiceSummaries.NAME, ASSOCIATED_SERVICE_SUMMARIES);
        
        matcher.addURI(authority, BudgetProgress.NAME+"/*", BUDGET_PROGRESS);
        matcher.addURI(authority, BudgetProgressDetail.NAME+ "/*", BUDGET_PROGRESS_DETAIL);


        matcher.addURI(authority, PhoneAnalysis.NAME + "/*/*/*", PHONE_ANALYSIS);
        matcher.addURI(authority, PhoneDetailAnalysis.NAME + "/*/*/*/*", PHONE_ANALYSIS_DETAIL);

        matcher.addURI(authority, SummaryByTerm.NAME + "/*", SUMMARY_BY_TERM);

        matcher.addURI(authority, Category.NAME, CATEGORY);
        matcher.addURI(authority, TieUpPresent.NAME + "/#/#", TIEUP_PRESENT);
        matcher.addURI(authority, TransactionNew.NAME, TRANSACTION_NEW);

        matcher.addURI(authority, AnalysisMobile.NAME + "/*/*", ANALYSIS_MOBILE);
        matcher.addURI(authority, AnalysisMobileDetail.NAME + "/*/*/*/*", ANALYSIS_MOBILE_DETAIL);

        matcher.addURI(authority, News.NAME, NEWS);
        
        return matcher;
    }

    /**
     * Returns the same instance the provider uses, so callers can classify uris with the
     * provider's own codes.
     */
    public static UriMatcher getUriMatcher() {
        return sUriMatcher;
    }

    @Override
    public boolean onCreate() {
        // Only the helper is created here; each operation then opens a database through it.
        mOpenHelper = new MfDatabase(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only the listed codes have a MIME type; any other code, and an unmatched uri, throws.
        switch (sUriMatcher.match(uri)) {
            case CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL:
                return CfSummaryByLargeCategoriesByAnnual.CONTENT_DIR_TYPE;
            case MONTHLY_SUMMARY_TRANSACTIONS:
                return CfMonthlySummaryByLargeCategories.CONTENT_DIR_TYPE;
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY:
                return CfMonthlySummaryByMiddleCategory.CONTENT_DIR_TYPE;
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL:
                return CfMonthlySummaryByMiddleCategoryByAnnual.CONTENT_DIR_TYPE;
            case TRANSACTIONS:
                return Transactions.CONTENT_DIR_TYPE;
            case NEW_TRANSACTIONS:
                return NewTransactions.CONTENT_DIR_TYPE;
            case SEARCH_TRANSACTIONS:
                return SearchTransactions.CONTENT_DIR_TYPE;
            case HOME:
                return Home.CONTENT_DIR_TYPE;
            case CATEGORIZED_TRANSACTIONS:
                return CategorizedTransactions.CONTENT_DIR_TYPE;
            case ASSET:
                return Asset.CONTENT_DIR_TYPE;
            case ASSET_DETAIL:
                return AssetDetail.CONTENT_ITEM_TYPE;
            case ASSET_HISTORY:
                return AssetHistory.CONTENT_DIR_TYPE;
            case TRANSACTION_NEW:
                return TransactionNew.CONTENT_DIR_TYPE;
            case ANALYSIS_MOBILE:
                return AnalysisMobile.CONTENT_DIR_TYPE;
            case ANALYSIS_MOBILE_DETAIL:
                return AnalysisMobileDetail.CONTENT_ITEM_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final int match = sUriMatcher.match(uri);
        Cursor c;
        switch (match) {
            default: {
                // NO_MATCH is -1, so a negative match means the uri fits no pattern. It still
                // reaches buildExpandedSelection, whose default case reads the API cache row whose
                // URL equals the uri string.
                if (match < 0) {
                    // Unmatched uri: look up the API cache by url, with the caller's selection
                    return buildExpandedSelection(uri, match).where(selection, selectionArgs).query(db, projection, sortOrder);
                }
                // For registered codes without their own case, the caller's selection is ignored.
                // The row is chosen by the uri string alone, and the cursor watches that uri for
                // changes.
                final SelectionBuilder builder = buildExpandedSelection(uri, match);
                c = builder.query(db, projection, sortOrder);
                c.setNotificationUri(getContext().getContentResolver(), uri);
                return c;
            }
            // Settings are read by the key in the uri alone, and this cursor gets no notification
            // uri.
            case APP_SETTINGS_2: {
                final SelectionBuilder builder = buildExpandedSelection(uri, match);
                c = builder.query(db, projection, sortOrder);
                return c;
            }
            case MANUAL_INPUT_2:
            case HOME:
            case NEWS: {
                // News reads its whole table, home the API cache row keyed by its uri, and a manual
                // input uri with an id that row alone. The caller's selection is applied on top.
                final SelectionBuilder builder = match == NEWS ? buildSimpleSelection(uri) : buildExpandedSelection(uri, match);
                c = builder.where(selection, selectionArgs).query(db, projection, sortOrder);
                c.setNotificationUri(getContext().getContentResolver(), uri);
                return c;
            }
        }
    }

    /**
     * Stores the values in the table of the requested uri.
     * For transaction lists, cached pages are cleared first when the remote data has changed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        // Every write here uses replace, which removes any existing row that conflicts on a unique
        // or primary key before inserting. A second write for the same key therefore overwrites
        // the first instead of failing.
        switch (match) {
            case MANUAL_INPUT_2: {
                // The id returned by replace is appended to the given uri, and observers of that
                // new uri are notified.
                final long _id = db.replace(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                Uri newUri = ContentUris.withAppendedId(uri, _id);
                notifyChange(newUri, false);
                return newUri;
            }
            case NEWS: {
                // News and settings writes send no change notification.
                db.replace(MfDatabase.NEWS.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                return uri;
            }
            case API: {
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                notifyChange(uri, false);
                return uri;
            }
            case APP_SETTINGS_2: {
                db.replace(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                return uri;
            }
            case TRANSACTIONS:
            case NEW_TRANSACTIONS:
            case CATEGORIZED_TRANSACTIONS: {
                // This runs before the default branch stores the new value, so the comparison and
                // the clearing both see the old cached page.
                if (isRemoteDataUpdated(uri, values)) {
                    clearCache(uri, match);
                }
            }
            // There is no break above, so transaction lists fall through here. The page is written
            // to the API cache whether or not older pages were cleared.
            default: {
                // The row written is decided by the values, including their URL, not by the uri,
                // which is only used for the notification.
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(), null, values);
                notifyChange(uri, false);
                return uri;
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        final int match = sUriMatcher.match(uri);
        // Only news applies the caller's selection; every other code deletes the row or rows
        // chosen from the uri itself.
        switch (match) {
            case ALL_API_CACHES:
                // Empties the whole API cache table.
                return clearAllApiCaches(db);
            
            case APP_SETTINGS_2: {
                return buildExpandedSelection(uri, match).delete(db);
            }
            // When the uri has no id, buildExpandedSelection adds no condition, so every manual
            // input row is deleted.
            case MANUAL_INPUT_2: {
                return buildExpandedSelection(uri, match).delete(db);
            }
            case NEWS: {
                return buildSimpleSelection(uri).where(selection, selectionArgs).delete(db);
            }
            default: {
                // Also reached for unmatched uris and from clearCache; it removes the cache row
                // whose URL equals the uri string.
                return buildExpandedSelection(uri, match).delete(db);
            }
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        int result;
        // Settings update the row for the uri's key, and API updates the cache row whose URL
        // equals the uri string. Other codes apply the caller's selection to the table that
        // buildSimpleSelection gives.
        switch (match) {
            case APP_SETTINGS_2:
            case API: {
                result = buildExpandedSelection(uri, match).update(db, values);
                break;
            }
            default: {
                result = buildSimpleSelection(uri).where(selection, selectionArgs).update(db, values);
                break;
            }
        }
        // Observers are notified after every update, even when no row changed.
        notifyChange(uri, false);
        return result;
    }

    /**
     * Deletes the cached pages of the same list whose offset is
     * at or after the offset of the given uri.
     *
     * @param uri   uri
     * @param match TRANSACTIONS || NEW_TRANSACTIONS || CATEGORIZED_TRANSACTIONS
     */
    private void clearCache(Uri uri, int match) {
        // Example: the incoming page has offset 40, and cached pages of the same list sit at
        // offsets 0, 20, 40 and 60. The rows for 40 and 60 are deleted, and 0 and 20 are kept.
        final int offset = getOffsetFromUri(uri, match);

        // Added after the URL column, this matches every cached URL that starts with the prefix
        // passed as the argument.
        final String likeSyntax = " LIKE ? || '%'";

        final String where;
        final String args;
        switch (match) {
            case CATEGORIZED_TRANSACTIONS:
                where = MfDatabase.API_CACHES.URL.name + likeSyntax;
                args = CategorizedTransactions.getLikeString(uri);
                break;
            case TRANSACTIONS:
                where = MfDatabase.API_CACHES.URL.name + likeSyntax;
                args = Transactions.getLikeString(uri);
                break;
            case NEW_TRANSACTIONS:
                where = MfDatabase.API_CACHES.URL.name + likeSyntax;
                args = NewTransactions.getLikeString();
                break;
            default:
                where = null;
                args = null;
        }
        // The where clause is empty only for codes other than the three list codes.
        if (TextUtils.isEmpty(where)) {
            return;
        }

        // The matching URLs are read first and deleted one by one afterwards, so each deletion
        // goes through delete, which matches the parsed uri again.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = db.query(
                MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.getDefault()),
                new String[]{MfDatabase.API_CACHES.URL.name},
                where,
                new String[]{args},
                null,
                null,
                null);
        if (c == null) {
            return;
        }

        while (c.moveToNext()) {
            // Falls back to column 0 if the URL column is not found, and URL is the only column
            // requested.
            uri = Uri.parse(c.getString(Math.max(0, c.getColumnIndex(MfDatabase.API_CACHES.URL.name))));
            // Each cached URL's offset is read with the incoming uri's code, not by matching the
            // cached URL itself.
            if (getOffsetFromUri(uri, match) >= offset) {
                // Removes the cache row whose URL equals the parsed uri's string. The incoming
                // page's own row is deleted too, and insert then writes it again.
                delete(uri, null, null);
            }
        }
        c.close();
    }

    /**
     * Returns 0 for codes other than the three lists, which clearCache never passes.
     */
    private int getOffsetFromUri(Uri uri, int match) {
        switch (match) {
            case CATEGORIZED_TRANSACTIONS:
                return CategorizedTransactions.getOffset(uri);
            case TRANSACTIONS:
                return Transactions.getOffset(uri);
            case NEW_TRANSACTIONS:
                return NewTransactions.getOffset(uri);
            default:
                return 0;
        }
    }

    /**
     * Compares only the last 15 characters of the new and the cached data.
     *
     * @param uri    uri
     * @param values new data
     * @return true if the cached data is empty or differs; false if it matches or nothing is cached.
     */
    private boolean isRemoteDataUpdated(Uri uri, ContentValues values) {
        // If the values hold no DATA entry, this is null, and that is handled below as empty text.
        String newData = values.getAsString(MfDatabase.API_CACHES.DATA.name());
        // Goes through this provider's query. For the three list codes it reaches the default
        // branch and returns the API cache row whose URL equals the uri string.
        Cursor c = query(uri, mApiProjection, null, null, null);
        String cached;
        // Only the first row is read, and the cursor is closed on both paths before returning.
        if (c.moveToNext()) {
            cached = c.getString(Math.max(0, c.getColumnIndex(MfDatabase.API_CACHES.DATA.name)));
            c.close();
        } else {
            c.close();
            return false;
        }
        if (TextUtils.isEmpty(cached)) {
            return true;
        }
        // Only the trailing 15 characters are compared. For example, with a 100-character payload,
        // characters 85 to 99 of both values decide the result. A shorter value is compared whole,
        // and missing new data as empty.
        cached = cached.substring(Math.max(0, cached.length() - 15));
        newData = newData == null ? "" : newData.substring(Math.max(0, newData.length() - 15));
        // compareTo is exact and case sensitive, so any difference, including different lengths
        // under 15, counts as updated.
        return cached.compareTo(newData) != 0;
    }

    /**
     * The helper is closed before the file is deleted so no open handle remains, then recreated so
     * later calls through mOpenHelper keep working.
     */
    private void deleteDatabase() {
        mOpenHelper.close();
        MfDatabase.deleteDatabase(getContext());
        mOpenHelper = new MfDatabase(getContext());
    }

    /**
     * Build a simple {@link SelectionBuilder} on the table of the requested
     * {@link Uri}, or null if the uri has no such table.
     */
    private SelectionBuilder buildSimpleSelection(Uri uri) {
        // Matches the uri again here instead of taking a code from the caller.
        final SelectionBuilder builder = new SelectionBuilder();
        int match = sUriMatcher.match(uri);
        switch (match) {
            case API:
                return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase());
            case NEWS:
                return builder.table(MfDatabase.NEWS.class.getSimpleName().toLowerCase());
            case MANUAL_INPUT_2:{
                return builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase());
            }
            default:
                // Every other code yields null.
                return null;
        }
    }

    /**
     * Chooses the rows by code: manual input by an optional row id, settings by key, and
     * everything else, including NO_MATCH, by the exact uri string in the API cache table.
     */
    private SelectionBuilder buildExpandedSelection(Uri uri, int match) {
        SelectionBuilder builder = new SelectionBuilder();
        switch (match) {
            case MANUAL_INPUT_2: {
                builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase());
                if (ManualInput.hasId(uri)) {
                    // The id is bound as a selection argument, not written into the SQL text.
                    builder.where(MfDatabase.MANUAL_INPUT._ID.name + "=?", ManualInput.getId(uri));
                }
                return builder;
            }
            case APP_SETTINGS_2: {
                return builder.table(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase())
                        .where(MfDatabase.APP_SETTINGS.SETTING_KEY.name + "=?", AppSettings.getKey(uri));
            }
            default: {
                return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase())
                        .where(MfDatabase.API_CACHES.URL.name + "=?", uri.toString());
            }

        }
    }

    private int clearAllApiCaches(final SQLiteDatabase db) {
        // A null where clause deletes every row of the table.
        return db.delete(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(), null, null);
    }

    private void notifyChange(Uri uri, boolean syncToNetwork) {
        // A null observer means no registered observer is skipped, and every call site here passes
        // false for syncToNetwork.
        getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
    }
}
