// Stand-in for EZVIZ EZOpenSDK's EZConstants: the display command EZOpenSDK.controlVideoFlip takes.
package com.videogo.openapi;

public class EZConstants {

    public enum EZPTZDisplayCommand {
        /** Turns the camera picture upside down. */
        EZPTZDisplayCommandFlip
    }
}
