/*
 * Presents one material category as a title plus a grid of its sub-categories, and reports the
 * chosen one as an ElectricEvent on the default EventBus. The constructor runs initView, which
 * inflates the shared item layout, binds the title and grid and sets an empty adapter. refresh
 * then fills them for one category. When the category has no children, the grid is hidden and the
 * title itself posts an event made from the category's id and name.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.MaterialCategoryEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MaterialPopItemView extends FrameLayout {
    private Context mContext;
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ClassCategoryAdapter adapter;


    public MaterialPopItemView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialPopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With this view passed as root, View.inflate attaches the layout and returns this, so
        // ButterKnife finds the fields inside it.
        ButterKnife.bind(View.inflate(mContext, R.layout.view_electric_pop_item, this));
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 1, 1, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The grid does not take part in nested scrolling, so it does not scroll separately within
        // its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ClassCategoryAdapter(R.layout.adapter_hr_type, new ArrayList<ClassCategoryEntity>(), new ClassCategoryAdapter.OnTypeChoosedListener() {
            @Override
            public void onTypeChoosed(ClassCategoryEntity entity) {
                EventBus.getDefault().post(new ElectricEvent(entity));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void refresh(final MaterialCategoryEntity entity) {
        mTitleLabel.setText(entity.name);
        // A null child list counts as empty. In that branch the return skips setNewData, so
        // children from a previous refresh stay in the hidden adapter.
        if (entity._child == null || entity._child.isEmpty()) {
            mRecyclerView.setVisibility(GONE);
            mTitleLabel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ElectricEvent(new ClassCategoryEntity(entity.id, entity.name)));
                }
            });
            return;
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            // Clearing the title listener keeps a reused view from still posting a childless
            // category it showed before.
            mTitleLabel.setOnClickListener(null);
        }
        adapter.setNewData(entity._child);
    }
}
