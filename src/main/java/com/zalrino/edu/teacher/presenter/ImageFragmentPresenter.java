/*
 * Lists and deletes the saved capture images shown in an album fragment. getPicture scans each
 * sub-folder of the base capture path, wraps every .jpeg file in a PictureBean, keeps them in
 * mPictureList and hands that list to the view. delPicture then deletes from disk and from the
 * same list every picture marked checked, so it acts on the result of the last scan.
 */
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
    private List<PictureBean> mPictureList = new ArrayList<>();

    public ImageFragmentPresenter(IBaseAlbumFragment view) {
        super(view);
    }

    public void getPicture() {
        // Cleared first so a rescan replaces the earlier results instead of adding to them.
        mPictureList.clear();
        File captureDir = FileUtil.creatFileIfNotExist(MyUtils.getBaseCapturePath());
        File[] dirs = captureDir.listFiles();
        for (File dir : dirs) {
            File[] dirFiles = dir.listFiles();
            // A plain file beside the folders has no children.
            if (dirFiles == null) {
                continue;
            }
            for (File picFile : dirFiles) {
                String imgPath = picFile.getAbsolutePath();
                if (imgPath.endsWith(".jpeg")) {
                    PictureBean picture = new PictureBean();
                    // For a file at .../capture/x1/a.jpeg the name is a.jpeg, and the two lines
                    // below take the parent folder name, x1, as the create time.
                    String imgName = imgPath.substring(imgPath.lastIndexOf(File.separator)+1,imgPath.length());
                    picture.setPicName(imgName);
                    picture.setPicUri(imgPath);
                    String crTime = imgPath.substring(0, imgPath.lastIndexOf(File.separator));
                    crTime=crTime.substring(crTime.lastIndexOf(File.separator) + 1,crTime.length());
                    picture.setCreateTime(crTime);
                    mPictureList.add(picture);
                }
            }
        }
        getView().onSetList(mPictureList);
    }

    public void delPicture() {
        Iterator<PictureBean> iterator = mPictureList.iterator();
        while (iterator.hasNext()){
            PictureBean picture=iterator.next();
            if (picture.isCheck()){
                FileUtil.getInstance().deleteFile(picture.getPicUri());
                // Removing through the iterator keeps the loop valid while the list shrinks; the
                // list given to the view in getPicture is this same object.
                iterator.remove();
            }
        }
        getView().onCloseEdit();
    }
}
