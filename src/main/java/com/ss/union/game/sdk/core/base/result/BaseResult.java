/*
 * Pairs an error number with its message, which setErrno looks up in a map that subclasses fill.
 */
package com.ss.union.game.sdk.core.base.result;

import java.util.HashMap;
import java.util.Map;

/**
 * A result handed to the game: an errno and its message, looked up in map.
 */
public class BaseResult {

    protected Map<Integer, String> map = new HashMap<>();
    private int errno;
    private String errmsg = "";

    public void setErrno(int errno) {
        this.errno = errno;
        String msg = map.get(errno);
        // A number missing from map gets an empty message, so map must be filled before setErrno
        // is called.
        this.errmsg = msg == null ? "" : msg;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
