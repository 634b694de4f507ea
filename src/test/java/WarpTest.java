/*
 * JUnit tests that run Warp.main on Java files written to a temporary folder and check what it
 * prints to standard output and standard error. run resets Warp's static options and Pattern's
 * shared set before each call, because static fields persist between calls. It swaps System.out
 * and System.err for byte buffers and restores them in finally, even when main throws. XML and
 * XHTML outputs are also parsed to show they are well formed.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WarpTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();
  String err;

  static final String CODE =
      "/** Doc. */\n"
    + "class A {/**/\n"
    + "\t// say \"hi\" /* here */\n"
    + "\tString s = \"a<b & it's // not /* \\\" end\"; char q = '\"', e = '\\'';\n"
    + "\t/*\n\t * block\n\t */\n"
    + "}\n";

  /**
   * The example comments are lexed as XML tags around two methods, so a pattern can pick out one
   * method; the note comment carries a nested element and a processing instruction.
   */
  static final String MARKED =
      "class F {\n"
    + "    /* <example name=one id=\"x y\"> */\n"
    + "    int one() {\n"
    + "        // <note>first<br/><?pi?></note>\n"
    + "        return 1 < 2 ? 1 : 0;\n"
    + "    }\n"
    + "    /* </example> */\n"
    + "    /* <example name='two'> */\n"
    + "    int two() { return 2; }\n"
    + "    /* </example> */\n"
    + "}\n";

  String file(String name, String text) throws Exception {
    File f = new File(dir.getRoot(), name);
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return f.getPath();
  }

  String run(String... args) {
    Warp.translator = Warp.pattern = null;
    Warp.all = false;
    Warp.dtd = "";
    Pattern.set = new TreeSet();
    PrintStream out = System.out, e = System.err;
    ByteArrayOutputStream o = new ByteArrayOutputStream(), eo = new ByteArrayOutputStream();
    System.setOut(new PrintStream(o));
    System.setErr(new PrintStream(eo));
    try {Warp.main(args);} finally {System.setOut(out); System.setErr(e);}
    err = eo.toString();
    return o.toString();
  }

  static void wellFormed(String xml) throws Exception {
    // parse throws on XML that is not well formed, which fails the test.
    DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
  }

  @Test public void xmlIsWellFormedWithEachElement() throws Exception {
    String out = run(file("A.java", CODE), file("F.java", MARKED));
    wellFormed(out);
    // In XML, quotes, apostrophes, < and & become entities, while the backslash before the escaped
    // quote stays.
    assertTrue(out.contains("<warp><!--A.java -warp -xml--><javadoc> Doc. </javadoc><br/>\n"
        + "class A {<block-comment></block-comment><br/>\n"
        + "\t<line-comment> say &quot;hi&quot; /* here */</line-comment><br/>\n"
        + "\tString s = <string>a&lt;b &amp; it&apos;s // not /* \\&quot; end</string>; char q = "
        + "<character>&quot;</character>, e = <character>\\&apos;</character>;<br/>\n"
        + "\t<block-comment>\n\t * block\n\t </block-comment><br/>"));
    // Unquoted and double-quoted attribute values both come out single-quoted.
    assertTrue(out.contains("<example name='one' id='x y'><br/>"));
    assertTrue(out.contains("<note>first<br/><?pi?></note>"));
    assertTrue(out.contains("return 1 &lt; 2 ? 1 : 0;"));
    assertTrue(run("-dtd", "w.dtd", "-xml", file("F.java", MARKED))
        .startsWith("<?xml version='1.0' standalone='no'?>\n<!DOCTYPE warp SYSTEM \"w.dtd\" ["));
  }

  @Test public void xhtmlAndHtmlPages() throws Exception {
    String out = run("-xhtml", file("A.java", CODE));
    wellFormed(out);
    assertTrue(out.contains("<pre><!--A.java -warp -xhtml-->/** Doc. */\n"));
    assertTrue(out.contains("= &quot;a&lt;b &amp; it&apos;s // not /* \\&quot; end&quot;; char q = '&quot;'"));
    out = run("-html", file("A.java", CODE));
    assertTrue(out.contains("<pre><!--A.java -warp -html-->/** Doc. */\n"));
    // HTML leaves the apostrophe as it is, where XHTML writes &apos;.
    assertTrue(out.contains("= &quot;a&lt;b &amp; it's // not /* \\&quot; end&quot;; char q = '&quot;'"));
    assertTrue(out.endsWith("</pre></body></html>\n"));
  }

  @Test public void latexEscapesAndShifts() throws Exception {
    // With example@ both examples are extracted without their tags; the four-space indent the
    // lines share is removed, blanks become ~ and braces are escaped.
    assertEquals("% F.java -warp example@ -latex\n"
        + "int~one()~\\{\n"
        + "~~~~<note>first<br/><?pi?></note>\n"
        + "~~~~return~1~<~2~?~1~:~0;\n"
        + "\\}\n"
        + "~\n"
        + "int~two()~\\{~return~2;~\\}\n\n", run("-latex", "example@", file("F.java", MARKED)));
  }

  @Test public void javaScriptWritesTheHtml() throws Exception {
    // Only the second example matches name=two, and the info line shows the pattern with the value
    // quoted.
    assertEquals("document.writeln(\"<pre>\");\n"
        + "// F.java -warp example@name='two' -javascript\n"
        + "document.write(\"int two() { return 2; }\\n\" +\n  \"\");\n"
        + "document.writeln(\"</pre>\");\n", run("-javascript", "example@name=two", file("F.java", MARKED)));
    // Backslashes already in the HTML are doubled again by the script escaping.
    assertTrue(run("-javascript", file("A.java", CODE))
        .contains("String s = &quot;a&lt;b &amp; it's // not /* \\\\&quot; end&quot;; char q = '&quot;', e = '\\\\'';\\n\" +\n"));
  }

  @Test public void asciiAllGivesTheFileBack() throws Exception {
    // With -all every comment stays plain text, so the ASCII output is the file itself followed by
    // one newline.
    assertEquals(CODE + "\n", run("-ascii", "-all", file("A.java", CODE)));
  }

  @Test public void patternsListOnceSortedAfterAllFiles() throws Exception {
    String f = file("F.java", MARKED), g = file("G.java", "// <zed name=one/>\n");
    // A pattern with nothing to translate lists names instead, each once and sorted across both
    // files: @ lists tag names, example@name= lists name values on example tags, =one lists
    // attributes whose value is one, @name=one lists tags having it.
    assertEquals("br\nexample\nnote\nzed\n", run("@", f, g));
    assertEquals("one\ntwo\n", run("example@name=", f, g));
    assertEquals("name\n", run("=one", f, g));
    assertEquals("example\nzed\n", run("@name=one", f, g));
  }

  @Test public void extractsOnlyMatchingCode() throws Exception {
    String f = file("F.java", MARKED);
    // Only the text between the matching tags comes out: the newline after the opening comment and
    // the indent before the closing one remain.
    assertEquals("\n    int two() { return 2; }\n    \n", run("-ascii", "example@name=two", f));
    // A pattern naming only an attribute, with a quoted value, matches the same element.
    assertEquals("\n    int two() { return 2; }\n    \n", run("-ascii", "name='two'", f));
    String one = run("-xml", "example@id=x y", f);
    wellFormed(one);
    // id=x y matches the double-quoted attribute of the first example only, and none of the
    // second.
    assertTrue(one.contains("<warp><!--F.java -warp example@id='x y' -xml--><br/>\n    int one() {<br/>\n"
        + "        <note>first<br/><?pi?></note><br/>\n"));
    assertFalse(one.contains("example name"));
    assertFalse(one.contains("two"));
  }

  @Test public void allMakesXmlCommentsPlain() throws Exception {
    String f = file("F.java", MARKED);
    // -all and -warp apply to the files after them, so the same file is lexed both ways in one
    // run.
    String out = run("-all", f, "-warp", f);
    wellFormed(out);
    assertTrue(out.contains("<!--F.java -all -xml-->class F {<br/>\n    <block-comment> &lt;example name=one"));
    assertTrue(out.contains("<!--F.java -warp -xml-->class F {<br/>\n    <example name='one'"));
  }

  @Test public void severalFilesShareOneHeaderAndClose() throws Exception {
    String out = run("-html", file("A.java", CODE), file("F.java", MARKED));
    // Two files still give one html start and one html end.
    assertEquals(out.indexOf("<html>"), out.lastIndexOf("<html>"));
    assertEquals(out.indexOf("</html>"), out.lastIndexOf("</html>"));
    assertTrue(out.indexOf("A.java -warp -html") < out.indexOf("F.java -warp -html"));
  }

  @Test public void helpAndErrors() throws Exception {
    String f = file("F.java", MARKED);
    // Each pair holds the arguments and the start of the expected error text; err must also carry
    // the usage line with the version.
    String[][] cases = {
      {"-help"}, {""},
      {"-bogus"}, {"Unknown flag -bogus"},
      {"-html", "-latex", f}, {"can't use LaTeX as well as HTML flags"},
      {"-dtd", "x.dtd", "-html", f}, {"DTDs are only used with XML"},
      {"-dtd", "a", "-dtd", "b"}, {"only one DTD permitted"},
      {"-dtd"}, {"missing URI after -dtd option"},
      {"-xml", "-dtd", "a", f}, {"use -dtd <uri> before -xml"},
      {"-all", "@", f}, {"using -all and a pattern doesn't make sense"},
      {}, {"nothing to do"}};
    for (int i = 0; i < cases.length; i += 2) {
      run(cases[i]);
      assertTrue(err, err.startsWith(cases[i + 1][0]) && err.contains("warp version 1.03"));
    }
    // A missing file is reported on standard error, but the file after it is still translated.
    String out = run("-ascii", "example@name=two", new File(dir.getRoot(), "none.java").getPath(), f);
    assertTrue(err.startsWith("Warp error: java.io.FileNotFoundException: "));
    assertTrue(out.contains("int two()"));
  }
}
