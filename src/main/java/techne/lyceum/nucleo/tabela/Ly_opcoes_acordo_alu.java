/*
 * Maps LY_OPCOES_ACORDO_ALU rows, each identified by the pair OPCAO_ACORDO and GRUPO, with values
 * kept through the inherited put and typed get calls. @IdClass names Ly_opcoes_acordo_aluId as the
 * composite key, whose properties must match these two @Id getters in name and type. getPK copies
 * the current pair into a key object.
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

/** Entidade referente a tabela LY_OPCOES_ACORDO_ALU */
@Entity
@IdClass (Ly_opcoes_acordo_aluId.class)
@Table(name = "LY_OPCOES_ACORDO_ALU")
public class Ly_opcoes_acordo_alu extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_acordo() {
		return super.getLong("opcao_acordo");
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		super.put("opcao_acordo", opcao_acordo);
	}

	@Id
	@Column(name = "GRUPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}

	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	// Builds a fresh key object on each call, so a key already returned does not change if this
	// entity's values change later. Comparing keys relies on the key class's equals.
	@Transient
	public Serializable getPK() {
		Ly_opcoes_acordo_aluId pk = new Ly_opcoes_acordo_aluId();
		pk.setOpcao_acordo(getOpcao_acordo());
		pk.setGrupo(getGrupo());
		return pk;
	}
}
