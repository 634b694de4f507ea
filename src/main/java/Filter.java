import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * The file's symbols; with a pattern, only those inside the elements whose start tag it matches,
 * less those elements' own tags. Elements nested inside pass whole.
 */
class Filter extends Lex {
  File f;
  Pattern pattern;

  static SymbolGenerator filterFactory(Pattern pattern, boolean all, File f) throws IOException {
    return new Filter(pattern, all, f);}

  Filter(Pattern pattern, boolean all, File f) throws IOException {
    super(all, new FileReader(f));
    this.f = f;
    this.pattern = pattern;
    if (pattern == null) return;
    Vector out = new Vector();
    // depth counts the open elements from the matching one inward; 0 is outside them all.
    int depth = 0;
    for (int n = 0, end; n < syms.size(); n = end) {
      end = n + 1;
      boolean open = false, close = false;
      if (symAt(n) == Symbol.startTAG) {
        while (end < syms.size() && symAt(end - 1) != Symbol.endTAG) end++;
        close = symAt(n + 1) == Symbol.SLASH;
        open = !close && symAt(n + 1) != Symbol.QUERY && symAt(end - 2) != Symbol.SLASH;}
      if (depth == 0) {
        if (open && match(n, end)) depth = 1;}
      else if ((depth += open ? 1 : close ? -1 : 0) > 0)
        for (int k = n; k < end; k++) out.addElement(symAt(k));}
    syms = out;}

  /**
   * Matches the tag from n to end as Pattern.body matches tags and attributes.
   */
  boolean match(int n, int end) {
    String tag = symAt(n + 1) instanceof NAME ? symAt(n + 1).value.toString() : "";
    if (pattern.match(tag)) return true;
    for (int k = n + 1; k + 2 < end; k++)
      if (symAt(k) instanceof NAME && symAt(k + 1) == Symbol.EQUALS && symAt(k + 2) instanceof NAME
          && pattern.match(tag, symAt(k).value.toString(),
                           Pattern.canonicalAttribute(symAt(k + 2).attributeValue())))
        return true;
    return false;}

  public String info() {
    return f.getName() + " " + super.info() + (pattern == null ? "" : " " + pattern);}
}
