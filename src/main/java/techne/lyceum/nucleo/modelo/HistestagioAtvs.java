/*
 * Maps one row of LY_HISTESTAGIO_ATVS to a JPA entity that belongs to one Histestagio. Its
 * seven-part key repeats the parent's six key columns and adds CHAVE, so many rows can share one
 * parent and differ only in CHAVE. The six shared columns double as the join to the parent, and
 * this is the child side that Histestagio.getHistestagioAtvses names through mappedBy. DESCRICAO
 * and both timestamps are optional.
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

@Entity
@Table(name = "LY_HISTESTAGIO_ATVS")
public class HistestagioAtvs implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key; its first six parts must equal the parent's key for the row to sit under that
	 * parent, because the join reads the same columns.
	 */
	private HistestagioAtvsId id;
	/**
	 * Set the same parent here and add this object to the parent's set to keep both sides in step
	 * in memory; only the id determines what is stored.
	 */
	private Histestagio histestagio;
	private String descricao;
	private Date dtini;
	private Date dtfim;

	public HistestagioAtvs() {
	}

	/**
	 * Takes just the key and the parent, since every other column is nullable.
	 */
	public HistestagioAtvs(HistestagioAtvsId id, Histestagio histestagio) {
		this.id = id;
		this.histestagio = histestagio;
	}

	public HistestagioAtvs(HistestagioAtvsId id, Histestagio histestagio,
			String descricao, Date dtini, Date dtfim) {
		this.id = id;
		this.histestagio = histestagio;
		this.descricao = descricao;
		this.dtini = dtini;
		this.dtfim = dtfim;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public HistestagioAtvsId getId() {
		return this.id;
	}

	public void setId(HistestagioAtvsId id) {
		this.id = id;
	}

	/**
	 * Lazy many-to-one over all six parent key columns. Because insertable and updatable are
	 * false, the embedded id writes these columns, so reassigning histestagio without a matching
	 * id changes nothing in the table.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ESTAGIO_TRAB", referencedColumnName = "ESTAGIO_TRAB", nullable = false, insertable = false, updatable = false) })
	public Histestagio getHistestagio() {
		return this.histestagio;
	}

	public void setHistestagio(Histestagio histestagio) {
		this.histestagio = histestagio;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Optional here, unlike the parent's DTINI, which is non-null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", length = 23)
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

}
