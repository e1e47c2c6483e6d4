// Stand-in for the yesterselga country-picker library (not served by any Maven registry): told which
// country was picked (obfuscated name kept). This picker has no dial codes or flags: dialCode is ""
// and flagDrawableResID 0.
package com.yesterselga.countrypicker;

public interface e {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
