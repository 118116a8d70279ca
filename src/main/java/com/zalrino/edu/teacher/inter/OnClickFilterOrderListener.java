/*
 * Callback with a filter's int start and end dates and its course and class id lists.
 */
package com.zalrino.edu.teacher.inter;

import java.util.List;

public interface OnClickFilterOrderListener {

    void onClickFilterOrder(int startDate, int endDate, List courseIdList, List classIdList);
}
