package com.quatavio.hyehome.model.bean;

/**
 * One message-center entry for a user. toString leaves out pushData, so logged entries never show
 * it.
 */
public class MessageCenterEntity {
	/**
	 * Held as a String even though the column comment says bigint, so ids are compared as text.
	 */
	private String id;//	id	bigint(20)	是	表id
	private String title;// VARCHAR(255)	是的    消息标题
	private String connects;//VARCHAR(255) 是 内容
	private String actionAndroid;//Action_android	VARCHAR(255)		是 安卓端
	private String actionIos;//Action_ios	VARCHAR(255)	是的
	private String note;//Note	VARCHAR(255)	是的  备注
	private Long createTime;//	bigint(20)	是		申请时间
	private Long updateTime;//	bigint(20)	是		修改时间
	/**
	 * Boxed like hasRead, so code that checks the level must handle null as well as 1 to 3.
	 */
	private Integer level;//	Int(11)	是的		等级（1低 2中3高）
	private String voiceText;//	VARCHAR(255) 是 提示声音
	private String usersId;//VARCHAR(255) 是 用户
	/**
	 * Boxed, so it is null until set, which is neither 0 nor 1; unboxing it then throws
	 * NullPointerException.
	 */
	private Integer hasRead;//冗余  0表示未读   1表示已读
	/**
	 * The default of 1 belongs to the column, not this field: an entry built in code has a null
	 * state until it is set.
	 */
	private Integer state;//default 1 -1删除
	private PushDataEntity pushData;

	public String getActionAndroid() {
		return actionAndroid;
	}
	public String getActionIos() {
		return actionIos;
	}
	public String getConnects() {
		return connects;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public Integer getHasRead() {
		return hasRead;
	}
	public String getId() {
		return id;
	}
	public Integer getLevel() {
		return level;
	}
	public String getNote() {
		return note;
	}
	public PushDataEntity getPushData() {
		return pushData;
	}
	public Integer getState() {
		return state;
	}
	public String getTitle() {
		return title;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public String getUsersId() {
		return usersId;
	}
	public String getVoiceText() {
		return voiceText;
	}
	public void setActionAndroid(String actionAndroid) {
		this.actionAndroid = actionAndroid;
	}
	public void setActionIos(String actionIos) {
		this.actionIos = actionIos;
	}
	public void setConnects(String connects) {
		this.connects = connects;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setHasRead(Integer hasRead) {
		this.hasRead = hasRead;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setPushData(PushDataEntity pushData) {
		this.pushData = pushData;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public void setUsersId(String usersId) {
		this.usersId = usersId;
	}
	public void setVoiceText(String voiceText) {
		this.voiceText = voiceText;
	}
	@Override
	public String toString() {
		return "MessageCenterEntity [id=" + id + ", title=" + title + ", connects=" + connects + ", actionAndroid="
				+ actionAndroid + ", actionIos=" + actionIos + ", note=" + note + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", level=" + level + ", voiceText=" + voiceText + ", usersId="
				+ usersId + ", hasRead=" + hasRead + ", state=" + state + "]";
	}

}
