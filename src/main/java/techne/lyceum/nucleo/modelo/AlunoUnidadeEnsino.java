/*
 * Maps a LY_ALUNO_UNIDADE_ENSINO row with a single numeric id that links an Aluno, a PeriodoLetivo
 * and a UnidadeEnsino with an ordem value. Unlike the composite-key entities, its join columns are
 * writable. The referenced entities themselves supply ALUNO, ANO, PERIODO and UNIDADE_ENS on
 * insert and update.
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
@Table(name = "LY_ALUNO_UNIDADE_ENSINO")
public class AlunoUnidadeEnsino implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idAlunoUnidadeEnsino;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private UnidadeEnsino unidadeEnsino;
	private short ordem;

	public AlunoUnidadeEnsino() {
	}

	/**
	 * Takes every property, since each mapped column is declared nullable=false.
	 */
	public AlunoUnidadeEnsino(long idAlunoUnidadeEnsino, Aluno aluno,
			PeriodoLetivo periodoLetivo, UnidadeEnsino unidadeEnsino,
			short ordem) {
		this.idAlunoUnidadeEnsino = idAlunoUnidadeEnsino;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.unidadeEnsino = unidadeEnsino;
		this.ordem = ordem;
	}

	/**
	 * No generation strategy is declared, so the id must be assigned before persisting. Precision
	 * 10 allows up to 9999999999, beyond int's 2147483647, which is why the field is a long.
	 */
	@Id
	@Column(name = "ID_ALUNO_UNIDADE_ENSINO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdAlunoUnidadeEnsino() {
		return this.idAlunoUnidadeEnsino;
	}

	public void setIdAlunoUnidadeEnsino(long idAlunoUnidadeEnsino) {
		this.idAlunoUnidadeEnsino = idAlunoUnidadeEnsino;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * ANO and PERIODO are both read from the PeriodoLetivo's key, so a null reference leaves both
	 * NOT NULL columns without a value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS", nullable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * Precision 3 caps ordem at 999, within a short.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

}
