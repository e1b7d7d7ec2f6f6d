package com.talrarex.adver.domain.repository.repository;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataCleanScreen;
import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.domain.DataGetScreenState;
import com.talrarex.adver.domain.DataMessageList;
import com.talrarex.adver.domain.DataProgramList;
import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.DataScreenState;
import com.talrarex.adver.domain.DataScreenVersion;

import rx.Observable;

/**
 * Screen, program-on-screen and news calls. Each method names the endpoint it calls when its own
 * name does not.
 */
public interface ScreenRepository {
    Observable<DataScreenList> getScreenList(String userId);

    /** setScreenRet(teid, ret, userId). */
    Observable<Common> updateScreenByIndex(String teid, int ret, String userId);

    Observable<DataGetScreenState> getScreenState(String userId, String teid);

    /** setScreenState(teid, userId, state). */
    Observable<DataScreenState> queryScreenState(String teid, String userId, int state);

    /** setScreenName(teid, name, userId). */
    Observable<Common> setScreenInfo(String teid, String name, String userId);

    /** sendMessage(teid, userId, content, position). */
    Observable<Common> addScreenItem(String teid, String userId, String content, int position);

    /** setScreenWorkTime(teid, beginTime, endTime, timeWork, userId). */
    Observable<Common> addScreenProgram(String teid, String beginTime, String endTime, int timeWork, String userId);

    Observable<Common> addScreen(String teid, String des, String type, String name, String userId);

    /** getProgramListFromDB(teid, userId). */
    Observable<DataProgramList> getProgramList(String teid, String userId);

    /** deleteProgram(teid, program_name, userId). */
    Observable<Common> removeProgram(String teid, String programName, String userId);

    Observable<DataCurrentProgram> getCurrentProgram(String teid, String userId);

    /** deleteMessage(teid, userId, mid). */
    Observable<Common> deleteScreenItem(String teid, String userId, String mid);

    /** getScreenMsg(teid, userId). */
    Observable<DataScreenMsg> getScreenMessage(String teid, String userId);

    Observable<DataScreenVersion> getScreenVersion(String teid, String userId);

    /** updateTerminalVersion(teid, userId). */
    Observable<Common> upgradeScreen(String teid, String userId);

    Observable<DataCleanScreen> cleanScreen(String teid, String userId);

    /** restartScreen(teid, userId). */
    Observable<Common> rebootScreen(String teid, String userId);

    /** shoutDownScreen(teid, userId). */
    Observable<Common> shutdownScreen(String teid, String userId);

    /** deleteScreen(teid, userId). */
    Observable<Common> resetScreen(String teid, String userId);

    Observable<DataMessageList> getMessageList(String teid, String userId);
}
