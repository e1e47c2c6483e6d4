// Stand-in for the yesterselga country-picker library (not served by any Maven registry): the
// picker's theme (obfuscated name kept).
package com.yesterselga.countrypicker;

public enum j { DARK }
