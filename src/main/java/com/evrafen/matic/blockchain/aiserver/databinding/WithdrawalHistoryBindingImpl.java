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
  public long dirtyFlags = -1L;

  public WithdrawalHistoryBindingImpl(View view) {
    // 9 is the highest slot (8) plus one.
    this(view, mapBindings(null, view, 9, null, sViewsWithIds));
  }

  private WithdrawalHistoryBindingImpl(View view, Object[] objs) {
    super(view, (View) objs[1], (ImageView) objs[3], (ImageView) objs[5], (RecyclerView) objs[6], (ConstraintLayout) objs[0], (ConstraintLayout) objs[7]);
    // rootLayout is read only after super() returns, so that constructor must already have set it.
    rootLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) { dirtyFlags = 0x1L;
    }requestRebind();
  }

  @Override public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override public final boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0){return true; }
        return false;
    }
  }

  @Override public void invalidateAll() { synchronized(this) { dirtyFlags = 1L; } requestRebind(); }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
