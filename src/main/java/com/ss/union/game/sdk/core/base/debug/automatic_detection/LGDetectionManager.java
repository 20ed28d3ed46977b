/*
 * Provides one shared detection sink that writes each reported type, state and message as a single
 * AdLogger line under the LGDetection tag.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

import union.game.sdk.core.base.common.utils.log.AdLogger;

/**
 * The SDK's self-check: logs each detection it is given.
 */
public class LGDetectionManager {

    private static final LGDetectionManager INSTANCE = new LGDetectionManager();

    public static LGDetectionManager getDetectionApi() {
        return INSTANCE;
    }

    public void detection(LGDetectionConstant.DetectionType type, String msg, LGDetectionConstant.DetectionState state) {
        // Example: PRIVACY, PASS and "ok" log "PRIVACY PASS: ok".
        AdLogger.log("LGDetection", type + " " + state + ": " + msg);
    }
}
