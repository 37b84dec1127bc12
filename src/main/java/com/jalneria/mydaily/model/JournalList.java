/*
 * Holds one page of today's journal entries: a code and message, paging counters, and a list of
 * JournalTodayList items.
 */
package com.jalneria.mydaily.model;

import java.util.List;

//日志的当前日志
public class JournalList {

//        TodayPageIndex: 1,
//        TodayPageSize: 1,
//        TodayTotalPageCount: 10,
//        TodayTotalCount: 10,
//        TodayList: []

    public int Code; //对应关系
    public String Message; //对应关系
    public int TodayPageIndex;//对应关系
    public int TodayPageSize;//对应关系
    public int TodayTotalPageCount; //对应关系
    public int TodayTotalCount; //对应关系
    public List<JournalTodayList> JournalTodayList;//对应关系


    /**
     * Both accessors go through the JournalTodayList field. The setter stores the caller's list
     * reference itself, so later changes to that list show up here.
     */
    public List<JournalTodayList> getTodayList() {
        return JournalTodayList;
    }

    public void setTodayList(List<JournalTodayList> todayList) {
        this.JournalTodayList = todayList;
    }
}
