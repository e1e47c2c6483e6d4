package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Slot 0 is the root ConstraintLayout. Slots 1 to 17 map the ids below.
 */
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
  public long dirtyFlags = -1L;

  public PlanBinding(View view) {
    // 18 is the highest slot (17) plus one.
    this(view, mapBindings(null, view, 18, null, sViewsWithIds));
  }

  private PlanBinding(View view, Object[] objs) {
    super(view, (View) objs[1], (ImageView) objs[2], (ConstraintLayout) objs[13], (ImageView) objs[3], (TextView) objs[17], (TextView) objs[16], (TextView) objs[12], (TextView) objs[5], (TextView) objs[8], (TextView) objs[11], (TextView) objs[9]);
    ((ConstraintLayout) objs[0]).setTag(null);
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
