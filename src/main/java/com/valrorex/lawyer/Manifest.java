/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.valrorex.lawyer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.valrorex.lawyer.permission.JPUSH_MESSAGE";
    }
}
