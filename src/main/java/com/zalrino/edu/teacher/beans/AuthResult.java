package com.zalrino.edu.teacher.beans;

import java.util.Map;

/**
 * Function:支付宝授权结果
 * Reads the map AuthTask.authV2 returns: resultStatus, memo, and result, a string of
 * key=value pairs joined by '&' that carries auth_code.
 */
public class AuthResult {

    /**
     * 授权状态，"9000" 表示成功
     */
    private String resultStatus;
    private String result;
    private String memo;
    /**
     * 授权码，绑定支付宝时上传
     */
    private String authCode;

    /**
     * removeBrackets drops the double quotes around each value in result.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getAuthCode() {
        return authCode;
    }
}
