/*
 * Shows the user agreement as a list. onCreate sets the layout, and initTitleBar wires the back
 * button and the title. initData reads two string arrays from resources into an IconDetailArray,
 * and initListView hands that array to an IconDetailAdapter. initData must run before
 * initListView, because the adapter is built from detailArray.
 */
package com.quatavio.hyehome.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import adapter.IconDetailAdapter;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.IconDetailArray;

/**
 * 用户使用协议
 */
public class AgreementActivity extends BaseActivity {

    private IconDetailArray detailArray;
    private ListView listView;

    /**
     * 标题栏
     */
    private void initTitleBar() {
        ImageButton goBackButton = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleContent = (TextView) findViewById(R.id.tv_title_content);
        ImageView msgView = (ImageView) findViewById(R.id.tv_title_msg);

        // The close listener is given this activity, so the back button can act on it.
        goBackButton.setOnClickListener(new AgreementCloseListener(this));
        titleContent.setText("用户使用协议");
        msgView.setVisibility(View.GONE);
    }

    private void initData() {
        Resources res = getResources();

        detailArray = new IconDetailArray();
        detailArray.nameArray = res.getStringArray(R.array.agreement_title_string_array);
        detailArray.noteArray = res.getStringArray(R.array.agreement_intro_string_array);

        // The item count is taken from the title array alone, so a title array of 5 entries gives
        // count 5 whatever the intro array holds.
        detailArray.count = detailArray.nameArray.length;
    }

    /**
     * 初始化显示详细列表
     */
    private void initListView() {
        listView = (ListView) findViewById(R.id.listView_agreement);

        // Passes the application context, not the activity, to the adapter.
        IconDetailAdapter adapter = new IconDetailAdapter(getApplicationContext(), detailArray);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initTitleBar();
        initData();
        initListView();
    }


    /**
     * Only delegates to the default behaviour.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
