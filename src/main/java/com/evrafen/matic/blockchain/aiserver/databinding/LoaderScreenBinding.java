package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evrafen.matic.blockchain.aiserver.R;

public final class LoaderScreenBinding extends BaseLoaderBinding {
  /**
   * Slots 1–4, with slot 0 the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1. The constructor sets it to 1, and executeBindings() clears it to 0.
   */
  public long mDirtyFlags = -1L;


  static {
    sViewsWithIds.put(R.id.imageView2, 1);
    sViewsWithIds.put(R.id.imageView11, 2);
    sViewsWithIds.put(R.id.textView8, 3);
    sViewsWithIds.put(R.id.loader, 4);
  }

  public LoaderScreenBinding(View root) {
    // 5 is the highest slot (4) plus slot 0. It must grow with the table.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  // the bound views are mapped before the super call, so they arrive through this constructor
  private LoaderScreenBinding(View root, Object[] bindings) {
    // Only the root and the loader in slot 4 are handed to the base. The other views are cast and
    // dropped.
    super(root, (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[4]);
    ImageView imageView11 = (ImageView) bindings[2];
    ImageView imageView2 = (ImageView) bindings[1];
    TextView textView8 = (TextView) bindings[3];

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized(this) {
      // Leaves one flag set so hasPendingBindings() reports pending work until executeBindings() runs.
      mDirtyFlags = 0x1L;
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
      this.mDirtyFlags = 0;
    }
  }

  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
