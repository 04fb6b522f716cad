/*
 * Holds the two-part key of Cr_usuario as plain fields and compares keys by value, so that lookups
 * by key match. Both equality and hashing treat a null part as equal only to another null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Key of Cr_usuario. */
@Embeddable
public class Cr_usuario_id implements Serializable {

	private static final long serialVersionUID = 1L;
	private String usuario;
	private String classe;

	/**
	 * No-argument constructor, which JPA needs to instantiate the key.
	 */
	public Cr_usuario_id() {
	}

	public Cr_usuario_id(String usuario, String classe) {
		this.usuario = usuario;
		this.classe = classe;
	}

	@Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "CLASSE", nullable = false, length = 100)
	public String getClasse() {
		return this.classe;
	}

	public void setClasse(String classe) {
		this.classe = classe;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Cr_usuario_id))
			return false;
		Cr_usuario_id castOther = (Cr_usuario_id) other;
		return eq(this.usuario, castOther.usuario)
				&& eq(this.classe, castOther.classe);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Example: with both parts null the hash is 37*(37*17+0)+0 = 23273. Equal keys always
		// produce equal hashes, because the hash uses exactly the two fields that equals compares.
		int result = 17;
		result = 37 * result + (usuario == null ? 0 : usuario.hashCode());
		result = 37 * result + (classe == null ? 0 : classe.hashCode());
		return result;
	}
}
