package com.prilatec.sdk;

public class Common {

    /**
     * Static, so the id set last applies to every later load in the process.
     */
    private static String ggTestDeviceid = "";

    /**
     * The Google test device id, or "" while none is set.
     */
    public static String getGgTestDeviceid() {
        return ggTestDeviceid;
    }

    public static void setGgTestDeviceid(String testDeviceid) {
        ggTestDeviceid = testDeviceid;
    }
}
