/*
 * Holds a nested, mutable record of user profile data and has no behaviour of its own. A top-level
 * holder keeps an id, an untyped error value and a result. The result keeps one detailed profile
 * plus a list of lighter profiles, and each profile nests summary, best-record, medal and
 * weight-history holders. Every method only reads or replaces one field, so data goes in through
 * setters and comes out through getters, with no validation, copying or derived values. No call
 * order is required; a freshly built object has null references, zero numbers and false flags
 * until something sets them.
 */
package com.talrarex.adver.sample.domain;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and id, error and result
 * all start as null; a caller fills the object field by field through the setters.
 */
public class Temp {

    /**
     * Free text with no format or emptiness check; null until setId is called.
     */
    private String id;
    /**
     * Declared as Object, so any value can be stored here; a reader must check the type with
     * instanceof before casting, otherwise a wrong guess fails with ClassCastException at the cast
     * site.
     */
    private Object error;
    /**
     * Null until setResult is called, and getResult never creates one, so a chained call such as
     * getResult().getMainUserinfoResult() throws NullPointerException on a Temp whose result was
     * never set.
     */
    private ResultBean result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the given reference itself, so later changes made to that ResultBean object are
     * visible through this Temp too; passing null simply clears the field.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without a Temp instance, for example new
     * Temp.ResultBean(); it pairs one detailed profile with a list of lighter profile entries that
     * use a different, mostly untyped class.
     */
    public static class ResultBean {

        /**
         * Independent of the msgToken fields in MainUserinfoResultBean and in each
         * AppListWeightResultBean; no code copies one into another, so they hold different values
         * unless a caller sets them alike.
         */
        private String msgToken;
        private MainUserinfoResultBean mainUserinfoResult;
        /**
         * Null and empty are separate states: the field stays null until set, while an empty list
         * passed to the setter stays an empty list, so readers should handle both before
         * iterating.
         */
        private List<AppUserInfoResultsBean> appUserInfoResults;

        public String getMsgToken() {
            return msgToken;
        }

        public void setMsgToken(String msgToken) {
            this.msgToken = msgToken;
        }

        public MainUserinfoResultBean getMainUserinfoResult() {
            return mainUserinfoResult;
        }

        public void setMainUserinfoResult(MainUserinfoResultBean mainUserinfoResult) {
            this.mainUserinfoResult = mainUserinfoResult;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through the returned list changes what this bean holds.
         */
        public List<AppUserInfoResultsBean> getAppUserInfoResults() {
            return appUserInfoResults;
        }

        /**
         * Keeps the caller's list reference; if the caller later mutates or clears that list, this
         * bean reflects the change because no defensive copy is taken.
         */
        public void setAppUserInfoResults(List<AppUserInfoResultsBean> appUserInfoResults) {
            this.appUserInfoResults = appUserInfoResults;
        }

        /**
         * Detailed profile in which many measurements are text (age, height, weight, calorie,
         * distance), counters are int and bmi is double, so numeric work needs parsing first; for
         * example Double.parseDouble(getWeight()) on "70.5" gives 70.5, throws
         * NumberFormatException on non-numeric text and NullPointerException when weight was never
         * set.
         */
        public static class MainUserinfoResultBean {

            /**
             * Separate from the msgToken in ResultBean; setting one leaves the other untouched.
             */
            private String msgToken;
            /**
             * As a primitive int this reads 0 when never set, so an unset id cannot be told apart
             * from an explicit zero; AppUserInfoResultsBean keeps id as Object instead, where
             * unset reads as null.
             */
            private int id;
            private String username;
            private String nickName;
            /**
             * Age is text here, so ordering profiles by it compares characters, for example "9"
             * sorts after "10" unless the caller parses to a number first.
             */
            private String age;
            /**
             * Object-typed like the other contact, place and health-flag fields below, so any
             * value can be stored and a getter result must be type-checked before use.
             */
            private Object email;
            private Object mobile;
            private Object groupName;
            private String userImg;
            private String height;
            private Object lastWeight;
            private Object lastBMI;
            private String weight;
            private String gender;
            private Object intro;
            private String waistline;
            private String hipline;
            private Object pressure;
            private Object activityIntensity;
            private String targetWeight;
            private Object isSmoking;
            private Object isHighPressure;
            private Object isDiabetes;
            /**
             * An int, while calorie and distance next to it are strings; SumRecordBean keeps its
             * own time, distance and calorie as int, and nothing keeps the two sets in step.
             */
            private int time;
            private String calorie;
            private String distance;
            private String userSignature;
            private String experience;
            private String level;
            private String levelNickName;
            /**
             * Null until set; getSumRecord returns null rather than an empty SumRecordBean, so
             * callers must null-check before reading totals.
             */
            private SumRecordBean sumRecord;
            private Object city;
            private Object province;
            /**
             * Primitive flags here start false. The accessors isIsOrderdPlan and setIsOrderdPlan
             * both map to a JavaBeans property named isOrderdPlan, the same as the field name, so
             * binding by property and binding by field see one name.
             */
            private boolean isOrderdPlan;
            private boolean isAdmin;
            private boolean isSign;
            /**
             * Resolves to MainUserinfoResultBean.AppListWeightResultBean, the variant with typed
             * record and BMI lists, not to the same-named class nested in AppUserInfoResultsBean;
             * the two are unrelated types and cannot be assigned to each other.
             */
            private AppListWeightResultBean appListWeightResult;
            /**
             * Coordinates are stored as text; parsing them and checking ranges such as latitude
             * within -90 to 90 is up to the caller, since the setter accepts any string.
             */
            private String longitude;
            private String latitude;
            /**
             * Raw text with no enforced format, so comparing two login times as strings orders
             * them by characters, not by instant.
             */
            private String lastLoginTime;
            private Object pictures;
            private Object detailWeight;
            private Object lastWeekAvgWeight;
            private Object lastWeekSumSteps;
            private Object mixRecords;
            /**
             * This and the counters below default to 0. Nothing checks that they are non-negative
             * or consistent with each other; for example newFollowerCount can exceed followerCount
             * if set that way.
             */
            private int recordNum;
            private BestRecordBean bestRecord;
            private int praiseCount;
            private int followerCount;
            private int newPraiseCount;
            private int newFollowerCount;
            private int newCommentCount;
            private int attentionCount;
            private int discoverCount;
            private Object description;
            /**
             * Held as int here but as Object in AppUserInfoResultsBean, while lastUserRank has the
             * opposite typing in the two classes, so copying ranks between them needs conversion
             * in both directions.
             */
            private int idIOS;
            private int userRank;
            private Object lastUserRank;
            /**
             * Creation date and onlineDays are both kept as text; onlineDays is not derived from
             * createDate, so updating one leaves the other stale unless the caller sets both.
             */
            private String createDate;
            private String onlineDays;
            private Object membership;
            private Object praiseDate;
            private boolean isAttention;
            private Object comeFrom;
            /**
             * Stored on its own; setting height or weight does not recompute bmi, so a caller who
             * changes one must update the other, for example 70 kg at 1.75 m gives 70 / (1.75 *
             * 1.75), about 22.86.
             */
            private double bmi;
            /**
             * Typed list of MedalsBean, unlike AppUserInfoResultsBean where medals is a plain
             * Object.
             */
            private List<MedalsBean> medals;
            /**
             * The wildcard List<?> means elements can only be read back as Object, and the setter
             * accepts a list with any element type; adding elements through the returned list is
             * rejected by the compiler, apart from null.
             */
            private List<?> listAttentionUser;
            private List<?> listArticle;

            /**
             * Returns this profile's own token, independent of ResultBean.getMsgToken().
             */
            public String getMsgToken() {
                return msgToken;
            }

            public void setMsgToken(String msgToken) {
                this.msgToken = msgToken;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            /**
             * Object result: may be null or any type the caller stored, so check it with
             * instanceof before casting.
             */
            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getGroupName() {
                return groupName;
            }

            public void setGroupName(Object groupName) {
                this.groupName = groupName;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public Object getLastWeight() {
                return lastWeight;
            }

            public void setLastWeight(Object lastWeight) {
                this.lastWeight = lastWeight;
            }

            public Object getLastBMI() {
                return lastBMI;
            }

            public void setLastBMI(Object lastBMI) {
                this.lastBMI = lastBMI;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public Object getIntro() {
                return intro;
            }

            public void setIntro(Object intro) {
                this.intro = intro;
            }

            public String getWaistline() {
                return waistline;
            }

            public void setWaistline(String waistline) {
                this.waistline = waistline;
            }

            public String getHipline() {
                return hipline;
            }

            public void setHipline(String hipline) {
                this.hipline = hipline;
            }

            public Object getPressure() {
                return pressure;
            }

            public void setPressure(Object pressure) {
                this.pressure = pressure;
            }

            public Object getActivityIntensity() {
                return activityIntensity;
            }

            public void setActivityIntensity(Object activityIntensity) {
                this.activityIntensity = activityIntensity;
            }

            public String getTargetWeight() {
                return targetWeight;
            }

            public void setTargetWeight(String targetWeight) {
                this.targetWeight = targetWeight;
            }

            public Object getIsSmoking() {
                return isSmoking;
            }

            public void setIsSmoking(Object isSmoking) {
                this.isSmoking = isSmoking;
            }

            public Object getIsHighPressure() {
                return isHighPressure;
            }

            public void setIsHighPressure(Object isHighPressure) {
                this.isHighPressure = isHighPressure;
            }

            public Object getIsDiabetes() {
                return isDiabetes;
            }

            public void setIsDiabetes(Object isDiabetes) {
                this.isDiabetes = isDiabetes;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getCalorie() {
                return calorie;
            }

            public void setCalorie(String calorie) {
                this.calorie = calorie;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getUserSignature() {
                return userSignature;
            }

            public void setUserSignature(String userSignature) {
                this.userSignature = userSignature;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLevelNickName() {
                return levelNickName;
            }

            public void setLevelNickName(String levelNickName) {
                this.levelNickName = levelNickName;
            }

            public SumRecordBean getSumRecord() {
                return sumRecord;
            }

            public void setSumRecord(SumRecordBean sumRecord) {
                this.sumRecord = sumRecord;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            /**
             * Getter named with an is prefix on top of the field's own is, returning a primitive,
             * so it never yields null and reads false until setIsOrderdPlan(true) is called.
             */
            public boolean isIsOrderdPlan() {
                return isOrderdPlan;
            }

            public void setIsOrderdPlan(boolean isOrderdPlan) {
                this.isOrderdPlan = isOrderdPlan;
            }

            public boolean isIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(boolean isAdmin) {
                this.isAdmin = isAdmin;
            }

            public boolean isIsSign() {
                return isSign;
            }

            public void setIsSign(boolean isSign) {
                this.isSign = isSign;
            }

            /**
             * Returns the stored weight summary or null; no empty instance is created on demand.
             */
            public AppListWeightResultBean getAppListWeightResult() {
                return appListWeightResult;
            }

            public void setAppListWeightResult(AppListWeightResultBean appListWeightResult) {
                this.appListWeightResult = appListWeightResult;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public Object getPictures() {
                return pictures;
            }

            public void setPictures(Object pictures) {
                this.pictures = pictures;
            }

            public Object getDetailWeight() {
                return detailWeight;
            }

            public void setDetailWeight(Object detailWeight) {
                this.detailWeight = detailWeight;
            }

            public Object getLastWeekAvgWeight() {
                return lastWeekAvgWeight;
            }

            public void setLastWeekAvgWeight(Object lastWeekAvgWeight) {
                this.lastWeekAvgWeight = lastWeekAvgWeight;
            }

            public Object getLastWeekSumSteps() {
                return lastWeekSumSteps;
            }

            public void setLastWeekSumSteps(Object lastWeekSumSteps) {
                this.lastWeekSumSteps = lastWeekSumSteps;
            }

            public Object getMixRecords() {
                return mixRecords;
            }

            public void setMixRecords(Object mixRecords) {
                this.mixRecords = mixRecords;
            }

            /**
             * Returns 0 until setRecordNum is called; the value is not computed from any list in
             * this bean.
             */
            public int getRecordNum() {
                return recordNum;
            }

            public void setRecordNum(int recordNum) {
                this.recordNum = recordNum;
            }

            /**
             * Null until set, so personal-best fields must be read only after a null check.
             */
            public BestRecordBean getBestRecord() {
                return bestRecord;
            }

            public void setBestRecord(BestRecordBean bestRecord) {
                this.bestRecord = bestRecord;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getFollowerCount() {
                return followerCount;
            }

            public void setFollowerCount(int followerCount) {
                this.followerCount = followerCount;
            }

            public int getNewPraiseCount() {
                return newPraiseCount;
            }

            public void setNewPraiseCount(int newPraiseCount) {
                this.newPraiseCount = newPraiseCount;
            }

            public int getNewFollowerCount() {
                return newFollowerCount;
            }

            public void setNewFollowerCount(int newFollowerCount) {
                this.newFollowerCount = newFollowerCount;
            }

            public int getNewCommentCount() {
                return newCommentCount;
            }

            public void setNewCommentCount(int newCommentCount) {
                this.newCommentCount = newCommentCount;
            }

            public int getAttentionCount() {
                return attentionCount;
            }

            public void setAttentionCount(int attentionCount) {
                this.attentionCount = attentionCount;
            }

            public int getDiscoverCount() {
                return discoverCount;
            }

            public void setDiscoverCount(int discoverCount) {
                this.discoverCount = discoverCount;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            /**
             * Separate int from id; both default to 0 and neither is derived from the other.
             */
            public int getIdIOS() {
                return idIOS;
            }

            public void setIdIOS(int idIOS) {
                this.idIOS = idIOS;
            }

            public int getUserRank() {
                return userRank;
            }

            public void setUserRank(int userRank) {
                this.userRank = userRank;
            }

            public Object getLastUserRank() {
                return lastUserRank;
            }

            public void setLastUserRank(Object lastUserRank) {
                this.lastUserRank = lastUserRank;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOnlineDays() {
                return onlineDays;
            }

            public void setOnlineDays(String onlineDays) {
                this.onlineDays = onlineDays;
            }

            public Object getMembership() {
                return membership;
            }

            public void setMembership(Object membership) {
                this.membership = membership;
            }

            public Object getPraiseDate() {
                return praiseDate;
            }

            public void setPraiseDate(Object praiseDate) {
                this.praiseDate = praiseDate;
            }

            public boolean isIsAttention() {
                return isAttention;
            }

            public void setIsAttention(boolean isAttention) {
                this.isAttention = isAttention;
            }

            public Object getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(Object comeFrom) {
                this.comeFrom = comeFrom;
            }

            /**
             * Returns 0.0 if setBmi was never called; the value is whatever was last stored and is
             * not recomputed from weight or height.
             */
            public double getBmi() {
                return bmi;
            }

            public void setBmi(double bmi) {
                this.bmi = bmi;
            }

            /**
             * Returns the live list reference, so changes made through it alter this profile's
             * medals.
             */
            public List<MedalsBean> getMedals() {
                return medals;
            }

            public void setMedals(List<MedalsBean> medals) {
                this.medals = medals;
            }

            /**
             * Elements come back as Object because of the wildcard type; the caller must know and
             * cast the element type.
             */
            public List<?> getListAttentionUser() {
                return listAttentionUser;
            }

            public void setListAttentionUser(List<?> listAttentionUser) {
                this.listAttentionUser = listAttentionUser;
            }

            public List<?> getListArticle() {
                return listArticle;
            }

            public void setListArticle(List<?> listArticle) {
                this.listArticle = listArticle;
            }

            /**
             * Totals block: time, distance, calorie, steps and heartbeat are int, while
             * maxHeartbeat, minHeartbeat and hour are strings, so comparing heartbeat with
             * maxHeartbeat needs parsing first, for example Integer.parseInt("150") gives 150.
             */
            public static class SumRecordBean {

                private int time;
                /**
                 * An int tops out at 2147483647; a caller accumulating with
                 * setDistance(getDistance() + d) past that wraps to a negative number, since
                 * nothing here checks for overflow.
                 */
                private int distance;
                private int calorie;
                private int steps;
                /**
                 * Object-typed, so no date format or type is enforced; null until set.
                 */
                private Object date;
                private int heartbeat;
                /**
                 * Text while heartbeat is int; nothing keeps heartbeat between minHeartbeat and
                 * maxHeartbeat.
                 */
                private String maxHeartbeat;
                private String minHeartbeat;
                private String hour;

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public int getDistance() {
                    return distance;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public int getCalorie() {
                    return calorie;
                }

                public void setCalorie(int calorie) {
                    this.calorie = calorie;
                }

                public int getSteps() {
                    return steps;
                }

                public void setSteps(int steps) {
                    this.steps = steps;
                }

                public Object getDate() {
                    return date;
                }

                public void setDate(Object date) {
                    this.date = date;
                }

                public int getHeartbeat() {
                    return heartbeat;
                }

                public void setHeartbeat(int heartbeat) {
                    this.heartbeat = heartbeat;
                }

                public String getMaxHeartbeat() {
                    return maxHeartbeat;
                }

                public void setMaxHeartbeat(String maxHeartbeat) {
                    this.maxHeartbeat = maxHeartbeat;
                }

                public String getMinHeartbeat() {
                    return minHeartbeat;
                }

                public void setMinHeartbeat(String minHeartbeat) {
                    this.minHeartbeat = minHeartbeat;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }
            }

            /**
             * Personal-best figures, all int and defaulting to 0, so an unset record and a genuine
             * zero look the same to a reader.
             */
            public static class BestRecordBean {

                private int longestDistance;
                private int longestTime;
                /**
                 * Being int, a fractional speed is truncated before storage, for example (int)
                 * 12.9 becomes 12 when passed to setFastestSpeed.
                 */
                private int fastestSpeed;
                private int minTimeFiveMiles;
                private int minTimeTenMiles;

                public int getLongestDistance() {
                    return longestDistance;
                }

                public void setLongestDistance(int longestDistance) {
                    this.longestDistance = longestDistance;
                }

                public int getLongestTime() {
                    return longestTime;
                }

                public void setLongestTime(int longestTime) {
                    this.longestTime = longestTime;
                }

                public int getFastestSpeed() {
                    return fastestSpeed;
                }

                public void setFastestSpeed(int fastestSpeed) {
                    this.fastestSpeed = fastestSpeed;
                }

                public int getMinTimeFiveMiles() {
                    return minTimeFiveMiles;
                }

                public void setMinTimeFiveMiles(int minTimeFiveMiles) {
                    this.minTimeFiveMiles = minTimeFiveMiles;
                }

                public int getMinTimeTenMiles() {
                    return minTimeTenMiles;
                }

                public void setMinTimeTenMiles(int minTimeTenMiles) {
                    this.minTimeTenMiles = minTimeTenMiles;
                }
            }

            /**
             * Name and image text only; both are stored exactly as given with no check for null or
             * format.
             */
            public static class MedalsBean {

                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * Targets and standard bounds are double and default to 0.0, while height, waistline
             * and hipline are strings as in the enclosing profile. No code keeps standardMinBmi
             * below standardMaxBmi or standardWeight inside its bounds, so callers must not assume
             * min is at most max.
             */
            public static class AppListWeightResultBean {

                /**
                 * A double, separate from the enclosing profile's String targetWeight; setting one
                 * leaves the other unchanged.
                 */
                private double targetWeight;
                private double targetBMI;
                private double standardMaxBmi;
                private double standardMinBmi;
                private double standardMaxWeight;
                private double standardMinWeight;
                private double standardBmi;
                private double standardWeight;
                private String height;
                private String waistline;
                private String hipline;
                private String type;
                /**
                 * Kept alongside listRecordWeight and listBMI, but nothing keeps their sizes
                 * equal, so pairing entries by index must check each list's bounds.
                 */
                private List<String> days;
                /**
                 * A third msgToken, independent of the ones in ResultBean and
                 * MainUserinfoResultBean.
                 */
                private String msgToken;
                private List<ListRecordWeightBean> listRecordWeight;
                private List<ListBMIBean> listBMI;

                public String getMsgToken() {
                    return msgToken;
                }

                public void setMsgToken(String msgToken) {
                    this.msgToken = msgToken;
                }

                public double getTargetWeight() {
                    return targetWeight;
                }

                public void setTargetWeight(double targetWeight) {
                    this.targetWeight = targetWeight;
                }

                public double getTargetBMI() {
                    return targetBMI;
                }

                public void setTargetBMI(double targetBMI) {
                    this.targetBMI = targetBMI;
                }

                public double getStandardMaxBmi() {
                    return standardMaxBmi;
                }

                public void setStandardMaxBmi(double standardMaxBmi) {
                    this.standardMaxBmi = standardMaxBmi;
                }

                public double getStandardMinBmi() {
                    return standardMinBmi;
                }

                public void setStandardMinBmi(double standardMinBmi) {
                    this.standardMinBmi = standardMinBmi;
                }

                public double getStandardMaxWeight() {
                    return standardMaxWeight;
                }

                public void setStandardMaxWeight(double standardMaxWeight) {
                    this.standardMaxWeight = standardMaxWeight;
                }

                public double getStandardMinWeight() {
                    return standardMinWeight;
                }

                public void setStandardMinWeight(double standardMinWeight) {
                    this.standardMinWeight = standardMinWeight;
                }

                public double getStandardBmi() {
                    return standardBmi;
                }

                public void setStandardBmi(double standardBmi) {
                    this.standardBmi = standardBmi;
                }

                public double getStandardWeight() {
                    return standardWeight;
                }

                public void setStandardWeight(double standardWeight) {
                    this.standardWeight = standardWeight;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getWaistline() {
                    return waistline;
                }

                public void setWaistline(String waistline) {
                    this.waistline = waistline;
                }

                public String getHipline() {
                    return hipline;
                }

                public void setHipline(String hipline) {
                    this.hipline = hipline;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Returns the stored list itself, so sorting it in place reorders this bean's
                 * records too.
                 */
                public List<ListRecordWeightBean> getListRecordWeight() {
                    return listRecordWeight;
                }

                public void setListRecordWeight(List<ListRecordWeightBean> listRecordWeight) {
                    this.listRecordWeight = listRecordWeight;
                }

                public List<ListBMIBean> getListBMI() {
                    return listBMI;
                }

                public void setListBMI(List<ListBMIBean> listBMI) {
                    this.listBMI = listBMI;
                }

                /**
                 * Live reference to the day labels; null until setDays is called.
                 */
                public List<String> getDays() {
                    return days;
                }

                public void setDays(List<String> days) {
                    this.days = days;
                }

                /**
                 * One BMI sample with its date as text. The accessors getBMI and setBMI give the
                 * JavaBeans property name BMI, because a name whose first two letters are capitals
                 * is not decapitalized, while the field is named bMI; binding by property and
                 * binding by field therefore see different names.
                 */
                public static class ListBMIBean {

                    /**
                     * Defaults to 0.0; no range is enforced.
                     */
                    private double bMI;
                    private String date;

                    public double getBMI() {
                        return bMI;
                    }

                    public void setBMI(double bMI) {
                        this.bMI = bMI;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }
                }

                /**
                 * One weight entry: weight is double while date and time are separate strings, so
                 * ordering entries chronologically means combining and parsing both strings in the
                 * caller.
                 */
                public static class ListRecordWeightBean {

                    /**
                     * A String id, unlike the int id of MainUserinfoResultBean, so the two cannot
                     * be compared without converting one side.
                     */
                    private String id;
                    private double weight;
                    private String date;
                    private String time;
                    private String userImg;
                    private String nickName;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public double getWeight() {
                        return weight;
                    }

                    public void setWeight(double weight) {
                        this.weight = weight;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getUserImg() {
                        return userImg;
                    }

                    public void setUserImg(String userImg) {
                        this.userImg = userImg;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }
                }
            }
        }

        /**
         * Lighter profile used for list entries. It declares largely the same names as
         * MainUserinfoResultBean, but mostly as Object, so values cannot be moved between the two
         * types without conversion; for example MainUserinfoResultBean.getId() returns int, while
         * getId() here returns Object that may be null.
         */
        public static class AppUserInfoResultsBean {

            /**
             * Object here but String in the other profile class, so assigning between them needs a
             * cast or toString.
             */
            private Object msgToken;
            private Object id;
            private Object username;
            /**
             * One of the few typed fields in this class, together with userImg, calorie, distance,
             * longitude, latitude, lastLoginTime and pictures, which are all String.
             */
            private String nickName;
            private Object age;
            private Object email;
            private Object mobile;
            private Object groupName;
            private String userImg;
            private Object height;
            private Object lastWeight;
            private Object lastBMI;
            private Object weight;
            private Object gender;
            private Object intro;
            private Object waistline;
            private Object hipline;
            private Object pressure;
            private Object activityIntensity;
            private Object targetWeight;
            private Object isSmoking;
            private Object isHighPressure;
            private Object isDiabetes;
            private Object time;
            private String calorie;
            private String distance;
            private Object userSignature;
            private Object experience;
            private Object level;
            private Object levelNickName;
            /**
             * These three are Object rather than a MedalsBean list, SumRecordBean and
             * BestRecordBean, so those nested classes are not reached by type through this bean.
             */
            private Object medals;
            private Object sumRecord;
            private Object city;
            private Object province;
            /**
             * Object here, so getIsOrderdPlan is a get-prefixed getter that may return null, while
             * isAdmin and isSign below stay primitive boolean and read false when unset.
             */
            private Object isOrderdPlan;
            private boolean isAdmin;
            private boolean isSign;
            /**
             * Inside this class the simple name resolves to the member class declared at its end,
             * whose measurement fields are Object and whose lists are List<?>, not to the
             * same-named class in MainUserinfoResultBean.
             */
            private AppListWeightResultBean appListWeightResult;
            private String longitude;
            private String latitude;
            private String lastLoginTime;
            /**
             * String here but Object in MainUserinfoResultBean, so a value copied from that class
             * needs a type check first.
             */
            private String pictures;
            private Object detailWeight;
            private Object lastWeekAvgWeight;
            private Object lastWeekSumSteps;
            private Object mixRecords;
            private Object recordNum;
            private Object bestRecord;
            private Object praiseCount;
            private Object followerCount;
            private Object newPraiseCount;
            private Object newFollowerCount;
            private Object newCommentCount;
            private Object attentionCount;
            private Object discoverCount;
            private Object description;
            private Object idIOS;
            private Object listAttentionUser;
            private Object listArticle;
            private Object userRank;
            /**
             * Primitive int that reads 0 when unset, while userRank above is Object and reads
             * null; this is the reverse of the typing in MainUserinfoResultBean.
             */
            private int lastUserRank;
            private Object createDate;
            private Object onlineDays;
            private Object membership;
            private Object praiseDate;
            private boolean isAttention;
            private Object comeFrom;
            /**
             * Object here versus double in the detailed profile, so a caller wanting a number must
             * check for null and cast or parse.
             */
            private Object bmi;

            public Object getMsgToken() {
                return msgToken;
            }

            public void setMsgToken(Object msgToken) {
                this.msgToken = msgToken;
            }

            /**
             * May return null or any type that was stored, since both getter and setter use
             * Object.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getAge() {
                return age;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getGroupName() {
                return groupName;
            }

            public void setGroupName(Object groupName) {
                this.groupName = groupName;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public Object getLastWeight() {
                return lastWeight;
            }

            public void setLastWeight(Object lastWeight) {
                this.lastWeight = lastWeight;
            }

            public Object getLastBMI() {
                return lastBMI;
            }

            public void setLastBMI(Object lastBMI) {
                this.lastBMI = lastBMI;
            }

            public Object getWeight() {
                return weight;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Object getIntro() {
                return intro;
            }

            public void setIntro(Object intro) {
                this.intro = intro;
            }

            public Object getWaistline() {
                return waistline;
            }

            public void setWaistline(Object waistline) {
                this.waistline = waistline;
            }

            public Object getHipline() {
                return hipline;
            }

            public void setHipline(Object hipline) {
                this.hipline = hipline;
            }

            public Object getPressure() {
                return pressure;
            }

            public void setPressure(Object pressure) {
                this.pressure = pressure;
            }

            public Object getActivityIntensity() {
                return activityIntensity;
            }

            public void setActivityIntensity(Object activityIntensity) {
                this.activityIntensity = activityIntensity;
            }

            public Object getTargetWeight() {
                return targetWeight;
            }

            public void setTargetWeight(Object targetWeight) {
                this.targetWeight = targetWeight;
            }

            public Object getIsSmoking() {
                return isSmoking;
            }

            public void setIsSmoking(Object isSmoking) {
                this.isSmoking = isSmoking;
            }

            public Object getIsHighPressure() {
                return isHighPressure;
            }

            public void setIsHighPressure(Object isHighPressure) {
                this.isHighPressure = isHighPressure;
            }

            public Object getIsDiabetes() {
                return isDiabetes;
            }

            public void setIsDiabetes(Object isDiabetes) {
                this.isDiabetes = isDiabetes;
            }

            public Object getTime() {
                return time;
            }

            public void setTime(Object time) {
                this.time = time;
            }

            public String getCalorie() {
                return calorie;
            }

            public void setCalorie(String calorie) {
                this.calorie = calorie;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public Object getUserSignature() {
                return userSignature;
            }

            public void setUserSignature(Object userSignature) {
                this.userSignature = userSignature;
            }

            public Object getExperience() {
                return experience;
            }

            public void setExperience(Object experience) {
                this.experience = experience;
            }

            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getLevelNickName() {
                return levelNickName;
            }

            public void setLevelNickName(Object levelNickName) {
                this.levelNickName = levelNickName;
            }

            public Object getMedals() {
                return medals;
            }

            public void setMedals(Object medals) {
                this.medals = medals;
            }

            public Object getSumRecord() {
                return sumRecord;
            }

            public void setSumRecord(Object sumRecord) {
                this.sumRecord = sumRecord;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            /**
             * Returns Object, possibly null, unlike the boolean isIsOrderdPlan of the detailed
             * profile.
             */
            public Object getIsOrderdPlan() {
                return isOrderdPlan;
            }

            public void setIsOrderdPlan(Object isOrderdPlan) {
                this.isOrderdPlan = isOrderdPlan;
            }

            public boolean isIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(boolean isAdmin) {
                this.isAdmin = isAdmin;
            }

            public boolean isIsSign() {
                return isSign;
            }

            public void setIsSign(boolean isSign) {
                this.isSign = isSign;
            }

            /**
             * Returns this class's own AppListWeightResultBean variant, or null if none was set.
             */
            public AppListWeightResultBean getAppListWeightResult() {
                return appListWeightResult;
            }

            public void setAppListWeightResult(AppListWeightResultBean appListWeightResult) {
                this.appListWeightResult = appListWeightResult;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public String getPictures() {
                return pictures;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public Object getDetailWeight() {
                return detailWeight;
            }

            public void setDetailWeight(Object detailWeight) {
                this.detailWeight = detailWeight;
            }

            public Object getLastWeekAvgWeight() {
                return lastWeekAvgWeight;
            }

            public void setLastWeekAvgWeight(Object lastWeekAvgWeight) {
                this.lastWeekAvgWeight = lastWeekAvgWeight;
            }

            public Object getLastWeekSumSteps() {
                return lastWeekSumSteps;
            }

            public void setLastWeekSumSteps(Object lastWeekSumSteps) {
                this.lastWeekSumSteps = lastWeekSumSteps;
            }

            public Object getMixRecords() {
                return mixRecords;
            }

            public void setMixRecords(Object mixRecords) {
                this.mixRecords = mixRecords;
            }

            public Object getRecordNum() {
                return recordNum;
            }

            public void setRecordNum(Object recordNum) {
                this.recordNum = recordNum;
            }

            public Object getBestRecord() {
                return bestRecord;
            }

            public void setBestRecord(Object bestRecord) {
                this.bestRecord = bestRecord;
            }

            public Object getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(Object praiseCount) {
                this.praiseCount = praiseCount;
            }

            public Object getFollowerCount() {
                return followerCount;
            }

            public void setFollowerCount(Object followerCount) {
                this.followerCount = followerCount;
            }

            public Object getNewPraiseCount() {
                return newPraiseCount;
            }

            public void setNewPraiseCount(Object newPraiseCount) {
                this.newPraiseCount = newPraiseCount;
            }

            public Object getNewFollowerCount() {
                return newFollowerCount;
            }

            public void setNewFollowerCount(Object newFollowerCount) {
                this.newFollowerCount = newFollowerCount;
            }

            public Object getNewCommentCount() {
                return newCommentCount;
            }

            public void setNewCommentCount(Object newCommentCount) {
                this.newCommentCount = newCommentCount;
            }

            public Object getAttentionCount() {
                return attentionCount;
            }

            public void setAttentionCount(Object attentionCount) {
                this.attentionCount = attentionCount;
            }

            public Object getDiscoverCount() {
                return discoverCount;
            }

            public void setDiscoverCount(Object discoverCount) {
                this.discoverCount = discoverCount;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public Object getIdIOS() {
                return idIOS;
            }

            public void setIdIOS(Object idIOS) {
                this.idIOS = idIOS;
            }

            public Object getListAttentionUser() {
                return listAttentionUser;
            }

            public void setListAttentionUser(Object listAttentionUser) {
                this.listAttentionUser = listAttentionUser;
            }

            public Object getListArticle() {
                return listArticle;
            }

            public void setListArticle(Object listArticle) {
                this.listArticle = listArticle;
            }

            public Object getUserRank() {
                return userRank;
            }

            public void setUserRank(Object userRank) {
                this.userRank = userRank;
            }

            /**
             * Reads 0 until setLastUserRank is called, since the field is primitive.
             */
            public int getLastUserRank() {
                return lastUserRank;
            }

            public void setLastUserRank(int lastUserRank) {
                this.lastUserRank = lastUserRank;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getOnlineDays() {
                return onlineDays;
            }

            public void setOnlineDays(Object onlineDays) {
                this.onlineDays = onlineDays;
            }

            public Object getMembership() {
                return membership;
            }

            public void setMembership(Object membership) {
                this.membership = membership;
            }

            public Object getPraiseDate() {
                return praiseDate;
            }

            public void setPraiseDate(Object praiseDate) {
                this.praiseDate = praiseDate;
            }

            public boolean isIsAttention() {
                return isAttention;
            }

            public void setIsAttention(boolean isAttention) {
                this.isAttention = isAttention;
            }

            public Object getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(Object comeFrom) {
                this.comeFrom = comeFrom;
            }

            public Object getBmi() {
                return bmi;
            }

            public void setBmi(Object bmi) {
                this.bmi = bmi;
            }

            /**
             * Shares its field names with the typed variant in MainUserinfoResultBean, but height,
             * waistline, hipline, type and days are Object and both lists are List<?>. Records
             * read from it are therefore plain Objects that the caller must cast, while the double
             * targets still default to 0.0.
             */
            public static class AppListWeightResultBean {

                private double targetWeight;
                private double targetBMI;
                private double standardMaxBmi;
                private double standardMinBmi;
                private double standardMaxWeight;
                private double standardMinWeight;
                private double standardBmi;
                private double standardWeight;
                private Object height;
                private Object waistline;
                private Object hipline;
                private Object type;
                /**
                 * Object rather than List<String>, so iterating it requires a type check and cast
                 * first.
                 */
                private Object days;
                private String msgToken;
                /**
                 * Because of the wildcard, setListRecordWeight accepts a list of any element type,
                 * such as a List of the typed ListRecordWeightBean, but reading back yields Object
                 * elements.
                 */
                private List<?> listRecordWeight;
                private List<?> listBMI;

                public double getTargetWeight() {
                    return targetWeight;
                }

                public void setTargetWeight(double targetWeight) {
                    this.targetWeight = targetWeight;
                }

                public double getTargetBMI() {
                    return targetBMI;
                }

                public void setTargetBMI(double targetBMI) {
                    this.targetBMI = targetBMI;
                }

                public double getStandardMaxBmi() {
                    return standardMaxBmi;
                }

                public void setStandardMaxBmi(double standardMaxBmi) {
                    this.standardMaxBmi = standardMaxBmi;
                }

                public double getStandardMinBmi() {
                    return standardMinBmi;
                }

                public void setStandardMinBmi(double standardMinBmi) {
                    this.standardMinBmi = standardMinBmi;
                }

                public double getStandardMaxWeight() {
                    return standardMaxWeight;
                }

                public void setStandardMaxWeight(double standardMaxWeight) {
                    this.standardMaxWeight = standardMaxWeight;
                }

                public double getStandardMinWeight() {
                    return standardMinWeight;
                }

                public void setStandardMinWeight(double standardMinWeight) {
                    this.standardMinWeight = standardMinWeight;
                }

                public double getStandardBmi() {
                    return standardBmi;
                }

                public void setStandardBmi(double standardBmi) {
                    this.standardBmi = standardBmi;
                }

                public double getStandardWeight() {
                    return standardWeight;
                }

                public void setStandardWeight(double standardWeight) {
                    this.standardWeight = standardWeight;
                }

                public Object getHeight() {
                    return height;
                }

                public void setHeight(Object height) {
                    this.height = height;
                }

                public Object getWaistline() {
                    return waistline;
                }

                public void setWaistline(Object waistline) {
                    this.waistline = waistline;
                }

                public Object getHipline() {
                    return hipline;
                }

                public void setHipline(Object hipline) {
                    this.hipline = hipline;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public Object getDays() {
                    return days;
                }

                public void setDays(Object days) {
                    this.days = days;
                }

                public String getMsgToken() {
                    return msgToken;
                }

                public void setMsgToken(String msgToken) {
                    this.msgToken = msgToken;
                }

                /**
                 * Returns the stored wildcard list itself; elements come out as Object.
                 */
                public List<?> getListRecordWeight() {
                    return listRecordWeight;
                }

                public void setListRecordWeight(List<?> listRecordWeight) {
                    this.listRecordWeight = listRecordWeight;
                }

                public List<?> getListBMI() {
                    return listBMI;
                }

                /**
                 * Keeps the caller's list reference unchanged, so later edits to that list show
                 * through this bean.
                 */
                public void setListBMI(List<?> listBMI) {
                    this.listBMI = listBMI;
                }
            }
        }
    }
}
