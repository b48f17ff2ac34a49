package edu.belsara.comp211.laundry.list;

import edu.belsara.comp211.laundry.iterator.BiIteratorI;

/**
 * A mutable list that is changed at both ends or through its iterators.
 */
public interface BiListI<T> extends EnumI<T> {

  public boolean isEmpty();

  public int length();

  /**
   * Changes this list and returns it.
   */
  public BiListI<T> insertFront(T item);

  /**
   * Changes this list and returns it, so calls can be chained.
   */
  public BiListI<T> insertRear(T item);

  /**
   * Removes the first item and returns it.
   */
  public T remFront();

  /**
   * Removes the last item and returns it.
   */
  public T remRear();

  /**
   * A fresh empty list of the same kind.
   */
  public BiListI<T> newList();

  public BiIteratorI<T> newIterator();
}
