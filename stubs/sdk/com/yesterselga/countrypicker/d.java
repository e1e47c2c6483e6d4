// Stand-in for the yesterselga country-picker library (not served by any Maven registry): a dialog
// listing every country (ISO 3166 code, name in the device language, sorted by name), titled by
// the "dialogTitle" argument; a tap hands the country to the listener h_3 and closes the dialog.
// Obfuscated names kept.
package com.yesterselga.countrypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class d extends DialogFragment {
    /** Theme of the pickers shown from now on. */
    public static j i_3;
    /** Told which country was picked. */
    public e h_3;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Locale> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code));
        }
        Collator collator = Collator.getInstance();
        countries.sort((x, y) -> collator.compare(x.getDisplayCountry(), y.getDisplayCountry()));
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getDisplayCountry();
        }
        Bundle args = getArguments();
        int theme = i_3 == j.DARK ? android.R.style.Theme_Material_Dialog_Alert : 0;
        // The dialog is a plain list with no search field, unlike the library's picker, which
        // filters the countries as the user types.
        return new AlertDialog.Builder(requireContext(), theme)
                .setTitle(args != null ? args.getString("dialogTitle") : null)
                .setItems(names, (dialog, which) -> {
                    if (h_3 != null) {
                        h_3.onSelectCountry(names[which], countries.get(which).getCountry(), "", 0);
                    }
                })
                .create();
    }
}
