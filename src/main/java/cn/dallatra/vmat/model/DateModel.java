/*
 * Plain year, month and day integers, with no range checks.
 */
package cn.dallatra.vmat.model;

public class DateModel {

    public int year;
    public int month;
    public int day;
}
