/*
 * Maps the root and eight tagged views of the history screen with mapBindings, then passes slots
 * 0, 1, 3, 5, 6 and 7 to WithdrawalHistoryBinding's constructor. The binding has no variables.
 * mDirtyFlags is 1 after construction or invalidateAll(), and 0 after executeBindings(), and
 * hasPendingBindings() reports exactly that.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Slot 0 is the root ConstraintLayout. Slots 2, 4 and 8 are looked up but not passed to super().
 */
public final class WithdrawalHistoryBindingImpl extends WithdrawalHistoryBinding {
  /**
   * Maps each layout id to its index in the bindings array; indexes must stay distinct and below
   * the count 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.layToolbar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.imageTag, 5);
    sViewsWithIds.put(R.id.recyclerViewWithdrawHistory, 6);
    sViewsWithIds.put(R.id.txtMining1, 7);
    sViewsWithIds.put(R.id.imageView8, 8);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public WithdrawalHistoryBindingImpl(View view) {
    // 9 is the highest slot (8) plus one.
    this(view, mapBindings(null, view, 9, null, sViewsWithIds));
  }

  private WithdrawalHistoryBindingImpl(View view, Object[] bindings) {
    // Slot 0, the root, and slot 7 are both cast to ConstraintLayout, and slot 6 to RecyclerView.
    // A layout using other types at those ids throws ClassCastException here.
    super(view, (View) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (RecyclerView) bindings[6], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[7]);
    // rootLayout is read only after super() returns, so that constructor must already have set it.
    rootLayout.setTag(null);
    // Lets the library find this binding from the root through the dataBinding tag id, after
    // rootLayout's own marker tag has been cleared.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Set before requestRebind() so hasPendingBindings() is true until the scheduled
    // executeBindings() clears it.
    synchronized(this) { mDirtyFlags = 0x1L;
    }requestRebind();
  }

  /**
   * No views depend on variables, so executing only zeroes the flag.
   */
  @Override public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  @Override public final boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0){return true; }
        return false;
    }
  }

  /**
   * Sets the flag to 1 and schedules the bindings to run again.
   */
  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  /**
   * The layout has no variables, so any id is refused.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
