package com.cashfree.pg.ui.hidden.checkout.dialog

import android.content.Intent
import android.view.View
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.PaymentSelection
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ExpandablePaymentView
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentView
import com.cashfree.pg.ui.hidden.network.response.models.config.PaymentModeConfig
import com.cashfree.pg.ui.hidden.utils.UrlUtils
import com.google.android.material.textfield.k
import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PlanDetailActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PointHistoryActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_InApp_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.UserDetailsActivityy_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils
import java.util.regex.Pattern

/**
 * Shared click listener that runs one of several actions on [target],
 * chosen by [actionId].
 */
class ClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Every actionId needs a matching target type: each branch casts target with "as", so a
     * mismatched pair throws ClassCastException on the click. Any id outside 0 to 11 falls to the
     * last branch.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val sheet = target as PaymentSheet
                val header = view.tag as ExpandablePaymentView.PaymentViewTag

                // The bank name, code and image come from the tag set on the tapped row, so every
                // row must carry an ExpandablePaymentView.PaymentViewTag.
                val selection = PaymentSelection(PaymentMode.NET_BANKING).apply {
                    paymentTitle = header.bankName
                    bankCode = header.bankCode
                    imageUrl = header.imageUrl
                }
                (sheet.callback as CashfreeNativeCheckoutActivity).paymentHandler.payWithNetBanking(selection)
                // Dismissed only after the payment call, so payWithNetBanking gets the selection
                // while the sheet still exists.
                sheet.dismiss()
            }
            1 -> {
                val sheet = target as PendingPaymentSheet
                sheet.dismiss()
            }
            2 -> {
                val enclosingView = target as ExpandablePaymentView
                // Clears any chosen bank before the panel toggles, so a reopened panel starts with
                // no selection.
                enclosingView.setSelectedIndex(-1)
                // The visibility, the isExpanded flag and the indicator are changed together, so
                // the next click reads isExpanded and flips all of them back.
                if (enclosingView.isExpanded) {
                    enclosingView.contentView.visibility = View.GONE
                    enclosingView.isExpanded = false
                    enclosingView.indicator.collapse()
                    (enclosingView.listener as CashfreeNativeCheckoutActivity).onPaymentModeCollapsed()
                } else {
                    enclosingView.contentView.visibility = View.VISIBLE
                    enclosingView.isExpanded = true
                    enclosingView.indicator.expand()
                    (enclosingView.listener as CashfreeNativeCheckoutActivity)
                        .onPaymentModeExpanded(PaymentMode.NET_BANKING)
                }
            }
            3 -> {
                val cardView = target as CardPaymentView
                val paymentCodeMap = view.tag as PaymentModeConfig

                val phone = cardView.phoneInput.text?.let {
                    it.toString()
                }

                if (phone != null) {
                    // The provider icon is looked up by the same payment code that is sent with
                    // the payment.
                    val providerImageUrl = UrlUtils.getUrlFromKey(paymentCodeMap.paymentCode)
                    val paymentSelection = PaymentSelection(PaymentMode.PAY_LATER).apply {
                        paymentCode = paymentCodeMap.paymentCode
                        paymentTitle = paymentCodeMap.displayName
                        phoneNumber = phone
                        bankCode = paymentCodeMap.bankCode
                        imageUrl = providerImageUrl
                        this.carrier = cardView.carrier
                    }
                    (cardView.listener as CashfreeNativeCheckoutActivity).paymentHandler.payWithPayLater(
                        paymentSelection
                    )

                } else {
                    cardView.phoneInputLayout.error =
                        "Please Enter a valid phone no."
                    cardView.phoneInputLayout.isErrorEnabled = true
                }
            }
            4 -> {
                val enclosingView = target as UpiPaymentView
                val data = view.tag as UpiPaymentView.UpiPaymentTag

                // Only UPI_COLLECT needs a typed VPA. The regex must match the whole string:
                // "name.x@bank" passes, while "a@bank" fails because the part before '@' needs 2
                // to 64 word, dot or dash characters. The null-or-empty check runs first so
                // matches never receives null.
                if (data.paymentMode == PaymentMode.UPI_COLLECT && (
                        data.vpa.isNullOrEmpty() || !Pattern.matches(
                            "([\\w.-]{2,64}/*[@][\\w]{2,64})",
                            data.vpa
                        )
                        )
                ) {
                    enclosingView.vpaInputLayout.error = "Please enter a valid upi id."
                    enclosingView.vpaInputLayout.isErrorEnabled = true
                } else {
                    // Other UPI modes reach here with no VPA check, so paymentCode may be null or
                    // empty for them.
                    val selection = PaymentSelection(data.paymentMode).apply {
                        paymentCode = data.vpa
                        upiChannel = data.channel
                        paymentTitle = data.title
                        carrier = enclosingView.carrier
                    }

                    (enclosingView.listener as CashfreeNativeCheckoutActivity)
                        .paymentHandler.payWithUpi(selection)
                }
            }
            5 -> {
                (target as k).u()
            }
            6 -> {
                val activity_PGA = target as CustomerSupportActivity_PGA
                activity_PGA.setAdCount = 0
                InterstitialAds.showAd(activity_PGA, activity_PGA)
            }
            7 -> {
                val activity_PGA = target as PlanDetailActivity_PGA

                // The else branch opens this same screen with "Privacy"; only the "Flag" extra
                // tells the two apart.
                activity_PGA.startActivity(Intent(activity_PGA, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                    .apply {
                    putExtra("Flag", "Condition")
                })

            }
            8 -> {
                val activity_PGA = target as PointHistoryActivity_PGA

                AppUtils.openInChromeTab(activity_PGA)
            }
            9 -> {
                val activity_PGA = target as PremiumContest_InApp_PGA

                AppUtils.openInChromeTab(activity_PGA)
            }
            10 -> {
                val activity_PGA = target as UserDetailsActivityy_PGA

                AppUtils.openInChromeTab(activity_PGA)
            }
            11 -> {
                val activity_PGA = target as ViewTickety_PGA

                activity_PGA.finish()
            }
            else -> {
                val activity_PGA = target as PlayStorePurchaseActivity_PGA

                activity_PGA.startActivity(Intent(activity_PGA, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                    .apply {
                    putExtra("Flag", "Privacy")
                })

            }
        }
    }
}
