package com.huawei.itellin.icpproxy;

// pairs a message sequence number with a handle
public class RequestMsg {
    int seq;
    int handle;

    // -1 marks unset values
    public RequestMsg() {
        this.seq = -1;
        this.handle = -1;
    }

    /**
     * Values are stored as given with no range check, so -1 passed here looks unset.
     */
    public RequestMsg(int seq, int handle) {
        this.seq = seq;
        this.handle = handle;
    }
}
