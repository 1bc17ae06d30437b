/*
 * Builds the pages of a user-information pager from a map of page position to page-type code. The
 * init block installs a default of a profile page followed by a pre-registration page.
 * setPageManageArray can swap in another map, and both paths rebuild the fragment list through
 * createFragmentInstances. getCount reads the map size, while getItem serves pages from the
 * prebuilt list.
 */
package com.bralator.android.ui.adapter

import android.util.SparseIntArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bralator.android.ui.ForXAccountsPreregistrationSelectFragment
import com.bralator.android.ui.ForXUserInformationPreregistrationListPageFragment
import com.bralator.android.ui.ForXUserInformationProfilePageFragment
import com.bralator.android.ui.fragment.payment.PaymentFragmentUserInformation

/**
 * This FragmentStatePagerAdapter get fragments of user information.
 */
class UserInformationPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Counter of pre-registration pages, reset to -1 on each rebuild so that the first such page
     * gets index 0.
     */
    private var mPageNumberInPreReg = 0
    /**
     * Holds the fragments in page order; it is null only until init runs the first rebuild, so the
     * !! uses after construction hold.
     */
    private var mUserInfoFragments: MutableList<Fragment>? = null

    // The key is the page number and the value is the type of page.
    internal var mPageManageArray: SparseIntArray = SparseIntArray()

    /**
     * This initializes private members.
     */
    init {
        mPageManageArray.put(0, USER_INFORMATION_PROFILE_PAGE_NO)
        mPageManageArray.put(1, USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO)
        createFragmentInstances()
    }

    /**
     * Replaces the map and rebuilds every fragment, returning this so that calls can be chained.
     */
    fun setPageManageArray(array: SparseIntArray): UserInformationPagerAdapter {
        mPageManageArray = array
        createFragmentInstances()
        return this
    }

    /**
     * A position outside the list yields a new empty Fragment instead of throwing. The list can be
     * shorter than getCount when a map value matches no branch below, such as code 2.
     */
    override fun getItem(position: Int): Fragment {
        return if (position < 0 || mUserInfoFragments!!.size <= position) {
            Fragment()
        } else mUserInfoFragments!![position]
    }

    override fun getCount(): Int {
        return mPageManageArray.size()
    }

    private fun createFragmentInstances() {
        mUserInfoFragments = ArrayList()
        mPageNumberInPreReg = -1
        val pageCount = mPageManageArray.size()
        for (pageIndex in 0 until pageCount) {
            // Reads by key, so the map must use keys 0 until size. A missing key returns 0, which
            // matches no page type and adds no fragment.
            val pageType = mPageManageArray[pageIndex]
            when (pageType) {
                USER_INFORMATION_PROFILE_PAGE_NO -> mUserInfoFragments!!.add(ForXUserInformationProfilePageFragment.newInstance())
                // The pre-increment numbers these pages 0, 1, ... in map order, and each page also
                // receives its own position.
                USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO -> mUserInfoFragments!!.add(ForXAccountsPreregistrationSelectFragment.newInstance(
                    ++mPageNumberInPreReg,
                    pageIndex
                ))
                USER_INFORMATION_PREREGISTRATION_FIRST_PAGE_NO -> mUserInfoFragments!!.add(ForXUserInformationPreregistrationListPageFragment.newInstance(0))
                USER_INFORMATION_PREREGISTRATION_SECOND_PAGE_NO -> mUserInfoFragments!!.add(ForXUserInformationPreregistrationListPageFragment.newInstance(1))
                // The flag is true only for the last page: with three pages, index 2 gives 3 == 3.
                USER_INFORMATION_PREMIUM_PAGE_NO -> mUserInfoFragments!!.add(
                    PaymentFragmentUserInformation.newInstance(
                        pageIndex + 1 == mPageManageArray.size()
                    )
                )
            }
        }
    }

    companion object {
        const val USER_INFORMATION_PROFILE_PAGE_NO = 1
        const val USER_INFORMATION_QUESTION_PAGE_NO = 2 // Now not apply
        const val USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO =
            3
        const val USER_INFORMATION_PREREGISTRATION_FIRST_PAGE_NO = 4
        const val USER_INFORMATION_PREREGISTRATION_SECOND_PAGE_NO = 5
        const val USER_INFORMATION_PREMIUM_PAGE_NO = 6
    }
}
