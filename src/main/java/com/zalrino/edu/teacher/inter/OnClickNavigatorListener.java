/*
 * Callback for a navigator tap, passing the tapped view and its position.
 */
package com.zalrino.edu.teacher.inter;

import android.view.View;

public interface OnClickNavigatorListener {

    void onClickNavigator(View navView, int position);
}
