package com.zalrino.edu.teacher.fragment.views;

/**
 * "课程报告"界面。
 */
public interface ReportView extends OrderDetailListener {
}
