/*
 * Base fragment whose init(View) runs the view, data and event hooks in that order on the inflated
 * view.
 */
package cn.jalderix.global.fragment;

import android.app.Fragment;
import android.view.View;

/**
 * Fragment基类：子类在 onCreateView 中加载布局后调用 init(View)
 */
public abstract class HWBaseFragment extends Fragment {

    public void init(View view) {
        initSubView(view);
        initData();
        initEvent();
    }

    public abstract void initSubView(View view);

    public abstract void initData();

    public abstract void initEvent();
}
