/*
 * Wraps one authority string; UserModel holds a list of these.
 */
package cn.dallatra.vmat.model;

public class AuthorityModel {

    public String authority;
}
