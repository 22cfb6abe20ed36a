package com.app.publicc.rwanda.android.rsb.Utils;

public class Constants {

    public static final String APP_BASE_URL =
            "https://203.0.113.10:9123/";

    /**
     * Base of the report upload service. The system property APP_BASE_URL points runs and tests
     * at another server; it is read each time a URL is built.
     */
    public static String appBaseUrl() {
        return System.getProperty("APP_BASE_URL", APP_BASE_URL);
    }

    public static final String LOOKUP_BASE_URL = "https://marks.rsb.gov.rw/";

    /**
     * Base of the public lookup service. The system property LOOKUP_BASE_URL points runs and
     * tests at another server; it is read each time a URL is built.
     */
    public static String lookupBaseUrl() {
        return System.getProperty("LOOKUP_BASE_URL", LOOKUP_BASE_URL);
    }

    public static final String VERSION_NUMBER = "4";
    public static final String VALID_STICKER = "VALID STICKER";
    public static final String INVALID_STICKER = "INVALID STICKER";

    public static final String RESPONSE_ONE = "ONE";
    public static final String RESPONSE_TWO = "TWO";
    public static final String RESPONSE_THREE = "THREE";
    public static final String RESPONSE_FOUR = "FOUR";
    private static final String RESPONSE_SUCCESS = "EDSL PUBLIC";
    private static final String RESPONSE_FAILURE = "EDSL PUBLIC";
    private static final String APP_NAME = "EDSL PUBLIC";

    public static final String INTERNAL_DOCUMENTS_ONE = "FOUR";
    public static final String INTERNAL_DOCUMENTS_TWO = "FIVE";
    public static final String INTERNAL_DOCUMENTS_THREE = "SIX";
    public static final String INTERNAL_DOCUMENTS_FOUR = "SEVEN";

    public static final String INTERNAL_DOCUMENTS_FIVE = "EIGHT";
    public static final String INTERNAL_DOCUMENTS_SIX = "NINE";

    public static final String INTERNAL_DOCUMENTS_SEVEN = "TEN";
    public static final String INTERNAL_DOCUMENTS_EIGHT = "ELEVEN";


}
