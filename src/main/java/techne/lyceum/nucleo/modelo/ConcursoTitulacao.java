/*
 * Maps LY_CONCURSO_TITULACAO, a lookup row keyed by its own titulacao code with a required
 * descricao of up to 500 characters. It exposes the ConcursoDocTitulacoes rows that point at it
 * through a lazily loaded inverse collection.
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

/**
 * Classe geral dos tipos de Titulação do aluno.
 */
@Entity
@Table(name = "LY_CONCURSO_TITULACAO")
public class ConcursoTitulacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String titulacao;
	private String descricao;
	/**
	 * Starts as an empty set, so an instance built with the no-argument or two-argument
	 * constructor never returns null from the getter. The three-argument constructor and the
	 * setter replace it with whatever set they are given.
	 */
	private Set<ConcursoDocTitulacoes> concursoDocTitulacoeses = new HashSet<ConcursoDocTitulacoes>(0);

	public ConcursoTitulacao() {
	}

	public ConcursoTitulacao(String titulacao, String descricao) {
		this.titulacao = titulacao;
		this.descricao = descricao;
	}

	public ConcursoTitulacao(String titulacao, String descricao, Set<ConcursoDocTitulacoes> concursoDocTitulacoeses) {
		this.titulacao = titulacao;
		this.descricao = descricao;
		this.concursoDocTitulacoeses = concursoDocTitulacoeses;
	}

	@Id
	@Column(name = "TITULACAO", unique = true, nullable = false, length = 20)
	public String getTitulacao() {
		return this.titulacao;
	}

	public void setTitulacao(String titulacao) {
		this.titulacao = titulacao;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 500)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side: the link is owned by the concursoTitulacao property of ConcursoDocTitulacoes.
	 * Adding to or removing from this set alone writes nothing, so set that property on each child
	 * instead. Marked lazy, so the provider may load the set on first access rather than with the
	 * row.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoTitulacao")
	public Set<ConcursoDocTitulacoes> getConcursoDocTitulacoeses() {
		return this.concursoDocTitulacoeses;
	}

	public void setConcursoDocTitulacoeses(Set<ConcursoDocTitulacoes> concursoDocTitulacoeses) {
		this.concursoDocTitulacoeses = concursoDocTitulacoeses;
	}

}
