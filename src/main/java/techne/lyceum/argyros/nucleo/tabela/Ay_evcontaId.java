/*
 * Composite key for Ay_evconta. Equality and hashing use event number, budget year and line by
 * value, so two ids built from the same three values are interchangeable as lookup or map keys.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_evcontaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer evento_num;
	private Short orc_ano;
	private Byte linha;

	public Ay_evcontaId(Integer evento_num, Short orc_ano, Byte linha) { 
		this.evento_num = evento_num; 
		this.orc_ano = orc_ano; 
		this.linha = linha; 
	}

	/**
	 * JPA needs this no-argument constructor to create ids. All three fields start as null until
	 * the setters fill them.
	 */
	public Ay_evcontaId() {}

	@Column(name = "EVENTO_NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return evento_num;
	}
	
	public void setEvento_num(Integer evento_num) {
		this.evento_num = evento_num;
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


	@Column(name = "LINHA", precision = 2, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getLinha() {
		return linha;
	}
	
	public void setLinha(Byte linha) {
		this.linha = linha;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also rejects null, so equals(null) returns false without throwing.
		if (!(other instanceof Ay_evcontaId)) {
			return false;
		}
		Ay_evcontaId castOther = (Ay_evcontaId) other;
		// Objects.equals treats two nulls as equal, so partly filled ids compare without a
		// NullPointerException.
		return Objects.equals(evento_num, castOther.evento_num)
				&& Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(linha, castOther.linha);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, which keeps equal ids in the same hash
		// bucket.
		return Objects.hash(evento_num, orc_ano, linha);
	}
}
