/*
 * Maps CR_USUARIO rows, keyed by USUARIO and CLASSE, onto the map inherited from Entidade. Each
 * getter reads, and each setter writes, a lowercase key named after its column. The annotations
 * sit on the getters, so @IdClass needs Cr_usuario_id to expose the matching properties usuario
 * and classe.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import techne.data.Entidade;

/** Tabela CR_USUARIO: usuario por classe de conexao, com a marca de editor. */
@IdClass(Cr_usuario_id.class)
@Entity
@Table(name = "CR_USUARIO")
public class Cr_usuario extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	@Id
	@Column(name = "CLASSE", nullable = false, length = 100)
	public String getClasse() {
		return super.getString("classe");
	}

	public void setClasse(String classe) {
		super.put("classe", classe);
	}

	/**
	 * EDITOR is not declared non-null, so it may be null; it holds at most one character.
	 */
	@Column(name = "EDITOR", length = 1)
	public String getEditor() {
		return super.getString("editor");
	}

	public void setEditor(String editor) {
		super.put("editor", editor);
	}
}
