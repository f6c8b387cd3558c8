/*
 * Exposes one custom permission name as a string constant, nested under a permission class so code
 * can reference it by field instead of literal.
 */
package com.dalvirex.pune;

public final class Manifest {
    public static final class permission{

	public static final String C2D_MESSAGE = "com.dalvirex.pune.permission.C2D_MESSAGE";
    }
    
}
