/*
 * Shows the premium page as a TextView whose text includes the isLastPage flag, which getString
 * formats into the premium page string. newInstance stores the flag in the arguments and
 * requireArguments reads it back, so the fragment must be created through newInstance.
 */
package com.bralator.android.ui.fragment.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralator.android.app.R
import com.bralator.android.ui.MfFragment

/**
 * The premium page of the user information pages.
 */
class PaymentFragmentUserInformation : MfFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = getString(R.string.user_information_premium_page, requireArguments().getBoolean(ARG_IS_LAST_PAGE))
        }

    companion object {
        const val ARG_IS_LAST_PAGE = "is_last_page"

        @JvmStatic
        fun newInstance(isLastPage: Boolean) = PaymentFragmentUserInformation().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_LAST_PAGE, isLastPage) }
        }
    }
}
