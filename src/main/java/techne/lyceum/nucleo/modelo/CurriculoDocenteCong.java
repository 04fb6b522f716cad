/*
 * Maps LY_CURRICULO_DOCENTE_CONG, whose rows are keyed by the six-column CurriculoDocenteCongId
 * (ALUNO, ORDEM, ANO, PERIODO, DISCIPLINA, NUM_FUNC). Each row shares that key with a
 * HistoricoDocenteCong through a one-to-one primary-key join. Unlike CurriculoDocente, TITULACAO
 * and OUTRA_FACULDADE are held here as plain text columns, not as entity references. Property
 * access applies, because the mapping annotations sit on the getters.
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
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CURRICULO_DOCENTE_CONG")
public class CurriculoDocenteCong implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private CurriculoDocenteCongId id;
	private HistoricoDocenteCong historicoDocenteCong;
	private String tipo;
	private Date dtini;
	private Date dtfim;
	private String grandeArea;
	private String area;
	private String titulacao;
	private String outraFaculdade;
	private String sitDoc;

	public CurriculoDocenteCong() {
	}

	/**
	 * Neither constructor assigns id, so callers set it with setId before persisting; this one
	 * fills the NOT NULL columns (tipo, dtini, grandeArea, titulacao, outraFaculdade) and leaves
	 * dtfim, area and sitDoc null.
	 */
	public CurriculoDocenteCong(
			HistoricoDocenteCong historicoDocenteCong, String tipo,
			Date dtini, String grandeArea, String titulacao,
			String outraFaculdade) {
		this.historicoDocenteCong = historicoDocenteCong;
		this.tipo = tipo;
		this.dtini = dtini;
		this.grandeArea = grandeArea;
		this.titulacao = titulacao;
		this.outraFaculdade = outraFaculdade;
	}

	public CurriculoDocenteCong(
			HistoricoDocenteCong historicoDocenteCong, String tipo,
			Date dtini, Date dtfim, String grandeArea, String area,
			String titulacao, String outraFaculdade, String sitDoc) {
		this.historicoDocenteCong = historicoDocenteCong;
		this.tipo = tipo;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.grandeArea = grandeArea;
		this.area = area;
		this.titulacao = titulacao;
		this.outraFaculdade = outraFaculdade;
		this.sitDoc = sitDoc;
	}

	/**
	 * All six key columns are NOT NULL; ALUNO and DISCIPLINA are text of up to 20 characters,
	 * while ORDEM, ANO, PERIODO and NUM_FUNC are numeric with precisions 3, 4, 2 and 15.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)) })
	public CurriculoDocenteCongId getId() {
		return this.id;
	}

	public void setId(CurriculoDocenteCongId id) {
		this.id = id;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public HistoricoDocenteCong getHistoricoDocenteCong() {
		return this.historicoDocenteCong;
	}

	public void setHistoricoDocenteCong(
			HistoricoDocenteCong historicoDocenteCong) {
		this.historicoDocenteCong = historicoDocenteCong;
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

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

	/**
	 * GRANDE_AREA is required here and capped at 20 characters, whereas CurriculoDocente allows 40
	 * characters and accepts null.
	 */
	@Column(name = "GRANDE_AREA", nullable = false, length = 20)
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

	/**
	 * TITULACAO and OUTRA_FACULDADE are both required text values of up to 20 characters, copied
	 * into the row rather than linked to other entities.
	 */
	@Column(name = "TITULACAO", nullable = false, length = 20)
	public String getTitulacao() {
		return this.titulacao;
	}

	public void setTitulacao(String titulacao) {
		this.titulacao = titulacao;
	}

	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	public String getOutraFaculdade() {
		return this.outraFaculdade;
	}

	public void setOutraFaculdade(String outraFaculdade) {
		this.outraFaculdade = outraFaculdade;
	}

	@Column(name = "SIT_DOC", length = 20)
	public String getSitDoc() {
		return this.sitDoc;
	}

	public void setSitDoc(String sitDoc) {
		this.sitDoc = sitDoc;
	}

}
