/*
 * Turns a whitespace-separated word stream into Command objects and hands out the stream for
 * output. The constructors only choose streams: a null name or stream falls back to standard input
 * or output, while a file that cannot be opened raises a RuntimeException. open must be called
 * before anything is read, because it builds the tokenizer that parseWord and getCommand use.
 * nextCommand then, when debugging, dumps the student environment to standard error before parsing
 * one command.
 */
package edu.belsara.comp211.laundry.io;

import edu.belsara.comp211.laundry.command.Change;
import edu.belsara.comp211.laundry.command.Command;
import edu.belsara.comp211.laundry.command.CommandException;
import edu.belsara.comp211.laundry.command.Fold;
import edu.belsara.comp211.laundry.command.Launder;
import edu.belsara.comp211.laundry.command.Lose;
import edu.belsara.comp211.laundry.command.Outfit;
import edu.belsara.comp211.laundry.command.Receive;
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.iterator.ReadIteratorI;
import edu.belsara.comp211.laundry.list.EnumI;
import edu.belsara.comp211.laundry.student.StudentEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StreamTokenizer;

/**
 * Reads laundry commands as whitespace-separated words from a file or the
 * standard input, and writes output to a file or the standard output.
 * 
 * @see edu.belsara.comp211.laundry.command.Command
 */
public class TerminalIO implements IOProcess {
  StreamTokenizer in;
  StudentEnvironment sEnv;
  boolean debug;

  InputStream inputStream;
  OutputStream outputStream;

  /**
   * Reads from the named file, or from standard input when the name is null, and writes to
   * standard output.
   */
  public TerminalIO(final String fName) {
    this(fName, (OutputStream) null);
  }

  public TerminalIO(final String inputName, final String outputName) {
    this(inputName, getFileOutputStream(outputName));
  }

  public TerminalIO(final String inputName, final OutputStream os) {
    this(getFileInputStream(inputName), os);
  }

  /**
   * Every other constructor ends here, so a null stream from them becomes System.in or System.out.
   */
  public TerminalIO(final InputStream is, final OutputStream os) {
    inputStream = is == null ? System.in : is;
    outputStream = os == null ? System.out : os;
  }

  /**
   * Returns null for a null name so the final constructor falls back to standard input; an open
   * failure is rethrown unchecked.
   */
  private static InputStream getFileInputStream(final String inputName) {
    if (inputName != null) {
      try {
        return new FileInputStream(new File(inputName));
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
    return null;
  }

  private static OutputStream getFileOutputStream(final String outputName) {
    if (outputName != null) {
      try {
        return new PrintStream(new File(outputName));
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
    return null;
  }

  public OutputStream open(final StudentEnvironment sEnv, final boolean debug) {
    this.in = new StreamTokenizer(new InputStreamReader(inputStream));
    this.sEnv = sEnv;
    this.debug = debug;
    // Printable ASCII characters form words, everything up to space separates them.
    in.resetSyntax();
    // Because resetSyntax turned off number parsing, digits fall in this range too, so a token
    // like 42 comes back as TT_WORD with sval set, not as a number.
    in.wordChars(33, 126);
    in.whitespaceChars(0, 32);
    return outputStream;
  }

  /**
   * Reads the next token as a command argument; end of input or any token that is not a word
   * raises a CommandException.
   */
  String parseWord() throws IOException {
    if (in.nextToken() != StreamTokenizer.TT_WORD) {
      throw new CommandException("Non-word encounted as command argument");
    } else {
      return this.in.sval;
    }
  }

  /**
   * Maps the noun to a garment kind with the given adjective. The match is case-sensitive, so only
   * shirt, pants and socks are accepted and Shirt throws.
   */
  static Garment parseGarment(final String noun, final String adjective)
      throws CommandException {
    if (noun.equals("shirt")) {
      return new Shirt(adjective);
    } else if (noun.equals("pants")) {
      return new Pants(adjective);
    } else if (noun.equals("socks")) {
      return new Socks(adjective);
    } else {
      throw new CommandException("Illegal garment argument");
    }
  }

  /**
   * Line prefixes for the debug dump: the first goes before section headings, the second before
   * their contents.
   */
  static String spaces = "*   ";
  static String morespaces = "*     ";

  /**
   * Joins the items' string forms with a comma and a space, so items a, b, c give "a, b, c" and an
   * empty list gives an empty string.
   */
  public static String listToString(final EnumI l) {
    String s = "";
    ReadIteratorI i = l.newIterator();
    if (!i.atEnd()) {
      s = i.currentItem().toString();
      i.next();
      while (!i.atEnd()) {
        s += ", " + i.currentItem();
        i.next();
      }
    }
    return s;
  }

  /**
   * With debug on, prints the outfit, the three clean piles, the dirty pile and each laundry load
   * on its own line, all to standard error, before reading. In that case sEnv must not be null.
   */
  public Command nextCommand() throws IOException {
    if (debug) {
      System.err.println("* " + sEnv.name() + "'s environment is:");
      System.err.println(spaces + "Outfit: " + sEnv.shirt() + ", " +
          sEnv.pants() + ", " + sEnv.socks());

      System.err.println(spaces + "Closet shelf: ");
      System.err.println(morespaces + sEnv.cleanShirts());
      System.err.println(morespaces + sEnv.cleanPants());
      System.err.println(morespaces + sEnv.cleanSocks());

      System.err.println(spaces + "Dirty pile: ");
      System.err.println(morespaces + sEnv.dirtyPile());

      System.err.println(spaces + "Laundry Room: ");
      EnumI ll = sEnv.laundryRoom();
      ReadIteratorI i = ll.newIterator();

      while (!i.atEnd()) {
        System.err.println(morespaces + i.currentItem());
        i.next();
      }

      System.err.println("");
    }
    Command cmd = getCommand();
    // After the read, reports either end of input or the parsed command on standard error.
    if (debug)
      if (cmd == null) {
        System.err.println("End of File reached");
      } else {
        System.err.println("Command is: " + cmd);
      }
    return cmd;
  }

  /**
   * Reads one command word. change takes only a noun and gives it an empty adjective, while lose
   * and receive take the adjective first, so "receive red socks" yields a Receive of Socks with
   * adjective red. At end of input the input stream is closed and null is returned.
   */
  private Command getCommand() throws IOException {
    final int word = in.nextToken();
    if (word == StreamTokenizer.TT_EOF) {
      inputStream.close();
      return null; // No more commands, file completed.
    } else if (word == StreamTokenizer.TT_WORD) {
      final String cmdName = in.sval;

      if (cmdName.equals("launder")) {
        return new Launder();
      } else if (cmdName.equals("fold")) {
        return new Fold();
      } else if (cmdName.equals("outfit")) {
        return new Outfit();
      } else if (cmdName.equals("change")) {
        return new Change(parseGarment(parseWord(), ""));
      } else if (cmdName.equals("lose") || cmdName.equals("receive")) {
        final String adjective = parseWord();
        final String gmtName = parseWord();
        if (cmdName.equals("lose")) {
          return new Lose(parseGarment(gmtName, adjective));
        } else {
          return new Receive(parseGarment(gmtName, adjective));
        }
      } else {
        throw new CommandException("Illegal command");
      }
    } else {
      throw new CommandException("Illegal command");
    }
  }

  /**
   * Parses commands from standard input and echoes each one until end of input. open gets a null
   * environment with debug off, so nextCommand never reads sEnv.
   */
  public static void main(final String[] args) throws IOException {
    IOProcess io = new TerminalIO(null);
    io.open(null, false);
    Command c = io.nextCommand();
    while (c != null) {
      System.out.println("Parsed command: " + c);
      c = io.nextCommand();
    }
  }
}
