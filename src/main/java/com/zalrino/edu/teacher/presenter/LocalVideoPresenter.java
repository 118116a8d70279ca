/*
 * Scans the video folder for recordings kept one level down, in subfolders of the root, builds a
 * LocalVideoBean for each .mp4 file and hands the list to an EditableFragment. The same list stays
 * in videoList, so deleteCheckedVideos works on the beans last loaded and removes the checked ones
 * from disk and from the list.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.LocalVideoBean;
import com.zalrino.edu.teacher.fragment.views.EditableFragment;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 本地视频逻辑
 */

public class LocalVideoPresenter extends BasePresenter<EditableFragment> {

    /**
     * Refilled by each loadLocalVideos call and shrunk by deleteCheckedVideos; the list object
     * itself is never replaced.
     */
    private List<LocalVideoBean> videoList = new ArrayList<>();

    public LocalVideoPresenter(EditableFragment fragment) {
        super(fragment);
    }

    /**
     * 重新加载本地视频
     */
    public void loadLocalVideos() {
        if (isViewDetached()) {
            return;
        }

        // Cleared first so a reload does not add the same videos twice.
        videoList.clear();
        File rootFile = PictureFileUtils.getFileDirectory(CommonUtils.getVideoDirectory());
        File[] subFiles = rootFile.listFiles();
        if (subFiles != null) {
            for (File subFile : subFiles) {
                File[] videos = subFile.listFiles();
                if (videos == null) {
                    // 不是目录
                    continue;
                }
                for (File video : videos) {
                    String videoPath = video.getAbsolutePath();
                    // The match is case-sensitive, so a name ending in ".MP4" is not listed.
                    if (videoPath.endsWith(".mp4")) {
                        LocalVideoBean bean = new LocalVideoBean();
                        bean.setVideoUri(videoPath);
                        // For root/d1/clip.mp4 this gives picName "clip.mp4", createTime "d1" from
                        // the parent folder, and picUri root/d1/clip.jpeg from the path with its
                        // extension swapped.
                        bean.setPicName(videoPath.substring(videoPath.lastIndexOf(File.separator) + 1, videoPath.length()));

                        // 上级目录名作为创建时间
                        String parentPath = videoPath.substring(0, videoPath.lastIndexOf(File.separator));
                        bean.setCreateTime(parentPath.substring(parentPath.lastIndexOf(File.separator) + 1, parentPath.length()));

                        bean.setPicUri(videoPath.substring(0, videoPath.lastIndexOf(".")) + ".jpeg");

                        videoList.add(bean);
                    }
                }
            }
        }

        getView().showItems(videoList);
    }

    /**
     * 删除已选择的视频
     */
    public void deleteCheckedVideos() {
        if (isViewDetached()) {
            return;
        }

        // Removing through the iterator rather than the list keeps the loop valid while entries
        // are dropped.
        Iterator<LocalVideoBean> it = videoList.iterator();
        while (it.hasNext()) {
            LocalVideoBean bean = it.next();
            if (bean.isCheck()) {
                PictureFileUtils.getInstance().deleteFile(bean.getVideoUri());
                it.remove();
            }
        }

        getView().hideDeleteMode();
    }
}
