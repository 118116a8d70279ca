package com.zalrino.edu.teacher;

import android.util.SparseArray;

import com.zalrino.edu.teacher.beans.result.GetAdImgsBean;
import com.zalrino.edu.teacher.beans.result.GetAppriseLabelBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherTimeBean;

import java.util.List;

/**
 * In-memory cache of server lists that rarely change; it lives as long as the process.
 */
public class CacheManager {

    private static CacheManager instance;

    private List<GetAdImgsBean> adImgs;

    private List<GetAppriseLabelBean> appriseLabels;

    /**
     * Keyed by the chart tab (query type) the list was loaded for.
     */
    private SparseArray<List<GetTeacherTimeBean>> teacherTimes = new SparseArray<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public List<GetAdImgsBean> getAdImgs() {
        return adImgs;
    }

    public void setAdImgs(List<GetAdImgsBean> adImgs) {
        this.adImgs = adImgs;
    }

    public List<GetAppriseLabelBean> getAppriseLabels() {
        return appriseLabels;
    }

    public List<GetTeacherTimeBean> getTeacherTimes(int type) {
        return teacherTimes.get(type);
    }

    public void putTeacherTimes(int type, List<GetTeacherTimeBean> list) {
        teacherTimes.put(type, list);
    }
}
