/*
 * Builds the in-app plan binding. mapBindings gathers eleven slots by id, and the private
 * constructor casts five of them into the base fields, clears the root's tag and registers the
 * binding on the root. The constructor raises a dirty flag and requests a rebind. executeBindings
 * later lowers the flag and hasPendingBindings reads it, all under the instance lock.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Binding for the in-app plan list layout. Its id table matches PlanListBindingImpl entry for
 * entry, but each map is separate.
 */
public final class ActivityPgaPremiumContestInAppBindingImpl extends ActivityPgaPremiumContestInAppBinding  {

    /**
     * Slot 0 is the root ConstraintLayout. Indices 1 to 10 here must match the reads in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imageTag, 5);
        sViewsWithIds.put(R.id.txtWelcome, 6);
        sViewsWithIds.put(R.id.recyclerViewPlanItem, 7);
        sViewsWithIds.put(R.id.linearLayout7, 8);
        sViewsWithIds.put(R.id.linearLayout8, 9);
        sViewsWithIds.put(R.id.txtClick, 10);
    }

    public ActivityPgaPremiumContestInAppBindingImpl(View root) {
        // 11 slots: the highest index, 10, plus one.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    // Takes the views collected from the layout, indexed as in sViewsWithIds
    private ActivityPgaPremiumContestInAppBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base order: banner 1, back 3, tag 5, list 7, click text 10.
        // Swapping the two ImageView slots would compile but expose the wrong views.
        super(root, (View) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (RecyclerView) bindings[7], (TextView) bindings[10]);
        // These casts check that slots 2, 4, 6, 8 and 9 hold the expected view types. A different
        // type throws ClassCastException while the binding is being built.
        final RelativeLayout layToolbar = (RelativeLayout) bindings[2];
        final LinearLayout linearLayout7 = (LinearLayout) bindings[8];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[9];
        final TextView title = (TextView) bindings[4];
        final TextView txtWelcome = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored under the dataBinding key, so it can be looked up from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The all-ones field initializer, although declared further down, already ran when super()
        // returned. This block overwrites it with 1.
        synchronized (this) {
            // Starts dirty, so hasPendingBindings() returns true until executeBindings() clears the flag.
            mDirtyFlags = 1L;
        }
        // Schedules a rebind pass, which calls executeBindings and lowers the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No data is written to any view; the flag is only cleared.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether 1 or all ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the flag back to 1 and schedules another pass.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * There are no variables, so every id is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * No fields are observed, so changes never dirty the binding.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
