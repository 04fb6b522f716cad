/*
 * Maps LY_NUM_LOTECOBRAN to a JPA entity keyed by the stored number LASTNUM, with an optional
 * one-character TXT column beside it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NUM_LOTECOBRAN")
public class NumLotecobran implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long, so a new instance holds 0 until set; the column allows up to 12 whole
	 * digits.
	 */
	private long lastnum;
	private String txt;

	// Constructors

	/** default constructor */
	public NumLotecobran() {
	}

	/** minimal constructor */
	public NumLotecobran(long lastnum) {
		// TXT is left null here.
		this.lastnum = lastnum;
	}

	/** full constructor */
	public NumLotecobran(long lastnum, String txt) {
		this.lastnum = lastnum;
		this.txt = txt;
	}

	// Property accessors
	@Id
	@Column(name = "LASTNUM", unique = true, nullable = false, precision = 12, scale = 0)
	public long getLastnum() {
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
