// Stand-in for EZVIZ EZOpenSDK's ErrorInfo: the error code an EZPlayer failure message carries in Message.obj.
package com.videogo.errorlayer;

public class ErrorInfo {

    public int errorCode;

    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }
}
