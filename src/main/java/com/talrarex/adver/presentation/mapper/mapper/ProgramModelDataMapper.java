/*
 * Converts program-related domain beans into presentation models: single program entries, lists of
 * them, and programs with per-screen upload progress. mapAll and mapProgramProcess both pass each
 * screen's progress entry through mapProcess, which parses the percent and state strings to ints
 * and marks the entry unselected. Empty input is handled differently: mapAll and mapProgramProcess
 * return null, while mapProgramDetails returns an empty list. map throws IllegalArgumentException
 * on a null bean, and mapProgramDetails calls map for each element, so a null element throws the
 * same way. No state is kept between calls.
 */
package com.talrarex.adver.presentation.mapper.mapper;

import android.util.Log;

import com.talrarex.adver.domain.DataProcessAll;
import com.talrarex.adver.domain.DataProcessList;
import com.talrarex.adver.domain.DataProgramListBean;
import com.talrarex.adver.domain.DataProgramProcessList;
import com.talrarex.adver.domain.DataProgramProcessListBean;
import com.talrarex.adver.presentation.model.model.ProcessListModel;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.ProgramProcessListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProgramModelDataMapper {

    /**
     * Builds one screen's progress entry. A null or "" percent or state becomes 0; for example,
     * percent "45" with state "" gives percent 45 and state 0. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException, and that exception reaches the caller.
     * new_percent is never set here, so it keeps the int default of 0.
     */
    private ProcessListModel mapProcess(final DataProcessList list) {
        ProcessListModel model = new ProcessListModel();
        model.setSelect(false);
        if (list.percent != null && !"".equals(list.percent)) {
            model.setPercent(Integer.parseInt(list.percent));
        } else {
            model.setPercent(0);
        }
        if (list.state != null && !"".equals(list.state)) {
            model.setState(Integer.parseInt(list.state));
        } else {
            model.setState(0);
        }

        model.setScreenName(list.screenName);
        model.setTeid(list.teid);
        return model;
    }

    /**
     * Copies the program bean into a new model with checked reset to false; a null bean throws
     * instead of returning null.
     */
    public ProgramListBeanModel map(final DataProgramListBean dataBean) {
        if (dataBean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            ProgramListBeanModel model = new ProgramListBeanModel();
            model.setCanEidt(dataBean.getCanEidt());
            model.setChecked(false);
            model.setCurrent(dataBean.getCurrent());
            model.setImgurl(dataBean.getImgurl());
            model.setLength(dataBean.getLength());
            model.setRet(dataBean.getRet());
            model.setProgramName(dataBean.getProgramName());
            model.setName(dataBean.getName());
            return model;
        }
    }

    /**
     * dataProcessAll must be non-null because its programList is read directly. Returns null, not
     * an empty list, when programList is null or empty; otherwise it returns one model per
     * program, in order.
     */
    public Collection<ProgramProcessListModel> mapAll(final DataProcessAll dataProcessAll) {
        ArrayList<ProgramProcessListModel> modelList = null;
        List<DataProgramProcessListBean> beanList = dataProcessAll.programList;
        if (beanList != null && !beanList.isEmpty()) {
            modelList = new ArrayList<>();
            for (DataProgramProcessListBean bean : beanList) {
                ProgramProcessListModel model = new ProgramProcessListModel();
                model.setCount(bean.count);
                model.setName(bean.name);
                model.setProgram_name(bean.programName);
                model.setTime(bean.time);
                Log.e("dataProcessAll", "====imgurl===" + bean.imgurl);
                model.setImgurl(bean.imgurl);
                // A fresh list for each program keeps one program's progress entries out of
                // another program's model.
                ArrayList<ProcessListModel> processModels = new ArrayList<>();
                List<DataProcessList> bProcess = bean.processList;
                if (bProcess != null && !bProcess.isEmpty()) {
                    for (DataProcessList p : bProcess) {
                        processModels.add(mapProcess(p));
                    }
                    // Set only when the source has entries, so a program with no progress leaves
                    // the model's process list untouched.
                    model.setProcessList(processModels);
                }
                modelList.add(model);
            }

        }

        return modelList;
    }

    /**
     * Wraps a single program-progress object in a one-element collection, the same collection
     * shape mapAll returns. A null input gives null rather than an empty collection.
     */
    public Collection<ProgramProcessListModel> mapProgramProcess(final DataProgramProcessList dataProgramProcessList) {
        Collection<ProgramProcessListModel> models = null;
        if (dataProgramProcessList != null) {
            models = new ArrayList<>();
            ProgramProcessListModel model = new ProgramProcessListModel();
            model.setName(dataProgramProcessList.name);
            model.setTime(dataProgramProcessList.time);
            model.setProgram_name(dataProgramProcessList.program_name);
            model.setCount(dataProgramProcessList.count);
            model.setImgurl(dataProgramProcessList.imgurl);
            if (dataProgramProcessList.processList != null
                    && !dataProgramProcessList.processList.isEmpty()) {
                ArrayList<ProcessListModel> processLists = new ArrayList<>();
                for (DataProcessList list : dataProgramProcessList.processList) {
                    processLists.add(mapProcess(list));
                }
                model.setProcessList(processLists);
            }

            models.add(model);
        }
        return models;
    }

    /**
     * Maps each bean through map, keeping input order; null or empty input yields a new empty
     * list, unlike mapAll's null.
     */
    public Collection<ProgramListBeanModel> mapProgramDetails(final Collection<DataProgramListBean> dataBeans) {
        Collection<ProgramListBeanModel> beans = null;
        if (dataBeans != null && !dataBeans.isEmpty()) {
            beans = new ArrayList<>();
            for (DataProgramListBean dataBean : dataBeans) {

                beans.add(map(dataBean));
            }
        } else {
            beans = new ArrayList<>();
        }
        return beans;
    }
}
