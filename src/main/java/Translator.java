import java.io.IOException;

abstract class Translator {
  SymbolGenerator lex;
  /**
   * pre runs here, before subclass fields are assigned; XML therefore sees a null dtd on this
   * call.
   */
  Translator(){pre();}
  public abstract String type();
  public void pre(){}
  public abstract void body() throws IOException;
  public void post(){System.out.println();}
  public void translate(SymbolGenerator lex) throws IOException {this.lex = lex;};
  public void printTagDetails() throws IOException{
    System.out.print(getTagDetails());}
  /**
   * After "=" followed by a NAME, consumes the name and returns it quoted. A NAME that follows a
   * NAME or a value gets a single space to separate them.
   */
  public String getTagDetails() throws IOException{
    String TagDetails = "";
    if (lex.sym() instanceof EQUALS) {
      if (lex.nextsym() instanceof NAME) {
        lex.getsym();
        TagDetails = lex.sym().attributeValue();}
      if (lex.nextsym() instanceof NAME)
        TagDetails += " ";}
    else if (lex.sym() instanceof NAME && lex.nextsym() instanceof NAME)
      TagDetails = " ";
    return TagDetails;}}
