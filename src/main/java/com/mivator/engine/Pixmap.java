/*
 * Engine image handle; AndroidPixmap wraps the decoded bitmap behind it.
 */
package com.mivator.engine;

public abstract interface Pixmap
{
}
