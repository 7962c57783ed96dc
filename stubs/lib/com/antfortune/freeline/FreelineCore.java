package com.antfortune.freeline;

import android.app.Application;

/**
 * Stand-in for Freeline's FreelineCore (the library is not served by any registry): Freeline is a
 * development-time incremental build tool, which this build does not use, so init does nothing.
 */
public class FreelineCore {

    public static void init(Application application) {
    }
}
