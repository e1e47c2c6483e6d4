/*
 * Builds ReferralRewardHistoryBinding by mapping the root and eight tagged views with mapBindings,
 * then passing the slots the base class keeps to its constructor. The root ConstraintLayout in
 * slot 0 becomes rootLayout and slot 7 becomes noDataLayout. Because there are no variables, the
 * only state is mDirtyFlags. The constructor sets it and requests a rebind, executeBindings()
 * clears it, and invalidateAll() sets it again.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

public final class ReferralRewardHistoryBindingImpl extends ReferralRewardHistoryBinding {
  /**
   * Slots 1–8 for this layout. The count of 9 below is the highest slot plus slot 0 for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1. The constructor sets it to 1, and executeBindings() clears it to 0.
   */
  public long mDirtyFlags = -1L;


  static {
    // Slot numbers index the array mapBindings returns; a new id needs a free slot and a larger
    // count in the constructor.
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.layToolbar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.imageTag, 5);
    sViewsWithIds.put(R.id.recyclerViewReferralRewardHistory, 6);
    sViewsWithIds.put(R.id.txtMining1, 7);
    sViewsWithIds.put(R.id.imageView8, 8);
  }

  public ReferralRewardHistoryBindingImpl(View root) {
    // mapBindings walks root once and fills a 9-slot array: slot 0 holds the root, and slots 1 to
    // 8 hold the views whose ids are listed in sViewsWithIds.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
  }

  // the bound views are mapped before the super call, so they arrive through this constructor
  private ReferralRewardHistoryBindingImpl(View root, Object[] bindings) {
    // Slot 7 (txtMining1) is cast to ConstraintLayout, so that id must be a ConstraintLayout in
    // the layout or construction fails.
    super(root, (View) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[6],
        (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[7]);
    // These views are cast only to check their types and are not kept.
    ImageView imageTag = (ImageView) bindings[5];
    ImageView imageView8 = (ImageView) bindings[8];
    RelativeLayout layToolbar = (RelativeLayout) bindings[2];
    TextView title = (TextView) bindings[4];
    // rootLayout is bindings[0], the root itself, so this clears the layout marker tag that
    // mapBindings used to recognize it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding tag id, where the library looks up a
    // view's binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Leaves one flag set so hasPendingBindings() reports pending work until executeBindings() runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction or invalidateAll() until executeBindings() has run.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * There is nothing to write to the views, so running the bindings only resets the flag.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }

  /**
   * Puts the flag back to 1 and schedules the pending bindings again.
   */
  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  /**
   * The layout has no variables, so false is returned for any id.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
