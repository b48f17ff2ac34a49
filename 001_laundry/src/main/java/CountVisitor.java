/*
 * Counts how many shirts, pants and socks a garment list holds by double dispatch. count walks the
 * list and has each garment call back into this visitor, whose method for that kind adds one to
 * its counter. show then prints the three totals.
 */
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.GarmentVisitor;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.iterator.BiIteratorI;
import edu.belsara.comp211.laundry.list.BiList;

// Count the number of shirts, pants and socks in a list of garments
public class CountVisitor implements GarmentVisitor<Void> {

  int numShirts;
  int numPants;
  int numSocks;

  public CountVisitor() {
    numShirts = 0;
    numPants = 0;
    numSocks = 0;

  }

  @Override
  public Void forShirt(Shirt s) {
    numShirts++;
    return null;
  }

  @Override
  public Void forPants(Pants p) {
    numPants++;
    return null;
  }

  @Override
  public Void forSocks(Socks s) {
    numSocks++;
    return null;
  }

  /**
   * A shared instance. No method here resets its counters, so repeated count calls keep adding to
   * the same totals.
   */
  static final CountVisitor ONLY = new CountVisitor();

  void show() {
    System.out.println("numShirts = " + numShirts);
    System.out.println("numPants = " + numPants);
    System.out.println("numSocks = " + numSocks);
  }

  void count(final BiList<Garment> input) {
    BiIteratorI<Garment> it = input.newIterator();
    while (true) {
      if (it.atEnd()) {
        break;
      } else {
        it.currentItem().accept(this);
        it.next();
      }
    }
  }

}
