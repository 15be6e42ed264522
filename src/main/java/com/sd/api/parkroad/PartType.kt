/*
 * Participant categories that MsParkRoad maps onto Participant types when preloading.
 */
package com.sd.api.parkroad

enum class PartType {
    CAR,
    PEOPLE,
}
