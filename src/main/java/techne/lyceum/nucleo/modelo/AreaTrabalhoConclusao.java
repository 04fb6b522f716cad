/*
 * A JPA entity that links one student to one research-area text, with a database-generated
 * surrogate key. The relation to Aluno is the owning side, so the ALUNO column is written from the
 * aluno property, and one student may have many rows.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Area de pesquisa do trabalho de conclusao do aluno (LY_AREA_TRAB_CONCL). */
@Entity
@Table(name = "LY_AREA_TRAB_CONCL")
public class AreaTrabalhoConclusao implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long chave;
	private Aluno aluno;
	private String areaTrab;

	public AreaTrabalhoConclusao() {
	}

	/**
	 * Leaves chave null. The database assigns it on insert through the identity column, and only
	 * after that is it available here.
	 */
	public AreaTrabalhoConclusao(Aluno aluno, String areaTrab) {
		this.aluno = aluno;
		this.areaTrab = areaTrab;
	}

	/**
	 * An identity column, so the value exists only once the row is inserted, and setting chave by
	 * hand for a new entity is not how keys arise.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getChave() {
		return this.chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	/**
	 * A required, lazy many-to-one, so a row cannot be saved without an Aluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * Required, at most 40 characters.
	 */
	@Column(name = "AREA_TRAB", nullable = false, length = 40)
	public String getAreaTrab() {
		return this.areaTrab;
	}

	public void setAreaTrab(String areaTrab) {
		this.areaTrab = areaTrab;
	}
}
