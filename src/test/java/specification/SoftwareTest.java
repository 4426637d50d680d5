/*
 * Runs Software.verification on Example's program and compares what it prints. verify swaps
 * System.out for a buffer and puts the original back in finally, so a failing run still restores
 * the stream.
 */
package specification;

import static org.junit.Assert.assertEquals;

import delta.Implementation;

import example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import rational.Rational;

public class SoftwareTest {

	private static String verify(int ineq) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Rational[] outputValueList = {new Rational(1), new Rational(2), new Rational(3)};
			new Software(Example.specification(), new Implementation(Example.program(ineq), 3, 2), 3, outputValueList).verification();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void reportsThePathThatMeetsAnotherOutputsFormula() {
		// With ">=" the program gives 2 at x1 + x2 = 0, x1 <= x2, where the specification asks for
		// 3.
		assertEquals("Spec(2), Impl(1), Path(1)" + System.lineSeparator(), verify(4));
		// a second program in the same JVM: with ">" no path meets another output's formula
		assertEquals("", verify(3));
	}
}
