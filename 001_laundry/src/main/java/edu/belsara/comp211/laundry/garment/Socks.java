/*
 * The socks garment kind: it dispatches to forSocks and prints as its adjective, then socks; an
 * empty adjective leaves just socks.
 */
package edu.belsara.comp211.laundry.garment;

public class Socks extends Garment {
  
  public Socks(final String adjective) {
    super(adjective);
  }

  public <T> T accept(final GarmentVisitor<T> v) {
    return v.forSocks(this);
  }

  public String toString() {
    return ("".equals(adjective()) ? "" : adjective() + " ") + "socks";
  }

}
