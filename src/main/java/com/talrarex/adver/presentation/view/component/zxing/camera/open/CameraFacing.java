/*
 * Holds exactly two values, BACK and FRONT; BACK has ordinal zero.
 */
package com.talrarex.adver.presentation.view.component.zxing.camera.open;

/**
 * Camera的类型，后置还是前置
 */
public enum CameraFacing {
    BACK,
    FRONT
}
