/*
 * Maps one row of LY_GRUPO_HABILITACAO_DOC, which ties a Docente (by NUM_FUNC) to a grouping (by
 * AGRUPAMENTO). The row also holds a required one-character provisorio value, an optional limit
 * date, an optional one-character agrupamentoIngresso value and an update timestamp.
 * GrupoHabilitacaoDocId is the only path that writes the two key columns. The docente and
 * grupoHabilitacao associations read those same columns and are kept read-only.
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

/**
 * Agrupamentos de habilitações dos docentes
 */
@Entity
@Table(name = "LY_GRUPO_HABILITACAO_DOC")
public class GrupoHabilitacaoDoc implements Serializable {

	private static final long serialVersionUID = 1L;
	private GrupoHabilitacaoDocId id;
	private Docente docente;
	private GrupoHabilitacao grupoHabilitacao;
	private char provisorio;
	private Date dtLimite;
	/**
	 * A boxed Character, unlike provisorio, so null can stand for an empty AGRUPAMENTO_INGRESSO
	 * column.
	 */
	private Character agrupamentoIngresso;
	private Date stampAtualizacao;

	public GrupoHabilitacaoDoc() {
	}

	/**
	 * The shortest constructor still asks for provisorio because its column is not nullable. The
	 * limit date, agrupamentoIngresso and timestamp stay null.
	 */
	public GrupoHabilitacaoDoc(GrupoHabilitacaoDocId id, Docente docente, GrupoHabilitacao grupoHabilitacao, char provisorio) {
		this.id = id;
		this.docente = docente;
		this.grupoHabilitacao = grupoHabilitacao;
		this.provisorio = provisorio;
	}

	public GrupoHabilitacaoDoc(GrupoHabilitacaoDocId id, Docente docente, GrupoHabilitacao grupoHabilitacao,
			char provisorio, Date dtLimite, Character agrupamentoIngresso, Date stampAtualizacao) {
		this.id = id;
		this.docente = docente;
		this.grupoHabilitacao = grupoHabilitacao;
		this.provisorio = provisorio;
		this.dtLimite = dtLimite;
		this.agrupamentoIngresso = agrupamentoIngresso;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * The overrides make NUM_FUNC a 15-digit integer column with scale 0, which matches the long
	 * numFunc in the id class.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "agrupamento", column = @Column(name = "AGRUPAMENTO", nullable = false, length = 50)) })
	public GrupoHabilitacaoDocId getId() {
		return this.id;
	}

	public void setId(GrupoHabilitacaoDocId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * A read-only view of AGRUPAMENTO. To move the row to another grouping, change the id, because
	 * setting this reference alone writes nothing.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AGRUPAMENTO", nullable = false, insertable = false, updatable = false)
	public GrupoHabilitacao getGrupoHabilitacao() {
		return this.grupoHabilitacao;
	}

	public void setGrupoHabilitacao(GrupoHabilitacao grupoHabilitacao) {
		this.grupoHabilitacao = grupoHabilitacao;
	}

	@Column(name = "PROVISORIO", nullable = false, length = 1)
	public char getProvisorio() {
		return this.provisorio;
	}

	public void setProvisorio(char provisorio) {
		this.provisorio = provisorio;
	}

	/**
	 * TIMESTAMP keeps the time of day of the limit as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_LIMITE", length = 23)
	public Date getDtLimite() {
		return this.dtLimite;
	}

	public void setDtLimite(Date dtLimite) {
		this.dtLimite = dtLimite;
	}

	@Column(name = "AGRUPAMENTO_INGRESSO", length = 1)
	public Character getAgrupamentoIngresso() {
		return this.agrupamentoIngresso;
	}

	public void setAgrupamentoIngresso(Character agrupamentoIngresso) {
		this.agrupamentoIngresso = agrupamentoIngresso;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}
