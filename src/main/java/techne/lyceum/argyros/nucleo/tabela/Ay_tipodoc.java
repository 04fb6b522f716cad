/*
 * Maps the AY_TIPODOC table as a JPA entity whose single-column key, tipodoc, holds at most two
 * characters and is also what getPK returns. Values are stored in Entidade's key-value storage
 * through put and read back with getString. nome is optional, while esboco is required and limited
 * to one character.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_TIPODOC")
public class Ay_tipodoc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;


	//TIPODOC - String
	@Id
	@Column(name = "TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc() {
		return super.getString("tipodoc");
	}
	public void setTipodoc(String tipodoc) {
		super.put("tipodoc", tipodoc);
	}

	//NOME - String
	@Column(name = "NOME", length = 60)
	@Size(max = 60, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}
	public void setNome(String nome) {
		super.put("nome", nome);
	}

	//ESBOCO - String
	@Column(name = "ESBOCO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEsboco() {
		// esboco must be non-null and at most one character long when validated; the setter stores
		// any string it is given.
		return super.getString("esboco");
	}
	public void setEsboco(String esboco) {
		super.put("esboco", esboco);
	}


	@Override
	@Transient
	public Serializable getPK() {
		// Returns the tipodoc String itself as the key, so the key changes whenever setTipodoc is
		// called.
		return this.getTipodoc();
	}


}
