package com.quatavio.hyehome.model.bean;

/**
 * Version record. clientCode, state and versionNum are primitive ints, so they read 0 when unset.
 * createTime and updateTime are Long and stay null until set.
 */
public class VersionUpdateEntity {
	
	private int clientCode;// :客户端编码
	private String clientName;// ：客户端名称
	private String clientUrl;// :应用下载地址
	private Long createTime;// :创建时间
	private String id;// :主键 
	private String note;// :版本升级描述
	private int state;// :状态
	private Long updateTime;// :修改时间
	private String versionName;// :版本号描述;
	private int versionNum;//:版本序号
	/**
	 * No-argument constructor, so an instance can be created empty and filled through the setters.
	 */
	public VersionUpdateEntity() {
		
	}
	public int getClientCode() {
		return clientCode;
	}
	public String getClientName() {
		return clientName;
	}
	public String getClientUrl() {
		return clientUrl;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public int getState() {
		return state;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public String getVersionName() {
		return versionName;
	}
	
	public int getVersionNum() {
		return versionNum;
	}
	
	public void setClientCode(int clientCode) {
		this.clientCode = clientCode;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public void setClientUrl(String clientUrl) {
		this.clientUrl = clientUrl;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	/**
	 * The field order here differs from declaration order. Any code that parses this output relies
	 * on the order written below.
	 */
	@Override
	public String toString() {
		return "VersionUpdateEntity [id=" + id + ", clientName=" + clientName
				+ ", clientCode=" + clientCode + ", clientUrl=" + clientUrl
				+ ", versionName=" + versionName + ", versionNum="
				+ versionNum
				+ ", state=" + state + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", note=" + note + "]";
	}
	
	
	
}
