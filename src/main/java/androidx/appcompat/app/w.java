/*
 * Acts only when the kind is 13; any other kind makes run do nothing. For kind 13 the target must
 * be the Play Store purchase screen and the data an ArrayList of Purchase objects. The task checks
 * each completed purchase against the SKU ids held in string resources. It then reports back to
 * that same screen through onPurchaseSuccessful, or through onUserHasNotPurchased when nothing
 * matched.
 */
package androidx.appcompat.app;

import com.android.billingclient.api.Purchase;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA;

import java.util.ArrayList;

/**
 * App task run on the UI thread, chosen by kind (the name is the one the app's build gave it).
 * 13: the purchase screen's follow-up of the queried purchases: each purchased one-time or
 * subscription SKU counts as a successful purchase; with none, the screen shows the plans to buy.
 */
public final class w implements Runnable {
    /**
     * Picks the branch in run; only 13 has one.
     */
    private final int kind;
    /**
     * Cast to the purchase screen in run, so a target of another type throws ClassCastException
     * when the task runs.
     */
    private final Object target;
    private final Object data;

    public w(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                PlayStorePurchaseActivity_PGA activity = (PlayStorePurchaseActivity_PGA) target;
                @SuppressWarnings("unchecked")
                ArrayList<Purchase> purchases = (ArrayList<Purchase>) data;
                // The SKU ids the screen loads from resources: the one-time product, then plans 1 to 5.
                String adFreeSku = activity.getString(R.string.PURCHASE_ID_AD_FREE);
                String[] subsSkus = {activity.getString(R.string.BASIC_PURCHASE_ID),
                        activity.getString(R.string.STANDARD_PURCHASE_ID), activity.getString(R.string.SILVER_PURCHASE_ID),
                        activity.getString(R.string.GOLD_PURCHASE_ID), activity.getString(R.string.DIAMOND_PURCHASE_ID)};
                boolean purchased = false;
                for (Purchase purchase : purchases) {
                    // Pending or unspecified purchases are skipped just like null entries, so only
                    // a completed purchase can count.
                    if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }
                    // One purchase can carry several SKUs, and each match calls
                    // onPurchaseSuccessful again, so a purchase holding two known SKUs is reported
                    // twice.
                    for (String sku : purchase.getSkus()) {
                        // The true argument marks the one-time product; the subscription branch
                        // below passes false.
                        if (sku.equals(adFreeSku)) {
                            purchased = true;
                            activity.onPurchaseSuccessful(purchase, true);
                        } else {
                            for (String subsSku : subsSkus) {
                                // A plan whose id resource is empty is never matched, so an unset
                                // plan cannot be credited.
                                if (!subsSku.isEmpty() && sku.equals(subsSku)) {
                                    purchased = true;
                                    activity.onPurchaseSuccessful(purchase, false);
                                }
                            }
                        }
                    }
                }
                // Reached when the list is empty or holds no completed purchase of a known SKU, so
                // each run ends in one outcome or the other.
                if (!purchased) {
                    activity.onUserHasNotPurchased(false);
                }
                break;
            }
        }
    }
}
