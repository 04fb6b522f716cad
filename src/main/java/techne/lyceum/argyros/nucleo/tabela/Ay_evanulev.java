/*
 * Maps rows of AY_EVANULEV, whose only columns are the three key parts ORC_ANO, EVENTO_NUM and
 * EVENTO_NUM_EVENTO_DE_ANULACAO, so each row is fully described by its key. Values sit in the
 * inherited Entidade store under lowercase keys. Ay_evanulevId mirrors the three @Id getters so
 * that JPA can build and compare the composite key.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@IdClass(Ay_evanulevId.class)
@Table(name = "AY_EVANULEV")
public class Ay_evanulev extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano(){
		return super.getShort("orc_ano");
	}
	public void setOrc_ano(Short orc_ano){
		super.put("orc_ano", orc_ano);
	}
	
	@Id
	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num(){
		return super.getInteger("evento_num");
	}
	public void setEvento_num(Integer evento_num){
		super.put("evento_num", evento_num);
	}
	
	/**
	 * The third key part has the same six-digit Integer shape as EVENTO_NUM, and all three parts
	 * must be present to identify a row.
	 */
	@Id
	@Column(name = "EVENTO_NUM_EVENTO_DE_ANULACAO", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num_evento_de_anulacao(){
		return super.getInteger("evento_num_evento_de_anulacao");
	}
	public void setEvento_num_evento_de_anulacao(Integer evento_num_evento_de_anulacao){
		super.put("evento_num_evento_de_anulacao", evento_num_evento_de_anulacao);
	}
	
	@Transient
	public Serializable getPK(){
		// Copies all three parts into a new key on each call, so a row whose parts are not all set
		// yields a key with null parts.
		Ay_evanulevId pk = new Ay_evanulevId();
		pk.setOrc_ano(getOrc_ano());
		pk.setEvento_num(getEvento_num());
		pk.setEvento_num_evento_de_anulacao(getEvento_num_evento_de_anulacao());
		return pk;
	}

	
}
