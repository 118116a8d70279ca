/*
 * Static helpers for the teacher app. They resolve strings and colors through
 * MyApplication.instance, check and mask text, make random ids, turn numeric status codes into
 * localized labels, format a start–end time pair, and build file paths under external storage
 * through StorageUtils. The path builders only produce strings and never create a directory or
 * file.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.os.Environment;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    public static String getStringById(int resId) {
        return MyApplication.instance.getString(resId);
    }

    public static Context getContext() {
        return MyApplication.instance;
    }

    /**
     * 创建一个唯一的ID
     *
     * @param context Context
     * @return unique id
     */
    public static String createUuid(Context context) {
        // Returns a fresh random UUID in its 36-character hyphenated text form.
        return UUID.randomUUID().toString();
    }

    /**
     * 随机指定范围内N个字符的字符串
     *
     * @param length int
     * @return String
     */
    public static String randomString(int length) { // length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        int range = base.length() - 1;
        for (int i = 0; i < length; i++) {
            // Math.random() stays below 1, so the rounded index stays within 0 to 61 of the
            // 62-character base and charAt cannot go out of range. A length of 0 or less skips the
            // loop and yields an empty string.
            int number = (int) Math.round(Math.random() * range);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static boolean isEmpty(String s) {
        // The four-letter text "null" also counts as empty, and emptyIfNull turns it into an empty
        // string.
        return s == null || s.length() == 0 || s.equals("") || s.equals("null");
    }

    public static String emptyIfNull(String s) {
        return isEmpty(s) ? "" : s;
    }

    public static String maskPhone(String phone) {
        // Text that fails the phone check is returned unchanged, so only numbers in the mobile
        // format are masked.
        if (!CommonUtils.isPhoneNumber(phone)) {
            return phone;
        }
        // Keeps the first three and last four digits and hides the middle four, e.g. 13812345678
        // becomes 138****5678.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Matches an 11-character string that begins with one of the listed three-character
        // prefixes (13, 14, 15, 17 or 18 plus one more character, and for 15 any digit but 4),
        // followed by exactly eight digits.
        String regex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(18[0,5-9])|(17[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    public static int getColor2(int id) {
        return MyApplication.instance.getResources().getColor(id);
    }

    public static String formatDecimal(double number) {
        // Always prints two decimals and at least one integer digit, e.g. 3.456 gives "3.46" and
        // 0.5 gives "0.50". Separators follow the default locale.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(number);
    }

    public static String getAuthStatusText(int status) {
        // Preset so that any status outside 0–3 still gets the not-authenticated label.
        int id = R.string.not_auth;
        switch (status) {
            case 0:
                id = R.string.not_auth;
                break;
            case 1:
                id = R.string.auditing;
                break;
            case 2:
                id = R.string.auth;
                break;
            case 3:
                id = R.string.reject;
                break;
        }
        return getStringById(id);
    }

    public static String getWithdrawStatusText(int status) {
        // Only statuses 0–3 are mapped, and any other value leaves id at 0 when it reaches
        // getStringById.
        int id = 0;
        switch (status) {
            case 0:
                id = R.string.create;
                break;
            case 1:
                id = R.string.submit;
                break;
            case 2:
                id = R.string.passed;
                break;
            case 3:
                id = R.string.stop;
                break;
        }
        return getStringById(id);
    }

    /**
     * Both arguments must follow yyyy/MM/dd HH:mm:ss. Any exception, such as a parse failure, is
     * logged, and the empty string is returned instead.
     */
    public static String formatDateRange(String start, String end) {
        String dateRange = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date d1 = format.parse(start);
            Date d2 = format.parse(end);

            Calendar now = Calendar.getInstance();
            Calendar c1 = Calendar.getInstance();
            c1.setTime(d1);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(d2);
            StringBuffer sb = new StringBuffer();
            // The start year is shown only when it differs from the current year. Month and day
            // are not zero-padded.
            if (c1.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                sb.append(c1.get(Calendar.YEAR)).append("-");
            }
            /*it's starting from 0 !*/
            sb.append(c1.get(Calendar.MONTH) + 1).append("-");
            sb.append(c1.get(Calendar.DAY_OF_MONTH)).append(" ");
            // Hours and minutes are padded to two digits by hand, e.g. 9:07 becomes 09:07.
            if (c1.get(Calendar.HOUR_OF_DAY) < 10) {
                sb.append("0");
            }
            sb.append(c1.get(Calendar.HOUR_OF_DAY)).append(":");
            if (c1.get(Calendar.MINUTE) < 10) {
                sb.append("0");
            }
            sb.append(c1.get(Calendar.MINUTE));
            sb.append(" ~ ");
            // The end date is written with its year when the years differ, and without it when
            // only the month or day differ. It is left out on the same day, e.g. 09:07 to 14:30 on
            // month 3, day 5 of the current year gives "3-5 09:07 ~ 14:30".
            if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
                sb.append(c2.get(Calendar.YEAR)).append("-");
                sb.append(c2.get(Calendar.MONTH) + 1).append("-");
                sb.append(c2.get(Calendar.DAY_OF_MONTH)).append(" ");
            } else {
                if (c1.get(Calendar.DAY_OF_MONTH) != c2.get(Calendar.DAY_OF_MONTH) || c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH)) {
                    sb.append(c2.get(Calendar.MONTH) + 1).append("-");
                    sb.append(c2.get(Calendar.DAY_OF_MONTH)).append(" ");
                }
            }
            if (c2.get(Calendar.HOUR_OF_DAY) < 10) {
                sb.append("0");
            }
            sb.append(c2.get(Calendar.HOUR_OF_DAY)).append(":");
            if (c2.get(Calendar.MINUTE) < 10) {
                sb.append("0");
            }
            sb.append(c2.get(Calendar.MINUTE));
            dateRange = sb.toString();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return dateRange;
    }

    public static String getApkPath(Context context) {
        return StorageUtils.getExternalCacheDirectory(context) + File.separator + "KSEDUTeacher.apk";
    }

    public static String getPicturePath() {
        return StorageUtils.getPublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "KSTeacher" + File.separator;
    }

    public static String createImagePath() {
        Date d = new Date();
        // Builds <pictures>/KSTeacher/yyyyMMdd/HHmmssSSS.jpeg from the current time, so each day
        // gets its own folder and names differ by millisecond.
        return getPicturePath() + String.format("%tY", d)
                + String.format("%tm", d)
                + String.format("%td", d)
                + File.separator + String.format("%tH", d)
                + String.format("%tM", d)
                + String.format("%tS", d)
                + String.format("%tL", d) + ".jpeg";
    }

    public static String createVideoPath() {
        Date d = new Date();
        // Same layout as createImagePath, but under the video directory with an .mp4 extension.
        return getVideoDirectory() + String.format("%tY", d)
                + String.format("%tm", d)
                + String.format("%td", d)
                + File.separator + String.format("%tH", d)
                + String.format("%tM", d)
                + String.format("%tS", d)
                + String.format("%tL", d) + ".mp4";
    }

    public static String getVideoDirectory() {
        return StorageUtils.getPublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "KSVideo" + File.separator;
    }

    public static String getOrderStatusText(int type) {
        // Preset so that any type outside 1–12, including 0, gets the wait-confirm label.
        int id = R.string.wait_confirm;

        switch (type) {
            case 1:
                id = R.string.undistributed;
                break;
            case 2:
                id = R.string.wait_handler;
                break;
            case 3:
                id = R.string.booking;
                break;
            case 4:
                id = R.string.allocated;
                break;
            case 5:
                id = R.string.no_response;
                break;
            case 6:
                id = R.string.queuing;
                break;
            case 7:
                id = R.string.in_process;
                break;
            case 8:
                id = R.string.processed;
                break;
            case 9:
                id = R.string.wait_assess;
                break;
            case 10:
                id = R.string.wait_pay;
                break;
            case 11:
                id = R.string.completed;
                break;
            case 12:
                id = R.string.terminate;
                break;
        }
        return getStringById(id);
    }

}
