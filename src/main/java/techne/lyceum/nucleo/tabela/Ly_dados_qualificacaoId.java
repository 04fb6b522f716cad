/*
 * Carries the two-part key of Ly_dados_qualificacao, with fields named and typed like the entity's
 * @Id getters. equals and hashCode are written out by hand instead of with Objects, but they
 * compare null-safely: two keys match when aluno and qualificacao are each equal, or both null.
 * hashCode uses the same two fields, so equal keys hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_dados_qualificacaoId implements Serializable{

	private static final long serialVersionUID = 1L;

	//attributes START
	private String aluno;
	private Short qualificacao;
	//attributes END

	public Ly_dados_qualificacaoId(
			String aluno, 
			Short qualificacao) {
		this.aluno=aluno;
		this.qualificacao=qualificacao;
	}

	public Ly_dados_qualificacaoId() {
	}

	//columns START
	
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno=aluno;
	}

	@Column(name = "QUALIFICACAO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getQualificacao() {
		return qualificacao;
	}
	public void setQualificacao(Short qualificacao) {
		this.qualificacao=qualificacao;
	}

	//columns END

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Ly_dados_qualificacaoId)) return false;
		Ly_dados_qualificacaoId other = (Ly_dados_qualificacaoId) o;
		return (aluno == null ? other.getAluno() == null : aluno.equals(other.getAluno()))
				&& (qualificacao == null ? other.getQualificacao() == null : qualificacao.equals(other.getQualificacao()));
	}

	@Override
	public int hashCode() {
		// Nulls hash as 0, so aluno null and qualificacao 5 give 31 * 0 + 5 = 5; for large String
		// hashes, 31 * h wraps around silently, as Java int arithmetic does.
		return 31 * (aluno == null ? 0 : aluno.hashCode()) + (qualificacao == null ? 0 : qualificacao.hashCode());
	}
}
