/*
 * Holds the three parts of the AY_EVUSER key as plain fields and defines equality over all of
 * them, so two ids with the same event number, year and user compare equal and hash alike.
 * Ay_evuser.getPK fills one through the setters, while the three-argument constructor sets all
 * parts at once.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ay_evuserId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer evento_num;
	private Short orc_ano;
	private String usu_usuario;

	public Ay_evuserId(Integer evento_num, Short orc_ano, String usu_usuario) {
		this.evento_num = evento_num;
		this.orc_ano = orc_ano;
		this.usu_usuario = usu_usuario;
	}

	/**
	 * JPA needs a no-argument constructor to create the id class when it loads rows.
	 */
	public Ay_evuserId() {
	}

	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return evento_num;
	}

	public void setEvento_num(Integer evento_num) {
		this.evento_num = evento_num;
	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}

	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}

	@Column(name = "USU_USUARIO", nullable = false, length = 15)
	@NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getUsu_usuario() {
		return usu_usuario;
	}

	public void setUsu_usuario(String usu_usuario) {
		this.usu_usuario = usu_usuario;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_evuserId)) {
			return false;
		}
		Ay_evuserId castOther = (Ay_evuserId) other;
		// Objects.equals treats two null parts as equal, so ids that lack the same parts still
		// match.
		return Objects.equals(evento_num, castOther.evento_num)
				&& Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(usu_usuario, castOther.usu_usuario);
	}

	@Override
	public int hashCode() {
		// Hashes the same three parts that equals compares. Because the setters can change them,
		// an id must not be changed while it serves as a key in a hash-based collection.
		return Objects.hash(evento_num, orc_ano, usu_usuario);
	}
}
