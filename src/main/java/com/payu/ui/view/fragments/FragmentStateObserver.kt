/*
 * Applies values from an androidx Observer stream to a CardFragment's views, with the integer kind
 * fixed at construction choosing which branch of onChanged runs. One instance therefore serves one
 * stream: a message, overlay fade, optional views, input clearing, popup and touch handling, card
 * scheme image, saved card name, a trigger, CVV length, QR bitmap, email, field highlight or the
 * amount. Shared state lives on the fragment: isHiding and globalLayoutListener persist between
 * calls, so a later false value can undo what an earlier true value set up.
 */
package com.payu.ui.view.fragments

import android.graphics.Bitmap
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.KeyboardLayoutListener
import kotlin.jvm.internal.Ref

/**
 * Observes a value for [fragment]; [kind] selects which UI update is applied.
 */
class FragmentStateObserver(
    val fragment: CardFragment,
    val kind: Int,
) : Observer<Any?> {

    /**
     * Casts value to the type its kind expects; a value of another type, or null where a non-null
     * Boolean or Int is cast, throws ClassCastException or NullPointerException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null or empty message leaves the previous text and the layout's visibility
                // unchanged.
                val text = value as String?
                if (!text.isNullOrEmpty()) {
                    fragment.messageLayout?.visibility = View.VISIBLE
                    fragment.messageTextView?.text = text
                }
            }
            1 -> {
                if (value as Boolean) {
                    fragment.overlayView?.visibility = View.VISIBLE
                    val fadeIn = AlphaAnimation(0f, 1f)
                    fadeIn.interpolator = DecelerateInterpolator()
                    fadeIn.duration = fragment.animationDuration
                    fragment.overlayView?.animation = fadeIn
                } else if (fragment.overlayView?.visibility == View.VISIBLE && !fragment.isHiding) {
                    fragment.isHiding = true
                    val fadeOut = AlphaAnimation(1f, 0f)
                    fadeOut.interpolator = AccelerateInterpolator()
                    fadeOut.duration = fragment.animationDuration
                    fragment.overlayView?.animation = fadeOut
                    // The end of the fade is handed to FadeOutListener, which receives the
                    // fragment.
                    fadeOut.setAnimationListener(FadeOutListener(fragment))
                }
            }
            2 -> {
                if (value as Boolean) {
                    fragment.optionalView?.visibility = View.VISIBLE
                    fragment.optionalSecondView?.visibility = View.VISIBLE
                } else {
                    fragment.optionalView?.visibility = View.GONE
                    fragment.optionalSecondView?.visibility = View.GONE
                }
            }
            3 -> {
                if (value as Boolean) {
                    fragment.inputField?.text?.clear()
                }
            }
            4 -> {
                if (value as Boolean) {
                    val layout = fragment.containerLayout
                    val popup = fragment.popupView
                    val viewTreeObserver = layout?.viewTreeObserver
                    // Filled in by the listener so it can be removed later
                    val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>()
                    // Whatever element holds when the next read happens is what gets stored on the
                    // fragment.
                    listenerRef.element = null
                    viewTreeObserver?.addOnGlobalLayoutListener(
                        KeyboardLayoutListener(listenerRef, layout, popup),
                    )

                    // Kept on the fragment so the false branch of this kind can remove the same
                    // listener from the container's ViewTreeObserver.
                    fragment.globalLayoutListener = listenerRef.element
                    fragment.popupView?.visibility = View.VISIBLE
                    fragment.blockedTouchView?.setOnTouchListener(ViewTouchBlocker)
                    fragment.passThroughTouchView?.setOnTouchListener(ViewTouchPassThrough)
                } else {
                    val listener = fragment.globalLayoutListener
                    val layout = fragment.containerLayout
                    // With no stored listener or no container, removal is skipped, but the popup
                    // is still hidden and both touch listeners are cleared.
                    if (listener != null && layout != null) {
                        layout.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                    }

                    fragment.popupView?.visibility = View.GONE
                    fragment.blockedTouchView?.setOnTouchListener(null)
                    fragment.passThroughTouchView?.setOnTouchListener(null)
                }
            }
            5 -> {
                val scheme = value as CardScheme?
                if (scheme != null) {
                    // The scheme is written into the payment option's bin info first, so the
                    // ImageParam built next carries it.
                    fragment.viewModel?.paymentOption?.cardBinInfo?.cardScheme = scheme

                    val paymentOption = fragment.viewModel?.paymentOption
                    val imageParam = ImageParam(
                        paymentOption,
                        true,
                        R.drawable.payu_cards_placeholder,
                    )
                    // The loaded bitmap arrives through the callback; a null apiLayer skips the
                    // request and the current image stays.
                    SdkUiInitializer.apiLayer
                        ?.getImageForPaymentOption(imageParam) {
                            fragment.cardSchemeImage?.setImageBitmap(it)
                        }
                } else {
                    // A null scheme resets the image to the placeholder.
                    fragment.cardSchemeImage?.setImageResource(R.drawable.payu_cards_placeholder)
                }
            }
            6 -> {
                val savedCardName = value as String?
                if (!savedCardName.isNullOrEmpty()) {
                    fragment.savedCardNameTextView?.text = savedCardName
                }
            }
            7 -> {
                fragment.run {
                    if (value as Boolean) {
                        // triggerData and onTriggered are the fragment's own members, reached
                        // through run.
                        onTriggered(triggerData)
                    }
                }
            }
            8 -> {
                val cvvDigitLimit = value as Int
                // The length filter limits new input but does not shorten text already in the
                // field, so the next step trims it.
                fragment.cvvEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(cvvDigitLimit))

                // For example, a limit of 3 with "1234" entered becomes "123" with the cursor at
                // 3; text exactly 3 long is rewritten unchanged and the cursor moves to its end,
                // while a limit of 0 skips trimming.
                if (cvvDigitLimit > 0 && fragment.cvvEditText?.text?.length!! >= cvvDigitLimit) {
                    val currentText = fragment.cvvEditText?.text?.toString()
                    fragment.cvvEditText?.setText(currentText?.substring(0, cvvDigitLimit))
                    fragment.cvvEditText?.setSelection(cvvDigitLimit)
                }
            }
            9 -> {
                // A null bitmap is passed straight through and clears the image; kind 10 likewise
                // sets a null email as the text.
                val qrCodeBitmap = value as Bitmap?
                fragment.qrCodeImageView?.setImageBitmap(qrCodeBitmap)
            }
            10 -> {
                val emailId = value as String?
                fragment.emailTextView?.text = emailId
            }
            11 -> {
                // Only true is handled; false leaves the highlight and label color as they are.
                if (value as Boolean) {
                    fragment.editTextContainer?.setBackgroundResource(
                        R.drawable.payu_rounded_corner_image_for_edittext_highlighted,
                    )
                    // The label color needs a context, so it is skipped when the fragment has
                    // none, while the background is still changed.
                    if (fragment.context != null) {
                        fragment.editTextLabel?.setTextColor(
                            ContextCompat.getColor(
                                fragment.context!!,
                                R.color.payu_color_0d1b2e,
                            ),
                        )
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 11 lands here and stores the value, possibly null, as the
                // fragment's amount.
                value as Double?
                fragment.amount = value
            }
        }
    }
}
