/*
 * Displays the top-level material categories. initView inflates the shared pop layout, binds its
 * RecyclerView and sets a MaterialPopAdapter that uses the adapter_material_pop row layout.
 * setData supplies the categories later.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.MaterialPopAdapter;
import cn.jalderix.gaoxinjiaoyu.model.MaterialCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class MaterialPopView extends FrameLayout {
    private Context mContext;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MaterialPopAdapter adapter;

    public MaterialPopView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        ButterKnife.bind(View.inflate(mContext, R.layout.view_electric_pop, this));
        // A LinearLayoutManager built from just a context stacks the rows vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter begins with an empty list, so the view can appear before any data arrives.
        adapter = new MaterialPopAdapter(R.layout.adapter_material_pop, new ArrayList<MaterialCategoryEntity>());
        mRecyclerView.setAdapter(adapter);
    }

    public void setData(List<MaterialCategoryEntity> categoryEntityList) {
        // Each call replaces the adapter's list with the given one rather than adding to it.
        adapter.setNewData(categoryEntityList);
    }
}
