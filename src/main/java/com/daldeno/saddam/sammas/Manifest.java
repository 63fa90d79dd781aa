/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.daldeno.saddam.sammas;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "com.daldeno.saddam.sammas.permission.C2D_MESSAGE";
    }
}
