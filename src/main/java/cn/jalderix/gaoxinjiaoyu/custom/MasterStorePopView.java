/*
 * Lists the top-level store categories in a vertical RecyclerView. initView inflates the shared
 * pop layout, binds the list, and sets a MasterStorePopAdapter that draws each row from
 * adapter_mastersotre_pop. setData later supplies the categories.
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
import cn.jalderix.gaoxinjiaoyu.adapter.MasterStorePopAdapter;
import cn.jalderix.gaoxinjiaoyu.model.MasterStoreCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class MasterStorePopView extends FrameLayout {
    private Context mContext;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MasterStorePopAdapter adapter;

    public MasterStorePopView(@NonNull Context context) {
        this(context, null);
    }

    public MasterStorePopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterStorePopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        ButterKnife.bind(View.inflate(mContext, R.layout.view_electric_pop, this));
        // A LinearLayoutManager built from only a context stacks one row per category vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starting with an empty list lets the view be shown before setData is called.
        adapter = new MasterStorePopAdapter(R.layout.adapter_mastersotre_pop, new ArrayList<MasterStoreCategoryEntity>());
        mRecyclerView.setAdapter(adapter);
    }

    public void setData(List<MasterStoreCategoryEntity> categoryEntityList) {
        // Each call swaps in the given categories as the adapter's data, replacing the earlier
        // ones rather than appending to them.
        adapter.setNewData(categoryEntityList);
    }
}
