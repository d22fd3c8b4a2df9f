/** Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2): one permission, or several combined. */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
