/*
 * Holds a count and a list of HolidayListBean items on top of the CommonEntity fields.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

public class HolidayEntity extends CommonEntity {
    /**
     * count is stored on its own and is not checked against the size of holidayList.
     */
    private int count;
    private List<HolidayListBean> holidayList;

    public int getCount() {
        return count;
    }

    public List<HolidayListBean> getHolidayList() {
        return holidayList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHolidayList(List<HolidayListBean> holidayList) {
        this.holidayList = holidayList;
    }

    /**
     * The output is the CommonEntity text followed directly by this class's text, with no
     * separator.
     */
    @Override
    public String toString() {
        return super.toString()+"HolidayEntity{" +
                "count=" + count +
                ", holidayList=" + holidayList +
                '}';
    }
}
