/*
 * Holds the signed-in account in two static fields that the game sets and SDK code reads.
 */
package com.ss.union.game.sdk.core.base.account;

/**
 * The account the game signed in with. The sign-in service is not part of this library: the game
 * reports the account after its own sign-in.
 */
public class AccountUtils {

    private static String userId;
    private static boolean guest;

    /**
     * Called by the game after its sign-in; a null userId signs out.
     */
    public static void setAccount(String accountId, boolean isGuest) {
        userId = accountId;
        guest = isGuest;
    }

    public static String getUserId() {
        return userId;
    }

    public static boolean isGuestLogin() {
        // The guest flag counts only while an account is set: setAccount(null, true) makes this
        // false.
        return userId != null && guest;
    }
}
