/*
 * Binds a layout with a WebView, its progress bar, a toolbar and a banner, handing the found views
 * to PrivacyPolicyBinding's constructor. The constructor clears the root's tag, registers this
 * binding on the root view and queues a rebind. The rebind only clears mDirtyFlags, because no
 * variables or observed fields exist.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrafen.matic.blockchain.aiserver.R;

public final class WebViewBinding extends PrivacyPolicyBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.layToolbar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.imageTag, 5);
    sViewsWithIds.put(R.id.webView, 6);
    sViewsWithIds.put(R.id.WebViewProgressBar, 7);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public WebViewBinding(View view) {
    // 8 slots cover indices 0 through 7, with WebViewProgressBar at 7 the highest.
    this(view, mapBindings(null, view, 8, null, sViewsWithIds));
  }

  private WebViewBinding(View view, Object[] bindings) {
    // The progress bar (7) is the first argument, ahead of bannerAdView (1), btnBack (3), imageTag
    // (5), title (4) and webView (6), following the superclass's parameter order.
    super(view, (ProgressBar) bindings[7], (View) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[4], (WebView) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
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
