/*
 * Key class for Ly_parametros_servicos, holding SERVICO and PARAMETRO with the same column lengths
 * and validation rules as the entity's key getters. equals and hashCode combine both strings, so
 * keys with the same values are interchangeable in maps and lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_parametros_servicosId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String servico;
private String parametro;
	
	public Ly_parametros_servicosId(String servico, String parametro) {
		this.servico = servico;
this.parametro = parametro;
	}
	
	public Ly_parametros_servicosId() {
	}
	
	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return this.servico;
	}
	
	public void setServico(String servico) {
		this.servico = servico;
	}	
	
	@Column(name="PARAMETRO", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getParametro() {
		return this.parametro;
	}
	
	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_parametros_servicosId)) {
			return false;
		}
		Ly_parametros_servicosId castOther = (Ly_parametros_servicosId) other;
		// String.equals is exact and case-sensitive, so keys that differ only in letter case are
		// different keys; a null part matches only another null.
		return Objects.equals(servico, castOther.servico)
				&& Objects.equals(parametro, castOther.parametro);
	}

	@Override
	public int hashCode() {
		return Objects.hash(servico, parametro);
	}
}
