/**
 * TeX treats '~' as blank and lines starting with '%' as comments; JavaScript uses spaces and no
 * comment character.
 */
public class ShiftString {
  // A string processor that strips out common leading white space,
  // and expands tabs to 4 columns.
  private StringBuffer s;
  private int shift;

  private ShiftString(int shift, StringBuffer s) {this.shift = shift; this.s = s;}
  ShiftString(StringBuffer s) {this.s = s; shift = 0;};
  int toShift(){return shift;};
  public String toString(){return s.toString();}
  ShiftString TeX(){work('~', '%'); return this;}
  ShiftString JavaScript(){work(' ', (char) 0); return this;}
  private void work(char blank, char comment) {
    int n, m;
    //Strip blank lines at the start of the string.
    int beforeLine = -1;
    // beforeLine marks the start of the first line with content, so leading blank lines go but
    // that line keeps its indentation.
    for (n = 0; n < s.length(); n++) {
      if (s.charAt(n) == '\n')
        beforeLine = n+1;
      if (s.charAt(n) != blank && s.charAt(n) != '\n') {
        if (beforeLine != -1)
          s = new StringBuffer(s.toString().substring(beforeLine));
        break;}}
    //Strip blank lines at the end of the string.
    for (n = s.length()-1; n >= 0; n--) {
      if (s.charAt(n) != blank && s.charAt(n) != '\n') {
        s.setLength(n+1);
        break;
      }
    }
    
    // At this point, we have a white space stripped string.
    
    if (s.toString().indexOf('\t') != -1) {
      StringBuffer s1 = new StringBuffer();
      int len = s.length();
      int col = 0;
      for (n = 0; n < len; n++) {
        char ch = s.charAt(n);
        // A tab moves to the next multiple of 4. For example, a tab after two characters adds two
        // blanks, putting the text at column 4.
        col = ch == '\n' ? 0 : col + 1;
        if (ch == '\t') {
          col--;
          do {
            s1.append(blank);
            col++;
          } while (col % 4 != 0);
        }
        else s1.append(ch);
      }
      s = s1;
    }
    
    //At this point, the string has tabs to spaces conversion.  Find, shift
    
    {
      int col = 0;
      int len = s.length();
      boolean front_of_line = true;
      // shift is the smallest indentation of any line with content; blank-only lines do not count.
      // With no such line, shift stays MAX_VALUE and becomes 0 with no rewrite.
      shift = Integer.MAX_VALUE;
      for (n = 0; n < len; n++) {
        char ch = s.charAt(n);
        if (ch == '\n') {
          col = 0;
          front_of_line = true;
        }
        else if (front_of_line && ch == blank) col++;
        else {
          if (front_of_line && col < shift)
            shift = col;
          front_of_line = false;}}
      if (shift < 0 || shift >= Integer.MAX_VALUE) {shift = 0; return;}
    }
    
    //At this point, the string has the trailing white space stripped,
    //and 'shift' is set to be the number of spaces to strip from the left.
    {
      boolean first = true;
      int len = s.length();
      StringBuffer s1 = new StringBuffer();
      for (n = 0; n < len; ) {
        int p = n;
        while (n < len && s.charAt(n) != '\n' && s.charAt(n) == blank)
          n++;
        // A final run of blanks with no newline is dropped.
        if (n >= len) break;
        // A blank-only line becomes a single blank plus newline.
        if (s.charAt(n) == '\n') {
          s1.append(blank);
          n++;}
        else {
          // Comment lines lose all their indentation. Other lines keep whatever indentation
          // exceeds shift; p+shift never passes n because shift is the minimum.
          if (comment == 0 || s.charAt(n) != comment)
            s1.append(s.toString().substring(p+shift, n));
          while (n < len && s.charAt(n) != '\n') {
            s1.append(s.charAt(n++));}
          n++;}
        s1.append("\n");}
      s = s1;}
  }}
