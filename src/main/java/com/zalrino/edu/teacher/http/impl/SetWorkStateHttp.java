/*
 * Posts the int state itself as the JSON body to ls/SetWorkState, with no request bean around it.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 接单，状态设置
 */
public class SetWorkStateHttp extends SuperHttp {
    public void SetWorkState(int state, HttpCallback httpCallback) {
        sendPostJson("ls/SetWorkState", state, httpCallback);
    }
}
