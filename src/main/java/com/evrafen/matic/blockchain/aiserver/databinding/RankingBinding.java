/*
 * Binds a layout whose views with ids fill slots 1 to 25, with the root at slot 0, and passes a
 * chosen subset, cast to their view types, to the parent constructor by position. After
 * construction it tags the root, sets the dirty flag to 1 and requests a rebind, and
 * executeBindings only resets the flag to 0.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * No variables are bound, so mDirtyFlags is the only state kept.
 */
public final class RankingBinding extends ActivityPgaLeaderboardBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every slot number must stay below the array size 26 used in the constructor; the highest
        // here is 25 (R.id.recyclerviewUserByRegion).
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imageTag, 5);
        sViewsWithIds.put(R.id.linerPoint, 6);
        sViewsWithIds.put(R.id.txtGlobalRanking, 7);
        sViewsWithIds.put(R.id.txtUserByRegion, 8);
        sViewsWithIds.put(R.id.txtGlobalPosition, 9);
        sViewsWithIds.put(R.id.imageView7, 10);
        sViewsWithIds.put(R.id.txtSecondName, 11);
        sViewsWithIds.put(R.id.txtSecondPoint, 12);
        sViewsWithIds.put(R.id.imageView12, 13);
        sViewsWithIds.put(R.id.txtFirstName, 14);
        sViewsWithIds.put(R.id.txtFirstPoint, 15);
        sViewsWithIds.put(R.id.imageView13, 16);
        sViewsWithIds.put(R.id.txtThreeName, 17);
        sViewsWithIds.put(R.id.txtThreePoint, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.textView4, 20);
        sViewsWithIds.put(R.id.userForRecyclerView, 21);
        sViewsWithIds.put(R.id.NextItemProcessBar, 22);
        sViewsWithIds.put(R.id.txtUserByReginLayout, 23);
        sViewsWithIds.put(R.id.textView5, 24);
        sViewsWithIds.put(R.id.recyclerviewUserByRegion, 25);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public RankingBinding(View root) {
        this(root, mapBindings(null, root, 26, null, sViewsWithIds));
    }

    private RankingBinding(View root, Object[] bindings) {
        // Arguments are positional. Slot 9 (R.id.txtGlobalPosition) is cast to LinearLayout and
        // slots 25 and 21 to RecyclerView, so those views must have those types in the layout, or
        // the cast throws ClassCastException before super runs.
        super(root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        rootLayout.setTag(null);
        // Registers this binding on the root under the dataBinding tag key, which is how the
        // binding is found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Locking keeps the write of the 64-bit flag whole and visible to the thread that later
        // calls hasPendingBindings or executeBindings.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * Every variable id is refused by returning false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
