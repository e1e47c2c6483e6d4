/*
 * Runs a payment inside a WebView by loading an HTML form that posts to the gateway's `/_payment`
 * endpoint and submits itself. `onCreate` reads the plan and customer from the intent and applies
 * the stored merchant key and salt. It then derives a transaction id and a SHA-512 request hash,
 * and loads the form. The WebViewClient watches for the success and failure URLs. On success it
 * registers the plan with the backend, shows a dialog and stores a record; on failure it stores a
 * record under a separate node. Two database listeners keep `successCount` and `failCount`
 * current, and these counts prefix each record key.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_PGA
import com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment
import com.evrafen.matic.blockchain.aiserver.App_Realtime_Database_Response.PaymentRecord
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random

class PayUMoneyActivity_PGA : AppCompatActivity() {
    /**
     * Child count of the failure node, refreshed by the listener in onCreate; 0 until the first
     * snapshot arrives.
     */
    var failCount: Long = 0
    lateinit var webView: WebView
    lateinit var appContext: Context
    @JvmField
    var paymentRecord: PaymentRecord? = null
    var transactionId: String = ""
    var hash:String = ""
    var userPhone: String? = null
    /**
     * Whole-rupee price as a float. Its `toString`, for example "499.0", goes into both the hash
     * and the posted form, so both must come from this same value.
     */
    var amount = 0.0f
    var rupeeAmount = 0
    lateinit var successRef: DatabaseReference
    lateinit var failureRef: DatabaseReference
    var successCount: Long = 0

    /**
     * onCreate overwrites these with the stored settings when they are non-empty; otherwise these
     * literals are hashed and posted.
     */
    var merchantKey = "YOUR_PAYU_MERCHANT_KEY"
    var salt = "YOUR_PAYU_SALT"
    val baseUrl = "https://secure.payu.in"
    var actionUrl : String = ""
    var productInfo: String? = "Basic Plan"
    val firstName = "unknown person"
    var email: String? = "user@mail.example"
    @JvmField
    var planTitle: String? = "Free"
    var planId = 1
    var phone: String? = "9999999999"
    val serviceProvider = "payu_paisa"

    /**
     * Sent as surl/furl. onPageFinished only reacts when a finished URL equals one of these
     * exactly, so an added query string or a trailing slash does not match.
     */
    val successUrl = "https://pay-callback.example/success"
    val failureUrl = "https://pay-callback.example/failure"

    init {
        Handler()
    }

    companion object {
        /**
         * Hashes the platform default encoding of the input and renders each digest byte as two
         * lowercase hex digits, so SHA-256 yields 64 characters and SHA-512 yields 128.
         */
        fun hexDigest( algorithm: String, input: String ) : String {
            val output = StringBuffer()
            val messageDigest: MessageDigest
            try {
                messageDigest = MessageDigest.getInstance(algorithm)
                messageDigest.reset()
                messageDigest.update(input.toByteArray())
                val digest = messageDigest.digest()
                for (aDigest in digest) {
                    // Masking with 0xFF turns a signed byte into 0..255: byte -1 becomes 255,
                    // which gives "ff", and byte 10 gives "a", which is padded to "0a".
                    val hex = Integer.toHexString( 0xFF and aDigest.toInt() )
                    if (hex.length == 1) {
                        output.append("0")
                    }
                    output.append(hex)
                }
            } catch (ignored: NoSuchAlgorithmException) {
            }
            // If the algorithm is unknown the catch leaves the buffer untouched, so the result is
            // the empty string.
            return output.toString()
        }

        /**
         * A companion function that takes the activity explicitly to reach its `successRef` and
         * current `successCount`. It writes nothing unless the purchase-entry setting is on.
         */
        fun saveSuccessPayment(pga: PayUMoneyActivity_PGA, paymentRecord: PaymentRecord) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val paymentDataEnabled = SharedPreferencesManager.instance!!.getAppSetting().isIsShowPurchaseEntryInFirebase()
            if (paymentDataEnabled) {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                val formatteDate = dateFormat.format(Date())
                // The key reads, for example, "(12) Success Rs : 499 : Basic Plan :  PayOld  : "
                // followed by the timestamp. The payment method carries its own spaces, so the key
                // contains double spaces.
                val msg =  StringBuilder("(").append(pga.successCount).append(") ")
                    .append(paymentRecord.status).append(" Rs : ")
                    .append(paymentRecord.amount)
                    .append(" : ").append(paymentRecord.title).append(" : ")
                    .append(paymentRecord.paymentMethod).append(" : ")
                    .append(formatteDate)
                    .toString()
                paymentRecord.recordId = msg
                paymentRecord.timestamp = formatteDate
                // The record is stored under the same string it carries as `recordId`. `setValue`
                // replaces whatever is already at that key.
                pga.successRef.child(msg)
                    .setValue(paymentRecord)
            }
        }
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface", "WrongConstant", "MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, so this call comes before
        // `super.onCreate` and `setContentView`.
        window.requestFeature(Window.FEATURE_PROGRESS)
        super.onCreate(savedInstanceState)
        successRef = FirebaseDatabase.getInstance().getReference("paymentsData_success")
        failureRef = FirebaseDatabase.getInstance().getReference("paymentsData_fail")
        val intent: Intent? = intent
        if (intent != null) {
            // Absent string extras become null, replacing the defaults. A null email or plan title
            // then enters the hash and the form as the text "null".
            email = intent.getStringExtra("email")
            phone = intent.getStringExtra("phone")
            planTitle = intent.getStringExtra("main_title")
            // Missing amount or planId extras default to 0.
            rupeeAmount = intent.getIntExtra("amount", 0)
            planId = intent.getIntExtra("planId", 0)
            // Rounding an integer up to scale 0 leaves it unchanged: 499 stays 499 and becomes
            // 499.0f.
            var bigDecimal= BigDecimal.valueOf(rupeeAmount.toLong()).setScale(0, RoundingMode.UP)
            amount = bigDecimal.toInt().toFloat()
            productInfo = planTitle
        }
        // These listeners stay attached for the life of the activity. Each change to the node
        // replaces the count with the node's current child total.
        successRef.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                successCount = dataSnapshot.childrenCount
            }
            override fun onCancelled(databaseError: DatabaseError) {}
        })
        failureRef.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                failCount = dataSnapshot.childrenCount
                try {
                    // Clear the failure log once it grows past 300 entries
                    if (failCount > 300) {
                        // Deletes every child in the snapshot, not only the oldest, so the failure
                        // node starts over empty.
                        for (dataSnapshot1 in dataSnapshot.children) {
                            dataSnapshot1.ref.removeValue()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onCancelled(databaseError: DatabaseError) {}
        })

        setContentView(R.layout.admin_activity_pay_umoney)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)

        webView = findViewById(R.id.payumoney_webview)
        appContext = applicationContext
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        // `userPhone` is set only for a signed-in user with a non-empty phone number; otherwise
        // the record's phone stays null.
        if (user != null && (user.phoneNumber != null && user.phoneNumber!!.isNotEmpty() ) ) {
            userPhone = user.phoneNumber
        }

        // Any exception while reading the settings, including a null manager hitting `!!`,
        // restores both literals and is reported to Crashlytics.
        try {
            val profile = SharedPreferencesManager.instance!!.getAppSetting()
            if (profile != null && profile.getPayuOldMerchantKey().isNotEmpty()) {
                merchantKey = profile.getPayuOldMerchantKey()
            }
            if (profile != null && profile.getPayuOldSoltKey().isNotEmpty()) {
                salt = profile.getPayuOldSoltKey()
            }
        } catch (e: Exception) {
            merchantKey = "YOUR_PAYU_MERCHANT_KEY"
            salt = "YOUR_PAYU_SALT"
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        // The record is filled here with user and plan data; the callback branches later add
        // status, method and URL before saving it.
        paymentRecord = PaymentRecord()
        var profile = SharedPreferencesManager.instance!!.getAppSetting()
        paymentRecord!!.userId = SharedPreferencesManager.instance!!.getLoginData().getId().toString()
        paymentRecord!!.amount = rupeeAmount.toString()
        paymentRecord!!.title = planTitle
        paymentRecord!!.customerName = SharedPreferencesManager.instance!!.getLoginData().getName()
        paymentRecord!!.customerEmail = SharedPreferencesManager.instance!!.getLoginData().getEmail()
        paymentRecord!!.salt = profile.getPayuOldSoltKey()
        paymentRecord!!.userPhone = userPhone

        try {
            val profile2 = SharedPreferencesManager.instance!!.getAppSetting()
            if (profile2 != null && profile2.getPayuOldMerchantKey().isNotEmpty()) {
                merchantKey = profile2.getPayuOldMerchantKey()
            }
            if (profile2 != null && profile2.getPayuOldSoltKey().isNotEmpty()) {
                salt = profile2.getPayuOldSoltKey()
            }
        } catch (e: Exception) {
            merchantKey = "YOUR_PAYU_MERCHANT_KEY"
            salt = "YOUR_PAYU_SALT"
            e.printStackTrace()
        }

        // Hashes a random int joined with the current epoch seconds and keeps the first 20 of the
        // 64 hex characters as the transaction id.
        transactionId = hexDigest("SHA-256", Random().nextInt().toString() + (System.currentTimeMillis() / 1000L).toString()).substring(0,20)
        // The fields are joined with pipes in the order key, txnid, amount, productinfo,
        // firstname, email, then eleven pipes (ten empty fields) and the salt. The form below
        // posts the same key, txnid, amount, productinfo, firstname and email values.
        hash = hexDigest("SHA-512",
                merchantKey + "|" + transactionId + "|" + amount + "|" + productInfo + "|" + firstName + "|" + email + "|||||||||||" + salt)

        actionUrl = baseUrl + "/_payment"
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (url == successUrl ) {
                    val planParams = HashMap<String, String>()
                    planParams["app_id"] = "7"
                    planParams["plan_id"] = planId.toString()
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = SharedPreferencesManager()
                    }
                    planParams["user_key"] = SharedPreferencesManager.instance!!.getLoginData().getUserKey()
                    // The plan request is asynchronous and its result goes to
                    // PurchaseResponseCallback. The success dialog below does not wait for it.
                    RetrofitServiceFactory.createSecondaryService().addPlan(planParams, AppState.token)
                        .enqueue(PurchaseResponseCallback(this@PayUMoneyActivity_PGA))
                    // Showing a fragment on a finishing or destroyed activity would fail, so the
                    // dialog is skipped in those states.
                    if (!this@PayUMoneyActivity_PGA.isDestroyed && !this@PayUMoneyActivity_PGA.isFinishing) {
                        val fragmentManager: FragmentManager = supportFragmentManager
                        val dialogFragment = PlanAddSuccessDialogFragment()
                        dialogFragment.setStyle(
                            0, android.R.style.Theme_Light_NoTitleBar_Fullscreen
                        )
                        dialogFragment.show(fragmentManager, PlanAddSuccessDialogFragment::class.java.name)
                    }

                    // Wrapped so that an exception while saving the record cannot escape
                    // onPageFinished.
                    try {
                        val paymentRecord = paymentRecord!!
                        paymentRecord.transactionDetails = url
                        paymentRecord.paymentMethod = " PayOld "
                        paymentRecord.status = "Success"
                        saveSuccessPayment(this@PayUMoneyActivity_PGA, paymentRecord)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                else if (url == failureUrl) {
                    // The failure toast still shows even if saving the record throws.
                    try {
                        val paymentRecord = paymentRecord!!
                        paymentRecord.paymentMethod = " PayOld "
                        paymentRecord.status = "Fail"
                        paymentRecord.transactionDetails = url
                        saveFailurePayment(paymentRecord)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@PayUMoneyActivity_PGA, "Failed", Toast.LENGTH_SHORT).show()
                }
                super.onPageFinished(view, url)
            }
            override fun onReceivedError( view: WebView, request: WebResourceRequest, error: WebResourceError ) {
                super.onReceivedError(view, request, error)
                // Uses the application context, so the toast does not depend on this activity's
                // window.
                Toast.makeText(appContext, "Oh no! $error", Toast.LENGTH_SHORT).show()
            }
            override fun onReceivedSslError( view: WebView, handler: SslErrorHandler,
                                            error: SslError ) {
                var message = "The certificate is not yet valid"
                if (error.primaryError == SslError.SSL_DATE_INVALID
                    || error.primaryError == SslError.SSL_EXPIRED
                    || error.primaryError == SslError.SSL_IDMISMATCH
                    || error.primaryError == SslError.SSL_INVALID
                    || error.primaryError == SslError.SSL_NOTYETVALID
                    || error.primaryError == SslError.SSL_UNTRUSTED ) {
                    if (error.primaryError == SslError.SSL_DATE_INVALID) {
                        message = "The date of the certificate is invalid"
                    } else if (error.primaryError == SslError.SSL_INVALID) {
                        message = "A generic error occurred"
                    } else if (error.primaryError == SslError.SSL_EXPIRED) {
                        message ="The certificate has expired"
                    } else if (error.primaryError == SslError.SSL_IDMISMATCH) {
                        message ="Hostname mismatch"
                    } else if (error.primaryError == SslError.SSL_NOTYETVALID) {
                        message ="The certificate is not yet valid"
                    } else if (error.primaryError == SslError.SSL_UNTRUSTED) {
                        message ="The certificate authority is not trusted"
                    }
                }

                val builder =
                    AlertDialog.Builder(this@PayUMoneyActivity_PGA)
                builder.setMessage(message)
                builder.setPositiveButton( "continue",
                        SslProceedListener(handler) )

                val cancelSslErrorListener =
                    SslCancelListener(handler, 2)
                builder.setNegativeButton("cancel", cancelSslErrorListener)
                val dialog = builder.create()
                dialog.show()
            }
            // Returns the default, so the WebView loads every URL itself and the callback URLs
            // reach onPageFinished.
            override fun shouldOverrideUrlLoading( view: WebView, url: String ): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        val webSettings: WebSettings = webView.settings
        webView.visibility = View.VISIBLE
        webSettings.setBuiltInZoomControls(true)
        // No cache plus clearing cache and history means each opening fetches the gateway pages
        // again rather than reusing earlier copies.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.clearHistory()
        webView.clearCache(true)
        // JavaScript must be on for the form's `onload` submit to run; without it the page stays
        // blank.
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.useWideViewPort = false
        webView.settings.loadWithOverviewMode = false
        webView.addJavascriptInterface(PayUMoneyJsBridge(), "PayUMoney")

        // Map to pass all parameters
        val params = HashMap<String, String?>()
        params["key"] = merchantKey
        params["txnid"] = transactionId
        // Must be the same `amount.toString()` used in the hash string, otherwise the two would
        // differ.
        params["amount"] = amount.toString()
        params["productinfo"] = productInfo
        params["firstname"] = firstName
        params["email"] = email
        params["phone"] = phone
        params["surl"] = successUrl
        params["furl"] = failureUrl
        params["hash"] = hash
        params["service_provider"] = serviceProvider

        // Self-submitting form that posts the parameters to the payment page
        val stringBuilder = StringBuilder()
        stringBuilder.append("<html>")
        stringBuilder.append("<head>")
        stringBuilder.append("</head>")
        // `onload` submits form1 as soon as the page loads, so the user never sees this page's own
        // content.
        stringBuilder.append("<body onload='form1.submit()'>")
        stringBuilder.append(
            String.format(
                "<form id='form1' action='%s' method='%s'>", actionUrl, "post"
            )
        )

        for ((key, value) in params) {
            stringBuilder.append(
                String.format(
                    "<input name='%s' type='hidden' value='%s' />", key, TextUtils.htmlEncode(value.toString())
                )
            )
        }
        stringBuilder.append("</form>")
        stringBuilder.append("</body>")
        stringBuilder.append("</html>")
        Log.d("TAG", "webViewClientPost called: $stringBuilder")
        // Loads the form as inline HTML; the POST it submits navigates the WebView to the gateway.
        webView.loadData(stringBuilder.toString(), "text/html", "utf-8")
    }

    /**
     * The toolbar home button opens the same confirmation as back, then still defers to the
     * superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                showCancelDialog()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Builds an intent to PremiumContest_PGA with CLEAR_TOP and hands it to CancelPaymentListener,
     * which runs on "Yes". "No" goes to DismissDialogListener.
     */
    fun showCancelDialog() {
        val toMainPage: Intent = Intent(this, PremiumContest_PGA::class.java)
        toMainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val cancelPaymentListener = CancelPaymentListener(this, toMainPage)
        val builder =
            AlertDialog.Builder(this, R.style.Base_Theme_Material3_Light_Dialog)
        builder.setTitle("Warning")
        builder.setMessage("Do you cancel this transaction?")
        builder.setPositiveButton( "Yes", cancelPaymentListener )
        val dismissDialogListener = DismissDialogListener()
        builder.setNegativeButton("No", dismissDialogListener)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Writes only when both the purchase-entry and fail-purchase settings are on. The key is built
     * like the success key but prefixed with `failCount`.
     */
    fun saveFailurePayment(paymentRecord: PaymentRecord) {
        if(SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val paymentDataEnabled = SharedPreferencesManager.instance!!.getAppSetting().isIsShowPurchaseEntryInFirebase()
        if (paymentDataEnabled) {
            if(SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val paymentFailDataEnabled = SharedPreferencesManager.instance!!.getAppSetting().isIsShowFailPurchase()
            if(paymentFailDataEnabled) {
                Log.i("PayUMoneyActivity", "addPaymentData_fail: $paymentRecord")
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                val formatteDate = dateFormat.format(Date())
                val msg = StringBuilder("(").append(failCount).append(") ").append(paymentRecord.status).append(" Rs : ")
                    .append(paymentRecord.amount).append(" : ")
                    .append(paymentRecord.title)
                    .append(" : ")
                    .append(paymentRecord.paymentMethod)
                    .append(" : ")
                    .append(formatteDate).toString()
                paymentRecord.recordId = msg
                paymentRecord.timestamp = formatteDate
                // The key depends on `failCount`, which the listener can reset after the node is
                // cleared. A repeated count in the same second would therefore overwrite an
                // earlier record.
                failureRef.child(msg).setValue(paymentRecord)
                Log.i("PayUMoneyActivity", "addPaymentData_fail: $paymentRecord")
            }
        }
    }

    /**
     * Does not call super, so back never closes the payment screen directly; leaving goes through
     * the confirmation dialog.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    inner class PayUMoneyJsBridge
}
