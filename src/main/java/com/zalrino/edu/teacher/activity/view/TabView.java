package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.PagedDataView;

/**
 * Paged message list; setMessageState sets the read state of the message with that id.
 */
public interface TabView extends PagedDataView {

    void setMessageState(String msgId, int state);

    int getMessageType();
}
