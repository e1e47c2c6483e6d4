/*
 * Lets a signed-in user file a support ticket with a title, a description and an optional gallery
 * photo, and lists the user's earlier tickets. onCreate wires the form and loads ads when the
 * stored app setting allows. It then shows a loading dialog and requests the ticket list
 * asynchronously through UserQueryCallback. Tapping submit or a listed ticket records the choice
 * in mode and shows an interstitial; the real work happens in onClosed, which either opens the
 * chosen ticket or validates the form and sends it through TicketCreateCallback. The picked photo
 * lives only as the Base64 string in encodedImage until submission.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Adapters.CustomerQueryAdapter
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryCategory
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryItem
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements QueryClickListener so the ticket adapter can report taps, and AdCloseListener so it
 * can be passed to InterstitialAds, whose onClosed callback resumes the pending action.
 */
class CustomerSupportActivity_PGA : AppCompatActivity(),
    CustomerQueryAdapter.QueryClickListener, AdCloseListener {

    /**
     * Used only in onClosed, to turn the selected UserQueryItem into a JSON string extra.
     */
    val gson = Gson()

    // Constants
    companion object {

        // Value of mode meaning "submit the form"; onQueryClick uses the literal 1 for "open the
        // selected ticket".
        const val DEFAULT_MODE = 0

    }

    /**
     * Set by onQueryClick and read by onClosed when mode is 1; while it is null, onClosed opens
     * nothing.
     */
    var selectedQuery : UserQueryItem? = null
    val categories = ArrayList<UserQueryCategory>()
    val queries = ArrayList<UserQueryItem>()

    // Variables
    var mode = DEFAULT_MODE
    /**
     * Mirrors the current description length for the counter and is updated on every text change.
     */
    var descriptionLength = 0
    /**
     * Sent as category_id; while it is null, Kotlin's toString() sends the four-character text
     * "null".
     */
    var categoryId: Int? = null
    /**
     * Null until a gallery pick succeeds; it then holds the JPEG bytes as Base64, which with
     * Base64.DEFAULT includes line breaks.
     */
    var encodedImage: String? = null
    var queryAdapter: CustomerQueryAdapter? = null

    // UI Components
    var loadingDialog: ProgressDialog? = null
    /**
     * Created lazily by showSendingDialog and reused on later submits; in this class only
     * onDestroy dismisses it.
     */
    var sendingDialog: ProgressDialog? = null
    lateinit var rootView: ConstraintLayout
    lateinit var categorySpinner: Spinner
    lateinit var maxLengthView: TextView
    lateinit var hideView: LinearLayout
    lateinit var titleInput: EditText
    lateinit var descriptionInput: EditText
    lateinit var uploadButton: ConstraintLayout
    lateinit var submitButton: ConstraintLayout
    lateinit var backButton: ImageView
    lateinit var imageLayout: RelativeLayout
    lateinit var selectedImage: ImageView
    lateinit var closeButton: ImageView
    lateinit var imageTagButton: ImageView
    lateinit var ticketRecyclerView: RecyclerView
    lateinit var listTextView: TextView

    val logTag = "AdminCustomerSupportActivity"

    /**
     * Records the tapped ticket and switches to mode 1 before showing the ad, because onClosed
     * decides what to do from these two fields.
     */
    override fun onQueryClick(selectedQuery: UserQueryItem) {
        this.selectedQuery = selectedQuery
        mode = 1
        InterstitialAds.showInterstitial(this@CustomerSupportActivity_PGA, this@CustomerSupportActivity_PGA)
    }

    /**
     * Handles the gallery result for request code 1001. A cancelled pick, or any result other than
     * RESULT_OK, leaves the previous image state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                val selectedImage = MediaStore.Images.Media.getBitmap(contentResolver, data?.data!!)
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Quality 30 of 100 shrinks the payload later sent as the photo field; the preview
                // below still shows the original image from its URI.
                selectedImage.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream)
                encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(),Base64.DEFAULT)
                if (encodedImage != null) {
                    // Swaps the upload button for the preview layout so only one of them shows.
                    imageLayout.visibility = View.VISIBLE
                    uploadButton.visibility = View.GONE
                    this.selectedImage.setImageURI(data.data)
                }
            } catch (exception: IOException) {
                // An unreadable image is only logged, and encodedImage keeps its previous value.
                exception.printStackTrace()
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pga_customer_support)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)

        // Initialize views
        titleInput = findViewById(R.id.txtTitle)
        descriptionInput = findViewById(R.id.txtDescription)
        uploadButton = findViewById(R.id.btnUpload)
        submitButton = findViewById(R.id.btnGo)
        listTextView = findViewById(R.id.txtList)
        ticketRecyclerView = findViewById(R.id.recyclerViewForTicketList)
        backButton = findViewById(R.id.btnBack)
        categorySpinner = findViewById(R.id.spinnerCategory)
        rootView = findViewById(R.id.rootView)
        maxLengthView = findViewById(R.id.txtMaxLength)
        imageLayout = findViewById(R.id.imageLayout)
        selectedImage = findViewById(R.id.selectedImage)
        closeButton = findViewById(R.id.closeDialog)
        imageTagButton = findViewById(R.id.imageTag)
        hideView = findViewById(R.id.hideView)

        // Set click listeners
        closeButton.setOnClickListener(CustomerSupportClickListener(this, 0))
        // Goes through the dispatcher so any registered back callbacks run.
        backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Submit only records DEFAULT_MODE and shows the ad; validation and sending happen in
        // onClosed.
        submitButton.setOnClickListener {
            mode = DEFAULT_MODE
            InterstitialAds.showInterstitial(this@CustomerSupportActivity_PGA, this@CustomerSupportActivity_PGA)
        }
        // Both the tag icon and the upload button launch the same pick with request code 1001,
        // which onActivityResult checks.
        imageTagButton.setOnClickListener {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, 1001)
        }
        uploadButton.setOnClickListener {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, 1001)
        }

        // Below API 26 both inputs get a fixed 15sp text size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            titleInput.textSize = 15f
            descriptionInput.textSize = 15f
        }

        // Set up description text watcher
        descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Only displays the count: typing "Hello" shows "5/400". This watcher does not cut
            // text past 400.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                descriptionLength = s.length
                maxLengthView.text = "$descriptionLength/400"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Load ads if enabled
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val adsPreferences = SharedPreferencesManager.instance
        // Ads load only when the stored app setting says so; otherwise the ad container hideView
        // is hidden. The chain requires a stored app setting.
        if (adsPreferences?.getAppSetting()?.isIsShowAds()!!) {
            FacebookAdHelper.loadNativeBannerAd(this, findViewById<FrameLayout>(R.id.bannerAdView), hideView)
            try {
                // A failure to load the interstitial is logged and does not stop the screen from
                // loading.
                InterstitialAds.loadInterstitial(this@CustomerSupportActivity_PGA, this@CustomerSupportActivity_PGA)
            } catch (error: Exception) {
                error.printStackTrace()
            }
        } else {
            hideView.visibility = View.GONE
        }

        // Show loading indicator
        showLoadingDialog()

        // app_id and user_key identify the caller; getLoginData()!! requires stored login data.
        val userQueryParams = HashMap<String, String?>()
        userQueryParams["app_id"] = "7"
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val userPreferences = SharedPreferencesManager.instance
        userQueryParams["user_key"] =
            if (userPreferences != null) userPreferences.getLoginData()!!.getUserKey() else null
        // The call is asynchronous, and the non-cancelable loading dialog stays up until
        // dismissLoadingDialog runs.
        RetrofitServiceFactory
            .createPrimaryService()
            .getUserQuery(userQueryParams, AppState.token)
            .enqueue(UserQueryCallback(this@CustomerSupportActivity_PGA))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are dismissed now, as a posted dismissal would run after the window is gone.
        loadingDialog?.dismiss()
        sendingDialog?.dismiss()
    }

    /**
     * Resumes the action chosen before the ad. In mode 1 it passes the selected ticket as JSON
     * under "userQuerySelect" to ViewTickety_PGA. In DEFAULT_MODE it checks the title first, then
     * the description, and for the first empty one shows a red snackbar and stops. Otherwise it
     * shows the sending dialog and posts the ticket.
     */
    override fun onClosed() {
        if (mode == 1) {
            val userQuery = selectedQuery
            if (userQuery != null) {
                val ticketDetails = gson.toJson(userQuery, UserQueryItem::class.java)
                val intent = Intent(this@CustomerSupportActivity_PGA, ViewTickety_PGA::class.java)
                intent.putExtra("userQuerySelect", ticketDetails )
                startActivity(intent)
            }
            return
        }else if (mode == DEFAULT_MODE) {
            // trim { it <= ' ' } strips spaces and control characters at both ends, so "   "
            // counts as empty.
            if(titleInput.text.toString().trim { it <= ' ' }.isEmpty()){
                showSnackbar("Please Enter title ")
                return
            } else if(descriptionInput.text.toString().trim { it <= ' ' }.isEmpty()){
                showSnackbar("Please Enter Description ")
                return
            }else{
                showSendingDialog()
            }

            Log.i(logTag,"goToNextScreen : imagePath :$encodedImage")
            val ticketCreateParams = HashMap<String,String?>()
            ticketCreateParams["app_id"] = "7"
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val preferencesManager = SharedPreferencesManager.instance
            ticketCreateParams["user_key"] =
                if (preferencesManager != null) preferencesManager.getLoginData()!!.getUserKey() else null
            // Title and description are sent untrimmed, as typed.
            ticketCreateParams["title"] = titleInput.text.toString()
            ticketCreateParams["description"] = descriptionInput.text.toString()
            ticketCreateParams["category_id"] = categoryId.toString()
            // orEmpty() sends an empty photo field rather than the text "null" when no image was
            // picked.
            ticketCreateParams["photo"] = encodedImage.orEmpty()
            // The call is asynchronous; TicketCreateCallback receives the activity and handles the
            // response.
            RetrofitServiceFactory.createPrimaryService()
                .createQuery(ticketCreateParams, AppState.token)
                .enqueue(TicketCreateCallback(this@CustomerSupportActivity_PGA))
            return
        }
    }

    // Method to show a Snackbar with a message
    fun showSnackbar(message: String) {
        // Anchored to rootView, with a red background and white text; the soft keyboard for
        // rootView's window is hidden before it shows.
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(applicationContext.resources.getColor(R.color.red))
        snackbar.setTextColor(applicationContext.resources.getColor(R.color.white))

        // Hide the keyboard
        (applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(rootView.windowToken, 0)

        snackbar.show()
    }

    // Show Sending Dialog
    private fun showSendingDialog() {
        // Shows the non-cancelable sending spinner. The first call creates it; if it is already
        // showing, only the message is reset; if it was hidden, it is shown again. It is skipped
        // once the activity is finishing or destroyed, since a dialog cannot attach to a dead
        // window, and any other exception is logged.
        try {
            if (!isDestroyed && !isFinishing) {
                if (sendingDialog == null) {
                    sendingDialog = ProgressDialog(this@CustomerSupportActivity_PGA, R.style.RoundedProgressDialog)
                    sendingDialog?.setMessage(getString(R.string.loading))
                    sendingDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    sendingDialog?.setIndeterminate(true)
                    sendingDialog?.setCancelable(false)
                    sendingDialog?.show()
                } else if (sendingDialog?.isShowing == true) {
                    sendingDialog?.setMessage(getString(R.string.loading))
                } else if (sendingDialog?.isShowing == false) {
                    sendingDialog?.setMessage(getString(R.string.loading))
                    sendingDialog?.show()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // Show Loading Dialog
    private fun showLoadingDialog() {
        // Same three-way logic as showSendingDialog, but for loadingDialog, which covers the
        // ticket list load started in onCreate.
        try {
            if (!isDestroyed && !isFinishing) {
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog(this@CustomerSupportActivity_PGA, R.style.RoundedProgressDialog)
                    loadingDialog?.setMessage(getString(R.string.loading))
                    loadingDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    loadingDialog?.setIndeterminate(true)
                    loadingDialog?.setCancelable(false)
                    loadingDialog?.show()
                } else if (loadingDialog?.isShowing == true) {
                    loadingDialog?.setMessage(getString(R.string.loading))
                } else if (loadingDialog?.isShowing == false) {
                    loadingDialog?.setMessage(getString(R.string.loading))
                    loadingDialog?.show()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // Dismiss the loading dialog
    fun dismissLoadingDialog() {
        // Dismissal is posted to the main looper, so this can be called from any thread; isShowing
        // is checked when the runnable runs, not when it is posted.
        val runnable = object : Runnable {
            override fun run() {
                try {
                    // Check if the loading dialog is initialized and showing before attempting to dismiss it
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val looper = Looper.getMainLooper()
        val handler = Handler(looper)
        handler.post(runnable)
    }
}
