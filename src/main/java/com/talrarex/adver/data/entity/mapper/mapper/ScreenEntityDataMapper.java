/*
 * Maps screen and terminal network entities into domain objects: program lists, screen lists,
 * screen state, current program, message lists, cleaning results, versions and detailed screen
 * info. Each overload returns null for null input and otherwise copies the shared
 * errorCode/result/msg status fields plus its own payload. Several numeric values arrive as
 * strings and are parsed to int, with empty mapped to 0 and, where checked, null as well; a
 * non-numeric string throws NumberFormatException. The ProgramEntity overload performs the same
 * conversion as ProgramEntityDataMapper.transform(ProgramEntity).
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.CurrentProgramEntity;
import com.talrarex.adver.data.entity.entity.GetScreenStateEntity;
import com.talrarex.adver.data.entity.entity.MessageListBean;
import com.talrarex.adver.data.entity.entity.MessageListEntity;
import com.talrarex.adver.data.entity.entity.ProgramEntity;
import com.talrarex.adver.data.entity.entity.ProgramListBean;
import com.talrarex.adver.data.entity.entity.ScreenCleanEntity;
import com.talrarex.adver.data.entity.entity.ScreenEntity;
import com.talrarex.adver.data.entity.entity.ScreenMsgEntity;
import com.talrarex.adver.data.entity.entity.ScreenStateEntity;
import com.talrarex.adver.data.entity.entity.ScreenVersionEntity;
import com.talrarex.adver.data.entity.entity.TerminalsBean;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataCleanScreen;
import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.domain.DataGetScreenState;
import com.talrarex.adver.domain.DataMessageList;
import com.talrarex.adver.domain.DataMessageListBean;
import com.talrarex.adver.domain.DataProgramList;
import com.talrarex.adver.domain.DataProgramListBean;
import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.DataScreenState;
import com.talrarex.adver.domain.DataScreenVersion;
import com.talrarex.adver.domain.ScreenListBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenEntityDataMapper {
    public ScreenEntityDataMapper() {
    }

    /**
     * getProgramList() is iterated directly, so the entity must carry a non-null list; the result
     * holds one bean per source element.
     */
    public DataProgramList transform(ProgramEntity programEntity) {
        DataProgramList dataProgramList = null;
        if (null != programEntity) {
            dataProgramList = new DataProgramList();
            dataProgramList.setCount(programEntity.getCount());
            dataProgramList.msg = programEntity.msg;
            dataProgramList.result = programEntity.result;
            dataProgramList.errorCode = programEntity.errorCode;
            List<ProgramListBean> programListBeanMapperList = programEntity.getProgramList();
            List<DataProgramListBean> dataProgramListBeanList = new ArrayList<>();
            for (ProgramListBean b :
                    programListBeanMapperList) {
                DataProgramListBean bean = new DataProgramListBean();
                String ret = b.getRet();
                // Only the empty string maps to 0 here; "5" gives 5.
                bean.setRet((ret.equals("") ? 0 : Integer.parseInt(ret)));
                bean.setName(b.getName());
                bean.setCanEidt(b.getCanEidt());
                String current = b.getCurrent();
                // Unlike ret above, current also maps to 0 when it is null.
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
     * Builds one ScreenListBean per terminal; getTerminals() is iterated directly and must return
     * a non-null list.
     */
    public DataScreenList transform(ScreenEntity screenEntity) {
        DataScreenList dataScreenList = null;
        if (null != screenEntity) {
            dataScreenList = new DataScreenList();
            dataScreenList.setCount(screenEntity.getCount());
            dataScreenList.errorCode = screenEntity.errorCode;
            dataScreenList.result = screenEntity.result;
            dataScreenList.msg = screenEntity.msg;
            List<TerminalsBean> terminalsBeanList = screenEntity.getTerminals();
            List<ScreenListBean> screenListBeanList = new ArrayList<>();
            for (TerminalsBean b :
                    terminalsBeanList) {
                ScreenListBean bean = new ScreenListBean();
                bean.setName(b.getName());
                bean.setUpdateTime(b.getUpdateTime());
                // ret, status and count each map to 0 when null or empty and are parsed otherwise;
                // name, update time and teid are copied unchanged.
                String ret = b.getRet();
                if (ret == null || ret.equals(""))
                    bean.setRet(0);
                else
                    bean.setRet(Integer.parseInt(ret));

                // The local named count holds the status value, so a status of "1" becomes 1.
                String count = b.getStatus();
                if (count == null || count.equals(""))
                    bean.setStatus(0);
                else
                    bean.setStatus(Integer.parseInt(count));

                String count1 = b.getCount();
                if (count1 == null || count1.equals(""))
                    bean.setCount(0);
                else
                    bean.setCount(Integer.parseInt(count1));
                bean.setTeid(b.getTeid());

                screenListBeanList.add(bean);
            }
            // The list is attached even when empty, so a non-null screenEntity always yields a
            // list on the result.
            dataScreenList.setList(screenListBeanList);
        }
        return dataScreenList;
    }

    /**
     * The state comes through getState(); the other fields are the shared status fields.
     */
    public DataScreenState transform(ScreenStateEntity screenStateEntity) {
        DataScreenState dataScreenState = null;
        if (null != screenStateEntity) {
            dataScreenState = new DataScreenState();
            dataScreenState.setState(screenStateEntity.getState());
            dataScreenState.msg = screenStateEntity.msg;
            dataScreenState.result = screenStateEntity.result;
            dataScreenState.errorCode = screenStateEntity.errorCode;
        }
        return dataScreenState;
    }

    /**
     * The image URL comes from getImg() and the program name from getProgramname().
     */
    public DataCurrentProgram transform(CurrentProgramEntity programEntity) {
        DataCurrentProgram dataCurrentProgram = null;
        if (null != programEntity) {
            dataCurrentProgram = new DataCurrentProgram();
            dataCurrentProgram.setProgramName(programEntity.getProgramname());
            dataCurrentProgram.setLength(programEntity.getLength());
            dataCurrentProgram.setImgurl(programEntity.getImg());
            String s = programEntity.getCanEidt();
            // canEidt and ret are normalised by turning "" into "0" before parsing, so "" yields 0
            // and "7" yields 7; both getters must return non-null strings.
            s = s.equals("") ? "0" : s;
            dataCurrentProgram.setCanEidt(Integer.parseInt(s));
            dataCurrentProgram.setName(programEntity.getName());
            String s1=programEntity.getRet();
            s1 = s1.equals("")?"0":s1;
            dataCurrentProgram.setRet(Integer.parseInt(s1));
            dataCurrentProgram.errorCode = programEntity.errorCode;
            dataCurrentProgram.msg = programEntity.msg;
            dataCurrentProgram.result = programEntity.result;
        }
        return dataCurrentProgram;
    }

    /**
     * Copies status, count and teid, then converts each message's content, position and mid.
     */
    public DataMessageList transform(MessageListEntity messageListEntity) {
        DataMessageList dataMessageList = null;
        if (null != messageListEntity) {
            dataMessageList = new DataMessageList();
            dataMessageList.errorCode = messageListEntity.errorCode;
            dataMessageList.msg = messageListEntity.msg;
            dataMessageList.result = messageListEntity.result;
            dataMessageList.count = messageListEntity.count;
            dataMessageList.teid = messageListEntity.teid;
            List<MessageListBean> messageListBeanList = messageListEntity.messageList;
            // The domain messageList is set only when the source list is non-null; otherwise it
            // keeps whatever value DataMessageList starts with.
            if (null != messageListBeanList) {
                ArrayList<DataMessageListBean> dataMessageListBeanList = new ArrayList<>();
                for (MessageListBean b :
                        messageListBeanList) {
                    DataMessageListBean dataMessageListBean = new DataMessageListBean();
                    dataMessageListBean.content = b.content;
                    dataMessageListBean.position = b.position;
                    dataMessageListBean.mid = b.mid;
                    dataMessageListBeanList.add(dataMessageListBean);
                }
                dataMessageList.messageList = dataMessageListBeanList;
            }
        }
        return dataMessageList;
    }

    /**
     * Copies the status fields plus ret and state, as they are.
     */
    public DataGetScreenState transform(GetScreenStateEntity screenStateEntity) {
        DataGetScreenState dataGetScreenState = null;
        if (null != screenStateEntity) {
            dataGetScreenState = new DataGetScreenState();
            dataGetScreenState.errorCode = screenStateEntity.errorCode;
            dataGetScreenState.result = screenStateEntity.result;
            dataGetScreenState.msg = screenStateEntity.msg;
            dataGetScreenState.ret = screenStateEntity.ret;
            dataGetScreenState.state = screenStateEntity.state;
        }
        return dataGetScreenState;
    }

    /**
     * Copies only the three shared status fields.
     */
    public Common transform(CommonEntity commonEntity) {
        Common c = null;
        if (null != commonEntity) {
            c = new Common();
            c.errorCode = commonEntity.errorCode;
            c.result = commonEntity.result;
            c.msg = commonEntity.msg;
        }
        return c;
    }

    /**
     * Copies the status fields and the free storage reported after a clean.
     */
    public DataCleanScreen transform(ScreenCleanEntity screenCleanEntity) {
        DataCleanScreen s = null;
        if (null != screenCleanEntity) {
            s = new DataCleanScreen();
            s.errorCode = screenCleanEntity.errorCode;
            s.result = screenCleanEntity.result;
            s.msg = screenCleanEntity.msg;
            s.setFreeStorage(screenCleanEntity.getFreeStorage());
        }
        return s;
    }

    /**
     * Copies the status fields and reads version directly from the entity's public field.
     */
    public DataScreenVersion transform(ScreenVersionEntity screenVersionEntity) {
        DataScreenVersion s = null;
        if (null != screenVersionEntity) {
            s = new DataScreenVersion();
            s.errorCode = screenVersionEntity.errorCode;
            s.result = screenVersionEntity.result;
            s.msg = screenVersionEntity.msg;
            s.setVersion(screenVersionEntity.version);
        }
        return s;
    }

    /**
     * Copies name, times, size, ret, teid and both version fields unchanged, then parses timeWork
     * and state to int.
     */
    public DataScreenMsg transform(ScreenMsgEntity screenMsgEntity) {
        DataScreenMsg s = null;
        if (null != screenMsgEntity) {
            s = new DataScreenMsg();
            s.setName(screenMsgEntity.name);
            s.setBeginTime(screenMsgEntity.beginTime);
            s.setEndTime(screenMsgEntity.endTime);
            s.setSize(screenMsgEntity.size);
            s.setRet(screenMsgEntity.ret);
            s.setTeid(screenMsgEntity.teid);
            s.setVersion(screenMsgEntity.version);
            s.setTopVersion(screenMsgEntity.topVersion);
            // timeWork and state are each replaced by "" when null so the equals check never runs
            // on null; "" maps to 0, and any other value is parsed from the original field, so
            // "30" becomes 30.
            String timeWork = screenMsgEntity.timeWork == null ? "" : screenMsgEntity.timeWork;
            s.setTimeWork(timeWork.equals("")?0:Integer.parseInt(screenMsgEntity.timeWork));
            String state = screenMsgEntity.state == null ? "" : screenMsgEntity.state;
            s.setState(state.equals("")?0:Integer.parseInt(screenMsgEntity.state));
            s.errorCode = screenMsgEntity.errorCode;
            s.msg = screenMsgEntity.msg;
            s.result = screenMsgEntity.result;
        }
        return s;
    }
}
