package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.PictureBean;
import com.zalrino.edu.teacher.fragment.inter.IBaseAlbumFragment;
import com.zalrino.edu.teacher.utils.FileUtil;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageFragmentPresenter extends BasePresenter<IBaseAlbumFragment> {
    private List<PictureBean> mVideoBeanList = new ArrayList<>();

    public ImageFragmentPresenter(IBaseAlbumFragment view) {
        super(view);
    }

    public void getPicture() {
        mVideoBeanList.clear();
        File videoDir = FileUtil.creatFileIfNotExist(MyUtils.getBaseCapturePath());
        File[] videoDirFiles = videoDir.listFiles();
        for (File videoDirFile : videoDirFiles) {
            File[] mpFiles = videoDirFile.listFiles();
            // A plain file beside the folders has no children.
            if (mpFiles == null) {
                continue;
            }
            for (File mpFile : mpFiles) {
                String imgPath = mpFile.getAbsolutePath();
                if (imgPath.endsWith(".jpeg")) {
                    PictureBean picture = new PictureBean();
                    String imgName = imgPath.substring(imgPath.lastIndexOf(File.separator)+1,imgPath.length());
                    picture.setPicName(imgName);
                    picture.setPicUri(imgPath);
                    String crTime = imgPath.substring(0, imgPath.lastIndexOf(File.separator));
                    crTime=crTime.substring(crTime.lastIndexOf(File.separator) + 1,crTime.length());
                    picture.setCreateTime(crTime);
                    mVideoBeanList.add(picture);
                }
            }
        }
        getView().onSetList(mVideoBeanList);
    }

    public void delPicture() {
        Iterator<PictureBean> iterator = mVideoBeanList.iterator();
        while (iterator.hasNext()){
            PictureBean baseVideoBean=iterator.next();
            if (baseVideoBean.isCheck()){
                FileUtil.getInstance().deleteFile(baseVideoBean.getPicUri());
                iterator.remove();
            }
        }
        getView().onCloseEdit();
    }
}
