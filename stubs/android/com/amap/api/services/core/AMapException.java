// Stand-in for the AMap search SDK (not served by any registry): the checked exception the search
// calls declare, and the result codes handed to the search listeners.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
}
