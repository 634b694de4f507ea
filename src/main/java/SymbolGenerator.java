/*
 * Callers look ahead with nextsym, advance with getsym, and read the current symbol with sym.
 */
import java.io.IOException;

interface SymbolGenerator {
  Symbol nextsym();
  Symbol sym();
  Symbol getsym() throws IOException;
  String info();
}
