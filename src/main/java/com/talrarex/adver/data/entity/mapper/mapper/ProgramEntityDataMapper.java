/*
 * Maps program-related network entities into domain objects: program lists, per-program playback
 * progress, aggregate progress, ad-area upload replies and common status replies. Numeric list
 * fields arrive as strings and are parsed to int, with empty treated as 0. The aggregate-progress
 * overload calls the per-program overload for each element. Both progress overloads copy
 * ProcessList items into DataProcessList the same way. Most overloads return null for null input,
 * but the two progress-list overloads require a non-null argument.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.ProcessAllEntity;
import com.talrarex.adver.data.entity.entity.ProcessList;
import com.talrarex.adver.data.entity.entity.ProgramEntity;
import com.talrarex.adver.data.entity.entity.ProgramListBean;
import com.talrarex.adver.data.entity.entity.ProgramProcessListBeanEntity;
import com.talrarex.adver.data.entity.entity.ProgramProcessListEntity;
import com.talrarex.adver.data.entity.entity.UploadAdareaEntity;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataProcessAll;
import com.talrarex.adver.domain.DataProcessList;
import com.talrarex.adver.domain.DataProgramList;
import com.talrarex.adver.domain.DataProgramListBean;
import com.talrarex.adver.domain.DataProgramProcessList;
import com.talrarex.adver.domain.DataProgramProcessListBean;
import com.talrarex.adver.domain.DataUploadAdarea;

import java.util.ArrayList;
import java.util.List;

public class ProgramEntityDataMapper {
    public ProgramEntityDataMapper() {
    }

    /**
     * Copies count and the status fields, then builds one DataProgramListBean per ProgramListBean;
     * getProgramList() is iterated directly and must not be null.
     */
    public DataProgramList transform(ProgramEntity programEntity) {
        DataProgramList dataProgramList = null;
        if (null != programEntity) {
            dataProgramList = new DataProgramList();
            dataProgramList.setCount(programEntity.getCount());
            dataProgramList.result = programEntity.result;
            dataProgramList.msg = programEntity.msg;
            dataProgramList.errorCode = programEntity.errorCode;
            List<ProgramListBean> programListBeanMapperList = programEntity.getProgramList();
            List<DataProgramListBean> dataProgramListBeanList = new ArrayList<>();
            for (ProgramListBean b :
                    programListBeanMapperList) {
                DataProgramListBean bean = new DataProgramListBean();
                String ret = b.getRet();
                // An empty ret maps to 0 and any other value is parsed, so "3" gives 3 and ""
                // gives 0; a non-numeric string throws NumberFormatException out of transform.
                bean.setRet((ret.equals("") == true ? 0 : Integer.parseInt(ret)));
                bean.setName(b.getName());
                bean.setCanEidt(b.getCanEidt());
                String current = b.getCurrent();
                // current maps to 0 when it is null or empty and is parsed otherwise, so "12"
                // becomes 12.
                if (current == null ||
                        current.equals(""))
                    bean.setCurrent(0);
                else
                    bean.setCurrent(Integer.parseInt(current));

                bean.setImgurl(b.getImgurl());
                bean.setLength(b.getLength());
                bean.setProgramName(b.getProgramName());
                dataProgramListBeanList.add(bean);
            }
            dataProgramList.setList(dataProgramListBeanList);
        }
        return dataProgramList;
    }

    /**
     * Copies only the three shared status fields.
     */
    public Common transform(CommonEntity ce){
        Common common = null;
        if(null!=ce){
            common = new Common();
            common.result = ce.result;
            common.msg = ce.msg;
            common.errorCode = ce.errorCode;
        }
        return common;
    }

    /**
     * Called for each element by transform(ProcessAllEntity); the source field program_name is
     * stored as programName.
     */
    public DataProgramProcessListBean transform(ProgramProcessListBeanEntity p){
        DataProgramProcessListBean dp = new DataProgramProcessListBean();
        dp.count = p.count;
        dp.name = p.name;
        dp.programName = p.program_name;
        dp.time = p.time;
        dp.imgurl = p.imgurl;
        // A null processList becomes an empty list, so the result's processList is never null.
        ArrayList<DataProcessList> list = new ArrayList<>();
        if(p.processList!=null){
            for (ProcessList e : p.processList) {
                DataProcessList dp1 = new DataProcessList();
                dp1.percent = e.percent;
                dp1.screenName = e.screenName;
                dp1.state = e.state;
                dp1.teid = e.teid;
                list.add(dp1);
            }
        }
        dp.processList = list;
        return dp;
    }

    /**
     * Same copy as the bean overload plus the status fields; here the domain field keeps the
     * program_name spelling.
     */
    public DataProgramProcessList transform(ProgramProcessListEntity p){
        DataProgramProcessList dp = new DataProgramProcessList();
        dp.count = p.count;
        dp.name = p.name;
        dp.program_name = p.program_name;
        dp.time = p.time;
        dp.errorCode = p.errorCode;
        dp.msg = p.msg;
        dp.result = p.result;
        dp.imgurl = p.imgurl;
        ArrayList<DataProcessList> list = new ArrayList<>();
        if(p.processList!=null){
            for (ProcessList e : p.processList) {
                DataProcessList dp1 = new DataProcessList();
                dp1.percent = e.percent;
                dp1.screenName = e.screenName;
                dp1.state = e.state;
                dp1.teid = e.teid;
                list.add(dp1);
            }
        }
        dp.processList = list;
        return dp;
    }

    /**
     * Returns null for null input; a null programList still yields an empty list rather than null.
     */
    public DataProcessAll transform(ProcessAllEntity pe){
        DataProcessAll dp = null;
        if(pe!=null){
            dp = new DataProcessAll();
            dp.count = pe.count;
            dp.errorCode = pe.errorCode;
            dp.msg = pe.msg;
            dp.result = pe.result;

            ArrayList<DataProgramProcessListBean> list = new ArrayList<>();
            if(pe.programList!=null){
                for (ProgramProcessListBeanEntity e : pe.programList) {
                    // Delegates to the bean overload, which reads fields without a null check, so
                    // every element must be non-null.
                    list.add(transform(e));
                }
            }
            dp.programList = list;
        }
        return dp;
    }

    /**
     * Copies the status fields plus the programId returned for the upload.
     */
    public DataUploadAdarea transform(UploadAdareaEntity uadE){
        DataUploadAdarea adArea= null;
        if(null!=uadE){
            adArea = new DataUploadAdarea();
            adArea.errorCode = uadE.errorCode;
            adArea.msg = uadE.msg;
            adArea.result = uadE.result;
            adArea.programId = uadE.programId;
        }
        return adArea;
    }
}
