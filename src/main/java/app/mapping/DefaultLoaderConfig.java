/*
 * Holds one static configuration object, built once when the class initializes.
 */
package app.mapping;

import androidx.lifecycle.z0_2;

import c9.c0;

public abstract class DefaultLoaderConfig {
    public static final z0_2 defaultConfig = new z0_2(c0.w, c0.w, c0.w, c0.w, c0.w, false);
}
