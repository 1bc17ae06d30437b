/*
 * Tests how the pager adapter turns a SparseIntArray of page types, keyed by position, into
 * fragments. They check which class each type yields, which arguments that fragment carries, and
 * what text each page shows once it is displayed in a real ViewPager. Repeated types get
 * increasing counters, and the select page also records its own position. Without a layout the
 * adapter shows two pages. A type that adds no page, or a position outside the pages, yields a
 * plain Fragment.
 */
package com.bralator.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bralator.android.ui.adapter.UserInformationPagerAdapter;
import com.bralator.android.ui.fragment.payment.PaymentFragmentUserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInformationPagerAdapterTest {
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final UserInformationPagerAdapter adapter = new UserInformationPagerAdapter(activity.getSupportFragmentManager());

    /**
     * Maps index i to types[i], so positions run 0 to n-1 in the order given.
     */
    private static SparseIntArray layout(int... types) {
        SparseIntArray array = new SparseIntArray();
        for (int i = 0; i < types.length; i++) {
            array.put(i, types[i]);
        }
        return array;
    }

    /** Checks the page's type and its arguments, given as key, value, key, value... */
    private void assertPage(int position, Class<? extends Fragment> type, Object... arguments) {
        Fragment page = adapter.getItem(position);
        assertEquals(type, page.getClass());
        // Pages without arguments are compared as an empty bundle, which avoids a null
        // dereference.
        Bundle args = page.getArguments() == null ? Bundle.EMPTY : page.getArguments();
        // The number of keys must match exactly, so a page with extra arguments fails.
        assertEquals(arguments.length / 2, args.size());
        for (int i = 0; i < arguments.length; i += 2) {
            assertEquals(arguments[i + 1], args.get((String) arguments[i]));
        }
    }

    @Test
    public void buildsAndShowsOnePagePerLayoutEntry() {
        // Types 1,3,4,5,3,6 trace to: select pages at positions 1 and 4 get counters 0 and 1 with
        // page_index 1 and 4; types 4 and 5 share one list counter, giving page 0 and page 1; type
        // 6 is marked as the last page.
        adapter.setPageManageArray(layout(1, 3, 4, 5, 3, 6));
        assertPage(0, ForXUserInformationProfilePageFragment.class);
        assertPage(1, ForXAccountsPreregistrationSelectFragment.class, "page_number_in_pre_reg", 0, "page_index", 1);
        assertPage(2, ForXUserInformationPreregistrationListPageFragment.class, "page", 0);
        assertPage(3, ForXUserInformationPreregistrationListPageFragment.class, "page", 1);
        assertPage(4, ForXAccountsPreregistrationSelectFragment.class, "page_number_in_pre_reg", 1, "page_index", 4);
        assertPage(5, PaymentFragmentUserInformation.class, "is_last_page", true);

        // The pager needs a view id so the fragment manager can place pages into it, and it needs
        // to be attached as the content view so those pages get views.
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        StringBuilder shown = new StringBuilder();
        for (int position = 0; position < adapter.getCount(); position++) {
            pager.setCurrentItem(position, false);
            // Idling the main looper runs the pending fragment transactions, so the page has a
            // view by the next line.
            shadowOf(Looper.getMainLooper()).idle();
            // Relies on getItem returning the same instance the pager showed; a new, unattached
            // fragment would make requireView throw.
            shown.append(((TextView) adapter.getItem(position).requireView()).getText()).append('|');
        }
        // List pages show their page argument plus one, while select pages show both the counter
        // and the page index.
        assertEquals("プロフィール|連携先の選択 0 (ページ 1)|連携先の一覧 1|連携先の一覧 2|連携先の選択 1 (ページ 4)|"
                + "プレミアム (最後のページ: true)|", shown.toString());
    }

    @Test
    public void defaultLayoutIsProfileThenOneSelectPage() {
        // Without any call to setPageManageArray, the adapter falls back to a two-page layout.
        assertEquals(2, adapter.getCount());
        assertPage(0, ForXUserInformationProfilePageFragment.class);
        assertPage(1, ForXAccountsPreregistrationSelectFragment.class, "page_number_in_pre_reg", 0, "page_index", 1);
    }

    @Test
    public void typeWithoutCaseAddsNoPageAndOutsidePositionsAreBlank() {
        adapter.setPageManageArray(layout(2, 6));
        assertPage(0, PaymentFragmentUserInformation.class, "is_last_page", true);
        // Type 2 adds no page, so position 1 has no entry, and like -1 it yields a bare Fragment
        // without arguments.
        assertPage(1, Fragment.class);
        assertPage(-1, Fragment.class);
    }
}
