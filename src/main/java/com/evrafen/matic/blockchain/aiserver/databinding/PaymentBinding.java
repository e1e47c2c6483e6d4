/*
 * Binds the payment screen layout: mapBindings finds the views, and they are handed to
 * ActivityUpiBinding's constructor. Construction tags the root view with this binding and queues a
 * rebind. Because setVariable and onFieldChange both return false, the only binding state is
 * mDirtyFlags, which the constructor and invalidateAll set to 1 and executeBindings clears.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

public final class PaymentBinding extends ActivityUpiBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layToolbar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.layAmountTop, 4);
    sViewsWithIds.put(R.id.textView9, 5);
    sViewsWithIds.put(R.id.txtAmountTop, 6);
    sViewsWithIds.put(R.id.layVerified, 7);
    sViewsWithIds.put(R.id.shimmer_view_container, 8);
    sViewsWithIds.put(R.id.textTitle1, 9);
    sViewsWithIds.put(R.id.layUpiOption, 10);
    sViewsWithIds.put(R.id.recyclerViewForUpi, 11);
    sViewsWithIds.put(R.id.layGooglePay, 12);
    sViewsWithIds.put(R.id.btnInAppPurchase, 13);
    sViewsWithIds.put(R.id.img2, 14);
    sViewsWithIds.put(R.id.layPayout, 15);
    sViewsWithIds.put(R.id.txtAmountBottom, 16);
    sViewsWithIds.put(R.id.btnPayNow, 17);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public PaymentBinding(View view) {
    // 18 slots span indices 0 to 17; btnPayNow at 17 is the highest.
    this(view, mapBindings(null, view, 18, null, sViewsWithIds));
  }

  private PaymentBinding(View view, Object[] bindings) {
    // Passes back (2), btnPayNow (17), layUpiOption (10), recyclerViewForUpi (11), the
    // RelativeLayout root (0), txtAmountBottom (16) and txtAmountTop (6), in the superclass
    // constructor's parameter order.
    super(view, (ImageView) bindings[2], (AppCompatButton) bindings[17], (CardView) bindings[10], (RecyclerView) bindings[11], (RelativeLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[6]);
    // Clears the tag on the view the superclass holds as rootLayout.
    rootLayout.setTag(null);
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
