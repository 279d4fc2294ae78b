/*
 * Carries one page of message-center entries together with the counters showCount, totalPage,
 * totalResult, currentPage and currentResult, a flag and a page string, all set and read through
 * plain accessors.
 */
package com.quatavio.hyehome.model.bean;

import java.util.List;

public class MsgCenterList {
    /**
     * The counters are boxed, so each is null until set rather than 0; reading one into an int
     * then throws NullPointerException.
     */
    private Integer showCount;
    private Integer totalPage;
    private Integer totalResult;
    private Integer currentPage;
    private Integer currentResult;
    /**
     * Primitive, so it is false when never set; its bean property is entityOrField, read through
     * isEntityOrField.
     */
    private boolean entityOrField;
    private String pageStr;
    private List<MessageCenterEntity> dataList;
    public Integer getCurrentPage() {
        return currentPage;
    }
    public Integer getCurrentResult() {
        return currentResult;
    }
    public List<MessageCenterEntity> getDataList() {
        return dataList;
    }
    public String getPageStr() {
        return pageStr;
    }
    public Integer getShowCount() {
        return showCount;
    }
    public Integer getTotalPage() {
        return totalPage;
    }
    public Integer getTotalResult() {
        return totalResult;
    }
    public boolean isEntityOrField() {
        return entityOrField;
    }
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }
    public void setCurrentResult(Integer currentResult) {
        this.currentResult = currentResult;
    }
    /**
     * Stores the caller's list object itself, so later changes to that list show up here.
     */
    public void setDataList(List<MessageCenterEntity> dataList) {
        this.dataList = dataList;
    }
    public void setEntityOrField(boolean entityOrField) {
        this.entityOrField = entityOrField;
    }
    public void setPageStr(String pageStr) {
        this.pageStr = pageStr;
    }
    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }
    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
    public void setTotalResult(Integer totalResult) {
        this.totalResult = totalResult;
    }
    @Override
    public String toString() {
        // Prints dataList through each MessageCenterEntity's own toString, which leaves out
        // pushData; a null list prints as null.
        return "MsgCenterList [showCount=" + showCount + ", totalPage=" + totalPage + ", totalResult=" + totalResult
                + ", currentPage=" + currentPage + ", currentResult=" + currentResult + ", entityOrField="
                + entityOrField + ", pageStr=" + pageStr + ", dataList=" + dataList + "]";
    }



}
