/*
 * Maps LY_NUM_BCOREMSEQ to a JPA entity whose key is the number LASTNUM itself, plus an optional
 * one-character TXT column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NUM_BCOREMSEQ")
public class NumBcoremseq implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private long lastnum;
	private String txt;

	// Constructors

	/** default constructor */
	public NumBcoremseq() {
	}

	/** minimal constructor */
	public NumBcoremseq(long lastnum) {
		this.lastnum = lastnum;
	}

	/** full constructor */
	public NumBcoremseq(long lastnum, String txt) {
		this.lastnum = lastnum;
		this.txt = txt;
	}

	// Property accessors
	@Id
	@Column(name = "LASTNUM", unique = true, nullable = false, precision = 12, scale = 0)
	public long getLastnum() {
		// Since the number is the key, a different value names a different row; JPA does not allow
		// changing the key of a managed instance.
		return this.lastnum;
	}

	public void setLastnum(long lastnum) {
		this.lastnum = lastnum;
	}

	@Column(name = "TXT", length = 1)
	public String getTxt() {
		return this.txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

}
