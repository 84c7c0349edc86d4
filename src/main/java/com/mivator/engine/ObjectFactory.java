/*
 * Supplies new instances to ObjectPool when its free list is empty.
 */
package com.mivator.engine;

public abstract interface ObjectFactory<T>
{
  public abstract T create();
}
