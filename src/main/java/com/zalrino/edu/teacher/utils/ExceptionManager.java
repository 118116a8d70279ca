/*
 * Central exception handler; it only prints the stack trace.
 */
package com.zalrino.edu.teacher.utils;

public class ExceptionManager {
    public static void handler(Exception e){
        e.printStackTrace();
    }
}
