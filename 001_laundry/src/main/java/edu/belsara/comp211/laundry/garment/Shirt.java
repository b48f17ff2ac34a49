/*
 * The shirt garment kind: it dispatches to forShirt and prints as its adjective, then shirt; an
 * empty adjective leaves just shirt.
 */
package edu.belsara.comp211.laundry.garment;

public class Shirt extends Garment {
  public Shirt(final String adjective) {
    super(adjective);
  }

  @Override
  public <T> T accept(final GarmentVisitor<T> v) {
    return v.forShirt(this);
  }

  @Override
  public String toString() {
    return ("".equals(adjective()) ? "" : adjective() + " ") + "shirt";
  }

}
