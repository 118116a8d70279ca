/*
 * Callback with a chosen order filter's start and end dates and course ids.
 */
package com.zalrino.edu.teacher.inter;

import java.util.Calendar;
import java.util.List;

public interface OnClickOrderFilterListener {

    void onClickOrderFilter(Calendar startDate, Calendar endDate, List<String> courseIdList);
}
