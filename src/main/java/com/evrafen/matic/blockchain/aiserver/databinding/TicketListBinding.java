/*
 * Concrete binding for the ticket list layout. Twenty-seven view ids map to slots 1 through 27,
 * and mapBindings fills a twenty-eight-entry array with the root at slot 0. Only slot 1 and the
 * root reach BaseTicketBinding as fields; the other twenty-six views are cast and dropped. Its
 * dirty flags work like those of the other bindings here: they are set on construction and by
 * invalidateAll, and cleared by executeBindings, which sets no view values.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

public final class TicketListBinding extends BaseTicketBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 (all bits set). The constructor narrows it to 1, and executeBindings() resets it to 0.
   */
  public long mDirtyFlags = -1L;


  static {
    // Slot 1 is passed to the base as a plain View and kept as bannerAdView.
    sViewsWithIds.put(R.id.bannerAdView, 1);
    sViewsWithIds.put(R.id.layToolbar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.imageTag, 5);
    sViewsWithIds.put(R.id.layCreate, 6);
    sViewsWithIds.put(R.id.txtCreate, 7);
    sViewsWithIds.put(R.id.lay1, 8);
    sViewsWithIds.put(R.id.txtTitle, 9);
    sViewsWithIds.put(R.id.lay2, 10);
    // The imagselecte id fills slot 11, which is cast below to ImageView as the local
    // imageSelected.
    sViewsWithIds.put(R.id.imagselecte, 11);
    sViewsWithIds.put(R.id.txtSubject, 12);
    sViewsWithIds.put(R.id.spinnerCategory, 13);
    sViewsWithIds.put(R.id.lay3, 14);
    sViewsWithIds.put(R.id.txtDescription, 15);
    sViewsWithIds.put(R.id.txtMaxLength, 16);
    sViewsWithIds.put(R.id.txtAttachment, 17);
    sViewsWithIds.put(R.id.mainRelative, 18);
    sViewsWithIds.put(R.id.btnUpload, 19);
    sViewsWithIds.put(R.id.imgUpload, 20);
    sViewsWithIds.put(R.id.imageLayout, 21);
    sViewsWithIds.put(R.id.selectedImage, 22);
    sViewsWithIds.put(R.id.closeDialog, 23);
    sViewsWithIds.put(R.id.btnGo, 24);
    sViewsWithIds.put(R.id.imgGo, 25);
    sViewsWithIds.put(R.id.txtList, 26);
    sViewsWithIds.put(R.id.recyclerViewForTicketList, 27);
  }

  public TicketListBinding(View root) {
    // The highest slot is 27, so mapBindings is asked for 28 entries.
    this(root, ViewDataBinding.mapBindings(null, root, 28, null, sViewsWithIds));
  }

  // the bound views are mapped before the super call, so they arrive through this constructor
  private TicketListBinding(View root, Object[] bindings) {
    // Unlike the sign-up binding, this one stores the root at slot 0 as rootLayout.
    super(root, (View) bindings[1], (ConstraintLayout) bindings[0]);
    // Each cast checks the type of the view found in the layout and throws ClassCastException on a
    // mismatch; the locals are never used afterwards.
    ImageView btnBack = (ImageView) bindings[3];
    ConstraintLayout btnGo = (ConstraintLayout) bindings[24];
    ConstraintLayout btnUpload = (ConstraintLayout) bindings[19];
    ImageView closeDialog = (ImageView) bindings[23];
    RelativeLayout imageLayout = (RelativeLayout) bindings[21];
    ImageView imageTag = (ImageView) bindings[5];
    ImageView imageSelected = (ImageView) bindings[11];
    ImageView imgGo = (ImageView) bindings[25];
    ImageView imgUpload = (ImageView) bindings[20];
    LinearLayout lay1 = (LinearLayout) bindings[8];
    ConstraintLayout lay2 = (ConstraintLayout) bindings[10];
    LinearLayout lay3 = (LinearLayout) bindings[14];
    RelativeLayout layCreate = (RelativeLayout) bindings[6];
    RelativeLayout layToolbar = (RelativeLayout) bindings[2];
    RelativeLayout mainRelative = (RelativeLayout) bindings[18];
    RecyclerView recyclerViewForTicketList = (RecyclerView) bindings[27];
    ImageView selectedImage = (ImageView) bindings[22];
    Spinner spinnerCategory = (Spinner) bindings[13];
    TextView title = (TextView) bindings[4];
    TextView txtAttachment = (TextView) bindings[17];
    TextView txtCreate = (TextView) bindings[7];
    EditText txtDescription = (EditText) bindings[15];
    TextView txtList = (TextView) bindings[26];
    TextView txtMaxLength = (TextView) bindings[16];
    // txtSubject fills slot 12 and is cast to RelativeLayout, not to a text view.
    RelativeLayout txtSubject = (RelativeLayout) bindings[12];
    EditText txtTitle = (EditText) bindings[9];

    // rootLayout is the same view as bindings[0], so this clears the root's tag just as the other
    // bindings do; the next line then tags the root with this binding.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized(this) {
      // Marks the binding pending. hasPendingBindings() returns true while any flag is set, until executeBindings() zeroes them.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // The lock pairs with the ones in executeBindings and invalidateAll, so a flag change made on
    // another thread is seen by this read.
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
      // After this, hasPendingBindings returns false until invalidateAll sets the flag again.
      this.mDirtyFlags = 0;
    }
  }

  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  /**
   * Returns false for every variable id, and onFieldChange below ignores every change.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
