import java.util.Stack;

/**
 * Walks a TreeSet's keys in ascending order; the stack holds the nodes whose keys are still due.
 */
class Iterator {
  private Stack stack = new Stack();
  Iterator(TreeSet t) {if (t.key != null) push(t);}
  private void push(TreeSet t) {for (; t != null; t = t.less) stack.push(t);}
  boolean hasNext() {return !stack.empty();}
  String next() {
    TreeSet t = (TreeSet) stack.pop();
    push(t.more);
    return t.key;}
}
