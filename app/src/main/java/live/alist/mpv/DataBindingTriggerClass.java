/*
 * Declares an empty public class with no fields or methods.
 */
package live.alist.mpv;

public class DataBindingTriggerClass {
}
