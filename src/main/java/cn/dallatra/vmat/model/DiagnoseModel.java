/*
 * One page of bindings; samplingTimes is an Integer so it stays null when absent from the JSON.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class DiagnoseModel {

    public int doneTimes;
    public int current;
    public int pages;
    public Integer samplingTimes;

    public List<BindingModel> records;
}
