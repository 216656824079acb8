/*
 * Exposes the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.brirolin.akbarbirbalmoralstories;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.brirolin.akbarbirbalmoralstories.permission.C2D_MESSAGE";
    }
}
