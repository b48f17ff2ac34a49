package edu.belsara.comp211.laundry.iterator;

/**
 * Walks the items of an enumeration from the first one to the end, without changing it.
 */
public interface ReadIteratorI<T> {

  public void first();

  public void next();

  /**
   * In BiList this is false on an empty list.
   */
  public boolean atStart();

  /**
   * True past the last item, where there is no current item.
   */
  public boolean atEnd();

  public T currentItem();
}
