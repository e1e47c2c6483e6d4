package com.evrafen.matic.blockchain.aiserver.App_Adapters

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage.UserQueryMessageItem
import com.evrafen.matic.blockchain.aiserver.R

class ChatMessageAdapter(ticketActivity: ViewTickety_PGA, messages: ArrayList<UserQueryMessageItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Displays the messages of a ticket, with separate layouts for admin and user messages.
     */
    @JvmField
    val activity: Activity = ticketActivity
    val messages = messages

    val adminViewType = 1

    /** Ticket pictures are served by the primary server's host under /images/. */
    val imageBase: String
        get() = java.net.URI(AppState.baseUrl).resolve("/images/").toString()
    /**
     * Returns 0 for user messages (isAdmin == 0) and [adminViewType] for all others.
     */
    override fun getItemViewType(position: Int): Int {
        // A missing isAdmin is treated as an admin message. Only an explicit 0 gets the user
        // layout.
        return if (messages[position].isAdmin == null) {
            adminViewType
        } else {
            if (messages[position].isAdmin==0) {
                0
            } else {
                adminViewType
            }
        }
    }


    inner class UserMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var messageText: TextView = itemView.findViewById(R.id.txtUserText)
        var messageImage: ImageView = itemView.findViewById(R.id.imgMessage_User)
        var messageCard: CardView = itemView.findViewById(R.id.cardView_User)
        var messageLayout: ConstraintLayout = itemView.findViewById(R.id.layout_Text)
    }

    inner class AdminMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var messageText: TextView = itemView.findViewById(R.id.txtAdminText)
        var messageImage: ImageView = itemView.findViewById(R.id.imgMessage_Admin)
        var messageCard: CardView = itemView.findViewById(R.id.cardView_Admin)
        var messageLayout: ConstraintLayout = itemView.findViewById(R.id.layout_Text)
    }

    /**
     * Binds the text and the optional image of a message.
     *
     * @param holder RecyclerView.ViewHolder the row to bind
     * @param position Int the position of the item in the list
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userMessPGAobj = messages[position]
        // Rows are marked non-recyclable because binding only ever hides the text block or shows
        // the image card and never resets them. A reused holder would otherwise carry a hidden
        // text or a visible card over to another message.
        holder.setIsRecyclable(false)

        when (holder) {

            is UserMessageViewHolder -> {
                // Null, empty and the literal string "null" all count as no text. In each case the
                // text block is hidden.
                if (userMessPGAobj.message != null && userMessPGAobj.message.isNotEmpty() && userMessPGAobj.message != "null") {
                    holder.messageText.text = userMessPGAobj.message
                } else {
                    holder.messageLayout.visibility = View.GONE
                }
                if (userMessPGAobj.photo != null && userMessPGAobj.photo.isNotEmpty() && userMessPGAobj.photo != "null") {
                    holder.messageCard.visibility = View.VISIBLE
                    // The photo value is appended as a path to a fixed image base, so it must be a
                    // relative name, not a full address.
                    val url = imageBase + userMessPGAobj.photo
                    val circularProgressDrawable = CircularProgressDrawable(activity)
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.invalidateSelf()
                    circularProgressDrawable.centerRadius = 30f
                    circularProgressDrawable.invalidateSelf()
                    // A new progress drawable is built on every bind, so each row animates its own
                    // placeholder while its photo loads.
                    circularProgressDrawable.start()

                    Glide.with(activity).load(url)
                        .centerCrop()
                        .placeholder(circularProgressDrawable)
                        .into(holder.messageImage)
                    // A tap opens the full picture in a zoomable full-screen dialog.
                    holder.messageImage.setOnClickListener(ClickHandler(0, this, url, circularProgressDrawable))
                }
            }
            is AdminMessageViewHolder -> {
                if (userMessPGAobj.message != null && userMessPGAobj.message.isNotEmpty() && userMessPGAobj.message != "null") {
                    holder.messageText.text = userMessPGAobj.message
                } else {
                    holder.messageLayout.visibility = View.GONE
                }
                // Admin photos follow the same rules as user photos: null, empty and "null" leave
                // the card hidden.
                if (userMessPGAobj.photo != null && userMessPGAobj.photo.isNotEmpty() && userMessPGAobj.photo != "null") {
                    holder.messageCard.visibility = View.VISIBLE
                    val url = imageBase + userMessPGAobj.photo!!
                    val circularProgressDrawable = CircularProgressDrawable(activity)
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.invalidateSelf()
                    circularProgressDrawable.centerRadius = 30f
                    circularProgressDrawable.invalidateSelf()
                    circularProgressDrawable.start()

                    Glide.with(activity).load(url)
                        .centerCrop()
                        .placeholder(circularProgressDrawable)
                        .into(holder.messageImage)
                    holder.messageImage.setOnClickListener(ClickHandler(0, this, url, circularProgressDrawable))
                }
            }
            else -> {
                if (userMessPGAobj.message != null) {
                    holder.itemView.findViewById<TextView>(R.id.txtUserText).text =
                        userMessPGAobj.message
                }
            }
        }

    }

    /**
     * Shows a loaded bitmap in a zoomable image view.
     */
    class ZoomableBitmapTarget(private val view: SubsamplingScaleImageView?) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // With a null view the bitmap is dropped.
            view?.let {
                it.setImage(ImageSource.bitmap(resource))
                it.setZoomEnabled(true)
                // Zoom is capped at 5x, and a double tap jumps to 2x.
                it.setMaxScale(5f)
                it.setDoubleTapZoomScale(2f)
            }

        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Shows a loaded bitmap in a zoomable image view.
     */
    class ZoomableBitmapTargetAlt(private val view: SubsamplingScaleImageView?) : CustomTarget<Bitmap>() {

        /**
         * Behaves the same as ZoomableBitmapTarget; the full-screen preview of a message photo
         * uses this one.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view?.let {
                it.setImage(ImageSource.bitmap(resource))
                it.setZoomEnabled(true)
                it.setMaxScale(5f)
                it.setDoubleTapZoomScale(2f)
            }

        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }




    /**
     * Inflates the user layout for type 0, the admin layout for [adminViewType]
     * and the user layout for any other type.
     *
     * @param parent ViewGroup the parent view
     * @param viewType Int the view type
     *
     * @return A viewholder object
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 and any unknown type both get the user layout, so only adminViewType produces an
        // AdminMessageViewHolder.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.message_user, parent, false)
                UserMessageViewHolder(view)
            }
            adminViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.message_admin, parent, false)
                AdminMessageViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.message_user, parent, false)
                UserMessageViewHolder(view)
            }
        }

    }

    /**
     * The getItemCount function returns the number of items in the list.
     *
     * @return The number of items in the list
     */
    override fun getItemCount(): Int {
        return messages.size
    }
}
