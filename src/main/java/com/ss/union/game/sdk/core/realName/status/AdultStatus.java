/*
 * Keeps the adult flag in memory only: it is false at process start until update is called.
 */
package com.ss.union.game.sdk.core.realName.status;

/**
 * Whether the player is known to be an adult, for the game to read.
 */
public class AdultStatus {

    private static volatile boolean adult;

    public static void update(boolean isAdult) {
        adult = isAdult;
    }

    public static boolean isAdult() {
        return adult;
    }
}
