/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout.
 * The data binding framework calls getDataBinder with a layout id, and layoutIdMap converts that
 * id to a case index. The view's tag is then checked against the one expected string for that
 * layout, and the matching binding class is built from the view. An id missing from the map yields
 * null, while a missing or wrong tag throws. collectDependencies adds the library's own mapper,
 * whereas the array overload, getLayoutId and convertBrIdToString never hand back a binding,
 * layout or name.
 */
package com.evrafen.matic.blockchain.aiserver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaPremiumContestInAppBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.PlanListBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.PlanPurchaseBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.TicketChatBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.TicketListBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.ReferralRewardHistoryBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.LoginSignUpBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.LoaderScreenBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.SettingsBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaUserDetailsBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaHowToStartMiningBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaUserForgetPasswordBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.RankingBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.DashboardBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaMiningDetailsBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.WebViewBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.MiningBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.WithdrawalHistoryBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.WalletBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.PaymentBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.PlanBinding;
import com.evrafen.matic.blockchain.aiserver.databinding.DeleteDialogBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.LogoutDialogBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.NoInternetDialogBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.PlanAddDialogBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.WithdrawSuccessDialogBindingImpl;
import com.evrafen.matic.blockchain.aiserver.databinding.ReferralBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to their generated binding classes. Each layout gets an index from 1 to
 * 27 in layoutIdMap, and that index selects the case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers used in getDataBinder. The starting
     * capacity of 27 equals the number of entries put in the static block, so filling it needs no
     * resize. The map is public, static and mutable, and it is filled once when the class loads.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(27);
    static {
        // Indices begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
        // getDataBinder treats 0 as an unknown layout.
        layoutIdMap.put(R.layout.activity_pga_customer_support, 1);
        layoutIdMap.put(R.layout.activity_pga_first_screen, 2);
        layoutIdMap.put(R.layout.activity_pga_handling, 3);
        layoutIdMap.put(R.layout.activity_pga_how_to_start_mining, 4);
        layoutIdMap.put(R.layout.activity_pga_leaderboard, 5);
        layoutIdMap.put(R.layout.activity_pga_mining_details, 6);
        layoutIdMap.put(R.layout.activity_pga_mining_history, 7);
        layoutIdMap.put(R.layout.activity_pga_my_wallet, 8);
        layoutIdMap.put(R.layout.activity_pga_plan_detail, 9);
        layoutIdMap.put(R.layout.activity_pga_play_store_purchase, 10);
        layoutIdMap.put(R.layout.activity_pga_premium_contest, 11);
        layoutIdMap.put(R.layout.activity_pga_premium_contest_in_app, 12);
        layoutIdMap.put(R.layout.activity_pga_refer_your_team, 13);
        layoutIdMap.put(R.layout.activity_pga_refferal_reward_history, 14);
        layoutIdMap.put(R.layout.activity_pga_spalsh, 15);
        layoutIdMap.put(R.layout.activity_pga_user_details, 16);
        layoutIdMap.put(R.layout.activity_pga_user_forget_password, 17);
        layoutIdMap.put(R.layout.activity_pga_user_home, 18);
        layoutIdMap.put(R.layout.activity_pga_user_privacy_policy_and_term_and_conditions, 19);
        layoutIdMap.put(R.layout.activity_pga_withdrawal_history, 20);
        layoutIdMap.put(R.layout.activity_upiactivity, 21);
        layoutIdMap.put(R.layout.activity_view_ticket, 22);
        layoutIdMap.put(R.layout.delete_user_account_dialog, 23);
        layoutIdMap.put(R.layout.logout_dialog, 24);
        layoutIdMap.put(R.layout.no_internet_dialog, 25);
        layoutIdMap.put(R.layout.plan_add_dialog, 26);
        // A new layout needs an entry here with the next free index and a matching case in getDataBinder. An
        // index with no case returns null.
        layoutIdMap.put(R.layout.withdraw_success_dialog, 27);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single entry, the mapper from the data binding library's
        // baseAdapters package, which is returned alongside this mapper's own cases.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
        // A key missing from layoutIdMap gives 0, which skips the tag check and the switch and
        // falls through to the null return at the end.
        int localizedLayoutId = layoutIdMap.get(internalId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts; a null tag throws RuntimeException before
            // any case is tried, whichever layout was asked for.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases are the indices stored in layoutIdMap
            switch(localizedLayoutId) {
                // Binding class names don't follow the layout names: activity_pga_customer_support
                // builds TicketListBinding, for example. These cases are therefore the only place
                // the pairing is kept, and renaming a layout means changing its map entry, its tag
                // string and its message together.
                case 1: {
                    // Worked case: internalId R.layout.activity_pga_customer_support maps to 1. A
                    // root tag of exactly "layout/activity_pga_customer_support_0" returns a new
                    // TicketListBinding. Any other tag, even one naming a different layout, throws
                    // IllegalArgumentException with the received tag in its message.
                    if ("layout/activity_pga_customer_support_0".equals(tag)) {
                        return new TicketListBinding(view);
                    }
                    // Throwing here, rather than returning null, keeps a known layout with a wrong
                    // tag apart from an unknown layout id, which returns null.
                    throw new IllegalArgumentException("The tag for activity_pga_customer_support is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_pga_first_screen_0".equals(tag)) {
                        return new LoginSignUpBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_first_screen is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_pga_handling_0".equals(tag)) {
                        // The match is exact string equality, so a tag that differs only in letter
                        // case or suffix still throws.
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_handling is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_pga_how_to_start_mining_0".equals(tag)) {
                        // Some cases build a class ending in BindingImpl, as here, and others one
                        // ending in Binding, as in case 3. Every one is constructed from the
                        // single root view and nothing else.
                        return new ActivityPgaHowToStartMiningBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_how_to_start_mining is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_pga_leaderboard_0".equals(tag)) {
                        return new RankingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_leaderboard is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_pga_mining_details_0".equals(tag)) {
                        // Case 6 and case 7 both handle mining layouts but use different classes,
                        // ActivityPgaMiningDetailsBindingImpl and MiningBinding, so a change to
                        // one binding does not reach the other.
                        return new ActivityPgaMiningDetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_mining_details is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_pga_mining_history_0".equals(tag)) {
                        return new MiningBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_mining_history is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_pga_my_wallet_0".equals(tag)) {
                        return new WalletBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_my_wallet is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_pga_plan_detail_0".equals(tag)) {
                        // The plan screens are split too: activity_pga_plan_detail builds
                        // PlanBinding, while activity_pga_play_store_purchase in case 10 builds
                        // PlanPurchaseBindingImpl.
                        return new PlanBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_plan_detail is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_pga_play_store_purchase_0".equals(tag)) {
                        return new PlanPurchaseBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_play_store_purchase is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_pga_premium_contest_0".equals(tag)) {
                        // activity_pga_premium_contest and its _in_app variant map to different
                        // binding classes, PlanListBindingImpl and ActivityPgaPremiumContestInAppBindingImpl.
                        return new PlanListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_premium_contest is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_pga_premium_contest_in_app_0".equals(tag)) {
                        return new ActivityPgaPremiumContestInAppBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_premium_contest_in_app is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_pga_refer_your_team_0".equals(tag)) {
                        // activity_pga_refer_your_team builds ReferralBinding, while the
                        // reward-history layout in case 14 has its own
                        // ReferralRewardHistoryBindingImpl.
                        return new ReferralBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_refer_your_team is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/activity_pga_refferal_reward_history_0".equals(tag)) {
                        return new ReferralRewardHistoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_refferal_reward_history is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/activity_pga_spalsh_0".equals(tag)) {
                        return new LoaderScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_spalsh is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/activity_pga_user_details_0".equals(tag)) {
                        return new ActivityPgaUserDetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_user_details is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_pga_user_forget_password_0".equals(tag)) {
                        return new ActivityPgaUserForgetPasswordBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_user_forget_password is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/activity_pga_user_home_0".equals(tag)) {
                        // The activity_pga_user_home layout is bound through DashboardBinding, one
                        // more case where the layout and class names differ.
                        return new DashboardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_user_home is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/activity_pga_user_privacy_policy_and_term_and_conditions_0".equals(tag)) {
                        return new WebViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_user_privacy_policy_and_term_and_conditions is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/activity_pga_withdrawal_history_0".equals(tag)) {
                        return new WithdrawalHistoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pga_withdrawal_history is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/activity_upiactivity_0".equals(tag)) {
                        return new PaymentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upiactivity is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/activity_view_ticket_0".equals(tag)) {
                        return new TicketChatBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_ticket is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/delete_user_account_dialog_0".equals(tag)) {
                        // Cases 23 to 27 are the dialog layouts; each of them builds a BindingImpl
                        // class from the dialog's root view, checked against its own tag like the
                        // activity cases.
                        return new DeleteDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for delete_user_account_dialog is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/logout_dialog_0".equals(tag)) {
                        return new LogoutDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for logout_dialog is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/no_internet_dialog_0".equals(tag)) {
                        return new NoInternetDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for no_internet_dialog is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/plan_add_dialog_0".equals(tag)) {
                        return new PlanAddDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for plan_add_dialog is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/withdraw_success_dialog_0".equals(tag)) {
                        return new WithdrawSuccessDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_success_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Callers get null, not an exception, when the layout id is not one of the 27 keys in
        // layoutIdMap.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
        // An empty array returns null before the map is read, so views[0] below is never read out
        // of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(internalId);
        // For a mapped layout only the first view's tag is checked, and a null tag throws. With a
        // tag present, or for an unmapped id, the method still returns null, so no layout here is
        // bound from several root views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // No layout here is looked up by its tag alone, and the layouts bind no variables.
    @Override
    public int getLayoutId(String tag) {
        // Every tag, null included, gets 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null comes back for every localId, whatever its value.
        return null;
    }
}
