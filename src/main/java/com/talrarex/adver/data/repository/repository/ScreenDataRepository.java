/*
 * Implements the screen repository by sending each request to the network API from
 * AdverFactory.getApi() and converting each emitted response into a domain object. Every public
 * method takes the same path: it calls one API endpoint with the caller's arguments, casts the
 * emitted result to the expected entity type inside map, and hands it to a helper that delegates
 * to the shared mapper. The mapper is the only state. It is set once in the constructor and read
 * by every helper. No call order between methods is required, because each call builds its own
 * mapped Observable.
 */
package com.talrarex.adver.data.repository.repository;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.CurrentProgramEntity;
import com.talrarex.adver.data.entity.entity.GetScreenStateEntity;
import com.talrarex.adver.data.entity.entity.MessageListEntity;
import com.talrarex.adver.data.entity.entity.ProgramEntity;
import com.talrarex.adver.data.entity.entity.ScreenCleanEntity;
import com.talrarex.adver.data.entity.entity.ScreenEntity;
import com.talrarex.adver.data.entity.entity.ScreenMsgEntity;
import com.talrarex.adver.data.entity.entity.ScreenStateEntity;
import com.talrarex.adver.data.entity.entity.ScreenVersionEntity;
import com.talrarex.adver.data.entity.mapper.mapper.ScreenEntityDataMapper;
import com.talrarex.adver.data.net.AdverFactory;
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
import com.talrarex.adver.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * {@link ScreenRepository} for retrieving data.
 */
public class ScreenDataRepository implements ScreenRepository {
    /**
     * Each helper below picks a transform overload by the static type of its parameter. A
     * ScreenEntity goes to the list conversion and a CommonEntity to the Common conversion.
     */
    private final ScreenEntityDataMapper mapper;

    /**
     * The mapper is stored without a null check. A null mapper shows up only when the first
     * response is mapped, as a NullPointerException inside map, which RxJava passes to the
     * subscriber as an error.
     */
    public ScreenDataRepository(ScreenEntityDataMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Only userId is sent. If the API emits something other than a ScreenEntity, the cast throws
     * ClassCastException inside map and the subscriber gets it through onError instead of a value.
     */
    @Override
    public Observable<DataScreenList> getScreenList(String userId) {
        return AdverFactory.getApi().getScreenList(userId)
            .map(result -> toScreenList((ScreenEntity) result));
    }

    @Override
    public Observable<Common> updateScreenByIndex(String teid, int ret, String userId) {
        // The int ret is sent as its decimal string, so 42 becomes "42" and -7 becomes "-7". The
        // other arguments in this class are already strings and pass through unchanged.
        return AdverFactory.getApi().setScreenRet(teid, ret +
            "", userId)
            .map(result -> toUpdateScreenResult((CommonEntity) result));
    }

    /**
     * The API's getScreenState takes userId before teid, the reverse of most calls here. Both are
     * strings, so swapping them would compile and send the wrong values.
     */
    @Override
    public Observable<DataGetScreenState> getScreenState(String userId, String teid) {
        return AdverFactory.getApi().getScreenState(userId, teid)
            .map(result -> toGetScreenState((GetScreenStateEntity) result));
    }

    /**
     * Despite the query name, this calls the API's setScreenState with state as an int and maps
     * the response as a ScreenStateEntity.
     */
    @Override
    public Observable<DataScreenState> queryScreenState(String teid, String userId, int state) {
        return AdverFactory.getApi().setScreenState(teid, userId, state)
            .map(result -> toScreenState((ScreenStateEntity) result));
    }

    /**
     * The name goes to the API's setScreenName endpoint. The CommonEntity response becomes a
     * Common like the other write calls.
     */
    @Override
    public Observable<Common> setScreenInfo(String teid, String name, String userId) {
        return AdverFactory.getApi().setScreenName(teid, name, userId)
            .map(result -> toSetScreenInfoResult((CommonEntity) result));
    }

    @Override
    public Observable<Common> addScreenItem(String teid, String userId, String content, int position) {
        // Here position is an int. It is forwarded as given, with no conversion.
        return AdverFactory.getApi().sendMessage(teid, userId, content, position)
            .map(result -> toCommon((CommonEntity) result));
    }

    @Override
    public Observable<Common> addScreenProgram(String teid, String beginTime, String endTime, int timeWork, String userId) {
        // The times and timeWork are forwarded as given. This class does not parse the times or
        // check their format.
        return AdverFactory.getApi().setScreenWorkTime(teid, beginTime, endTime, timeWork, userId)
            .map(result -> toAddScreenProgramResult((CommonEntity) result));
    }

    @Override
    public Observable<Common> addScreen(String teid, String des, String type, String name, String userId) {
        // The des, type, name and userId values go to the API unchanged. Empty or null values
        // are not rejected here.
        return AdverFactory.getApi().addScreen(teid, des, type, name, userId)
            .map(result -> toCreateScreenResult((CommonEntity) result));
    }

    /**
     * Reads from the API's getProgramListFromDB endpoint. The emitted ProgramEntity is converted
     * as a whole into a DataProgramList.
     */
    @Override
    public Observable<DataProgramList> getProgramList(String teid, String userId) {
        return AdverFactory.getApi().getProgramListFromDB(teid, userId)
            .map(result -> toProgramList((ProgramEntity) result));
    }

    /**
     * Programs are chosen by programName here, not by a numeric id, and the name is passed through
     * as given.
     */
    @Override
    public Observable<Common> removeProgram(String teid, String programName, String userId) {
        return AdverFactory.getApi().deleteProgram(teid, programName, userId)
            .map(result -> toRemoveProgramResult((CommonEntity) result));
    }

    /**
     * Takes teid before userId, as most calls here do, and maps the response through the
     * CurrentProgramEntity overload.
     */
    @Override
    public Observable<DataCurrentProgram> getCurrentProgram(String teid, String userId) {
        return AdverFactory.getApi().getCurrentProgram(teid, userId)
            .map(result -> toCurrentProgram((CurrentProgramEntity) result));
    }

    /**
     * The message to remove is chosen by mid, passed last after teid and userId, through the API's
     * deleteMessage endpoint.
     */
    @Override
    public Observable<Common> deleteScreenItem(String teid, String userId, String mid) {
        return AdverFactory.getApi().deleteMessage(teid, userId, mid)
            .map(result -> toDeleteScreenItemResult((CommonEntity) result));
    }

    @Override
    public Observable<DataScreenMsg> getScreenMessage(String teid, String userId) {
        return AdverFactory.getApi().getScreenMsg(teid, userId)
            .map(result -> toScreenMsg((ScreenMsgEntity) result));
    }

    /**
     * Only reads the version. Starting an upgrade is the separate upgradeScreen call below.
     */
    @Override
    public Observable<DataScreenVersion> getScreenVersion(String teid, String userId) {
        return AdverFactory.getApi().getScreenVersion(teid, userId)
            .map(result -> toScreenVersion((ScreenVersionEntity) result));
    }

    @Override
    public Observable<Common> upgradeScreen(String teid, String userId) {
        return AdverFactory.getApi().updateTerminalVersion(teid, userId)
            .map(result -> toUpgradeScreenResult((CommonEntity) result));
    }

    /**
     * Unlike the reboot, shutdown and reset calls, this maps its own entity type,
     * ScreenCleanEntity, so it yields a DataCleanScreen rather than a Common.
     */
    @Override
    public Observable<DataCleanScreen> cleanScreen(String teid, String userId) {
        return AdverFactory.getApi().cleanScreen(teid, userId)
            .map(result -> toCleanScreen((ScreenCleanEntity) result));
    }

    @Override
    public Observable<Common> rebootScreen(String teid, String userId) {
        return AdverFactory.getApi().restartScreen(teid, userId)
            .map(result -> toRebootScreenResult((CommonEntity) result));
    }

    @Override
    public Observable<Common> shutdownScreen(String teid, String userId) {
        return AdverFactory.getApi().shutDownScreen(teid, userId)
            .map(result -> toShutdownScreenResult((CommonEntity) result));
    }

    /**
     * resetScreen calls the API's deleteScreen endpoint. The result is the same kind of Common
     * produced for every other CommonEntity response.
     */
    @Override
    public Observable<Common> resetScreen(String teid, String userId) {
        return AdverFactory.getApi().deleteScreen(teid, userId)
            .map(result -> toResetScreenResult((CommonEntity) result));
    }

    /**
     * getMessageList and getScreenMessage both take teid and userId, but they call different
     * endpoints and map to different entity types.
     */
    @Override
    public Observable<DataMessageList> getMessageList(String teid, String userId) {
        return AdverFactory.getApi().getMessageList(teid, userId)
            .map(result -> toMessageList((MessageListEntity) result));
    }

    /**
     * Each helper makes one call to mapper.transform and does nothing else. A null entity is
     * passed straight to the mapper.
     */
    private DataScreenList toScreenList(ScreenEntity screenEntity) {
        return mapper.transform(screenEntity);
    }

    /**
     * Every CommonEntity helper, private or final package-private, calls the same transform
     * overload, so for one input they all return the same Common. The package-private ones can
     * also be called from other classes in this package.
     */
    final Common toUpdateScreenResult(CommonEntity common) {
        return mapper.transform(common);
    }

    private DataGetScreenState toGetScreenState(GetScreenStateEntity getScreenStateEntity) {
        return mapper.transform(getScreenStateEntity);
    }

    private DataScreenState toScreenState(ScreenStateEntity screenStateEntity) {
        return mapper.transform(screenStateEntity);
    }

    final Common toSetScreenInfoResult(CommonEntity common) {
        return mapper.transform(common);
    }

    final Common toCreateScreenResult(CommonEntity common) {
        return mapper.transform(common);
    }

    final Common toAddScreenProgramResult(CommonEntity common) {
        return mapper.transform(common);
    }

    private Common toCommon(CommonEntity common) {
        return mapper.transform(common);
    }

    private DataProgramList toProgramList(ProgramEntity programEntity) {
        return mapper.transform(programEntity);
    }

    final Common toRemoveProgramResult(CommonEntity common) {
        return mapper.transform(common);
    }

    private DataCurrentProgram toCurrentProgram(CurrentProgramEntity currentProgramEntity) {
        return mapper.transform(currentProgramEntity);
    }

    final Common toDeleteScreenItemResult(CommonEntity common) {
        return mapper.transform(common);
    }

    private DataScreenMsg toScreenMsg(ScreenMsgEntity screenMsgEntity) {
        return mapper.transform(screenMsgEntity);
    }

    private DataScreenVersion toScreenVersion(ScreenVersionEntity screenVersionEntity) {
        return mapper.transform(screenVersionEntity);
    }

    final Common toUpgradeScreenResult(CommonEntity common) {
        return mapper.transform(common);
    }

    /**
     * Picks the ScreenCleanEntity overload, which returns DataCleanScreen instead of the Common
     * that the CommonEntity helpers give.
     */
    private DataCleanScreen toCleanScreen(ScreenCleanEntity screenCleanEntity) {
        return mapper.transform(screenCleanEntity);
    }

    final Common toRebootScreenResult(CommonEntity common) {
        return mapper.transform(common);
    }

    final Common toShutdownScreenResult(CommonEntity common) {
        return mapper.transform(common);
    }

    final Common toResetScreenResult(CommonEntity common) {
        return mapper.transform(common);
    }

    /**
     * The last of the entity-specific helpers. Its MessageListEntity parameter picks the overload
     * that returns DataMessageList.
     */
    private DataMessageList toMessageList(MessageListEntity messageListEntity) {
        return mapper.transform(messageListEntity);
    }
}
