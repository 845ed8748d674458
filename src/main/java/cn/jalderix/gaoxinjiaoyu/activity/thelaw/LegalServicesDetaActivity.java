/*
 * Shows a list from LegalServicesDetaAdapter and opens ServiceDetailsActivity when any item is
 * tapped, passing on the service_id this screen received. The back view closes the screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.LegalServicesDetaAdapter;
import cn.jalderix.global.activity.BaseActivity;

public class LegalServicesDetaActivity extends BaseActivity {

    @BindView(R.id.deta_recycler)
    RecyclerView detaRecycler;

    /**
     * Read once in init from the int extra service_id, with 0 when the extra is absent.
     */
    private int service_id;

    @Override
    public int layoutId() {
        return R.layout.activity_legal_services_deta;
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        service_id = getIntent().getIntExtra("service_id",0);
      detaData();
    }

    void detaData() {

        LegalServicesDetaAdapter legaiServicesAdapter = new LegalServicesDetaAdapter(this);
        detaRecycler.setLayoutManager(new LinearLayoutManager(this));
        detaRecycler.setAdapter(legaiServicesAdapter);

        // The clicked position is not used, so every item forwards the same service_id.
        legaiServicesAdapter.setOnClickListener(new LegalServicesDetaAdapter.detaClick() {
            @Override
            public void onClickListener(View v, int postion) {
                Intent intent = new Intent(LegalServicesDetaActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("service_id", service_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to the rl_back view by the binding class.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked() {
      finish();
    }
}
