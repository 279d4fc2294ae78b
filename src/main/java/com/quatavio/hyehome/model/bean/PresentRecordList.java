package com.quatavio.hyehome.model.bean;

import java.util.List;

/**
 * 分页信封，dataList 为 PresentRecordEntity 列表（与 MsgCenterList 同样的结构）。空页时服务器不返回 dataList。
 */
public class PresentRecordList {
    private Integer showCount;
    private Integer totalPage;
    private Integer totalResult;
    private Integer currentPage;
    private Integer currentResult;
    private boolean entityOrField;
    private String pageStr;
    private List<PresentRecordEntity> dataList;

    public List<PresentRecordEntity> getDataList() {
        return dataList;
    }

    public Integer getTotalPage() {
        return totalPage;
    }
}
