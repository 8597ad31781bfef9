// Stand-in for RxTool's scaner.FlashlightManager (RxTool is not served): the flashlight is part of the device, so this plain stand-in only lets the caller run.
package com.tamsiree.rxfeature.scaner;

public final class FlashlightManager {
    private FlashlightManager() {
    }

    public static void enableFlashlight() {
    }
}
