package com.evrafen.matic.blockchain.aiserver.App_Adapters

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser.UsersItem
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader
import com.evrafen.matic.blockchain.aiserver.R

/**
 * The paging listener is added only when a RecyclerView with a layout manager is passed in at
 * construction. onAttachedToRecyclerView only stores the reference.
 */
class GlobalRankingAdapter(items: ArrayList<UsersItem>, var recyclerView: RecyclerView?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter for the global ranking list. A null item is shown as a loading row.
     */
    @JvmField
    var pagingListener: PageCallback? = null
    @JvmField
    var totalItemCount = 0
    @JvmField
    var lastVisibleItem = 0
    @JvmField
    var startPaging = false
    val viewTypeLoading = 1
    val viewTypeRefresh = 2
    @JvmField
    var logTag: String = GlobalRankingAdapter::class.java.simpleName
    @JvmField
    var loadMoreListener: PageLoader? = null
    @JvmField
    var paginationCounter = 1
    @JvmField
    var loading = true

    /**
     * Returns [viewTypeLoading] for a null item, [viewTypeRefresh] for an item with id -11
     * and 0 for a ranking row.
     *
     * @param position Int the position of the item in the list
     *
     * @return The type of the item at the given position
     */
    override fun getItemViewType(position: Int): Int {
        // A null entry is the loading row. An id of -11 maps to viewTypeRefresh, which
        // onCreateViewHolder inflates as a refresh row that asks for its page again when
        // tapped.
        if (items[position] == null) {
            return viewTypeLoading
        } else if (items[position]!!.id == -11) {
            return viewTypeRefresh
        }
        return 0
    }

    /**
     * Keeps a reference to the RecyclerView the adapter is attached to.
     *
     * @param recyclerView RecyclerView the view the adapter is attached to
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        Log.i(logTag, "onAttachedToRecyclerView")
        super.onAttachedToRecyclerView(recyclerView)
    }

    inner class RankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var positionText: TextView = itemView.findViewById(R.id.txtGlobalPosition)
        var nameText: TextView = itemView.findViewById(R.id.txtWithdrawDate)
        var winning: TextView = itemView.findViewById(R.id.txtGlobalWinning)
    }

    inner class RefreshViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val loadingProgressBar: ProgressBar = itemView.findViewById(R.id.loadMore)
        }
    }

    /**
     * Property initializers and init blocks run in source order, so items is set before the init
     * block attaches the scroll listener.
     */
    var items: List<UsersItem?> = items

    init {
        val attachedRecyclerView = recyclerView
        if (attachedRecyclerView != null) {
            // This cast is nullable, not a safe cast. A null manager passes through, but any other
            // manager type throws a ClassCastException.
            val layoutManager = attachedRecyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                attachedRecyclerView.addOnScrollListener(RankingScrollListener(layoutManager, this))
            } else {
                Log.i(logTag, "recyclerView getting Null ")
            }
        }
    }

    /**
     * Binds a ranking row: a masked name, the rank (list position + 4) and the mining amount.
     *
     * @param holder RecyclerView.ViewHolder the row to bind
     * @param position Int the position of the item in the list
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // Only ranking rows are bound, because loading rows have nothing to fill.
            if (holder is RankingViewHolder) {
                val user = items.get(position)!!
                var trimmedName = user.firstName
                // The rank is the list position plus 4; for example, position 0 shows "4." and
                // position 5 shows "9.".
                var rank = position + 4
                // Only the first two characters of the name are shown
                if (user.firstName.length >= 2) {
                    trimmedName = user.firstName.substring(0, 2)
                }
                // A name shorter than two characters is kept whole, so "A" shows as "A*****" while
                // "Alice" shows as "Al*****".
                holder.nameText.text = trimmedName + "*****"
                holder.positionText.text = "${rank}."

                // Both null and the string "0" show the fixed eight-decimal zero.
                if (user.mining != null && user.mining != "0") {
                    holder.winning.text = user.mining
                } else {
                    holder.winning.text = "0.00000000"
                }
                // Below Android O these texts get fixed smaller sizes; on O and later the layout
                // sizes apply.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameText.textSize = 13f
                    holder.positionText.textSize = 13f
                    holder.winning.textSize = 14f
                }
            }
            // A tap on the refresh row asks for the page in paginationCounter again.
            if (holder is RefreshViewHolder) {
                holder.itemView.setOnClickListener { loadMoreListener?.loadPage(paginationCounter) }
            }

    }
    /**
     * Inflates a ranking row for type 0, a loading row for a null item and a refresh row for -11.
     *
     * @param parent ViewGroup the parent view
     * @param viewType Int the view type
     *
     * @return The viewholder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.global_ranking_item, parent, false)
                RankingViewHolder(view)
            }
            viewTypeLoading -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.paging_view_loading, parent, false)
                LoadingViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.paging_view_refresh, parent, false)
                RefreshViewHolder(view)
            }
        }
    }

    /**
     * The getItemCount function returns the number of items in the list.
     *
     * @return The size of the list
     */
    override fun getItemCount(): Int = items.size

}
