/*
 * Maps LY_IMAGEM rows, each identified by an ImagemId made of the four columns that also name a
 * Turma plus an IMAGEM number, so one turma can own several rows told apart by that number. The
 * Turma association reads those four key columns without writing them. Two lazily loaded inverse
 * sets list the ListaFrequencia and CompImagem rows that point at this one through their imagem
 * property. DT_GERACAO is a required column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_IMAGEM")
public class Imagem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * DISCIPLINA, TURMA, ANO and SEMESTRE here must match the Turma passed in, because only the
	 * key writes those columns.
	 */
	private ImagemId id;
	private Turma turma;
	private Date dtGeracao;
	/**
	 * Both sets start empty so the shorter constructors give non-null collections; the
	 * five-argument constructor keeps the sets it is given.
	 */
	private Set<ListaFrequencia> listaFrequencias = new HashSet<ListaFrequencia>(0);
	private Set<CompImagem> compImagems = new HashSet<CompImagem>(0);

	public Imagem() {
	}

	public Imagem(ImagemId id, Turma turma, Date dtGeracao) {
		this.id = id;
		this.turma = turma;
		this.dtGeracao = dtGeracao;
	}

	public Imagem(ImagemId id, Turma turma, Date dtGeracao,
			Set<ListaFrequencia> listaFrequencias, Set<CompImagem> compImagems) {
		this.id = id;
		this.turma = turma;
		this.dtGeracao = dtGeracao;
		this.listaFrequencias = listaFrequencias;
		this.compImagems = compImagems;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "imagem", column = @Column(name = "IMAGEM", nullable = false, precision = 10, scale = 0)) })
	public ImagemId getId() {
		return this.id;
	}

	public void setId(ImagemId id) {
		this.id = id;
	}

	/**
	 * With insertable and updatable false, setTurma never changes the stored key columns; pointing
	 * the row at another turma means changing the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * Non-null column, so a row cannot be saved without a generation date; it is stored as a full
	 * timestamp.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_GERACAO", nullable = false, length = 23)
	public Date getDtGeracao() {
		return this.dtGeracao;
	}

	public void setDtGeracao(Date dtGeracao) {
		this.dtGeracao = dtGeracao;
	}

	/**
	 * Inverse side owned by ListaFrequencia.imagem; only changes made on the owning side are
	 * written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "imagem")
	public Set<ListaFrequencia> getListaFrequencias() {
		return this.listaFrequencias;
	}

	public void setListaFrequencias(Set<ListaFrequencia> listaFrequencias) {
		this.listaFrequencias = listaFrequencias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "imagem")
	public Set<CompImagem> getCompImagems() {
		return this.compImagems;
	}

	public void setCompImagems(Set<CompImagem> compImagems) {
		this.compImagems = compImagems;
	}

}
