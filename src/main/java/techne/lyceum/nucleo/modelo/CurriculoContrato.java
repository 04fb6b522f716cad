/*
 * Maps one row of LY_CURRICULO_CONTRATO as a JPA entity that links a Contrato to a Serie under a
 * numeric key, with an optional UNIDADE_FISICA code and a one-character PROUNI value. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through these
 * getter and setter pairs rather than through the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CURRICULO_CONTRATO")
public class CurriculoContrato implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long chave;
	private Contrato contrato;
	private Serie serie;
	private String unidadeFisica;
	private Character prouni;

	public CurriculoContrato() {
	}

	/**
	 * Fills only the columns declared non-null; unidadeFisica and prouni stay null.
	 */
	public CurriculoContrato(long chave, Contrato contrato, Serie serie) {
		this.chave = chave;
		this.contrato = contrato;
		this.serie = serie;
	}

	public CurriculoContrato(long chave, Contrato contrato, Serie serie,
			String unidadeFisica, Character prouni) {
		this.chave = chave;
		this.contrato = contrato;
		this.serie = serie;
		this.unidadeFisica = unidadeFisica;
		this.prouni = prouni;
	}

	@Id
	
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONTRATO", nullable = false)
	public Contrato getContrato() {
		return this.contrato;
	}

	public void setContrato(Contrato contrato) {
		this.contrato = contrato;
	}

	/**
	 * Serie is matched on four columns together (CURSO, TURNO, CURRICULO, SERIE), so all four must
	 * point at one existing Serie; with LAZY fetch the reference may be a proxy that loads only
	 * when first used inside an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
		@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false), 
		@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false), 
		@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false), 
		@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "PROUNI", length = 1)
	public Character getProuni() {
		return this.prouni;
	}

	public void setProuni(Character prouni) {
		this.prouni = prouni;
	}

}
