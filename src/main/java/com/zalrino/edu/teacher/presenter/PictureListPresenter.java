/*
 * Lists saved pictures from a two-level folder layout, a root directory holding subfolders that
 * each hold .jpeg files, and deletes the ones marked as checked. The presenter owns the pictures
 * list. loadPictures refills it and passes that same list object to the view, and
 * deleteSelectedPictures removes checked entries from disk and from that list before leaving
 * delete mode.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.PictureBean;
import com.zalrino.edu.teacher.fragment.views.EditableFragment;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Des: 图片列表
 */
public class PictureListPresenter extends BasePresenter<EditableFragment> {

    /**
     * Shared between loading and deleting: deletion works on whatever loadPictures last filled in.
     */
    private List<PictureBean> pictures = new ArrayList<>();

    public PictureListPresenter(EditableFragment view) {
        super(view);
    }

    /**
     * 加载图片列表
     */
    public void loadPictures(){
        //将数据清空，防止重复添加数据
        pictures.clear();
        //获取图片根目录
        PictureBean pictureBean;
        // Only entries one level below the root are scanned. A plain file in the root returns null
        // from listFiles and is skipped, and deeper folders are never searched.
        File file = PictureFileUtils.getPictureDir(CommonUtils.getContext());
        // 获取file目录下的所有目录
        File[] files = file.listFiles();
        //获取每一个目录下面的File
        for (File dir : files != null ? files : new File[0]) {
            //获取每一个目录中的图片文件
            File[] dirFiles = dir.listFiles();
            if(dirFiles == null){
                continue;
            }
            for(File picFile : dirFiles){
                String path = picFile.getAbsolutePath();
                // The suffix match is case-sensitive, so ".jpg" or ".JPEG" files are not listed.
                if(path.endsWith(".jpeg")){
                    pictureBean = new PictureBean();
                    //图片名字
                    String name = path.substring(path.lastIndexOf(File.separator) + 1,path.length());
                    //设置图片名称和图片路径
                    pictureBean.setPicName(name);
                    pictureBean.setPicUri(path);
                    //图片创建时间
                    String time = path.substring(0,path.lastIndexOf(File.separator));
                    // The creation time is the name of the containing folder:
                    // ".../root/groupA/a.jpeg" gives the name "a.jpeg" and the create time
                    // "groupA".
                    pictureBean.setCreateTime(time.substring(time.lastIndexOf(File.separator) + 1, time.length()));
                    //将data添加到集合中
                    pictures.add(pictureBean);
                }
            }
        }
        // Call this only while the view is attached; this method does not check.
        getView().showItems(pictures);
    }

    public void deleteSelectedPictures(){
        // Iterator.remove drops entries during the scan without ConcurrentModificationException,
        // and each checked picture's file is deleted before its entry is removed.
        Iterator<PictureBean> it = pictures.iterator();
        while(it.hasNext()){
            PictureBean dataBean = it.next();
            if(dataBean.isCheck()){
                PictureFileUtils.getInstance().deleteFile(dataBean.getPicUri());
                it.remove();
            }
        }
        getView().hideDeleteMode();
    }
}
