/*
 * A result record for one review label: an id, the label text and an int score.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:获取点评标签
 *
 */
public class GetAppriseLabelBean {
    private String Sid;
    private String Content;
    /**
     * 针对分数0-100
     */
    private int Score;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getScore() {
        return Score;
    }

    /**
     * The 0-100 range is not enforced; any int is stored, including negative values.
     */
    public void setScore(int score) {
        Score = score;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }
}
