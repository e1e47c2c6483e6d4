/*
 * Builds the mining screen binding from an inflated view. The public constructor walks the view
 * tree with mapBindings, and the private one casts the found views into the base class fields,
 * tags the root view with this binding and queues a rebind. The layout has no variables and no
 * observed fields, so executeBindings only clears mDirtyFlags, and hasPendingBindings reports
 * whether that has happened yet.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

public final class MiningBinding extends MiningBaseBinding {
  /**
   * Maps each layout id to a slot in the bindings array; no id maps to slot 0, which is left for
   * the root view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.layToolbar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.imageTag, 5);
    sViewsWithIds.put(R.id.layMining11, 6);
    sViewsWithIds.put(R.id.linearLayout6, 7);
    sViewsWithIds.put(R.id.imageView6, 8);
    sViewsWithIds.put(R.id.imageView5, 9);
    sViewsWithIds.put(R.id.textView6, 10);
    sViewsWithIds.put(R.id.btnTotalBalancePoint, 11);
    sViewsWithIds.put(R.id.textView7, 12);
    sViewsWithIds.put(R.id.miningRecyclerView, 13);
    sViewsWithIds.put(R.id.txtMining1, 14);
    sViewsWithIds.put(R.id.imageView8, 15);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public MiningBinding(View view) {
    // 16 slots cover indices 0 through 15, the highest index in sViewsWithIds. An id missing from
    // the layout leaves its slot null, and casting null does not throw, so the matching field is
    // then null.
    this(view, mapBindings(null, view, 16, null, sViewsWithIds));
  }

  private MiningBinding(View view, Object[] bindings) {
    // rootLayout gets the slot-0 root and noDataLayout gets txtMining1, the empty-list layout.
    super(view, (View) bindings[1], (ImageView) bindings[3], (TextView) bindings[11], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (RecyclerView) bindings[13], (ConstraintLayout) bindings[0], (TextView) bindings[10], (ConstraintLayout) bindings[14]);
    // rootLayout holds the slot-0 root here, so this clears the root's tag.
    rootLayout.setTag(null);
    // Stores this binding on the root view under the dataBinding key, where
    // DataBindingUtil.getBinding looks for it.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks a pending rebind until executeBindings() clears it.
    synchronized(this) { mDirtyFlags = 0x1L;
    }requestRebind();
  }

  /**
   * No variables are bound, so a rebind only resets the flag to 0.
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

  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
