/*
 * Lists the remarks on a video and lets an authorised user add one. process sets up the list and
 * reads "video_entity" and "type", then queryRemark loads remarks from the master or regular
 * endpoint depending on type and refreshes masterAuth from the user's major list. remarkAction
 * checks permission, opens a RequestDialog and sends the entered remark; a successful send runs
 * queryRemark again, which replaces the list and hides the loading toast.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassRemarkAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.RequestDialog;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;
import cn.jalderix.gaoxinjiaoyu.model.GxMajorAuth;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoRemarkFragment extends Fragment {

    public VideoRemarkFragment() { }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ClassRemarkAdapter adapter;

    /**
     * Sent as the page argument of both remark queries.
     */
    private int page;
    private VideoEntity entity;
    /**
     * "master" selects the master endpoints; "master" and "store" also select the masterAuth check
     * in remarkAction.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_video_remark, null);
        ButterKnife.bind(this, root);
        process();
        return root;
    }

    private void process() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Auto-measure together with nested scrolling turned off lets the list size itself to its
        // content and leaves scrolling to the enclosing view.
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Starts with an empty list; rows arrive through setNewData when a query returns.
        adapter = new ClassRemarkAdapter(R.layout.adapter_class_remark, new ArrayList<GainEntity>(), "我的评价");
        mRecyclerView.setAdapter(adapter);
        // The arguments must be read before queryRemark, which needs entity.id.
        entity = getArguments().getParcelable("video_entity");
        type = getArguments().getString("type");

        queryRemark();
    }

    private void queryRemark() {
        // Only "master" uses the master endpoint; every other type, "store" included, loads
        // through queryRemark.
        if ("master".equals(type)) {
            GxHRRequest.queryMasterRemark(entity.id, page, new OnDataCallback<List<GainEntity>>() {
                @Override
                public void onDataSuccess(List<GainEntity> entities) {
                    // The result replaces the whole list. The hide call closes the loading toast
                    // opened when a remark is sent; on the first load none is open.
                    adapter.setNewData(entities);
                    HWDialogUtils.hideLoadingSmallToast();
                }

                @Override
                public void onDataFail(String code, String msg) {
                    HWDialogUtils.hideLoadingSmallToast();
                }
            });
        } else {
            GxHRRequest.queryRemark(entity.id, page, new OnDataCallback<List<GainEntity>>() {
                @Override
                public void onDataSuccess(List<GainEntity> entities) {
                    adapter.setNewData(entities);
                    HWDialogUtils.hideLoadingSmallToast();
                }

                @Override
                public void onDataFail(String code, String msg) {
                    HWDialogUtils.hideLoadingSmallToast();
                }
            });
        }
        // Runs on every queryRemark, so after each sent remark as well. masterAuth turns true when
        // any entry has a fullname other than "普通会员" and is_auth 1: an entry list of ["普通会员", auth
        // 1] and ["X", auth 0] leaves it false, while ["X", auth 1] sets it true. Nothing here
        // sets it back to false, and until the reply arrives it keeps its previous value.
        GxUserRequest.majorList(new HWSuccessListener() {
            @Override
            public void onRespone(String path, Object data) {
                // The listener's data is cast unchecked to a list of GxMajorAuth.
                List<GxMajorAuth> majorAuths = (List<GxMajorAuth>) data;
                for (int index=0; index<majorAuths.size(); index++)
                    if (!majorAuths.get(index).getFullname().equals("普通会员") && majorAuths.get(index).getIs_auth() == 1) {
                        masterAuth = true;
                        break;
                    }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String error, int code) {

            }
        });
    }

    /**
     * Read by remarkAction for the "master" and "store" types.
     */
    boolean masterAuth = false;

    @SuppressWarnings({"unused", "SameReturnValue"})
    @OnClick(R.id.mRemarkAction)
    public void remarkAction() {

        // "master" and "store" require masterAuth; every other type requires entity.isAuthed().
        // Both refusals show the same toast.
        if (("master".equals(type) || "store".equals(type)) && !masterAuth) {
            HWDialogUtils.showToast(getContext(), "抱歉您无权限");
            return;
        }
        if (!"master".equals(type) && !"store".equals(type) && !entity.isAuthed()) {
            HWDialogUtils.showToast(getContext(), "抱歉您无权限");
            return;
        }

        // On confirm a loading toast is shown and the remark is sent to the endpoint matching
        // type. Success reloads the list, whose callback hides the toast; failure hides it and
        // shows the server message while the fragment is attached.
        new RequestDialog(getContext()).setTitle("我的评价").setPositiveButton("确定",
                new RequestDialog.OnRemarkBackListener() {
                    @Override
                    public void onRemarkBack(String remark) {
                        HWDialogUtils.showLoadingSmallToast(getContext());
                        if ("master".equals(type)) {
                            GxHRRequest.addMasterVideoRemark(entity.id, remark, new OnDataCallback<String>() {
                                @Override
                                public void onDataSuccess(String data) {
                                    queryRemark();
                                }

                                @Override
                                public void onDataFail(String code, String msg) {
                                    HWDialogUtils.hideLoadingSmallToast();
                                    if (getActivity() != null) ToastUtil.show(getActivity(), msg);
                                }
                            });
                        } else {
                            GxHRRequest.addVideoRemark(entity.id, remark, new OnDataCallback<String>() {
                                @Override
                                public void onDataSuccess(String data) {
                                    queryRemark();
                                }

                                @Override
                                public void onDataFail(String code, String msg) {
                                    HWDialogUtils.hideLoadingSmallToast();
                                    if (getActivity() != null) ToastUtil.show(getActivity(), msg);
                                }
                            });
                        }
                    }
                });
    }

}
