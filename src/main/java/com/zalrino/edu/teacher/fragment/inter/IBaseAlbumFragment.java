/*
 * View contract taking a raw list and entering, leaving and reporting an edit mode.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;

import java.util.List;

public interface IBaseAlbumFragment extends IBaseView{

    void onSetList(List list);

    void onEdit();

    void onCloseEdit();

    boolean isEdit();
}
