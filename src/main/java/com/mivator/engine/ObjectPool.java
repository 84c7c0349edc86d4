/*
 * Recycles objects: obtain pops the most recently freed one, or asks the factory when none remain,
 * and free keeps at most maxSize spares.
 */
package com.mivator.engine;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T>
{
  private final ObjectFactory<T> factory;
  private final List<T> freeObjects;
  private final int maxSize;

  public ObjectPool(ObjectFactory<T> factory, int maxSize)
  {
    this.factory = factory;
    this.maxSize = maxSize;
    this.freeObjects = new ArrayList(maxSize);
  }

  public void free(T object)
  {
    // With maxSize 2 and two spares already held, a third freed object is dropped and left for the
    // garbage collector.
    if (this.freeObjects.size() < this.maxSize)
      this.freeObjects.add(object);
  }

  public T obtain()
  {
    if (this.freeObjects.size() == 0)
      return this.factory.create();
    return this.freeObjects.remove(this.freeObjects.size() - 1);
  }
}
