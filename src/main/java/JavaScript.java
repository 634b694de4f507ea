/*
 * Emits a script that writes the files' HTML into a page. body gathers each symbol's JavaScript
 * text and tag details into one buffer and passes it through ShiftString's JavaScript form. It
 * then escapes the result into a single document.write call.
 */
import java.io.IOException;

/**
 * A script that writes the HTML of the files into the page inside one pre element.
 */
class JavaScript extends Translator {
  public void pre(){System.out.println("document.writeln(\"<pre>\");");}
  public void body() throws IOException{
    System.out.println("// " + lex.info() + " -javascript");
    StringBuffer text = new StringBuffer();
    while (! (lex.getsym() instanceof EOF))
      text.append(lex.sym().JavaScript()).append(getTagDetails());
    String s = new ShiftString(text).JavaScript().toString();
    StringBuffer js = new StringBuffer("document.write(\"");
    for (int i = 0; i < s.length(); i++)
      switch (s.charAt(i)) {
        case '\\': js.append("\\\\"); break;
        case '"':  js.append("\\\""); break;
        case '\r': js.append("\\r"); break;
        // Each line end becomes an escaped \n that ends the string literal; a new literal on the
        // next line is joined with +, so a final newline leaves an empty trailing literal.
        case '\n': js.append("\\n\" +\n  \""); break;
        default:   js.append(s.charAt(i));
      }
    System.out.println(js.append("\");"));}
  public void post(){System.out.println("document.writeln(\"</pre>\");");}
  public String type(){return "JavaScript";}}
