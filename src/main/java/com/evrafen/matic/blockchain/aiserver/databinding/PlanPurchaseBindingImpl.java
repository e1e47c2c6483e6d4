/*
 * Binds the plan purchase screen from a single mapBindings pass that fills a 60-slot array. The
 * base keeps slot 2 as bannerAdView. Every other found view, from btnBack through the Basic,
 * Standard, Silver, Gold and Diamond rows to txtViewRestorePurchase, goes only into a constructor
 * local, so callers cannot reach it through this binding. The constructor then clears the tags on
 * the views at slots 0 and 1, registers the binding on the root, marks it pending and requests a
 * rebind. Since it has no variables or observed fields, executeBindings() only resets mDirtyFlags,
 * and invalidateAll() marks it pending again.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrafen.matic.blockchain.aiserver.R;

public final class PlanPurchaseBindingImpl extends PlanPurchaseBinding  {

    /**
     * Maps each view id to its slot in the mapBindings array. Slots 0 and 1 hold the two views
     * whose tags the constructor clears, so the ids start at slot 2 and end at 59.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bannerAdView, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.imagePlan, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.txtPlanName, 6);
        sViewsWithIds.put(R.id.imgRating, 7);
        sViewsWithIds.put(R.id.linearLayout8, 8);
        sViewsWithIds.put(R.id.txtPlanSpeed, 9);
        sViewsWithIds.put(R.id.txtValidity, 10);
        sViewsWithIds.put(R.id.linearLayout9, 11);
        sViewsWithIds.put(R.id.txtPlanWithdrawal, 12);
        sViewsWithIds.put(R.id.txtContract123, 13);
        sViewsWithIds.put(R.id.btnGo, 14);
        sViewsWithIds.put(R.id.imgGo, 15);
        sViewsWithIds.put(R.id.linearLayout11, 16);
        sViewsWithIds.put(R.id.termsOfUse, 17);
        sViewsWithIds.put(R.id.privacyPolicy, 18);
        sViewsWithIds.put(R.id.layPurchase, 19);
        sViewsWithIds.put(R.id.viewAllPurchase, 20);
        sViewsWithIds.put(R.id.containerOneTimePurchase, 21);
        // The one-time rows take slots 21 to 27, starting with containerOneTimePurchase at 21.
        sViewsWithIds.put(R.id.layOneTime, 22);
        sViewsWithIds.put(R.id.rdOneTime, 23);
        sViewsWithIds.put(R.id.txtOneTimePurchasePrice, 24);
        sViewsWithIds.put(R.id.txtOneTimePurchaseHeaderText, 25);
        sViewsWithIds.put(R.id.txtOneTimeOffer, 26);
        sViewsWithIds.put(R.id.txtOneTimeOfferLable, 27);
        sViewsWithIds.put(R.id.containerSubPurchase, 28);
        // The five price rows take four slots each, always in the order parent, inner layout, full
        // price, offer label. That puts Basic at 29 to 32, Standard at 33 to 36, Silver at 37 to
        // 40, Gold at 41 to 44 and Diamond at 45 to 48, for 20 slots in all.
        sViewsWithIds.put(R.id.layParentBasic, 29);
        sViewsWithIds.put(R.id.layBasic, 30);
        sViewsWithIds.put(R.id.txtBasicFullPrice, 31);
        sViewsWithIds.put(R.id.txtBasicOfferLable, 32);
        sViewsWithIds.put(R.id.layParentStandard, 33);
        sViewsWithIds.put(R.id.layStandard, 34);
        sViewsWithIds.put(R.id.txtStandardFullPrice, 35);
        sViewsWithIds.put(R.id.txtStandardOfferLable, 36);
        sViewsWithIds.put(R.id.layParentSilver, 37);
        sViewsWithIds.put(R.id.laySilver, 38);
        sViewsWithIds.put(R.id.txtSilverFullPrice, 39);
        sViewsWithIds.put(R.id.txtSilverOfferLable, 40);
        sViewsWithIds.put(R.id.layParentGold, 41);
        sViewsWithIds.put(R.id.layGold, 42);
        sViewsWithIds.put(R.id.txtGoldFullPrice, 43);
        sViewsWithIds.put(R.id.txtGoldOfferLable, 44);
        sViewsWithIds.put(R.id.layParentDiamond, 45);
        sViewsWithIds.put(R.id.layDiamond, 46);
        sViewsWithIds.put(R.id.txtDiamondFullPrice, 47);
        sViewsWithIds.put(R.id.txtDiamondOfferLable, 48);
        // The remaining ids fill slots 49 to 59, and each button layout sits one slot before its
        // button, for example laybtnConsume at 56 and btnConsume at 57.
        sViewsWithIds.put(R.id.laySuccessOneTimePurchased, 49);
        sViewsWithIds.put(R.id.relativeWhiteSimmerBg, 50);
        sViewsWithIds.put(R.id.shimmer_view_container, 51);
        sViewsWithIds.put(R.id.laybtnSubsPurchase, 52);
        sViewsWithIds.put(R.id.btnSubsPurchase, 53);
        sViewsWithIds.put(R.id.laybtnInAppPurchase, 54);
        sViewsWithIds.put(R.id.btnInAppPurchase, 55);
        sViewsWithIds.put(R.id.laybtnConsume, 56);
        sViewsWithIds.put(R.id.btnConsume, 57);
        sViewsWithIds.put(R.id.txtViewNoCommitTagLine, 58);
        sViewsWithIds.put(R.id.txtViewRestorePurchase, 59);
    }

    public PlanPurchaseBindingImpl(View root) {
        // The size 60 covers slots 0 to 59, so it must rise if an id is added past slot 59. A
        // listed id missing from the layout leaves its slot null.
        this(root, ViewDataBinding.mapBindings(null, root, 60, null, sViewsWithIds));
    }

    // Takes the views collected from the layout, indexed as in sViewsWithIds
    private PlanPurchaseBindingImpl(View root, Object[] bindings) {
        // Only slot 2 reaches the base, which is why bannerAdView is the only view callers can get
        // from this binding.
        super(root, (View) bindings[2]);
        // Each cast must match the view type the layout declares at that id, or construction
        // throws ClassCastException. For example, btnGo at slot 14 is read as a ConstraintLayout,
        // not as a button.
        final ImageView btnBack = (ImageView) bindings[3];
        final TextView btnConsume = (TextView) bindings[57];
        final ConstraintLayout btnGo = (ConstraintLayout) bindings[14];
        final TextView btnInAppPurchase = (TextView) bindings[55];
        final TextView btnSubsPurchase = (TextView) bindings[53];
        final ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[5];
        final LinearLayout containerOneTimePurchase = (LinearLayout) bindings[21];
        final LinearLayout containerSubPurchase = (LinearLayout) bindings[28];
        final ImageView imagePlan = (ImageView) bindings[4];
        final ImageView imgGo = (ImageView) bindings[15];
        final ImageView imgRating = (ImageView) bindings[7];
        final LinearLayout layBasic = (LinearLayout) bindings[30];
        final LinearLayout layDiamond = (LinearLayout) bindings[46];
        final LinearLayout layGold = (LinearLayout) bindings[42];
        final LinearLayout layOneTime = (LinearLayout) bindings[22];
        final RelativeLayout layParentBasic = (RelativeLayout) bindings[29];
        final RelativeLayout layParentDiamond = (RelativeLayout) bindings[45];
        final RelativeLayout layParentGold = (RelativeLayout) bindings[41];
        final RelativeLayout layParentSilver = (RelativeLayout) bindings[37];
        final RelativeLayout layParentStandard = (RelativeLayout) bindings[33];
        final LinearLayout layPurchase = (LinearLayout) bindings[19];
        final LinearLayout laySilver = (LinearLayout) bindings[38];
        final LinearLayout layStandard = (LinearLayout) bindings[34];
        final LinearLayout laySuccessOneTimePurchased = (LinearLayout) bindings[49];
        final RelativeLayout laybtnConsume = (RelativeLayout) bindings[56];
        final RelativeLayout laybtnInAppPurchase = (RelativeLayout) bindings[54];
        final RelativeLayout laybtnSubsPurchase = (RelativeLayout) bindings[52];
        final LinearLayout linearLayout11 = (LinearLayout) bindings[16];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        final LinearLayout linearLayout9 = (LinearLayout) bindings[11];
        final TextView privacyPolicy = (TextView) bindings[18];
        final ImageView rdOneTime = (ImageView) bindings[23];
        final RelativeLayout relativeWhiteSimmerBg = (RelativeLayout) bindings[50];
        // The cast is to the shimmer library's ShimmerFrameLayout, so the layout's view at this id
        // must be that class or a subclass of it.
        final ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) bindings[51];
        final TextView termsOfUse = (TextView) bindings[17];
        final TextView txtBasicFullPrice = (TextView) bindings[31];
        final TextView txtBasicOfferLable = (TextView) bindings[32];
        final TextView txtContract123 = (TextView) bindings[13];
        final TextView txtDiamondFullPrice = (TextView) bindings[47];
        final TextView txtDiamondOfferLable = (TextView) bindings[48];
        final TextView txtGoldFullPrice = (TextView) bindings[43];
        final TextView txtGoldOfferLable = (TextView) bindings[44];
        final TextView txtOneTimeOffer = (TextView) bindings[26];
        final TextView txtOneTimeOfferLable = (TextView) bindings[27];
        final TextView txtOneTimePurchaseHeaderText = (TextView) bindings[25];
        final TextView txtOneTimePurchasePrice = (TextView) bindings[24];
        final TextView txtPlanName = (TextView) bindings[6];
        final TextView txtPlanSpeed = (TextView) bindings[9];
        final TextView txtPlanWithdrawal = (TextView) bindings[12];
        final TextView txtSilverFullPrice = (TextView) bindings[39];
        final TextView txtSilverOfferLable = (TextView) bindings[40];
        final TextView txtStandardFullPrice = (TextView) bindings[35];
        final TextView txtStandardOfferLable = (TextView) bindings[36];
        final TextView txtValidity = (TextView) bindings[10];
        final TextView txtViewNoCommitTagLine = (TextView) bindings[58];
        final TextView txtViewRestorePurchase = (TextView) bindings[59];
        final RelativeLayout viewAllPurchase = (RelativeLayout) bindings[20];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // A single set bit marks the binding as pending, so hasPendingBindings() returns true from construction
            // until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        // Schedules a rebind through the base class. When it runs, executeBindings() clears the
        // bit set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every pending bit. hasPendingBindings() then returns false until something sets a bit again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor that executeBindings() and the constructor write under, so a flag cleared
        // on one thread is seen on another.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the flag to 1 under the monitor and schedules another rebind, so hasPendingBindings()
     * returns true until that pass resets the flag.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * No variables exist, so every id and value is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
