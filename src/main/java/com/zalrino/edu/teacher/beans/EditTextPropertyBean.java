/*
 * Carries the settings for one text-editing field (title, hint, current content and number of
 * lines) and can be written to and read from an Android Parcel.
 */
package com.zalrino.edu.teacher.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class EditTextPropertyBean implements Parcelable {
    public String title;//标题
    public String hint;//未输入提示
    public String content;//编辑后显示的内容
    /**
     * Defaults to 1 only when the no-argument constructor is used; the four-argument and Parcel
     * constructors overwrite it.
     */
    public int lines = 1;//显示行数

    public EditTextPropertyBean() {}

    /**
     * Reads in the same order that writeToParcel writes: title, hint, content, lines. If one order
     * changes and the other does not, the three strings get swapped.
     */
    protected EditTextPropertyBean(Parcel in) {
        title = in.readString();
        hint = in.readString();
        content = in.readString();
        lines = in.readInt();
    }

    public EditTextPropertyBean(String title, String hint, String content, int lines) {
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.lines = lines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(hint);
        dest.writeString(content);
        dest.writeInt(lines);
    }

    /**
     * Parcelable needs this field: the platform calls createFromParcel to rebuild an object and
     * newArray to make a typed array.
     */
    public static final Creator<EditTextPropertyBean> CREATOR = new Creator<EditTextPropertyBean>() {
        @Override
        public EditTextPropertyBean createFromParcel(Parcel in) {
            return new EditTextPropertyBean(in);
        }

        @Override
        public EditTextPropertyBean[] newArray(int size) {
            return new EditTextPropertyBean[size];
        }
    };
}
