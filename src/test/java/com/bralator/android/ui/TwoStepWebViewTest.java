/*
 * Robolectric tests for the two-step verification web screens. Each test starts from a plain
 * caller activity and opens the intent that a screen's factory builds. It then checks the URL the
 * screen's WebView loaded and passes hook URLs straight to the WebView client. It checks which
 * activity, result code or listener call follows each hook. open() turns any started intent back
 * into a running activity, so a test can follow a chain of screens.
 */
package com.bralator.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralator.android.app.R;
import com.bralator.android.manager.TwoFactorAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoStepWebViewTest {
    private static final String API = "https://api.example";

    private final Activity caller = Robolectric.setupActivity(Activity.class);
    /**
     * Listener calls are recorded in order, so the test can check both which callbacks ran and
     * their sequence.
     */
    private final List<String> listenerCalls = new ArrayList<>();

    /**
     * Assumes the screen sets its WebView directly as the content view, making it the first child
     * of the content frame.
     */
    private static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Feeds the url to the screen's WebView client; true when the screen stopped it. */
    private static boolean navigate(Activity activity, String url) {
        WebView webView = webView(activity);
        // Calling the client directly skips any real page load; the boolean is only the client's
        // decision to stop the URL.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // Taking the class from the intent's component lets open() start whatever screen an intent
        // names without the test knowing its type; asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> clazz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clazz, intent).setup();
    }

    @Test
    public void checkWritesPreferenceAndOpensResultOfMatchedHook() throws Exception {
        // A file named after the package plus "_preferences", opened in private mode, is where
        // default shared preferences are kept, so start() must have set the flag there.
        TwoStepCheckActivity.start(caller);
        assertTrue(caller.getSharedPreferences(caller.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("pref_key_do_two_step_check", false));
        Activity check = open(shadowOf(caller).getNextStartedActivity()).get();
        assertEquals(API + "/users/two_step_verifications?from=app&app_version=12.8.0",
                shadowOf(webView(check)).getLastLoadedUrl());
        assertTrue(webView(check).getSettings().getJavaScriptEnabled());

        // true means the screen consumed the hook URL instead of loading it, and it must then
        // start the result screen carrying VERIFIED_BY_KEYWORD.
        assertTrue(navigate(check, "moneyfwdjabank://host/user_two_step_check_keyword_verified"));
        Intent result = shadowOf(check).getNextStartedActivity();
        assertEquals(TwoStepResultActivity.Result.VERIFIED_BY_KEYWORD, result.getSerializableExtra("intent_key_for_result"));
        // The check screen stays open under the result screen rather than finishing.
        assertFalse(check.isFinishing());
        Activity shown = open(result).get();
        assertEquals(shown.getString(R.string.two_step_result_verified_by_keyword),
                ((TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void urlMatchingNoHookLoadsAsUsual() throws Exception {
        Activity check = open(TwoStepCheckActivity.IntentBuilder.newInstance(caller).get()).get();
        // An ordinary https URL under the same path matches no hook, so the client returns false,
        // the WebView loads it, and no screen starts.
        assertFalse(navigate(check, "https://api.example/users/two_step_verifications/next"));
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());
    }

    @Test
    public void enableNotifiesListenerAndFinishesWithResult() throws Exception {
        // The listener is set on the shared INSTANCE before any screen opens, because the screens
        // report through the singleton.
        TwoFactorAuthManager.INSTANCE.setTwoFactorAuthListener(new TwoFactorAuthManager.TwoFactorAuthListener() {
            @Override
            public void onCompletedEnableTwoFactorAuth() {
                listenerCalls.add("enabled");
            }

            @Override
            public void onCompletedTwoFactorAuthIsAlreadyEnabled() {
                listenerCalls.add("already enabled");
            }
        });
        // The controller is kept, rather than only its activity, so the screen can be destroyed at
        // the end of the test.
        ActivityController<? extends Activity> enable = open(TwoStepEnableActivity.get(caller));
        assertEquals(API + "/users/two_step_verifications/new?from=app", shadowOf(webView(enable.get())).getLastLoadedUrl());
        assertTrue(navigate(enable.get(), "moneyfwdjabank://host/user_two_step_verification_enable_succeed"));
        assertTrue(enable.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enable.get()).getResultCode());

        Activity already = open(TwoStepEnableActivity.get(caller)).get();
        // The return value goes unchecked; the result code and the listener entry show that the
        // hook was handled.
        navigate(already, "moneyfwdjabank://host/user_two_step_verification_already_enabled");
        assertEquals(TwoStepEnableActivity.RESULT_ALREADY_ENABLED, shadowOf(already).getResultCode());
        // Each of the two screens must call exactly one listener method, the one matching its
        // hook.
        assertEquals(List.of("enabled", "already enabled"), listenerCalls);

        // After the first enable screen is destroyed, the manager must hold no listener.
        enable.destroy();
        assertNull(TwoFactorAuthManager.INSTANCE.getTwoFactorAuthListener());
    }

    @Test
    public void keywordEditFinishesWithResult() throws Exception {
        // The keyword id "abc123" becomes a path segment of the edit URL.
        Activity updated = open(TwoStepKeywordsEditActivity.get(caller, "abc123")).get();
        assertEquals(API + "/users/keywords/abc123/edit?from=app", shadowOf(webView(updated)).getLastLoadedUrl());
        navigate(updated, "moneyfwdjabank://host/user_keyword_updated");
        assertEquals(Activity.RESULT_OK, shadowOf(updated).getResultCode());
        assertTrue(updated.isFinishing());

        Activity disabled = open(TwoStepKeywordsEditActivity.get(caller, "abc123")).get();
        // The already-disabled hook finishes with its own result code, distinct from RESULT_OK.
        navigate(disabled, "moneyfwdjabank://host/user_two_step_verification_already_disabled");
        assertEquals(TwoStepKeywordsEditActivity.RESULT_TWO_STEP_DISABLED, shadowOf(disabled).getResultCode());
    }
}
