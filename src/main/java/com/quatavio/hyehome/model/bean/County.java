/*
 * Maps one row of the ORMLite table county, tied to its City through the cityid column.
 */
package com.quatavio.hyehome.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * @description 县或区表
 * 
 */


@DatabaseTable(tableName = "county")
public class County {

	@DatabaseField(generatedId = true)
	private int countyid;//县或区id
	
	@DatabaseField
	private String county;//县或区名字
	
	/**
	 * With foreign set and no auto-refresh, a County read from the database gets a City holding
	 * only its id; the other City fields stay unset until refreshed.
	 */
	@DatabaseField(columnName="cityid",foreign=true)
	private City city;//哪个市

	public County() {
		super();
	}

	public County(int countyid, String county, City city) {
		super();
		this.countyid = countyid;
		this.county = county;
		this.city = city;
	}

	public City getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public int getCountyid() {
		return countyid;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setCountyid(int countyid) {
		this.countyid = countyid;
	}
	
	
}
