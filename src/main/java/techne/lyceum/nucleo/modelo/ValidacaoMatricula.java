/*
 * Entity for LY_VALIDACAO_MATRICULA, with one row per validacao code and optional descricao and
 * mensagemErro texts. It exposes the ValidMatrCurso rows that reference it as a lazily loaded set.
 * That set is the inverse side (mappedBy), so adding or removing entries here is not written; the
 * link is decided by each ValidMatrCurso id.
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
@Table(name = "LY_VALIDACAO_MATRICULA")
public class ValidacaoMatricula implements Serializable {

	private static final long serialVersionUID = 1L;
	private String validacao;
	private String descricao;
	private String mensagemErro;
	/**
	 * Starts empty, so a newly built object never returns null here. ValidMatrCurso does not
	 * override equals, so the set compares its entries by identity.
	 */
	private Set<ValidMatrCurso> validMatrCursos = new HashSet<ValidMatrCurso>(0);

	public ValidacaoMatricula() {
	}

	public ValidacaoMatricula(String validacao) {
		this.validacao = validacao;
	}

	/**
	 * Stores the given set itself, so a null argument makes getValidMatrCursos return null.
	 */
	public ValidacaoMatricula(
		String validacao, String descricao,
			String mensagemErro,
			Set<ValidMatrCurso> validMatrCursos) {
		this.validacao = validacao;
		this.descricao = descricao;
		this.mensagemErro = mensagemErro;
		this.validMatrCursos = validMatrCursos;
	}

	/**
	 * validacao is the primary key, and no generator is declared, so the caller assigns it before
	 * persisting.
	 */
	@Id
	@Column(name = "VALIDACAO", unique = true, nullable = false, length = 20)
	public String getValidacao() {
		return this.validacao;
	}

	public void setValidacao(String validacao) {
		this.validacao = validacao;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "MENSAGEM_ERRO", length = 100)
	public String getMensagemErro() {
		return this.mensagemErro;
	}

	public void setMensagemErro(String mensagemErro) {
		this.mensagemErro = mensagemErro;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "validacaoMatricula")
	public Set<ValidMatrCurso> getValidMatrCursos() {
		return this.validMatrCursos;
	}

	public void setValidMatrCursos(Set<ValidMatrCurso> validMatrCursos) {
		this.validMatrCursos = validMatrCursos;
	}

}
