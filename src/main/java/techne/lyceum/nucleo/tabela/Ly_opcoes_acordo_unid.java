/*
 * Maps LY_OPCOES_ACORDO_UNID rows, keyed by OPCAO_ACORDO and FACULDADE, through the inherited put
 * and typed get calls. The @IdClass Ly_opcoes_acordo_unidId must declare the same two properties
 * with matching types.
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

/** Entidade referente a tabela LY_OPCOES_ACORDO_UNID */
@Entity
@IdClass (Ly_opcoes_acordo_unidId.class)
@Table(name = "LY_OPCOES_ACORDO_UNID")
public class Ly_opcoes_acordo_unid extends Entidade implements Serializable {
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
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	// Builds a new key from both current values, using the key class's no-argument constructor and
	// setters. A key already returned is not affected by later changes to this entity.
	@Transient
	public Serializable getPK() {
		Ly_opcoes_acordo_unidId pk = new Ly_opcoes_acordo_unidId();
		pk.setOpcao_acordo(getOpcao_acordo());
		pk.setFaculdade(getFaculdade());
		return pk;
	}
}
