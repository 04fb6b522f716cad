/*
 * Maps the LY_CONJ_COBRANCA table, whose rows consist only of a composite key: a text
 * CONJ_COBRANCA and a numeric COBRANCA. Values go through the inherited Entidade getString,
 * getLong and put calls under lower-case keys. getPK copies both parts into the Ly_conj_cobrancaId
 * named in @IdClass.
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

/**
 * Entity bean PK id: {@link techne.lyceum.nucleo.tabela.Ly_conj_cobrancaId}<br>
 * Nome: ly_conj_cobranca<br>
 * Descrição: Conjunto de Cobrança<br>
 * Tabela: ly_conj_cobranca<br>   */
@SuppressWarnings("serial")
@Entity
@Table( name="LY_CONJ_COBRANCA" )
@IdClass(Ly_conj_cobrancaId.class)
public class Ly_conj_cobranca
extends Entidade
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;

	/**
	 * No-argument constructor required by JPA.
	 */
	public Ly_conj_cobranca(){}

	/* Getters */

	 @Id @Column(name = "CONJ_COBRANCA", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getConj_cobranca(){
		// First key part, up to 20 characters and required; the string key must equal the one
		// setConj_cobranca writes.
		return super.getString("conj_cobranca");
	}
	
	 @Id @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0) @NotNull @Digits(integer=10, fraction=0)
	 public Long getCobranca(){
		// Numeric key part; @Digits(integer=10, fraction=0) accepts 1234567890 but rejects
		// 12345678901, in line with the column's precision of 10 and scale of 0.
		return super.getLong("cobranca");
	}

	/* Setters */

		public void setConj_cobranca(String conj_cobranca){
	super.put("conj_cobranca",conj_cobranca);
	}
	public void setCobranca(Long cobranca){
	super.put("cobranca",cobranca);
	}

    @Transient
	public Serializable getPK(){
		// Creates a new id from the current key values each time; an unset part is null in the
		// returned id.
		Ly_conj_cobrancaId pk = new Ly_conj_cobrancaId();
					pk.setConj_cobranca(this.getConj_cobranca());
				pk.setCobranca(this.getCobranca());
				return pk;
	}

	
}
