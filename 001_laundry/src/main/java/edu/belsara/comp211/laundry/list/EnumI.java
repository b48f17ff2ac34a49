package edu.belsara.comp211.laundry.list;

import edu.belsara.comp211.laundry.iterator.ReadIteratorI;

/**
 * Anything whose items can be read in order with an iterator.
 */
public interface EnumI<T> {
  /**
   * BiList gives a fresh iterator standing on the first item on each call.
   */
  public ReadIteratorI<T> newIterator();
}
