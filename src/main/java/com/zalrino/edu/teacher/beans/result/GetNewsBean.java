/*
 * A result record for one news item. It also implements MultiItemEntity from the adapter library,
 * so a multi-type list adapter can ask it for its view type through getItemType.
 */
package com.zalrino.edu.teacher.beans.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Function:动态
 *
 */
public class GetNewsBean implements MultiItemEntity {
    /**
     * 动态id
     */
    private String NewsId;
    /**
     * 动态标题
     */
    private String NewsTitle;
    /**
     * 动态图片
     */
    private String NewsPic;
    /**
     * 动态详情
     */
    private String NewsDetail;

    /**
     * NewsUrl has no description; it is stored as given, like the other strings.
     */
    private String NewsUrl;
    /**
     * 1普通，2h5，3广告
     */
    private int NewsType;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public String getNewsPic() {
        return NewsPic;
    }

    public void setNewsPic(String newsPic) {
        NewsPic = newsPic;
    }

    public String getNewsDetail() {
        return NewsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        NewsDetail = newsDetail;
    }

    public String getNewsUrl() {
        return NewsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        NewsUrl = newsUrl;
    }

    public int getNewsType() {
        return NewsType;
    }

    public void setNewsType(int newsType) {
        NewsType = newsType;
    }


    /**
     * Always returns 1, whatever NewsType holds. A multi-type adapter therefore puts every news
     * item under view type 1, and the NewsType values 2 and 3 play no part in choosing the layout
     * here.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
