/*
 * Holds one video call record as fifteen flat int fields with getters and setters, the same fields
 * that VideoHistoryEntity nests in VideoBean but without the user part. Nothing is computed or
 * checked, so each value reads exactly as it was set, or 0 if it never was.
 */
package com.valtabex.android.main.mvp.model.entity;

public class VideoHistoryOneEntity {

    /**
     * Unset fields read 0, so a 0 id cannot be told apart from a record whose id was never filled.
     */
    private int id;
    private int caller;
    private int called;
    /**
     * Timestamps are 32-bit ints stored unchanged, and no unit or time zone handling happens here.
     */
    private int created_at;
    private int updated_at;
    private int start_time;
    private int end_time;
    private int total_pay;
    private int total_cost;
    private int unit_cost;
    /**
     * Not kept in step with start_time and end_time: changing either leaves call_duration as it
     * was.
     */
    private int call_duration;
    private int call_type;
    private int caller_join_time;
    private int called_join_time;
    /**
     * Any int is accepted, because the setter does no range check.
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
