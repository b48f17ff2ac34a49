package edu.belsara.comp211.laundry.iterator;

/**
 * An iterator that also walks backwards and changes the list it came from.
 */
public interface BiIteratorI<T> extends ReadIteratorI<T> {

  /**
   * In BiList, stepping back from the first item lands past the end.
   */
  public void prev();

  public void last();

  /**
   * Puts the item before the current position; the position does not move.
   */
  public void insert(T item);

  /**
   * Removes the current item and moves to the item after it.
   */
  public void remove();
}
