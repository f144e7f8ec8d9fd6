/*
 * Holds one video history record as two nested beans: UserBean for the other party's profile and
 * VideoBean for the call record. Every member is a plain field with a getter and setter, and
 * nothing is validated or derived. Until set, object fields are null, int fields 0 and booleans
 * false, so readers must handle a missing User or Video.
 */
package com.valtabex.android.main.mvp.model.entity;

public class VideoHistoryEntity {
    /**
     * The field names are capitalized; a field-based JSON mapper matches these names exactly, so
     * renaming them changes which keys fill them.
     */
    private UserBean User;
    /**
     * Stays null until set, so callers must check before reading VideoBean values from getVideo().
     */
    private VideoBean Video;

    public UserBean getUser() {
        return User;
    }

    public VideoBean getVideo() {
        return Video;
    }

    public void setUser(UserBean User) {
        this.User = User;
    }

    public void setVideo(VideoBean Video) {
        this.Video = Video;
    }

    /**
     * Profile data for the user in the record, filled and read only through its own accessors.
     */
    public static class UserBean {
        private int id;
        private int type;
        private int gender;
        private String nick_name;
        private String portrait;
        /**
         * Named online_status, while its accessors are named isIs_online and setIs_online; a
         * field-based mapper uses this field name, and an accessor-based one sees is_online.
         */
        private boolean online_status;
        private boolean is_vip;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getGender() {
            return gender;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPortrait() {
            return portrait;
        }

        /**
         * Returns online_status, which is false until setIs_online is called.
         */
        public boolean isIs_online() {
            return online_status;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setIs_online(boolean online_status) {
            this.online_status = online_status;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }
    }

    /**
     * Call record with the same fifteen int fields as VideoHistoryOneEntity, nested here under the
     * Video field.
     */
    public static class VideoBean {
        private int id;
        /**
         * caller and called are stored as given; nothing here checks that they differ or that
         * either is nonzero.
         */
        private int caller;
        private int called;
        /**
         * The time fields are 32-bit ints kept exactly as set, and no unit conversion happens in
         * this class.
         */
        private int created_at;
        private int updated_at;
        private int start_time;
        private int end_time;
        /**
         * The money fields are independent: none is computed from the others, so for example
         * total_cost is not unit_cost times call_duration here.
         */
        private int total_pay;
        private int total_cost;
        private int unit_cost;
        /**
         * Stored as given and not derived from start_time and end_time; a record with start 100
         * and end 160 still reads 0 unless setCall_duration is called.
         */
        private int call_duration;
        private int call_type;
        private int caller_join_time;
        private int called_join_time;
        /**
         * A plain int with default 0, and no set of allowed values is enforced.
         */
        private int state;

        public int getId() {
            return id;
        }

        public int getCaller() {
            return caller;
        }

        public int getCalled() {
            return called;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getTotal_pay() {
            return total_pay;
        }

        public int getTotal_cost() {
            return total_cost;
        }

        public int getUnit_cost() {
            return unit_cost;
        }

        public int getCall_duration() {
            return call_duration;
        }

        public int getCall_type() {
            return call_type;
        }

        public int getCaller_join_time() {
            return caller_join_time;
        }

        public int getCalled_join_time() {
            return called_join_time;
        }

        public int getState() {
            return state;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCaller(int caller) {
            this.caller = caller;
        }

        public void setCalled(int called) {
            this.called = called;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setTotal_pay(int total_pay) {
            this.total_pay = total_pay;
        }

        public void setTotal_cost(int total_cost) {
            this.total_cost = total_cost;
        }

        public void setUnit_cost(int unit_cost) {
            this.unit_cost = unit_cost;
        }

        public void setCall_duration(int call_duration) {
            this.call_duration = call_duration;
        }

        public void setCall_type(int call_type) {
            this.call_type = call_type;
        }

        public void setCaller_join_time(int caller_join_time) {
            this.caller_join_time = caller_join_time;
        }

        public void setCalled_join_time(int called_join_time) {
            this.called_join_time = called_join_time;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
