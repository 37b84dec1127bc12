/*
 * Exposes one Otto Bus, created when the class loads, to every caller.
 */
package com.jalneria.mydaily.tool.Util;

import com.squareup.otto.Bus;

public class OttoUtil {
   private final static Bus BUS = new Bus();
    public OttoUtil() {
    }
    public static Bus getInstance() {
        return BUS;
    }
}
