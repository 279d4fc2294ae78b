/*
 * Read-only banner holder; with no setters, its fields are filled only by reflection-based
 * parsing.
 */
package com.quatavio.hyehome.model.bean;

/**
 * 首页轮播图：bannerImg 为图片路径，bannerUrl 为点击后打开的网页。
 */
public class BannerEntity {
	private String bannerImg;
	private String bannerUrl;

	public String getBannerImg() {
		return bannerImg;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}
}
