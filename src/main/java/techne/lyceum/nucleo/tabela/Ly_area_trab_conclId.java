/*
 * Plain serializable holder for a chave and aluno pair, with the same column mappings and limits
 * as Ly_area_trab_concl, filled through the two-argument constructor or the setters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_area_trab_conclId implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long chave;
	private String aluno;

	/* Construtor com todos os valores */
	public Ly_area_trab_conclId(Long chave, String aluno)	{
		this.chave = chave;
		this.aluno = aluno;
	}

	/* Construtor padrão */
	public Ly_area_trab_conclId() { }

	@Column(name="CHAVE", nullable=false, precision=10)
    @Digits(integer=10, fraction=0)
	public Long getChave() {
		return chave;
	}
	public void setChave(final Long chave) {
		this.chave = chave;
	}

	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}
	public void setAluno(final String aluno) {
		this.aluno = aluno;
	}

}
