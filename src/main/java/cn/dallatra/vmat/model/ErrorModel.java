/*
 * Error text and status, both held as strings.
 */
package cn.dallatra.vmat.model;

public class ErrorModel {

    public String error;
    public String status;
}
