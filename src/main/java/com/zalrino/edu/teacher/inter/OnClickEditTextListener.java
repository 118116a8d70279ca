/*
 * Callback for a tapped text field, passing its hint and a source type.
 */
package com.zalrino.edu.teacher.inter;

public interface OnClickEditTextListener {

    void onClickEditText(String etTextHint, int sourceType);
}
