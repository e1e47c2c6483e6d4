/*
 * Shows a bottom sheet that lists the quick payment options from CheckoutData as a single-choice
 * list and hands the chosen option to the hosting checkout activity. onCreate records in
 * PreferenceStore that the sheet was shown, then wires the views and builds a QuickPaymentAdapter.
 * Its SelectionListener copies the chosen PaymentOption into a PaymentSelection, stores it in the
 * pay button's tag and enables the button. The adapter selects row 0 on its first bind, so the
 * button becomes usable once the list draws. Pay and "show others" taps go to CheckoutHost, and
 * all colours come from CFTheme strings.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.ui.R
import com.cashfree.pg.ui.api.view.CFNetworkImageView
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.CheckoutData
import com.cashfree.pg.ui.hidden.checkout.PaymentSelection
import com.cashfree.pg.ui.hidden.checkout.subview.ThemeApplier
import com.cashfree.pg.ui.hidden.network.response.models.config.ConfigResponse
import com.cashfree.pg.ui.hidden.persistence.preferences.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import java.util.Locale
import java.util.regex.Pattern

/**
 * The checkout activity is passed twice: the first argument is the dialog's context, and the
 * second becomes the CheckoutHost that receives taps.
 */
class QuickCheckoutSheet(
    activity: CashfreeNativeCheckoutActivity,
    val paymentData: CheckoutData,
    val config: ConfigResponse,
    val theme: CFTheme,
    checkoutActivity: CashfreeNativeCheckoutActivity
) : BottomSheetDialog(activity, R.style.CFBottomSheetDialog) {

    /**
     * This assignment compiles only because CashfreeNativeCheckoutActivity implements
     * CheckoutHost, and the sheet reports user actions only through this interface.
     */
    val host: CheckoutHost = checkoutActivity

    /**
     * These are assigned in onCreate after setContentView, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentList: RecyclerView
    lateinit var titleView: TextView

    lateinit var messageView: TextView
    lateinit var showOthersView: TextView
    lateinit var payButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is set, so the flag is stored as the string "true" even if
        // the view setup below fails.
        PreferenceStore.instance.put("quick_checkout_shown", true.toString())
        setContentView(R.layout.cf_dialog_quick_checkout)

        // The !! asserts that the layout contains each id, so a missing view fails here with a
        // NullPointerException.
        paymentList = findViewById<RecyclerView>(R.id.rv_quick_checkout)!!
        showOthersView = findViewById<TextView>(R.id.tv_show_others)!!
        payButton = findViewById<MaterialButton>(R.id.btn_pay)!!
        titleView = findViewById<TextView>(R.id.tv_quick_title)!!
        messageView = findViewById<TextView>(R.id.tv_quick_message)!!

        // The button stays disabled until the SelectionListener fires, so the pay click handler
        // always finds a PaymentSelection in the tag.
        payButton.isEnabled = false

        paymentList.layoutManager = LinearLayoutManager(context)

        val paymentAdapter = QuickPaymentAdapter(
            theme,
            paymentData,
            SelectionListener { option ->
                val selectedView = PaymentSelection(option.paymentMode).apply {
                    // Only these four fields are copied from the PaymentOption, along with the
                    // payment mode passed to the constructor.
                    paymentTitle = option.paymentTitle
                    bankCode = option.bankCode
                    phoneNumber = option.phoneNumber
                    paymentCode = option.paymentCode
                }
                // The tag is the only place the sheet keeps the current choice, and each new
                // selection replaces it.
                payButton.tag = selectedView
                payButton.isEnabled = true
            }
        )
        // This must be set before the adapter is attached, because the first bind of row 0 reads
        // it and reports that option to the listener.
        paymentAdapter.autoSelectFirst = true
        paymentList.adapter = paymentAdapter

        ThemeApplier.applyButtonTheme(payButton, config, theme)
        //style text
        val primaryColor = Color.parseColor(theme.primaryTextColor)
        val secondaryColor = Color.parseColor(theme.navigationBarBackgroundColor)

        // ColorStateList uses the first state set that matches, so enabled views get the theme
        // colour and disabled ones (negated state_enabled) get gray.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(primaryColor, Color.GRAY)
        val colorsB = intArrayOf(secondaryColor, Color.GRAY)
        val primaryColorState = ColorStateList(states, colors)
        val secondaryColorState = ColorStateList(states, colorsB)

        showOthersView.setTextColor(secondaryColorState)
        titleView.setTextColor(primaryColorState)
        messageView.setTextColor(primaryColorState)

        // Styling the divider
        val divider = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.cf_quick_checkout_divider,
            context.theme
        )
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        if (divider != null) {
            decoration.setDrawable(divider)
        }
        paymentList.addItemDecoration(decoration)

        showOthersView.setOnClickListener {
            host.onShowOtherModes()
        }
        payButton.setOnClickListener {
            // The cast holds because the button is enabled only after the listener has stored a
            // PaymentSelection in the tag.
            val selection = payButton.tag as PaymentSelection
            host.onQuickCheckoutPay(selection)
        }
    }

    /**
     * The checkout activity implements these callbacks: one leaves the quick list for the other
     * payment modes, and one pays with the chosen option.
     */
    interface CheckoutHost {
        fun onShowOtherModes()
        fun onQuickCheckoutPay(selection: PaymentSelection)
    }

    fun interface SelectionListener {
        fun onSelected(option: CheckoutData.PaymentOption)
    }

    /**
     * This lets the adapter uncheck every bound row when another row is clicked, without depending
     * on the holder class.
     */
    interface Deselectable {
        fun deselect()
    }

    class QuickPaymentAdapter(
        val theme: CFTheme,
        paymentData: CheckoutData,
        val clickListener: SelectionListener,
    ) : RecyclerView.Adapter<QuickPaymentAdapter.QuickPaymentViewHolder>() {

        val items = paymentData.paymentOptions
        var autoSelectFirst = false
        /**
         * Each holder is added here when it is bound, and because this is a set, rebinding a
         * recycled holder does not add it twice.
         */
        val boundHolders = HashSet<Deselectable>()
        /** The option last reported to clickListener; a rebound row is checked only if it holds it. */
        var selectedOption: CheckoutData.PaymentOption? = null


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): QuickPaymentViewHolder {
            // Inflating with a null parent means the row root's layout_* attributes are not
            // applied, and the lint warning for this is suppressed.
            @SuppressLint("InflateParams")
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.cf_dialog_item_quick_payment_mode,
                null
            )
            return QuickPaymentViewHolder(view, theme)
        }

        override fun onBindViewHolder(holder: QuickPaymentViewHolder, position: Int) {
            val model = items[position]

            // A number is masked as its first two characters, five X's, then the characters at
            // indices 7 to 9: "9876543210" becomes "98XXXXX210".
            if (!model.phoneNumber.isNullOrEmpty()) {
                holder.numberView.text = model.phoneNumber?.substring(0, 2) + "XXXXX" + model.phoneNumber?.substring(7, 10)
                holder.numberView.visibility = View.VISIBLE
            } else if (model.paymentMode === PaymentMode.UPI_COLLECT) {
                var text = model.paymentCode
                // The VPA is split at "@", and a handle longer than 11 characters keeps only its
                // first and last four: "abcdefghijkl@bank" shows as "abcd...ijkl@bank", while
                // "short@bank" shows unchanged.
                val splitVpa: Array<String> = Pattern.compile("@").split(text)
                if (splitVpa.isNotEmpty()) {
                    if (splitVpa[0].length > 11) {
                        text =
                            ("" + splitVpa[0].substring(0, 4) + "..."
                                    + splitVpa[0].substring(splitVpa[0].length - 4))
                    } else {
                        text = "" + splitVpa[0]
                    }
                    if (splitVpa.size > 1) {
                        text += "@" + splitVpa[1]
                    }
                }
                holder.numberView.text = text
                holder.numberView.visibility = View.VISIBLE
            } else {
                holder.numberView.visibility = View.GONE
            }
            // A UPI collect row shows the UPI title in the name line and hides the mode line,
            // while other modes show the mode title above the option's own title.
            if (model.paymentMode === PaymentMode.UPI_COLLECT) {
                holder.modeView.visibility = View.GONE
                holder.nameView.text = holder.getTitleForMode(model.paymentMode)
            } else {
                holder.modeView.visibility = View.VISIBLE
                holder.modeView.text = holder.getTitleForMode(model.paymentMode)
                holder.nameView.text = model.paymentTitle
            }
            if (model.paymentMode === PaymentMode.UPI_INTENT) {
                if (model.encodedIcon != null) {
                    // A UPI intent row gets its icon inline as Base64 image bytes rather than from
                    // a URL, and no image is set here when encodedIcon is null.
                    val bytes = Base64.decode(model.encodedIcon, Base64.NO_WRAP)
                    val decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    holder.appImage.setImageBitmap(decodedByte)
                }
            } else {
                // Other modes load iconUrl with a fallback drawable chosen by mode and tinted in
                // the navigation bar colour, and unknown modes reuse the UPI icon.
                val primaryColor = Color.parseColor(holder.theme.navigationBarBackgroundColor)

                // Load icon based on mode
                val fallbackDrawable = when (model.paymentMode) {
                    PaymentMode.UPI_COLLECT -> ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.cf_ic_upi,
                        null
                    )

                    PaymentMode.WALLET -> ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.cf_ic_wallet,
                        null
                    )

                    PaymentMode.PAY_LATER -> ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.cf_ic_pay_later,
                        null
                    )

                    PaymentMode.NET_BANKING -> ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.cf_ic_bank_placeholder,
                        null
                    )

                    else -> ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.cf_ic_upi,
                        null
                    )
                }

                // Apply theme color to fallback drawable
                fallbackDrawable?.let { drawable ->
                    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(primaryColor))
                }

                holder.appImage.loadUrl(model.iconUrl, fallbackDrawable)
            }
            // A recycled holder may still be checked from an earlier row, so every bind resets the
            // check state by comparing the model with selectedOption using ==.
            holder.radioButton.isChecked = model == selectedOption
            // autoSelectFirst is reset once row 0 is selected, so later rebinds keep the user's choice.
            if (autoSelectFirst && position == 0) {
                // The flag is cleared before notifying, so later rebinds of row 0 do not select it
                // again or override the user's choice.
                autoSelectFirst = false
                selectedOption = model
                holder.radioButton.isChecked = true
                clickListener.onSelected(model)
            }
            holder.container.setOnClickListener {
                // Make sure only 1 card is selected at a time
                for (viewHolder in boundHolders) {
                    // Every bound row is unchecked, including the clicked one, before the clicked
                    // row is checked, so at most one radio shows as checked.
                    viewHolder.deselect()
                }
                selectedOption = model
                holder.radioButton.isChecked = true
                clickListener.onSelected(model)
            }

            boundHolders.add(holder)
        }

        override fun onViewDetachedFromWindow(holder: QuickPaymentViewHolder) {
            super.onViewDetachedFromWindow(holder)
        }

        override fun getItemCount() = items.size

        /**
         * The row holder tints its texts and radio from the theme once, when it is created, and
         * maps payment modes to display titles.
         */
        class QuickPaymentViewHolder(view: View, val theme: CFTheme) : RecyclerView.ViewHolder(view), Deselectable {

            val appImage = view.findViewById<CFNetworkImageView>(R.id.app_img)
            val nameView = view.findViewById<TextView>(R.id.app_name)
            val numberView = view.findViewById<TextView>(R.id.tv_payment_no)
            val modeView = view.findViewById<TextView>(R.id.app_mode)
            val container = view.findViewById<RelativeLayout>(R.id.quick_checkout_app)
            val radioButton = view.findViewById<AppCompatRadioButton>(R.id.rb_quick_checkout)


            init {
                val primaryColor = Color.parseColor(theme.primaryTextColor)
                val secondaryColor = Color.parseColor(theme.navigationBarBackgroundColor)
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )
                val colors =
                    intArrayOf(secondaryColor, Color.GRAY) // checked → navigation bar colour, unchecked → gray
                nameView.setTextColor(primaryColor)
                numberView.setTextColor(primaryColor)
                modeView.setTextColor(primaryColor)
                val checkboxColorStateList = ColorStateList(states, colors)
                radioButton.supportButtonTintList = checkboxColorStateList
            }

            /**
             * UPI titles are upper-cased with Locale.ROOT so the result does not depend on the
             * device locale, and modes without their own case fall back to the UPI title.
             */
            fun getTitleForMode(mode: PaymentMode): String {
                return when (mode) {
                    PaymentMode.UPI_COLLECT, PaymentMode.UPI_INTENT -> itemView.resources.getString(R.string.cf_title_upi)
                        .uppercase(Locale.ROOT)

                    PaymentMode.WALLET -> itemView.resources.getString(R.string.cf_title_wallet)
                    PaymentMode.PAY_LATER -> itemView.resources.getString(R.string.cf_title_pay_later)
                    PaymentMode.NET_BANKING -> itemView.resources.getString(R.string.cf_title_nb)
                    else -> itemView.resources.getString(R.string.cf_title_upi)
                        .uppercase(Locale.ROOT)
                }
            }

            /**
             * This only clears the radio, and the adapter's selectedOption is left for the click
             * handler to replace.
             */
            override fun deselect() {
                radioButton.isChecked = false
            }
        }
    }
}
