/*
 * Maps LY_CURRICULO_DOCENTE, with each row identified by the composite CurriculoDocenteId
 * (NUM_FUNC plus CHAVE). Each row is tied to an Instituicao through the OUTRA_FACULDADE column and
 * optionally to a Titulacao. Start and end dates are stored as timestamps, and the remaining text
 * columns hold TIPO, area and SIT_DOC values with fixed maximum lengths. As in the other entities
 * here, the mapping sits on the getters, so state flows through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CURRICULO_DOCENTE")
public class CurriculoDocente implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private CurriculoDocenteId id;
	private Instituicao instituicao;
	private Titulacao titulacao;
	private String tipo;
	private Date dtini;
	private Date dtfim;
	private String grandeArea;
	private String area;
	private String sitDoc;

	public CurriculoDocente() {
	}

	/**
	 * Sets only what the table requires: id, instituicao, tipo and dtini; titulacao, dtfim and the
	 * area fields remain null.
	 */
	public CurriculoDocente(CurriculoDocenteId id, Instituicao instituicao,
			String tipo, Date dtini) {
		this.id = id;
		this.instituicao = instituicao;
		this.tipo = tipo;
		this.dtini = dtini;
	}

	public CurriculoDocente(CurriculoDocenteId id, Instituicao instituicao,
			Titulacao titulacao, String tipo, Date dtini, Date dtfim,
			String grandeArea, String area, String sitDoc) {
		this.id = id;
		this.instituicao = instituicao;
		this.titulacao = titulacao;
		this.tipo = tipo;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.grandeArea = grandeArea;
		this.area = area;
		this.sitDoc = sitDoc;
	}

	/**
	 * The overrides restate the two key columns of CurriculoDocenteId for this table; the embedded
	 * object's equals and hashCode decide identity inside the persistence context.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)) })
	public CurriculoDocenteId getId() {
		return this.id;
	}

	public void setId(CurriculoDocenteId id) {
		this.id = id;
	}

	/**
	 * OUTRA_FACULDADE is declared NOT NULL, so a null Instituicao is rejected when the row is
	 * inserted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE", nullable = false)
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * Optional, unlike instituicao: TITULACAO has no nullable=false, so a null reference is stored
	 * as NULL.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TITULACAO")
	public Titulacao getTitulacao() {
		return this.titulacao;
	}

	public void setTitulacao(Titulacao titulacao) {
		this.titulacao = titulacao;
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date; dtini is required, while dtfim below
	 * may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Column(name = "GRANDE_AREA", length = 40)
	public String getGrandeArea() {
		return this.grandeArea;
	}

	public void setGrandeArea(String grandeArea) {
		this.grandeArea = grandeArea;
	}

	@Column(name = "AREA", length = 100)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "SIT_DOC", length = 20)
	public String getSitDoc() {
		return this.sitDoc;
	}

	public void setSitDoc(String sitDoc) {
		this.sitDoc = sitDoc;
	}

}
