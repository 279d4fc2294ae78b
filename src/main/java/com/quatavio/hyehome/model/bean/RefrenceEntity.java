/*
 * Holds one record of a start and end province, city and area with tonPrice, squarePrice, money,
 * canKaoShiXiao and a note, as a mutable, non-Serializable bean of plain getters and setters with
 * no validation. toString prints the fields in declaration order but skips canKaoShiXiao.
 */
package com.quatavio.hyehome.model.bean;

public class RefrenceEntity { 
	private String id;
	private Long createTime;
	/**
	 * Route fields here use the start prefix while MyOrderEntity and SpecialLineEntity use star,
	 * so copying between them means mapping startProvince to starProvince and so on by hand.
	 */
	private String startArea;
	private String startCity;
	/**
	 * tonPrice and squarePrice are nullable Doubles while money is a nullable Integer, so
	 * combining them needs null checks and a widening to double.
	 */
	private Double tonPrice;
	private String canKaoShiXiao;
	private Integer money;
	private String startProvince;
	private String endCity;
	private String endProvince;
	private String note;
	private Double squarePrice;
	private String endArea;
	
	public String getCanKaoShiXiao() {
		return canKaoShiXiao;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public String getEndArea() {
		return endArea;
	}
	public String getEndCity() {
		return endCity;
	}
	public String getEndProvince() {
		return endProvince;
	}
	public String getId() {
		return id;
	}
	public Integer getMoney() {
		return money;
	}
	public String getNote() {
		return note;
	}
	public Double getSquarePrice() {
		return squarePrice;
	}
	public String getStartArea() {
		return startArea;
	}
	public String getStartCity() {
		return startCity;
	}
	public String getStartProvince() {
		return startProvince;
	}
	public Double getTonPrice() {
		return tonPrice;
	}
	public void setCanKaoShiXiao(String canKaoShiXiao) {
		this.canKaoShiXiao = canKaoShiXiao;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setEndArea(String endArea) {
		this.endArea = endArea;
	}
	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}
	public void setEndProvince(String endProvince) {
		this.endProvince = endProvince;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMoney(Integer money) {
		this.money = money;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setSquarePrice(Double squarePrice) {
		this.squarePrice = squarePrice;
	}
	public void setStartArea(String startArea) {
		this.startArea = startArea;
	}
	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}
	public void setStartProvince(String startProvince) {
		this.startProvince = startProvince;
	}
	public void setTonPrice(Double tonPrice) {
		this.tonPrice = tonPrice;
	}
	@Override
	public String toString() {
		// canKaoShiXiao is absent from this string, so it never shows in output built from
		// toString.
		return "RefrenceEntity [id=" + id + ", createTime=" + createTime
				+ ", startArea=" + startArea + ", startCity=" + startCity
				+ ", tonPrice=" + tonPrice + ", money=" + money
				+ ", startProvince=" + startProvince + ", endCity=" + endCity
				+ ", endProvince=" + endProvince + ", note=" + note
				+ ", squarePrice=" + squarePrice + ", endArea=" + endArea + "]";
	}
	
}
