/*
 * ORMLite row for the city table, keyed by cityid. Because province is a foreign field, a loaded
 * City holds a Province with only its id filled in until that Province is refreshed. ORMLite
 * builds rows through the no-arg constructor.
 */
package com.quatavio.hyehome.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * @description 市表，cityid 为行政区划代码（county 表的 cityid 列指向它）
 */
@DatabaseTable(tableName = "city")
public class City {

	@DatabaseField(id = true)
	private int cityid;//市id

	@DatabaseField
	private String city;//市名字

	/**
	 * 只在 provinceid 列存省的 id
	 */
	@DatabaseField(columnName = "provinceid", foreign = true)
	private Province province;//哪个省

	public City() {
		super();
	}

	public City(int cityid, String city, Province province) {
		super();
		this.cityid = cityid;
		this.city = city;
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public int getCityid() {
		return cityid;
	}
}
