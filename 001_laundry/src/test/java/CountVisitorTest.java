/*
 * Checks that CountVisitor.count tallies a garment list by kind into numShirts, numPants and
 * numSocks.
 */
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.list.BiList;

import junit.framework.TestCase;

public class CountVisitorTest extends TestCase {

  public void testCountsEachKind() {
    CountVisitor v = new CountVisitor();
    // The socks lie apart, first and third in the list, so the sock count must add up over the
    // whole walk.
    v.count(new BiList<Garment>().insertRear(new Socks("red")).insertRear(new Shirt("blue"))
        .insertRear(new Socks("green")).insertRear(new Pants("white")));
    assertEquals(1, v.numShirts);
    assertEquals(1, v.numPants);
    assertEquals(2, v.numSocks);
  }
}
