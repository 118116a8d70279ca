/*
 * Thin wrapper over android.util.Log: each public method passes its tag and message to print with
 * its own level constant, and print maps that constant to the matching Log call.
 */
package com.zalrino.edu.teacher.utils;

import android.util.Log;

public class LogManager {
    /**
     * These level codes only select a branch in print; they are not Android's Log priority values.
     */
    public static final int E = 0;
    public static final int I = 1;
    public static final int D = 2;
    public static final int V = 3;
    public static final int W = 4;

    public static void e(String TAG,String msg){
        print(TAG,msg,E);
    }

    public static void i(String TAG,String msg){
        print(TAG,msg,I);
    }

    public static void d(String TAG,String msg){
        print(TAG,msg,D);
    }

    public static void v(String TAG,String msg){
        print(TAG,msg,V);
    }

    public static void w(String TAG,String msg){
        print(TAG,msg,W);
    }

    /**
     * level must be one of E, I, D, V, W; any other value logs nothing.
     */
    private static void print(String TAG,String msg, int level){
        switch (level){
            case E:
                Log.e(TAG,msg);
                break;

            case I:
                Log.i(TAG,msg);
                break;

            case D:
                Log.d(TAG,msg);
                break;

            case V:
                Log.v(TAG,msg);
                break;

            case W:
                Log.w(TAG,msg);
                break;
        }
    }
}
