/*
 * Inflates the handout directory layout and returns it unchanged, without binding views or loading
 * data.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalderix.gaoxinjiaoyu.R;

/**
 * 讲义的目录fragment
 */

public class DirectoryFragment extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_directory,container,false);
        return v;
    }
}
