/*
 * Holds an exact rational matrix, with arithmetic that returns new matrices and elementary row and
 * column operations and reductions that change this one in place. Reduction runs in order:
 * echelonForm does recursive Gaussian elimination on lower-right submatrices that are copied out
 * and written back. sortedEchelonForm then reorders columns into pivot, other non-zero and zero
 * groups and sets coreRow and coreCol. leftIdentityForm then turns the pivot block into an
 * identity. orgCol is shared by exchangeCol and sortedEchelonForm so each current column traces to
 * its original index; coreRow and coreCol stay zero until sortedEchelonForm runs.
 */
package rational;

public class Matrix {

	/**
	 * Row-major entries, elem[i][j] at row i and column j; the constructor keeps the caller's
	 * array itself, so in-place operations change that array too.
	 */
	private Rational[][] elem;

	private int nRow;
	private int nCol;

	// these are for restored matrix 
	private int coreRow;  // number of rows containing non-zero entries in the core part of the matrix,
						  // = ( number of the unit basis vectors), = this.rank .
	private int coreCol;  // number of non-zero columns
	/**
	 * orgCol[j] is the original index of the column now at position j; exchangeCol and
	 * sortedEchelonForm keep it updated.
	 */
	private int[] orgCol;  // column ordering in the original matrix
	
	// constructor
	public Matrix(Rational[][] elem) {
		this.elem = elem;
		nRow = elem.length;
		// The column count comes from row 0 alone, and an array with no rows throws here.
		nCol = elem[0].length;
		orgCol = new int[nCol];
		for(int j = 0; j < nCol; j++)
			orgCol[j] = j;
	}
	
	// accessor
	public Rational getRowColElem(int row, int col) {
		// Indices at or past the size give null; the stored element object itself is returned.
		if(row < nRow && col < nCol)
			return elem[row][col];
		else
			return null;
	}
	
	public Rational[] getRowElem(int row) {
		// Returns the live row array, so writes through it change this matrix.
		if(row < nRow)
			return elem[row];
		else
			return null;
	}
	
	public Rational[] getColElem(int col) {
		if(col < nCol) {
			Rational[] v = new Rational[nRow];
			for(int i = 0; i < nRow ; i++)
				v[i] = elem[i][col];
			return v;
		}
		else
			return null;
	}
	
	public Rational[][] getElem() {
		return elem;
	}

	public int getNRow() {
		return nRow;
	}
	
	public int getNCol() {
		return nCol;
	}
	
	public int getCoreRow() {
		return coreRow;
	}

	public int getCoreCol() {
		return coreCol;
	}

	public int getOrgCol(int col) {
		return orgCol[col];
	}
		
	public void setRowElem(int row, Rational[] v) {
		// Writes into the existing row array: entries past the end of v become zero and extra
		// entries of v are ignored.
		for(int j = 0; j < nCol; j++)
			if(j < v.length)
				elem[row][j] = v[j];
			else
				elem[row][j] = new Rational(0);
	}

	
	// utilities
	public boolean equals(Object o) {
		if(!(o instanceof Matrix))
			return false;
		Matrix m = (Matrix) o;
		// Compares shape and each element with Rational.equals; orgCol, coreRow and coreCol are
		// not compared.
		if(nRow != m.nRow || nCol != m.nCol)
			return false;
		for(int i = 0; i < nRow; i++)
			for(int j = 0; j < nCol; j++)
				if(!elem[i][j].equals(m.elem[i][j]))
					return false;
		return true;
	}

	public Object clone() {
		// The new matrix gets its own array but the same Rational objects, and its orgCol restarts
		// as the identity instead of copying this one's.
		Rational[][] elem = new Rational[nRow][nCol];
		for(int i = 0; i < nRow; i++)
			for(int j = 0; j < nCol; j++)
				elem[i][j] = this.elem[i][j];
		return new Matrix(elem);
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(32);
		for(int i = 0; i < nRow; i++) {
			for(int j = 0; j < nCol; j++)
				buf.append(elem[i][j] + " ");
			buf.append("\n");
		}
		return buf.toString();
	}
	
	public static Matrix arrayReader(long[][][] array) {
		int nRow, nCol;
		// Each cell is a long[] read by Rational.arrayReader, e.g. {3} for 3 or {1, 2} for 1/2;
		// rows shorter than row 0 are padded with zero, longer ones are cut, and a cell that
		// reader rejects is stored as null.
		if((nRow = array.length) == 0)
			return null;
		if((nCol = array[0].length) == 0)
			return null;
		Rational[][] elem = new Rational[nRow][nCol];
		for(int i = 0; i < nRow; i++)
			for(int j = 0; j < nCol; j++)
				if(j < array[i].length)
					elem[i][j] = Rational.arrayReader(array[i][j]);
				else
					elem[i][j] = new Rational(0);
		return new Matrix(elem);
	}
	
	public Matrix transpose() {
		Rational[][] elem = new Rational[nCol][nRow];
		for(int i = 0; i < nCol; i++)
			for(int j = 0; j < nRow; j++)
				elem[i][j] = this.elem[j][i];
		return new Matrix(elem);
	}

		
	// operation
	public Matrix add(Matrix m) {
		if(nRow != m.nRow || nCol != m.nCol)
			return null;
		Matrix ret = (Matrix) this.clone();
		for(int i = 0; i < nRow; i++)
			for(int j = 0; j < nCol; j++)
				ret.elem[i][j] = ret.elem[i][j].add(m.elem[i][j]);
		return ret;
	}

	public Matrix subtract(Matrix m) {
		if(nRow != m.nRow || nCol != m.nCol)
			return null;
		Matrix ret = (Matrix) this.clone();
		for(int i = 0; i < nRow; i++)
			for(int j = 0; j < nCol; j++)
				ret.elem[i][j] = ret.elem[i][j].subtract(m.elem[i][j]);
		return ret;
	}
	
	public Matrix multiply(Matrix m) {
		// Entry (i, j) sums elem[i][k] times m.elem[k][j] over k, so a 2x3 times a 3x4 gives a
		// 2x4; mismatched inner sizes give null.
		if(nCol != m.nRow)
			return null;
		Rational[][] retelem = new Rational[nRow][m.nCol];
		for(int i = 0; i < nRow; i++) {
			for(int j = 0; j < m.nCol; j++) {
				retelem[i][j] = new Rational(0);
				for(int k = 0; k < nCol; k++)
					retelem[i][j] = retelem[i][j].add(elem[i][k].multiply(m.elem[k][j]));
			}
		}
		return new Matrix(retelem);
	}
	
	public Matrix multiply(Rational r) {
		Rational[][] elem = new Rational[nRow][nCol];
		for(int i = 0; i < nRow; i++)
			for(int j = 0; j < nCol; j++)
				elem[i][j] = this.elem[i][j].multiply(r);
		return new Matrix(elem);
	}
	
	public Rational[] substVector(Rational[] v) {
		// Multiplies by a column vector over the shorter of nCol and v.length, so for a 2x3 matrix
		// and v of length 2 column 2 is skipped.
		Rational[] ret = new Rational[nRow];
		for(int i = 0; i < nRow; i++) {
			ret[i] = new Rational(0);
			for(int j = 0; j < nCol && j < v.length; j++)
				ret[i] = ret[i].add(elem[i][j].multiply(v[j]));
		}
		return ret;
	}
	
	public Matrix concatVector(Rational[] v) {
		// Appends v as a new last column, zero-padded where v is shorter than nRow.
		Rational[][] elem = new Rational[nRow][nCol + 1];
		for(int i = 0; i < nRow ; i++) {
			for(int j = 0; j < nCol; j++)
				elem[i][j] = this.elem[i][j];
			if(i < v.length)
				elem[i][nCol] = v[i];
			else
				elem[i][nCol] = new Rational(0);
		}
		return new Matrix(elem);
	}
	
	
	// elementary row/col operations
	public void multiplyRow(int row, Rational r) {
		for(int j = 0; j < nCol; j++)
			elem[row][j] = elem[row][j].multiply(r);
	}
	
	public void addMultipliedRow(int row1, Rational r, int row2) {
		// Adds r times row1 into row2; note the target row is the last argument.
		for(int j = 0; j < nCol; j++)
			elem[row2][j] = elem[row2][j].add(elem[row1][j].multiply(r));
	}
	
	public void exchangeRow(int row1, int row2) {
		for(int j = 0; j < nCol; j++) {
			Rational tmp = (Rational)elem[row1][j].clone();
			elem[row1][j] = elem[row2][j];
			elem[row2][j] = tmp;
		}
	}
	
	public void multiplyCol(int col, Rational r) {
		for(int i = 0; i < nRow; i++)
			elem[i][col] = elem[i][col].multiply(r);
	}
	
	public void addMultipliedCol(int col1, Rational r, int col2) {
		for(int i = 0; i < nRow; i++)
			elem[i][col2] = elem[i][col2].add(elem[i][col1].multiply(r));
	}
	
	public void exchangeCol(int col1, int col2) {
		for(int i = 0; i < nRow; i++) {
			Rational tmp = (Rational) elem[i][col1].clone();
			elem[i][col1] = elem[i][col2];
			elem[i][col2] = tmp;
		}
		// orgCol entries swap along with the columns so each position still names its original
		// column.
		int itmp = orgCol[col1];
		orgCol[col1] = orgCol[col2];
		orgCol[col2] = itmp;
	}
	
	
	// matrix operation
	public Matrix leftUpperMatrix(int row, int col) {
		Rational[][] subElem = new Rational[row][col];
		for(int i = 0; i < row; i++)
			for(int j = 0; j < col; j++)
				subElem[i][j] = elem[i][j];
		return new Matrix(subElem);
	}
	
	public Matrix rightLowerMatrix(int row, int col) {
		// Submatrices get new arrays but share element objects; replaceSubMatrix writes such a
		// block back, clipped to this matrix's bounds.
		Rational[][] subElem = new Rational[nRow - row][nCol - col];
		for(int i = row; i < nRow; i++)
			for(int j = col; j < nCol; j++)
				subElem[i - row][j - col] = elem[i][j];
		return new Matrix(subElem);
	}
	
	public void replaceSubMatrix(int row, int col, Matrix m) {
		for(int i = row; i < nRow && i < row + m.nRow; i++)
			for(int j = col; j < nCol && j < col + m.nCol; j++)
				elem[i][j] = m.elem[i - row][j - col];
	}
	
	public void eliminate(int row, int col) {
		// Scales the pivot row so elem[row][col] becomes 1, then adds minus each other row's entry
		// times it, zeroing the rest of the column; e.g. pivot 2 with 4 below becomes 1, and the
		// lower row gets -4 times the scaled row. The pivot must be non-zero since inverse gives
		// null for zero.
		Rational u = elem[row][col].inverse();
		multiplyRow(row, u);
		for(int i = 0; i < nRow; i++)
			if(i != row) {
				u = elem[i][col].multiply(new Rational(-1));
				addMultipliedRow(row, u, i);
			}
	}
	
	public void echelonForm() {
		// A one-row matrix is left unscaled, which is why leftIdentityForm rescales the pivots.
		if(nRow == 1)
			return;
		
		Rational zero = new Rational(0);
		// Zero pivot: a row with a non-zero in column 0 is swapped up and the whole matrix is
		// redone; if there is none, column 0 is skipped and the other columns over all rows are
		// reduced.
		if(elem[0][0].equals(zero)) {
			boolean flag = false;
			for(int i = 1; i < nRow; i++)
				if(!elem[i][0].equals(zero)) {
					flag = true;
					exchangeRow(0, i);
					echelonForm();
				}
			if(flag || nCol == 1)
				return;
			Matrix sub = rightLowerMatrix(0, 1);
			sub.echelonForm();
			replaceSubMatrix(0, 1, sub);
			return;
		}

		eliminate(0, 0);
		if(nCol == 1)
			return;
		// The block excludes row 0, so entries above later pivots are left in place;
		// leftIdentityForm clears them.
		Matrix sub = rightLowerMatrix(1, 1);
		sub.echelonForm();
		replaceSubMatrix(1, 1, sub);
		return;
	}
	
	private int nonZeroRow(int col) {
		// Gives the last row with a non-zero in col, or -1 for a zero column; after echelonForm a
		// pivot column's last non-zero row is its pivot row.
		int ret = -1;
		Rational zero = new Rational(0);
		for(int i = 0; i < nRow; i++) 
			if(!elem[i][col].equals(zero))
				ret = i;
		return ret;
	}
	
	public void sortedEchelonForm() {
		// remove zero columns and swap them to right
		int[] type = new int[nCol];
		// current is the row expected to hold the next pivot; type 1 marks a pivot column, 2 a
		// non-zero non-pivot column, 0 a zero column. Example: last non-zero rows 0, 0, 1 and -1
		// give types 1, 2, 1, 0.
		int current = 0;
		for(int j = 0; j < nCol; j++) {
			int nonZeroRow = nonZeroRow(j);
			if(nonZeroRow == -1)
				type[j] = 0;
			else if(nonZeroRow == current) {
				type[j] = 1;
				current++;
			}
			else
				type[j] = 2;
		}
		
		// make work matrix
		int count = 0;
		// Columns are copied in type order 1, 2, 0, keeping their order within a type, and
		// exCol[k] records the position before this call of the column now at k; types 1, 2, 1, 0
		// give order 0, 2, 1, 3, coreRow 2 and coreCol 3.
		Rational[][] elem = new Rational[nRow][nCol];
		int[] exCol = new int[nCol];
		for(int j = 0; j < nCol; j++)
			if(type[j] == 1) {
				for(int i = 0; i < nRow; i++)
					elem[i][count] = this.elem[i][j];
				exCol[count++] = j;
			}
		coreRow = count;
		for(int j = 0; j < nCol; j++)
			if(type[j] == 2) {
				for(int i = 0; i < nRow; i++)
					elem[i][count] = this.elem[i][j];
				exCol[count++] = j;
			}
		coreCol = count;
		for(int j = 0; j < nCol; j++)
			if(type[j] == 0) {
				for(int i = 0; i < nRow; i++)
					elem[i][count] = this.elem[i][j];
				exCol[count++] = j;			
			}
		
		// store the result
		this.elem = elem;
		// exCol is indexed by new position and holds each column's position before this call, so
		// it is mapped through orgCol to keep each column's original index.
		for(int j = 0; j < nCol; j++)
			exCol[j] = orgCol[exCol[j]];
		orgCol = exCol;
	}
	
	// assume the matrix is in the sorted echelon form; only the coreRow pivot rows are worked on
	public void leftIdentityForm() {
		// After sorting, pivot i sits at elem[i][i]; each is scaled to 1.
		for(int i = 0; i < coreRow; i++)
			if(!elem[i][i].equals(new Rational(1)))
				multiplyRow(i, elem[i][i].inverse());
		// Back-substitution from the bottom pivot row up: each row j used is already a unit vector
		// within the pivot block, so subtracting elem[i][j] times it clears column j of row i
		// without refilling columns cleared earlier.
		for(int i = coreRow -2; i >=0 ; i--)
			for(int j = coreRow -1; j > i; j--)
				if(!elem[i][j].equals(new Rational(0)))
					addMultipliedRow(j, elem[i][j].multiply(new Rational(-1)), i);
	}
}
