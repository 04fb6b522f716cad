/*
 * Maps one row of LY_PUBLICACAO_TURMA to an entity. Its key is an identity value that the database
 * generates. It links lazily to the target Turma through four join columns, and to the publishing
 * Docente through NUM_FUNC. Neither link is marked non-null, so a row can hold either one, both or
 * none.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Publicacao (arquivo/noticia) dirigida a uma turma. */
@Entity
@Table(name = "LY_PUBLICACAO_TURMA")
public class PublicacaoTurma implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long publicacao;
	private Turma turma;
	private Docente docente;

	public PublicacaoTurma() {
	}

	/**
	 * The key is null until the insert runs and the database generates the value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PUBLICACAO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPublicacao() {
		return this.publicacao;
	}

	public void setPublicacao(Long publicacao) {
		this.publicacao = publicacao;
	}

	/**
	 * The four join columns reference the composite key columns of Turma, so a class is matched
	 * only when DISCIPLINA, TURMA, ANO and SEMESTRE all agree. If any of the four is null, the
	 * link does not resolve.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA"),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA"),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO"),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE") })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * NUM_FUNC is nullable here. A publication aimed at a class can therefore carry no Docente.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}
}
