/*
 * Builds the wallet screen binding. mapBindings gathers up to 24 views from the inflated layout,
 * and the private constructor casts the slots WalletBaseBinding keeps and passes them up. It then
 * marks the root view with this binding and queues a rebind. With no variables or observed fields,
 * executeBindings, hasPendingBindings and invalidateAll only work on mDirtyFlags.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evrafen.matic.blockchain.aiserver.R;

public final class WalletBinding extends WalletBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.layToolbar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.btnHistory, 5);
    sViewsWithIds.put(R.id.linearLayout6, 6);
    sViewsWithIds.put(R.id.imageView6, 7);
    sViewsWithIds.put(R.id.imageView5, 8);
    sViewsWithIds.put(R.id.txtPointHeading, 9);
    sViewsWithIds.put(R.id.txtCurrentPoint, 10);
    sViewsWithIds.put(R.id.linearLayout7, 11);
    sViewsWithIds.put(R.id.layWalletAddress, 12);
    sViewsWithIds.put(R.id.imgWalletAddress, 13);
    sViewsWithIds.put(R.id.txtWalletAddressHeading, 14);
    sViewsWithIds.put(R.id.txtWalletAddress, 15);
    sViewsWithIds.put(R.id.layMiningPoint, 16);
    sViewsWithIds.put(R.id.imgMiningPoint, 17);
    sViewsWithIds.put(R.id.txtMiningPointHeading, 18);
    sViewsWithIds.put(R.id.txtMiningPoint, 19);
    sViewsWithIds.put(R.id.txtMinimum, 20);
    sViewsWithIds.put(R.id.btnGo, 21);
    sViewsWithIds.put(R.id.imgGo, 22);
    sViewsWithIds.put(R.id.loader, 23);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public WalletBinding(View view) {
    // 24 slots hold indices 0 through 23; loader at 23 is the highest.
    this(view, mapBindings(null, view, 24, null, sViewsWithIds));
  }

  private WalletBinding(View view, Object[] bindings) {
    // Slots 15 and 19 must be EditText views, or these casts throw ClassCastException.
    super(view, (View) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[21], (ImageView) bindings[5], (ImageView) bindings[22], (LottieAnimationView) bindings[23], (ConstraintLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[20], (EditText) bindings[19], (TextView) bindings[9], (EditText) bindings[15]);
    // walletLayout holds the slot-0 root, so this clears the root's tag.
    walletLayout.setTag(null);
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
        // mDirtyFlags is 1 after construction or invalidateAll and 0 after executeBindings, so
        // this returns true until the queued rebind runs.
        if(mDirtyFlags != 0){return true; }
        return false;
    }
  }

  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
