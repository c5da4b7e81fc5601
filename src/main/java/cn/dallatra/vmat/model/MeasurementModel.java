/*
 * Wraps a list of locations.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class MeasurementModel {

    public List<LocationModel> locations;
}
