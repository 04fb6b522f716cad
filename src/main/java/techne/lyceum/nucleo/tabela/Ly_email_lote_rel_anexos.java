/*
 * Maps each row of LY_EMAIL_LOTE_REL_ANEXOS, which pairs a batch id with an attachment id, and the
 * two columns together form the key. Both values are kept in the store inherited from Entidade,
 * under the lowercase column names, rather than in fields of this class.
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
 * Entidade relacionada à tabela LY_EMAIL_LOTE_REL_ANEXOS
 * 
 */
@Entity
@Table(name="LY_EMAIL_LOTE_REL_ANEXOS")
public class Ly_email_lote_rel_anexos extends Entidade implements Serializable
{
	/** Força a implementar  Serializable */
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public Ly_email_lote_rel_anexos()
	{
		// JPA needs this public no-argument constructor to create instances when loading rows.
		super();
	}
	
	/**
	 * Obtém coluna ID_EMAIL_LOTE
	 */
	@Id
	@Column(name="ID_EMAIL_LOTE",nullable=false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getId_email_lote() 
	{
		// The getter and setter must use the same key string, or a value that was set is read back
		// as missing.
		return super.getLong("id_email_lote");
	}

	/**
	 * Modifica coluna ID_EMAIL_LOTE
	 */
	public void setId_email_lote(Long id_email_lote)
	{
		super.put("id_email_lote",id_email_lote);
	}
	/**
	 * Obtém coluna ID_EMAIL_LOTE_ANEXO
	 */
	@Id
	@Column(name="ID_EMAIL_LOTE_ANEXO",nullable=false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getId_email_lote_anexo() 
	{
		return super.getLong("id_email_lote_anexo");
	}

	/**
	 * Modifica coluna ID_EMAIL_LOTE_ANEXO
	 */
	public void setId_email_lote_anexo(Long id_email_lote_anexo)
	{
		super.put("id_email_lote_anexo",id_email_lote_anexo);
	}


	/**
	 * Obtém a chave primária
	 */
	@Transient
	public Serializable getPK()
	{
		// The key spans two @Id columns, so callers of getPK get null here instead of a single key
		// value.
		return null;
	}
}
