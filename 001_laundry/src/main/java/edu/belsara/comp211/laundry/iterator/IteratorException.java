package edu.belsara.comp211.laundry.iterator;

/**
 * Unchecked, so iterator methods need not declare it.
 */
public class IteratorException extends RuntimeException {
  /**
   * BiList throws this from currentItem or remove when past the end.
   */
  public IteratorException(final String s) {
    super(s);
  }
}
