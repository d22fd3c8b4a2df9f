/*
 * Carries a download's total and current sizes. A percentage is current * 100 / total, e.g. 512 of
 * 2048 gives 25; total must be checked for 0 first.
 */
package com.bratenix.coremodel.event;

/**
 * Progress of an in-call file download, in kilobytes.
 */
public class DownloadEvent {
    private int total;
    private int current;
    private String fileName;

    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }

    public int getCurrent() { return current; }

    public void setCurrent(int current) { this.current = current; }

    public void setFileName(String fileName) { this.fileName = fileName; }
}
