/*
 * Holds one row of the analytics table as plain fields with getters and setters and does no
 * checks; AnalyticsDB copies it to and from the columns.
 */
package com.pridevo.memorygame;

public class AnalyticsDataProvider {
    private String date;
    private long focus;
    private long memory;
    private long time;
    private int error;
    private int tries;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getFocus() {
        return focus;
    }

    public void setFocus(long focus) {
        this.focus = focus;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getTries() {
        return tries;
    }

    public void setTries(int tries) {
        this.tries = tries;
    }

    public AnalyticsDataProvider(){}
    /**
     * Arguments come as date, focus, memory, time, error, tries, which is not the table's column
     * order, so pass them by this list.
     */
    public AnalyticsDataProvider(String date, long focus, long memory, long time, int error, int tries) {
        this.date = date;
        this.focus = focus;
        this.memory = memory;
        this.time = time;
        this.error = error;
        this.tries = tries;
    }
}
