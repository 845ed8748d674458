/*
 * A bottom dialog listing job options. The constructor wraps the given list in a
 * JobDialogTestAdapter and shows it in the dialog's ListView. On a tap it passes the entity at
 * that position to the callback and closes the dialog. onCreate sets the layout and finds the
 * ListView that the constructor then fills.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.JobDialogTestAdapter;
import cn.jalderix.gaoxinjiaoyu.model.JobOptionEntity;

import java.util.List;

public class BottomDialogJopTest extends BottomDialogBase {
    private List<JobOptionEntity> mJobOptionEntities;
    private Context mContext;
    private DialogOnclickListener mDialogOnclickListener;
    private ListView mListView;
    private JobDialogTestAdapter mJobDialogTestAdapter;
    public interface DialogOnclickListener{
        void onClick(JobOptionEntity mJobOptionEntity);
    }
    public BottomDialogJopTest(Context context,List<JobOptionEntity> jobOptionEntityList,DialogOnclickListener mdialogOnclickListener) {
        super(context);
        mJobOptionEntities = jobOptionEntityList;
        mContext = context;
        mDialogOnclickListener = mdialogOnclickListener;
        mJobDialogTestAdapter = new JobDialogTestAdapter(mJobOptionEntities,mContext);
        // mListView is assigned only in onCreate and has no field initializer, so this line needs
        // onCreate to have run during super(context).
        mListView.setAdapter(mJobDialogTestAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback may be null, and the dialog still closes on a tap.
                if(mDialogOnclickListener != null){
                    // position indexes the same list given to the adapter, so the tapped row and
                    // the returned entity match.
                    mDialogOnclickListener.onClick(mJobOptionEntities.get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_bottom_demo);
        mListView = (ListView) findViewById(R.id.listview);
    }
}
