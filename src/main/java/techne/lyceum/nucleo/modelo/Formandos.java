/*
 * Maps LY_FORMANDOS to an entity whose key is an embedded FormandosId stored in the ALUNO and
 * CURSO columns. It has a lazy link to a PeriodoLetivo over two columns and a few scalar fields.
 * As in the other entities here, annotations sit on the getters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Classe de dados para a tabela LY_FORMANDOS
 * 
 */
@Entity
@Table(name = "LY_FORMANDOS")
public class Formandos implements Serializable {

	private static final long serialVersionUID = 1L;

	private FormandosId id;

	/**
	 * This link is stored in ANO_MATR and SEM_MATR. It is separate from the ano and sem fields
	 * below, which map to ANO and SEM.
	 */
	private PeriodoLetivo periodoLetivo;

	private String faculdade;

	/**
	 * Precision 7 with scale 4 allows up to three integer digits, for example 999.9999.
	 */
	private BigDecimal media;

	private Short ano;

	/**
	 * A primitive byte, because SEM is NOT NULL, whereas ano and anoTerm use Short because their
	 * columns are nullable.
	 */
	private byte sem;

	private Short anoTerm;

	public Formandos() {
	}

	/**
	 * Sets the key plus the two NOT NULL columns. The link, media, ano and anoTerm stay null.
	 */
	public Formandos(FormandosId id, String faculdade, byte sem) {
		this.id = id;
		this.faculdade = faculdade;
		this.sem = sem;
	}

	public Formandos(FormandosId id, PeriodoLetivo periodoLetivo, String faculdade, BigDecimal media, Short ano,
			byte sem, Short anoTerm) {
		this.id = id;
		this.periodoLetivo = periodoLetivo;
		this.faculdade = faculdade;
		this.media = media;
		this.ano = ano;
		this.sem = sem;
		this.anoTerm = anoTerm;
	}

	/**
	 * The overrides refer to FormandosId properties by the names aluno and curso. Renaming those
	 * properties also requires changing the names here.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)) })
	public FormandosId getId() {
		return this.id;
	}

	public void setId(FormandosId id) {
		this.id = id;
	}

	/**
	 * Both join columns together identify one PeriodoLetivo through its ANO and PERIODO columns.
	 * No nullable flag is set, so the link is optional and the getter may return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ANO_MATR", referencedColumnName = "ANO"),
			@JoinColumn(name = "SEM_MATR", referencedColumnName = "PERIODO") })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "MEDIA", precision = 7, scale = 4)
	public BigDecimal getMedia() {
		return this.media;
	}

	public void setMedia(BigDecimal media) {
		this.media = media;
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEM", nullable = false, precision = 2, scale = 0)
	public byte getSem() {
		return this.sem;
	}

	public void setSem(byte sem) {
		this.sem = sem;
	}

	@Column(name = "ANO_TERM", precision = 4, scale = 0)
	public Short getAnoTerm() {
		return this.anoTerm;
	}

	public void setAnoTerm(Short anoTerm) {
		this.anoTerm = anoTerm;
	}

}
