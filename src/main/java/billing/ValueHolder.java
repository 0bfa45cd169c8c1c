/*
 * Two mutable holders, the class and its nested Value, each keep one string.
 */
package billing;

public final class ValueHolder {

    public String value;

    public final static class Value {
        public String value;
    }
}
