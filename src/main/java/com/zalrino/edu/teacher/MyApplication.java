package com.zalrino.edu.teacher;

import android.app.Application;

import com.zalrino.edu.teacher.utils.AccountManager;

/**
 * The application object; instance serves as the app's Context for code that has none of its own.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 退出应用：关闭所有已登记的页面
     */
    public void exitApp() {
        AccountManager.getInstance().finishAll();
    }
}
