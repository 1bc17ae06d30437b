/*
 * Names the paths and MIME types that the app's content provider serves. Each nested class gives a
 * path name. Some also add a MIME type built by dirType or itemType, or helpers that pull parts
 * out of a uri. Transactions, NewTransactions and CategorizedTransactions share the paging
 * helpers. A page's offset is its last segment, and the text before that offset is a prefix shared
 * by every page of the same list and by no other list.
 */
package com.bralator.android.provider;

import android.net.Uri;

import com.bralator.android.app.BuildConfig;

/**
 * The uris that MfProvider serves: each nested class is matched by its NAME, the path segment
 * after the authority.
 */
public final class MfContract {
    /**
     * Taken from the build's application id, so uris built from it, like
     * NewTransactions.getLikeString, follow the id of the build.
     */
    private static final String AUTHORITY = BuildConfig.APPLICATION_ID;

    private MfContract() {
    }

    /**
     * A list-of-rows MIME type; for example, dirType("asset") gives
     * vnd.android.cursor.dir/vnd.bralator.asset.
     */
    private static String dirType(String name) {
        return "vnd.android.cursor.dir/vnd.bralator." + name;
    }

    /**
     * The single-row form; for example, itemType("asset_detail") gives
     * vnd.android.cursor.item/vnd.bralator.asset_detail.
     */
    private static String itemType(String name) {
        return "vnd.android.cursor.item/vnd.bralator." + name;
    }

    /** A transaction list page's offset: its uri's last segment. */
    private static int getOffsetSegment(Uri uri) {
        // For transactions/2024/1/20 this returns 20; a last segment that is missing or not a
        // whole number throws NumberFormatException.
        return Integer.parseInt(uri.getLastPathSegment());
    }

    /** What every page of the same list starts with: the uri up to the slash before its offset. */
    private static String getPageListPrefix(Uri uri) {
        String page = uri.toString();
        // The slash is kept in the prefix. For example, transactions/2024/1/40 yields a prefix
        // ending in transactions/2024/1/, which pages 0 and 20 of that list share, while
        // transactions/2024/10/0 does not start with it.
        return page.substring(0, page.lastIndexOf('/') + 1);
    }

    public static final class AllApiCaches {
        public static final String NAME = "all_api_caches";
    }

    public static final class AnalysisMobile {
        public static final String NAME = "analysis_mobile";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnalysisMobileDetail {
        public static final String NAME = "analysis_mobile_detail";
        public static final String CONTENT_ITEM_TYPE = itemType(NAME);
    }

    public static final class AnnualSumByCategory {
        public static final String NAME = "annual_sum_by_category";
    }

    public static final class AppSettings {
        public static final String NAME = "app_settings";

        /** The setting's key: the segment after NAME. */
        public static String getKey(Uri uri) {
            // Throws IndexOutOfBoundsException when nothing follows NAME in the path.
            return uri.getPathSegments().get(1);
        }
    }

    public static final class Asset {
        public static final String NAME = "asset";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AssetDetail {
        public static final String NAME = "asset_detail";
        public static final String CONTENT_ITEM_TYPE = itemType(NAME);
    }

    public static final class AssetHistory {
        public static final String NAME = "asset_history";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AssetRangeHistory {
        public static final String NAME = "asset_range_history";
    }

    public static final class AssetSummary {
        public static final String NAME = "asset_summary";
    }

    public static final class BudgetProgress {
        public static final String NAME = "budget_progress";
    }

    public static final class BudgetProgressDetail {
        public static final String NAME = "budget_progress_detail";
    }

    public static final class CategorizedTransactions {
        public static final String NAME = "categorized_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        public static int getOffset(Uri uri) {
            return getOffsetSegment(uri);
        }

        /**
         * Takes the page's own uri because the prefix keeps every segment before the offset, so
         * each list under this path gets its own prefix.
         */
        public static String getLikeString(Uri uri) {
            return getPageListPrefix(uri);
        }
    }

    public static final class Category {
        public static final String NAME = "category";
    }

    public static final class CfMonthlySummaryByLargeCategories {
        public static final String NAME = "cf_monthly_summary_by_large_categories";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByMiddleCategory {
        public static final String NAME = "cf_monthly_summary_by_middle_category";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByMiddleCategoryByAnnual {
        public static final String NAME = "cf_monthly_summary_by_middle_category_by_annual";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfSummaryByLargeCategoriesByAnnual {
        public static final String NAME = "cf_summary_by_large_categories_by_annual";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class Home {
        public static final String NAME = "home";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class ManualInput {
        public static final String NAME = "manual_input";

        public static boolean hasId(Uri uri) {
            // Tells a single-row uri such as manual_input/2 from the bare manual_input path; check
            // it before getId, which needs that second segment.
            return uri.getPathSegments().size() > 1;
        }

        /** The row id: the segment after NAME. */
        public static String getId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    public static final class NewTransactions {
        public static final String NAME = "new_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        public static int getOffset(Uri uri) {
            return getOffsetSegment(uri);
        }

        /** Every page of the new transactions starts with this. */
        public static String getLikeString() {
            // Built from the constants rather than a page uri, so every new_transactions page
            // shares this one prefix whatever segments sit between NAME and the offset.
            return "content://" + AUTHORITY + "/" + NAME + "/";
        }
    }

    public static final class News {
        public static final String NAME = "news";
    }

    public static final class PhoneAnalysis {
        public static final String NAME = "phone_analysis";
    }

    public static final class PhoneDetailAnalysis {
        public static final String NAME = "phone_detail_analysis";
    }

    public static final class SearchTransactions {
        public static final String NAME = "search_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class Service {
        public static final String NAME = "service";
    }

    public static final class ServiceSummaries {
        public static final String NAME = "service_summaries";
    }

    public static final class SummaryByTerm {
        public static final String NAME = "summary_by_term";
    }

    public static final class TieUpPresent {
        public static final String NAME = "tie_up_present";
    }

    public static final class TimelineCategory {
        public static final String NAME = "timeline_category";
    }

    public static final class TransactionNew {
        public static final String NAME = "transaction_new";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class Transactions {
        public static final String NAME = "transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        public static int getOffset(Uri uri) {
            return getOffsetSegment(uri);
        }

        /**
         * Unlike NewTransactions, the prefix depends on the page's uri, so pages of one list never
         * share it with another list.
         */
        public static String getLikeString(Uri uri) {
            return getPageListPrefix(uri);
        }
    }
}
