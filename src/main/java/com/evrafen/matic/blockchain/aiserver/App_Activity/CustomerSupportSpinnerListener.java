package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class CustomerSupportSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CustomerSupportActivity_PGA activity;

    @SuppressLint(value={"LongLogTag"})
    @Override
    public final void onItemSelected(AdapterView<?> parent, View item, int index, long id) {
        // categoryId takes the id from categories at the same index, so that list must match
        // the spinner's entries one to one. Child 0 of the parent must be a TextView, or the cast
        // throws.
        activity.setCategoryId(activity.getCategories().get(index).getId());
        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);

        // Text size 15 is set only below API 26; on newer versions the layout's size stands.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ((TextView) parent.getChildAt(0)).setTextSize(15.0f);
        }
        Log.i(activity.getLogTag(), " onItemSelected : category :" + activity.getCategories().get(index).getName());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public CustomerSupportSpinnerListener(CustomerSupportActivity_PGA activity) {
        this.activity = activity;
    }
}
