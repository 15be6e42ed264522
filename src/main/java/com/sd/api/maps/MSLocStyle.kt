/*
 * Holds the location style codes, 2 through 8, that LocStyle.setLocationStyle passes on; each code
 * selects one-off or continuous locating, whether the view centres on the dot and whether the map
 * turns with the device.
 */
package com.sd.api.maps

object MSLocStyle {
    /**
     * 定位一次，且将视角移动到地图中心点。
     */
    const val LOCATION_TYPE_LOCATE = 2

    /**
     * 连续定位、且将视角移动到地图中心点，定位蓝点跟随设备移动。
     */
    const val LOCATION_TYPE_FOLLOW = 3

    /**
     * 连续定位、且将视角移动到地图中心点，地图依照设备方向旋转，定位点会跟随设备移动。
     */
    const val LOCATION_TYPE_MAP_ROTATE = 4

    /**
     * 连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。
     * 此模式是蓝点动，地图不动。
     */
    const val LOCATION_TYPE_LOCATION_ROTATE = 5

    /**
     * 连续定位、蓝点不会移动到地图中心点，地图依照设备方向旋转，定位点会跟随设备移动。
     */
    const val LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 6

    /**
     * 跟随定位，但不将视角移动到地图中心点。
     */
    const val LOCATION_TYPE_FOLLOW_NO_CENTER = 7

    /**
     * 地图依照设备方向旋转，但不将视角移动到地图中心点。
     */
    const val LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 8
}
