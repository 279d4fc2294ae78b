/*
 * Shows the four order lists (to confirm, underway, completed and cancelled) as fragments in one
 * container, switched by a RadioGroup of tabs. onCreate must create all four fragments before
 * initTabs, which adds only the to-confirm fragment; each of the others is added the first time
 * its tab is picked. Each tab change hides all four and then adds or shows the chosen one in a
 * single transaction. The activity registers itself with HyehomeApplication when created and
 * removes itself when destroyed.
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;

import app.order.CanceledOrderFragment;
import app.order.CompletedOrderFragment;
import app.order.ToConfirmedOrderFragment;
import app.order.UnderwayOrderFragment;

/**
 * 我的订单
 *
 */
public class MyOrderAcrtivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    private Context context;
    private RadioGroup tabGroup;

    // 所有待确认的订单片段
    private ToConfirmedOrderFragment confirmedFragment;
    //所有正在执行的订单片段
    private UnderwayOrderFragment underwayFragment;
    //所有已经完成的订单片段
    private CompletedOrderFragment completedFragment;
    //所有已经取消的订单片段
    private CanceledOrderFragment canceledFragment;

    /**
     * 初始化Toolbar
     */
    private void initTitleBar() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleView = (TextView) findViewById(R.id.tv_title_content);
        ImageView msgBtn = (ImageView) findViewById(R.id.tv_title_msg);
        // The message icon of the shared title bar is hidden on this screen.
        msgBtn.setVisibility(View.GONE);
        backBtn.setOnClickListener(new MyOrderBackClickListener(this));
        titleView.setText("我的订单");
    }

    /**
     * 初始化页面
     */
    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.radioGroup_order_tab);
        // The first fragment is added directly here, not through onCheckedChanged.
        tabGroup.setOnCheckedChangeListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //加入待确认的订单Fragment
        transaction.add(R.id.my_order_content, confirmedFragment);
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Hiding all four first means only the chosen fragment is visible after the commit; a
        // checkedId that matches no case leaves all four hidden.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //先隐藏掉所有的Fragment
        transaction.hide(confirmedFragment).hide(underwayFragment)
                .hide(completedFragment).hide(canceledFragment);
        //根据选中的标签显示对应的Fragment
        switch (checkedId) {
            // A fragment that is already added is only shown again, so its view and loaded data
            // are kept across tab switches instead of being rebuilt.
            case R.id.radio_confirmed:
                //判断:如果这个Fragment还没有添加
                if (!confirmedFragment.isAdded()) {
                    //加入到显示区域中去
                    transaction.add(R.id.my_order_content, confirmedFragment);
                } else {
                    //显示这个Fragment
                    transaction.show(confirmedFragment);
                }
                break;
            // Fragments after the first are added on their first selection; for example, picking
            // underway the first time adds it, and picking it again only shows it.
            case R.id.radio_underway:
                //判断:如果这个Fragment还没有添加
                if (!underwayFragment.isAdded()) {
                    //加入到显示区域中去
                    transaction.add(R.id.my_order_content, underwayFragment);
                    //同时显示这个Fragment
                    transaction.show(underwayFragment);
                } else {
                    //显示这个Fragment
                    transaction.show(underwayFragment);
                }
                break;
            case R.id.radio_completed:
                //判断:如果这个Fragment还没有添加
                if (!completedFragment.isAdded()) {
                    //加入到显示区域中去
                    transaction.add(R.id.my_order_content, completedFragment);
                    //同时显示这个Fragment
                    transaction.show(completedFragment);
                } else {
                    //显示这个Fragment
                    transaction.show(completedFragment);
                }
                break;
            case R.id.radio_canceled:
                //判断:如果这个Fragment还没有添加
                if (!canceledFragment.isAdded()) {
                    //加入到显示区域中去
                    transaction.add(R.id.my_order_content, canceledFragment);
                    //同时显示这个Fragment
                    transaction.show(canceledFragment);
                } else {
                    //显示这个Fragment
                    transaction.show(canceledFragment);
                }
                break;
        }
        //提交事务
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        context = this;
        initTitleBar();
        //初始化所有的Fragment
        confirmedFragment = new ToConfirmedOrderFragment();
        underwayFragment = new UnderwayOrderFragment();
        completedFragment = new CompletedOrderFragment();
        canceledFragment = new CanceledOrderFragment();
        // All four fragments must exist before initTabs and before any tab change, because
        // onCheckedChanged hides every one of them.
        initTabs();
        // Paired with removeActivity in onDestroy, so the application drops this instance when it
        // is destroyed.
        HyehomeApplication.getInstance().addActivity(this);
    }
	/**
	 * super is not called, so no fragment state goes into the bundle, and a recreated activity
	 * builds new fragments in onCreate instead of getting restored copies as well.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyehomeApplication.getInstance().removeActivity(this);
    }
}
