/*
 * Holds one page of journal history: a code and message, paging counters, and a list of
 * JournalHistoryList entries.
 */
package com.jalneria.mydaily.model;

import java.util.List;

//日志历史记录

public class JournalHistory {

//        Code: 200,
//        HistoryPageIndex: 1,
//        HistoryPageSize: 5,
//        HistoryTotalPageCount: 1,
//        HistoryTotalCount: 4,
//        HistoryList: []

    public int Code; //对应关系
    public String Message; //对应关系
    public int HistoryPageIndex;//对应关系
    public int HistoryPageSize;//对应关系
    public int HistoryTotalPageCount; //对应关系
    public int HistoryTotalCount; //对应关系
    public List<JournalHistoryList> JournalHistoryList;//对应关系


    /**
     * The accessors are named for HistoryList but read and write the JournalHistoryList field. The
     * setter stores the given list reference itself rather than a copy.
     */
    public List<JournalHistoryList> getHistoryList() {
        return JournalHistoryList;
    }

    public void setHistoryList(List<JournalHistoryList> historyList) {
        this.JournalHistoryList = historyList;
    }

}
