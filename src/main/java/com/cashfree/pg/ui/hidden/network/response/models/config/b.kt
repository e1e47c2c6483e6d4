/*
 * Turns a comma-separated text of mode names into a set of CFPaymentComponent payment modes. When
 * that text gives nothing to parse, it returns a fixed full set instead.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config

import com.cashfree.pg.ui.api.CFPaymentComponent
import com.cashfree.pg.ui.hidden.utils.f
import com.cashfree.pg.ui.hidden.utils.i

import java.util.HashSet

class b {
    @JvmField
    var a_4: List<i> = emptyList()
    @JvmField
    var b_3: HashSet<CFPaymentComponent.CFPaymentModes> = hashSetOf()

    companion object {
        // Builds a new mutable set on each call, so a caller that changes it never changes what
        // later calls return. Of its seven modes, EMI and WALLET are never produced by b.
        @JvmStatic
        fun a() = hashSetOf(
            CFPaymentComponent.CFPaymentModes.CARD,
            CFPaymentComponent.CFPaymentModes.EMI,
            CFPaymentComponent.CFPaymentModes.UPI,
            CFPaymentComponent.CFPaymentModes.NB,
            CFPaymentComponent.CFPaymentModes.WALLET,
            CFPaymentComponent.CFPaymentModes.PAY_LATER,
            CFPaymentComponent.CFPaymentModes.PAYPAL
        )

        // Parts go to f.valueOf exactly as split, with no trimming. Example: "cc,dc,upi," gives
        // cc, dc and upi, and both cc and dc map to CARD, so the result is {CARD, UPI}. A text of
        // only commas leaves no parts and returns a().
        @JvmStatic
        fun b(enabledPaymentModes: String?): HashSet<CFPaymentComponent.CFPaymentModes> {
            if (enabledPaymentModes.isNullOrBlank()) return a()

            // Trailing empty parts are dropped, as String.split does in Java
            val paymentModes = enabledPaymentModes.split(",").dropLastWhile { it.isEmpty() }.ifEmpty { return a() }
            val result = hashSetOf<CFPaymentComponent.CFPaymentModes>()
            for (mode in paymentModes) {
                try {
                    val modeStringEnum = f.valueOf(mode)
                    val cfPaymentModes = when (modeStringEnum) {
                        f.cc,
                        f.ccc,
                        f.dc,
                        f.ppc
                        -> CFPaymentComponent.CFPaymentModes.CARD
                        f.nb -> CFPaymentComponent.CFPaymentModes.NB
                        f.upi -> CFPaymentComponent.CFPaymentModes.UPI
                        f.paylater -> CFPaymentComponent.CFPaymentModes.PAY_LATER
                        f.paypal -> CFPaymentComponent.CFPaymentModes.PAYPAL
                        else -> null
                    }
                    // A part that maps to no mode gives null and adds nothing, so a list of only
                    // such parts returns an empty set, not a().
                    cfPaymentModes?.let { result.add(it) }
                } catch (e: Exception) {
                    // A failing part is logged under EnabledModes and skipped, and the remaining
                    // parts are still read.
                    com.cashfree.pg.base.logger.a.c().b("EnabledModes", e.message)

                }
            }
            return result
        }
    }
}
