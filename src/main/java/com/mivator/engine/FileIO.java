/*
 * Engine interface for opening app-owned files by name; AndroidFileIO maps both methods to private
 * internal storage and throws FileNotFoundException when a file can't be opened.
 */
package com.mivator.engine;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract interface FileIO
{
  public abstract InputStream readFile(String fileName)
    throws FileNotFoundException;

  public abstract OutputStream writeFile(String fileName)
    throws FileNotFoundException;
}
