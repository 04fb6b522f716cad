/*
 * Maps LY_GRUPO_CURSO, a course group keyed by a code of up to 20 characters. It has two separate
 * links to Curso: an optional many-to-one through CURSO_GLOBAL, and a lazy inverse set of the
 * courses whose grupoCurso property points here. The two are independent, so the single course
 * need not belong to the set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Grupos de Cursos
 */
@Entity
@Table(name = "LY_GRUPO_CURSO")
public class GrupoCurso implements Serializable {

	private static final long serialVersionUID = 1L;

	private String grupoCurso;
	/**
	 * Owning side of the CURSO_GLOBAL foreign key; it is null when the group has no such course,
	 * since the join column allows nulls.
	 */
	private Curso curso;
	private String descricao;
	/**
	 * Nullable one-character flag; this class gives it no meaning beyond storage.
	 */
	private Character sobrepor;
	private Set<Curso> cursos = new HashSet<Curso>(0);

	public GrupoCurso() {
	}

	/**
	 * Sets only the two required columns; curso and sobrepor stay null and cursos stays empty.
	 */
	public GrupoCurso(String grupoCurso, String descricao) {
		this.grupoCurso = grupoCurso;
		this.descricao = descricao;
	}

	public GrupoCurso(String grupoCurso, Curso curso, String descricao,
			Character sobrepor, Set<Curso> cursos) {
		this.grupoCurso = grupoCurso;
		this.curso = curso;
		this.descricao = descricao;
		this.sobrepor = sobrepor;
		this.cursos = cursos;
	}

	@Id
	@Column(name = "GRUPO_CURSO", unique = true, nullable = false, length = 20)
	public String getGrupoCurso() {
		return this.grupoCurso;
	}

	public void setGrupoCurso(String grupoCurso) {
		this.grupoCurso = grupoCurso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO_GLOBAL")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "SOBREPOR", length = 1)
	public Character getSobrepor() {
		return this.sobrepor;
	}

	public void setSobrepor(Character sobrepor) {
		this.sobrepor = sobrepor;
	}

	/**
	 * Written through Curso's grupoCurso property, not through this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoCurso")
	public Set<Curso> getCursos() {
		return this.cursos;
	}

	public void setCursos(Set<Curso> cursos) {
		this.cursos = cursos;
	}

}
