/*
 * Lists the user's bound bank cards and lets the user add a card through three input fields or
 * remove one through unbindBankCard. onCreate creates the card list before initList hands it to
 * the adapter, then loadBankCards fetches page 1 with a page size of 10 using the stored login
 * token. BankCardListCallback refills that same list on success and notifies the adapter. The add,
 * delete, long-click, touch and back actions go to listener and callback classes that receive this
 * activity.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import api.UserApi;
import app.adapter.wallet.BankCardAdapter;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.RegexUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.BindBankCardEntity;
import com.quatavio.hyehome.model.bean.BindBankCardList;
import http.HttpCallback;
import http.HttpResponse;

import java.util.LinkedList;
import java.util.List;

/**
 * 绑定银行卡页面 <br>
 * 在此页面中可以添加、删除绑定的银行卡
 */
public class WalletBindBankCardActivity extends BaseActivity {

	private PullToRefreshListView bankCardListView;
	private BankCardAdapter bankCardAdapter;
	private BankCardListCallback listCallback;
	private LinearLayout contentLayout;//内容布局
	private EditText bankCardNumEdit; //银行卡卡号编辑框
	private EditText bankNameEdit;//银行卡名称编辑框
	private EditText accountNameEdit;//户名编辑框
	private Button addButton; //提交按钮
	private UserApi hyeApi;

	Context context;
	InputMethodManager inputMethodManager;
	Dialog dialog;
	Dialog progressDialog;

	/**
	 * The callback changes this list in place with clear and addAll, so the adapter keeps working
	 * on the same list it was given.
	 */
	List<BindBankCardEntity> bankCards;
	private BindBankCardList bankCardResult;

	/**
	 * pageNo stays 1 in this class, and the page size is sent as the string "10".
	 */
	private int pageNo = 1;
	private final String pageSize = "10";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_d_wallet_bind_bank_card);
		context = this;
		hyeApi = new UserApi();
		bankCards = new LinkedList<BindBankCardEntity>();
		listCallback = new BankCardListCallback();
		initTitleBar();
		initViews();
		initList();
		
	}

	private void initTitleBar() {
		ImageButton retBtn = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleTextView = (TextView) findViewById(R.id.tv_title_content);
		TextView msgTextView = (TextView) findViewById(R.id.tv_msg_num);
		retBtn.setOnClickListener(new BindBankCardCloseListener(this));
		titleTextView.setText("绑定银行卡");
		msgTextView.setVisibility(View.GONE);
	}

	private void initViews() {
		accountNameEdit = (EditText) findViewById(R.id.et_name);
		bankNameEdit = (EditText) findViewById(R.id.et_bank_card_name);
		bankCardNumEdit = (EditText) findViewById(R.id.et_bank_card_num);
		bankCardListView = (PullToRefreshListView) findViewById(R.id.listview_bank_card);
		addButton = (Button) findViewById(R.id.bnt_add_bank_card);
		contentLayout = (LinearLayout) findViewById(R.id.lycontent);
		// 禁用下拉刷新
		bankCardListView.setMode(PullToRefreshBase.Mode.DISABLED);

		// Built once with outside-touch cancel turned off, then reused by the add and delete
		// requests.
		progressDialog = DialogUtils.createLoadingDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		addButton.setOnClickListener(new BindBankCardSubmitListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		contentLayout.setOnTouchListener(new BindBankCardTouchListener(this));
	}

	/**
	 * 删除绑定的银行卡
	 */
	final void unbindBankCard(String bankCardId) {
		String userToken = (String)SpUtils.get(context, "login_token", "");
		
		// Shows the shared loading dialog before the delete request; the delete callback receives
		// this activity.
		progressDialog.show();
		hyeApi.deleteBankCard(userToken, bankCardId, new BindBankCardDeleteCallback(this));
	}

	private void initList() {
		bankCardAdapter = new BankCardAdapter(context, bankCards);
		bankCardListView.setAdapter(bankCardAdapter);
		bankCardListView.getRefreshableView().setOnItemLongClickListener(new BindBankCardLongClickListener(this));
		
		loadBankCards();
	}
	
	/**
	 * Can be called again to reload, and each successful response replaces the whole list rather
	 * than appending to it.
	 */
	final void loadBankCards() {
		String userToken = (String)SpUtils.get(context, "login_token", "");
		hyeApi.getBankCardList(userToken, pageNo, pageSize, listCallback);
	}
	
	final void clearInputs() {
		this.accountNameEdit.setText("");
		this.bankNameEdit.setText("");
		this.bankCardNumEdit.setText("");
	}
	
	/**
	 * Checks the fields in order and shows only the first problem: account name, bank name, card
	 * number, then 15 to 20 digits only, then no emoji in either name. For example, "6222 0000
	 * 0000 0000" fails the digit rule because of its inner spaces, and a 14-digit number fails on
	 * length.
	 */
	final void submitBankCard() {
		String accountName = accountNameEdit.getText().toString().trim();
		String bankName = bankNameEdit.getText().toString().trim();
		String bankCardNum = bankCardNumEdit.getText().toString().trim();
		
		if (TextUtils.isEmpty(accountName)) {
			showToast("请填写户名");
		} 
		else if (TextUtils.isEmpty(bankName)) {
			showToast("请填写银行卡名称");
		}
		else if (TextUtils.isEmpty(bankCardNum)) {
			showToast("请填写银行卡卡号");
		}
		else if (!RegexUtils.matches("^[0-9]{15,20}$", bankCardNum)) {
			showToast("银行卡卡号输入有误");
		}
		else if (StringUtils.containsEmoji(accountName)) {
			showToast("请不要输入表情");
		}
		else if (StringUtils.containsEmoji(bankName)) {
			showToast("请不要输入表情");
		}
		else {

			String userToken = (String)SpUtils.get(context, "login_token", "");
			
			progressDialog.show();
			// Reached only after every check passes, with the loading dialog shown before the
			// request.
			hyeApi.bindBankCard(userToken, accountName, null, bankName, bankCardNum, 1, new BindBankCardAddCallback(this));
		}
	}

	/**
	 * A single instance is created in onCreate and reused for every list load.
	 */
	class BankCardListCallback extends HttpCallback {

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onFinish() {
			// Pull-to-refresh is switched off again after each load finishes.
			bankCardListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}

		@Override
		public void onSuccess(HttpResponse response) {
			// Only code 10000 updates the list; any other code is ignored without a message, and a
			// JSON parse error logs and keeps the cards shown before.
			if (10000 == response.getCode()) {
				Gson gson = new Gson();
				try {
					bankCardResult = gson.fromJson(response.getData(), BindBankCardList.class);
				} catch (JsonSyntaxException ex) {
					Log.d("onSuccess ---> resultData", "json解析出错");
					return;
				}
				if (bankCardResult == null || bankCardResult.getDataList() == null) {
					// No data or a null list shows a toast and empties the cards shown before.
					showToast("还没有绑定银行卡");
					bankCards.clear();
					bankCardAdapter.notifyDataSetChanged();
				} else {
					bankCards.clear();
					bankCards.addAll(bankCardResult.getDataList());
					bankCardAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onFailure(String errorNo, String strMsg) {
			// A failed request shows the message passed to the callback.
			showToast(strMsg);
		}
	}
}
