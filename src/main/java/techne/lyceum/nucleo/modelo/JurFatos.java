/*
 * JPA entity for table LY_JUR_FATOS that holds one free-text fact per protocol and person, keyed
 * by a JurFatosId of PROTOCOLO and PESSOA. The linked JurProtocolo is joined through these primary
 * key columns rather than through a separate foreign key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_FATOS")
public class JurFatos implements Serializable
{

	private static final long serialVersionUID = 1L;
	private JurFatosId id;
	private JurProtocolo jurProtocolo;
	private String fato;

	public JurFatos()
	{
	}

	/**
	 * Neither constructor sets id, and nothing generates the key, so setId must be called before
	 * the row is persisted.
	 */
	public JurFatos(JurProtocolo jurProtocolo)
	{
		this.jurProtocolo = jurProtocolo;
	}

	public JurFatos(JurProtocolo jurProtocolo, String fato)
	{
		this.jurProtocolo = jurProtocolo;
		this.fato = fato;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)) })
	public JurFatosId getId()
	{
		return this.id;
	}

	public void setId(JurFatosId id)
	{
		this.id = id;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public JurProtocolo getJurProtocolo()
	{
		return this.jurProtocolo;
	}

	public void setJurProtocolo(JurProtocolo jurProtocolo)
	{
		this.jurProtocolo = jurProtocolo;
	}

	/**
	 * No length is declared, so the column size follows the JPA default for strings, 255.
	 */
	@Column(name = "FATO")
	public String getFato()
	{
		return this.fato;
	}

	public void setFato(String fato)
	{
		this.fato = fato;
	}

}
