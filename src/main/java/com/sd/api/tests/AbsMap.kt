/*
 * Declares an abstract base that implements IMap and leaves its map property to subclasses.
 */
package com.sd.api.tests

abstract class AbsMap : IMap
