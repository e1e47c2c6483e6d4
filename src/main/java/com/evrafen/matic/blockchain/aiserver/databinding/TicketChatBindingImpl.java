/*
 * Binds the ticket chat screen by filling a 15-slot array in one mapBindings pass and passing two
 * entries to ActivityViewTicketBinding: slot 1 as a plain View and slot 0 as the root
 * RelativeLayout. The message list, the selected-image preview, the input row and the toolbar
 * texts stay in constructor locals. The constructor clears the tag on the base's rootLayout,
 * registers the binding on the root, marks it pending and requests a rebind. executeBindings()
 * then only resets the flag, since there are no variables or observed fields.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

public final class TicketChatBindingImpl extends ActivityViewTicketBinding  {

    /**
     * Assigns each id its slot. Slot 0 is the root RelativeLayout, so the fourteen ids take slots
     * 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.txtTicketId, 4);
        sViewsWithIds.put(R.id.txtCategory, 5);
        sViewsWithIds.put(R.id.txtStatus, 6);
        sViewsWithIds.put(R.id.recyclerViewForMessage, 7);
        sViewsWithIds.put(R.id.ImageSelectedView, 8);
        sViewsWithIds.put(R.id.selectedImage, 9);
        sViewsWithIds.put(R.id.cancelSelectedImage, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.uploadPhotos, 12);
        sViewsWithIds.put(R.id.inputMessage, 13);
        sViewsWithIds.put(R.id.btnSend, 14);
    }

    public TicketChatBindingImpl(View root) {
        // Requests 15 slots, the root plus fourteen ids. An id the layout lacks leaves a null
        // slot.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    // Takes the views collected from the layout, indexed as in sViewsWithIds
    private TicketChatBindingImpl(View root, Object[] bindings) {
        // The base receives slot 1 and slot 0. Both casts run before the base constructor, so a
        // type mismatch at either slot throws before any field is set.
        super(root, (View) bindings[1], (RelativeLayout) bindings[0]);
        final RelativeLayout imageSelectedView = (RelativeLayout) bindings[8];
        final ConstraintLayout bottomLayout = (ConstraintLayout) bindings[11];
        final ImageView btnBack = (ImageView) bindings[3];
        final ImageView btnSend = (ImageView) bindings[14];
        final ImageView cancelSelectedImage = (ImageView) bindings[10];
        final EditText inputMessage = (EditText) bindings[13];
        final RelativeLayout layToolbar = (RelativeLayout) bindings[2];
        final RecyclerView recyclerViewForMessage = (RecyclerView) bindings[7];
        final ImageView selectedImage = (ImageView) bindings[9];
        final TextView txtCategory = (TextView) bindings[5];
        final TextView txtStatus = (TextView) bindings[6];
        final TextView txtTicketId = (TextView) bindings[4];
        final ImageView uploadPhotos = (ImageView) bindings[12];
        // Clears the tag on the rootLayout field inherited from the base, and the base holds the
        // RelativeLayout passed to it above.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty, so hasPendingBindings() returns true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        // Schedules the rebind pass that ends in executeBindings(), which resets mDirtyFlags to
        // zero.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * This binding declares no variables, so every id is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * No observables are tracked, so this always reports no change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
