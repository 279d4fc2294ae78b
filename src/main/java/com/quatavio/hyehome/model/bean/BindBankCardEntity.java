/*
 * Holds one bound bank card record: the owner's name, bank, account number and timestamps, plus
 * the role and type codes. The accessors only store and return values, and toString prints all
 * twelve fields.
 */
package com.quatavio.hyehome.model.bean;

/**
 * Bank card bound to an account. role and type are primitive ints, so an unset value reads 0,
 * which is a valid code for each.
 * @description 绑定的银行卡
 * 
 */
public class BindBankCardEntity {

	private String fullName;
	private String bankName;
	private String bankAccount;
	private String id;
	private Long createTime;
	private Long updateTime;
	private String bankDeposit;
	private String ortherAccount;
	private String bankcardUsersid;
	/**
	 * state is a boxed Integer and may be null, unlike role and type below, which can never be
	 * null. A caller can therefore tell an unset state apart from 0, but cannot do the same for
	 * role or type.
	 */
	private Integer state;
	private int role;   //角色( 0:普通用户 1:司机 2:供应商)
	private int type;   //0:财务 1：商品卡
	
	
	/**
	 * The role and type accessors come first; the rest follow, sorted by name.
	 */
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public String getBankDeposit() {
		return bankDeposit;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankcardUsersid() {
		return bankcardUsersid;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public String getFullName() {
		return fullName;
	}
	public String getId() {
		return id;
	}
	public String getOrtherAccount() {
		return ortherAccount;
	}
	public Integer getState() {
		return state;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public void setBankDeposit(String bankDeposit) {
		this.bankDeposit = bankDeposit;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankcardUsersid(String bankcardUsersid) {
		this.bankcardUsersid = bankcardUsersid;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrtherAccount(String ortherAccount) {
		this.ortherAccount = ortherAccount;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	
	
	/**
	 * Uses string concatenation, so null fields print as null while role and type always print a
	 * number. A fresh instance, for example, ends with "state=null, role=0, type=0]".
	 */
	@Override
	public String toString() {
		return "BindBankCardEntity [fullName=" + fullName + ", bankName="
				+ bankName + ", bankAccount=" + bankAccount + ", id=" + id
				+ ", createTime=" + createTime + ", updateTime=" + updateTime
				+ ", bankDeposit=" + bankDeposit + ", ortherAccount="
				+ ortherAccount + ", bankcardUsersid=" + bankcardUsersid
				+ ", state=" + state + ", role=" + role + ", type=" + type
				+ "]";
	}
	
}
