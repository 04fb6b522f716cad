/*
 * Maps LY_GRUPO_OFERTA as a plain lookup entity with no associations. Its primary key is a code of
 * up to 20 characters, and it has a required description of up to 100.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Grupos de ofertas
 */
@Entity
@Table(name = "LY_GRUPO_OFERTA")
public class GrupoOferta implements Serializable {

	private static final long serialVersionUID = 1L;
	private String grupoOferta;
	private String descricao;

	public GrupoOferta() {
	}

	public GrupoOferta(String grupoOferta, String descricao) {
		this.grupoOferta = grupoOferta;
		this.descricao = descricao;
	}

	/**
	 * Annotating the getter puts the entity on property access, so the provider goes through these
	 * accessors rather than the fields.
	 */
	@Id
	@Column(name = "GRUPO_OFERTA", unique = true, nullable = false, length = 20)
	public String getGrupoOferta() {
		return this.grupoOferta;
	}

	public void setGrupoOferta(String grupoOferta) {
		this.grupoOferta = grupoOferta;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
