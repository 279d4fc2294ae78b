package com.quatavio.hyehome.model.bean;

import java.util.List;

/**
 * @description 绑定的银行卡列表
 * 
 */

public class BindBankCardList {
	/**
	 * Holds only the card list; with the no-arg constructor dataList stays null.
	 */
	private List<BindBankCardEntity> dataList;

	public BindBankCardList() {
	}

	// only the list is kept; the paging and status arguments are ignored
	public BindBankCardList(int page, int pageSize, int total, int pageCount,
			int code, boolean success, String message,
			List<BindBankCardEntity> dataList) {

		this.dataList = dataList;
	}

	public List<BindBankCardEntity> getDataList() {
		return dataList;
	}

	public void setDataList(List<BindBankCardEntity> dataList) {
		this.dataList = dataList;
	}

}
