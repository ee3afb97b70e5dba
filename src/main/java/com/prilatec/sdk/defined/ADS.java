package com.prilatec.sdk.defined;

public class ADS {

    /**
     * How a failed load is reported to the app.
     */
    public enum LOGTYPE {
        TYPE_NOFILL("nofill"),
        TYPE_FAIL("fail");

        private final String name;

        LOGTYPE(String name) {
            this.name = name;
        }

        /**
         * This gives the lowercase text passed to loadFailed, e.g. "nofill", not the constant
         * name.
         */
        public String getName() {
            return name;
        }
    }
}
