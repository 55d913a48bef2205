// Stand-in for the device's camera (see README): one back camera given to Robolectric's CameraManager shadow,
// so that CameraX (its Camera2 implementation) finds it and the receive screen binds its preview and analysis.
// It delivers no pictures: tests hand the analyzer that the screen installed ImageProxy frames made from pixels.
package com.dornerix.stubs

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.Shadows.shadowOf

object CameraStandIn {
    fun install(context: Context) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(
            CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE),
        )
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // The map takes the HAL formats: YUV 4:2:0, the preview's implementation-defined one, and BLOB (JPEG).
        for (format in intArrayOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, 0x21)) {
            for (size in listOf(Size(1920, 1080), Size(640, 480), Size(320, 240), Size(176, 144))) sizes.addOutputSize(format, size)
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }
}
