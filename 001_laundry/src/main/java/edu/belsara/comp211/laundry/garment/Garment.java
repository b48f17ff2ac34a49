/*
 * Base of the garment kinds: it holds the adjective and routes visitors to the method for the
 * garment's kind.
 */
package edu.belsara.comp211.laundry.garment;

public abstract class Garment {
  
  private final String adjective;

  protected Garment(final String pAdjective) {
    adjective = pAdjective;
  }

  public String adjective() {
    return adjective;
  }


  public abstract <T> T accept(GarmentVisitor<T> visitor);


  /**
   * Two garments are equal only when they have the same class and equal adjectives.
   */
  @Override
  public boolean equals(final Object elt) {

    return elt != null && getClass() == elt.getClass() &&
        adjective.equals(((Garment) elt).adjective);
  }

}
