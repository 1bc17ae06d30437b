/*
 * Holds app-wide constants: flavor and app-type strings, asset class codes with display names,
 * colors and fill colors, profile choice lists, preference keys, request, notification and job
 * IDs, and URLs. Static fields initialize in textual order when the class first loads, so
 * API_BASE_URI is resolved from NetUtils before EXTERNAL_TOOL_URL and API_AGREEMENT_URL are
 * concatenated from it. The maps and the profit set declared near the top stay empty until the
 * static block at the end of the class fills them. The flavor checks either compare
 * BuildConfig.FLAVOR against a private set or return fixed values.
 */
package com.bralator.android.core;

import android.net.Uri;
import android.os.Build;

import com.bralator.android.app.BuildConfig;
import com.bralator.android.app.R;
import com.bralator.android.util.NetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * アプリ全体で使う定数。
 */
public final class MfConstants {

    /**
     * Google対応版の flavor
     */
    public static final String FLAVOR_GOOGLE_SUPPORTED = "googleSupported";

    /**
     * apppassアプリの flavor
     */
    public static final String FLAVOR_APP_PASS = "apppass";

    /**
     * スムパスのflavor
     */
    public static final String FLAVOR_SMART_PASS = "smartpass";

    /**
     * すごとくアプリの flavor
     */
    public static final String FLAVOR_SUGOTOKU = "sugotoku";

    /**
     * SNほだい(保代)アプリの flavor
     */
    public static final String FLAVOR_SNHODAI = "snhodai";

    /**
     * ビルドタイプ
     */
    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String BUILD_TYPE_STAGE = "stage";

    /**
     * 「logout」理由がアカウントが異なるもの
     */
    public static final String REASON_NOT_CURRENT_USER = "not current user";

    /**
     * スムパスアプリのAPP_TYPE
     */
    public static final String APP_TYPE_SMART_PASS = "4";

    /**
     * すごとくアプリのAPP_TYPE
     */
    public static final String APP_TYPE_SUGOTOKU = "3";

    /**
     * SNほだい(保代)アプリのAPP_TYPE
     */
    public static final String APP_TYPE_SNHODAI = "5";

    /**
     * apppassアプリのAPP_TYPE
     */
    public static final String APP_TYPE_APP_PASS = "7";

    /**
     * アセットクラス 預金・現金・暗号資産
     */
    public static final int ASSET_CLASS_DEPO = 1;

    /**
     * アセットクラス 債券
     */
    public static final int ASSET_CLASS_BD = 2;
    /**
     * アセットクラス 投資信託
     */
    public static final int ASSET_CLASS_MF = 3;
    /**
     * アセットクラス 株式(現物)
     */
    public static final int ASSET_CLASS_EQ = 4;
    /**
     * アセットクラス FX
     */
    public static final int ASSET_CLASS_FX = 5;

    /**
     * アセットクラス 先物OP
     */
    public static final int ASSET_CLASS_DRV = 6;
    /**
     * アセットクラス 不動産
     */
    public static final int ASSET_CLASS_RE = 7;

    /**
     * アセットクラス 保険
     */
    public static final int ASSET_CLASS_INS = 8;

    /**
     * アセットクラス 年金
     */
    public static final int ASSET_CLASS_PNS = 9;

    /**
     * アセットクラス その他の資産
     */
    public static final int ASSET_CLASS_OTH = 10;

    /**
     * アセットクラス 負債
     */
    public static final int ASSET_CLASS_LIA = 11;
    /**
     * アセットクラス ポイント
     */
    public static final int ASSET_CLASS_PO = 12;

    /**
     * アセットクラス 信用
     */
    public static final int ASSET_CLASS_MGN = 13;

    /**
     * アセットクラスコードと表示名の対応
     */
    public static final Map<String, String> ASSET_CLASS_NAME = new HashMap<>(13);

    /**
     * ポイントのアセットクラスコード
     */
    public static final String ASSET_CLASS_NAME_POINT = "PO";

    /**
     * ポイントの単位
     */
    public static final String ASSET_CLASS_NAME_POINT_UNIT_EN = "円";

    /**
     * 損益を持つアセットクラスのコード
     */
    public static final Set<String> PROFIT_OR_LESS_ASSET_CLASS_NAME;

    /**
     * プロフィール入力の選択肢
     */
    public static final String[] JOB_LIST = {"無職", "主婦・主夫", "投資家", "IT・通信", "製造業（機械・自動車・電機）",
            "製造業(素材・医薬品他)", "資源・貿易・商社", "流通・小売", "飲食・サービス業", "クリエイター", "コンサルティング", "マスコミ・出版",
            "金融業", "不動産・建設", "教育", "公務員・団体職員", "専門職", "自営業", "学生", "その他"};

    public static final String[] LIVING_LIST = {"一戸建て（持家）", "一戸建て（借家）", "集合住宅（分譲）", "集合住宅（賃貸）",
            "社宅・寮", "家族と同居", "旅人・ノマド", "その他"};

    public static final String[] FAMILY_LIST = {"独身", "既婚（子どもなし）", "既婚（子ども1人）", "既婚（子ども2人）", "既婚（子ども3人以上）",
            "親と同居", "その他"};

    public static final String[] INCOME_LIST = {"0万円~200万円", "200万円~400万円", "400万円~600万円",
            "600万円~800万円", "800万円~1,000万円", "1,000万円~1,500万円", "1,500万円~2,000万円", "2,000万円~3,000万円", "3,000万円~"};

    public static final String[] GENDER = {"男性", "女性"};

    /**
     * カテゴリIDとアイコンの対応
     */
    public static final Map<Long, Integer> CATEGORY_ICON = new HashMap<>();

    /**
     * アセットクラスの色
     */
    public static final Map<String, Integer> ASSET_COLOR = new HashMap<>();

    /**
     * アセットクラス塗りつぶし色
     */
    public static final Map<String, Integer> ASSET_FILL_COLOR = new HashMap<>();

    /**
     * Jorte手動連携の結果コード（成功）
     */
    public static final Integer JORTE_MANUAL_SUCCESS = 99;

    /**
     * Jorte手動連携の結果コード（エラー）
     */
    public static final Integer JORTE_MANUAL_ERROR = 0;

    /**
     * Intentで受け渡す値のキー
     */
    public static final String EXTRA_FROM = "from";
    public static final String INTENT_URI = "_uri";

    /**
     * 資産推移グラフの閾値日時
     */
    public static final int[] THRESHOLD_TIME_FOR_ASSET_HISTORY_GRAPH = { 2015, 11, 20, 0, 0, 0 };

    /**
     * webview対応サービスリスト
     */
    public static final Map<String, ArrayList<String>> WEB_VIEW_SERVICES = new HashMap<String, ArrayList<String>>() {
        {
            // Double-brace initialization makes an anonymous HashMap subclass whose instance
            // initializer runs this put; the map stays mutable, and each key maps to a list of
            // host names, here one key with one host.
            put("C_SAISON_OAUTH", new ArrayList<>(Collections.singletonList("api.saisoncard.co.jp")));
        }
    };

    /**
     * ポリシー関連のURL
     */
    public static final String PRIVACY_POLICY_URL = "https://corp.ledger.example/privacy/";

    /**
     * Built by concatenation, so it always shares the base of PRIVACY_POLICY_URL and adds a
     * #treatment fragment that points the browser at an anchor within that page.
     */
    public static final String PRIVACY_POLICY_TREATMENT_URL = PRIVACY_POLICY_URL + "#treatment";

    public static final String SECURITY_POLICY_URL = "https://corp.ledger.example/security_policy/";

    /**
     * APIのベースURI
     */
    public static final Uri API_BASE_URI = Uri.parse("https://" + NetUtils.getApiEndPoint());

    public static final String PREMIUM_SURVEY_FORM_URL = "https://docs.google.com/forms/d/e/1FAIpQLSeW6EorAyHP71kIHeJ1iQUvhRWTza725dI4prQuXZUIcyinAg/viewform?usp=sf_link";

    /**
     * レシートアンケート
     */
    public static final String RECEIPT_ENQUETE_FEEDBACK_URL = "https://docs.google.com/forms/d/1ujtXA4iG9VUkvrASMsC5D1AyA548C7G_8LpsxhEVNTY/viewform?usp=send_form";

    /**
     * セッションCookie名
     */
    public static final String MF_SESSION = "_moneybook_session";

    /**
     * WebViewのホワイトリスト
     */
    public static final Set<String> MF_DOMAINS_WHITE_LIST = Collections.unmodifiableSet(new HashSet<String>(){
        {
            // The anonymous HashSet is filled by its instance initializer and then wrapped by
            // Collections.unmodifiableSet, so any add or remove on MF_DOMAINS_WHITE_LIST throws
            // UnsupportedOperationException; contains() matches only an exact host string, not a
            // suffix.
            add("ledger.example");
            add("corp.ledger.example");
            // Evaluated once at class initialization, so the set keeps whatever host NetUtils
            // returned at that moment.
            add(NetUtils.getApiEndPoint());
        }
    });

    /**
     * Putting the literal first means equals never throws even if Build.FINGERPRINT were null; any
     * fingerprint other than exactly "robolectric" leaves IS_TEST false.
     */
    public static final boolean IS_TEST = "robolectric".equals(Build.FINGERPRINT);
    /**
     * The initializer depends on IS_TEST, which must stay declared first; a simple-name forward
     * reference to a non-constant static field would not compile.
     */
    public static final boolean IS_NOT_TEST = !IS_TEST;

    public static final String PREF_KEY_LAST_NOTIFICATION = "last_notification";

    /**
     * シェアプリファレンスのキー
     */
    public static final String PREF_DATE_NOTICE_CLOSE_DATE = "date_notice_close_date";
    public static final String PREF_CAMPAIGN_LAST_SHOWN_TIME = "campaign_last_shown_time";

    public static final String PREF_INITIAL_ANNUAL_BALLOON = "pref_initial_annual_balloon";
    public static final String PREF_INITIAL_SEARCH_TRANSACTIONS_BALLOON = "pref_initial_search_transactions_balloon";

    // 取引画面のリクエストコード
    public static final int REQUEST_CODE_TRANSACTIONS_DETAIL = 200;

    /**
     * 100 and 200 are distinct, so a result handler receiving either code can tell the
     * new-transaction screen from the detail screen.
     */
    public static final int REQUEST_CODE_NEW_TRANSACTIONS = 100;

    public static final String PREF_SHOW_RELEASE_NOTE = "show_release_note";

    /**
     * 「はじめに」関連のシェアプリファレンス
     */
    public static final String PREF_SERVICE_SELECT_EXPERIENCE = "service_select_experience";

    /**
     * ホーム関連のシェアプリファレンス
     */
    public static final String PREF_SHOW_HOME_ANNUAL_INCOME = "show_home_annual_income";
    public static final String PREF_SHOW_HOME_ANNUAL_EXPENSE = "show_home_annual_expense";
    public static final String PREF_SHOW_HOME_MONTHLY_INCOME = "show_home_monthly_income";
    public static final String PREF_SHOW_HOME_MONTHLY_EXPENSE = "show_home_monthly_expense";

    /**
     * PUSH通知カテゴリID
     */
    public static final int NOTIFICATION_CATEGORY_ID_DEFAULT = 0;
    /**
     * The IDs are not contiguous: 11, 12, 15, 17 through 26 and 29 have no constant here, so an
     * incoming ID with one of those values matches none of these fields.
     */
    public static final int NOTIFICATION_CATEGORY_ID_PAYING_IN = 1;
    public static final int NOTIFICATION_CATEGORY_ID_WITHDRAWAL = 2;
    public static final int NOTIFICATION_CATEGORY_ID_CARD_DEBIT = 3;
    public static final int NOTIFICATION_CATEGORY_ID_POINT_EXPIRATION = 4;
    public static final int NOTIFICATION_CATEGORY_ID_OVERSPEND = 5;
    public static final int NOTIFICATION_CATEGORY_ID_INSUFFICIENT_FUNDS = 6;
    public static final int NOTIFICATION_CATEGORY_ID_BANK_BALANCE = 7;
    public static final int NOTIFICATION_CATEGORY_ID_EMONEY_BALANCE = 8;
    public static final int NOTIFICATION_CATEGORY_ID_EQUITY_BALANCE = 9;
    public static final int NOTIFICATION_CATEGORY_ID_MUTUAL_FUND_BALANCE = 10;
    public static final int NOTIFICATION_CATEGORY_ID_OVER_CARD_BALANCE = 13; // カード残高超過時
    public static final int NOTIFICATION_CATEGORY_ID_OVER_MY_BALANCE = 14;   // 現預金目標金額超過時
    public static final int NOTIFICATION_CATEGORY_ID_OVER_CATEGORY_LAST_MONTH_BALANCE = 16;
    public static final int NOTIFICATION_CATEGORY_ID_FAMILY_FINANCIAL = 27;  // 家計通知
    public static final int NOTIFICATION_CATEGORY_ID_FURUSATO_DONATION = 30;  // ふるさと納税
    public static final int NOTIFICATION_CATEGORY_ID_CHILD_ALLOWANCE = 31; // 児童手当

    /**
     * Declared apart from the list above and out of numeric order; 28 falls between
     * FAMILY_FINANCIAL (27) and FURUSATO_DONATION (30).
     */
    public static final int NOTIFICATION_CATEGORY_ID_MOTOR_INSURANCE_NEW_ESTIMATE_REQUEST = 28;

    public static final String PUSH_SEED = "YOUR_PUSH_SEED";

    /**
     * 一括取得メニューを表示する最小サービス数
     */
    public static final int BULK_AGGREGATION_MENU_SHOWED_MIN_SERVICE_COUNT = 2;

    /**
     * 一括取得の試行上限回数
     */
    public static final int BULK_AGGREGATION_TRIAL_MAX_NUM = 3;

    /**
     * JobSchedulerのジョブID
     */
    public static final int JOB_ID_SCHEDULED_NOTIFICATION_SERVICE = 1;
    /**
     * JobScheduler identifies jobs by integer ID within the app, and scheduling a job with an ID
     * already in use replaces the earlier job, so 1, 2 and 3 must stay distinct.
     */
    public static final int JOB_ID_FCM_REGISTER_SERVICE = 2;
    public static final int JOB_ID_ASSET_WIDGET_UPDATE_AMOUNT_SERVICE = 3;

    /**
     * 不動産関連サービスのID
     */
    public static final int FUDOSAN_FORWARD_SERVICE_ID = 3918;


    /**
     * Jorteのアプリケーションパッケージ
     */
    public static final String JORTE_PACKAGE_NAME = "jp.co.johospace.jorte";

    /**
     * 家計簿タイトルの先頭につける文字列
     */
    public static final String JORTE_PREFIX_TITLE = "[家計簿]";

    /**
     * top buzzアプリのパッケージ名
     */
    public static final String PACKAGE_NAME_TOP_BUZZ_VIDEO = "com.ss.android.article.topbuzzvideo";

    /**
     * An anonymous HashSet subclass filled by its instance initializer; only isSN reads it, and
     * FLAVOR_GOOGLE_SUPPORTED is not a member.
     */
    private static final Set<String> SOURCE_NEXT_FLAVORS = new HashSet<String>(){
        {
            add(FLAVOR_APP_PASS);
            add(FLAVOR_SMART_PASS);
            add(FLAVOR_SUGOTOKU);
            add(FLAVOR_SNHODAI);
        }
    };

    /**
     * Returns a fixed true with no flavor check, so every branch guarded by isForX() is taken in
     * this build.
     */
    public static boolean isForX() {
        return true;
    }

    /**
     * sugotokuアプリかどうか
     */
    public static boolean isSugotoku() {
        // A fixed false in this build, regardless of BuildConfig.FLAVOR.
        return false;
    }

    /**
     * SNほだい(保代)アプリかどうか
     */
    public static boolean isSnHodai() {
        // Like isSugotoku, a fixed false that ignores BuildConfig.FLAVOR.
        return false;
    }

    /**
     * SourceNext系のflavorかどうか
     */
    public static boolean isSN() {
        // An exact, case-sensitive match of the build flavor against the four set entries:
        // "smartpass" gives true, while "googleSupported" and "SmartPass" both give false.
        return SOURCE_NEXT_FLAVORS.contains(BuildConfig.FLAVOR);
    }

    /**
     * 外部ツールページのURL
     */
    public static final String EXTERNAL_TOOL_URL = API_BASE_URI + "/privacy/external-tools";

    /**
     * APIの利用規約ページのURL
     */
    public static final String API_AGREEMENT_URL = API_BASE_URI + "/api-agreement";

    static {
        // This block is last, so it runs after every field initializer above; until it finishes,
        // the three maps are empty and PROFIT_OR_LESS_ASSET_CLASS_NAME is unassigned. The thirteen
        // string codes follow the same order as the ASSET_CLASS_ ints 1 to 13, so DEPO pairs with
        // 1 and MGN with 13, but nothing here links the int to the string; this map is keyed by
        // string only.
        ASSET_CLASS_NAME.put("DEPO", "預金・現金・暗号資産");
        ASSET_CLASS_NAME.put("BD", "債券");
        ASSET_CLASS_NAME.put("MF", "投資信託");
        ASSET_CLASS_NAME.put("EQ", "株式(現物)");
        ASSET_CLASS_NAME.put("FX", "FX");
        ASSET_CLASS_NAME.put("DRV", "先物OP");
        ASSET_CLASS_NAME.put("RE", "不動産");
        ASSET_CLASS_NAME.put("INS", "保険");
        ASSET_CLASS_NAME.put("PNS", "年金");
        ASSET_CLASS_NAME.put("OTH", "その他の資産");
        ASSET_CLASS_NAME.put("LIA", "負債");
        ASSET_CLASS_NAME.put("PO", "ポイント");
        ASSET_CLASS_NAME.put("MGN", "株式(信用)");

        // Keys are Long, so a lookup must pass a long or Long: get(1) boxes to Integer and finds
        // nothing, while get(1L) returns the in icon. Key 1 is the only one mapped to an in icon;
        // IDs such as 2, 17 and 19 have no entry and return null.
        CATEGORY_ICON.put(1L, R.drawable.ic_category_in_1);
        CATEGORY_ICON.put(11L, R.drawable.ic_category_out_11);
        CATEGORY_ICON.put(3L, R.drawable.ic_category_out_3);
        CATEGORY_ICON.put(20L, R.drawable.ic_category_out_20);
        CATEGORY_ICON.put(13L, R.drawable.ic_category_out_13);
        CATEGORY_ICON.put(10L, R.drawable.ic_category_out_10);
        CATEGORY_ICON.put(14L, R.drawable.ic_category_out_14);
        CATEGORY_ICON.put(16L, R.drawable.ic_category_out_16);
        CATEGORY_ICON.put(21L, R.drawable.ic_category_out_21);
        CATEGORY_ICON.put(4L, R.drawable.ic_category_out_4);
        CATEGORY_ICON.put(5L, R.drawable.ic_category_out_5);
        CATEGORY_ICON.put(12L, R.drawable.ic_category_out_12);
        CATEGORY_ICON.put(6L, R.drawable.ic_category_out_6);
        CATEGORY_ICON.put(7L, R.drawable.ic_category_out_7);
        CATEGORY_ICON.put(8L, R.drawable.ic_category_out_8);
        CATEGORY_ICON.put(15L, R.drawable.ic_category_out_15);
        CATEGORY_ICON.put(9L, R.drawable.ic_category_out_9);
        CATEGORY_ICON.put(18L, R.drawable.ic_category_out_18);
        CATEGORY_ICON.put(0L, R.drawable.ic_category_out_0);

        // Twelve of the thirteen asset codes get a color; LIA has a display name above but no
        // entry here, so ASSET_COLOR.get("LIA") returns null.
        ASSET_COLOR.put("DEPO", R.color.asset_depo);
        ASSET_COLOR.put("BD", R.color.asset_bd);
        ASSET_COLOR.put("MF", R.color.asset_mf);
        ASSET_COLOR.put("EQ", R.color.asset_eq);
        ASSET_COLOR.put("FX", R.color.asset_fx);
        ASSET_COLOR.put("DRV", R.color.asset_drv);
        ASSET_COLOR.put("RE", R.color.asset_re);
        ASSET_COLOR.put("INS", R.color.asset_ins);
        ASSET_COLOR.put("PNS", R.color.asset_pns);
        ASSET_COLOR.put("OTH", R.color.asset_oth);
        ASSET_COLOR.put("PO", R.color.asset_po);
        ASSET_COLOR.put("MGN", R.color.asset_mgn);
        // OTHER_COLOR is not an asset class code and does not appear in ASSET_CLASS_NAME; it is a
        // separate key that must be looked up by this exact string.
        ASSET_COLOR.put("OTHER_COLOR", R.color.asset_other);

        // The keys mirror ASSET_COLOR one for one, including OTHER_COLOR and excluding LIA, so
        // every code with a color also has a fill color.
        ASSET_FILL_COLOR.put("DEPO", R.color.asset_depo_fill);
        ASSET_FILL_COLOR.put("BD", R.color.asset_bd_fill);
        ASSET_FILL_COLOR.put("MF", R.color.asset_mf_fill);
        ASSET_FILL_COLOR.put("EQ", R.color.asset_eq_fill);
        ASSET_FILL_COLOR.put("FX", R.color.asset_fx_fill);
        ASSET_FILL_COLOR.put("DRV", R.color.asset_drv_fill);
        ASSET_FILL_COLOR.put("RE", R.color.asset_re_fill);
        ASSET_FILL_COLOR.put("INS", R.color.asset_ins_fill);
        ASSET_FILL_COLOR.put("PNS", R.color.asset_pns_fill);
        ASSET_FILL_COLOR.put("OTH", R.color.asset_oth_fill);
        ASSET_FILL_COLOR.put("PO", R.color.asset_po_fill);
        ASSET_FILL_COLOR.put("MGN", R.color.asset_mgn_fill);
        ASSET_FILL_COLOR.put("OTHER_COLOR", R.color.asset_other_fill);

        // 損益を持つアセットクラスのコード
        PROFIT_OR_LESS_ASSET_CLASS_NAME = new HashSet<String>() {
            {
                // The field's declaration has no initializer, so Java requires exactly one
                // assignment in a static initializer, made here. The set holds six codes, BD, MF,
                // EQ, RE, INS and PNS; DEPO, FX, DRV, OTH, LIA, PO and MGN are not members, so
                // contains("FX") is false. The set itself stays mutable.
                add("BD");
                add("MF");
                add("EQ");

                add("RE");

                add("INS");

                add("PNS");
            }
        };
    }

}
