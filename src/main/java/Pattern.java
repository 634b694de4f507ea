/*
 * Parses a pattern such as tag@attribute=value into flags, then scans the symbols from lex and
 * collects matching text into a static set that post prints. The constructor records which parts
 * are present (has_*) and which were left empty; empty parts act as wildcards and are the ones
 * printed. body needs lex set by translate first. It remembers the latest tag name, so each
 * attribute pair is checked against the tag it sits in. Values are compared in canonical form, so
 * the quoting style does not matter.
 */
import java.io.IOException;

class Pattern extends Translator {
  String tag = "";
  String attribute = "";
  String value = "";

  boolean has_tag, has_attribute, has_value,
          print_tag, print_attribute, print_value;

  /**
   * Static, so matches from every file pile into one set, and TreeSet.add drops duplicates.
   */
  static TreeSet set = new TreeSet();

  public String type() {return "find matches for " + this;}

  static void explain() {
    System.err.println("Patterns are:");
    System.err.println("   [tag]@                              Match a tag");
    System.err.println("   [attribute]=[value]                 Match an attribute=value pair");
    System.err.println("   [tag]@[attribute]=[value]           Match an attribute=value pair in a tag");
    System.err.println("   Patterns only match XML in comments, e.g., string@ matches /* <string> */ but not \"stuff\"");
  }

  /**
   * Splits at the first "@" for the tag, then at the first "=" for attribute and value. For
   * example, "a@b" gives tag a and attribute b, and "=x" gives an empty attribute and value x.
   * When no part is empty, all three print flags are set.
   */
  Pattern(String pat) {
    int at = pat.indexOf("@");
    if (has_tag = at != -1) {
      tag = pat.substring(0, at);
      pat = pat.substring(at+1);
    }
    int equals = pat.indexOf("=");
    if (equals != -1) {
      attribute = pat.substring(0, equals);
      value = canonicalAttribute(pat.substring(equals+1));
      has_value = true;
      has_attribute = true;
    } else if (has_tag && pat.length() != 0) {
      has_attribute = true;
      attribute = pat;
    }
    print_tag = has_tag && tag.equals("");
    print_attribute = has_attribute && attribute.equals("");
    print_value = has_value && value.equals("");
    if (!print_tag && !print_attribute && !print_value)
      print_value = print_attribute = print_tag = true;
  }

  /**
   * Rebuilds the pattern text for type() messages, putting the value in single quotes.
   */
  public String toString() {
    return  has_tag && !has_attribute && !has_value
        ?   tag + "@"
        :   has_tag && has_attribute && !has_value
        ?   tag + "@" + attribute
        :   !has_tag
        ?   attribute + "=" + (has_value ? "'" + value + "'": "")
        :   tag + "@" + attribute + "='" + value + "'";
  }

  public void body() throws IOException{
    // Tracks the most recently opened or closed tag name.
    String tag = "";
    while (!(lex.getsym() instanceof EOF)) {
      if (lex.sym() instanceof startTAG) {
        // A closing tag's slash is skipped so that its name is recorded too.
        if (lex.nextsym() instanceof SLASH)
          lex.getsym();
        if (lex.getsym() instanceof NAME) {
          tag = lex.sym().value.toString();
          lex.getsym();
        }
        // Only tag-only patterns can match here.
        if (match(tag))
          set.add(tag);
      }
      // A NAME followed by "=" is an attribute name, and the two getsym calls move onto the value
      // symbol.
      if (lex.nextsym() instanceof EQUALS && lex.sym() instanceof NAME) {
        String name = lex.sym().value.toString();
        lex.getsym();
        lex.getsym();
        if ((has_attribute || has_value)
             && match(tag,name,canonicalAttribute(lex.sym().attributeValue()))) {
          String s="";
          if (print_tag) {
            s = s + tag;
          }
          if (print_tag && (print_attribute || print_value)) {
            s = s + "@";
          }
          if (print_attribute) {
            s = s + name;
          }
          if ((print_tag || print_attribute) && print_value) {
            s = s + "=";
          }
          // A value printed alone is canonical; beside a tag or name it keeps the quotes from
          // attributeValue, so pattern "=" yields name='v'.
          if (print_value) {
            if (!print_tag && !print_attribute) {
              s = s + canonicalAttribute(lex.sym().attributeValue());
            } else {
              s = s + lex.sym().attributeValue();
            }
          }
          set.add(s);
        }
      }
    }
  }
  public void post() {
    for (Iterator i = set.iterator(); i.hasNext(); )
      System.out.println(i.next());
  }

  /**
   * Warp tests known flags first, so any other argument containing "@" or "=" becomes a pattern.
   */
  static boolean isPattern(String pat) {
    return pat.indexOf("=") != -1 || pat.indexOf("@") != -1;
  }

  /**
   * True only for a tag-only pattern; an empty tag matches every tag.
   */
  boolean match(String tag) {
    return has_tag && !has_attribute && !has_value
        && (this.tag.equals("") || this.tag.equals(tag));
  }
  /**
   * Each part matches when it is absent from the pattern, empty, or equal.
   */
  boolean match(String tag, String attribute, String value) {
    return (!has_tag       || this.tag.equals("")       ||
             this.tag.equals(tag))
        && (!has_attribute || this.attribute.equals("") ||
             this.attribute.equals(attribute))
        && (!has_value     || this.value.equals("")     ||
             this.value.equals(value));
  }

  /**
   * Strips one pair of matching surrounding quotes, then escapes quotes and angle brackets. For
   * example, 'a<b' becomes a&lt;b. Strings of length 0 or 1 are returned as they are.
   */
  static String canonicalAttribute(String s) {
    if (s.length() <= 1) return s;
    char q = s.charAt(0);
    // The quotes are removed only when the first and last characters are the same quote mark.
    if ((q == '"' || q == '\'') && q == s.charAt(s.length() - 1))
      s = s.substring(1, s.length() - 1);
    StringBuffer value = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
      switch (s.charAt(i)) {
        case '"':  value.append("&quot;"); break;
        case '\'': value.append("&apos;"); break;
        case '<':  value.append("&lt;");   break;
        case '>':  value.append("&gt;");   break;
        default:   value.append(s.charAt(i));
      }
    return value.toString();
  }
}
