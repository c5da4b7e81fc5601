/*
 * Holds only the token field.
 */
package cn.dallatra.vmat.model;

public class LoginModel {

    public String token;
}
