/*
 * Lists the locally saved .mp4 recordings for an album view and deletes the ones marked as
 * checked. getVideo rebuilds mLocalVideoBeanList from the subfolders of the base video folder and
 * hands it to the view. delVideoAndPicture walks the same list, deletes each checked video with
 * its .jpeg picture and removes it from the list. The check flags on the beans from the last
 * getVideo therefore decide what is deleted.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.LocalVideoBean;
import com.zalrino.edu.teacher.fragment.inter.IBaseAlbumFragment;
import com.zalrino.edu.teacher.utils.FileUtil;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoFragmentPresenter extends BasePresenter<IBaseAlbumFragment> {
    /**
     * Shared by both methods and handed to the view by reference, so the beans the view marks are
     * the ones checked on delete.
     */
    private List<LocalVideoBean> mLocalVideoBeanList = new ArrayList<>();

    public VideoFragmentPresenter(IBaseAlbumFragment fragment) {
        super(fragment);
    }

    /**
     * 获取所有类型的视频
     */
    public void getVideo() {
        if (!isDestroy()) {
            // Cleared first so repeated calls don't duplicate entries.
            mLocalVideoBeanList.clear();

            File recordFile = FileUtil.creatFileIfNotExist(MyUtils.getBaseVideoPath());

            File[] albums = recordFile.listFiles();
            if (albums != null) {
                for (File album : albums) {
                    File[] videos = album.listFiles();
                    // 不是目录时跳过
                    if (videos == null) {
                        continue;
                    }
                    for (File video : videos) {
                        String videoPath = video.getAbsolutePath();
                        if (videoPath.endsWith(".mp4")) {
                            LocalVideoBean bean = new LocalVideoBean();
                            bean.setVideoUri(videoPath);
                            // For /base/day1/clip.mp4 the name is clip.mp4, the create time is the
                            // parent folder name day1 and the picture path becomes
                            // /base/day1/clip.jpeg.
                            String name = videoPath.substring(videoPath.lastIndexOf(File.separator) + 1, videoPath.length());
                            bean.setPicName(name);

                            videoPath = videoPath.substring(0, videoPath.lastIndexOf(File.separator));
                            String time = videoPath.substring(videoPath.lastIndexOf(File.separator) + 1, videoPath.length());
                            bean.setCreateTime(time);

                            String picPath = video.getAbsolutePath();
                            picPath = picPath.substring(0, picPath.lastIndexOf(".")) + ".jpeg";
                            bean.setPicUri(picPath);

                            mLocalVideoBeanList.add(bean);
                        }
                    }
                }
            }
            getView().onSetList(mLocalVideoBeanList);
        }
    }

    /**
     * 删除视频
     */
    public void delVideoAndPicture() {
        if (!isDestroy()) {
            Iterator<LocalVideoBean> iterator = mLocalVideoBeanList.iterator();
            while (iterator.hasNext()) {
                LocalVideoBean videoBean = iterator.next();
                if (videoBean.isCheck()) {
                    // Both files are deleted before the bean is removed; the result of each delete
                    // isn't checked.
                    FileUtil.getInstance().deleteFile(videoBean.getVideoUri());
                    FileUtil.getInstance().deleteFile(videoBean.getPicUri());
                    iterator.remove();
                }
            }
            // The view is only told to leave edit mode and is not sent the list again.
            getView().onCloseEdit();
        }
    }
}
