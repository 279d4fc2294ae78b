/*
 * ORMLite row for the province table, keyed by provinceid. City rows point to it by that id
 * through their provinceid column. ORMLite builds instances through the no-arg constructor.
 */
package com.quatavio.hyehome.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * @description 省表，provinceid 为行政区划代码
 */
@DatabaseTable(tableName = "province")
public class Province {

	@DatabaseField(id = true)
	private int provinceid;//省id

	@DatabaseField
	private String province;//省名字

	public Province() {
		super();
	}

	public Province(int provinceid, String province) {
		super();
		this.provinceid = provinceid;
		this.province = province;
	}

	public String getProvince() {
		return province;
	}

	public int getProvinceid() {
		return provinceid;
	}
}
