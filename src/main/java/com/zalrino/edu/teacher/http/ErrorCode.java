/*
 * Error codes handed to HttpCallback.onErr; HttpCallback raises three of the negative codes itself
 * and handles ERR_LOGIN_OUT by returning to login instead.
 */
package com.zalrino.edu.teacher.http;

public class ErrorCode {

    public static final int ERR_HTTP_RESULT_FAIL = -1;
    public static final int ERR_JSON_FORMAT_FAIL = -2;
    public static final int ERR_NOT_NETWORK = -3;
    public static final int ERR_DATA_ILLEGAL = -4;
    public static final int ERR_LOGIN_OUT = 1013;
    public static final int ERR_NOT_AUTH = 1067;
}
