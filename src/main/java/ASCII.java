import java.io.IOException;

/**
 * Plain text, with no header and no info comment.
 */
class ASCII extends Translator {
  public void body() throws IOException{
    while (! (lex.getsym() instanceof EOF)) {
      System.out.print(lex.sym().ASCII());
      printTagDetails();}}
  public String type(){return "ASCII";}}
