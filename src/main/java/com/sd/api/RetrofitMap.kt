/*
 * Holds a MAPTYPE. If mapType was never called, Builder.build throws IllegalArgumentException.
 */
package com.sd.api

class RetrofitMap(var maptype: MAPTYPE) {


    class Builder {
        private var maptype: MAPTYPE? = null

        /**
         * Returns Unit, so calls on the Builder cannot be chained.
         */
        fun mapType(maptype: MAPTYPE) {
            this.maptype = maptype
        }

        fun build(): RetrofitMap {
            if (maptype == null) {
                throw IllegalArgumentException("maptype must not NULL")
            }
            return RetrofitMap(maptype!!)
        }
    }


}
