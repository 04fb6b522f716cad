/*
 * Holds the three-part composite key of Ay_evanulev in plain fields. A key can be built either
 * empty and filled through the setters or in one step with the full constructor. Equality and
 * hashing use all three parts, so separately built keys with the same values match in maps and in
 * the persistence context.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_evanulevId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Short orc_ano;
	private Integer evento_num;
	private Integer evento_num_evento_de_anulacao;

	/**
	 * Takes the parts in the same order as the fields, so swapping the two Integer arguments
	 * compiles but gives a different key.
	 */
	public Ay_evanulevId(Short orc_ano, Integer evento_num, Integer evento_num_evento_de_anulacao) {
		this.orc_ano = orc_ano;
		this.evento_num = evento_num;
		this.evento_num_evento_de_anulacao = evento_num_evento_de_anulacao;
	}
	/**
	 * JPA creates the key through this empty constructor and then sets the three parts.
	 */
	public Ay_evanulevId() {
	}

	//////////////////////////////////////
	///  GETTERs/SETTERs               ///
	//////////////////////////////////////

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano(){
		return orc_ano;
	}
	public void setOrc_ano(Short orc_ano){
		this.orc_ano = orc_ano;
	}
	
	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num(){
		return evento_num;
	}
	public void setEvento_num(Integer evento_num){
		this.evento_num = evento_num;
	}
	
	@Column(name = "EVENTO_NUM_EVENTO_DE_ANULACAO", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num_evento_de_anulacao(){
		return evento_num_evento_de_anulacao;
	}
	public void setEvento_num_evento_de_anulacao(Integer evento_num_evento_de_anulacao){
		this.evento_num_evento_de_anulacao = evento_num_evento_de_anulacao;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_evanulevId)) {
			return false;
		}
		Ay_evanulevId castOther = (Ay_evanulevId) other;
		// The parts are compared in order and the check stops at the first mismatch; null parts
		// are equal only to null.
		return Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(evento_num, castOther.evento_num)
				&& Objects.equals(evento_num_evento_de_anulacao, castOther.evento_num_evento_de_anulacao);
	}

	@Override
	public int hashCode() {
		// Objects.hash combines the parts as
		// ((31+orc_ano)*31+evento_num)*31+evento_num_evento_de_anulacao, so parts 1, 2 and 3 give
		// 30817; changing a part after the key is stored in a hash set leaves it filed under the
		// old hash.
		return Objects.hash(orc_ano, evento_num, evento_num_evento_de_anulacao);
	}
}
