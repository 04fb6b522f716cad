/*
 * Maps a disciplina's ementa row, keyed by the pair (ementa, disciplina), with an optional origin,
 * a validity window and file details. DISCIPLINA is written only through the embedded id, and the
 * disciplina association reads the same column, so the two must agree. ORIGEM is an ordinary
 * writable foreign key.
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

/** Ementa de disciplina (LY_EMENTA_DISCIP). */
@Entity
@Table(name = "LY_EMENTA_DISCIP")
public class Ementa implements Serializable {

	private static final long serialVersionUID = 1L;
	private EmentaId id;
	private Disciplina disciplina;
	private OrigemEmenta origemEmenta;
	private Date dtInicio;
	private Date dtFim;
	private Long tamanho;
	private String descricao;
	private String tipo;
	private String extensao;

	public Ementa() {
	}

	/**
	 * The override names must match EmentaId's properties. DISCIPLINA must also match the join
	 * column below so the shared column lines up.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ementa", column = @Column(name = "EMENTA", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
	public EmentaId getId() {
		return this.id;
	}

	public void setId(EmentaId id) {
		this.id = id;
	}

	/**
	 * Read-only view of DISCIPLINA. Setting a different Disciplina here changes nothing in the row
	 * until id.disciplina changes too.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Nullable and writable, and loaded lazily on first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ORIGEM")
	public OrigemEmenta getOrigemEmenta() {
		return this.origemEmenta;
	}

	public void setOrigemEmenta(OrigemEmenta origemEmenta) {
		this.origemEmenta = origemEmenta;
	}

	/**
	 * No ordering between dtInicio and dtFim is enforced in this class, and either may be null.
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
	 * Held alongside descricao, tipo and extensao as plain values. Nothing here derives one from
	 * another.
	 */
	@Column(name = "TAMANHO", precision = 15, scale = 0)
	public Long getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(Long tamanho) {
		this.tamanho = tamanho;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "TIPO", length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "EXTENSAO", length = 10)
	public String getExtensao() {
		return this.extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}
}
