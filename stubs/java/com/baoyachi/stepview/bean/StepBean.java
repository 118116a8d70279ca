/*
 * Stand-in for com.baoyachi.stepview.bean.StepBean of StepView (baoyachi), which no registry
 * serves. One step of a HorizontalStepView: its text and its state.
 */
package com.baoyachi.stepview.bean;

public class StepBean {
    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private String name;
    /** STEP_UNDO (-1), STEP_CURRENT (0) or STEP_COMPLETED (1). */
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
