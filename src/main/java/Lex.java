/*
 * Reads the whole input into one string, closes the reader and splits the text once into a vector
 * of symbols. Callers then step through that vector with getsym, sym and nextsym. The split runs
 * java, which sends each comment through comment, and comment hands comments that look like XML to
 * xml. Any position outside the vector reads as Symbol.EOF, so reading past the end yields EOF
 * rather than an exception.
 */
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * Reads Java source into symbols. Unless all is set, a comment whose text starts with "<" after
 * blanks is lexed as XML, its delimiters and outer blanks dropped.
 */
class Lex implements SymbolGenerator {
  boolean all;
  Vector syms = new Vector();
  /**
   * pos starts before the first symbol, so the first getsym returns symbol 0.
   */
  int pos = -1;

  Lex(boolean all, Reader in) throws IOException {
    this.all = all;
    StringBuffer s = new StringBuffer();
    char[] buf = new char[4096];
    for (int n; (n = in.read(buf)) > 0; ) s.append(buf, 0, n);
    in.close();
    java(s.toString());}

  public Symbol sym() {return symAt(pos);}
  public Symbol nextsym() {return symAt(pos + 1);}
  /**
   * pos stops at syms.size(), one past the last symbol, so repeated calls keep returning EOF and
   * pos grows no further.
   */
  public Symbol getsym() {if (pos < syms.size()) pos++; return sym();}
  public String info() {return all ? "-all" : "-warp";}
  Symbol symAt(int n) {return n >= 0 && n < syms.size() ? (Symbol) syms.elementAt(n) : Symbol.EOF;}

  private void add(Symbol sym, String text) {sym.value.append(text); syms.addElement(sym);}
  private static int find(String s, String what, int from) {
    int e = s.indexOf(what, from);
    // A missing terminator counts as the end of the input, so an unclosed string or comment runs
    // to the end.
    return e < 0 ? s.length() : e;}

  private void java(String s) {
    CODE code = new CODE();
    for (int i = 0, e; i < s.length(); ) {
      char ch = s.charAt(i);
      if (ch != '\n' && ch != '"' && ch != '\'' && !s.startsWith("//", i) && !s.startsWith("/*", i)) {
        code.append(s.charAt(i++));
        continue;}
      // The pending code run is flushed first so text order is kept; a fresh CODE follows because
      // the old one now sits in the vector.
      if (code.value.length() > 0) {syms.addElement(code); code = new CODE();}
      if (ch == '\n') {syms.addElement(Symbol.NEWLINE); i++;}
      else if (ch != '/') {
        // A backslash takes the next character with it, so an escaped quote ends nothing.
        for (e = i + 1; e < s.length() && s.charAt(e) != ch; e++)
          if (s.charAt(e) == '\\') e++;
        // With no closing quote, or with a backslash as the last character, e can pass the end;
        // Math.min keeps substring in range, and i then moves past the end so the loop stops.
        add(ch == '"' ? new STRING() : new CHARACTER(), s.substring(i + 1, Math.min(e, s.length())));
        i = e + 1;}
      else if (s.startsWith("//", i)) {
        e = find(s, "\n", i);
        comment(new LINECOMMENT(), s.substring(i + 2, e));
        // i stays on the line end, so the next pass turns it into its own NEWLINE symbol.
        i = e;}
      else if (s.startsWith("/**", i) && !s.startsWith("/**/", i)) {
        e = find(s, "*/", i + 3);
        add(new JAVADOC(), s.substring(i + 3, e));
        i = e + 2;}
      else {
        e = find(s, "*/", i + 2);
        comment(new BLOCKCOMMENT(), s.substring(i + 2, e));
        i = e + 2;}}
    if (code.value.length() > 0) syms.addElement(code);}

  private void comment(Symbol c, String text) {
    String t = text.trim();
    // Plain comments keep their untrimmed text; XML comments lose their outer blanks and
    // delimiters and are preceded by the startXML marker.
    if (all || !t.startsWith("<")) add(c, text);
    else {syms.addElement(Symbol.startXML); xml(t);}}

  private static final String marks = "</?=>";
  private static final Symbol[] markSyms =
    {Symbol.startTAG, Symbol.SLASH, Symbol.QUERY, Symbol.EQUALS, Symbol.endTAG};

  /**
   * Outside tags: XML comments and body text. Inside: marks, names and quoted values, blanks
   * skipped.
   */
  private void xml(String t) {
    boolean tag = false;
    for (int j = 0, e; j < t.length(); ) {
      char ch = t.charAt(j);
      if (!tag && t.startsWith("<!--", j)) {
        e = find(t, "-->", j + 4);
        add(new XMLCOMMENT(), t.substring(j + 4, e));
        j = e + 3;}
      else if (!tag && ch != '<') {
        e = find(t, "<", j);
        add(new XMLbody(), t.substring(j, e));
        j = e;}
      else if (ch <= ' ') j++;
      else if (marks.indexOf(ch) != -1) {
        syms.addElement(markSyms[marks.indexOf(ch)]);
        // Every mark but > leaves the lexer inside a tag; > closes it, so the text after it is
        // body text again.
        tag = ch != '>';
        j++;}
      else if (ch == '"' || ch == '\'') {
        e = find(t, String.valueOf(ch), j + 1);
        // Quoted values lose their quotes and become NAME symbols like bare names; an unclosed
        // quote runs to the end of the comment.
        add(new NAME(), t.substring(j + 1, e));
        j = e + 1;}
      else {
        // A bare name ends at a blank, a mark or a quote, so in name=one the name ends before =.
        for (e = j; e < t.length() && t.charAt(e) > ' ' && (marks + "\"'").indexOf(t.charAt(e)) == -1; e++);
        add(new NAME(), t.substring(j, e));
        j = e;}}}
}
