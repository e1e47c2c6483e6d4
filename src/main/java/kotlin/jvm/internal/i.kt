/*
 * Builds analytics events, canonicalizes host names and IPv6 literals, keeps a stored device id,
 * and offers small list, clamping and check helpers, all as static members of one companion. For
 * events, b() starts a JSONObject with a timestamp, an SDK version and the current transaction id
 * and merchant key. Each event method adds its own fields and an event_value, then k() passes the
 * JSON text to the analytics logger. Every event method catches Exception, so a failed event is
 * printed and dropped, never thrown. z() checks IP literals through q() and domain names through
 * IDN; the class is also a Gson object constructor that yields empty maps.
 */
package kotlin.jvm.internal

import android.app.Application
import android.content.Context
import com.google.gson.internal.ObjectConstructor
import com.payu.base.models.CardOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.ui.SdkUiInitializer
import java.net.IDN
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class i : ObjectConstructor<Any> {

    /**
     * Each call returns a new empty LinkedHashMap, so a map Gson fills keeps the order in which
     * entries were read and no two results share state.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    companion object {

        /**
         * r() lowers this by one only while it is positive, so r() alone never takes it below
         * zero.
         */
        @JvmField
        var c = 0

        @JvmField
        @Volatile
        var d: com.airbnb.lottie.network.f? = null

        @JvmField
        @Volatile
        var e: com.airbnb.lottie.network.e? = null

        @JvmField
        val f = com.google.android.play.core.appupdate.f("CONDITION_FALSE", 2)

        @JvmStatic
        @Throws(JSONException::class)
        fun a(key: String?, jsonstring: String?): String? {

            // Returns null without parsing when the JSON text is null or empty or the key is
            // empty; once the text is non-empty the key must be non-null, since !! throws on null.
            if (jsonstring == null || jsonstring.isEmpty() || key!!.isEmpty())
                return null
            // Malformed text makes the JSONObject constructor throw JSONException, which this
            // method passes on to its caller.
            val jsonObj = JSONObject(jsonstring)
            var value: String? = null
            // A missing key yields null; getString turns a non-string value into text, e.g.
            // {"mode":5} with key mode gives "5".
            if (jsonObj.has(key))
                value = jsonObj.getString(key)
            return value
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun b(): JSONObject {
            // Base event for every event method here; callers add fields and may overwrite
            // event_key, as d() does, because put replaces an existing key.
            val jsonObject = JSONObject()
            jsonObject.put("event_key", "checkout_pro_sdk_transaction")
            var date: String
            try {
                val d = Date(System.currentTimeMillis())
                // Local time in the pattern yyyy-MM-dd HH:mm:ss; if formatting throws, ts is sent
                // as an empty string instead of dropping the event.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                date = sdf.format(d)
            } catch (e: Exception) {
                e.printStackTrace()
                date = ""
            }
            jsonObject.put("ts", date)
            jsonObject.put("sdk_version", "1.7.5")
            // When apiLayer or its payment params are null this value is null, and JSONObject.put
            // with null removes the key, so txnid and merchant_key are then left out rather than
            // sent as null.
            val txnId = SdkUiInitializer.apiLayer?.payUPaymentParams?.transactionId
            jsonObject.put("txnid", txnId)
            val merchantKey = SdkUiInitializer.apiLayer?.payUPaymentParams?.key
            jsonObject.put("merchant_key", merchantKey)
            return jsonObject
        }

        @JvmStatic
        fun c(
            context: Application,
            paymentType: PaymentType?,
            isValid: Boolean
        ) {
            try {
                val jsonObject = b()
                jsonObject.put("cta_name", "Verify Clicked")
                // Only UPI records is_valid_vpa with the UPI label; every other type, null
                // included, records is_valid_account with the other label.
                if (paymentType == PaymentType.UPI) {
                    jsonObject.put("is_valid_vpa", isValid)
                    jsonObject.put("event_value", "UPI L3 CTA Click")
                } else {
                    jsonObject.put("is_valid_account", isValid)
                    jsonObject.put("event_value", "Olamoney CTA Click")
                }
                k(jsonObject, context)
            } catch (e: Exception) {
                // Any exception, whether from b(), put or the logging in k(), is printed and the
                // event is dropped; the method never throws.
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun d(
            context: Application,
            map: Any?,
            txnStatus: String
        ) {
            try {
                val jsonObject = b()
                // Overwrites the event_key set by b(), so status events carry a key of their own.
                jsonObject.put("event_key", "checkout_pro_txn_status")
                // A map that is null or not a HashMap throws here, and the catch below drops the
                // whole event.
                val confirmationResult = map as HashMap<*, *>
                // An empty map logs only the status; otherwise the fields come from the JSON text
                // stored under payuResponse.
                if (!confirmationResult.isEmpty()) {
                    // A missing or non-String payuResponse becomes null, a() then returns null and
                    // put leaves those keys out; a malformed string makes a() throw and the event
                    // is dropped.
                    val payuResponse = confirmationResult["payuResponse"] as? String
                    jsonObject.put("payment_mode", a("mode", payuResponse))
                    jsonObject.put("bank_code", a("ibibo_code", payuResponse))
                    // error_reason is added only for the status "Payment Failed", compared
                    // ignoring case, so "payment failed" also matches.
                    if (txnStatus.equals("Payment Failed", true)) {
                        jsonObject.put("error_reason", a("field9", payuResponse))
                    }
                }
                jsonObject.put("event_value", txnStatus)
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun e(context: Context, paymentOption: PaymentOption, verificationMode: String?) {
            try {
                val jsonObject = b()
                // Card fields are logged only when the option really is a CardOption; a CARD
                // option of another class gets no card fields and no event_value, but is still
                // logged with the amount fields below.
                if (paymentOption.paymentType == PaymentType.CARD) {
                    val cardOption = paymentOption as? CardOption
                    if (cardOption != null) {
                        jsonObject.put("should_save_card", cardOption.shouldSaveCard)
                        jsonObject.put("card_bin", cardOption.cardBinInfo?.cardScheme?.name)
                        jsonObject.put("is_domestic", cardOption.cardBinInfo?.isDomestic)
                        jsonObject.put("is_saved_card_payment", paymentOption is SavedCardOption)
                        // is_mcp_payment is true when lookupId is non-empty, and only then is
                        // convertedCurrency added as currency_selected.
                        jsonObject.put("is_mcp_payment", cardOption.lookupId.isNotEmpty())
                        if (cardOption.lookupId.isNotEmpty())
                            jsonObject.put("currency_selected", cardOption.convertedCurrency)
                        jsonObject.put("event_value", "Make Card Payment")
                    }
                } else {
                    // bank_code comes from otherParams only when it is a HashMap holding a
                    // non-empty bankCode; a non-String value there throws ClassCastException and
                    // the event is dropped.
                    val otherParams = paymentOption.otherParams as? HashMap<*, *>
                    val bankCode = if (otherParams != null && otherParams.containsKey("bankCode")) otherParams["bankCode"] as String? else null
                    if (!bankCode.isNullOrEmpty())
                        jsonObject.put("bank_code", bankCode)

                    jsonObject.put("bank_name", paymentOption.bankName)
                    jsonObject.put("payment_type", paymentOption.paymentType?.name)
                    if (!verificationMode.isNullOrEmpty())
                        jsonObject.put("verificationMode", verificationMode)
                    jsonObject.put("event_value", "Make Payment")
                }
                // Both branches end here; a null apiLayer leaves txn_amount out and makes
                // is_si_payment false.
                jsonObject.put("txn_amount", SdkUiInitializer.apiLayer?.payUPaymentParams?.amount)
                jsonObject.put("is_si_payment", SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null)
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun f(context: Context, paymentType: PaymentType, cta: String, selectedBankName: String, isOfferApplied: Boolean) {
            try {
                val jsonObject = b()
                // A UPI_INTENT tap with cta "Selected Bank" is logged as an app choice under
                // selected_app; every other case keeps cta and adds selected_bank_name only when
                // it is non-empty.
                if (paymentType == PaymentType.UPI_INTENT && cta == "Selected Bank") {
                    jsonObject.put("cta_name", "Selected UPI App")
                    jsonObject.put("selected_app", selectedBankName)
                } else {
                    jsonObject.put("cta_name", cta)
                    if (selectedBankName.isNotEmpty())
                        jsonObject.put("selected_bank_name", selectedBankName)
                }
                // UPI and UPI_INTENT share one label; any type outside these branches logs an
                // empty event_value.
                val eventValue = when (paymentType) {
                    PaymentType.UPI, PaymentType.UPI_INTENT -> {
                        "UPI L2 CTA Click"
                    }
                    PaymentType.EMI -> {
                        "EMI L2 CTA Click"
                    }
                    PaymentType.WALLET -> {
                        "Wallet L2 CTA Click"
                    }
                    PaymentType.NB -> {
                        "Netbanking L2 CTA Click"
                    }
                    else -> {
                        ""
                    }
                }
                jsonObject.put("event_value", eventValue)
                jsonObject.put("is_offer_applied", isOfferApplied)
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun g(context: Context, message: String) {
            try {
                val jsonObject = b()
                jsonObject.put("error_message", message)
                jsonObject.put("event_value", "Error Occurred")
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun h(context: Context, cta: String, screenName: String?) {
            try {
                val jsonObject = b()
                jsonObject.put("cta_name", cta)
                // A null screenName is put as null, which removes the key, so the event then has
                // no screen_name.
                jsonObject.put("screen_name", screenName)
                jsonObject.put("event_value", "Confirmation Dialog")
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun j(context: Context, cta: String, sectionName: String, isOfferApplied: Boolean) {
            try {
                val jsonObject = b()
                jsonObject.put("cta_name", cta)
                // section_name is added only when non-empty, while cta_name and is_offer_applied
                // are always sent.
                if (sectionName.isNotEmpty())
                    jsonObject.put("section_name", sectionName)
                jsonObject.put("is_offer_applied", isOfferApplied)
                jsonObject.put("event_value", "Checkout L1 CTA Click")
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun k(jsonObject: JSONObject, context: Context) {
            // A new AnalyticsFactory is built for every event, and the cast throws
            // ClassCastException if the class returned is not PayUAnalytics; k() catches nothing,
            // so each caller here wraps it in try/catch.
            val analyticsClass = AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS) as PayUAnalytics
            analyticsClass.log(jsonObject.toString())
        }

        @JvmStatic
        fun l(context: Context, cta: String, isManageCards: Boolean) {
            try {
                val jsonObject = b()
                jsonObject.put("cta_name", cta)
                // isManageCards changes only event_value; cta_name is the same either way.
                if (isManageCards)
                    jsonObject.put("event_value", "Manage Cards CTA Click")
                else
                    jsonObject.put("event_value", "Cards L2 CTA Click")
                k(jsonObject, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Parses the IPv6 literal in input[pos, limit) into its 16 bytes, or returns null if it is malformed.
        @JvmStatic
        fun q(pos: Int, limit: Int, input: String): InetAddress? {
            // Bytes fill from index 0, and a "::" only records where the zeros belong; the gap is
            // filled after the loop, e.g. "::1" first writes 00 01 at bytes 2 and 3, then moves
            // them to bytes 14 and 15.
            val address = ByteArray(16)
            var b = 0
            // compress is the byte index just after "::", or -1 when there is none; groupOffset is
            // where the latest group began, so an IPv4 tail can be reread from there.
            var compress = -1
            var groupOffset = -1
            var i = pos
            while (i < limit) {
                // A ninth group would write past 16 bytes, so the input is rejected.
                if (b == 16) return null
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Only one "::" is allowed.
                    if (compress != -1) return null
                    i += 2
                    // b skips two bytes for the "::" itself, and a "::" at the very end leaves no
                    // group to read.
                    b += 2
                    compress = b
                    if (i == limit) break
                } else if (b != 0) {
                    // After the first group, each group must follow exactly one colon; any other
                    // character except a dot rejects the input.
                    if (input.startsWith(":", i)) {
                        i++
                    } else if (input.startsWith(".", i)) {
                        // Embedded IPv4 part: four dotted decimal bytes written over the last group.
                        val addressOffset = b - 2
                        var ipv4Byte = addressOffset
                        var ipv4Pos = groupOffset
                        var ipv4Valid = false
                        ipv4Loop@ while (true) {
                            if (ipv4Pos >= limit) {
                                // Valid only when exactly four bytes were read by the time the
                                // input ends.
                                ipv4Valid = ipv4Byte == addressOffset + 4
                                break
                            }
                            // Going past byte 16, or any character other than a dot between bytes,
                            // makes the IPv4 part invalid.
                            if (ipv4Byte == 16) break
                            if (ipv4Byte != addressOffset) {
                                if (input[ipv4Pos] != '.') break
                                ipv4Pos++
                            }
                            var value = 0
                            var digitPos = ipv4Pos
                            while (digitPos < limit) {
                                val ch = input[digitPos]
                                if (ch < '0' || ch > '9') break
                                // Leading zeros are rejected.
                                if (value == 0 && ipv4Pos != digitPos) break@ipv4Loop
                                value = value * 10 + (ch - '0')
                                if (value > 255) break@ipv4Loop
                                digitPos++
                            }
                            // A byte with no digits, as in "1..2.3", makes the IPv4 part invalid.
                            if (digitPos - ipv4Pos == 0) break
                            address[ipv4Byte] = value.toByte()
                            ipv4Byte++
                            ipv4Pos = digitPos
                        }
                        if (!ipv4Valid) return null
                        // Two more bytes are counted beyond the reread group, four in all, and the
                        // IPv4 part must end the address, so the loop stops here.
                        b += 2
                        break
                    } else {
                        return null
                    }
                }
                groupOffset = i
                var value = 0
                while (i < limit) {
                    // Each character adds four bits to the group value, and a lookup result of -1
                    // ends the group.
                    val hexDigit = okhttp3.internal.c.p(input[i])
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // A group must have one to four digits, so "12345" is rejected; its value is
                // stored high byte first.
                if (groupLength == 0 || groupLength > 4) return null
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }
            // Fewer than 16 bytes are valid only when a "::" can absorb the gap.
            if (b != 16) {
                if (compress == -1) return null
                // Expand "::" by moving the trailing groups to the end and zero-filling the gap.
                val tailLength = b - compress
                System.arraycopy(address, compress, address, 16 - tailLength, tailLength)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            // For an IPv4-mapped address getByAddress returns an Inet4Address with four bytes,
            // which z() handles separately.
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun r() {
            // At zero the call does nothing.
            if (c > 0) {
                --c
            }
        }

        // Returns the anonymous app device id, creating and storing it on first use.
        @JvmStatic
        fun s(context: Context): String {
            // The unlocked check avoids locking once a value exists, and the repeat check under
            // the j.c() lock keeps two threads from both creating an id.
            if (com.facebook.appevents.j.a() == null) {
                synchronized(com.facebook.appevents.j.c()) {
                    if (com.facebook.appevents.j.a() == null) {
                        // The saved id is read first from private preferences (mode 0); it is null
                        // when nothing was ever saved.
                        val storedGuid = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // Each write to j.g is skipped when crashshield a.b returns true for class
                        // j, and a Throwable from the write goes to a.a instead of propagating.
                        if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.j::class.java)) {
                            try {
                                com.facebook.appevents.j.g = storedGuid
                            } catch (e1: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.j::class.java, e1)
                            }
                        }
                        // A new id is made from a random UUID only when j.a() is still null after
                        // the load, then saved so later calls and restarts reuse it.
                        if (com.facebook.appevents.j.a() == null) {
                            val newGuid = j.d(UUID.randomUUID(), "XZ")
                            if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.j::class.java)) {
                                try {
                                    com.facebook.appevents.j.g = newGuid
                                } catch (e1: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.j::class.java, e1)
                                }
                            }
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("anonymousAppDeviceGUID", com.facebook.appevents.j.a()).apply()
                        }
                    }
                }
            }
            // checkNotNull throws IllegalStateException if j.a() is still null, for example when
            // both writes were skipped.
            return checkNotNull(com.facebook.appevents.j.a())
        }

        @JvmStatic
        fun v(vararg elements: Any?): List<Any?> {
            // The list wraps the vararg array instead of copying it; with no arguments the shared
            // empty list is returned.
            return if (elements.size > 0) elements.asList() else emptyList()
        }

        @JvmStatic
        fun w(list: List<Any?>): List<Any?> {
            // Zero and one element become immutable lists; a longer list is returned as is, not
            // copied.
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list[0])
                else -> list
            }
        }

        // Returns the canonical form of a host name or IP literal, or null if it is invalid.
        @JvmStatic
        fun z(host: String): String? {
            // A colon marks an IP literal, bracketed or not; anything else is handled as a domain
            // name.
            if (host.contains(":")) {
                // Brackets are stripped by parsing only the range inside them, e.g. "[::1]" parses
                // positions 1 up to 4.
                val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                    q(1, host.length - 1, host)
                } else {
                    q(0, host.length, host)
                }
                if (inetAddress == null) return null
                val bytes = inetAddress.address
                if (bytes.size == 16) {
                    // Find the longest run of at least two zero groups to shorten as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    // Example: 1:0:0:0:0:0:0:2 has one zero run from byte 2 to byte 14, length 12,
                    // and prints as "1::2".
                    var i = 0
                    while (i < bytes.size) {
                        var runEnd = i
                        // Zeros are checked two bytes at a time, and after each run the scan skips
                        // the non-zero group that ended it.
                        while (runEnd < 16 && bytes[runEnd].toInt() == 0 && bytes[runEnd + 1].toInt() == 0) {
                            runEnd += 2
                        }
                        val runLength = runEnd - i
                        // Because the comparison is strict, the earlier of two equal runs wins; a
                        // lone zero group (length 2) is printed as "0".
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = i
                            longestRunLength = runLength
                        }
                        i = runEnd + 2
                    }
                    val result = okio.Buffer()
                    var index = 0
                    while (index < bytes.size) {
                        // This colon plus the one written before the next group form "::"; a run
                        // reaching byte 16 needs a second colon here, e.g. "1::", while a leading
                        // run gives "::1".
                        if (index == longestRunOffset) {
                            result.writeByte(':'.code)
                            index += longestRunLength
                            if (index == 16) result.writeByte(':'.code)
                        } else {
                            if (index > 0) result.writeByte(':'.code)
                            val group = (bytes[index].toInt() and 0xff) shl 8 or (bytes[index + 1].toInt() and 0xff)
                            // Groups are written in hex without leading zeros, e.g. 0x00ab becomes
                            // "ab".
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            index += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (bytes.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return inetAddress.hostAddress
            }
            try {
                // IDN.toASCII converts Unicode labels to ASCII and throws IllegalArgumentException
                // on an invalid name, which returns null; "Host.Name" becomes "host.name".
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) return null
                // Reject control characters, DEL and URL delimiters.
                for (index in 0 until result.length) {
                    val ch = result[index]
                    if (ch <= '\u001f' || ch >= '\u007f' || " #%/:?@[\\]".indexOf(ch) != -1) {
                        return null
                    }
                }
                return result
            } catch (e1: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun m(vararg elements: Any?): ArrayList<Any?> {
            // The result is always a new ArrayList, so callers can change it without touching the
            // argument array.
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun n(text: String): ByteArray {
            return text.toByteArray(Charsets.UTF_8)
        }

        @JvmStatic
        fun o(condition: Boolean) {
            if (!condition) {
                // Thrown with no message, so callers learn only that the check failed.
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun p(value: Int, min: Int, max: Int): Int {
            // Clamps value to min..max, e.g. p(300, 0, 255) is 255 and p(-5, 0, 255) is 0.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun t(list: List<*>): Int {
            // Last valid index; an empty list gives -1.
            return list.size - 1
        }

        @JvmStatic
        fun u(text: String?): Boolean {
            // trim drops every character at or below a space, so null, "" and " \t\n" all count as
            // blank.
            return text == null || text.trim { it <= ' ' }.length == 0
        }

        @JvmStatic
        fun x() {
            // Always throws, so nothing after a call to it runs.
            throw ArithmeticException("Index overflow has happened.")
        }

        // Rethrows the exception carried by a failure value.
        @JvmStatic
        fun y(value: Any?) {
            // Any other value, null included, returns normally.
            if (value is kotlin.g.a) {
                throw value.c
            }
        }
    }
}
