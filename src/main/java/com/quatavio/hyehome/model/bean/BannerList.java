/*
 * Wraps a list of BannerEntity under dataList, which stays null until setDataList is called;
 * toString prints the list's own text.
 */
package com.quatavio.hyehome.model.bean;

import java.util.List;

public class BannerList {
	private List<BannerEntity> dataList;



	public List<BannerEntity> getDataList() {
		return dataList;
	}
	public void setDataList(List<BannerEntity> dataList) {
		this.dataList = dataList;
	}


	@Override
	public String toString() {
		return "BannerList [dataList=" + dataList + "]";
	}

	
}
