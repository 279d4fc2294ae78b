/*
 * Pairs a PayWeiXinEntity with a payno string through plain accessors; toString embeds the nested
 * object's own string form, or null.
 */
package com.quatavio.hyehome.model.bean;

public class ResultDataPayWX {
	private PayWeiXinEntity weixin;
	private String payno;
	
	
	public String getPayno() {
		return payno;
	}
	public PayWeiXinEntity getWeixin() {
		return weixin;
	}
	public void setPayno(String payno) {
		this.payno = payno;
	}
	public void setWeixin(PayWeiXinEntity weixin) {
		this.weixin = weixin;
	}
	@Override
	public String toString() {
		return "ResultDataPayWX [weixin=" + weixin + ", payno=" + payno + "]";
	}
	
}
