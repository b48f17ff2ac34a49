package edu.belsara.comp211.laundry.list;

/**
 * A test on one item.
 */
public interface Predicate<T> {
  /**
   * True when t passes the test this predicate stands for.
   */
  public boolean test(T t);
}
