/*
 * Runs the client's calls as JUnit tests against one container that is booted once for the whole
 * class. Each test checks the bean's result. It also checks exactly which Registry names were
 * bound, in the fixed order that WorkClient.unbind returns them. The @After hook clears any names
 * a test leaves behind, so later tests start with none bound.
 */
package ejb.interceptor.method.annotation.ejb.work;

import static ejb.interceptor.method.annotation.ejb.work.Registry.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.lang.reflect.UndeclaredThrowableException;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkTest {
	
	private static EJBContainer container;
	private static Context ctx;
	private static Work work;
	
	@BeforeClass
	public static void boot() throws Exception {
		container = EJBContainer.createEJBContainer();
		ctx = new InitialContext();
		work = (Work) ctx.lookup("WorkBeanRemote");
	}
	
	@AfterClass
	public static void close() {
		container.close();
	}
	
	@After
	public void unbind() throws Exception {
		// callWhileNamesAreBoundFails never unbinds anything itself, so this cleanup keeps its
		// bindings from reaching the next test.
		WorkClient.unbind(ctx);
	}
	
	@Test
	public void beanInterceptorRunsAlone() throws Exception {
		assertEquals(WorkResult.Result.PENDING, work.doBeanInterceptor().getWorkResult());
		assertEquals(asList(BEAN_BIND), WorkClient.unbind(ctx));
	}
	
	@Test
	public void oneInterceptorClassRunsBeforeBean() throws Exception {
		assertEquals(WorkResult.Result.NOT_YET, work.doOneInterceptorClass().getWorkResult());
		assertEquals(asList(BEAN_BIND, PRINT_BIND), WorkClient.unbind(ctx));
	}
	
	@Test
	public void twoInterceptorClassesRunBeforeBean() throws Exception {
		assertEquals(WorkResult.Result.COMPLETED, work.doTwoInterceptorClass().getWorkResult());
		assertEquals(asList(BEAN_BIND, PRINT_BIND, TX_BIND), WorkClient.unbind(ctx));
	}
	
	@Test
	public void terminatorEndsTheChain() throws Exception {
		assertNull(work.doTerminateInterceptorClass());
		// BEAN_BIND is expected to be absent here, even though the other three interceptor tests
		// expect it.
		assertEquals(asList(PRINT_BIND, TX_BIND, TERMINATOR_BIND), WorkClient.unbind(ctx));
	}
	
	@Test
	public void messageStopsAtTerminator() throws Exception {
		// send waits for TERMINATOR_BIND before returning, so the names are read only after the
		// message's chain has reached it. MDB_BIND is expected to stay unbound.
		WorkClient.send("hello");
		assertEquals(asList(PRINT_BIND, TX_BIND, TERMINATOR_BIND), WorkClient.unbind(ctx));
	}
	
	@Test
	public void callWhileNamesAreBoundFails() {
		work.doOneInterceptorClass();
		try {
			// The first call leaves BEAN_BIND and PRINT_BIND bound, so binding them again fails.
			// The checked NameAlreadyBoundException is expected to arrive wrapped in
			// UndeclaredThrowableException.
			work.doOneInterceptorClass();
			fail("the second bind must fail");
		} catch(UndeclaredThrowableException e) {
			assertTrue(e.getCause() instanceof NameAlreadyBoundException);
		}
	}
}
