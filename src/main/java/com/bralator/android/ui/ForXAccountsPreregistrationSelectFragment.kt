/*
 * Shows one preregistration account-selection page as a single TextView. newInstance stores the
 * two numbers in the arguments bundle, and onCreateView reads them back with requireArguments. As
 * a result, a fragment made with the plain constructor throws when its view is created. The string
 * resource receives the page number within preregistration first and the page index second, both
 * unchanged.
 */
package com.bralator.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralator.android.app.R

/**
 * A user information page for selecting accounts to preregister, numbered among such pages.
 */
class ForXAccountsPreregistrationSelectFragment : MfFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = getString(
                R.string.user_information_preregistration_select_page,
                requireArguments().getInt(ARG_PAGE_NUMBER_IN_PRE_REG),
                requireArguments().getInt(ARG_PAGE_INDEX)
            )
        }

    companion object {
        const val ARG_PAGE_NUMBER_IN_PRE_REG = "page_number_in_pre_reg"
        const val ARG_PAGE_INDEX = "page_index"

        @JvmStatic
        fun newInstance(pageNumberInPreReg: Int, pageIndex: Int) = ForXAccountsPreregistrationSelectFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PAGE_NUMBER_IN_PRE_REG, pageNumberInPreReg)
                putInt(ARG_PAGE_INDEX, pageIndex)
            }
        }
    }
}
