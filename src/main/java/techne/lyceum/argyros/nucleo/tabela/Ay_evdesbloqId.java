/*
 * Two-part key for Ay_evdesbloq. It pairs the unblocking event number with the budget year, and
 * equality is by value, so ids with the same two numbers match.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_evdesbloqId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer evento_desbloqueio;
	private Short orc_ano;

	/**
	 * Arguments come in key order: unblocking event first, then year. Their types differ, so
	 * swapping them fails to compile.
	 */
	public Ay_evdesbloqId(Integer evento_desbloqueio, Short orc_ano) { 
		this.evento_desbloqueio = evento_desbloqueio; 
		this.orc_ano = orc_ano; 
	}

	/**
	 * Used by JPA and by getPK in Ay_evdesbloq, which fills the fields through the setters
	 * afterwards.
	 */
	public Ay_evdesbloqId() {}

	@Column(name = "EVENTO_DESBLOQUEIO", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_desbloqueio() {
		return evento_desbloqueio;
	}
	
	public void setEvento_desbloqueio(Integer evento_desbloqueio) {
		this.evento_desbloqueio = evento_desbloqueio;
	}


	@Column(name = "ORC_ANO", precision = 4, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}
	
	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_evdesbloqId)) {
			return false;
		}
		Ay_evdesbloqId castOther = (Ay_evdesbloqId) other;
		// Null-safe comparison of both parts. Two empty ids are equal.
		return Objects.equals(evento_desbloqueio, castOther.evento_desbloqueio)
				&& Objects.equals(orc_ano, castOther.orc_ano);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares.
		return Objects.hash(evento_desbloqueio, orc_ano);
	}
}
