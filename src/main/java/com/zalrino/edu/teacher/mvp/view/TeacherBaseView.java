package com.zalrino.edu.teacher.mvp.view;

import com.zalrino.edu.teacher.listener.OnStateChangeListener;

/**
 * Views of the teacher app take video operations through OnStateChangeListener.
 */
public interface TeacherBaseView extends OnStateChangeListener {
}
