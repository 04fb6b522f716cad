/*
 * Holds the two-part key, EMPRESA plus CHAVE, for LY_TELEFONES_EMPRESA. That entity uses it as its
 * @IdClass and builds it in getPK, and keys are compared by value through equals and hashCode.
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
public class Ly_telefones_empresaId implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String empresa;
	private Long chave;

	public Ly_telefones_empresaId(String empresa, Long chave)
	{
		this.empresa = empresa;
		this.chave = chave;
	}

	/**
	 * JPA needs this no-argument constructor to create the key; getPK also uses it and then fills
	 * both parts through the setters.
	 */
	public Ly_telefones_empresaId()
	{
	}

	@Column(name = "EMPRESA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmpresa()
	{
		return empresa;
	}

	public void setEmpresa(String empresa)
	{
		this.empresa = empresa;
	}
	
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getChave()
	{
		return chave;
	}

	public void setChave(Long chave)
	{
		this.chave = chave;
	}

	/**
	 * Objects.equals treats null parts as equal, so two keys with the same empresa and a null
	 * chave are equal. hashCode hashes the same two fields to stay consistent.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_telefones_empresaId)) {
			return false;
		}
		Ly_telefones_empresaId castOther = (Ly_telefones_empresaId) other;
		return Objects.equals(empresa, castOther.empresa)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		return Objects.hash(empresa, chave);
	}
}
