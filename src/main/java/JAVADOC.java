/**
 * The text between "/**" and "*&#47;"; XML output wraps it in a javadoc element.
 */
class JAVADOC extends Symbol {
  String XML(){return "<javadoc>" + XMLvalue() + "</javadoc>";}
  String XHTML(){return "/**" + XMLvalue() + "*/";}
  String HTML(){return "/**" + HTMLvalue() + "*/";}
  String ASCII(){return "/**" + value + "*/";}
  String Latex(){return "/**" + Latexvalue() + "*/";}  }
