/*
 * Entity for LY_USUARIO_UNIDADE whose entire state is its composite key of user (length 15) and
 * faculdade (length 20). Each row records one such pair. No association to other entities is
 * mapped, so related data is reached only through the key values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_USUARIO_UNIDADE")
public class UsuarioUnidade implements Serializable {

	private static final long serialVersionUID = 1L;
	private UsuarioUnidadeId id;

	public UsuarioUnidade() {
	}

	public UsuarioUnidade(UsuarioUnidadeId id) {
		this.id = id;
	}

	/**
	 * The overrides set the column names, lengths and non-null constraints for both key
	 * properties.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 15)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public UsuarioUnidadeId getId() {
		return this.id;
	}

	public void setId(UsuarioUnidadeId id) {
		this.id = id;
	}

}
