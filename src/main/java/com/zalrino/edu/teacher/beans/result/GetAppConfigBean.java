/*
 * A result record of app configuration, returned as ten numbered slots, Config1 to Config10. Only
 * Config1 has a concrete type, String; the other nine are Object. Callers must check an Object
 * slot's runtime type before casting, and any slot may be null if it was never set.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:获取APP配置信息
 *
 */
public class GetAppConfigBean {
    /**
     * 是否可抢单
     */
    private String Config1;
    /**
     * 二级密码
     *
     */
    private Object Config2;
    /**
     * 手机号
     *
     */
    private Object Config3;
    /**
     * 微信头像
     *
     */
    private Object Config4;
    /**
     * 微信昵称
     *
     */
    private Object Config5;
    /**
     * 微信sid
     *
     */
    private Object Config6;
    /**
     * 是否绑定支付宝
     *
     */
    private Object Config7;
    /**
     * 是否绑定微信
     *
     */
    private Object Config8;

    /**
     * Config9 has no description here; it is read and written like the other Object slots.
     */
    private Object Config9;
    /**
     * 是否已认证
     *
     */
    private Object Config10;

    /**
     * Config1 is the only slot typed as String, so its setter accepts nothing but a String or
     * null.
     */
    public String getConfig1() {
        return Config1;
    }

    public void setConfig1(String config1) {
        Config1 = config1;
    }

    /**
     * Returns the raw Object. Casting it to the wrong type throws ClassCastException in the
     * caller, not here.
     */
    public Object getConfig2() {
        return Config2;
    }

    public void setConfig2(Object config2) {
        Config2 = config2;
    }

    public Object getConfig3() {
        return Config3;
    }

    public void setConfig3(Object config3) {
        Config3 = config3;
    }

    public Object getConfig4() {
        return Config4;
    }

    public void setConfig4(Object config4) {
        Config4 = config4;
    }

    public Object getConfig5() {
        return Config5;
    }

    public void setConfig5(Object config5) {
        Config5 = config5;
    }

    public Object getConfig6() {
        return Config6;
    }

    public void setConfig6(Object config6) {
        Config6 = config6;
    }

    public Object getConfig7() {
        return Config7;
    }

    public void setConfig7(Object config7) {
        Config7 = config7;
    }

    public Object getConfig8() {
        return Config8;
    }

    public void setConfig8(Object config8) {
        Config8 = config8;
    }

    public Object getConfig9() {
        return Config9;
    }

    public void setConfig9(Object config9) {
        Config9 = config9;
    }

    public Object getConfig10() {
        return Config10;
    }

    public void setConfig10(Object config10) {
        Config10 = config10;
    }
    
}
