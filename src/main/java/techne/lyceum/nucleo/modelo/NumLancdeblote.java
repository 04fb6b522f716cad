/*
 * Maps LY_NUM_LANCDEBLOTE to a JPA entity keyed by the stored number LASTNUM, with an optional
 * one-character TXT column beside it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NUM_LANCDEBLOTE")
public class NumLancdeblote implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long, so it reads 0 until set; the column accepts up to 12 digits and no fraction.
	 */
	private long lastnum;
	private String txt;

	// Constructors

	/** default constructor */
	public NumLancdeblote() {
	}

	/** minimal constructor */
	public NumLancdeblote(long lastnum) {
		// Only the key is filled; TXT stays null.
		this.lastnum = lastnum;
	}

	/** full constructor */
	public NumLancdeblote(long lastnum, String txt) {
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
