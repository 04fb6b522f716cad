/*
 * Maps table LY_IDENT_CLIENTE, holding one LAST_NUM number per FACULDADE key, read and written
 * through the annotated getters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_IDENT_CLIENTE")
public class IdentCliente implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faculdade;
	/**
	 * A primitive long, so the value is never null and is 0 after the no-arg constructor; the
	 * column allows up to 10 digits.
	 */
	private long lastNum;

	public IdentCliente() {
	}

	public IdentCliente(String faculdade, long lastNum) {
		this.faculdade = faculdade;
		this.lastNum = lastNum;
	}

	@Id
	@Column(name = "FACULDADE", unique = true, nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "LAST_NUM", nullable = false, precision = 10, scale = 0)
	public long getLastNum() {
		return this.lastNum;
	}

	public void setLastNum(long lastNum) {
		this.lastNum = lastNum;
	}

}
