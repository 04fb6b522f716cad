/*
 * Maps LY_FLUXO_DE_USUARIOS rows whose only columns form the key: SERVICO, PASSO and USUARIO,
 * matched by name and type to Ly_fluxo_de_usuariosId through @IdClass. Each value sits in the
 * inherited Entidade store under the key its getter and setter share.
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
 * The persistent class for the LY_FLUXO_DE_USUARIOS database table.
 * 
 */
@Entity
@IdClass(Ly_fluxo_de_usuariosId.class)
@Table(name="LY_FLUXO_DE_USUARIOS")
public class Ly_fluxo_de_usuarios extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

	
	@Id
	@Column(name="PASSO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getPasso() {
		return super.getShort("passo");
	}

	public void setPasso(Short passo) {
		super.put("passo", passo);
	}


	/**
	 * USUARIO completes the key, so one SERVICO and PASSO pair can hold one row for each distinct
	 * USUARIO value of up to 15 characters.
	 */
	@Id
	@Column(name="USUARIO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	/**
	 * Copies the three current key values into a new key object on every call.
	 */
	@Transient
	public Serializable getPK() {
		Ly_fluxo_de_usuariosId pk = new Ly_fluxo_de_usuariosId();
		pk.setServico(getServico());
		pk.setPasso(getPasso());
		pk.setUsuario(getUsuario());
		return pk;
	}
}
