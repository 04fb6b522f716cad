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

	/**
	 * JPA creates the key through this constructor.
	 */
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
}
