/*
 * Creates an array of four new ThreadLocal instances in its static initializer when the class
 * loads.
 */
package unnamed;

public abstract class ThreadLocalPool {

    public static final int ZERO = 0;

    static {
        
        ThreadLocal[] localsLL = new ThreadLocal[4];
        for (int i = 0; i < localsLL.length; i++) {
            
            localsLL[i] = new ThreadLocal<>();
        }
    }
}
