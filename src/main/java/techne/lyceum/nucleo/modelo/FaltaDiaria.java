/*
 * Stores one daily absence occurrence in LY_FALTAS_DIARIAS, identified by year, period, student,
 * staff number and date through FaltaDiariaId, with a required occurrence text of up to 15
 * characters. The docente link reuses the NUM_FUNC key column and is read-only, so the id's
 * numFunc, not setDocente, decides which Docente is stored.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FALTAS_DIARIAS")
public class FaltaDiaria implements Serializable {

	private static final long serialVersionUID = 1L;
	private FaltaDiariaId id;
	private Docente docente;
	private String ocorrencia;

	public FaltaDiaria() {
	}

	public FaltaDiaria(FaltaDiariaId id, Docente docente, String ocorrencia) {
		this.id = id;
		this.docente = docente;
		this.ocorrencia = ocorrencia;
	}

	/**
	 * These overrides set the key's column details as embedded in this entity and take precedence
	 * over the annotations on FaltaDiariaId's own getters.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(
					name = "periodo",
					column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(
					name = "numFunc",
					column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)) })
	public FaltaDiariaId getId() {
		return this.id;
	}

	public void setId(FaltaDiariaId id) {
		this.id = id;
	}

	/**
	 * With no referencedColumnName, NUM_FUNC joins to Docente's primary key; the Docente is loaded
	 * only when first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@Column(name = "OCORRENCIA", nullable = false, length = 15)
	public String getOcorrencia() {
		return this.ocorrencia;
	}

	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

}
