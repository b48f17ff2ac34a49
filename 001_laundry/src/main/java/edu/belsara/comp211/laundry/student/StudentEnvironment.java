package edu.belsara.comp211.laundry.student;

import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.list.EnumI;

/**
 * The read-only view of a student: the worn garments, the closet shelf's clean piles, the dirty
 * pile and the loads in the laundry room. A pile's top is its first item.
 */
public interface StudentEnvironment {

  /**
   * The most garments that go into one load.
   */
  public static final int MAX_LOAD = 15;

  public String name();

  public Shirt shirt();

  public Pants pants();

  public Socks socks();

  /**
   * Returned as EnumI, so this view can read a pile but offers no way to change it.
   */
  public EnumI<Garment> cleanShirts();

  public EnumI<Garment> cleanPants();

  public EnumI<Garment> cleanSocks();

  /**
   * Garments of every kind share this single pile.
   */
  public EnumI<Garment> dirtyPile();

  /**
   * The loads, oldest first.
   */
  public EnumI<? extends EnumI<Garment>> laundryRoom();
}
