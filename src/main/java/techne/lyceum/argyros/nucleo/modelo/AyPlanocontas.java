/*
 * Maps the key, description and entry flag of AY_PLANOCONTAS; the composite key class
 * AyPlanocontasId supplies the ORC_ANO and CONTA columns through @EmbeddedId.
 */
package techne.lyceum.argyros.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An account of a year's chart (AY_PLANOCONTAS) as the HQL of the postable accounts names it: its key, description
 * and whether it takes entries. The rows are written through the tabela entity Ay_planocontas.
 */
@Entity
@Table(name = "AY_PLANOCONTAS")
public class AyPlanocontas implements Serializable {

	private static final long serialVersionUID = 1L;
	private AyPlanocontasId id;
	private String descr;
	private String escritura;

	public AyPlanocontas() {
	}

	/**
	 * An account is identified by year and account number together, so the same account number in
	 * two years gives two distinct rows.
	 */
	@EmbeddedId
	public AyPlanocontasId getId() {
		return this.id;
	}

	public void setId(AyPlanocontasId id) {
		this.id = id;
	}

	@Column(name = "DESCR", length = 200)
	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	/**
	 * Required and one character wide; descr above is optional and holds up to 200 characters.
	 */
	@Column(name = "ESCRITURA", nullable = false, length = 1)
	public String getEscritura() {
		return this.escritura;
	}

	public void setEscritura(String escritura) {
		this.escritura = escritura;
	}
}
