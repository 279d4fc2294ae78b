/*
 * Read-only page of MyOrderEntity items. getDataList returns null for an empty page, and the boxed
 * totalPage may also be null.
 */
package com.quatavio.hyehome.model.bean;

import java.util.List;

/**
 * 分页信封（与 MsgCenterList 相同），这里只取 dataList（MyOrderEntity 列表）和 totalPage。
 * 空页时服务器不返回 dataList。
 */
public class MyOrderList {
    private Integer totalPage;
    private List<MyOrderEntity> dataList;

    public List<MyOrderEntity> getDataList() {
        return dataList;
    }

    public Integer getTotalPage() {
        return totalPage;
    }
}
