/*
 * Response carrying a count and a list of DataHolidayBean entries on top of Common's fields.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataHoliday extends Common {
    private int count;
    private List<DataHolidayBean> holidayList;

    public int getCount() {
        return count;
    }

    public List<DataHolidayBean> getHolidayList() {
        return holidayList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHolidayList(List<DataHolidayBean> holidayList) {
        this.holidayList = holidayList;
    }


    /**
     * Prefixes Common's text, so output reads Common{...}DataHoliday{...}; the list prints through
     * each bean's toString, or as null when unset.
     */
    @Override
    public String toString() {
        return super.toString()+"DataHoliday{" +
                "count=" + count +
                ", holidayList=" + holidayList +
                '}';
    }
}
