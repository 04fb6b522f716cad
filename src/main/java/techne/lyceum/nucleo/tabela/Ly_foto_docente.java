/*
 * Maps LY_FOTO_DOCENTE, which stores one required binary photo per NUM_FUNC key, with both values
 * kept in the inherited Entidade store.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

/**
 * The persistent class for the LY_FOTO_DOCENTE database table.
 * 
 */
@Entity
@Table(name="LY_FOTO_DOCENTE")
public class Ly_foto_docente extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;


	@Id
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}


	@Column(name="FOTO", nullable=false)
	@NotNull
	public byte[] getFoto() {
		// Reads the untyped value and casts it to byte[]. This works because setFoto stores a
		// byte[] under the same key; a value of another type there would throw ClassCastException.
		return (byte[])super.get("foto");
	}

	public void setFoto(byte[] foto) {
		super.put("foto", foto);
	}


	@Transient
	public Serializable getPK() {
		return getNum_func();
	}
}
