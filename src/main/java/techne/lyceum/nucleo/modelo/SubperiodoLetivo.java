/*
 * Maps a subperiod row of ly_subperiodo_letivo to an entity. Its embedded key is (ANO, PERIODO,
 * SUBPERIODO). A read-only lazy link to the parent PeriodoLetivo reuses the key's ANO and PERIODO
 * columns. It also holds an optional description, start and end timestamps, and a count of school
 * days.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Subperiodo de um periodo letivo (LY_SUBPERIODO_LETIVO). */
@Entity
@Table(name = "ly_subperiodo_letivo")
public class SubperiodoLetivo implements Serializable {

	private static final long serialVersionUID = 1L;
	private SubperiodoLetivoId id;
	private PeriodoLetivo periodoLetivo;
	private String descricao;
	private Date dtInicio;
	private Date dtFim;
	private Short diasLetivos;

	public SubperiodoLetivo() {
	}

	/**
	 * The overrides bind the embedded key's ano, periodo and subperiodo to their columns. Those
	 * columns are written only through this key.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "subperiodo", column = @Column(name = "SUBPERIODO", nullable = false, precision = 2, scale = 0)) })
	public SubperiodoLetivoId getId() {
		return this.id;
	}

	public void setId(SubperiodoLetivoId id) {
		this.id = id;
	}

	/**
	 * The join columns are marked insertable=false and updatable=false because ANO and PERIODO
	 * already belong to the key. Setting periodoLetivo does not change the stored parent: to move
	 * a subperiod, change its id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Both dates are nullable timestamps, so a subperiod can be saved without a range. Nothing
	 * here checks that DT_FIM is not before DT_INICIO.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO", length = 23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", length = 23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	/**
	 * Holds up to three digits (0–999) and may be null.
	 */
	@Column(name = "DIAS_LETIVOS", precision = 3, scale = 0)
	public Short getDiasLetivos() {
		return this.diasLetivos;
	}

	public void setDiasLetivos(Short diasLetivos) {
		this.diasLetivos = diasLetivos;
	}
}
