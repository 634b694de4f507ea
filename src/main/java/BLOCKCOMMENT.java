/**
 * The text between "/*" and "*&#47;"; XML output wraps it in a block-comment element.
 */
class BLOCKCOMMENT extends Symbol {
  String XML(){return "<block-comment>" + XMLvalue() + "</block-comment>";}
  String XHTML(){return "/*" + XMLvalue() + "*/";}
  String HTML(){return "/*" + HTMLvalue() + "*/";}
  String ASCII(){return "/*" + value + "*/";}
  String Latex(){return "/*" + Latexvalue() + "*/";}  }
