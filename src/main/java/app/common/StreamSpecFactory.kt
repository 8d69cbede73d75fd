/*
 * Classifies a surface size into a resolution tier, then wraps the tier with its stream type and
 * use case in a StreamSpec.
 */
package app.common

import android.util.Size
import app.util.area

fun createStreamSpec(type: StreamType, size: ResolutionTier, streamUseCase: StreamUseCase): StreamSpec =
    StreamSpec(type, size, streamUseCase)

fun resolveStreamSpec(index: Int, size: Size, surfaceSizeDefinition: SurfaceSizeDefinition, cameraMode: Int, configSource: ConfigSource, streamUseCase: StreamUseCase): StreamSpec {
    // An index with no mapped type defaults to PRIV.
    val type = StreamSpec.streamTypes[index] ?: StreamType.PRIV
    var resolution = ResolutionTier.NOT_SUPPORT
    val area = size.area
    // Mode 1 knows only the 720p and 1440p tiers, and both size maps must hold the index or !!
    // throws.
    if (cameraMode == 1) {
        if (area <= surfaceSizeDefinition.s720pSizeMap[index]!!.area) {
            resolution = ResolutionTier.S720P_16_9
        } else if (area <= surfaceSizeDefinition.s1440pSizeMap[index]!!.area) {
            resolution = ResolutionTier.S1440P_4_3
        }
    } else if (configSource == ConfigSource.FEATURE_COMBINATION_TABLE) {
        // Feature-combination sources need an exact size match, with the maximum size as the last
        // fallback.
        val maxSize = surfaceSizeDefinition.maximumSizeMap[index]
        for (tier in StreamSpec.resolutionTiers) {
            if (size.equals(tier.size)) {
                resolution = tier
                break
            }
        }
        if (resolution == ResolutionTier.NOT_SUPPORT && size.equals(maxSize)) {
            resolution = ResolutionTier.MAXIMUM
        }
    } else if (area <= surfaceSizeDefinition.vgaSize.area) {
        resolution = ResolutionTier.VGA
    } else if (area <= surfaceSizeDefinition.previewSize.area) {
        resolution = ResolutionTier.PREVIEW
    } else if (area <= surfaceSizeDefinition.recordSize.area) {
        resolution = ResolutionTier.RECORD
    } else {
        val max = surfaceSizeDefinition.maximumSizeMap[index]
        val ultra = surfaceSizeDefinition.ultraMaximumSizeMap[index]
        // Past record size, the result is MAXIMUM when no maximum is known or the area fits within
        // it, unless the mode is 2. Otherwise it is ULTRA_MAXIMUM if the ultra size fits, or else
        // NOT_SUPPORT. For example, 4000x3000 with a 4000x3000 maximum is MAXIMUM in mode 0.
        if (!(max != null && area > max.height * max.width) && cameraMode != 2) {
            resolution = ResolutionTier.MAXIMUM
        } else if (ultra != null && area <= ultra.height * ultra.width) {
            resolution = ResolutionTier.ULTRA_MAXIMUM
        }
    }
    return createStreamSpec(type, resolution, streamUseCase)
}
