package edu.belsara.comp211.laundry.io;

import java.io.ByteArrayOutputStream;

/**
 * Collects what is written to it; toString gives that text.
 */
public class StringOutputStream extends ByteArrayOutputStream {
}
