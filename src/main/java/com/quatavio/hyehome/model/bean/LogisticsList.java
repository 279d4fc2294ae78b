/*
 * Wraps a list of logistics records; the setter keeps the caller's list object as it is.
 */
package com.quatavio.hyehome.model.bean;

import java.util.List;

public class LogisticsList {
    private List<LogisticsInfoEntity> listdata;

    public List<LogisticsInfoEntity> getListData() {
        return listdata;
    }

    public void setListData(List<LogisticsInfoEntity> listdata) {
        this.listdata = listdata;
    }
}
