/*
 * Pairs a set of integer ids with an int download type, both plain fields whose accessors store
 * and return values without checks.
 */
package com.fenvatro.lanyue.bean.req;

import java.util.Set;

public class DelDownloadReq {
    /**
     * Null until setIds runs, and because it is a Set a repeated id is held once.
     */
    private Set<Integer> ids;
    private int downloadType;

    public Set<Integer> getIds() {
        return ids;
    }

    public void setIds(Set<Integer> ids) {
        this.ids = ids;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }
}
