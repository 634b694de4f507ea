/**
 * The text after "//"; XML output wraps it in a line-comment element.
 */
class LINECOMMENT extends Symbol {
  String XML(){return "<line-comment>" + XMLvalue() + "</line-comment>";}
  String XHTML(){return "//" + XMLvalue();}
  String HTML(){return "//" + HTMLvalue();}
  String ASCII(){return "//" + value;}
  String Latex(){return "//" + Latexvalue();}  }
