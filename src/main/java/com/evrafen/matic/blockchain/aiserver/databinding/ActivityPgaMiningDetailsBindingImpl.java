/*
 * Turns an inflated mining-details root into a binding. mapBindings fills a 13-slot array, and the
 * private constructor passes six slots to the base, clears two tags and registers the binding on
 * the root. A lock-guarded dirty flag records a pending rebind. The constructor and invalidateAll
 * raise it, and executeBindings only lowers it.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Binds a layout whose root (slot 0) and slot 1 are ConstraintLayouts with no id entry. Slots 2 to
 * 12 map the ids below.
 */
public final class ActivityPgaMiningDetailsBindingImpl extends ActivityPgaMiningDetailsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nativeAds, 2);
    sViewsWithIds.put(R.id.layToolbar, 3);
    sViewsWithIds.put(R.id.btnBack, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.imageTag, 6);
    sViewsWithIds.put(R.id.btnActiveMiner, 7);
    sViewsWithIds.put(R.id.imgActiveMiner, 8);
    sViewsWithIds.put(R.id.btnHowtoWork, 9);
    sViewsWithIds.put(R.id.imgHowtoWork, 10);
    sViewsWithIds.put(R.id.btnUserOfReferAFriend, 11);
    sViewsWithIds.put(R.id.imgUserOfReferAFriend, 12);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public ActivityPgaMiningDetailsBindingImpl(View view) {
    // 13 is the highest slot (12) plus one, so every index cast below is in range.
    this(view, mapBindings(null, view, 13, null, sViewsWithIds));
  }

  private ActivityPgaMiningDetailsBindingImpl(View view, Object[] bindings) {
    // Arguments follow the base order: active miner 7, back 4, how-to 9, refer 11, tag 6, ad 2.
    super(view, (ConstraintLayout) bindings[7], (ImageView) bindings[4], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (ImageView) bindings[6], (View) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // The binding is stored under the dataBinding key, so it can be found again from the root
    // view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Field initializers run after super(), so the -1 default is replaced here by 1, a pending
    // rebind.
    synchronized(this) { mDirtyFlags = 0x1L;
    }requestRebind();
  }

  @Override public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  /**
   * Reads under the same lock that executeBindings() writes, so a clear made on another thread is seen.
   */
  @Override public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value, including the -1 default, counts as pending.
        if(mDirtyFlags != 0){return true; }
        return false;
    }
  }

  /**
   * Raises the flag to 1 and schedules a rebind, which only clears it again.
   */
  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  /**
   * There are no variables, so every id is refused.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  /**
   * With no observed fields, no change ever dirties the binding.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
