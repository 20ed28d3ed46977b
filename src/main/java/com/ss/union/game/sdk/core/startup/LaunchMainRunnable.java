/*
 * Ends its PrivacyTask when run; it holds no state other than the owner.
 */
package com.ss.union.game.sdk.core.startup;

/**
 * Posted by PrivacyTask.launchMain; finishes the task so the init chain goes on.
 */
class LaunchMainRunnable implements Runnable {
    final PrivacyTask owner;

    LaunchMainRunnable(PrivacyTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finish();
    }
}
