/*
 * The pants garment kind: it dispatches to forPants and prints as its adjective, then pants; an
 * empty adjective leaves just pants.
 */
package edu.belsara.comp211.laundry.garment;

public class Pants extends Garment {
  
  public Pants(final String adjective) {
    super(adjective);
  }

  @Override
  public <T> T accept(final GarmentVisitor<T> v) {
    return v.forPants(this);
  }

  @Override
  public String toString() {
    return ("".equals(adjective()) ? "" : adjective() + " ")
        + "pants";
  }

}
