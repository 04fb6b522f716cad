/*
 * Maps the LY_DADOS_HIST table as a JPA entity keyed only by ALUNO, so each aluno has at most one
 * row, with a required INFORMACAO text of up to 4000 characters and an optional OBS_ALUNO of up to
 * 3000; column values are kept in the inherited Entidade store rather than in fields of this
 * class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_DADOS_HIST")
public class Ly_dados_hist extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	// columns START
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		// Because @Id sits on this getter, JPA uses property access, so the provider reads and
		// writes every column through these accessors and the "aluno" key they share with the
		// store.
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "INFORMACAO", nullable = false, length = 4000)
	@NotNull
	@Size(max=4000, message="deve ter no máximo {max} caracteres")
	public String getInformacao() {
		return super.getString("informacao");
	}
	public void setInformacao(String informacao) {
		super.put("informacao", informacao);
	}

	@Column(name = "OBS_ALUNO", length = 3000)
	@Size(max=3000, message="deve ter no máximo {max} caracteres")
	public String getObs_aluno() {
		return super.getString("obs_aluno");
	}
	public void setObs_aluno(String obs_aluno) {
		super.put("obs_aluno", obs_aluno);
	}

	//columns END

	@Override
	@Transient
	public Serializable getPK() {
		return getAluno();
	}

}
