/*
 * Maps table AY_EVDESBLOQ, keyed by an unblocking event number and budget year. Each key pair
 * points to one required blocking event number. Values are stored in the inherited Entidade map
 * under lowercase keys. getPK wraps the two key parts in an Ay_evdesbloqId.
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
@IdClass(Ay_evdesbloqId.class)
@Table(name="AY_EVDESBLOQ")
public class Ay_evdesbloq extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "EVENTO_DESBLOQUEIO", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_desbloqueio() {
		return super.getInteger("evento_desbloqueio");
	}
	
	public void setEvento_desbloqueio(Integer evento_desbloqueio) {
		super.put("evento_desbloqueio", evento_desbloqueio);
	}

	@Id
	@Column(name = "ORC_ANO", precision = 4, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}
	
	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	/**
	 * This column is required but not part of the key, so each (evento_desbloqueio, orc_ano) pair
	 * carries exactly one evento_bloqueio.
	 */
	@Column(name = "EVENTO_BLOQUEIO", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_bloqueio() {
		return super.getInteger("evento_bloqueio");
	}
	
	public void setEvento_bloqueio(Integer evento_bloqueio) {
		super.put("evento_bloqueio", evento_bloqueio);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// evento_bloqueio is left out here because it is not an @Id column.
		Ay_evdesbloqId pk = new Ay_evdesbloqId();
		pk.setEvento_desbloqueio(getEvento_desbloqueio());
		pk.setOrc_ano(getOrc_ano());
		return pk;
	}
}
