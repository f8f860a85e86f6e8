// Stand-in for the AMap search SDK (not served by any registry): the checked exception of the
// search calls, and the result codes handed to the search listeners.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    private final int errorCode;

    public AMapException(String errorMessage) {
        this(errorMessage, CODE_AMAP_CLIENT_UNKNOWN_ERROR);
    }

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }
}
