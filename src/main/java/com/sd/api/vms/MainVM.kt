/*
 * Applies the location marker style to the given map view through LocStyle; holds no state.
 */
package com.sd.api.vms

import androidx.lifecycle.ViewModel
import com.sd.api.maps.LocStyle
import com.sd.api.ui.MapReadyView

class MainVM : ViewModel() {

    fun showMyLocLandian(mapReadView: MapReadyView?) {
        LocStyle.setLocationStyle(mapReadView)
    }

}
