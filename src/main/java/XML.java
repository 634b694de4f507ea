/*
 * Writes the XML form of the input. The constructor prints the XML declaration and internal
 * DOCTYPE and opens <warp>. body emits, for each file, a comment naming lex.info() and then each
 * symbol's XML. post closes </warp>, so every file ends up inside one warp element.
 */
import java.io.IOException;

class XML extends Translator {
  String dtd;

  XML(String dtd){this.dtd = dtd; pre();}
  public void pre(){
    // Translator's constructor calls pre before dtd is assigned, and this null check skips that
    // call so the header prints once.
    if (dtd == null) return;
    // A non-empty dtd adds standalone='no' and a SYSTEM reference.
    boolean dtdflag = !dtd.equals("");
    System.out.println("<?xml version='1.0'" + (dtdflag ? " standalone='no'" : "") + "?>");
    System.out.print("<!DOCTYPE warp");
    if (dtdflag) System.out.print(" SYSTEM \"" + dtd + "\"");
    System.out.println(" [");
    System.out.println("\t<!--Internal DTD for warp Version 1-->");
    System.out.println("\t<!ELEMENT warp ANY>");
    System.out.println("\t<!ELEMENT br EMPTY>");
    System.out.println("\t<!ELEMENT string (#PCDATA)>");
    System.out.println("\t<!ELEMENT character (#PCDATA)>");
    System.out.println("\t<!ELEMENT line-comment (#PCDATA)>");
    System.out.println("\t<!ELEMENT block-comment (#PCDATA)>");
    System.out.println("\t<!ELEMENT javadoc (#PCDATA)>");
    System.out.println("]>");
    System.out.print("<warp>");}
  public void body() throws IOException{
    System.out.print("<!--" + lex.info() + " -xml-->");
    while (! (lex.getsym() instanceof EOF)) {
      System.out.print(lex.sym().XML());
      printTagDetails();}}
  public void post(){System.out.println("</warp>");}
  public String type(){return "XML";}}
