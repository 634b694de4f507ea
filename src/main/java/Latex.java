import java.io.IOException;

/**
 * The info line is printed apart from the text, since ShiftString counts a comment line's
 * indentation too.
 */
class Latex extends Translator {
  public void body() throws IOException{
    System.out.println("% " + lex.info() + " -latex");
    StringBuffer text = new StringBuffer();
    while (! (lex.getsym() instanceof EOF))
      text.append(lex.sym().Latex()).append(getTagDetails());
    System.out.print(new ShiftString(text).TeX());}
  public String type(){return "LaTeX";}}
