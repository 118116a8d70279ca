// Stand-in for EZVIZ EZOpenSDK's PlaySDKException: a player call refused in the player's present state.
package com.videogo.exception;

public class PlaySDKException extends BaseException {

    public PlaySDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
