/*
 * Maps LY_AGENDA_ALUNO, pairing an AGENDA number with an ALUNO code. Both columns together form
 * the composite key through Ly_agenda_alunoId, and values are kept in the inherited Entidade store
 * under lowercase keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_agenda_alunoId.class)
@Table(name = "LY_AGENDA_ALUNO")
public class Ly_agenda_aluno extends  Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	
	
	@Id
	@Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getAgenda() {
		return super.getLong("agenda");
	}

	public void setAgenda(Long agenda) {
		super.put("agenda", agenda);
	}
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// Builds a fresh key from the current values on each call, so the caller's key does not
		// follow later setter calls on this entity.
		Ly_agenda_alunoId pk = new Ly_agenda_alunoId();
		pk.setAgenda(getAgenda());
		pk.setAluno(getAluno());
		return pk;
	}

}
