/*
 * Composite key class for Ly_opcoes_arrasto_alu, holding opcao_arrasto and grupo in plain fields.
 * Equality and hashing both use the two fields, so a key built by getPK matches any other key with
 * the same pair.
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
public class Ly_opcoes_arrasto_aluId implements Serializable {

	
	public Ly_opcoes_arrasto_aluId(Long opcao_arrasto,String grupo){
		super();
		this.opcao_arrasto = opcao_arrasto;
		this.grupo = grupo;
	}
	
	
	private static final long serialVersionUID = 1L;

	private Long opcao_arrasto;
	private String grupo;

    
	/**
	 * JPA needs this public no-argument constructor; getPK also uses it and then fills both fields
	 * through the setters.
	 */
	public Ly_opcoes_arrasto_aluId() {
		super();
	}
    @Column(name = "OPCAO_ARRASTO", nullable = false,  precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_arrasto() {
		return this.opcao_arrasto;
	}

	public void setOpcao_arrasto(Long opcao_arrasto) {
		this.opcao_arrasto = opcao_arrasto;
	}

    @Column(name = "GRUPO", nullable = false,  length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opcoes_arrasto_aluId)) {
			return false;
		}
		Ly_opcoes_arrasto_aluId castOther = (Ly_opcoes_arrasto_aluId) other;
		// Two nulls compare equal here, so keys with both fields unset are equal.
		return Objects.equals(opcao_arrasto, castOther.opcao_arrasto)
				&& Objects.equals(grupo, castOther.grupo);
	}

	@Override
	public int hashCode() {
		// Combines the field hashes as 31 * (31 + h(opcao_arrasto)) + h(grupo), with null counting
		// as 0; e.g. opcao_arrasto 5 and grupo null give 31 * 36 = 1116.
		return Objects.hash(opcao_arrasto, grupo);
	}
}
