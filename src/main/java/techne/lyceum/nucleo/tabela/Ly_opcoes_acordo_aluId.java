/*
 * Composite key for LY_OPCOES_ACORDO_ALU that holds OPCAO_ACORDO and GRUPO in plain fields. The
 * public no-argument constructor serves JPA and the setter-based construction in getPK. equals and
 * hashCode over the same two fields let instances work as lookup keys and as keys in hash maps.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_opcoes_acordo_aluId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public Ly_opcoes_acordo_aluId(Long opcao_acordo, String grupo) {
		this.opcao_acordo = opcao_acordo;
		this.grupo = grupo;
	}

	public Ly_opcoes_acordo_aluId() {
	}
	
	private Long opcao_acordo;

	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_acordo() {
		return this.opcao_acordo;
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		this.opcao_acordo = opcao_acordo;
	}

	private String grupo;

	@Column(name = "GRUPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	/**
	 * Two keys are equal only when both fields match, and Objects.equals treats null as equal to
	 * null. hashCode combines the same two fields, so equal keys always hash alike.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opcoes_acordo_aluId)) {
			return false;
		}
		Ly_opcoes_acordo_aluId castOther = (Ly_opcoes_acordo_aluId) other;
		return Objects.equals(opcao_acordo, castOther.opcao_acordo)
				&& Objects.equals(grupo, castOther.grupo);
	}

	@Override
	public int hashCode() {
		return Objects.hash(opcao_acordo, grupo);
	}
}
