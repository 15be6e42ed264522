/*
 * Narrow set of navigation callbacks for a presenter, taking the same Mine navigation data types
 * as MyMineNaviListener, except that tracking arrives as a single Float ratio instead of session
 * data.
 */
package com.sd.api.intfaces

import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections

interface OnNaviPresenterListener {
    fun onTracking(ratio: Float)
    fun onSmoothTracking(data: SmoothNaviData)
    fun onDataUpdated(naviProgressData: NaviProgressData)
    fun onTiBarUpdated(tmcSections: TmcSections)
    fun onTextChanged(guidanceText: GuidanceText)
    fun onDistanceChanged(distance: Int)
    fun onArriveDestination()
    fun onNaviEnded()
}
