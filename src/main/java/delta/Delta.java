/*
 * Represents a rational value plus a rational multiple of a symbolic delta, written as
 * value+delta·d. Addition and scaling act on both parts, and comparison is lexicographic: the
 * value decides first, and the delta coefficient only breaks ties.
 */
package delta;

import rational.Rational;

//rational numbers with delta
public class Delta{
	private Rational value;
	private Rational delta;

	/**
	 * The delta coefficient defaults to zero, so the result compares purely by value.
	 */
	public Delta(Rational value) {
		this.value = value;
		this.delta = new Rational(0L);
	}
	public Delta(Rational value,Rational delta) {
		this.value = value;
		this.delta = delta;
	}
	public Rational getValue(){
		return this.value;
	}
	public Rational getDelta(){
		return this.delta;
	}
	public boolean equals(Object o){
		if( !(o instanceof Delta) )
			return false;
		Delta d = (Delta)o;
		if(this.value.equals(d.value) && this.delta.equals(d.delta))
			return true;
		else
			return false;
	}
	public String toString(){
		StringBuffer buf = new StringBuffer(32);
		buf.append(this.value+"+"+this.delta+"d");
		return buf.toString();
	}
	//addition of delta values
	public Delta add(Delta d){
		Rational retValue = this.value.add(d.value);
		Rational retDelta = this.delta.add(d.delta);
		return new Delta(retValue,retDelta);
	}
	//multiplication of a delta value by a rational
	public Delta multiply(Rational r){
		Rational retValue = this.value.multiply(r);
		Rational retDelta = this.delta.multiply(r);
		return new Delta(retValue,retDelta);
	}
	//compare delta values
	public boolean greaterThan(Delta d){
		if( this.value.greaterThan(d.value) || ( this.value.equals(d.value) && this.delta.greaterThan(d.delta) ) )//値が等しいときのみdeltaの係数で比較する
			return true;
		else
			return false;
	}
	public boolean lessThan(Delta d){
		if( this.value.lessThan(d.value) || ( this.value.equals(d.value) && this.delta.lessThan(d.delta) ) )//値が等しいときのみdeltaの係数で比較する
			return true;
		else
			return false;
	}
}
