/*
 * Enumerates detection subjects and outcomes; each enum holds only PRIVACY and PASS.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection.constants;

/**
 * What a detection is about, and its outcome.
 */
public class LGDetectionConstant {

    public enum DetectionType {
        PRIVACY
    }

    public enum DetectionState {
        PASS
    }
}
