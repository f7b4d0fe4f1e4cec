/*
 * The three outcomes a permission lookup can report: granted, denied or not found.
 */
package com.wangjie.dada.runtimepermissions;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
