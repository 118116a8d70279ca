/*
 * Video view contract that adds nothing to IVideoFragment.
 */
package com.zalrino.edu.teacher.fragment.inter;

public interface IVideoChatFragment extends IVideoFragment {

}
