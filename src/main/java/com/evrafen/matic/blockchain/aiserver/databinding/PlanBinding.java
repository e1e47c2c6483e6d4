/*
 * Creates the plan screen binding by mapping the inflated layout's views into an 18-slot array and
 * passing the ones PlanBaseBinding keeps to its constructor. The constructor then clears the
 * root's tag, attaches this binding to the root view and queues a rebind. That rebind only resets
 * mDirtyFlags, since no variables or observed fields are declared.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrafen.matic.blockchain.aiserver.R;

public final class PlanBinding extends PlanBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.imagePlan, 3);
    sViewsWithIds.put(R.id.constraintLayout2, 4);
    sViewsWithIds.put(R.id.txtPlanName, 5);
    sViewsWithIds.put(R.id.imgRating, 6);
    sViewsWithIds.put(R.id.linearLayout8, 7);
    sViewsWithIds.put(R.id.txtPlanSpeed, 8);
    sViewsWithIds.put(R.id.txtValidity, 9);
    sViewsWithIds.put(R.id.linearLayout9, 10);
    sViewsWithIds.put(R.id.txtPlanWithdrawal, 11);
    sViewsWithIds.put(R.id.txtContract123, 12);
    sViewsWithIds.put(R.id.btnGo, 13);
    sViewsWithIds.put(R.id.imgGo, 14);
    sViewsWithIds.put(R.id.linearLayout11, 15);
    sViewsWithIds.put(R.id.termsOfUse, 16);
    sViewsWithIds.put(R.id.privacyPolicy, 17);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public PlanBinding(View view) {
    // Index 17 (privacyPolicy) is the highest in sViewsWithIds, so 18 slots are requested.
    this(view, mapBindings(null, view, 18, null, sViewsWithIds));
  }

  private PlanBinding(View view, Object[] bindings) {
    // Maps bannerAdView (1) to bannerView, btnBack (2) to backImage and imagePlan (3) to
    // planImage; each other kept view is passed under the same name as its id.
    super(view, (View) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[13], (ImageView) bindings[3], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) { mDirtyFlags = 0x1L;
    }requestRebind();
  }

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
