/*
 * AuthTeacher has an empty body, so calling it sends nothing and returns at once.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.SuperHttp;

public class AuthTeacherHttp extends SuperHttp {

    public void AuthTeacher() {

    }
}
