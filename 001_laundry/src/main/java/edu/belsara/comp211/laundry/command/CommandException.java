/*
 * An IOException raised when command input cannot be parsed.
 */
package edu.belsara.comp211.laundry.command;

import java.io.IOException;

public class CommandException extends IOException {
  public CommandException(final String s) {
    super(s);
  }
}
