// Stand-in for EZVIZ EZOpenSDK's InnerException: a player call given arguments it cannot use.
package com.videogo.exception;

public class InnerException extends BaseException {

    public InnerException(String message, int errorCode) {
        super(message, errorCode);
    }
}
