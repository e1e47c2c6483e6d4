/*
 * Handles selector 19 only; other selectors do nothing. It reads the first argument of a socket
 * event as JSON into mining data and stores that data on the home screen. It writes the balance,
 * speed and start-button text to the dashboard when a binding exists, then copies the balance into
 * AppState. Any parse or number error is printed and dropped, so the values already shown and
 * stored stay as they were.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Socket_Response.MiningDataSocketResponse_PGA;
import com.evrafen.matic.blockchain.aiserver.databinding.DashboardBindingBase;
import com.google.gson.Gson;

/**
 * Task chosen by selector. 19: a "mine" socket event reached the home screen; its mining state is
 * kept on the screen and its balance in AppState, and shown.
 */
public final class HomeMiningUpdateTask implements Runnable {
    public final int selector;
    public final Object args;
    public final Object target;

    public HomeMiningUpdateTask(int selector, Object args, Object target) {
        this.selector = selector;
        this.args = args;
        this.target = target;
    }

    @Override
    public void run() {
        if (selector == 19) {
            HomeActivity_PGA home = (HomeActivity_PGA) target;
            // args must be an Object array; anything else throws ClassCastException outside the
            // try.
            Object[] eventArgs = (Object[]) args;
            // An event without a payload is ignored rather than clearing the screen.
            if (eventArgs.length == 0 || eventArgs[0] == null) return;
            try {
                // The first argument is turned into text and read as JSON, so a JSON object or a
                // string holding JSON both work.
                MiningDataSocketResponse_PGA data = new Gson().fromJson(eventArgs[0].toString(), MiningDataSocketResponse_PGA.class);
                home.setMiningData(data);
                DashboardBindingBase binding = home.getBinding();
                // With no binding the data is still kept on the screen and the balance still
                // updated.
                if (binding != null) {
                    binding.txtBalance.setText(data.getMining());
                    binding.txtMiningSpeed.setText(String.valueOf(data.getCurrentSpeed()));
                    // While a session runs the button shows the time left in it; once it has
                    // ended the button offers a new start.
                    binding.txtStartMining.setText(data.isIsMiningStart() ? data.getTimeString() : "Start Mining");
                }
                // Runs after the texts are set, so a mining value that is not a number, such as
                // "abc", is still shown, but its NumberFormatException leaves AppState.balance at
                // its old value.
                AppState.balance = Double.parseDouble(data.getMining());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
