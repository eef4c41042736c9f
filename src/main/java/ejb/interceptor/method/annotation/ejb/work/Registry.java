/*
 * JNDI names used as markers; each is bound with the name itself as the stored value.
 */
package ejb.interceptor.method.annotation.ejb.work;

public class Registry {
	public static String TX_BIND = "ejb.tx";
	public static String TERMINATOR_BIND = "ejb.terminator";
	public static String ENV_BIND = "ejb.env";
	public static String BEAN_BIND = "ejb.bean";
	public static String PRINT_BIND = "ejb.print";
	public static String MDB_BIND = "ejb.mdb";
}
