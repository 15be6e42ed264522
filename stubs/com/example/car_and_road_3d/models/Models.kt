// Stands in for the car-road 3D web view client, which no registry serves: written from this project's calls.
package com.example.car_and_road_3d.models

data class Position(val lat: Double, val lng: Double)

data class InitRoadRequest(val startLat: Double, val startLng: Double, val endLat: Double, val endLng: Double)

data class MainCar(val position: Position, val heading: Float)

data class Alarm(val id: String, val isRed: Boolean, val time: Int)

data class Participant(val id: String, val type: ParticipantType, val position: Position, val heading: Double) {
    enum class ParticipantType { CAR, PEOPLE }
}

enum class EarlyMarker { NONE, DEFAULT, JIE_BING, SHI_GONG, MAN_XING }
