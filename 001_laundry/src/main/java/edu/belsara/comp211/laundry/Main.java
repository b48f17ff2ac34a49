package edu.belsara.comp211.laundry;

import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.IOProcess;
import edu.belsara.comp211.laundry.io.TerminalIO;
import edu.belsara.comp211.laundry.list.Predicate;
import edu.belsara.comp211.laundry.student.Student;
import edu.belsara.comp211.laundry.ui.SimLaundry2010Application;

import java.io.IOException;

/**
 * The simulation kernel application, implementing the main function but not
 * directly embodying the graphics components.
 */
public class Main {

  /**
   * Returns the first element that passes, or null if none does, so callers test the result
   * against null.
   */
  private static <T> T arraySearch(final T[] a, final Predicate<T> p) {
    for (final T t : a) {
      if (p.test(t)) {
        return t;
      }
    }
    return null;
  }

  /**
   * Main simulation launch function.
   * 
   * The following command line arguments are recognized:
   * 
   * -g, -graphics : start the graphical application instead of the textual
   * simulation.
   * 
   * -d, -debug : display the simulation states on the standard error stream.
   * 
   * The first argument not starting with - is used as the input command file
   * name; without one, commands are read from the standard input.
   */
  public static void main(final String[] args) throws IOException {

    // Flags are matched anywhere in args, so order does not matter; only presence is used.
    final String debugFlag = arraySearch(args, new Predicate<String>() {
      public boolean test(final String s) {
        return s.equals("-d") || s.equals("-debug");
      }
    }); // Specify -debug to display the simulation
        // states in the standard error stream.

    final String graphicsFlag = arraySearch(args, new Predicate<String>() {
      public boolean test(final String s) {
        return s.equals("-g") || s.equals("-graphics");
      }
    }); // Specify -graphics to launch the graphical application.
    // Takes the first argument without a leading '-'. With none, null makes TerminalIO read
    // standard input.
    final String fName = arraySearch(args, new Predicate<String>() {
      public boolean test(final String s) {
        return s.charAt(0) != '-';
      }
    }); // The specification remaining is considered to be the input command file.

    final Shirt shirt = new Shirt("white");
    final Pants pants = new Pants("white");
    final Socks socks = new Socks("white");

    // The student starts out wearing a white shirt, white pants and white socks.
    final Student acker = new Student("J. H. Acker", shirt, pants,
        socks);

    if (graphicsFlag == null) {
      // Use simple textual interface
      final IOProcess ioProc = new TerminalIO(fName); // Read input commands from the file or the terminal.

      // The debug flag only controls the environment dumps to standard error.
      acker.simulate(ioProc, debugFlag != null);
    } else {
      // Use GUI interface.
      SimLaundry2010Application.main(args);
    }
  }
}
