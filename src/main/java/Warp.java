/*
 * Command-line entry point. It reads the arguments left to right and picks one output translator,
 * an optional pattern and the -all/-warp mode. Each file name is processed as soon as it is met,
 * with the settings in force at that point. Output state carries across files, and post runs once
 * at the end. With no file named, a dialog asks for one. Usage errors throw the shared Help
 * object, and main catches it to print the summary.
 */
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Warp {
  /**
   * Set by the first filter flag or by processFile; a second filter flag is an error.
   */
  static Translator translator = null;
  /**
   * A later pattern replaces an earlier one. It filters for the translator, or becomes the
   * translator when no filter was chosen.
   */
  static Translator pattern = null;
  static boolean all = false;
  static String dtd = "";
  /**
   * Thrown only to jump to the usage summary.
   */
  static final Help Help = new Help();

  static void use(Translator newTranslator) throws Help {
    if (translator != null) {
      System.err.println("can't use " + newTranslator.type() + " as well as " +
                         translator.type() + " flags");
      throw Help;}
    translator = newTranslator;
    if (!(translator instanceof XML) && !dtd.equals("")) {
      System.err.println("DTDs are only used with XML");
      throw Help;}}

  public static void main(String[] argv) {
    try {
      File f = null;
      for (int i = 0; i < argv.length; i++) {
        // Mode flags apply only to files named after them.
        if (argv[i].equalsIgnoreCase("-all"))
          all = true;
        else if (argv[i].equalsIgnoreCase("-warp"))
          all = false;
        else if (argv[i].equalsIgnoreCase("-dtd")) {
          if (!dtd.equals("")) {
            System.err.println("only one DTD permitted");
            throw Help;}
          // Incrementing i consumes the URI, so it is not taken as a file name.
          if (++i >= argv.length) {
            System.err.println("missing URI after -dtd option");
            throw Help;}
          dtd = argv[i];
          // XML(dtd) captures dtd and prints its header when constructed, so a -dtd given later
          // could not take effect.
          if (translator != null) {
            System.err.println("use -dtd <uri> before -xml");
            throw Help;}}
        else if (argv[i].equalsIgnoreCase("-latex"))
          use(new Latex());
        else if (argv[i].equalsIgnoreCase("-xml"))
          use(new XML(dtd));
        else if (argv[i].equalsIgnoreCase("-xhtml"))
          use(new XHTML());
        else if (argv[i].equalsIgnoreCase("-html"))
          use(new HTML());
        else if (argv[i].equalsIgnoreCase("-javascript"))
          use(new JavaScript());
        else if (argv[i].equalsIgnoreCase("-ascii"))
          use(new ASCII());
        else if (Pattern.isPattern(argv[i]))
          pattern = new Pattern(argv[i]);
        else if (argv[i].indexOf("-") == 0) {
          // "-help" prints the summary without the unknown-flag message.
          if (!argv[i].equalsIgnoreCase("-help"))
            System.err.println("Unknown flag " + argv[i]);
          throw Help;}
        else {
          f = new File(argv[i]);
          processFile(f);}}
      // The translator must be known before the dialog, because its type goes into the dialog
      // title.
      if (f == null) {
        if (translator == null) translator = pattern;
        if (translator == null) {
          System.err.println("nothing to do");
          throw Help;}
        Frame frame = new Frame("Warp");
        FileDialog fd = new FileDialog(frame,
             "Select a source code file to warp to " + translator.type(), FileDialog.LOAD);
        fd.show();
        // Disposing the frame lets AWT, and so the program, end.
        frame.dispose();
        // A cancelled dialog ends the program without calling post.
        if (fd.getFile() == null) return;
        processFile(new File(fd.getDirectory(), fd.getFile()));}
      // post writes the closing output, such as </warp>, once for all files.
      if (translator != null) translator.post();
      else throw Help;
    } catch (Help e) {
      System.err.println("warp version 1.03, 7 January 2003.");
      System.err.println("   warp [-help]                        Get this help summary");
      System.err.println("   warp filter [filenames...]          Extract all code");
      System.err.println("   warp filter pattern [filenames...]  Extract only matching code");
      System.err.println("   warp pattern [filenames...]         List matching patterns");
      System.err.println("Filters are:");
      System.err.println("   -ascii, -html, -javascript, -latex, -xhtml or -xml");
      System.err.println("   (XML is the default)");
      System.err.println("Specify an external XML DTD with -dtd <uri>");
      Pattern.explain();
      System.err.println("Patterns and the following flags can be used independently before each filename:");
      System.err.println("   -warp    Default treatment of XML comments");
      System.err.println("   -all     No special XML comments");}
  }

  static void processFile(File f) throws Help {
    // The check applies only if a pattern has been given before this file.
    if (all && pattern != null) {
      System.err.println("using -all and a pattern doesn't make sense; -all ignores XML comments");
      throw Help;}
    try {
      // Without a filter the pattern becomes the translator; with neither, XML using the current
      // dtd is the default.
      if (translator == null) translator = pattern;
      if (translator == null) translator = new XML(dtd);
      // A Pattern reads the raw lexer. Other translators read through Filter.filterFactory, which
      // is given the pattern (possibly null) and the mode.
      if (translator instanceof Pattern) {
        translator.translate(new Lex(all, new FileReader(f)));}
      else {
        translator.translate(Filter.filterFactory((Pattern) pattern, all, f));}
      translator.body();
    } catch(IOException e) {
      System.err.println("Warp error: " + e);}
  }}
