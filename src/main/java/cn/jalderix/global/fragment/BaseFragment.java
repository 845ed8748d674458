/*
 * Base platform Fragment that inflates layoutId() once, binds ButterKnife to it, runs initView and
 * returns that same cached view on every later onCreateView.
 */
package cn.jalderix.global.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    public View main;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because main is kept across calls, a recreated view hierarchy reuses the first inflated
        // view instead of inflating again.
        if (main == null) {
            main = inflater.inflate(layoutId(), null);
            ButterKnife.bind(this, main);
            initView(main);
        }
        return main;
    }

    public abstract int layoutId();

    public abstract void initView(View main);
    @Override
    public void onDestroy() {
        // Detaches the cached view from any parent still holding it.
        if (this.main != null && this.main.getParent() != null) {
            ((ViewGroup) this.main.getParent()).removeView(this.main);
        }
        super.onDestroy();
    }
    public abstract void onClick(final View v);
}
