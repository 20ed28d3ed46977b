// Stand-in for the ad mediation SDK (an ad service is not rebuilt): its constants.
package com.bytedance.msdk.api;

/**
 * Keys and values of the extra map that a show with scenes passes.
 */
public class TTAdConstant {

    /** The scene a video is shown in. */
    public enum GroMoreRitScenes {
        /** A scene the game names itself through CUSTOMIZE_RIT_SCENES. */
        CUSTOMIZE
    }

    public enum GroMoreExtraKey {
        RIT_SCENES, CUSTOMIZE_RIT_SCENES
    }
}
