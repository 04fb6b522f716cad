/*
 * Maps LY_DEF_CONJ_ALUNO, a definition row keyed by a short code with an optional description, and
 * exposes three lazy collections of rows that point back to it. Each collection is mappedBy a
 * defConjAluno property on the child entity, so the foreign key is owned and written by the
 * children; adding to or removing from these sets alone changes nothing in the database.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DEF_CONJ_ALUNO")
public class DefConjAluno implements Serializable {

	private static final long serialVersionUID = 1L;
	private String conjAluno;
	private String descricao;
	/**
	 * Each set starts empty so a new instance returns a non-null collection from its getter,
	 * unless the full constructor or a setter later puts null in.
	 */
	private Set<AcordoAlunoOpcoes> acordoAlunoOpcoes = new HashSet<AcordoAlunoOpcoes>(0);
	private Set<OpcoesArrastoAlu> opcoesArrastoAlus = new HashSet<OpcoesArrastoAlu>(0);
	private Set<ConjuntoAlunos> conjuntoAlunos = new HashSet<ConjuntoAlunos>(0);

	public DefConjAluno() {
	}

	public DefConjAluno(String conjAluno) {
		this.conjAluno = conjAluno;
	}

	public DefConjAluno(String conjAluno, String descricao, Set<AcordoAlunoOpcoes> acordoAlunoOpcoes,
			Set<OpcoesArrastoAlu> opcoesArrastoAlus, Set<ConjuntoAlunos> conjuntoAlunos) {
		this.conjAluno = conjAluno;
		this.descricao = descricao;
		this.acordoAlunoOpcoes = acordoAlunoOpcoes;
		this.opcoesArrastoAlus = opcoesArrastoAlus;
		this.conjuntoAlunos = conjuntoAlunos;
	}

	@Id
	@Column(name = "CONJ_ALUNO", unique = true, nullable = false, length = 20)
	public String getConjAluno() {
		return this.conjAluno;
	}

	public void setConjAluno(String conjAluno) {
		this.conjAluno = conjAluno;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * With annotations on getters, the persistent property name comes from the accessor, so
	 * queries must use opcoesAcordoAlus and, further down, conjAlunos, not the field names.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "defConjAluno")
	public Set<AcordoAlunoOpcoes> getOpcoesAcordoAlus() {
		return this.acordoAlunoOpcoes;
	}

	public void setOpcoesAcordoAlus(Set<AcordoAlunoOpcoes> acordoAlunoOpcoes) {
		this.acordoAlunoOpcoes = acordoAlunoOpcoes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "defConjAluno")
	public Set<OpcoesArrastoAlu> getOpcoesArrastoAlus() {
		return this.opcoesArrastoAlus;
	}

	public void setOpcoesArrastoAlus(Set<OpcoesArrastoAlu> opcoesArrastoAlus) {
		this.opcoesArrastoAlus = opcoesArrastoAlus;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "defConjAluno")
	public Set<ConjuntoAlunos> getConjAlunos() {
		return this.conjuntoAlunos;
	}

	public void setConjAlunos(Set<ConjuntoAlunos> conjuntoAlunos) {
		this.conjuntoAlunos = conjuntoAlunos;
	}

}
