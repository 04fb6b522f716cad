/*
 * Maps AY_EVUSER as a JPA entity whose key spans three columns: the event number, a four-digit
 * ORC_ANO and a user name of up to 15 characters. The values are kept under lowercase keys in the
 * inherited Entidade store. getPK copies them into a fresh Ay_evuserId, the class named by
 * @IdClass.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ay_evuserId.class)
@Table(name = "AY_EVUSER")
public class Ay_evuser extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}

	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Id
	@Column(name = "USU_USUARIO", nullable = false, length = 15)
	@NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getUsu_usuario() {
		return super.getString("usu_usuario");
	}

	public void setUsu_usuario(String usu_usuario) {
		super.put("usu_usuario", usu_usuario);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// A new id is built on every call and holds the values as they are at that moment. Later
		// setter calls on this entity do not change an id that was already returned.
		Ay_evuserId id = new Ay_evuserId();
		id.setEvento_num(this.getEvento_num());
		id.setOrc_ano(this.getOrc_ano());
		id.setUsu_usuario(this.getUsu_usuario());
		return id;
	}
}
