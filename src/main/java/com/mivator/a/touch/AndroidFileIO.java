/*
 * FileIO on the app's private internal storage: both methods open Context file streams, which take
 * bare file names without separators; readFile throws when the file is absent, and writeFile
 * truncates any existing one.
 */
package com.mivator.a.touch;

import android.content.Context;
import android.content.res.AssetManager;
import com.mivator.engine.FileIO;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO
  implements FileIO
{
  private AssetManager assets;
  private Context context;

  public AndroidFileIO(Context context)
  {
    this.context = context;
    this.assets = context.getAssets();
  }

  public InputStream readFile(String fileName)
    throws FileNotFoundException
  {
    return this.context.openFileInput(fileName);
  }

  public OutputStream writeFile(String fileName)
    throws FileNotFoundException
  {
    return this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
  }
}
