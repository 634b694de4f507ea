/**
 * Base lexer symbol: holds its text in value and renders it for each output format, with
 * subclasses overriding individual renderers. By default XML, HTML and Latex defer to XHTML, which
 * returns the raw text, and JavaScript defers to HTML. The static fields hold one shared instance
 * of each fixed punctuation symbol. The escaping helpers build new buffers and leave value
 * unchanged.
 */
class Symbol {
  public StringBuffer value;
  static final Symbol EOF = new EOF();
  static final Symbol startTAG = new startTAG();
  static final Symbol endTAG  = new endTAG();
  static final Symbol EQUALS   = new EQUALS();
  static final Symbol SLASH   = new SLASH();
  static final Symbol QUERY   = new QUERY();
  static final Symbol NEWLINE = new NEWLINE();
  static final Symbol startXML = new startXML();
  Symbol(){value = new StringBuffer();}
  Symbol(String s){value = new StringBuffer(s);}
  String XML(){return XHTML();}
  String XHTML(){return value.toString();}
  String HTML(){return XHTML();}
  String Latex(){return XHTML();}
  String JavaScript(){return HTML();}
  String ASCII(){return value.toString();}
  void append(int ch){value.append((char) ch);}

  /**
   * Escapes all five XML special characters, so a<'b' becomes a&lt;&apos;b&apos;.
   */
  StringBuffer XMLvalue(){
    StringBuffer xvalue = new StringBuffer();
    StringBuffer s = value;
    for (int i = 0; i < s.length(); i++)
      switch (s.charAt(i)) {
        case '&' : xvalue.append("&amp;"); break;
        case '<' : xvalue.append("&lt;"); break;
        case '>' : xvalue.append("&gt;"); break;
        case '"' : xvalue.append("&quot;"); break;
        case '\'' : xvalue.append("&apos;"); break;
        default : xvalue.append(s.charAt(i));
      }
    return xvalue;
  }

  /**
   * Prefixes every line with "% " so that multi-line text stays a LaTeX comment, and ends the
   * result with a newline.
   */
  StringBuffer latex_comment() {
    StringBuffer result = new StringBuffer("% ");
    for (int i = 0; i < value.length(); i++) {
      result.append(value.charAt(i));
      if (value.charAt(i) == '\n') result.append("% ");}
    result.append("\n");
    return result;
  }

  /**
   * Same as XMLvalue, except that apostrophes are left alone.
   */
  StringBuffer HTMLvalue(){
    StringBuffer xvalue = new StringBuffer();
    StringBuffer s = value;
    for (int i = 0; i < s.length(); i++)
      switch (s.charAt(i)) {
        case '&' : xvalue.append("&amp;"); break;
        case '<' : xvalue.append("&lt;"); break;
        case '>' : xvalue.append("&gt;"); break;
        case '"' : xvalue.append("&quot;"); break;
        default : xvalue.append(s.charAt(i));
      }
    return xvalue;
  }

  /**
   * Uses single quotes unless the text contains one, so it's becomes "it's".
   */
  String attributeValue(){
    String quote = value.toString().indexOf("'") == -1 ? "'" : "\"";
    return quote + value + quote;
  }

  StringBuffer Latexvalue(){
    StringBuffer latexvalue = new StringBuffer();
    StringBuffer s = value;
    int col = 0;
    for (int i = 0; i < s.length(); i++) {
      // The column count lets a tab expand with ~ up to the next multiple of 4.
      col = s.charAt(i) == '\n' ? 0 : col + 1;
      switch (s.charAt(i)) {
        case '_' :
        case '$' :
        case '{' :
        case '}' :
        case '&' :
        case '#' :
        // Falls through to default, so the character follows a backslash: $ becomes \$.
        case '%' : latexvalue.append("\\");
        default  : latexvalue.append(s.charAt(i));
          break;
        case ' ' : latexvalue.append('~'); break;
        case '\t' :
          col--;
          do latexvalue.append('~'); while (++col % 4 != 0);
          break;
        case '\\' : latexvalue.append("\\char'134"); break;
        case '~'  : latexvalue.append("\\lower.6ex\\hbox{\\char'176}"); break;
        case '\'' : latexvalue.append("\\char'015"); break;
      }
    }
    return latexvalue;
  }
}
