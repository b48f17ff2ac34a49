/*
 * Has one method per garment kind, and each returns a result of type T.
 */
package edu.belsara.comp211.laundry.garment;

public interface GarmentVisitor<T> {
  public T forShirt(Shirt s);

  public T forPants(Pants p);

  public T forSocks(Socks s);

}
