/*
 * Maps one row of LY_FOTO_PESSOA as a JPA entity keyed only by the PESSOA number, holding a
 * required byte array and an optional update timestamp. Each getter reads and each setter writes
 * the inherited Entidade storage under a lowercase key, so the annotations on the getters define
 * the mapping.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@Table(name="LY_FOTO_PESSOA")
public class Ly_foto_pessoa extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name="FOTO", nullable=false)
	@NotNull
	public byte[] getFoto() {
		// Whatever was stored under "foto" is cast here, so a value that is not a byte array would
		// throw ClassCastException.
		return (byte[]) super.get("foto");
	}

	public void setFoto(byte[] value) {
		super.put("foto", value);
	}

	@Id
	@Column(name="PESSOA", nullable=false, precision=10)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long value) {
		super.put("pessoa", value);
	}

	@Column(name="STAMP_ATUALIZACAO", length=23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date value) {
		super.put("stamp_atualizacao", value);
	}

	@Transient
	public Serializable getPK() {
		return getPessoa();
	}
}
