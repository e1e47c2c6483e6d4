/*
 * Shows one support ticket, parsed from JSON in the "userQuerySelect" extra, together with its
 * message thread, and lets the user add text or a photo to it. onCreate fills the header from the
 * parsed item, hides the input bar for tickets that are not open, shows a blocking loading dialog
 * and enqueues a queryMessage request with is_message "0", whose reply goes to
 * TicketSetupCallback. A send reaches onClosed through the ad close listener, which posts
 * is_message "1" with the text and encodedPhoto and passes the reply to TicketMessagesCallback.
 * encodedPhoto is shared state: onActivityResult fills it, while the cancel button and onClosed
 * reset it to empty.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Adapters.ChatMessageAdapter
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryItem
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage.UserQueryMessageItem
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Shows one support ticket and its message thread. Send goes through the interstitial ad: the send
 * button shows it with this activity as the close listener, and onClosed does the actual post.
 */
class ViewTickety_PGA : AppCompatActivity(), AdCloseListener {
    /**
     * Assigned only when a ticket was parsed. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var status: String
    /**
     * Stays null when the extra is missing, because Gson returns null for null input.
     */
    var selectedQuery: UserQueryItem? =
        null
    lateinit var backButton: ImageView
    lateinit var ticketIdView: TextView
    lateinit var categoryView: TextView
    lateinit var statusView: TextView
    lateinit var messageList: RecyclerView
    lateinit var messageInput: EditText
    lateinit var uploadPhotosButton: ImageView
    lateinit var sendButton: ImageView
    lateinit var rootView: RelativeLayout
    lateinit var imageSelectedView: RelativeLayout
    lateinit var selectedImage: ImageView
    lateinit var cancelImageButton: ImageView
    lateinit var bottomLayout: ConstraintLayout
    lateinit var hideView: LinearLayout
    var loadingDialog: ProgressDialog? = null
    var sendingDialog: ProgressDialog? = null
    /**
     * Stays 0 when no ticket was parsed, and 0 is then sent as query_id in both requests.
     */
    var queryId = 0
    /**
     * Holds the picked photo as Base64 JPEG text, or is empty when there is none. onCreate starts
     * it empty, and onClosed treats null the same as empty.
     */
    var encodedPhoto: String? = null
    val messages =
        ArrayList<UserQueryMessageItem>()
    lateinit var messageAdapter: ChatMessageAdapter
    lateinit var gson: Gson

    /**
     * Before showing the red snackbar, this also hides the soft keyboard for rootView's window,
     * passing defaultFlag (0).
     */
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(resources.getColor(R.color.red))
        snackbar.setTextColor(resources.getColor(R.color.white))
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(rootView.windowToken, defaultFlag)
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This value must match the request code that the upload button passes to
        // startActivityForResult.
        val REQUEST_CODE_IMAGE_PICK = 1
        if (requestCode == REQUEST_CODE_IMAGE_PICK) {
            Log.i("AdminViewTicket", "onActivityResult : Enter")
            if (resultCode == RESULT_OK) {
                Log.i("AdminViewTicket", "Selected Image")
                // On RESULT_OK the returned intent is assumed present, and the !! throws if it is
                // null.
                val selectedImageUri: Uri? = data!!.data
                imageSelectedView.visibility = View.VISIBLE
                selectedImage.setImageURI(selectedImageUri)
                try {
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                    val outputStream = ByteArrayOutputStream()
                    // The bitmap is compressed as JPEG at quality 30 out of 100, then
                    // Base64-encoded. The resulting string is what onClosed sends as the photo
                    // field.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream)
                    val byteArray = outputStream.toByteArray()
                    encodedPhoto = Base64.encodeToString(byteArray, Base64.DEFAULT)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // No photo will be sent, so none is shown as picked.
                    imageSelectedView.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_ticket)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)
        gson = Gson()
        // Starts empty rather than null, so the check in onClosed sees no photo until one is
        // picked.
        encodedPhoto = ""
        ticketIdView = findViewById(R.id.txtTicketId)
        categoryView = findViewById(R.id.txtCategory)
        statusView = findViewById(R.id.txtStatus)
        messageInput = findViewById(R.id.inputMessage)
        uploadPhotosButton = findViewById(R.id.uploadPhotos)
        sendButton = findViewById(R.id.btnSend)
        messageList = findViewById(R.id.recyclerViewForMessage)
        rootView = findViewById(R.id.rootView)
        backButton = findViewById(R.id.btnBack)
        imageSelectedView = findViewById(R.id.ImageSelectedView)
        selectedImage = findViewById(R.id.selectedImage)
        cancelImageButton = findViewById(R.id.cancelSelectedImage)
        bottomLayout = findViewById(R.id.bottomLayout)
        hideView = findViewById(R.id.hideView)
        // Below Android 8.0 the category text is reduced to 10sp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            categoryView.textSize = 10f
        }
        backButton.setOnClickListener { onBackPressed() }
        val extras: Intent? = intent
        if (extras != null) {
            val userQuerySelect = extras.getStringExtra("userQuerySelect")
            // If the extra is missing, this gives null. The header then stays unset, status stays
            // uninitialised and queryId stays 0.
            selectedQuery = gson.fromJson(
                userQuerySelect,
                UserQueryItem::class.java
            )
            if (selectedQuery != null) {
                queryId = selectedQuery!!.id
                ticketIdView.text = "View Ticket - " + selectedQuery!!.id
                categoryView.text = "Category : " + selectedQuery!!.categoryName
                // Status codes: 0 is open (green text), 1 is resolved (white), and any other value
                // is closed (red). For example, status 2 shows "Ticket Closed".
                if (selectedQuery!!.status == 0) {
                    statusView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green
                        )
                    )
                    status = "Open"
                } else if (selectedQuery!!.status == 1) {
                    statusView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    status = "Resolved"
                } else {
                    statusView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                    status = "Closed"
                }
                statusView.text = "Ticket $status"
                // Only open tickets accept new messages
                if (selectedQuery!!.status != 0) {
                    bottomLayout.visibility = View.GONE
                }
            }
        }

        if (null == SharedPreferencesManager.instance)
            SharedPreferencesManager.instance =
                SharedPreferencesManager()
        // With ads off, the banner area is hidden and no interstitial is loaded here, though the
        // send button still calls showInterstitial.
        val showAds = SharedPreferencesManager.instance.getAppSetting().isIsShowAds()

        if (showAds) {
            FacebookAdHelper.loadNativeBannerAd(this, findViewById<FrameLayout>(R.id.bannerAdView), hideView)
            try {
                InterstitialAds.loadInterstitial(this, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            hideView.visibility = View.GONE
        }

        cancelImageButton.setOnClickListener {
            imageSelectedView.visibility = View.GONE
            encodedPhoto = ""
        }
        uploadPhotosButton.setOnClickListener {
            val pickIntent = Intent()
            pickIntent.action = Intent.ACTION_GET_CONTENT
            pickIntent.type = "image/*"
            // Request code 1 routes the picker's result into the image branch of onActivityResult.
            startActivityForResult(pickIntent, 1)
        }
        sendButton.setOnClickListener {
            // Nothing is sent here. The message goes out from onClosed once the interstitial
            // reports closing (at once when none is shown), so validation and the request both
            // live there.
            InterstitialAds.showInterstitial(this, this)
        }
        // The dialog is created or shown only while the activity is neither destroyed nor
        // finishing. An existing dialog is reused and shown again if it is hidden. Because it
        // cannot be cancelled, it stays up until dismissLoadingDialog or onDestroy removes it.
        try {
            if (!this.isDestroyed && !this.isFinishing) {
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog(this, R.style.RoundedProgressDialog)
                    loadingDialog!!.setMessage(getString(R.string.loading))
                    loadingDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    loadingDialog!!.isIndeterminate = true
                    loadingDialog!!.setCancelable(false)
                    loadingDialog!!.show()
                } else {
                    if (loadingDialog!!.isShowing)
                        loadingDialog!!.setMessage(getString(R.string.loading))
                    else if (!loadingDialog!!.isShowing) {
                        loadingDialog!!.setMessage(getString(R.string.loading))
                        loadingDialog!!.show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The initial request uses the same queryMessage call as a send, but with is_message "0"
        // and an empty description and photo.
        val params = hashMapOf("app_id" to "7")
        if (null == SharedPreferencesManager.instance)
            SharedPreferencesManager.instance =
                SharedPreferencesManager()
        params.put("user_key", SharedPreferencesManager.instance.getLoginData().getUserKey())
        params.put("is_message", "0")
        params.put("query_id", queryId.toString())
        params.put("description", "")
        params.put("photo", "")

        RetrofitServiceFactory.createPrimaryService()
            .queryMessage(params, AppState.token)
            .enqueue(TicketSetupCallback(this@ViewTickety_PGA))
    }

    /**
     * Both dialogs are dismissed now, as a posted dismissal would run after the window is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendingDialog?.dismiss()
        loadingDialog?.dismiss()
    }

    override fun onClosed() {
        // The check below trims every char <= ' ', so whitespace-only text counts as empty. For
        // example, "  " with no photo shows "Please Enter Details" and sends nothing.
        val message = messageInput.text.toString()
        // A message or a selected photo is required
        if (message.trim { it <= ' ' } == "") {
            val photo: String? = encodedPhoto
            if (photo == null) {
                showSnackbar("Please Enter Details")
                return
            } else if (photo.trim { it <= ' ' } == "") {
                showSnackbar("Please Enter Details")
                return
            }
        }
        try {
            // This uses the same create-or-reuse logic as the loading dialog, but on its own
            // field, which dismissSendingDialog closes separately.
            if (!this.isDestroyed && !this.isFinishing) {
                if (sendingDialog == null) {
                    sendingDialog = ProgressDialog(this, R.style.RoundedProgressDialog)
                    sendingDialog!!.setMessage(getString(R.string.loading))
                    sendingDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    sendingDialog!!.isIndeterminate = true
                    sendingDialog!!.setCancelable(false)
                    sendingDialog!!.show()
                } else {
                    if (sendingDialog!!.isShowing)
                        sendingDialog!!.setMessage(getString(R.string.loading))
                    else if (!sendingDialog!!.isShowing) {
                        sendingDialog!!.setMessage(getString(R.string.loading))
                        sendingDialog!!.show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = hashMapOf("app_id" to "7")
        if (null == SharedPreferencesManager.instance)
            SharedPreferencesManager.instance =
                SharedPreferencesManager()
        params.put("user_key", SharedPreferencesManager.instance.getLoginData().getUserKey())
        params.put("is_message", "1")
        params.put("query_id", queryId.toString())
        params.put("description", message)
        // Text alone is sent with an empty photo, and a photo alone is sent with an empty
        // description.
        params.put("photo", encodedPhoto ?: "")

        RetrofitServiceFactory.createPrimaryService()
            .queryMessage(params, AppState.token)
            .enqueue(TicketMessagesCallback(this@ViewTickety_PGA))
        // The photo and its preview are cleared as soon as the request is enqueued, before any
        // reply arrives. The typed text is not cleared here.
        imageSelectedView.visibility = View.GONE
        encodedPhoto = ""

    }

    /**
     * The dismissal is posted to the main looper, so the method can be called from any thread. The
     * null and isShowing checks make repeated calls do nothing.
     */
    fun dismissSendingDialog() {
        Handler(Looper.getMainLooper()).post {
            if (sendingDialog != null && sendingDialog!!.isShowing) {
                sendingDialog!!.dismiss()
            }
        }
    }

    /**
     * Same pattern as dismissSendingDialog, applied to the dialog shown during onCreate's initial
     * fetch.
     */
    fun dismissLoadingDialog() {
        Handler(Looper.getMainLooper()).post {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
