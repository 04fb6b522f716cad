/*
 * Maps LY_LOGO with no attributes outside its embedded LogoId key. Every mapped column of the
 * table, including the nullable ones, is therefore part of the row's identity.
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
@Table(name = "LY_LOGO")
public class Logo implements Serializable {

	private static final long serialVersionUID = 1L;

	private LogoId id;

	public Logo() {
	}

	public Logo(LogoId id) {
		this.id = id;
	}

	/**
	 * All seven columns, CHAVE through LINK_LOGO, sit in the key. JPA does not allow a managed
	 * entity's key to change, so altering any of them, even the logo columns, means removing the
	 * row and persisting a new one.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 18, scale = 0)),
			@AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "unidadeFisica", column = @Column(name = "UNIDADE_FISICA", length = 20)),
			@AttributeOverride(name = "instituicao", column = @Column(name = "INSTITUICAO", length = 50)),
			@AttributeOverride(name = "mantenedora", column = @Column(name = "MANTENEDORA", length = 100)),
			@AttributeOverride(name = "logoUnidade", column = @Column(name = "LOGO_UNIDADE")),
			@AttributeOverride(name = "linkLogo", column = @Column(name = "LINK_LOGO", length = 100)) })
	public LogoId getId() {
		return this.id;
	}

	public void setId(LogoId id) {
		this.id = id;
	}

}
